package app.di2

import app.di.bindings.TypeUtils
import app.settings.DebugPreference
import com.sysazo.local.bike.infra.net.AppUrlsHandler
import di.binding.Binder2

/**
 * AppUrlsHandler binding — singleton.
 */
internal class AppUrlsHandlerProvider : Function1<Binder2, AppUrlsHandler> {
    /**
     * The value bound under this key must be a DebugPreference, or the cast throws.
     */
    override fun invoke(binder: Binder2): AppUrlsHandler {
        val clazz = (binder.di().instance(TypeUtils.keyOf(SpotTypeSecondRef().superType), null)) as DebugPreference
        return AppUrlsHandler(clazz)
    }
}
