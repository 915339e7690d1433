package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps MapSettingUseCase as a runtime-readable type argument.
 */
class MapSettingUseCaseToken : f0_2<MapSettingUseCase>()
