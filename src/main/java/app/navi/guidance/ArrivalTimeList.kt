/*
 * Renders a navigation arrival-time panel in Compose: a list of spots, each with a selection radio
 * button, an optional badge, name, distance, a time figure and an optional delete slot, plus a
 * two-option selector that switches between clock-time and elapsed-duration display.
 * GoalViaArrivalTimeType picks which value is shown, where TIME uses a second count and the other
 * case uses a Date. Seconds become hour and minute text through elapsedTimeParts, and dates go
 * through DateFormat.TIME_SPLIT_COLON, with dash placeholders when a value is null. No state is
 * kept here, and taps are passed to lambdas on the UI model or to onToggle.
 */
package app.navi.guidance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bike.badge.BadgeContent
import app.bike.badge.BadgeRenderer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import app.bike.ui.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider
import app.resource2.DrawableIds
import com.sysazo.local.bike.data.DateFormat
import navi.GoalViaArrivalTimeType
import java.util.Date

private val SpacingSmall = 8.dp
private val SpacingLarge = 32.dp
/**
 * Alias of SpacingSmall, so both are 8dp; SpotItem uses it as the gap before the delete slot.
 */
private val SpacingDefault = SpacingSmall
/**
 * LightTextColor is the selected option's border, DividerColor is the same hue at 0x80 alpha used
 * as that option's fill, and AccentColor fills the inner area and every unselected option.
 */
private val LightTextColor = Color(0xFFA2C9FF)
private val DividerColor = Color(0x80A2C9FF)
private val AccentColor = Color(0xFF4A5168)


/**
 * スポットリスト
 */
@Composable
fun SpotList(
    spots: List<ArrivalTimeSpotUiModel>,
    arrivalTimeType: GoalViaArrivalTimeType,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Every spot is composed at once, in list order; an empty list yields an empty Column.
        spots.forEach { spot ->
            SpotItem(spot = spot, arrivalTimeType = arrivalTimeType)
        }
    }
}

/**
 * スポットアイテム
 */
@Composable
fun SpotItem(
    spot: ArrivalTimeSpotUiModel,
    arrivalTimeType: GoalViaArrivalTimeType
) {
    // 時間表示のフォーマット
    val formattedTime = if (arrivalTimeType == GoalViaArrivalTimeType.TIME) {
        // 経過秒数を時分形式に変換
        val totalSec = spot.arrivalTimeSec
        // Destructures the parts into number and unit, e.g. 5400 seconds gives "1時間" and "分",
        // joined as "1時間30分".
        val (timeText, unit) = if (totalSec != null) {
            elapsedTimeParts(totalSec)
        } else {
            // A missing second count joins to "--" plus an empty unit, so the text is "--".
            TimeDisplayParts("--", "")
        }
        (timeText + unit).takeIf { it.isNotEmpty() } ?: "--"
    } else {
        val arrivalTime = spot.arrivalDateTime
        if (arrivalTime != null) {
            // A null result from the formatter falls back to the same placeholder as a missing
            // date.
            DateFormat.TIME_SPLIT_COLON.toString(arrivalTime) ?: "--:--"
        } else {
            "--:--"
        }
    }

    // The whole row and the radio button both call spot.onClick, so either tap selects the spot.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { spot.onClick() }
            .padding(vertical = 8.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Colours come from the drive palette, with accent when selected and inactive
            // otherwise; the button is fixed at 32dp and clipped to a circle.
            RadioButton(
                selected = spot.isSelected,
                colors = RadioButtonDefaults.colors(
                    selectedColor = DriveColorsProvider.getDriveColors().accentColor,
                    unselectedColor = DriveColorsProvider.getDriveColors().inactiveColor
                ),
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
                onClick = { spot.onClick() }
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The badge and its trailing spacer are added together, so a spot without iconRes has
            // no extra gap.
            spot.iconRes?.let {
                BadgeImage(it, Modifier.size(36.dp))
                Spacer(modifier = Modifier.width(10.dp))
            }
            // スポット名と距離
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The name is limited to one ellipsized line; the weighted Column takes the
                // leftover width so the time and delete slot keep their size.
                Text(
                    text = spot.spotName,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = spot.distanceText,
                    color = Color(0xFFCCD1DD)
                )
            }
            // 時間表示
            Text(
                text = formattedTime,
                color = Color.White,
                fontWeight = FontWeight.Bold
            )

            // 削除ボタン（必ず領域を確保）
            spot.onClickDelete?.let {
                // Nothing is added when onClickDelete is null, leaving the time at the row end;
                // otherwise an 8dp gap and a 32dp slot follow.
                Spacer(modifier = Modifier.width(SpacingDefault))
                if (spot.isVia) {
                    Image(
                        painter = painterResource(
                            DrawableIds.map_during_navi_map_remove_via_button // R.drawable相当
                        ),
                        contentDescription = "Delete via spot",
                        modifier = Modifier
                            .size(SpacingLarge)
                            .clickable(onClick = it)
                    )
                } else {
                    // A non-via spot gets an empty 32dp slot, so its time lines up with via rows
                    // that show the remove button.
                    Spacer(modifier = Modifier.size(SpacingLarge))
                }
            }
        }
    }
}

/**
 * 時間選択
 */
@Composable
fun ArrivalTimeSelector(
    arrivalTimeType: GoalViaArrivalTimeType,
    arrivalSecond: Long?, // 経過時間
    arrivalDateTime: Date?,
    datetimeLabel: String,
    timeLabel: String,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both styles are copied from the drive typography with white text and without the platform's
    // extra font padding above and below the glyphs.
    val subTextStyle = DriveTypographyProvider.getDriveTypographies().listSubTextTypography.copy(
        color = Color.White,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    val hugeTextStyle = DriveTypographyProvider.getDriveTypographies().listMainHugeTypography.copy(
        color = Color.White,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )

    // Each option gets weight 1f, so they split the width equally with a 12dp gap; both call the
    // same onToggle, even when the tapped option is already selected.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 選択肢1: 到着時刻
        ToggleOption(
            enabled = arrivalTimeType == GoalViaArrivalTimeType.DATETIME,
            label = datetimeLabel,
            modifier = Modifier.weight(1f),
            onClick = onToggle, // 選択後にlambdaを実行
            content = {
                Text(
                    text = arrivalDateTime?.let {
                        // Covers both a null date and a null formatter result with "--:--".
                        DateFormat.TIME_SPLIT_COLON.toString(it)
                    } ?: "--:--",
                    style = subTextStyle
                )
            }
        )

        // 選択肢2: 経過時間
        ToggleOption(
            enabled = arrivalTimeType == GoalViaArrivalTimeType.TIME,
            label = timeLabel,
            modifier = Modifier.weight(1f),
            onClick = onToggle, // 選択後にlambdaを実行
            content = {
                if (arrivalSecond != null) {
                    // The second count is shown in hours and minutes, as in SpotItem. Only a real
                    // value uses the huge style, and the "--" placeholder uses the smaller one.
                    Text(
                        text = elapsedTimeParts(arrivalSecond).let { it.number + it.unit },
                        style = hugeTextStyle
                    )
                } else {
                    // A missing second count shows "--" in the smaller sub style.
                    Text(
                        text = "--",
                        style = subTextStyle
                    )
                }
            }
        )
    }
}

/** Elapsed seconds as hour and minute parts, as SpotItem and ArrivalTimeSelector show them. */
private fun elapsedTimeParts(totalSec: Long): TimeDisplayParts {
    // 秒数を分ときに変換
    val absSec = kotlin.math.abs(totalSec)
    // Sign is kept only where totalSec itself is divided; absSec decides the range and supplies
    // the minutes. The unit is always "分", and the number also holds the hour text.
    return when {
        // Any magnitude below a minute shows "0分", e.g. both 45 and -45.
        absSec < 60 -> TimeDisplayParts("0", "分")
        // Division truncates toward zero, e.g. 150 gives "2分" and -150 gives "-2分".
        absSec < 3600 -> TimeDisplayParts((totalSec / 60).toString(), "分")
        else -> TimeDisplayParts("${totalSec / 3600}時間${(absSec % 3600) / 60}", "分") // 時も0埋めしない
    }
}

/**
 * トグルオプション（ボタン形式）
 * 高さ64dp
 * @param enabled 選択されているかどうか
 * @param label 選択肢のラベル
 * @param onClick 選択時のlambda
 * @param content スロット
 */
@Composable
internal fun ToggleOption(
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
    label: String,
    onClick: () -> Unit
) {
    // The clickable covers the box and the label below it.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selected means a 12dp-rounded box with a 3dp LightTextColor border over DividerColor,
        // with an AccentColor inner area inset by 5dp and 4dp; both branches are 64dp tall, so
        // toggling does not shift the layout.
        if (enabled) {
            // 選択中は枠線付きで表示
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(3.dp, LightTextColor, RoundedCornerShape(12.dp))
                    .background(DividerColor)
                    .padding(5.dp),
                contentAlignment = Alignment.Center
            ) {
                // Inner corners are 6dp, smaller than the outer 12dp, so the border ring follows
                // the curve inside the inset.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(AccentColor),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same content slot is centred in both branches.
                    content()
                }
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AccentColor),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unselected options show just the 64dp AccentColor row with no border.
                content()
            }
        }

        // Spacing
        Spacer(modifier = Modifier.height(SpacingSmall))

        // The label sits 8dp under the box in 12sp light grey.
        Text(
            text = label,
            color = Color(0xFFDFE4F0),
            fontSize = 12.sp
        )
    }
}

/** Draws a spot badge: a drawable, or the numbered overflow badge rendered to a bitmap. */
@Composable
private fun BadgeImage(badge: BadgeContent, modifier: Modifier) {
    // Resource badges draw their drawable by id; Overflow badges are drawn by BadgeRenderer from
    // index and size into a bitmap and shown as an image. Neither has a content description.
    when (badge) {
        is BadgeContent.Resource -> Image(painterResource(badge.resId), null, modifier)
        is BadgeContent.Overflow -> Image(
            BadgeRenderer.render(LocalContext.current, badge.index, badge.size).asImageBitmap(),
            null,
            modifier
        )
    }
}
