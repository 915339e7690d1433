package app.map.control

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/**
 * Carries RouteSettingUseCase as a TypeToken type argument; no members of its own.
 */
class RouteSettingUseCaseHolder : TypeToken<RouteSettingUseCase>()
