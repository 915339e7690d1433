package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import app.di.bindings.f0_2

/**
 * A named subclass keeps NavigationSettingUseCase as a runtime-readable type argument.
 */
class NavigationSettingUseCaseToken : f0_2<NavigationSettingUseCase>()
