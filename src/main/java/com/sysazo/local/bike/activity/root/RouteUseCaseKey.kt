/*
 * Kodein type token that keeps RouteUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteUseCase
import org.kodein.di.TypeReference

class RouteUseCaseKey: TypeReference<RouteUseCase>()
