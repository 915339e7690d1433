/*
 * Binding factory for RestingSpotGuideController. It takes four dependencies from the binding's
 * container and passes them in constructor order: the travel info use case, the map setting use
 * case, the map controller, and the RestingSpotGuideHelper bound under ServiceBinding29. A binding
 * that yields another type fails at its cast with ClassCastException.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.bridge.RestingSpotGuideController
import app.bridge.RestingSpotGuideHelper
import app.map.control.MapController
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase

class PlanningUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, RestingSpotGuideController> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): RestingSpotGuideController {
        return RestingSpotGuideController(
            binder.dkodein.Instance(TT(TravelInfoUseCaseBinding3()), null) as TravelInfoUseCase,
            binder.dkodein.Instance(TT(MapSettingUseCaseKey()), null) as MapSettingUseCase,
            binder.dkodein.Instance(TT(MapControllerType()), null) as MapController,
            binder.dkodein.Instance(TT(ServiceBinding29()), null) as RestingSpotGuideHelper
        )
    }
}
