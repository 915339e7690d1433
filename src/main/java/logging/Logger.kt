package logging

import android.util.Log

/**
 * Writes warnings that the app recovers from to the log.
 */
object Logger {

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    private const val TAG = "Logger"
}
