package app.di2

import app.di.bindings.TypeUtils
import app.settings.ContextCarrier
import com.sysazo.local.bike.infra.GoogleAdRepository
import di.binding.Binder2

/**
 * GoogleAdRepository binding — singleton.
 */
internal class GoogleAdRepositoryProvider : Function1<Binder2, GoogleAdRepository> {
    /**
     * The value bound under this key must be a ContextCarrier, or the cast throws.
     */
    override fun invoke(binder: Binder2): GoogleAdRepository {
        val clazz = (binder.di().instance(TypeUtils.keyOf(AppSettingsStoreType().superType), null)) as ContextCarrier
        return GoogleAdRepository(clazz)
    }
}
