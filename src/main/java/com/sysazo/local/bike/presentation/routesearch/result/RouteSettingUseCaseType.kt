/*
 * Kodein type token that keeps the RouteSettingUseCase type for lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.type.TypeReference

class RouteSettingUseCaseType : TypeReference<RouteSettingUseCase>()
