package app.di2

import app.settings.ContextBox
import app.settings.NaviPrefs
import app.settings.RoutePrefs
import com.sysazo.local.bike.infra.NavigationSettingRepository
import app.di.bindings.j0_2
import di.binding.p_2

internal class NavigationSettingRepositoryProvider : Function1<p_2, Any> {
    override fun invoke(binder: p_2): Any {
        // The three lookups are independent of one another, so their order carries no meaning.
        val diBuilder = binder.b()
        val naviPrefs = diBuilder.a(
            j0_2.b(SessionCacheKey().superType),
            null as Any?
        )
        val diBuilder2 = binder.b()
        val routePrefs = diBuilder2.a(
            j0_2.b(IntersectionCacheKey().superType),
            null as Any?
        )
        val diBuilder3 = binder.b()
        val contextBox = diBuilder3.a(
            j0_2.b(ServiceTypeKeyE().superType),
            null as Any?
        )
        // Named arguments pin each lookup to its parameter; each cast throws if its binding has
        // another type.
        return NavigationSettingRepository(
            navigationSettingDataSource = naviPrefs as NaviPrefs,
            routeSettingDataSource = routePrefs as RoutePrefs,
            spotSettingDataSource = contextBox as ContextBox
        )
    }
}
