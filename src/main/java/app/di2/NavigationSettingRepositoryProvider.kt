package app.di2

import app.settings.ContextBox
import app.settings.NaviPrefs
import app.settings.RoutePrefs
import com.sysazo.local.bike.infra.NavigationSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class NavigationSettingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): Any {
        // The three lookups are independent of one another, so their order carries no meaning.
        val diBuilder = binder.b()
        val naviPrefs = diBuilder.a(
            TT(SessionCacheKey().superType),
            null as Any?
        )
        val diBuilder2 = binder.b()
        val routePrefs = diBuilder2.a(
            TT(IntersectionCacheKey().superType),
            null as Any?
        )
        val diBuilder3 = binder.b()
        val contextBox = diBuilder3.a(
            TT(ServiceTypeKeyE().superType),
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
