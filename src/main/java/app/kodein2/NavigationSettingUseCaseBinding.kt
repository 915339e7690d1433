/*
 * Kodein type token for NavigationSettingUseCase, the same type NavigationSettingUseCaseProvider
 * captures.
 */
package app.kodein2

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import org.kodein.di.TypeReference

class NavigationSettingUseCaseBinding : TypeReference<NavigationSettingUseCase>()
