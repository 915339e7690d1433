package app.di2

import android.content.Context
import app.settings.SortDefaults

/**
 * Creates the SortDefaults that BikeViewModelModule binds, each invoke a new one around the captured Context; bind is never read.
 */
class ServiceContextProvider(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> SortDefaults {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): SortDefaults {
        return SortDefaults(context)
    }
}
