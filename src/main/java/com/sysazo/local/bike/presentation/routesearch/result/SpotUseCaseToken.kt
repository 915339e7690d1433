package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.SpotUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps SpotUseCase as a runtime-readable type argument.
 */
class SpotUseCaseToken : f0_2<SpotUseCase>()
