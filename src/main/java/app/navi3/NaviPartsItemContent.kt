/*
 * Renders the navigation indicator from state.indicator as a column. Its width comes from
 * speed.indicatorWidth and its height fills the parent. The indicator's position after layout goes
 * to an IndicatorSizeListener built from result.
 */
package app.navi3

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import naviui.AbstractSearchResultBinding
import naviui.NavigationIndicator
import naviui.SpeedBinding

/**
 * Indicator with its width taken from SpeedBinding, unlike NaviPartsItemBox, which uses fillMaxSize with
 * 1.0f and FullWidthIndicatorSizeListener.
 */
class NaviPartsItemContent(
    val state: NaviPartsState,
    val speed: SpeedBinding,
    val result: AbstractSearchResultBinding
) {
    @Composable
    operator fun invoke(`$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope) {
        val items = state.indicator
        val width = speed.indicatorWidth
        // The width is fixed by speed and fillMaxHeight only widens the height, so the indicator
        // never stretches sideways when the parent does.
        val modifier = Modifier.width(width)
            .fillMaxHeight()
        // Keyed on result, so the listener is rebuilt only when a different result binding
        // arrives.
        val function1 = remember(result) { IndicatorSizeListener(result) } as Function1<Any?, Unit>
        NavigationIndicator.render(
            items,
            modifier.onGloballyPositioned(function1),
        )
    }

}
