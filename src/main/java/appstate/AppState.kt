package appstate

import android.content.Context

/**
 * The app's process-wide state as the car session sees it: the application context, set once by
 * init when a session starts; later calls keep the first context.
 */
class AppState private constructor() {

    var context: Context? = null
        private set

    /** When init first ran: the time this process's app state began, 0 until then. */
    var launchTime: Long = 0L
        private set

    val isInitialized: Boolean
        get() = context != null

    fun init(context: Context) {
        if (this.context == null) {
            this.context = context.applicationContext
            launchTime = System.currentTimeMillis()
        }
    }

    companion object {
        private val instance = AppState()

        @JvmStatic
        fun getInstance(): AppState = instance
    }
}
