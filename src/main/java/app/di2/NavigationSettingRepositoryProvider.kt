/*
 * Builds a NavigationSettingRepository from three untagged container lookups made in order through
 * the NaviPrefsType, RoutePrefsTypeToken and ContextBoxType tokens. They yield the navigation,
 * route and user preference stores.
 */
package app.di2

import app.settings.ContextBox
import app.settings.NaviPrefs
import app.settings.RoutePrefs
import com.sysazo.local.bike.infra.NavigationSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class NavigationSettingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, NavigationSettingRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): NavigationSettingRepository {
        val diBuilder = binder.dkodein
        val naviPrefs = diBuilder.Instance(
            TT(NaviPrefsType()),
            null as Any?
        )
        val diBuilder2 = binder.dkodein
        val routePrefs = diBuilder2.Instance(
            TT(RoutePrefsTypeToken()),
            null as Any?
        )
        val diBuilder3 = binder.dkodein
        val contextBox = diBuilder3.Instance(
            TT(ContextBoxType()),
            null as Any?
        )
        // Each value is cast only here. A binding of the wrong type therefore fails with
        // ClassCastException after all three lookups have run, before any repository exists.
        return NavigationSettingRepository(
            navigationSettingPref = naviPrefs as NaviPrefs,
            routeSettingPref = routePrefs as RoutePrefs,
            userSettingPref = contextBox as ContextBox
        )
    }
}
