package app.positioning.log

/** One row of the positioning log: the time it is stamped with and its line. */
interface LogData {
    val timestamp: Long

    fun toLogString(): String
}
