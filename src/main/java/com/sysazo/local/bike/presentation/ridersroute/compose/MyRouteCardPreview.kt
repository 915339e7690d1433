/*
 * Shows a MyRouteCard under a caption in a column padded by 16 dp, as a design-time preview. The
 * caption uses the theme's list typography and text color. The card gets sample route text, a
 * publish timestamp, isMyRouteInfoRequested set to false and no-op handlers for all five of its
 * callbacks.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import components.spacerHeight
import app.drive.theme.DriveTheme

@Preview
@Composable
private fun MyRouteCardPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            text = "保存マイルートカード (非公開・シェアボタンあり)",
            style = DriveTheme.typographies.listMainLargeTypography,
            color = DriveTheme.colors.textColor,
        )
        spacerHeight(8.dp)
        // All five callbacks are remembered no-ops, so recomposition reuses the same lambda
        // instances and none of the card's actions does anything in the preview.
        MyRouteCard(
            title = "奥多摩定番ツーリングルート",
            prefecture = "東京都千代田区",
            city = "奥多摩町",
            note = "紅葉シーズンが非常におすすめの定番コースです。週末は混雑します。",
            publishedAt = "2026/04/10 18:32",
            isMyRouteInfoRequested = false,
            onThumbnailUploadClick = remember { {} },
            onDetailClick = remember { {} },
            onShareClick = remember { {} },
            onDeleteClick = remember { {} },
            onClick = remember { {} },
        )
    }
}
