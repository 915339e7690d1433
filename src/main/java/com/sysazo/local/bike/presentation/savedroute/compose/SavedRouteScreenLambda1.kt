package com.sysazo.local.bike.presentation.savedroute.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navrail.DriveColorsProvider

internal class SavedRouteScreenLambda1 {

    /** Both tab states of the tab bar, stacked on the theme background. */
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(DriveColorsProvider.current.background)
        ) {
            // Indexes 0 and 1 render both tab states; the empty lambdas make taps do nothing.
            SavedRouteTabBar(0, {})
            SavedRouteTabBar(1, {})
        }
    }
}
