/*
 * Composable content that embeds an inflated view as wide as spec.partsSize and as tall as the
 * height available to it.
 */
package app.navi2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import app.ui.NaviViewHost
import androidx.compose.animation.AnimatedVisibilityScope

class CustomAreaPaddingLambda(
    val spec: NaviLayoutSpec
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val size = spec.partsSize
        // The AnimatedVisibilityScope argument is unused, so only spec shapes what is drawn.
        NaviViewHost.EmbedInflatedView(
            Modifier.width(size).fillMaxHeight(),
        )
    }
}
