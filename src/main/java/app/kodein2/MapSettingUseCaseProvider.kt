/*
 * Kodein type token capturing MapSettingUseCase's full type for dependency lookups.
 */
package app.kodein2

import com.sysazo.local.bike.usecase.MapSettingUseCase
import org.kodein.di.TypeReference

class MapSettingUseCaseProvider : TypeReference<MapSettingUseCase>()
