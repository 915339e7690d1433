package com.sysazo.local.bike.presentation.ridersroute.list.compose

import androidx.compose.runtime.Composable

/**
 * Wraps RouteThumbnailDialog in a composable lambda that shows a fixed sample image URL with a
 * dismiss callback that does nothing.
 */
object ComposableSingletonsRouteThumbnailDialogKt {

    internal var lambda1: @Composable () -> Unit = {
        RouteThumbnailDialog(
            imageUrl = "https://example.com/sample.jpg",
            onDismiss = {},
        )
    }
}
