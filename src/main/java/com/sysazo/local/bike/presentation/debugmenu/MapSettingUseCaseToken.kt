/*
 * Kodein type token capturing MapSettingUseCase as a generic type reference.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.sysazo.local.bike.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

class MapSettingUseCaseToken : TypeReference<MapSettingUseCase>()
