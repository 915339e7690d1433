/*
 * Creates a fresh RoutePrefs from the captured Context on every invoke; the Kodein binding
 * argument is never read.
 */
package app.di2

import android.content.Context
import app.settings.RoutePrefs

class ContextBoundStoreFactory(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> RoutePrefs {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): RoutePrefs {
        return RoutePrefs(
            context = context
        )
    }
}
