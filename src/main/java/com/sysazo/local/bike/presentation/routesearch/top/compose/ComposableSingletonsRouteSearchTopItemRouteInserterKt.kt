/*
 * Holds two shared composable lambdas for the route-search top screen's "add via" inserter: one
 * draws the row's content and the other renders RouteSearchTopItemRouteInserter with a click
 * handler that does nothing. Because both are vals of an object, each lambda is created once and
 * reused by every caller. The content lambda reads colors and typography from the providers during
 * composition, so the icon tint and the label color both come from the same textColor.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import app.navrail.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider
import app.bike.ui.SpacerComposables

internal object ComposableSingletonsRouteSearchTopItemRouteInserterKt {
    /**
     * Pads the row by padding_md horizontally and padding_sm vertically, and centers its children
     * vertically so the 24dp icon lines up with the label.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .defaultMinSize()
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_md),
                    vertical = dimensionResource(R.dimen.padding_sm),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription keeps accessibility services from announcing the icon; the
            // label beside it carries the meaning.
            Image(
                painter = painterResource(R.drawable.vector_add),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(DriveColorsProvider.provideDriveColors().textColor),
            )
            // Puts a gap_sm-wide gap between the icon and the label.
            SpacerComposables.spacerWidth(spacing = dimensionResource(R.dimen.gap_sm))
            Text(
                text = stringResource(R.string.route_search_top_add_via),
                style = DriveTypographyProvider.getDriveTypographies().titleStyle.copy(color = DriveColorsProvider.provideDriveColors().textColor),
            )
        }
    }

    /**
     * A no-op handler lets the inserter render without any screen logic, so clicks have no effect.
     */
    private fun emptyAction() {
    }

    val `lambda-2`: @Composable () -> Unit = {
        RouteSearchTopItemRouteInserter(
            modifier = Modifier,
            onClick = ::emptyAction,
        )
    }
}
