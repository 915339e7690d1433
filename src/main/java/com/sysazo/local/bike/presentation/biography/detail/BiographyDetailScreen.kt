/*
 * Shows one biography timeline entry as a read-only detail screen. A top bar carries back and edit
 * actions, and below it a scrolling column lists the title with a type icon, the date, an optional
 * distance, the fee, an optional linked bike, the memo and an optional photo. The screen keeps no
 * state of its own: everything comes from the item, the caller-supplied bike image and nickname,
 * and the two callbacks. Sections are separated by FieldDivider, bike rows come from
 * RegisteredBikeRow, and raw date strings pass through toDisplayDate before display.
 */
package com.sysazo.local.bike.presentation.biography.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.drive.theme.DriveTheme as AppTheme
import app.compose3.TopBar

/**
 * The dataType "1" picks the maintainance icon and is the only value that also shows the distance
 * section. "2" and "3" get their own icons, and any other value falls back to ic_timeline_other.
 */
@Composable
fun BiographyDetailScreen(
    item: BiographyTimelineItem,
    bikeImageUrl: String,
    bikeNickname: String,
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // データ種別ごとのアイコン
    val typeIcon = when (item.dataType) {
        "1" -> R.drawable.ic_timeline_maintainance
        "2" -> R.drawable.ic_timeline_customize
        "3" -> R.drawable.ic_timeline_log
        else -> R.drawable.ic_timeline_other
    }
    val isMaintenance = item.dataType == "1"

    // innerPadding is applied before verticalScroll so scrolled content stays clear of the top
    // bar. DetailScreenPadding is applied after it, so that padding scrolls along with the
    // content.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = colorResource(R.color.background_color_secondary),
        topBar = {
            TopBar(
                titleRes = R.string.label_biography,
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        painter = painterResource(R.drawable.toolbar_ic_edit),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(onClick = onEditClick),
                    )
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(DetailScreenPadding),
            verticalArrangement = Arrangement.spacedBy(DetailSectionSpacing),
        ) {
            // The title has weight 1f, so a long title wraps within the remaining width and the
            // 24dp icon keeps its place at the end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // A null, empty or whitespace-only title all fall back to the unknown-title
                // string.
                Text(
                    text = item.titleName.orEmpty().ifBlank { stringResource(R.string.biography_timeline_unknown_title) },
                    style = TextStyle(
                        color = colorResource(R.color.text_color_primary),
                        fontSize = DetailTitleSize,
                    ),
                    modifier = Modifier.weight(1f),
                )

                // タイトル横に種別アイコンを表示する。
                Image(
                    painter = painterResource(typeIcon),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }

            // toDisplayDate returns null for a missing or blank date, and orEmpty turns that into
            // an empty Text rather than dropping the line.
            Text(
                text = item.biographyDate.toDisplayDate().orEmpty(),
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary_2),
                    fontSize = DetailValueSize,
                ),
            )

            FieldDivider()

            // The divider sits inside this block, so non-maintenance entries skip the distance
            // label, value and divider together.
            if (isMaintenance) {
                Text(
                    text = stringResource(R.string.distance),
                    style = TextStyle(
                        color = colorResource(R.color.text_color_primary),
                        fontSize = DetailTitleSize,
                    ),
                )
                // A null or blank distance shows the biography_mileage_blank placeholder instead
                // of an empty value.
                Text(
                    text = item.distanceTraveled.orEmpty().ifBlank { stringResource(R.string.biography_mileage_blank) },
                    style = TextStyle(
                        color = colorResource(R.color.text_color_primary_2),
                        fontSize = DetailValueSize,
                    ),
                )
                FieldDivider()
            }

            Text(
                text = stringResource(R.string.fee),
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary),
                    fontSize = DetailTitleSize,
                ),
            )
            // The fee follows the same rule: a null or blank value shows the biography_cost_blank
            // placeholder.
            Text(
                text = item.fee.orEmpty().ifBlank { stringResource(R.string.biography_cost_blank) },
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary_2),
                    fontSize = DetailValueSize,
                ),
            )

            FieldDivider()

            // バイクIDがあるときは登録車両を表示する。
            val linkedBikeId = item.bikeId?.takeIf { it.isNotBlank() }
            // A non-blank bikeId shows the caller's bikeNickname, not a value from the item.
            // Without one, the item's own nickname is used if present. If neither exists, the
            // whole linked-bike section and its divider are omitted.
            if (linkedBikeId != null) {
                Text(
                    text = stringResource(R.string.biography_timeline_link_bike),
                    style = TextStyle(
                        color = colorResource(R.color.text_color_primary),
                        fontSize = DetailTitleSize,
                    ),
                )

                RegisteredBikeRow(
                    bikeImageUrl = bikeImageUrl,
                    bikeNickname = bikeNickname,
                )

                FieldDivider()
            } else {
                // バイクIDが無いときはニックネームがあればそれを表示する。
                item.nickname?.takeIf { it.isNotBlank() }?.let { nickname ->
                    Text(
                        text = stringResource(R.string.biography_timeline_link_bike),
                        style = TextStyle(
                            color = colorResource(R.color.text_color_primary),
                            fontSize = DetailTitleSize,
                        ),
                    )

                    // Here the name comes from the item, but the image is still the caller's
                    // bikeImageUrl.
                    RegisteredBikeRow(
                        bikeImageUrl = bikeImageUrl,
                        bikeNickname = nickname,
                    )

                    FieldDivider()
                }
            }

            Text(
                text = stringResource(R.string.memo),
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary),
                    fontSize = DetailTitleSize,
                ),
            )
            // Unlike the image below, the memo section is always shown, with an empty Text when
            // textMemo is null.
            Text(
                text = item.textMemo.orEmpty(),
                style = TextStyle(
                    color = colorResource(R.color.text_color_primary_2),
                    fontSize = DetailValueSize,
                ),
            )

            FieldDivider()

            // 画像パスがあるときだけ画像を表示する。
            item.imagePath?.takeIf { it.isNotBlank() }?.let { imagePath ->
                AsyncImage(
                    model = imagePath,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DetailImageHeight),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )

                // This divider exists only when an image was drawn. The image is cropped to fill
                // the full width at the fixed DetailImageHeight.
                FieldDivider()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BiographyDetailScreenPreview() {
    AppTheme {
        // The date here is already slash-formatted and not numeric, so toDisplayDate returns it
        // unchanged.
        BiographyDetailScreen(
            item = BiographyTimelineItem(
                dataType = "1",
                titleName = "タイヤ交換",
                biographyDate = "2026/04/27",
                fee = "15000",
                distanceTraveled = "12345",
                textMemo = "フロントタイヤを交換しました。",
            ),
            bikeImageUrl = "",
            bikeNickname = "REBEL500",
            onBackClick = {},
            onEditClick = {},
        )
    }
}

@Composable
private fun FieldDivider() {
    // Padding comes before height and background, so only the inner 1dp band is coloured. The
    // divider occupies 1dp plus 12dp of transparent space above and below, 25dp in all.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DetailScreenPadding)
            .height(1.dp)
            .background(colorResource(R.color.divider_color)),
    )
}

@Composable
private fun RegisteredBikeRow(
    bikeImageUrl: String,
    bikeNickname: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same biker drawable serves as both placeholder and error image, so a slow or failed
        // load looks identical, clipped to a 40dp circle.
        AsyncImage(
            model = bikeImageUrl,
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_biker_80),
            error = painterResource(R.drawable.ic_biker_80),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        // The nickname fills the space after the image, 16dp away from it, on a single line that
        // ends in an ellipsis when too long.
        Text(
            text = bikeNickname,
            style = TextStyle(
                color = colorResource(R.color.text_color_primary),
                fontSize = DetailValueSize,
            ),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Produces display text from a stored date that may be epoch seconds, epoch milliseconds or
 * already formatted text.
 */
private fun String?.toDisplayDate(): String? {
    val raw = this?.trim().orEmpty()
    // Null, empty or whitespace-only input yields null, which the caller shows as empty text.
    if (raw.isBlank()) return null
    // Numbers below the threshold count as seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms,
    // while larger numbers are taken as milliseconds. Non-numeric text such as "2026/04/27" is
    // returned trimmed but otherwise unchanged.
    val epochMillis = raw.toLongOrNull()?.let { epoch ->
        if (epoch < TimestampSecondsThreshold) epoch * MilliSecondsPerSecond else epoch
    } ?: return raw
    // A new formatter is built on each call. No time zone is set on it, so the JVM default zone
    // decides the calendar day.
    return SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(Date(epochMillis))
}

private const val MilliSecondsPerSecond = 1000L
/**
 * This is the cutoff between epoch seconds and epoch milliseconds used by toDisplayDate.
 */
private const val TimestampSecondsThreshold = 100_000_000_000L
/**
 * The same value serves as the screen's inner padding and as the vertical padding around each
 * FieldDivider.
 */
private val DetailScreenPadding = 12.dp
private val DetailSectionSpacing = 4.dp
private val DetailImageHeight = 700.dp
private val DetailTitleSize = 20.sp
private val DetailValueSize = 16.sp
