/*
 * Embeds the view provided by NaviViewHost.EmbedInflatedView, using spec.padding as its width and
 * taking the full available height. The animated-visibility scope that invoke receives is not
 * passed on.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import app.ui.NaviLayoutSpec
import app.ui.NaviViewHost
import androidx.compose.animation.AnimatedVisibilityScope

class NaviPartsDividerContent(
    private val spec: NaviLayoutSpec
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        // spec.padding goes to width here, where NaviCustomAreaContent passes spec.customAreaWidth
        // to the same call.
        NaviViewHost.EmbedInflatedView(
            androidx.compose.ui.Modifier.width(
                spec.padding
            ).fillMaxHeight(),
        )
    }
}
