/*
 * Previews PublishedRidersRouteCard with a RouteCardUiState whose fields are all filled, including
 * a thumbnail URL, a displacement range and a favorites count. A caption Text and an 8 dp Spacer
 * sit above the card inside a column padded by 16 dp. Unlike the other cards in this package, this
 * card takes its data as one state object rather than as separate arguments.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

@Composable
private fun PublishedRidersRouteCardPreview() {
    // The column padding keeps the caption and card away from the preview's edges.
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        // The caption labels the variant being shown. It uses the same theme typography and text
        // color as the MyRouteCard preview caption.
        Text(
            text = "サムネイルあり・全フィールド",
            style = DriveTheme.typographies.listMainLargeTypography,
            color = DriveTheme.colors.textColor,
        )
        Spacer(Modifier.height(8.dp))
        // example.com is a domain reserved for examples, so no real image sits behind this URL.
        // Only the thumbnail callback is passed, as a remembered no-op.
        PublishedRidersRouteCard(
            uiState =
                RouteCardUiState(
                    title = "奥多摩ツーリングルート 2024年版",
                    thumbnailUrl = "https://example.com/thumb.jpg",
                    orgName = "東京都千代田区",
                    destName = "東京都西多摩郡奥多摩町",
                    description = "奥多摩湖を経由する定番ルート。紅葉シーズンがおすすめです。",
                    displacementText = "251cc ~ 400cc",
                    updatedAt = "2024/11/01",
                    authorName = "田中太郎",
                    favoritesCount = 128,
                ),
            onThumbnailClick = remember { {} },
        )
    }
}
