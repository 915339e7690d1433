/*
 * Kodein type token that keeps DetourRouteAdUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import org.kodein.di.TypeReference

class DetourRouteAdUseCaseKey: TypeReference<DetourRouteAdUseCase>()
