package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and NavigationSettingUseCase.
 */
class NavigationSettingUseCaseKey: f0_2<NavigationSettingUseCase>()
