package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as MapSettingUseCaseKey, but a different class, so the two are not
 * interchangeable by type.
 */
class MapSettingUseCaseKeyAlt: f0_2<MapSettingUseCase>()
