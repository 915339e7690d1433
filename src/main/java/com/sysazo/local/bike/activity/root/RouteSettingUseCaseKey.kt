/*
 * Kodein type token that keeps RouteSettingUseCase as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.di.TypeReference

class RouteSettingUseCaseKey: TypeReference<RouteSettingUseCase>()
