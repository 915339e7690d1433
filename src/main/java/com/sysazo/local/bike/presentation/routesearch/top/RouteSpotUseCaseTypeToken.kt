package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.RouteSpotUseCase
import app.di.bindings.f0_2

/**
 * Subclassing keeps RouteSpotUseCase in the generic superclass, readable despite erasure.
 */
class RouteSpotUseCaseTypeToken : f0_2<RouteSpotUseCase>()
