/*
 * Renders a stateless filter screen for published rider routes: a displacement row that opens a
 * choice dialog, range sliders for distance and time, an optional overlap error and reset/apply
 * buttons. Every shown value is read from the view model's UiState, and every user action is
 * passed out through a callback, so the screen keeps no filter values of its own beyond scroll and
 * thumb interaction state. The sliders work in integer step indices, while the labels above them
 * show the km and hour values already held in the state. The dialog is composed only while the
 * state's showDisplacementDialog flag is true, and it closes only when the caller clears that
 * flag.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import resource.textSizeResource
import com.sysazo.local.bike.presentation.ridersroute.filter.PublishedRidersRouteFilterViewModel
import app.drive.theme.DriveTheme
import app.compose3.TopBar
import kotlin.math.roundToInt

/**
 * Builds the whole screen from uiState and the callbacks. Changing a slider, picking a
 * displacement or pressing a button only calls out; the screen changes only when a new uiState is
 * passed in.
 */
@Composable
internal fun PublishedRidersRouteFilterScreen(
    uiState: PublishedRidersRouteFilterViewModel.UiState,
    onNavigationClick: () -> Unit,
    onDisplacementRowClick: () -> Unit,
    onDisplacementSelected: (Int?) -> Unit,
    onDisplacementDialogDismiss: () -> Unit,
    onDistanceRangeChanged: (Int, Int) -> Unit,
    onTimeRangeChanged: (Int, Int) -> Unit,
    onReset: () -> Unit,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val driveColor = DriveTheme.colors
    // The minimum is always formatted as km. A null maximum means no upper bound and shows the
    // no-limit text instead. For example, min 10 with max null gives the km text for 10, then 〜,
    // then the no-limit string.
    val distanceRangeText = buildString {
        append(stringResource(R.string.published_riders_route_filter_distance_km, uiState.distanceMinKm))
        append("〜")
        append(
            uiState.distanceMaxKm?.let { stringResource(R.string.published_riders_route_filter_distance_km, it) }
                ?: stringResource(R.string.published_riders_route_filter_distance_no_limit)
        )
    }
    // Uses the same rule as the distance text, in hours: a null timeMaxHour shows the time
    // no-limit string after 〜.
    val timeRangeText = buildString {
        append(stringResource(R.string.published_riders_route_filter_time_hour, uiState.timeMinHour))
        append("〜")
        append(
            uiState.timeMaxHour?.let { stringResource(R.string.published_riders_route_filter_time_hour, it) }
                ?: stringResource(R.string.published_riders_route_filter_time_no_limit)
        )
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(driveColor.background),
    ) {
        TopBar(
            R.string.published_riders_route_filter_title,
            onNavigationClick,
        )

        // weight(1f) gives the scrolling area all height left over after the top bar and the
        // button row. This keeps the buttons pinned at the bottom while the filters scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            FilterSectionLabel(text = stringResource(R.string.published_riders_route_filter_displacement_label))
            DisplacementRow(
                displacement = uiState.displacementCcMax,
                onClick = onDisplacementRowClick,
            )

            FilterSectionLabel(text = stringResource(R.string.published_riders_route_filter_distance_label))
            // The distance slider's step count comes from the view model constant, so indices sent
            // back match the view model's own index-to-km mapping.
            RangeSliderWithLabels(
                minIndex = uiState.distanceMinIndex,
                maxIndex = uiState.distanceMaxIndex,
                stepCount = PublishedRidersRouteFilterViewModel.DISTANCE_STEP_COUNT,
                rangeText = distanceRangeText,
                onRangeChanged = onDistanceRangeChanged,
            )

            FilterSectionLabel(text = stringResource(R.string.published_riders_route_filter_time_label))
            // The time slider uses 24 steps, so its indices run from 0 to 24.
            RangeSliderWithLabels(
                minIndex = uiState.timeMinIndex,
                maxIndex = uiState.timeMaxIndex,
                stepCount = 24,
                rangeText = timeRangeText,
                onRangeChanged = onTimeRangeChanged,
            )

            // The overlap flag is computed outside this screen. The message is only shown here,
            // and it does not block the apply button.
            if (uiState.hasOverlapError) {
                Spacer(modifier = Modifier.height(DriveTheme.spacings.section.medium))
                Text(
                    text = stringResource(R.string.published_riders_route_filter_error_overlap),
                    modifier = Modifier.padding(
                        horizontal = FilterSectionTitleStartPadding,
                    ),
                    color = Color.White,
                    fontSize = textSizeResource(R.dimen.text_size_small),
                )
            }
        }

        // The button row sits outside the scrolling column, so reset and apply stay visible
        // whatever the scroll position.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(DriveTheme.colors.background)
                .padding(horizontal = FilterButtonRowHorizontalPadding, vertical = FilterButtonRowVerticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reset is drawn as an outlined button with a transparent fill and a half-white
            // border. Apply is filled with the theme secondary colour. Both take equal width
            // through weight(1f).
            OutlinedButton(
                onClick = onReset,
                modifier = Modifier
                    .weight(1f)
                    .height(FilterButtonHeight),
                shape = RoundedCornerShape(FilterButtonCornerRadius),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
                border = BorderStroke(FilterButtonBorderWidth, colorResource(R.color.common_white_a50)),
            ) {
                Text(text = stringResource(R.string.published_riders_route_filter_reset))
            }
            Spacer(modifier = Modifier.width(FilterButtonSpacing))
            Button(
                onClick = onApply,
                modifier = Modifier
                    .weight(1f)
                    .height(FilterButtonHeight),
                shape = RoundedCornerShape(FilterButtonCornerRadius),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.theme_secondary)),
            ) {
                Text(text = stringResource(R.string.published_riders_route_filter_apply))
            }
        }
    }

    // The dialog is composed only while the state asks for it. Dismissing it or picking an option
    // calls out, and the caller must clear the flag for it to close.
    if (uiState.showDisplacementDialog) {
        DisplacementSelectionDialog(
            currentCcMax = uiState.displacementCcMax,
            onSelected = onDisplacementSelected,
            onDismiss = onDisplacementDialogDismiss,
        )
    }
}

/**
 * Previews the screen with a default UiState and no-op callbacks.
 */
@Preview
@Composable
private fun PublishedRidersRouteFilterScreenPreview() {
    DriveTheme {
        PublishedRidersRouteFilterScreen(
            uiState = PublishedRidersRouteFilterViewModel.UiState(),
            onNavigationClick = {},
            onDisplacementRowClick = {},
            onDisplacementSelected = {},
            onDisplacementDialogDismiss = {},
            onDistanceRangeChanged = { _, _ -> },
            onTimeRangeChanged = { _, _ -> },
            onReset = {},
            onApply = {},
        )
    }
}

/**
 * Same as the default preview, but with hasOverlapError set, so the error text is visible.
 */
@Preview
@Composable
private fun PublishedRidersRouteFilterScreenOverlapErrorPreview() {
    DriveTheme {
        PublishedRidersRouteFilterScreen(
            uiState = PublishedRidersRouteFilterViewModel.UiState(hasOverlapError = true),
            onNavigationClick = {},
            onDisplacementRowClick = {},
            onDisplacementSelected = {},
            onDisplacementDialogDismiss = {},
            onDistanceRangeChanged = { _, _ -> },
            onTimeRangeChanged = { _, _ -> },
            onReset = {},
            onApply = {},
        )
    }
}

/**
 * Grey section heading shown above each filter block. Its start padding matches the row contents
 * and the error text.
 */
@Composable
private fun FilterSectionLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(
                start = FilterSectionTitleStartPadding,
                top = FilterSectionTitleTopPadding,
                bottom = FilterSectionTitleBottomPadding,
            )
            .wrapContentHeight()
            .fillMaxWidth(),
        color = colorResource(R.color.white_a50),
        fontSize = textSizeResource(R.dimen.text_size_small),
    )
}

/**
 * Full-width tappable row with the fixed displacement title on the left and the current choice on
 * the right. The whole row area triggers onClick.
 */
@Composable
private fun DisplacementRow(
    displacement: Int?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(DisplacementRowHeight)
            .background(colorResource(R.color.divider_color2), RectangleShape)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.published_riders_route_filter_displacement_label),
            modifier = Modifier
                .weight(1f)
                .padding(start = FilterSectionTitleStartPadding),
            color = Color.White,
            fontSize = textSizeResource(R.dimen.text_size_medium),
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = displacementLabelFor(displacement),
            modifier = Modifier.padding(end = FilterSectionTitleStartPadding),
            color = colorResource(R.color.white_a50),
            fontSize = textSizeResource(R.dimen.text_size_medium),
        )
    }
}

/**
 * Draws one range slider over integer indices 0..stepCount, with a bold range label above it. Each
 * drag change reports the rounded start and end indices.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RangeSliderWithLabels(
    minIndex: Int,
    maxIndex: Int,
    stepCount: Int,
    rangeText: String,
    onRangeChanged: (Int, Int) -> Unit,
) {
    // RangeSlider's steps counts the snap points between the two ends. stepCount - 1 interior
    // points plus both ends gives one stop per integer. For example, stepCount 24 gives steps 23
    // and stops 0, 1, …, 24. A stepCount of 0 or less gives steps 0, which makes the slider
    // continuous.
    val steps = (stepCount - 1).coerceAtLeast(0)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(SliderSectionHeight)
            .background(colorResource(R.color.divider_color2), RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = rangeText,
            modifier = Modifier.padding(top = FilterRangeLabelTopPadding),
            color = Color.White,
            fontSize = textSizeResource(R.dimen.text_size_medium),
            fontWeight = FontWeight.Bold,
        )
        // Thumb positions come straight from the state indices. The slider moves only when the
        // caller feeds back new indices from onRangeChanged.
        val sliderValueRange = minIndex.toFloat()..maxIndex.toFloat()
        // The value range starts at 0 and ends at stepCount, so an index equals a stop number.
        val sliderValueRangeRange = 0f..stepCount.toFloat()
        // onValueChange delivers floats on every drag update. roundToInt turns the snapped
        // positions, such as 3.0000002, into whole indices before they are passed on.
        RangeSlider(
            value = sliderValueRange,
            onValueChange = { range ->
                onRangeChanged(range.start.roundToInt(), range.endInclusive.roundToInt())
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = FilterSliderHorizontalPadding),
            valueRange = sliderValueRangeRange,
            startThumb = {
                SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
            },
            endThumb = {
                SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
            },
            track = { rangeSliderState ->
                SliderDefaults.Track(rangeSliderState = rangeSliderState)
            },
            steps = steps,
        )
    }
}

/**
 * Shows the displacement choices as tappable text rows. null stands for no limit, and the top
 * option maps to Int.MAX_VALUE. The confirm slot is empty because tapping a row is the selection.
 * Tapping calls onSelected only, not onDismiss.
 */
@Composable
private fun DisplacementSelectionDialog(
    currentCcMax: Int?,
    onSelected: (Int?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Labels are paired with the cc value that is reported when that row is tapped. Order here is
    // display order.
    val options = listOf(
        stringResource(R.string.published_riders_route_filter_displacement_none) to null,
        stringResource(R.string.published_riders_route_filter_displacement_50) to 50,
        stringResource(R.string.published_riders_route_filter_displacement_125) to 125,
        stringResource(R.string.published_riders_route_filter_displacement_250) to 250,
        stringResource(R.string.published_riders_route_filter_displacement_400) to 400,
        stringResource(R.string.published_riders_route_filter_displacement_549) to 549,
        stringResource(R.string.published_riders_route_filter_displacement_550) to Int.MAX_VALUE,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { },
        title = {
            Text(text = stringResource(R.string.published_riders_route_filter_title))
        },
        text = {
            Column {
                // A row is highlighted when its value equals currentCcMax, and a null current
                // value matches the none option. A value not in the list, such as 300, highlights
                // no row.
                options.forEach { (label, value) ->
                    val isSelected = currentCcMax == value
                    Text(
                        text = label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelected(value) }
                            .padding(vertical = DriveTheme.spacings.listItem.medium),
                        style = DriveTheme.typography.listMainMediumTypography.copy(
                            color = if (isSelected) DriveTheme.colors.primary else DriveTheme.colors.textPrimary,
                        ),
                    )
                }
            }
        },
        containerColor = DriveTheme.colors.background,
    )
}

/**
 * Maps a displacement to its label using the same values as the dialog. Any value not listed,
 * including Int.MAX_VALUE, falls through to the last label, so 300 would also show it.
 */
@Composable
private fun displacementLabelFor(displacement: Int?): String {
    return when (displacement) {
        null -> stringResource(R.string.published_riders_route_filter_displacement_none)
        50 -> stringResource(R.string.published_riders_route_filter_displacement_50)
        125 -> stringResource(R.string.published_riders_route_filter_displacement_125)
        250 -> stringResource(R.string.published_riders_route_filter_displacement_250)
        400 -> stringResource(R.string.published_riders_route_filter_displacement_400)
        549 -> stringResource(R.string.published_riders_route_filter_displacement_549)
        else -> stringResource(R.string.published_riders_route_filter_displacement_550)
    }
}

/**
 * Layout sizes shared by the private composables in this screen.
 */
private val DisplacementRowHeight = 56.dp
private val SliderSectionHeight = 100.dp
private val FilterButtonHeight = 40.dp
private val FilterButtonCornerRadius = 20.dp
private val FilterButtonBorderWidth = 1.dp
private val FilterSliderHorizontalPadding = 36.dp
private val FilterSectionTitleTopPadding = 24.dp
private val FilterSectionTitleStartPadding = 16.dp
private val FilterSectionTitleBottomPadding = 2.dp
private val FilterRangeLabelTopPadding = 4.dp
private val FilterButtonSpacing = 8.dp
/**
 * Reuses the section start padding, so the buttons line up with the labels and row text.
 */
private val FilterButtonRowHorizontalPadding = FilterSectionTitleStartPadding
private val FilterButtonRowVerticalPadding = 12.dp
