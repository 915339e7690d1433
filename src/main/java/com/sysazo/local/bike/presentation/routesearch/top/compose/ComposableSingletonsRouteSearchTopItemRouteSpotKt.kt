/*
 * Holds two shared composable lambdas for the route spot item. The first is a cancel icon tinted
 * with the theme text color and labelled with the delete string. The second renders
 * RouteSearchTopItemRouteSpot with fixed data: a long text, an empty subText, a start-flag badge
 * and isDeletable true. It passes no-op callbacks, so the item shows its deletable state without a
 * view model.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.sysazo.local.bike.R
import app.navrail.DriveColorsProvider
import app.bike.badge.BadgeContent

internal object ComposableSingletonsRouteSearchTopItemRouteSpotKt {
    /**
     * The icon has the delete string as its contentDescription because it has no visible label.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.vector_cancel),
            contentDescription = stringResource(R.string.delete),
            modifier = Modifier,
            tint = DriveColorsProvider.provideDriveColors().textColor,
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        RouteSearchTopItemRouteSpot(
            modifier = Modifier,
            startFlagBadgeContent = BadgeContent.Resource(R.drawable.vector_route_start_small),
            text = "\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d\u5730\u70b9\u540d",
            subText = "",
            onClicked = ::emptySpotAction,
            deleteContent = ::emptyFallbackAction,
            isDeletable = true,
        )
    }

    /**
     * The no-op handlers make taps and deletes do nothing.
     */
    private fun emptySpotAction(){}

    private fun emptyFallbackAction(){}
}
