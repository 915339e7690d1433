package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.GarageUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and GarageUseCase.
 */
class GarageUseCaseKey: f0_2<GarageUseCase>()
