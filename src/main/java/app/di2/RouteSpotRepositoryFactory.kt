package app.di2

import com.sysazo.local.bike.infra.RouteSpotRepository
import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase

/**
 * RouteSpotRepository用のファクトリ
 */
class RouteSpotRepositoryFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, RouteSpotRepository> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): RouteSpotRepository {
        // A null or non-RouteSpotDatabase result throws at the cast, before the repository exists.
        val database = singleton.b()
            .a(fz.j0_2.b(RouteSpotRepositoryDatabaseToken().superType), null) as RouteSpotDatabase
        return RouteSpotRepository(database)
    }
}
