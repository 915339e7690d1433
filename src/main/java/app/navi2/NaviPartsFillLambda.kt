package app.navi2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import androidx.compose.animation.AnimatedVisibilityScope

/**
 * Fills a swipe-toggle slot with the content box drawn from state and layout; enabled and onToggle
 * are passed through unchanged.
 */
class NaviPartsFillLambda(
    val onToggle: (Boolean) -> Unit,
    val layout: NaviLayoutSpec,
    val state: NaviPartsBindings,
    val enabled: Boolean
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        // The content is rebuilt on every invocation from the current state and layout.
        HorizontalSwipeToggle(enabled, onToggle, modifier) { ContentBoxRender(state, layout)() }
    }
}
