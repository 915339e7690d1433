package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import app.di.bindings.f0_2

/**
 * Empty subclass whose only content is the DetourRouteAdUseCase type argument.
 */
class DetourRouteAdUseCaseToken : f0_2<DetourRouteAdUseCase>()
