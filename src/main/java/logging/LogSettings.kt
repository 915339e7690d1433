package logging

import android.content.Context
import appstate.AppState

/**
 * Settings of the app's logs.
 */
object LogSettings {

    /**
     * The launch time stamped on the recent-position log (RecentLogUseCase's lastLaunchTime): the
     * time the app state was started; the current time when it has not been started yet.
     */
    @JvmStatic
    fun getLogTimestamp(context: Context): Long {
        val state = AppState.getInstance()
        state.init(context)
        return state.launchTime.takeIf { it > 0L } ?: System.currentTimeMillis()
    }
}
