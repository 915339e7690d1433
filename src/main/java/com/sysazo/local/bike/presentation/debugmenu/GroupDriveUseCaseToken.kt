package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import app.di.bindings.f0_2

/**
 * Empty subclass whose only content is the GroupDriveUseCase type argument.
 */
class GroupDriveUseCaseToken : f0_2<GroupDriveUseCase>()
