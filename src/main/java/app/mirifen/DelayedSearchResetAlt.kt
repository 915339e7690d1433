/*
 * Waits 500 ms, clears loading, then refreshes the view model's loader.
 */
package app.mirifen

import kotlinx.coroutines.delay

suspend fun delayedSearchResetAlt(viewModel: SearchScreen) {
    delay(500L)
    viewModel.loading = false
    viewModel.loader.refresh()
}
