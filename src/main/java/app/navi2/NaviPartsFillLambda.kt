package app.navi2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.NaviLayoutSpec
import androidx.compose.animation.AnimatedVisibilityScope
import s1.c_2

/**
 * Fills a swipe-toggle slot with the content box drawn from state and layout; enabled and onToggle
 * are passed through unchanged.
 */
class NaviPartsFillLambda(
    val onToggle: (Boolean) -> Unit,
    val layout: NaviLayoutSpec,
    val state: NaviPartsBindings,
    val enabled: Boolean
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = f_2.d(Modifier, 1.0f)
        // The content lambda is rebuilt on every invocation from the current state and layout.
        val content = c_2.c(2057111466, ContentBoxRender(state, layout), composer)
        HorizontalSwipeToggle(enabled, onToggle, modifier, content, composer, 3456, 0)
    }
}
