/*
 * Draws the volume slider's track in the app's drive colors. Active and inactive segments take
 * their colors from DriveColors, while tick marks, the end stop indicator and the gap around the
 * thumb are all suppressed.
 */
package com.sysazo.local.bike.presentation.widget.compose.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.drive.theme.DriveColors
import app.navrail.DriveColorsProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VolumeSliderTrack(sliderState: SliderState) {
    val driveColors: DriveColors = DriveColorsProvider.provideDriveColors()
    // Transparent tick colors hide the step marks if the slider state uses discrete steps.
    val colors = SliderDefaults.colors(
        activeTrackColor = driveColors.activeTrack,
        activeTickColor = Color.Transparent,
        inactiveTrackColor = driveColors.inactiveTrack,
        inactiveTickColor = Color.Transparent,
    )
    // A 6.dp padding insets the track on every side.
    SliderDefaults.Track(
        sliderState = sliderState,
        modifier = Modifier
            .padding(6.dp),
        colors = colors,
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
    )
}
