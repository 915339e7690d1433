package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bike.ui.DriveColorsProvider
import app.bike.ui.DriveTypographyProvider
import app.compose2.Icon
import app.resource2.DrawableIds
import app.resource2.StringResourceIds
import c3.IconResourcePainter
import c3.TextResolver
import com.sysazo.local.bike.data.DateFormat
import e2.ImageColorFilterHolder
import h1.Text
import h1.ripple
import java.util.Date
import x1.AlignmentConstants
import y0.ShapeDefaults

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
    // The text colour also tints the logo and both text styles, so every part of the pill uses one
    // colour on the provider's background.
    val textColor = DriveColorsProvider.getDriveColors().r
    val backgroundColor = DriveColorsProvider.getDriveColors().i

    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = ShapeDefaults.a(paddingLarge)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            )
            .padding(paddingMedium),
        horizontalArrangement = q0.b_2.c,
        verticalAlignment = AlignmentConstants.Companion.n,
    ) {
        // When isPrediction is true, a prediction label replaces the traffic-info logo in front of
        // the status text, so the label and the logo never appear together.
        if (isPrediction) {
            Text(
                text = TextResolver.resolve(StringResourceIds.vics_prediction),
                color = textColor,
                style = DriveTypographyProvider.getDriveTypographies().buttonSmallTypography.copy(color = textColor),
                modifier = Modifier.padding(end = paddingSmall)
            )
        } else {
            Icon(
                painter = IconResourcePainter.load(DrawableIds.logo_traffic_info),
                contentDescription = null,
                colorFilter = ImageColorFilterHolder(textColor, 5),
                modifier = androidx.compose.foundation.layout.f_2.v(Modifier, 3),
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

    // A hidden state emits nothing at all, so no background, ripple or click target stays in the
    // layout.
    if (!uiState.isVisible)
        return
    VicsTimeContent(
        text = uiState.statusText,
        onClick = onClick,
        isPrediction = uiState.isPrediction,
        modifier = modifier,
    )

}

/**
 * Disabled always returns the "off" string, even when a date is given. When enabled, a null date
 * returns the "--:--" placeholder.
 */
@Composable
fun formatTime(date: Date?, enabled: Boolean, excludeYear: Boolean = false): String {
    return if (!enabled) {
        TextResolver.resolve(StringResourceIds.off)
    } else {
        (date
            ?.let {
                // excludeYear selects a date-and-time format without the year. Otherwise only the
                // colon-separated time is shown.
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
