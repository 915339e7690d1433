package app.bike.ui2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/** Injection token helper for the route-setting use case. */
internal class RouteSettingUseCaseProvider : TypeToken<RouteSettingUseCase>()
