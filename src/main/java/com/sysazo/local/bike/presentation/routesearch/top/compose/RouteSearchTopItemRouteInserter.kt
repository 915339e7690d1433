/*
 * Draws one tappable row with an icon and the add-spot label, at least 48dp tall. The whole row
 * sends its taps to onClick. A private preview shows the row inside the theme, with a click
 * handler that does nothing.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons.Outlined
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import icon.DriveIcon
import app.drive.theme.DriveTheme
import theme.DriveThemeWithStyle
import app.bike.ui.ClickableContainer

@Composable
fun RouteSearchTopItemRouteInserter(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier goes on the clickable container and not on the inner Row, so the size
    // and placement the caller sets cover the whole tap area.
    ClickableContainer(modifier, onClick = onClick) {
        // The 48dp minimum height keeps the row that tall even when the text is shorter.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 48.dp)
                .padding(horizontal = dimensionResource(R.dimen.padding_sm)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DriveIcon(
                Outlined.MoreVert,
                stringResource(R.string.icon_move),
            )
            Text(
                stringResource(R.string.route_search_top_add_spot),
                style = DriveTheme.typographies.listMainMediumTypography,
            )
        }
    }
}

@Composable
private fun RouteSearchTopItemRouteInserterPreview() {
    DriveThemeWithStyle {
        // The preview passes a bare Modifier and an empty lambda, so tapping it does nothing.
        RouteSearchTopItemRouteInserter(modifier = Modifier, onClick = {})
    }
}
