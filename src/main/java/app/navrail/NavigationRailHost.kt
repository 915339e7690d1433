/*
 * Draws a 64dp-wide, full-height vertical rail of navigation tabs inside the drive theme, with
 * dark or light chosen by useDarkMode. The tabs come from NavigationTab.visibleTabs for the
 * expanded and showLabels flags, and tapping any tab slot reports that tab through onNavItemClick.
 * The rail keeps no state of its own: the highlight depends only on selectedTab, so the caller
 * must pass the new selection back in for the highlight to move.
 */
package app.navrail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navrail.DriveColorsProvider.provideDriveColors
import androidx.compose.foundation.layout.systemBarsPadding
import ripple.rippleClickable
import app.drive.theme.ApplyDriveTheme

/**
 * ナビゲーション・レール・ホスト
 * Jetpack Compose を使用してナビゲーション・レールをレンダリングします。
 */
@Composable
fun NavigationRailHost(
    modifier: Modifier,
    useDarkMode: Boolean,
    selectedTab: NavigationTab,
    showIndicator: Boolean,
    expanded: Boolean,
    showLabels: Boolean,
    onNavItemClick: (NavigationTab) -> Unit,
) {
    // テーマの適用
    ApplyDriveTheme(useDark = useDarkMode) {
        // These colors are shared by the rail background, the divider and the selected tab's
        // circle and tint.
        val driveColors = provideDriveColors()

        // Box stacks its children, so the centered divider is drawn first and the column of tabs
        // paints over it.
        Box(
            modifier = modifier
                .fillMaxHeight()
                .width(64.dp)
                .background(driveColors.background, RectangleShape)
        ) {
            // 区切り線
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.CenterStart),
                thickness = 1.dp,
                color = driveColors.divider,
            )
            // ナビゲーション・アイテムの配置
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tabs are placed top to bottom in the order visibleTabs returns them; an empty
                // list leaves only the background and divider.
                NavigationTab.visibleTabs(expanded, showLabels).forEach { tab ->
                    val isSelected = tab == selectedTab

                    // weight(1f) gives every tab an equal share of the height left after system
                    // bar padding, so four tabs in 800dp get 200dp each; the whole slot is the
                    // click target.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(1f)
                            .rippleClickable(40.dp, false) { onNavItemClick(tab) },
                        contentAlignment = Alignment.Center
                    ) {
                        // If selectedTab is not among the visible tabs, every tab renders
                        // unselected.
                        if (isSelected) {
                            // 選択中：丸い背景とアクティブカラーのアイコン
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .background(driveColors.selectedBackground, RectangleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // Clipping before the fill turns the rectangular background into a
                                // 40dp circle behind this 24dp icon.
                                Image(
                                    painter = painterResource(tab.icon),
                                    contentDescription = stringResource(tab.label),
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(driveColors.primary),
                                )
                            }
                        } else {
                            // 未選択：バッジ付きのアイコン
                            BadgedBox(
                                badge = {
                                    NavBadgeLabelContent(
                                        tab = tab,
                                        showIndicator = showIndicator,
                                    )
                                },
                            ) {
                                // Only unselected tabs get a badge, so showIndicator has no effect
                                // on the selected tab.
                                NavIconLabelContent(
                                    tab = tab,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
