/*
 * Renders a FavoriteRouteCard filled with sample text, a like count, a date and a first-slot
 * value, with all three first-slot callbacks set and isFavorite true. Unlike the empty preview, it
 * passes every optional argument, so the card appears fully populated.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun FavoriteRouteCardPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        // Each callback is wrapped in remember, so the same no-op lambda instance is passed on
        // every recomposition rather than a new one each time.
        FavoriteRouteCard(
            title = "九十九里浜ツーリングルート",
            prefecture = "千葉市中央区",
            city = "銚子市",
            note = "海を眺めながら走れる最高に気持ちいいルートです。",
            userName = "田中太郎",
            isFavorite = true,
            likeCount = 42,
            date = "2024/11/02",
            firstSlotKmOrTime = 250,
            firstSlotIsKm = true,
            onFirstSlotAClick = remember { {} },
            onFirstSlotBClick = remember { {} },
            onFirstSlotCClick = remember { {} },
        )
    }
}
