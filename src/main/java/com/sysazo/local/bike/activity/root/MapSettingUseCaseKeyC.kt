/*
 * One of the MapSettingUseCase token classes, each a separate class with the same type argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

class MapSettingUseCaseKeyC: TypeReference<MapSettingUseCase>()
