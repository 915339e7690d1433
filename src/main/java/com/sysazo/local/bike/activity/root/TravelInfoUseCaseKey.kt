package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.TravelInfoUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and TravelInfoUseCase.
 */
class TravelInfoUseCaseKey: f0_2<TravelInfoUseCase>()
