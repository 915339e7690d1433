package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LogUseCase
import app.di.bindings.f0_2

/**
 * Subclassing records LogUseCase in the generic superclass signature, surviving erasure.
 */
private class LogUseCaseTypeToken : f0_2<LogUseCase>()
