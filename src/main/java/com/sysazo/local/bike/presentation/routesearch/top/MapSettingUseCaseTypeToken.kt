package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.di.bindings.f0_2

/**
 * Subclassing keeps MapSettingUseCase in the generic superclass, readable despite erasure.
 */
class MapSettingUseCaseTypeToken : f0_2<MapSettingUseCase>()
