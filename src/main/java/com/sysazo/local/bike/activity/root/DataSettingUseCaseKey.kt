package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.DataSettingUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and DataSettingUseCase.
 */
class DataSettingUseCaseKey: f0_2<DataSettingUseCase>()
