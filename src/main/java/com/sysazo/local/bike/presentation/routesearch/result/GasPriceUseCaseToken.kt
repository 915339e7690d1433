/*
 * Subclasses Kodein's TypeReference so GasPriceUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GasPriceUseCase
import org.kodein.di.TypeReference

class GasPriceUseCaseToken : TypeReference<GasPriceUseCase>()
