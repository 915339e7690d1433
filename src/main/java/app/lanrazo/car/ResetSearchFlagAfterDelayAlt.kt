package app.lanrazo.car

import kotlinx.coroutines.delay

/**
 * Delayed callback that resets the loading flag and invalidates the screen.
 */
class ResetLoadingFlagAfterDelay(
    private val state: FolderPeltaRia,
) {
    suspend fun execute() {
        // Waits half a second before the flag is cleared and the screen redrawn.
        delay(500L)

        state.isLoading = false
        state.screenHelper.invalidate()
    }
}
