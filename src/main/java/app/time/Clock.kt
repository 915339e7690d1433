package app.time

/**
 * The wall clock the app reads: the current time in milliseconds since the epoch.
 */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
