package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as MapSettingUseCaseKey, but a separate class with no members.
 */
class MapSettingUseCaseKeyB: f0_2<MapSettingUseCase>()
