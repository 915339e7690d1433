package app.navrail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.drive.theme.DriveTheme

/**
 * Bottom navigation bar wrapped in [DriveTheme].
 *
 * @param modifier The modifier of the bar.
 * @param useDarkMode Passed on to [DriveTheme].
 * @param selectedTab The currently selected navigation tab.
 * @param hasNoticeBadge Whether to show a badge on the Other tab.
 * @param driveEnabled First flag used to pick the visible tabs.
 * @param otherEnabled Second flag used to pick the visible tabs.
 * @param onNavItemClick Callback when a nav item is clicked.
 */
@Composable
fun DriveNavigationBar(
    modifier: Modifier = Modifier,
    useDarkMode: Boolean,
    selectedTab: NavigationTab,
    hasNoticeBadge: Boolean,
    driveEnabled: Boolean,
    otherEnabled: Boolean,
    onNavItemClick: (NavigationTab) -> Unit,
) {
    DriveTheme(useDarkMode) {
        NavBarContent(modifier, driveEnabled, otherEnabled, selectedTab, onNavItemClick, hasNoticeBadge)
    }
}
