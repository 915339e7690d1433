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
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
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
