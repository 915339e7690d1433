/*
 * Draws the navigation bar: a full-width box of fixed height filled with the bar background color,
 * a one-dp divider along its top edge, and a row that gives each visible tab an equal, clickable
 * slot. The tabs come from NavigationTab.visibleTabs using the two enabled flags. Each slot
 * compares its tab with selectedTab and draws either an icon on a filled circle or the unselected
 * icon-and-label content from NavIconContent with a badge slot. A click calls onItemClick with
 * that slot's tab.
 */
package app.navrail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drive.theme.LocalDriveColors
import ripple.rippleClickable
import com.sysazo.local.bike.R

/**
 * Content of the navigation bar: background box, top divider and a row with one item per visible tab.
 * The selected tab shows its icon on a filled circle; the others show icon, label and an optional badge.
 */
@Composable
fun NavBarContent(
    modifier: Modifier,
    driveEnabled: Boolean,
    otherEnabled: Boolean,
    selectedTab: NavigationTab,
    onItemClick: (NavigationTab) -> Unit,
    showBadge: Boolean,
) {
    // The height comes from the main_menu_height dimension resource, so it is changed in resources
    // and not here.
    val barModifier = modifier.fillMaxWidth(1.0f).height(dimensionResource(R.dimen.main_menu_height))
    // Colors come from the LocalDriveColors composition local, so the background follows the
    // nearest provider of that local.
    val barColors = LocalDriveColors.current
    val barBackground = barColors.navigationBarBackground
    val rectangle = RectangleShape
    val backgroundModifier = barModifier.background(barBackground, rectangle)

    // Bar background box
    Box(backgroundModifier) {
        // Divider along the top edge
        val companion = Modifier
        val dividerWidth = companion.fillMaxWidth(1.0f)
        val topCenter = Alignment.TopCenter
        // align(TopCenter) is available only inside the Box scope and pins the divider to the top
        // edge of the bar.
        val dividerModifier = dividerWidth.align(topCenter)
        val dividerColors = DriveColorsProvider.provideDriveColors()
        HorizontalDivider(dividerModifier, 1.dp, dividerColors.divider)

        // Row of tab items
        val rowModifier = companion.fillMaxSize(1.0f)
        // Each child has weight 1, so the slots split the width evenly. With three visible tabs,
        // each slot gets one third.
        Row(rowModifier, Arrangement.SpaceAround, Alignment.CenterVertically) {
            // The tab list depends only on the two flags. An empty list leaves just the background
            // and divider.
            val visibleTabs = NavigationTab.Companion.visibleTabs(driveEnabled, otherEnabled)
            for (tab in visibleTabs) {
                // If selectedTab is not among the visible tabs, no slot is drawn as selected.
                val isSelected = tab == selectedTab
                val weightModifier = Modifier.weight(1.0f).fillMaxHeight(1.0f)
                // 40 dp serves both as the size given to rippleClickable and as the diameter of
                // the selected circle.
                val itemSize = 40.dp
                // A new click action is stored only when onItemClick or tab changes;
                // otherwise the stored action is reused.
                val onClick = remember(onItemClick, tab) { { onItemClick(tab) } }
                val clickModifier = weightModifier.rippleClickable(itemSize, false, onClick)
                val center = Alignment.Center
                Box(clickModifier, center) {
                    if (isSelected) {
                        // Selected tab: icon on a filled circle
                        val circleModifier = companion.size(itemSize).clip(CircleShape)
                        val circleColors = DriveColorsProvider.provideDriveColors()
                        val circleBackground = circleModifier.background(
                            circleColors.navigationItemSelectedBackground,
                            rectangle,
                        )
                        Box(circleBackground, center) {
                            val painter = painterResource(tab.iconResId)
                            val description = stringResource(tab.labelResId)
                            val iconModifier = companion.size(24.dp)
                            val iconColors = DriveColorsProvider.provideDriveColors()
                            val iconTint = iconColors.navigationItemSelectedContent
                            // The label string is used as the content description, so the selected
                            // tab shows no text but is still named for accessibility.
                            Image(painter, description, iconModifier, colorFilter = ColorFilter.tint(iconTint))
                        }
                    } else {
                        // Other tabs: icon and label with an optional badge
                        BadgedBox(badge = { NavBadgeContent(tab, showBadge) }) {
                            NavIconContent(tab)
                        }
                    }
                }
            }
        }
    }
}
