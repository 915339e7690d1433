/*
 * Captures RouteSettingUseCase as a Kodein generic type token.
 */
package app.map.control

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.RouteSettingUseCase

class RouteSettingUseCaseHolder : TypeReference<RouteSettingUseCase>()
