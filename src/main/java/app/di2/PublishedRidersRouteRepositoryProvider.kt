package app.di2

import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.PublishedRidersRouteRepository
import org.kodein.di.TT

/**
 * Resolves the untagged MyRouteApi and builds the PublishedRidersRouteRepository on it; a binding of another type fails at the cast.
 */
class PublishedRidersRouteRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, PublishedRidersRouteRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): PublishedRidersRouteRepository {
        val d_api = binder.dkodein.Instance(TT(MyRouteApiKey()), null) as MyRouteApi
        return PublishedRidersRouteRepository(d_api)
    }
}
