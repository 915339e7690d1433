/*
 * Builds a FavoriteRouteRepository for a Kodein binding from the MyRouteApi instance bound under
 * MyRouteApiType.
 */
package app.di2

import com.sysazo.local.bike.infra.FavoriteRouteRepository
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * FavoriteRouteRepository binding — singleton.
 */
internal class FavoriteRouteRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, FavoriteRouteRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): FavoriteRouteRepository {
        // Untagged lookup; the as-cast throws ClassCastException if that binding yields anything
        // other than a MyRouteApi.
        val clazz = (binder.dkodein.Instance(TT(MyRouteApiType()), null)) as MyRouteApi
        return FavoriteRouteRepository(clazz)
    }
}
