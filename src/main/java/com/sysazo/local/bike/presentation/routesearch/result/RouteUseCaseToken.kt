package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.RouteUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps RouteUseCase as a runtime-readable type argument.
 */
class RouteUseCaseToken : f0_2<RouteUseCase>()
