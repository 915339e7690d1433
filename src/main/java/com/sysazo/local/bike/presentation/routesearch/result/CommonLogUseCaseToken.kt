package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.CommonLogUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps CommonLogUseCase as a runtime-readable type argument.
 */
class CommonLogUseCaseToken : f0_2<CommonLogUseCase>()
