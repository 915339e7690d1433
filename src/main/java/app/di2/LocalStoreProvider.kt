package app.di2

import android.content.Context
import app.settings.Constants

/**
 * Creates the Constants that BikeViewModelModule binds, each invoke a new one (it takes no Context); bind is never read.
 */
class LocalStoreProvider(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> Constants {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): Constants {
        return Constants()
    }
}
