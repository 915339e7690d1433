/*
 * Fetches the RouteSpotDatabase from the container and wraps it in a new RouteSpotRepository on
 * every invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.RouteSpotRepository
import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase
import org.kodein.di.TT

/**
 * RouteSpotRepository用のファクトリ
 */
class RouteSpotRepositoryFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, RouteSpotRepository> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): RouteSpotRepository {
        // Untagged lookup keyed by RouteSpotDatabaseKey2. The cast throws ClassCastException if
        // another type is bound there.
        val database = singleton.dkodein
            .Instance(TT(RouteSpotDatabaseKey2()), null) as RouteSpotDatabase
        return RouteSpotRepository(database)
    }
}
