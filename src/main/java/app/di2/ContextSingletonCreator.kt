package app.di2

import android.content.Context
import app.settings.ContextOwner

/**
 * Creates the ContextOwner that BikeViewModelModule binds, each invoke a new one around the captured Context; bind is never read.
 */
class ContextSingletonCreator(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> ContextOwner {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ContextOwner {
        return ContextOwner(context)
    }
}
