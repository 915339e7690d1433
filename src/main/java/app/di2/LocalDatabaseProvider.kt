package app.di2

import android.content.Context
import app.settings.ContextStore

/**
 * Creates the ContextStore that BikeViewModelModule binds, each invoke a new one around the captured Context; bind is never read.
 */
class LocalDatabaseProvider(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> ContextStore {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ContextStore {
        return ContextStore(context)
    }
}
