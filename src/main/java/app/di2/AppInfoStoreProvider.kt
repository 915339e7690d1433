/*
 * Kodein binding function that checks its argument is a NoArgSimpleBindingKodein, then returns a
 * new ContextHolder wrapping the context given to the constructor.
 */
package app.di2

import android.content.Context
import app.settings.ContextHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AppInfoStoreProvider(@JvmField val context: Context) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        arg as NoArgSimpleBindingKodein<*>
        return ContextHolder(context)
    }
}
