/*
 * Renders the bike list edit screen. It has a fixed header, a scrollable list and a footer row of
 * back and next buttons that stays on screen. BikeListEditScreen reads only the passed
 * BikeListEditUiState. It draws each BikeListEditItem through BikeListItem and reports a tap with
 * that item's GarageEntity. The add, back and next actions only call the callbacks the caller
 * passes in, so the screen keeps no state of its own. BikeListItem shows the photo, nickname,
 * model with displacement and ETC status, and adds UnconfiguredBadge when emergency calling is not
 * configured.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bike.ui.DriveColorsProvider
import app.compose3.TopBar
import app.drive.theme.ApplyDriveTheme
import app.textinput.ActionButton
import app.textinput.outlinedTextButton
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.garage.EngineDisplacement
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditItem
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditUiState

/**
 * BadgeTextSize is used as both the font size and the line height in UnconfiguredBadge, so each
 * badge line is exactly as tall as its text.
 */
private val BadgeTextSize = 10.sp

/**
 * Fixed ARGB colors. The 0x80 alpha makes DescriptionLabelColor the same shade as SubTextColor at
 * about half opacity.
 */
internal val DescriptionLabelColor = Color(0x80E4E7ED)
internal val PrimaryTextColor = Color(0xFFFFFFFF)
private val SubTextColor = Color(0xFFE4E7ED)
internal val DividerColor = Color(0xFF353D4F)
private val AttentionColor = Color(0xFFFFBF00)

private val BikeImageSize = 48.dp
internal val AddButtonIconSize = 20.dp
/**
 * The badge is exactly as wide as the bike image (48dp), so longer badge text wraps onto more
 * lines instead of widening the badge.
 */
private val UnconfiguredBadgeWidth = BikeImageSize

internal val DescriptionTextSize = 14.sp

/**
 * Every callback defaults to a no-op, so the previews can pass only uiState. onBackClick is wired
 * to both the top bar navigation icon and the footer back button.
 */
@Composable
fun BikeListEditScreen(
    uiState: BikeListEditUiState,
    onItemClick: (GarageEntity) -> Unit = {},
    onAddClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {}
) {
    // Only the background color from the drive colors is used here. The text and divider colors
    // come from the constants above.
    val colors = DriveColorsProvider.getDriveColors()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            TopBar(
                titleRes = R.string.bike_list_title_basicinfo_register,
                onNavigationClick = onBackClick
            )
            // 説明
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp),
                text = stringResource(id = R.string.bike_list_edit_bike_register),
                color = DescriptionLabelColor,
            )
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp),
                text = stringResource(id = R.string.bike_list_edit_bike_register_description),
                fontSize = DescriptionTextSize,
                color = PrimaryTextColor,
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 1.dp,
                color = DividerColor,
            )

            // weight(1f) gives the list only the height left between the header and the footer. A
            // long list then scrolls inside that space instead of pushing the buttons off screen.
            LazyColumn(
                modifier = Modifier.weight(1f),
            ) {
                // Each bike row is followed by its own divider, so a divider also separates the
                // last bike from the add button area.
                items(
                    items = uiState.bikeList
                ) { item ->
                    BikeListItem(
                        item = item,
                        onClick = {
                            onItemClick(item.garage)
                        }
                    )
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = DividerColor,
                    )
                }
                // The add button is the last lazy item, so it scrolls with the bikes. With an
                // empty bikeList it sits 24dp below the header divider.
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A tint of Color.Unspecified draws the icon drawable in its own colors
                        // instead of tinting it with the button's content color.
                        outlinedTextButton(
                            text = stringResource(R.string.bike_list_edit_bike_add),
                            icon = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_appmarket),
                                    modifier = Modifier.size(AddButtonIconSize),
                                    contentDescription = "",
                                    tint = Color.Unspecified,
                                )
                            },
                            onClick = onAddClick
                        )
                    }
                }
            }

            // The footer sits outside the LazyColumn and after it in the Column, which keeps it
            // pinned at the bottom.
            BikeListEditButtons(
                onBackClick = onBackClick,
                onNextClick = onNextClick
            )
        }
    }
}

@Composable
private fun BikeListEditButtons(
    onBackClick: () -> Unit = {},
    onNextClick: () -> Unit = {}
) {
    // Both buttons take weight(1f), so they split the row width equally after the 16dp gap between
    // them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        outlinedTextButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.common_back),
            onClick = onBackClick
        )

        ActionButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.common_next),
            onClick = onNextClick
        )
    }
}

/**
 * One bike row. The whole row calls onClick. Because clickable comes after padding, the tap area
 * excludes the outer 16dp and 8dp margins.
 */
@Composable
internal fun BikeListItem(
    item: BikeListEditItem,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .wrapContentHeight()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads imagePath asynchronously. The same no-register drawable is set as the
        // placeholder and the error image, so the circle shows it both while loading and when
        // loading fails.
        AsyncImage(
            model = item.garage.imagePath,
            modifier = Modifier
                .size(BikeImageSize)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.bike_image_no_register),
            error = painterResource(R.drawable.bike_image_no_register),
            contentDescription = ""
        )
        // 12dp gap between the image and the text column.
        Spacer(modifier = Modifier.size(12.dp))
        // weight(1f) lets the text column take whatever width the image and the optional badge
        // leave over.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier.padding(top = 8.dp, bottom = 6.dp),
                text = item.garage.nickname,
                style = MaterialTheme.typography.titleMedium,
                color = PrimaryTextColor
            )
            // EngineDisplacement.fromEngineSize converts the engineSize string to a displacement
            // value. Its valueHalfStrRes string is resolved first, then inserted with modelName
            // into the model/displacement format string.
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                text = stringResource(
                    R.string.bike_list_edit_model_displacement,
                    item.garage.modelName,
                    stringResource(EngineDisplacement.fromEngineSize(item.garage.engineSize).valueHalfStrRes)
                ),
                style = MaterialTheme.typography.bodySmall,
                color = PrimaryTextColor
            )
            // Values of zero or below, including negatives, fall to the off text. In the preview,
            // etcStatus 1 shows on and etcStatus 0 shows off.
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(
                    if (item.garage.etcStatus > 0
                        // ETC連携状態が0より大きい場合は連携済みとする
                    ) {
                        R.string.bike_list_edit_etc_on
                    } else {
                        R.string.bike_list_edit_etc_off
                    }
                ),
                style = MaterialTheme.typography.bodySmall,
                color = SubTextColor
            )
        }

        // The badge is only added when emergency calling is not configured. It sits outside the
        // weighted column, so the text column narrows to make room for it.
        if (!item.isEmergencyCallConfigured) {
            UnconfiguredBadge()
        }
    }
}

/**
 * The preview shows two bikes chosen to cover both cases: the first has ETC on and no badge, the
 * second has ETC off and shows the badge.
 */
@Composable
@Preview(name = "Default")
private fun PreviewBikeListEditScreen() {
    ApplyDriveTheme {
        BikeListEditScreen(
            uiState = BikeListEditUiState(
                bikeList = listOf(
                    BikeListEditItem(
                        garage = GarageEntity(
                            garageId = 1,
                            imagePath = "",
                            nickname = "バイクAA",
                            modelName = "CBR1000",
                            engineSize = "1000",
                            vin = "",
                            isMain = true,
                            etcStatus = 1,
                        ),
                        isEmergencyCallConfigured = true
                    ),
                    BikeListEditItem(
                        garage = GarageEntity(
                            garageId = 2,
                            imagePath = "",
                            nickname = "バイクBa",
                            modelName = "YZF-R1",
                            engineSize = "998",
                            vin = "",
                            isMain = false,
                            etcStatus = 0,
                        ),
                        isEmergencyCallConfigured = false
                    )
                )
            )
        )
    }
}

/**
 * With an empty bikeList, only the header, the add button and the footer buttons are drawn.
 */
@Composable
@Preview(name = "Available state")
private fun PreviewBikeListEditScreenEmpty() {
    ApplyDriveTheme {
        BikeListEditScreen(
            uiState = BikeListEditUiState(bikeList = emptyList())
        )
    }
}

/**
 * Outlined pill label drawn in AttentionColor to mark a bike whose emergency call setting is not
 * configured.
 */
@Composable
private fun UnconfiguredBadge() {
    // The border comes before the padding, so it is drawn on the outer edge and the padding keeps
    // the text off it.
    Box(
        modifier = Modifier
            .width(UnconfiguredBadgeWidth)
            .border(width = 1.dp, color = AttentionColor, shape = RoundedCornerShape(24.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        // The line height is set equal to the font size, and Trim.Both removes the extra space
        // above the first line and below the last, which keeps the wrapped badge compact and its
        // text vertically centred.
        Text(
            text = stringResource(R.string.bike_list_edit_not_set_with_availability),
            style = MaterialTheme.typography.bodySmall.copy(
                lineHeight = BadgeTextSize,
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both
                )
            ),
            fontSize = BadgeTextSize,
            textAlign = TextAlign.Center,
            color = AttentionColor
        )
    }
}
