package app.di2

import android.content.Context
import app.settings.DebugPreference

/**
 * Creates the DebugPreference that BikeViewModelModule binds, each invoke a new one around the captured Context; bind is never read.
 */
class DataServiceContextProvider(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> DebugPreference {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): DebugPreference {
        return DebugPreference(context)
    }
}
