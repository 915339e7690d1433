package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.NaviCloseButton

/** Shows the close button, with a click handler remembered per [viewModel]. */
class NaviPartsVisibilityLambda(
    val viewModel: NaviPartsViewModel
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        val viewModel = this.viewModel
        // A new CloseClickLambda is made only when viewModel changes. Otherwise the stored handler
        // is reused.
        val onClick = remember(viewModel) { CloseClickLambda(viewModel) }
        NaviCloseButton(onClick = onClick as () -> Unit)
    }
}
