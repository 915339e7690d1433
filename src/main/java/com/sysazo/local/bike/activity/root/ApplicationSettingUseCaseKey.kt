package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and ApplicationSettingUseCase.
 */
class ApplicationSettingUseCaseKey: f0_2<ApplicationSettingUseCase>()
