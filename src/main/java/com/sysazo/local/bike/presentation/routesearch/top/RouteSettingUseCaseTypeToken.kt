package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.di.bindings.f0_2

/**
 * Subclassing keeps RouteSettingUseCase in the generic superclass, readable despite erasure.
 */
class RouteSettingUseCaseTypeToken : f0_2<RouteSettingUseCase>()
