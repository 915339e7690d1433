/*
 * Draws a rounded, clickable traffic-information chip and formats times for display.
 * TrafficInfoPanel reads a VicsTimeUiState and draws nothing when it is hidden. Otherwise it
 * passes the state's status text and prediction flag to the private VicsTimeContent. formatTime
 * turns an optional date into text according to an enabled flag. JvmName exposes these functions
 * to Java as the TrafficInfoComposables class.
 */
@file:JvmName("TrafficInfoComposables")

package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider
import app.resource2.DrawableIds
import app.resource2.StringResourceIds
import com.sysazo.local.bike.data.DateFormat
import java.util.Date

/**
 * Shared spacing: 16dp is also the chip's corner radius, 6dp its inner padding, and 4dp the gap
 * after the prediction label.
 */
val paddingLarge = 16.dp
val paddingMedium = 6.dp
val paddingSmall = 4.dp

@Composable
private fun VicsTimeContent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPrediction: Boolean = false
) {
    // Both colors come from the drive theme. The text color also tints the logo and overrides the
    // color in the typography.
    val textColor = DriveColorsProvider.getDriveColors().textColor
    val backgroundColor = DriveColorsProvider.getDriveColors().backgroundColor

    // Padding comes after clickable, so the tap area covers the whole chip, padding included.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(paddingLarge)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(paddingMedium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A prediction shows a text label in place of the logo, so exactly one leading element
        // comes before the status text.
        if (isPrediction) {
            Text(
                text = stringResource(StringResourceIds.vics_prediction),
                color = textColor,
                style = DriveTypographyProvider.getDriveTypographies().buttonSmallTypography.copy(color = textColor),
                modifier = Modifier.padding(end = paddingSmall)
            )
        } else {
            // SrcIn keeps the logo's shape but paints all of it in the text color.
            Image(
                painter = painterResource(DrawableIds.logo_traffic_info),
                contentDescription = null,
                colorFilter = ColorFilter.tint(textColor, BlendMode.SrcIn),
                modifier = Modifier.wrapContentSize(),
            )
        }
        Text(
            text = text,
            color = textColor,
            style = DriveTypographyProvider.getDriveTypographies().buttonSmallTypography.copy(color = textColor),
        )
    }

}


@Composable
fun TrafficInfoPanel(
    uiState: VicsTimeUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The early return emits nothing, so a hidden panel takes no space in its parent layout.
    if (!uiState.isVisible)
        return
    VicsTimeContent(
        text = uiState.statusText,
        onClick = onClick,
        isPrediction = uiState.isPrediction,
        modifier = modifier,
    )

}

@Composable
fun formatTime(date: Date?, enabled: Boolean, excludeYear: Boolean = false): String {
    // When disabled, the result is the localized off string whatever the date is. When enabled
    // with a null date, it is the placeholder --:--.
    return if (!enabled) {
        stringResource(StringResourceIds.off)
    } else {
        (date
            ?.let {
                // excludeYear picks the date-time pattern without a year; otherwise the
                // colon-separated time pattern is used. The chosen format then renders that same
                // date.
                if (excludeYear) {
                    DateFormat.DATETIME_EXCLUDE_YEAR
                } else {
                    DateFormat.TIME_SPLIT_COLON
                }
            }
            ?.toString(date)
            ?: "--:--")
    }
}
