package app.navi3

import androidx.compose.runtime.Composer
import naviui.BadgePanel

/**
 * Passes state.badge and the view model straight to BadgePanel and holds no composition state of
 * its own.
 */
class NaviPartsBadgeContent(
    val state: NaviPartsState,
    val viewModel: NaviPartsViewModel
) : Function3<i0.b0_2, Composer, Int, Unit> {
    override fun invoke(
        `$this$NaviPartsVisibility`: i0.b0_2,
        composer: Composer,
        changed: Int
    ) {
        BadgePanel.render(
            state.badge,
            viewModel,
            null,
            composer,
            0,
        )
    }
}
