package startup

import android.content.Context
import appstate.AppState

/**
 * Start-up work a car session runs before its first screen: makes sure the app's state holds the
 * application context. The rest of the start-up runs in BikeApplication.onCreate, in the same
 * process; repeated calls do nothing more.
 */
object Initializer {
    @Volatile
    private var started = false

    @JvmStatic
    fun start(context: Context) {
        if (started) return
        AppState.getInstance().init(context)
        started = true
    }
}
