/*
 * Renders a FavoriteRouteCard with empty text fields, a null note and user name, and only the
 * first-slot A callback, so the card can be seen with no content.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Any argument not passed to FavoriteRouteCard here must have a default in its signature, so this
 * preview shows the card with those defaults.
 */
@Composable
private fun FavoriteRouteCardEmptyPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        FavoriteRouteCard(
            title = "",
            prefecture = "",
            city = "",
            note = null,
            userName = null,
            isFavorite = false,
            onFirstSlotAClick = remember { {} },
        )
    }
}
