/*
 * Subclasses Kodein's TypeReference so CheckTunnelPassageUseCase's type survives erasure for
 * container lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import org.kodein.di.TypeReference

class CheckTunnelPassageUseCaseToken : TypeReference<CheckTunnelPassageUseCase>()
