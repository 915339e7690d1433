/*
 * Runs a sheet action only once. The first call sets the shared loading flag, hides the sheet in
 * the given scope and then runs the block.
 */
package app.bike.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ActionClickHandler(
    private val scope: CoroutineScope,
    private val loadingFlag: MutableState<Boolean>,
    private val interactor: SheetState
) : (() -> Unit) -> Unit {
    override fun invoke(actionBlock: () -> Unit) {
        // Calls made while the flag is set are dropped, and the flag is never cleared here.
        if (loadingFlag.value) {
            return
        }
        loadingFlag.value = true
        scope.launch {
            interactor.hide()
        }.invokeOnCompletion {
            // Runs after the hide job completes, including when it is cancelled or fails.
            actionBlock.invoke()
        }
    }
}
