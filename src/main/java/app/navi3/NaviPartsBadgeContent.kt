/*
 * Composable body that renders the badge panel from state.badge with viewModel. The visibility
 * scope argument is not used.
 */
package app.navi3

import androidx.compose.runtime.Composable
import naviui.BadgePanel

class NaviPartsBadgeContent(
    val state: NaviPartsState,
    val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(`$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope) {
        BadgePanel.render(
            state.badge,
            viewModel,
        )
    }
}
