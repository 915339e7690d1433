/*
 * Kodein type token that keeps MapSettingUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

class MapSettingUseCaseKey: TypeReference<MapSettingUseCase>()
