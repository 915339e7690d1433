package app.root.callbacks

import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.activity.root.RootViewModel
import kotlinx.coroutines.launch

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

    /** Runs [pause] in the view model's scope (the root callbacks' entry). */
    fun launch() {
        viewModel.viewModelScope.launch { pause() }
    }
}
