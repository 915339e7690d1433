package app.di2

import app.bridge.MapStateGuidanceHost
import app.bridge.RestingSpotGuideHelper
import app.di.bindings.TypeUtils
import app.map.control.MapController
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.SpotRepository
import di.binding.Binder2

/**
 * Produces a RestingSpotGuideHelper from the spot and navigation setting repositories.
 */
class SpotRepositoryProvider2 : Function1<Binder2, RestingSpotGuideHelper> {
    override fun invoke(binder: Binder2): RestingSpotGuideHelper {
        // The MapController is wrapped in a new MapStateGuidanceHost on each call instead of being
        // resolved as a host.
        return RestingSpotGuideHelper(
            binder.parent().instance(TypeUtils.typeToken(SpotRepositoryBinding2().superType), null) as SpotRepository,
            binder.parent().instance(
                TypeUtils.typeToken(NavigationSettingRepositoryBinding2().superType), null
            ) as NavigationSettingRepository,
            MapStateGuidanceHost(binder.parent().instance(TypeUtils.typeToken(ServiceBinding20().superType), null) as MapController)
        )
    }
}
