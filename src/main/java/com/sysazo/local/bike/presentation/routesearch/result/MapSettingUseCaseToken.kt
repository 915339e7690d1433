/*
 * Subclasses Kodein's TypeReference so MapSettingUseCase's type survives erasure for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

class MapSettingUseCaseToken : TypeReference<MapSettingUseCase>()
