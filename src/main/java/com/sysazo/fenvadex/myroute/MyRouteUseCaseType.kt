package com.sysazo.fenvadex.myroute

import com.sysazo.local.bike.usecase.MyRouteUseCase
import app.di.bindings.f0_2

/**
 * The fragment passes its superType when resolving the use case, then casts the result to
 * MyRouteUseCase.
 */
class MyRouteUseCaseType : f0_2<MyRouteUseCase>()
