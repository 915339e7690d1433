package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and LegacyGarageMigrationUseCase.
 */
class LegacyGarageMigrationUseCaseKey: f0_2<LegacyGarageMigrationUseCase>()
