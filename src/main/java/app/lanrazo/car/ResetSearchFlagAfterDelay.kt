package app.lanrazo.car

import kotlinx.coroutines.delay

/**
 * Delayed callback that resets the loading flag and invalidates the screen.
 */
class ResetSearchFlagAfterDelay(
    private val state: FolderPeltaRia,
) {
    suspend fun execute() {
        // Waits half a second before clearing the flag and redrawing the template.
        delay(500L)
        state.isLoading = false
        state.screenHelper.invalidate()
    }
}
