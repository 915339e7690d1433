package app.navrail

import androidx.compose.runtime.Composer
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
fun DriveNavigationBar(
    modifier: Modifier?,
    useDarkMode: Boolean,
    selectedTab: NavigationTab,
    hasNoticeBadge: Boolean,
    driveEnabled: Boolean,
    otherEnabled: Boolean,
    onNavItemClick: (NavigationTab) -> Unit,
    composer: Composer?,
    changed: Int,
) {
    // The composer must not be null; the !! throws a NullPointerException otherwise.
    val group = composer!!.g(1994732036)
    val dirty = changed or
        (if (group.J(modifier)) 4 else 2) or
        (if (group.a(useDarkMode)) 32 else 16) or
        (if (group.J(selectedTab)) 256 else 128) or
        (if (group.a(hasNoticeBadge)) 2048 else 1024) or
        (if (group.a(driveEnabled)) 16384 else 8192) or
        (if (group.a(otherEnabled)) 131072 else 65536) or
        (if (group.y(onNavItemClick)) 1048576 else 524288)
    // The mask 0x92493 keeps bit 0 plus each argument's low bit (2, 16, 128, …, 524288); 599186
    // requires bit 0 clear and all seven of those bits set.
    if ((0x92493 and dirty) == 599186 && group.h()) {
        group.D()
    } else {
        // Bits 4 to 6 of dirty move down to bits 1 to 3, and 0x30 is added: for example, a
        // useDarkMode value of 32 gives 4, then 4 or 48 = 52.
        DriveTheme(
            useDarkMode,
            s1.c_2.c(
                2111350641,
                NavBarContent(modifier, driveEnabled, otherEnabled, selectedTab, onNavItemClick, hasNoticeBadge),
                group,
            ),
            group,
            ((dirty shr 3) and 0xe) or 0x30,
            0,
        )
    }
    // Re-run with the same arguments on recomposition
    val scope = group.V()
    // The stored object receives the caller's changed, not dirty; when V() returns null, nothing
    // is stored.
    if (scope != null) {
        scope.d = DriveNavigationBarRestart(
            modifier,
            useDarkMode,
            selectedTab,
            hasNoticeBadge,
            driveEnabled,
            otherEnabled,
            onNavItemClick,
            changed,
        )
    }
}
