package app.navi3

import androidx.compose.runtime.Composable
import app.ui.BikeViewHost
import app.ui.NaviLayoutSpec
import androidx.compose.animation.AnimatedVisibilityScope

internal class NaviPartsTitleContent(
    private val spec: NaviLayoutSpec,
    private val panel: GuidancePanel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The height is spec.titleHeight, the third argument is always null.
        BikeViewHost(panel.scrolledMenu, spec.titleHeight, null)
    }
}
