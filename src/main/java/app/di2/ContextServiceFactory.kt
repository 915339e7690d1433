package app.di2

import android.content.Context
import app.settings.AppPrefs

/**
 * Each invoke builds a new AppPrefs from the captured Context, and bind is never read.
 */
class ContextServiceFactory(val context: Context) : (iz.p_2) -> AppPrefs {
    override fun invoke(bind: iz.p_2): AppPrefs {
        return AppPrefs(
            context = context
        )
    }
}
