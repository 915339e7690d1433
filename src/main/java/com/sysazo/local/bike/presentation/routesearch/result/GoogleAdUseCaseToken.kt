package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.GoogleAdUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps GoogleAdUseCase as a runtime-readable type argument.
 */
class GoogleAdUseCaseToken : f0_2<GoogleAdUseCase>()
