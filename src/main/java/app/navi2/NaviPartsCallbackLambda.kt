/*
 * Composable content that shows the guide list host, bound to the zoom controller from the
 * bindings and to the view model.
 */
package app.navi2

import androidx.compose.runtime.Composable
import app.ui.GuideListHost
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsCallbackLambda(
    val state: NaviPartsBindings,
    val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        GuideListHost(state.zoomController, viewModel)
    }
}
