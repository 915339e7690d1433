package app.navi3

import androidx.compose.runtime.Composable
import app.ui.ComponentContainerHost
import androidx.compose.animation.AnimatedVisibilityScope

internal class NaviPartsIconContent(
    private val panel: GuidancePanel
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The modifier is always the default, and scope is never read.
        ComponentContainerHost(panel.currentTime)
    }
}
