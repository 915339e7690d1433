package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.StargazingUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps StargazingUseCase as a runtime-readable type argument.
 */
class StargazingUseCaseToken : f0_2<StargazingUseCase>()
