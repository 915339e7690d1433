/*
 * Wraps RidersRouteShareDialog in a composable lambda with a null routeId and no-op dismiss and
 * trailing callbacks.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose

import androidx.compose.runtime.Composable

object ComposableSingletonsRidersRouteShareDialogKt {

    internal var lambda1: @Composable () -> Unit = {
        RidersRouteShareDialog(
            routeId = null,
            onDismiss = {},
            {},
        )
    }
}
