/*
 * Kodein type token capturing NavigationSettingUseCase's full type for dependency lookups.
 */
package app.kodein2

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import org.kodein.di.TypeReference

class NavigationSettingUseCaseProvider : TypeReference<NavigationSettingUseCase>()
