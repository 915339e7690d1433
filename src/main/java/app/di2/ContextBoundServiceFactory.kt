package app.di2

import android.content.Context
import app.settings.ElnoRixSettings

/**
 * Each invoke builds a new ElnoRixSettings from the captured Context, and bind is ignored.
 */
class ContextBoundServiceFactory(val context: Context) : (iz.p_2) -> ElnoRixSettings {
    override fun invoke(bind: iz.p_2): ElnoRixSettings {
        return ElnoRixSettings(
            context = context
        )
    }
}
