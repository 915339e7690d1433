/*
 * A second RouteSettingUseCase token class, separate from RouteSettingUseCaseKey but with the same
 * type argument.
 */
package com.sysazo.local.bike.activity.root

import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.di.TypeReference

class RouteSettingUseCaseKeyAlt: TypeReference<RouteSettingUseCase>()
