package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and LegacySpotHistoryMigrationUseCase.
 */
class LegacySpotHistoryMigrationUseCaseKey: f0_2<LegacySpotHistoryMigrationUseCase>()
