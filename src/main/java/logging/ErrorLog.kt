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
}
