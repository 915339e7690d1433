package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteSpotUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and RouteSpotUseCase.
 */
class RouteSpotUseCaseKey: f0_2<RouteSpotUseCase>()
