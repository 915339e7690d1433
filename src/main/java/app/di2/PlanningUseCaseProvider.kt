package app.di2

import app.bridge.RestingSpotGuideController
import app.bridge.RestingSpotGuideHelper
import app.di.bindings.TypeUtils
import app.map.control.MapController
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import di.binding.ScopedBinder

/**
 * Produces a RestingSpotGuideController; all four arguments come from the parent binder in
 * constructor order.
 */
class PlanningUseCaseProvider : Function1<ScopedBinder, RestingSpotGuideController> {
    override fun invoke(binder: ScopedBinder): RestingSpotGuideController {
        // Each cast throws ClassCastException if its binding resolves to a different type.
        return RestingSpotGuideController(
            binder.parent().instance(TypeUtils.typeToken(TravelInfoUseCaseBinding3().superType), null) as TravelInfoUseCase,
            binder.parent().instance(TypeUtils.typeToken(MapSettingUseCaseBinding4().superType), null) as MapSettingUseCase,
            binder.parent().instance(TypeUtils.typeToken(ServiceBinding26().superType), null) as MapController,
            binder.parent().instance(TypeUtils.typeToken(ServiceBinding29().superType), null) as RestingSpotGuideHelper
        )
    }
}
