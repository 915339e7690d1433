package app.navrail

import androidx.compose.runtime.Composer
import h1.q0_2

/**
 * Badge shown on the [NavigationTab.OTHER] tab when the badge flag is set.
 */
class NavBadgeLabelContent(
    val tab: NavigationTab,
    val showBadge: Boolean,
) : Function3<q0.h_2, Composer, Int, Unit> {
    override fun invoke(boxScope: q0.h_2, composer: Composer, changed: Int) {
        // Tests bits 0 and 4 of changed; the value 16 needs bit 4 set and bit 0 clear.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (tab == NavigationTab.OTHER && showBadge) {
            q0_2.a(null, 0L, 0L, composer, 0)
        }
    }
}
