package clock

/** The wall-clock time in milliseconds since the epoch. */
fun currentTimeMillis(): Long = System.currentTimeMillis()
