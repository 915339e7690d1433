package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; MapSettingUseCaseKeyAlt, KeyB and KeyC share this type argument but are
 * separate classes.
 */
class MapSettingUseCaseKey: f0_2<MapSettingUseCase>()
