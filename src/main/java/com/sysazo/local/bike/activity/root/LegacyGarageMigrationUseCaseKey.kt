/*
 * Kodein type token that keeps LegacyGarageMigrationUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.LegacyGarageMigrationUseCase
import org.kodein.di.TypeReference

class LegacyGarageMigrationUseCaseKey: TypeReference<LegacyGarageMigrationUseCase>()
