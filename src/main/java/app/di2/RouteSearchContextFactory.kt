/*
 * Returns a new ContextCarrier around the constructor's Context each time it is invoked. The
 * binder is not used.
 */
package app.di2

import android.content.Context
import app.settings.ContextCarrier

class RouteSearchContextFactory(
    val context: Context
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, ContextCarrier> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ContextCarrier {
        return ContextCarrier(context)
    }
}
