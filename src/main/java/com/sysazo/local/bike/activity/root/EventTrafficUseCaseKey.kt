package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.EventTrafficUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and EventTrafficUseCase.
 */
class EventTrafficUseCaseKey: f0_2<EventTrafficUseCase>()
