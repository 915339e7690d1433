/*
 * Type token for MapSettingUseCase; PlanningUseCaseProvider resolves the use case through this
 * token.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.MapSettingUseCase

class MapSettingUseCaseKey : TypeReference<MapSettingUseCase>()
