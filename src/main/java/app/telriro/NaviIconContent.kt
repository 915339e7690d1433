/*
 * Content block for an animated-visibility slot that draws a CategoryIcon from the state's
 * statusMessageResId, with a null modifier.
 */
package app.telriro

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.CategoryIcon

class NaviIconContent(
    private val state: FollowHighwayNaviUiState,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        CategoryIcon(
            modifier = null,
            categoryIconResId = state.statusMessageResId,
        )
    }
}
