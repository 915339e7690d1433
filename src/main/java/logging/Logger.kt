package logging

/**
 * Writes warnings that the app recovers from to the log, through the same log the repositories
 * write to (logging.logger).
 */
object Logger {

    @JvmStatic
    fun warn(message: String) {
        logger.warn(message)
    }
}
