package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.infra.DebugRepository
import app.di.bindings.f0_2

/**
 * A named subclass keeps DebugRepository as a runtime-readable type argument.
 */
class DebugRepositoryToken : f0_2<DebugRepository>()
