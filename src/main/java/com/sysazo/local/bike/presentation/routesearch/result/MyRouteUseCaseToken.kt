package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MyRouteUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps MyRouteUseCase as a runtime-readable type argument.
 */
class MyRouteUseCaseToken : f0_2<MyRouteUseCase>()
