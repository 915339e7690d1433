/*
 * Renders the detail view for one touring road item as a single column: a title row with a
 * tappable go-here button, then optional type text, distance, comment and a stack of images. Each
 * optional section appears only when its text is non-blank or the image list is non-empty.
 * Interaction leaves through two callbacks: a button tap calls onGoHereClick, and an image tap
 * passes that image to onImageClick. The button takes its icon and label from the given button
 * type, falling back to a directions icon and a go-here label when the type is null.
 */
package com.sysazo.local.bike.presentation.touringroad.detail.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveSpacingsProvider.getDriveSpacings
import app.bike.ui.SpacerComposables.spacerHeight
import app.bike.ui.SpacerComposables.spacerWidth
import theme.DriveThemeWithStyle
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.drive.theme.getTypographies
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.data.touringroad.TouringRoadImage
import com.sysazo.local.bike.data.touringroad.TouringRoadItem

/**
 * ツーリングロード詳細画面 (Compose版)。
 *
 * @param item ツーリングロードアイテム
 * @param type ボタン種別（未指定時は既定のアイコンと文言）
 * @param onGoHereClick ボタンクリック時のコールバック
 * @param onImageClick 画像クリック時のコールバック
 */
@Composable
fun TouringRoadDetailContent(
    item: TouringRoadItem,
    type: PeltaRiaButtonType? = null,
    onGoHereClick: () -> Unit = {},
    onImageClick: (TouringRoadImage) -> Unit = {},
) {
    // Padding is set on the start, end and bottom only, so the title row starts at the column's
    // top edge; the background comes before the padding, so it also fills the padded margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColors().background)
            .padding(
                start = getSpacings().screen.padding,
                end = getSpacings().screen.padding,
                bottom = getSpacings().screen.padding,
            ),
    ) {
        // タイトル + ボタン
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the width left after the button is measured, so a
            // long name wraps to two lines and then ellipsizes instead of pushing the button off
            // screen.
            Text(
                text = item.name,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = getTypographies().title.copy(color = getColors().onSurface),
            )
            spacerWidth(getSpacings().content.item)
            GoHereButton(type = type, onGoHereClick = onGoHereClick)
        }

        // 種別テキスト
        if (item.typesText.isNotBlank()) {
            // Empty or whitespace-only text skips this Text and its top padding, so no empty gap
            // is left.
            Text(
                modifier = Modifier.padding(top = getSpacings().content.item),
                text = item.typesText,
                style = getTypographies().body.copy(color = getColors().onSurfaceVariant),
            )
        }

        // 距離
        item.distance?.let { distance ->
            if (distance.isNotBlank()) {
                // Distance is nullable, so both null and blank values skip the line.
                Text(
                    modifier = Modifier.padding(top = getSpacings().content.item),
                    text = distance,
                    style = getTypographies().body.copy(color = getColors().onSurfaceVariant),
                )
            }
        }

        // 説明
        item.comment?.let { comment ->
            if (comment.isNotBlank()) {
                // The section spacer is inside the non-blank check, so the gap goes away along
                // with the comment.
                spacerHeight(getSpacings().content.section)
                Text(
                    text = comment,
                    style = getTypographies().caption.copy(color = getColors().onSurface),
                )
            }
        }

        if (item.images.isNotEmpty()) {
            // One section spacer separates the images from the text above, and each image then
            // adds its own vertical padding.
            spacerHeight(getSpacings().content.section)
            item.images.forEach { image ->
                AsyncImage(
                    modifier = Modifier.fillMaxWidth().height(200.dp).padding(vertical = getDriveSpacings().content.item).clickable {
                        // The lambda captures this loop's image, so the callback knows which image
                        // was tapped.
                        onImageClick(image)
                    },
                    model = image.url,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.no_photo),
                    error = painterResource(R.drawable.no_photo),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

@Composable
private fun GoHereButton(
    type: PeltaRiaButtonType?,
    onGoHereClick: () -> Unit,
) {
    // Clip runs before background and clickable, so the fill and the tap ripple both follow the
    // 16dp rounded corners.
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .clip(shape)
            .background(getColors().surface)
            .clickable(onClick = onGoHereClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(type?.peltaRiaResId ?: R.drawable.vector_directions),
            contentDescription = null,
            colorFilter = ColorFilter.tint(getColors().primary),
        )
        Text(
            modifier = Modifier.padding(top = getSpacings().content.label),
            text = stringResource(type?.spotDetailResId ?: R.string.touring_road_go_here),
            style = getTypographies().button.copy(color = getColors().primary),
        )
    }
}

@SuppressLint("UnusedPrivateMember")
@Preview
@Composable
private fun TouringRoadDetailContentPreview() {
    // Only id, name, comment and distance are set, and the other fields take their constructor
    // defaults.
    val item = TouringRoadItem(
        id = "1",
        name = "奥多摩周遊道路",
        comment = "紅葉シーズンがおすすめのワインディングロードです。",
        distance = "約20km",
    )
    // The preview uses default callbacks and a null type, so the button shows its fallback icon
    // and label.
    DriveThemeWithStyle {
        TouringRoadDetailContent(item = item)
    }
}
