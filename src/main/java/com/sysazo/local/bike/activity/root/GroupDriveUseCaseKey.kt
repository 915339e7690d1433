package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; GroupDriveUseCaseKeyAlt shares this type argument but is a separate class.
 */
class GroupDriveUseCaseKey: f0_2<GroupDriveUseCase>()
