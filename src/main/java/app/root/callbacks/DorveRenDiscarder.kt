package app.root.callbacks

import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.activity.root.RootViewModel
import kotlinx.coroutines.launch
import com.sysazo.local.bike.data.dorveren.DorveRenState

/**
 * Discards the current travel-log session.
 *
 * A logging or paused session is stopped first.
 */
class DorveRenDiscarder(
    val viewModel: RootViewModel,
) {
    suspend fun discard() {
        val state = viewModel.dorveRenUseCase.currentState
        // Only an active session needs stopping; any other state goes straight to discarding.
        if (state == DorveRenState.LOGGING || state == DorveRenState.PAUSE) {
            viewModel.dorveRenUseCase.requestStop()
        }
        viewModel.dorveRenUseCase.discardLogging()
        // Restarts the activity so no screen keeps the discarded session.
        viewModel.rootView?.restartActivity()
    }

    /** Runs [discard] in the view model's scope (the root callbacks' entry). */
    fun launch() {
        viewModel.viewModelScope.launch { discard() }
    }
}
