package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.InitializeUseCase
import app.di.bindings.f0_2

/**
 * Subclassing keeps InitializeUseCase in the generic superclass, readable despite erasure.
 */
class InitializeUseCaseTypeToken : f0_2<InitializeUseCase>()
