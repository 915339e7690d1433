package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LogUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and LogUseCase.
 */
class LogUseCaseKey: f0_2<LogUseCase>()
