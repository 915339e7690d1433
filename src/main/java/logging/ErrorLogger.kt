package logging

import android.util.Log

/**
 * Logs an exception that a caller caught and recovered from, under the name of the function it
 * belongs to (e.g. "Auto", "BGNavi").
 */
object ErrorLogger {

    @JvmStatic
    fun log(e: Throwable, functionName: String) {
        Log.e(TAG, "Error in $functionName", e)
    }

    private const val TAG = "ErrorLogger"
}
