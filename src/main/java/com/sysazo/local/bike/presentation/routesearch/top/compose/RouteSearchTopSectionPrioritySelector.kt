/*
 * Draws a priority picker: a column of dots beside three equal pill buttons for recommend, highway
 * and free. The caller owns the selection. The row highlights the button matching selectedPriority
 * and reports taps through onPrioritySelected without changing anything itself. The dot color
 * comes from toIndicatorColor and animates on change. It shares the highway and free colors with
 * the selected buttons' border and label, so dots and highlight always agree.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RoutePriority
import app.drive.theme.DriveTheme

@Composable
fun RouteSearchTopSectionPrioritySelector(
    modifier: Modifier = Modifier,
    selectedPriority: RoutePriority,
    onPrioritySelected: (RoutePriority) -> Unit,
) {
    // Changing selectedPriority from RECOMMEND to HIGHWAY fades the dots from white to
    // SelectedHighwayColor instead of switching at once.
    val indicatorColor by animateColorAsState(
        targetValue = selectedPriority.toIndicatorColor(),
        label = "SectionPriorityIndicatorColor",
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DriveTheme.spacings.horizontal.medium,
                vertical = DriveTheme.spacings.vertical.small,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Vertical row of dots tinted with the color of the selected priority.
        Column(
            modifier = Modifier.width(18.dp),
            verticalArrangement = Arrangement.spacedBy(IndicatorDotSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Five 4dp dots with 6dp gaps give a column 5×4 + 4×6 = 44dp tall inside an 18dp-wide
            // strip.
            repeat(INDICATOR_DOT_COUNT) {
                Box(
                    modifier = Modifier
                        .size(IndicatorDotSize)
                        .clip(CircleShape)
                        .background(color = indicatorColor),
                )
            }
        }
        // RECOMMEND keeps the default white selectedColor, which matches the white that
        // toIndicatorColor returns for it.
        SectionPriorityButton(
            label = stringResource(id = R.string.route_search_section_priority_recommend),
            isSelected = selectedPriority == RoutePriority.RECOMMEND,
            onClick = { onPrioritySelected(RoutePriority.RECOMMEND) },
            modifier = Modifier.weight(1f),
        )
        // With weight 1f on each button, the three buttons split what is left after padding, the
        // 18dp column and three 8dp gaps, for example (360 − 2×padding − 18 − 24) / 3 each.
        SectionPriorityButton(
            label = stringResource(id = R.string.route_search_section_priority_highway),
            isSelected = selectedPriority == RoutePriority.HIGHWAY,
            onClick = { onPrioritySelected(RoutePriority.HIGHWAY) },
            selectedColor = SelectedHighwayColor,
            modifier = Modifier.weight(1f),
        )
        SectionPriorityButton(
            label = stringResource(id = R.string.route_search_section_priority_free),
            isSelected = selectedPriority == RoutePriority.FREE,
            onClick = { onPrioritySelected(RoutePriority.FREE) },
            selectedColor = SelectedFreeColor,
            modifier = Modifier.weight(1f),
        )
    }
}

/** Reports the first button's priority, the recommended one, as a tap on it would. */
fun invokeOnSelect(onPrioritySelected: (RoutePriority) -> Unit): Any = onPrioritySelected(RoutePriority.RECOMMEND)

/**
 * A selected button gets a black fill, a 1dp border and its label in selectedColor. An unselected
 * one gets UnselectedButtonColor, no border and the text_white_60 label.
 */
@Composable
private fun SectionPriorityButton(
    label: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    selectedColor: Color = Color.White,
    onClick: () -> Unit,
) {
    val unselectedTextColor = colorResource(id = R.color.text_white_60)
    val shape = CircleShape
    // Clipping before background and clickable keeps both the fill and the ripple inside the pill.
    // A tap on an already selected button still fires onClick with the same priority.
    Box(
        modifier = modifier
            .height(SectionPriorityButtonHeight)
            .clip(shape)
            .background(
                color = if (isSelected) Color.Black else UnselectedButtonColor,
            )
            .then(
                if (isSelected) {
                    // The border reuses the clip shape so it follows the pill outline rather than
                    // the bounding box.
                    Modifier.border(
                        width = SelectedBorderWidth,
                        color = selectedColor,
                        shape = shape,
                    )
                } else {
                    // The empty Modifier leaves the chain unchanged for unselected buttons.
                    Modifier
                },
            )
            .clickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = if (isSelected) selectedColor else unselectedTextColor,
            style = DriveTheme.typography.buttonMediumTypography,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Any value other than HIGHWAY and FREE, including RECOMMEND, falls to white.
 */
private fun RoutePriority.toIndicatorColor(): Color = when (this) {
    RoutePriority.HIGHWAY -> SelectedHighwayColor
    RoutePriority.FREE -> SelectedFreeColor
    else -> Color.White
}

/**
 * The preview shows the highway state, so both the blue border and the blue dots appear.
 */
@Preview
@Composable
private fun RouteSearchTopSectionPrioritySelectorPreview() {
    DriveTheme {
        RouteSearchTopSectionPrioritySelector(
            selectedPriority = RoutePriority.HIGHWAY,
            onPrioritySelected = {},
        )
    }
}

private const val INDICATOR_DOT_COUNT = 5
private val SelectedBorderWidth = 1.dp
private val IndicatorDotSpacing = 6.dp
private val IndicatorDotSize = 4.dp
/**
 * CircleShape on a 48dp-high box rounds the ends with a 24dp radius, which gives the pill outline.
 */
private val SectionPriorityButtonHeight = 48.dp
private val UnselectedButtonColor = Color(0xFF484A4D)
/**
 * Shared by the highway button's highlight and the dot indicator, so changing it changes both.
 */
private val SelectedHighwayColor = Color(0xFF6AAEFF)
/**
 * Shared by the free button's highlight and the dot indicator in the same way.
 */
private val SelectedFreeColor = Color(0xFFA0E593)
