package logging

import android.util.Log

/**
 * Debug log of a condition that a caller noticed and skipped (e.g. a route that was already
 * destroyed), written under the caller's tag.
 */
object ErrorLog {

    /** The log tag for [cls]: its simple name. */
    @JvmStatic
    fun tagOf(cls: Class<*>): String = cls.simpleName

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Debug log of [message] under [tag]. */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Debug log of [message] under [tag]. */
    @JvmStatic
    fun logMessage(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Error log of [message] and the exception [e] under [tag]. */
    @JvmStatic
    fun logError(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }

    /** Error log of the exception [e] under [tag]. */
    @JvmStatic
    fun logException(tag: String, e: Throwable) {
        Log.e(tag, e.toString(), e)
    }
}
