/*
 * Handles a failed address search: it logs the error with the time since the search started,
 * clears the results, ends the loading state and signals the loading error stream.
 */
package app.bike.car

import android.os.SystemClock

class SearchErrorHandler(
        private val startMillis: Long,
        private val viewModel: AddressSearchViewModel,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val logger: timber.log.Timber.Forest = timber.log.Timber.Forest
        logger.tag("AddressSearchViewModel")
        // Elapsed time uses elapsedRealtime, the same clock as the start value; for example, 1500
        // - 1200 gives 300ms.
        logger.w(
                error,
                "failed to search addresses. elapsed=%dms",
                SystemClock.elapsedRealtime() - startMillis
        )
        viewModel.run {
            // Results are cleared and searching is reset before invalidateSafely, so a rebuild
            // shows an empty list rather than the loading state.
            searching = false
            results = listOf()
            navigatorHelper.invalidateSafely()
            loadingError.j(Unit)
        }
    }
}
