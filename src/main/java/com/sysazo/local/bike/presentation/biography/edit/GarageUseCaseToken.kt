package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.usecase.GarageUseCase
import app.di.bindings.f0_2

/**
 * Fixes the type argument; the factory looks up GarageUseCase by its superType.
 */
class GarageUseCaseToken : f0_2<GarageUseCase>()
