package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.RouteSpotUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing keeps RouteSpotUseCase in the generic superclass, readable despite erasure.
 */
class RouteSpotUseCaseTypeToken : TypeReference<RouteSpotUseCase>()
