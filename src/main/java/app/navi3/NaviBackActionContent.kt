/*
 * Shows a close button whose click runs a CallOwnerPause built from the view model. It is
 * remembered with viewModel as its key, so recompositions keep the same callback object.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.NaviCloseButton
import androidx.compose.animation.AnimatedVisibilityScope

class NaviBackActionContent(
    private val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        val callback = remember(viewModel) { CallOwnerPause(viewModel) } as () -> Unit
        NaviCloseButton(onClick = callback)
    }
}
