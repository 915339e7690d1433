package logging

import timber.log.Timber

/**
 * The log the repositories write their warnings and failures to (imported as logging.logger);
 * it writes through Timber.
 */
object logger {
    fun error(throwable: Throwable?, message: String) {
        Timber.e(throwable, message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }
}
