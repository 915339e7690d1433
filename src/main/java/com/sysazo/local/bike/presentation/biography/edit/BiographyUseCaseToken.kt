package com.sysazo.local.bike.presentation.biography.edit

import com.sysazo.local.bike.usecase.BiographyUseCase
import app.di.bindings.f0_2

/**
 * Fixes the type argument; the factory looks up BiographyUseCase by its superType.
 */
class BiographyUseCaseToken : f0_2<BiographyUseCase>()
