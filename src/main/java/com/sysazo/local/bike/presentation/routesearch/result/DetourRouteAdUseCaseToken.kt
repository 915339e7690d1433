/*
 * Subclasses Kodein's TypeReference so DetourRouteAdUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import org.kodein.di.TypeReference

class DetourRouteAdUseCaseToken : TypeReference<DetourRouteAdUseCase>()
