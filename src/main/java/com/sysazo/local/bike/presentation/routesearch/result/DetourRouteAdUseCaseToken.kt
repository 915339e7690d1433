package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps DetourRouteAdUseCase as a runtime-readable type argument.
 */
class DetourRouteAdUseCaseToken : f0_2<DetourRouteAdUseCase>()
