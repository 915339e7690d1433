/*
 * Draws a card summarising one published rider route from a RouteCardUiState: a title row, start
 * and goal place names, optional description and displacement text, and a footer with the
 * favourites count, update time and author. The optional parts appear only when their values are
 * present. The card has two optional actions. The thumbnail button appears only when thumbnailUrl
 * is non-empty, and the QR icon only when onShareClick is non-null. The card holds no state of its
 * own and calls the callbacks only on taps. A private pill-shaped button and a preview complete
 * the file.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import app.drive.theme.DriveTheme

/**
 * ライダーズ投稿カード
 * @param uiState UI状態
 * @param modifier modifier
 */
@Composable
fun PublishedRidersRouteCard(
    uiState: RouteCardUiState,
    onThumbnailClick: () -> Unit,
    onShareClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The card's own padding is applied before the caller's modifier, so the 12dp outer gap on
    // start, top and end always stays (with no bottom gap, so stacked cards touch at the bottom),
    // and the caller's modifiers act on the area inside it.
    Card(
        modifier = Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
            .then(other = modifier),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF353D4F)
        ),
    ) {
        // Inner 16dp padding surrounds all rows; each following row adds its own top padding (8dp,
        // or 6dp for the footer) rather than using spacers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // The title takes weight 1f, so it fills whatever width the buttons leave and is cut
            // with an ellipsis on one line, keeping the buttons at the row's end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // タイトル
                Text(
                    modifier = Modifier.weight(1f),
                    text = uiState.title,
                    color = Color(0xFFE4E7ED),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // ルート画像
                uiState.thumbnailUrl?.takeIf { it.isNotEmpty() }?.let {
                    // The URL itself is not passed on; the button only reports the tap through
                    // onThumbnailClick, so the caller must know which route to open.
                    RidersRouteImageButton(
                        onClick = onThumbnailClick,
                    )
                }
                // This 8dp spacer is added unconditionally, so the gap after the title remains
                // even when neither the thumbnail button nor the QR icon is shown.
                Spacer(modifier = Modifier.size(8.dp))

                // QRアイコン
                onShareClick?.let {
                    // The 4dp padding comes before clickable, so of the 32dp box only the inner
                    // 24dp square reacts to taps.
                    Image(
                        painter = painterResource(id = R.drawable.ic_qr_code_white_24dp),
                        modifier = Modifier
                            .size(32.dp)
                            .padding(4.dp)
                            .clickable { onShareClick() },
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // 出発地
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start and goal rows share the same layout: an 18dp marker icon, then a one-line
                // name that ellipsizes when too long.
                Image(
                    painter = painterResource(id = R.drawable.vector_route_start_medium),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.Crop,
                )
                // orgName is non-optional here and is shown even when empty.
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = uiState.orgName,
                    color = Color(0xFFE4E7ED),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // 目的地
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.vector_route_goal_medium),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = uiState.destName,
                    color = Color(0xFFE4E7ED),
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // 説明文
            if (!uiState.description.isNullOrEmpty()) {
                // isNullOrEmpty both hides null and empty descriptions and lets description be
                // used as a non-null String in the branch; long text is cut at two lines.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = uiState.description,
                    color = Color(0xFFE4E7ED),
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Unlike the description, only null is skipped here; an empty string still produces an
            // empty line with 8dp top padding.
            uiState.displacementText?.let {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = it,
                    color = Color(0xFFE4E7ED),
                    fontSize = 14.sp,
                )
            }

            // お気に入り数・更新日時・投稿者
            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No size modifier is given, so the favourite icon is drawn at the drawable's own
                // intrinsic size.
                Image(
                    painter = painterResource(id = R.drawable.ic_riders_route_favorite_outline),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Color(0x80E4E7ED)),
                )
                Spacer(modifier = Modifier.width(2.dp))
                // A missing count is shown as zero, e.g. null gives "0" and 12 gives "12".
                Text(
                    text = (uiState.favoritesCount ?: 0).toString(),
                    color = Color(0x80E4E7ED),
                    fontSize = 12.sp,
                )
                // updatedAt is passed unchanged as the format argument of the string resource, so
                // its formatting must already be done before it reaches the card.
                uiState.updatedAt?.let {
                    Text(
                        modifier = Modifier.padding(start = 12.dp),
                        text = stringResource(R.string.published_riders_route_card_update_time, it),
                        color = Color(0x80E4E7ED),
                        fontSize = 12.sp,
                    )
                }
                // The author name is the last item and the only footer text limited to one line
                // with an ellipsis, so a long name is what gets cut.
                uiState.authorName?.let {
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = it,
                        color = Color(0x80E4E7ED),
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PublishedRidersRouteCardPreview() {
    // Wrapped in the app theme so the preview resolves resources the same way as on a device.
    DriveTheme {
        // onShareClick is supplied so the preview shows the QR icon. The optional texts are left
        // out.
        PublishedRidersRouteCard(
            uiState = RouteCardUiState(
                publicRouteId = "123",
                title = "富士駐車場〜愛和橋",
                orgName = "富士駐車場",
                destName = "愛和橋",
                description = null,
                displacementText = null,
                updatedAt = null,
                authorName = null,
                favoritesCount = null,
                thumbnailUrl = "https://routes.example/static/img/routes/sample.png",
            ),
            onThumbnailClick = {},
            onShareClick = {},
        )
    }
}

/**
 * A 48x28dp outlined pill; the 14dp corner radius is half the 28dp height, so both ends are fully
 * rounded.
 */
@Composable
private fun RidersRouteImageButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(28.dp)
            .width(48.dp)
            .border(
                width = 1.dp,
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(14.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Only the width is fixed at 20dp and the icon is centred inside the pill; the whole box,
        // not just the icon, handles the click.
        Image(
            painter = painterResource(id = R.drawable.ic_photo_vector),
            contentDescription = null,
            modifier = Modifier.width(20.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
