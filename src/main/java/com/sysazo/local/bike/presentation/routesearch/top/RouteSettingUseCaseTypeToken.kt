package com.sysazo.local.bike.presentation.routesearch.top

import com.sysazo.local.bike.usecase.RouteSettingUseCase
import org.kodein.di.TypeReference

/**
 * Subclassing keeps RouteSettingUseCase in the generic superclass, readable despite erasure.
 */
class RouteSettingUseCaseTypeToken : TypeReference<RouteSettingUseCase>()
