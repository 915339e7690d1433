/*
 * Subclasses Kodein's TypeReference so RouteUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.RouteUseCase
import org.kodein.di.TypeReference

class RouteUseCaseToken : TypeReference<RouteUseCase>()
