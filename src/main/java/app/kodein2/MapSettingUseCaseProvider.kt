package app.kodein2

import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.di.bindings.TypeToken

/**
 * The subclass keeps MapSettingUseCase as its generic superclass argument, readable through
 * reflection.
 */
class MapSettingUseCaseProvider : TypeToken<MapSettingUseCase>()
