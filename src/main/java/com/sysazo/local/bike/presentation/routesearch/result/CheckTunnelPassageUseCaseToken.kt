package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.CheckTunnelPassageUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps CheckTunnelPassageUseCase as a runtime-readable type argument.
 */
class CheckTunnelPassageUseCaseToken : f0_2<CheckTunnelPassageUseCase>()
