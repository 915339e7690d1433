package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import app.ui.NaviViewHost
import androidx.compose.animation.AnimatedVisibilityScope

internal class NaviPartsSpacerContent(
    private val spec: NaviLayoutSpec
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The height is spec.spacerHeight; only a modifier is passed, with no
        // panel or view model.
        NaviViewHost.EmbedInflatedView(Modifier.height(spec.spacerHeight))
    }
}
