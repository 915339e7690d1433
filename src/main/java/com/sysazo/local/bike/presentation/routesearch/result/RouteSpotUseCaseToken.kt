/*
 * Subclasses Kodein's TypeReference so RouteSpotUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.RouteSpotUseCase
import org.kodein.di.TypeReference

class RouteSpotUseCaseToken : TypeReference<RouteSpotUseCase>()
