/*
 * Kodein no-arg binding function that wraps the Context given at construction in a new
 * ServiceContextHolder, ignoring the binder.
 */
package app.di2

import android.content.Context
import app.settings.ServiceContextHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AppContextProvider(val context: Context) : Function1<NoArgSimpleBindingKodein<*>, ServiceContextHolder> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): ServiceContextHolder {
        return ServiceContextHolder(this.context)
    }
}
