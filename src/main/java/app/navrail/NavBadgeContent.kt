package app.navrail

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

/**
 * Badge shown on the [NavigationTab.OTHER] tab when the badge flag is set.
 */
@Composable
fun NavBadgeContent(
    tab: NavigationTab,
    showBadge: Boolean,
) {
    if (tab == NavigationTab.OTHER && showBadge) {
        Badge()
    }
}
