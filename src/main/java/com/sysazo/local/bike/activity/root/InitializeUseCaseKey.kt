package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.InitializeUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and InitializeUseCase.
 */
class InitializeUseCaseKey: f0_2<InitializeUseCase>()
