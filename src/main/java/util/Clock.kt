package util

/** The wall clock the time-limited items read: the current time in epoch milliseconds. */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
