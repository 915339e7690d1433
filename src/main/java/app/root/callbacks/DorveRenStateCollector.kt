package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.dorveren.DorveRenState
import kotlinx.coroutines.flow.combine

/** Collects travel log state and applies side-effects (sync, resume/recover). */
class DorveRenStateCollector(
    val viewModel: RootViewModel,
) {
    suspend fun collect() {
        // combine emits only after both flows have emitted once, then again on every change to
        // either.
        combine(
            viewModel.dorveRenUseCase.state,
            viewModel.dorveRenUseCase.elapsedSeconds,
        ) { state, seconds ->
            state to seconds
        }.collect { (state, seconds) ->
            // Pass the state to the map controller, if there is one.
            viewModel.mapController?.apply {
                mCurrentState.naviPartsApis.showDorveRenState(state, seconds)
            }
            // Only for the first received state: recover a running log or confirm resuming a paused one.
            if (!viewModel.pendingResume) {
                // Set before acting so later emissions never repeat the recover or resume prompt.
                viewModel.pendingResume = true
                when (state) {
                    DorveRenState.LOGGING -> viewModel.dorveRenUseCase.recoverLoggingIfNeeded()
                    DorveRenState.PAUSE -> viewModel.showDorveRenResumeConfirm()
                    else -> Unit
                }
            }
        }
    }
}
