package app.di2

import android.content.Context
import app.settings.ElnoRixSettings

/**
 * Each invoke builds a new ElnoRixSettings from the captured Context, and bind is ignored.
 */
class ContextBoundServiceFactory(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> ElnoRixSettings {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ElnoRixSettings {
        return ElnoRixSettings(
            context = context
        )
    }
}
