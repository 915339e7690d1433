package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as GroupDriveUseCaseKey, but a separate class with no members.
 */
class GroupDriveUseCaseKeyAlt: f0_2<GroupDriveUseCase>()
