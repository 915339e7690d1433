/*
 * Three shared lambdas render RouteSearchTopSavedRouteBadge with the same fixed name and a no-op
 * click. They differ only in state: unselected, selected, and unselected with isSmall true. The
 * first two leave isSmall at the badge's default.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRouteSearchTopSavedRouteBadgeKt {
    val `lambda-1`: @Composable () -> Unit = {
        RouteSearchTopSavedRouteBadge(
            name = "見本県例示市1丁目1 ⇔ 見本県架空町2丁目2",
            isSelected = false,
            onClicked = ::emptyAction,
        )
    }

    private fun emptyAction(){}

    val `lambda-2`: @Composable () -> Unit = {
        RouteSearchTopSavedRouteBadge(
            name = "見本県例示市1丁目1 ⇔ 見本県架空町2丁目2",
            isSelected = true,
            onClicked = ::emptyAction,
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        RouteSearchTopSavedRouteBadge(
            name = "見本県例示市1丁目1 ⇔ 見本県架空町2丁目2",
            isSelected = false,
            onClicked = ::emptyAction,
            isSmall = true,
        )
    }
}
