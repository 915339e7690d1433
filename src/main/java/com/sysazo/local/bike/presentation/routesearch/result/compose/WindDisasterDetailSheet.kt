/*
 * Shows a bottom sheet of wind-hazard details for a route search result and slides it in or out as
 * the sheet state changes. WindDisasterDetailSheet sets visibility from whether the state is Shown
 * and passes its fields, or fallbacks, to the private content composable. That composable formats
 * them into labelled rows built with InfoRow. Close and wind-speed-help taps are only forwarded to
 * the caller's callbacks, and no state is kept here.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import app.drive.theme.colors
import app.drive.theme.spacings
import app.drive.theme.typographies
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.WindDisasterDetailState

/**
 * Public entry point: the sheet is visible only while the state is Shown, and any other state case
 * hides it.
 */
@Composable
fun WindDisasterDetailSheet(
    state: WindDisasterDetailState,
    onClickClose: () -> Unit,
    onClickWindSpeedHelp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The offset lambdas return the full height, so a 300px-tall sheet starts 300px down and
    // slides up into place, then leaves the same way.
    AnimatedVisibility(
        visible = state is WindDisasterDetailState.Shown,
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        // During the exit slide the content is still composed while the state is no longer Shown,
        // so this safe cast yields null and the fields fall back to 0 and null rather than
        // throwing.
        val shownState = state as? WindDisasterDetailState.Shown
        WindDisasterDetailSheetContent(
            windSpeedMps = shownState?.windSpeedMps ?: 0,
            roadName = shownState?.roadName,
            lastUpdatedText = shownState?.lastUpdatedText,
            passingTime = shownState?.passingTime,
            onClickClose = onClickClose,
            onClickWindSpeedHelp = onClickWindSpeedHelp,
        )
    }
}

@Composable
private fun WindDisasterDetailSheetContent(
    windSpeedMps: Int,
    roadName: String?,
    lastUpdatedText: String?,
    passingTime: WindDisasterDetailState.PassingTime?,
    onClickClose: () -> Unit,
    onClickWindSpeedHelp: () -> Unit,
) {
    val noValueText = stringResource(R.string.wind_disaster_detail_no_value)
    // A null passing time shows the unknown text. If start and end are equal, such as "10:00" and
    // "10:00", only "10:00" is shown. Otherwise both values, such as "10:00" and "10:30", go into
    // the range format string.
    val passingTimeText = when {
        passingTime == null -> stringResource(R.string.wind_disaster_detail_unknown)
        passingTime.startText == passingTime.endText -> passingTime.startText
        else -> stringResource(
            R.string.wind_disaster_detail_passing_time_range,
            passingTime.startText,
            passingTime.endText,
        )
    }
    // Clip comes before background so the fill gets rounded top corners. The navigation bar inset
    // is added before the inner padding, so the background extends under the bar while the content
    // sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = SheetCornerRadius, topEnd = SheetCornerRadius))
            .background(colors.sheetBackground)
            .navigationBarsPadding()
            .padding(horizontal = spacings.padding.large, vertical = spacings.padding.medium),
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.vector_wind_disaster),
                contentDescription = null,
                modifier = Modifier.size(TitleIconSize),
            )
            Spacer(modifier = Modifier.width(spacings.gap.xSmall))
            // Weight 1 makes the title take the leftover width, which pushes the close button to
            // the row's end.
            Text(
                text = stringResource(R.string.wind_disaster_detail_title),
                modifier = Modifier.weight(1f),
                color = colors.titleText,
                style = typographies.title,
            )
            Spacer(modifier = Modifier.width(spacings.gap.small))
            IconButton(
                onClick = onClickClose,
                modifier = Modifier.size(CloseIconSize),
            ) {
                ComposableSingletonsWindDisasterDetailSheet.lambda1()
            }
        }
        Spacer(modifier = Modifier.height(spacings.gap.xxSmall))
        Text(
            text = stringResource(R.string.wind_disaster_detail_subtitle),
            color = colors.subtitleText,
            style = typographies.subtitle,
        )
        Spacer(modifier = Modifier.height(spacings.gap.large))
        // Only this row passes onClick, so it alone gets the tappable help area and icon.
        InfoRow(
            label = stringResource(R.string.wind_disaster_detail_wind_speed_label),
            value = stringResource(R.string.wind_disaster_detail_wind_speed, windSpeedMps),
            onClick = onClickWindSpeedHelp,
        )
        Spacer(modifier = Modifier.height(spacings.gap.small))
        InfoRow(
            label = stringResource(R.string.wind_disaster_detail_road_name_label),
            value = roadName ?: noValueText,
        )
        Spacer(modifier = Modifier.height(spacings.gap.small))
        InfoRow(
            label = stringResource(R.string.wind_disaster_detail_passing_time_label),
            value = passingTimeText,
        )
        Spacer(modifier = Modifier.height(spacings.gap.small))
        // Full width is needed for End alignment to move the text to the right edge. A missing
        // timestamp is filled with the no-value text inside the format string.
        Text(
            text = stringResource(
                R.string.wind_disaster_detail_last_updated,
                lastUpdatedText ?: noValueText,
            ),
            modifier = Modifier.fillMaxWidth(),
            color = colors.subtitleText,
            textAlign = TextAlign.End,
            style = typographies.lastUpdated,
        )
    }
}

/**
 * Draws one label and value pair. The label has a fixed 76dp width, so values line up across
 * stacked rows. With no onClick the value is plain text. Otherwise the value and a help icon form
 * one clickable button. maxLines and overflow apply to the value only.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    onClick: (() -> Unit)? = null,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier
                .width(InfoLabelWidth)
                .clip(RoundedCornerShape(InfoLabelCornerRadius))
                .background(colors.labelBackground)
                .padding(horizontal = spacings.padding.xSmall, vertical = spacings.padding.xxSmall),
            color = colors.labelText,
            textAlign = TextAlign.Center,
            style = typographies.label,
        )
        Spacer(modifier = Modifier.width(spacings.gap.small))
        if (onClick == null) {
            Text(
                text = value,
                color = colors.titleText,
                overflow = overflow,
                maxLines = maxLines,
                style = typographies.value,
            )
        } else {
            // Every clickable row uses the wind-speed help string as its click label, whoever
            // calls it. The help icon has no content description, so this label is what
            // accessibility services announce for the action.
            val helpDescription = stringResource(R.string.wind_disaster_detail_wind_speed_help)
            // Clipping before clickable keeps the press ripple inside the 4dp rounded corners.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(HelpTapAreaCornerRadius))
                    .clickable(
                        onClickLabel = helpDescription,
                        role = Role.Button,
                        onClick = onClick,
                    )
                    .padding(horizontal = spacings.padding.xxSmall, vertical = spacings.padding.xxSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = value,
                    color = colors.titleText,
                    overflow = overflow,
                    maxLines = maxLines,
                    style = typographies.value,
                )
                Spacer(modifier = Modifier.width(spacings.gap.small))
                Image(
                    painter = painterResource(R.drawable.vector_wind_speed_help),
                    contentDescription = null,
                    modifier = Modifier.size(HelpIconSize),
                )
            }
        }
    }
}

/**
 * Draws the content with every value empty, so it shows the 0 speed and the no-value and unknown
 * fallbacks.
 */
@Composable
private fun WindDisasterDetailSheetPreview() {
    DriveTheme {
        WindDisasterDetailSheetContent(
            windSpeedMps = 0,
            roadName = null,
            lastUpdatedText = null,
            passingTime = null,
            onClickClose = {},
            onClickWindSpeedHelp = {},
        )
    }
}

/**
 * Shared by the sheet's top corners and, through HelpIconSize, by the help icon, so changing it
 * resizes both.
 */
private val SheetCornerRadius = 16.dp
private val CloseIconSize = 24.dp
private val TitleIconSize = 28.dp
private val InfoLabelCornerRadius = 14.dp
/**
 * The fixed label width keeps every InfoRow value starting at the same horizontal position.
 */
private val InfoLabelWidth = 76.dp
private val HelpIconSize = SheetCornerRadius
private val HelpTapAreaCornerRadius = 4.dp
