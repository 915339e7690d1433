package app.bike.ui2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.RouteSettingUseCase

/** Injection token helper for the route-setting use case. */
internal class RouteSettingUseCaseProvider : TypeReference<RouteSettingUseCase>()
