/*
 * Content block for an animated-visibility slot that draws a NaviCloseButton. Its taps go to the
 * callbacks' closeGuideListClick handler.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.NaviCloseButton

class NaviPartsEndContent(
    private val callbacks: FollowHighwayNaviCallbacks,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        NaviCloseButton(
            onClick = callbacks.closeGuideListClick,
            modifier = null,
        )
    }
}
