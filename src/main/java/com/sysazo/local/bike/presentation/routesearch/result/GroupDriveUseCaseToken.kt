package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GroupDriveUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps GroupDriveUseCase as a runtime-readable type argument.
 */
class GroupDriveUseCaseToken : f0_2<GroupDriveUseCase>()
