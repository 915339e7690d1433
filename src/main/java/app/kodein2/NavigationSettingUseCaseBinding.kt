package app.kodein2

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import app.di.bindings.TypeToken

/**
 * This is a second subclass for NavigationSettingUseCase, also keeping it readable through
 * reflection.
 */
class NavigationSettingUseCaseBinding : TypeToken<NavigationSettingUseCase>()
