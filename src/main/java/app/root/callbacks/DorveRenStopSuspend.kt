/*
 * Coroutine body that stops DorveRen logging before a follow-up step. In the LOGGING or PAUSE
 * state it pauses logging, requests service shutdown only while the service runs, and saves state
 * synchronously. In every state, onFinished runs last.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.dorveren.DorveRenState
import kotlinx.coroutines.CoroutineScope

class DorveRenStopSuspend(
    private val owner: RootViewModel,
    private val onFinished: () -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (owner.dorveRenUseCase.currentState) {
            DorveRenState.LOGGING, DorveRenState.PAUSE -> {
                owner.dorveRenUseCase.pauseLogging()
                if (owner.dorveRenUseCase.isServiceRunning()) {
                    owner.dorveRenUseCase.requestShutdown()
                }
                owner.dorveRenUseCase.saveCurrentStateSync()
            }
            else -> Unit
        }
        onFinished()
    }
}
