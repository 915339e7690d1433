package app.di2

import com.sysazo.local.bike.presentation.ridemode.RideModeAutoTransitionManager
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference

/**
 * Builds the ride mode's RideModeAutoTransitionManager from the navigation and map setting use
 * cases; its coroutine scope keeps the constructor's default.
 */
class RideModeAutoTransitionProvider : (org.kodein.di.bindings.NoArgBindingKodein<*>) -> RideModeAutoTransitionManager {
    override fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): RideModeAutoTransitionManager {
        val navigationSettingUseCase = binder.dkodein.Instance(TT(object : TypeReference<NavigationSettingUseCase>() {}), null) as NavigationSettingUseCase
        val mapSettingUseCase = binder.dkodein.Instance(TT(MapSettingUseCaseKey()), null) as MapSettingUseCase
        return RideModeAutoTransitionManager(navigationSettingUseCase, mapSettingUseCase)
    }
}
