/*
 * Kodein type token that keeps LegacySpotHistoryMigrationUseCase as its generic argument at
 * runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LegacySpotHistoryMigrationUseCase
import org.kodein.di.TypeReference

class LegacySpotHistoryMigrationUseCaseKey: TypeReference<LegacySpotHistoryMigrationUseCase>()
