/*
 * Builds the navigation control panel of the map menu in Compose: a full-width button that ends
 * navigation sits above a two-by-two grid of smaller buttons. The public composable takes two
 * state flags and five click callbacks from its caller and hands each callback to one button. The
 * private NaviSubButton draws each grid cell the same way from an icon, a label, colors and an
 * enabled flag. Two previews show the running state with a via point and the paused state without
 * one.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R

/**
 * Holds no state of its own. isPaused picks the icon, label and colors of the pause/resume cell,
 * and hasVia dims and gates the via-delete cell. Actions leave only through the callbacks, so the
 * caller must recompose with new flags after it handles them.
 */
@Composable
fun MapMenuNaviControlSection(
    isPaused: Boolean,
    hasVia: Boolean,
    onClickRouteDelete: () -> Unit,
    onClickDeleteVia: () -> Unit,
    onClickWholeRoute: () -> Unit,
    onClickPauseOrResume: () -> Unit,
    onClickRouteResearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer padding and the gaps between rows and cells all resolve to 16.dp, because the
    // spacing and padding values are aliases of the corner radius. Changing
    // NaviSubButtonCornerRadius moves all of them.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = NaviSubButtonHorizontalPadding, vertical = NaviSubButtonSpacing),
        verticalArrangement = Arrangement.Top
    ) {
        // The end-navigation button is drawn inline rather than through NaviSubButton, so it has
        // no icon and no disabled look, and it uses its own emphasis colors.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(NaviButtonHeight)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.map_menu_emphasis_color))
                .clickable { onClickRouteDelete() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.map_menu_title_navi_end),
                color = colorResource(R.color.map_menu_emphasis_text),
                fontSize = dimensionResource(R.dimen.text_size_medium).value.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(NaviSubButtonSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // NaviSubButton stays clickable even when disabled. The hasVia check inside this
            // lambda is therefore what stops a tap from calling onClickDeleteVia when there is no
            // via point; enabled = hasVia only lowers the alpha to 0.4.
            NaviSubButton(
                icon = R.drawable.map_menu_route_spot_delete,
                title = R.string.map_menu_title_via_remove_short,
                enabled = hasVia,
                onClick = { if (hasVia) onClickDeleteVia() },
                modifier = Modifier.weight(1f)
            )
            // Both buttons carry weight(1f), so each takes half of the width left over after the
            // 16.dp spacer.
            Spacer(modifier = Modifier.width(NaviSubButtonSpacing))
            NaviSubButton(
                icon = R.drawable.map_menu_navigation_whole_route,
                title = R.string.map_menu_title_route_whole_short,
                enabled = true,
                onClick = onClickWholeRoute,
                modifier = Modifier.weight(1f)
            )
        }
        Spacer(modifier = Modifier.height(NaviSubButtonSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // When paused, the cell switches to a light grey background with dark text, the
            // reverse of the default dark background with light grey text, so the resume action
            // stands out.
            NaviSubButton(
                icon = if (isPaused) R.drawable.map_menu_navigation_resume else R.drawable.map_menu_navigation_pause,
                title = if (isPaused) R.string.map_menu_title_navi_resume_short else R.string.map_menu_title_navi_stop_short,
                textColor = if (isPaused) Color(0xFF303133) else NaviSubButtonTextColor,
                backgroundColor = if (isPaused) Color(0xFFC0C4CC) else NaviSubButtonBackgroundColor,
                enabled = true,
                onClick = onClickPauseOrResume,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(NaviSubButtonSpacing))
            NaviSubButton(
                icon = R.drawable.map_menu_navigation_reroute,
                title = R.string.map_menu_title_route_research_short,
                enabled = true,
                onClick = onClickRouteResearch,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Used by both the end button and every sub-button, so all rows share the same height.
 */
private val NaviButtonHeight = 48.dp
private val NaviSubButtonCornerRadius = 16.dp
private val NaviSubButtonSpacing = NaviSubButtonCornerRadius
private val NaviSubButtonHorizontalPadding = NaviSubButtonSpacing
private val NaviSubButtonBackgroundColor = Color(0xFF444C62)
private val NaviSubButtonTextColor = Color(0xFFC0C4CC)
private val NaviSubIconSize = 32.dp

@Composable
private fun NaviSubButton(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    textColor: Color = NaviSubButtonTextColor,
    backgroundColor: Color = NaviSubButtonBackgroundColor,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Order matters here. clip comes before background, so the fill follows the rounded corners.
    // alpha comes after background, so dimming fades only the icon and text while the fill keeps
    // its full color.
    Row(
        modifier = modifier
            .height(NaviButtonHeight)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .alpha(if (enabled) 1.0f else 0.4f)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon is decorative; the Text beside it carries the label.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(NaviSubIconSize)
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.contents_margin_8dp)))
        // The dp number from the dimension resource is reused as sp, so for example 14.dp becomes
        // 14.sp and the user's font scale still applies.
        Text(
            text = stringResource(title),
            color = textColor,
            fontSize = dimensionResource(R.dimen.text_size_small).value.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Running navigation with a via point: the pause icon shows and all four cells are at full
 * opacity.
 */
@Preview(showBackground = true)
@Composable
private fun MapMenuNaviControlSectionPreview() {
    MapMenuNaviControlSection(
        isPaused = false,
        hasVia = true,
        onClickRouteDelete = {},
        onClickDeleteVia = {},
        onClickWholeRoute = {},
        onClickPauseOrResume = {},
        onClickRouteResearch = {}
    )
}

/**
 * Paused with no via point: the resume cell uses its light colors and the via-delete cell is
 * dimmed to 0.4.
 */
@Preview(showBackground = true)
@Composable
private fun MapMenuNaviControlSectionPausePreview() {
    MapMenuNaviControlSection(
        isPaused = true,
        hasVia = false,
        onClickRouteDelete = {},
        onClickDeleteVia = {},
        onClickWholeRoute = {},
        onClickPauseOrResume = {},
        onClickRouteResearch = {}
    )
}
