/*
 * Binding factory that wraps the application context in a new JsonAdapterHolder on every call; it
 * never reads the binder argument.
 */
package app.di2

import android.content.Context
import app.settings.JsonAdapterHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ContextStoreProvider(val appContext: Context) : Function1<NoArgSimpleBindingKodein<*>, JsonAdapterHolder> {

    override fun invoke(binder: NoArgSimpleBindingKodein<*>): JsonAdapterHolder {
        return JsonAdapterHolder(appContext)
    }
}
