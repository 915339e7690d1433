package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.di.bindings.f0_2

/**
 * Empty subclass whose only content is the MapSettingUseCase type argument.
 */
class MapSettingUseCaseToken : f0_2<MapSettingUseCase>()
