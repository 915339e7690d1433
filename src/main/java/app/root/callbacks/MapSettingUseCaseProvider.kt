package app.root.callbacks

import app.di.bindings.TypeToken
import com.sysazo.local.bike.usecase.MapSettingUseCase

/**
 * Fixes the TypeToken type argument to MapSettingUseCase.
 */
class MapSettingUseCaseProvider : TypeToken<MapSettingUseCase>()
