package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GasPriceUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps GasPriceUseCase as a runtime-readable type argument.
 */
class GasPriceUseCaseToken : f0_2<GasPriceUseCase>()
