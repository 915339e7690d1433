/*
 * Renders the heading panel from state.heading. The visibility scope parameter is not used.
 */
package app.navi3

import androidx.compose.runtime.Composable
import naviui.HeadingPanel

class NaviPartsPanel(val state: NaviPartsState) {
    @Composable
    operator fun invoke(`$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope) {
        HeadingPanel.render(state.heading)
    }
}
