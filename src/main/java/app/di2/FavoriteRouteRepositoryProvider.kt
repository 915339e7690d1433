package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.FavoriteRouteRepository
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import di.binding.Binder2

/**
 * FavoriteRouteRepository binding — singleton.
 */
internal class FavoriteRouteRepositoryProvider : Function1<Binder2, FavoriteRouteRepository> {
    /**
     * Needs a MyRouteApi binding. A bound value of another type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(binder: Binder2): FavoriteRouteRepository {
        val clazz = (binder.di().instance(TypeUtils.keyOf(MyRouteApiType().superType), null)) as MyRouteApi
        return FavoriteRouteRepository(clazz)
    }
}
