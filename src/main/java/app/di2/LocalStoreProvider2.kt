/*
 * Binding factory that wraps the application context in a new ContextRef on each call; it never
 * reads the binder.
 */
package app.di2

import android.content.Context
import app.settings.ContextRef
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class LocalStoreProvider2(val appContext: Context) : Function1<NoArgSimpleBindingKodein<*>, ContextRef> {

    override fun invoke(binder: NoArgSimpleBindingKodein<*>): ContextRef {
        return ContextRef(appContext)
    }
}
