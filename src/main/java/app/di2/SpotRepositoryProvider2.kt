/*
 * Binding factory for RestingSpotGuideHelper. The spot and navigation setting repositories come
 * straight from the container, while the map controller found under MapControllerType is first
 * wrapped in a new MapStateGuidanceHost. Each call builds a new host and a new helper, and a
 * mismatched binding throws at its cast.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.bridge.MapStateGuidanceHost
import app.bridge.RestingSpotGuideHelper
import app.map.control.MapController
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.SpotRepository

class SpotRepositoryProvider2 : Function1<NoArgSimpleBindingKodein<*>, RestingSpotGuideHelper> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): RestingSpotGuideHelper {
        return RestingSpotGuideHelper(
            binder.dkodein.Instance(TT(SpotRepositoryKey()), null) as SpotRepository,
            binder.dkodein.Instance(
                TT(NavigationSettingRepositoryKey2()), null
            ) as NavigationSettingRepository,
            MapStateGuidanceHost(binder.dkodein.Instance(TT(MapControllerType()), null) as MapController)
        )
    }
}
