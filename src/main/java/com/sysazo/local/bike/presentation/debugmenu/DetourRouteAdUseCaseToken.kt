/*
 * Kodein type token capturing DetourRouteAdUseCase as a generic type reference.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import org.kodein.di.TypeReference

class DetourRouteAdUseCaseToken : TypeReference<DetourRouteAdUseCase>()
