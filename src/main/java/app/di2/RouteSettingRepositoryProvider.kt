package app.di2

import app.settings.RoutePrefs
import com.sysazo.local.bike.infra.RouteSettingRepository
import org.kodein.di.TT

/**
 * Resolves the untagged RoutePrefs and builds the RouteSettingRepository on it; a binding of another type fails at the cast.
 */
class RouteSettingRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, RouteSettingRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): RouteSettingRepository {
        val d_routePrefs = binder.dkodein.Instance(TT(RoutePrefsTypeToken()), null) as RoutePrefs
        return RouteSettingRepository(d_routePrefs)
    }
}
