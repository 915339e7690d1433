/*
 * Runs a suspend block, then on the main dispatcher clears the screen's loading flag and calls
 * invalidateSafely on its loader, so loading ends after the block returns.
 */
package app.mirifen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LaunchLambda(
    private val block: suspend () -> Unit,
    private val screen: SearchScreen
) {
    suspend operator fun invoke() {
        block()
        withContext(Dispatchers.Main) { ClearLoadingLambda(screen).invoke() }
    }

    class ClearLoadingLambda(private val screen: SearchScreen) {
        suspend operator fun invoke() {
            screen.loading = false
            screen.loader.invalidateSafely()
        }
    }
}
