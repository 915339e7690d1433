/*
 * Shows panel.currentPositionFab in a RouteListPanel bound to the view model, sized by
 * spec.padding on both axes. The fourth argument is always false, and the scope is unused.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import app.ui.RouteListPanel
import androidx.compose.animation.AnimatedVisibilityScope

internal class NaviPartsIndicatorContent(
    private val panel: GuidancePanel,
    private val viewModel: NaviPartsViewModel,
    private val spec: NaviLayoutSpec
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        RouteListPanel(
            panel.currentPositionFab,
            viewModel,
            Modifier.size(spec.padding),
            false,
        )
    }
}
