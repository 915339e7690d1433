/*
 * Builds the AppUrlsHandler for a Kodein binding by resolving one dependency from the calling
 * container and passing it to the constructor.
 */
package app.di2

import app.settings.DebugPreference
import com.sysazo.local.bike.infra.net.AppUrlsHandler
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * AppUrlsHandler binding — singleton.
 */
internal class AppUrlsHandlerProvider : Function1<NoArgSimpleBindingKodein<*>, AppUrlsHandler> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): AppUrlsHandler {
        // Untagged lookup keyed by UrlModules.SpotTypeSecondRef; its result is passed on without a
        // cast.
        val clazz = binder.dkodein.Instance(TT(UrlModules.SpotTypeSecondRef()), null)
        return AppUrlsHandler(clazz)
    }
}
