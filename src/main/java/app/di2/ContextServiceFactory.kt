/*
 * Creates a fresh AppPrefs from the captured Context on each invoke, ignoring the Kodein binding
 * argument.
 */
package app.di2

import android.content.Context
import app.settings.AppPrefs

class ContextServiceFactory(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> AppPrefs {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AppPrefs {
        return AppPrefs(
            context = context
        )
    }
}
