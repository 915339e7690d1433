package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and RouteUseCase.
 */
class RouteUseCaseKey: f0_2<RouteUseCase>()
