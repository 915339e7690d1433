package app.kodein2

import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import app.di.bindings.TypeToken

/**
 * The subclass keeps NavigationSettingUseCase as its generic superclass argument, readable through
 * reflection.
 */
class NavigationSettingUseCaseProvider : TypeToken<NavigationSettingUseCase>()
