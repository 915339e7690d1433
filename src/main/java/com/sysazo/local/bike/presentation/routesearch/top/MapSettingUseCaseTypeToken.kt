/*
 * Subclassing Kodein's TypeReference keeps MapSettingUseCase readable at runtime for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

class MapSettingUseCaseTypeToken : TypeReference<MapSettingUseCase>()
