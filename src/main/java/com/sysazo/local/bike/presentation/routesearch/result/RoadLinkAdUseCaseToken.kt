package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.RoadLinkAdUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps RoadLinkAdUseCase as a runtime-readable type argument.
 */
class RoadLinkAdUseCaseToken : f0_2<RoadLinkAdUseCase>()
