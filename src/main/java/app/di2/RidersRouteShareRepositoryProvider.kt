package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.RidersRouteShareRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import di.binding.Binder2

/**
 * RidersRouteShareRepository binding — singleton.
 */
internal class RidersRouteShareRepositoryProvider : Function1<Binder2, RidersRouteShareRepository> {
    /**
     * Needs an AppUrls binding. A bound value of another type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(binder: Binder2): RidersRouteShareRepository {
        val clazz = (binder.di().instance(TypeUtils.keyOf(AppUrlsTypeToken().superType), null)) as AppUrls
        return RidersRouteShareRepository(clazz)
    }
}
