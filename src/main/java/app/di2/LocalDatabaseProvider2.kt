/*
 * Kodein binding function that checks its argument is a NoArgSimpleBindingKodein, then returns a
 * new ContextWrapper2 around the constructor's context.
 */
package app.di2

import android.content.Context
import app.settings.ContextWrapper2
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class LocalDatabaseProvider2(@JvmField val context: Context) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        arg as NoArgSimpleBindingKodein<*>
        return ContextWrapper2(context)
    }
}
