/*
 * Wraps the Context passed at construction in a new AppContext on each invoke. The binder argument
 * goes unused.
 */
package app.di2

import android.content.Context
import app.settings.AppContext

class ChatContextSingletonFactory(
    val context: Context
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, AppContext> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AppContext {
        return AppContext(context)
    }
}
