package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DetourRouteAdUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and DetourRouteAdUseCase.
 */
class DetourRouteAdUseCaseKey: f0_2<DetourRouteAdUseCase>()
