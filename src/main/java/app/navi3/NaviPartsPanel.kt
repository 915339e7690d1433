package app.navi3

import androidx.compose.runtime.Composer
import naviui.HeadingPanel

/**
 * Draws only state.heading and reads no other state.
 */
class NaviPartsPanel(val state: NaviPartsState) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        HeadingPanel.render(state.heading, null, composer, 0)
    }
}
