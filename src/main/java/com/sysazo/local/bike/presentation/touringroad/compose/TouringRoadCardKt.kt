/*
 * Shows one touring road as a full-width clickable row: a 72dp rounded, cropped thumbnail loaded
 * by Coil from an optional URL, a gap, and a column with the road name and an optional line of
 * type text, all styled from the app theme. A preview renders it with sample text and no image.
 */
package com.sysazo.local.bike.presentation.touringroad.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import app.drive.theme.DriveTheme as AppTheme

@Composable
fun TouringRoadCard(
    name: String,
    typesText: String,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: background and clickable come before padding, so the card colour and
    // the click target cover the padded area too, not only the content.
    Row(
        modifier = modifier
            .background(AppTheme.colors.cardBackground)
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(AppTheme.spacings.padding.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder image is shown while loading, on error and without a URL
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(R.drawable.no_photo),
            error = painterResource(R.drawable.no_photo),
            fallback = painterResource(R.drawable.no_photo),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(AppTheme.spacings.gap.medium))
        Column {
            // The name may wrap to two lines and is then cut with an ellipsis; the row centres the
            // image vertically against this column, so a one-line name sits level with the image's
            // middle.
            Text(
                text = name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.cardTitle.copy(color = AppTheme.colors.cardTitleText),
            )
            // A blank or whitespace-only typesText drops the subtitle entirely, including its top
            // gap, rather than leaving an empty line.
            if (typesText.isNotBlank()) {
                Text(
                    text = typesText,
                    modifier = Modifier.padding(top = AppTheme.spacings.gap.xSmall),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.cardSubtitle.copy(color = AppTheme.colors.cardSubtitleText),
                )
            }
        }
    }
}

@Preview
@Composable
private fun TouringRoadCardPreview() {
    AppTheme {
        // imageUrl is null here, so the preview shows the fallback image.
        TouringRoadCard(
            name = "奥多摩周遊道路",
            typesText = "ワインディング/絶景",
            imageUrl = null,
            onClick = {},
        )
    }
}
