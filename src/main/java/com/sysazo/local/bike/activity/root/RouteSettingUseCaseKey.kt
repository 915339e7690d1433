package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; RouteSettingUseCaseKeyAlt shares this type argument but is a separate
 * class.
 */
class RouteSettingUseCaseKey: f0_2<RouteSettingUseCase>()
