/*
 * Kodein type token carrying the full MapSettingUseCase type for dependency lookup.
 */
package app.root.callbacks

import org.kodein.di.TypeReference
import com.sysazo.local.bike.usecase.MapSettingUseCase

class MapSettingUseCaseProvider : TypeReference<MapSettingUseCase>()
