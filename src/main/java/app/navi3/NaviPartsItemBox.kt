/*
 * Renders the navigation indicator from state.indicator at full size. A listener built from result
 * is attached, so it receives the indicator's position after each layout pass.
 */
package app.navi3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import naviui.AbstractSearchResultBinding
import naviui.NavigationIndicator

/**
 * Same indicator as NaviPartsItemContent, but with Modifier.fillMaxSize(1.0f) in place of a fixed
 * width.
 */
class NaviPartsItemBox(
    val state: NaviPartsState,
    val result: AbstractSearchResultBinding
) {
    @Composable
    operator fun invoke(`$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope) {
        val items = state.indicator
        val modifier = Modifier.fillMaxSize(1.0f)
        // remember keyed on result keeps one listener across recompositions and builds a new one
        // only when result changes. Without it, onGloballyPositioned would get a new lambda on
        // every recomposition.
        val function1 = remember(result) { FullWidthIndicatorSizeListener(result) } as Function1<Any?, Unit>
        NavigationIndicator.render(
            items,
            modifier.onGloballyPositioned(function1),
        )
    }
}
