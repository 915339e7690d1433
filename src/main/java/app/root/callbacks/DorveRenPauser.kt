package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel

/** Pauses the travel log session. */
class DorveRenPauser(
    val viewModel: RootViewModel,
) {
    /**
     * Forwards to the view model; the session can resume later.
     */
    suspend fun pause() {
        viewModel.pauseDorveRen()
    }
}
