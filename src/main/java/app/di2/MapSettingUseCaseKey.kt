package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.MapSettingUseCase

/**
 * Type token for MapSettingUseCase; the subclass keeps its type argument past erasure.
 */
class MapSettingUseCaseKey : TypeToken<MapSettingUseCase>()
