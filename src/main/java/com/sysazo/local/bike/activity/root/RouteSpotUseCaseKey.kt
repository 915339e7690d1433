/*
 * Kodein type token that keeps RouteSpotUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteSpotUseCase
import org.kodein.di.TypeReference

class RouteSpotUseCaseKey: TypeReference<RouteSpotUseCase>()
