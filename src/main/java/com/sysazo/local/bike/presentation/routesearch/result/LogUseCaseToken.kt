package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.LogUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps LogUseCase as a runtime-readable type argument.
 */
class LogUseCaseToken : f0_2<LogUseCase>()
