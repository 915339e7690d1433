package app.di2

import android.content.Context
import app.settings.ContextHolder
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Creates the ContextHolder bound by AppModuleRegistrar around the Context the registrar was given.
 * kind 0 is the only kind registered.
 */
class ContextHolderCreator(private val context: Context, private val kind: Int) : (NoArgBindingKodein<Any>) -> ContextHolder {
    override fun invoke(binding: NoArgBindingKodein<Any>): ContextHolder = ContextHolder(context)
}
