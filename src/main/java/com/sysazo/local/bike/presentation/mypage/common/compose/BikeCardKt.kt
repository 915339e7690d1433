/*
 * Draws two bike cards in Compose: a filled card for one GarageEntity and an empty placeholder
 * card. Both use the same overlapping layout, where an 88dp circular image sits at the top centre
 * and a rounded blue card starts 32dp lower. BikeInfoCard reads the entity's fields directly, maps
 * etcStatus to a label and passes purchaseDate through formatPurchaseDate. It keeps no state and
 * hands every click to the caller's lambdas. EmptyBikeCard repeats the structure with fixed dash
 * placeholders and one add action, and shared constants keep the two cards' geometry in step.
 */
package com.sysazo.local.bike.presentation.mypage.common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import app.drive.theme.DriveTheme as DriveThemeWithStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Three of these values set the top geometry together. The card starts BikeImageTopOffset + 10dp
 * (32dp) down, and the first spacer fills CardContentPaddingTop minus that (58dp), so text begins
 * 90dp from the top, 2dp below the 88dp image.
 */
private val BikeCardCornerRadius = 12.dp
private val BikeImageSize = 88.dp
private val BikeImageTopOffset = 22.dp
private val CardContentPaddingTop = 90.dp
private val CardContentPaddingBottom = 24.dp
/**
 * The side inset reuses the bottom value (24dp), so changing the bottom padding also moves the
 * text, stat row and add button inward.
 */
private val CardContentPaddingHorizontal = CardContentPaddingBottom
private val ActionButtonWidth = 116.dp
private val ActionButtonHeight = 36.dp
private val ScrapButtonWidth = 102.dp
/**
 * The scrap button takes the action button's height so both pills sit on one baseline and share
 * the 18dp corner radius.
 */
private val ScrapButtonHeight = ActionButtonHeight
private val StatDividerHeight = 40.dp

private val CardBackgroundColor = Color(0xFF0F4587)
private val ActionButtonBlue = Color(0xFF035AC4)
private val MainBadgeColor = Color(0xFFFDBE14)
/**
 * Half-transparent white is used for the outlined buttons' borders; the secondary texts and the
 * divider build the same colour inline.
 */
private val CardBorderColor = Color.White.copy(alpha = 0.5f)

@Preview
@Composable
private fun BikeCardPreview() {
    // The sample garages give one main and one sub entity, so the preview shows both button labels
    // and the badge toggling. Their yyyyMMdd purchase dates exercise the digit-splitting branch of
    // formatPurchaseDate.
    val mainGarage = GarageEntity(
        garageId = 1,
        nickname = "メインバイク (CBR250RR)",
        modelName = "CBR250RR",
        totalDistance = "12345.6",
        purchaseDate = 20240101L,
        etcStatus = 2,
        isMain = true,
    )
    val subGarage = GarageEntity(
        garageId = 2,
        nickname = "サブのバイク (モンキー125)",
        modelName = "モンキー125",
        totalDistance = "567.8",
        purchaseDate = 20250505L,
        etcStatus = 0,
        isMain = false,
    )

    // The three samples are wrapped in the app theme so preview rendering matches the screen;
    // every callback is a no-op.
    DriveThemeWithStyle {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            Text(text = "メイン設定中", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            BikeInfoCard(
                garage = mainGarage,
                onEditClick = {},
                onSetMainClick = {},
                onUnsetMainClick = {},
                onScrapClick = {},
            )

            Text(text = "サブ設定中", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            BikeInfoCard(
                garage = subGarage,
                onEditClick = {},
                onSetMainClick = {},
                onUnsetMainClick = {},
                onScrapClick = {},
            )

            Text(text = "車種未登録 (Empty)", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            EmptyBikeCard(
                onAddBikeClick = {},
            )
        }
    }
}

/**
 * Renders one garage entry. The card body, the main badge, the edit button and the image are
 * siblings in one Box. The card has nullable model name, distance and image fallbacks, and each
 * click only invokes the matching lambda.
 */
@Composable
fun BikeInfoCard(
    garage: GarageEntity,
    onEditClick: () -> Unit,
    onSetMainClick: () -> Unit,
    onUnsetMainClick: () -> Unit,
    onScrapClick: () -> Unit,
) {
    // Box paints children in declaration order, so the badge, edit button and finally the image
    // are drawn over the card. The TopCenter alignment is what centres the image over it.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Padding comes before clip and background, so the top 32dp strip stays unpainted and the
        // image appears to hang over the card edge; swapping the order would fill that strip blue.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BikeImageTopOffset + 10.dp)
                .clip(RoundedCornerShape(BikeCardCornerRadius))
                .background(CardBackgroundColor),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 90 - 22 - 10 = 58dp, measured from the card's own top, which pushes the nickname
            // just below the overlapping image.
            Spacer(modifier = Modifier.height(CardContentPaddingTop - BikeImageTopOffset - 10.dp))

            // Long nicknames wrap to at most two lines and are then cut with an ellipsis, keeping
            // the card height bounded.
            Text(
                text = garage.nickname,
                modifier = Modifier.padding(horizontal = CardContentPaddingHorizontal),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Only 1 and 2 get their own labels; 0, negative or any other value falls to the else
            // label.
            val etcText = when (garage.etcStatus) {
                1 -> "ETCあり"
                2 -> "ETC2.0あり"
                else -> "ETCなし"
            }
            // A null model name becomes an empty string, so the line then starts directly with the
            // full-width colon.
            Text(
                text = "${garage.modelName.orEmpty()}：$etcText",
                modifier = Modifier.padding(horizontal = CardContentPaddingHorizontal, vertical = 6.dp),
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Both stat columns take weight 1f, so they split the row's width equally after the
            // 1dp divider, keeping the divider centred whatever the text lengths.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CardContentPaddingHorizontal),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "総走行距離",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                    )
                    // The distance string is shown as stored with "km" appended, for example
                    // "12345.6km"; null shows "---km".
                    Text(
                        text = "${garage.totalDistance ?: "---"}km",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // 縦の区切り線
                Box(
                    modifier = Modifier
                        .height(StatDividerHeight)
                        .width(1.dp)
                        .background(Color.White.copy(alpha = 0.5f)),
                )

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "出会い",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                    )
                    // Purchase dates in either stored form (yyyyMMdd digits or epoch milliseconds)
                    // go through the shared formatter, which returns "---" for zero or negative
                    // values.
                    Text(
                        text = formatPurchaseDate(garage.purchaseDate),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // This row does not fill the width; the parent column's CenterHorizontally centres it,
            // and spacedBy puts 16dp between the two buttons.
            Row(
                modifier = Modifier
                    .padding(bottom = CardContentPaddingBottom),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            ) {
                // One button serves both states: isMain picks the callback here and the label
                // below from the same flag, so they cannot disagree.
                val action = if (garage.isMain) onUnsetMainClick else onSetMainClick
                // Zero content padding lets the bold label fit inside the fixed 116dp width, and a
                // radius of half the 36dp height makes the ends fully round.
                Button(
                    onClick = action,
                    modifier = Modifier
                        .width(ActionButtonWidth)
                        .height(ActionButtonHeight),
                    shape = RoundedCornerShape(ActionButtonHeight / 2),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(
                        text = if (garage.isMain) "メインを解除" else "メインに設定",
                        color = ActionButtonBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // Scrapping is only forwarded to the caller through onScrapClick.
                OutlinedButton(
                    onClick = onScrapClick,
                    modifier = Modifier
                        .width(ScrapButtonWidth)
                        .height(ScrapButtonHeight),
                    shape = RoundedCornerShape(ScrapButtonHeight / 2),
                    border = BorderStroke(1.dp, CardBorderColor),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Text(
                        text = "廃車",
                        color = Color.White,
                        fontSize = 14.sp,
                    )
                }
            }
        }

        // The badge exists only for the main bike. Its top padding of 32 + 16 = 48dp places it
        // 16dp inside the card's top edge, matching its 16dp start inset.
        if (garage.isMain) {
            // The first padding positions the badge, the border is drawn around what remains, and
            // the second padding spaces the text inside that border.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = BikeImageTopOffset + 10.dp + 16.dp)
                    .border(1.dp, MainBadgeColor, RoundedCornerShape(3.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text("メイン", color = MainBadgeColor, fontSize = 12.sp)
            }
        }

        // Aligned to the card's top-right corner: 32 + 12 = 44dp from the Box top, so 12dp inside
        // the card's edge on both sides.
        OutlinedButton(
            onClick = onEditClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = BikeImageTopOffset + 10.dp + 12.dp, end = 12.dp),
            shape = RoundedCornerShape(15.dp),
            border = BorderStroke(1.dp, CardBorderColor),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
        ) {
            Text(
                text = "編集",
                color = Color.White,
                fontSize = 12.sp,
            )
        }

        // Coil shows the same drawable resource while loading, on load failure and when imagePath
        // is null. Crop fills the 88dp circle without letterboxing.
        AsyncImage(
            model = garage.imagePath,
            contentDescription = null,
            modifier = Modifier
                .size(BikeImageSize)
                .clip(CircleShape),
            placeholder = painterResource(2131231088),
            error = painterResource(2131231088),
            fallback = painterResource(2131231088),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Placeholder shown when no bike is registered. It keeps BikeInfoCard's geometry and stat row so
 * both cards line up, with dashes instead of data and a single add action.
 */
@Composable
fun EmptyBikeCard(
    onAddBikeClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Same 32dp top padding before clip and background as the filled card, so the image
        // overhangs identically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BikeImageTopOffset + 10.dp)
                .clip(RoundedCornerShape(BikeCardCornerRadius))
                .background(CardBackgroundColor),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(CardContentPaddingTop - BikeImageTopOffset - 10.dp))

            Text(
                text = "---",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Text(
                text = "---：---",
                modifier = Modifier.padding(vertical = 6.dp),
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CardContentPaddingHorizontal),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "総走行距離",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = "---km",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // 縦の区切り線
                Box(
                    modifier = Modifier
                        .height(StatDividerHeight)
                        .width(1.dp)
                        .background(Color.White.copy(alpha = 0.5f)),
                )

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "出会い",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = "----/--/--",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The padding comes before fillMaxWidth, so the button spans the card width minus 24dp
            // on each side.
            OutlinedButton(
                onClick = onAddBikeClick,
                modifier = Modifier
                    .padding(horizontal = CardContentPaddingHorizontal)
                    .fillMaxWidth()
                    .height(ActionButtonHeight),
                shape = RoundedCornerShape(ActionButtonHeight / 2),
                border = BorderStroke(1.dp, CardBorderColor),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text("追加", color = Color.White, fontSize = 14.sp)
            }

            // The bottom gap comes from a spacer here rather than row padding, keeping the same
            // 24dp bottom margin as the filled card.
            Spacer(modifier = Modifier.height(CardContentPaddingBottom))
        }

        // With a null model Coil goes straight to the fallback painter, so this always shows the
        // default drawable.
        AsyncImage(
            model = null,
            contentDescription = null,
            modifier = Modifier
                .size(BikeImageSize)
                .clip(CircleShape),
            fallback = painterResource(2131231088),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Accepts either an eight-digit yyyyMMdd number or epoch milliseconds and returns "yyyy/MM/dd"
 * text, or "---" when the value is not positive.
 */
fun formatPurchaseDate(purchaseDate: Long): String {
    if (purchaseDate <= 0L) return "---"
    
    // 10000年（99991231）を超える場合はエポックミリ秒とみなす
    return if (purchaseDate > 99991231L) {
        // The formatter is built per call with a fixed Asia/Tokyo zone, so the same millisecond
        // value gives the same day regardless of the device's time zone.
        SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        }.format(Date(purchaseDate))
    } else {
        val str = purchaseDate.toString()
        // Values under eight digits, such as 2024, are returned unchanged as "2024". Values longer
        // than eight digits never reach this branch.
        if (str.length < 8) return str
        // str format is "yyyyMMdd"
        val year = str.substring(0, 4)
        val month = str.substring(4, 6)
        // The digits are split by position without range checks, so 12345678 becomes "1234/56/78".
        val day = str.substring(6, 8)
        "$year/$month/$day"
    }
}
