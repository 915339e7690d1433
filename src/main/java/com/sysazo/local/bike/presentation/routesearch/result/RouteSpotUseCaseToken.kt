package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.RouteSpotUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps RouteSpotUseCase as a runtime-readable type argument.
 */
class RouteSpotUseCaseToken : f0_2<RouteSpotUseCase>()
