package app.navrail

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

/**
 * Badge shown on the [NavigationTab.OTHER] tab when the badge flag is set.
 */
@Composable
fun NavBadgeLabelContent(
    tab: NavigationTab,
    showIndicator: Boolean,
) {
    if (tab == NavigationTab.OTHER && showIndicator) {
        Badge()
    }
}
