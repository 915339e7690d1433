package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.di.bindings.f0_2

/**
 * Same type argument as RouteSettingUseCaseKey, but a separate class with no members.
 */
class RouteSettingUseCaseKeyAlt: f0_2<RouteSettingUseCase>()
