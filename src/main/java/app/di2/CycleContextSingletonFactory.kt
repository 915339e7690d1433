/*
 * Returns a new AccountPrefs built from the constructor's Context on each invoke. The binder
 * argument is ignored.
 */
package app.di2

import android.content.Context
import app.settings.AccountPrefs

class CycleContextSingletonFactory(
    val context: Context
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, AccountPrefs> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AccountPrefs {
        return AccountPrefs(context)
    }
}
