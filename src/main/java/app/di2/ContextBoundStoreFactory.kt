package app.di2

import android.content.Context
import app.settings.RoutePrefs

/**
 * Each invoke builds a new RoutePrefs from the captured Context, and bind is ignored.
 */
class ContextBoundStoreFactory(val context: Context) : (iz.p_2) -> RoutePrefs {
    override fun invoke(bind: iz.p_2): RoutePrefs {
        return RoutePrefs(
            context = context
        )
    }
}
