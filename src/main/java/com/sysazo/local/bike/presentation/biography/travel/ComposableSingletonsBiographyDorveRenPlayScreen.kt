/*
 * Supplies the custom thumb and track for a Material3 playback slider, plus a preview of the play
 * screen. The thumb is white, 24dp square in size, and uses its own remembered interaction source
 * rather than one shared with the slider. The track is 6dp high, light blue where active and
 * near-opaque white where inactive. Its tick colors are transparent, so step marks never show.
 * Both lambdas receive the slider's SliderState, but only the track passes it on.
 */
package com.sysazo.local.bike.presentation.biography.travel

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.data.setting.MapMode

/** White 24dp thumb of the playback slider. */
@OptIn(ExperimentalMaterial3Api::class)
internal val dorveRenPlaySliderThumb: @Composable (SliderState) -> Unit = {
    SliderDefaults.Thumb(
        interactionSource = remember { MutableInteractionSource() },
        colors = SliderDefaults.colors(thumbColor = Color.White),
        thumbSize = DpSize(24.dp, 24.dp),
    )
}

/** 6dp track of the playback slider with hidden ticks. */
@OptIn(ExperimentalMaterial3Api::class)
internal val dorveRenPlaySliderTrack: @Composable (SliderState) -> Unit = { sliderState ->
    SliderDefaults.Track(
        sliderState = sliderState,
        modifier = Modifier.height(6.dp),
        colors = SliderDefaults.colors(
            activeTrackColor = Color(0xFFA2C9FF),
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color(1f, 1f, 1f, 0.95f),
            inactiveTickColor = Color.Transparent,
        ),
    )
}

@Preview(showBackground = true)
@Composable
private fun BiographyDorveRenPlayScreenPreview() {
    // The display values are already formatted strings, so the screen shows them as given. A
    // progress of 12f within 0f..30f puts the slider 12/30, or 40%, along the track. The first
    // argument is positional and must stay first.
    val previewState = BiographyDorveRenPlayViewModel.UiState(
        false,
        title = "箱根ツーリング",
        tripDate = "2025/01/14",
        timeRange = "10:59:09",
        rideTime = "00:02:50",
        distanceKm = "5.1km",
        speedKmh = "18km/h",
        altitudeM = "35m",
        progress = 12f,
        progressRange = 0f..30f,
        isPlaying = false,
        is3DEnabled = true,
        mapMode = MapMode.SATELLITE,
        mapGarage = MapGarage.DEFAULT,
    )

    // The state comes first, followed by six no-op callbacks in the screen's parameter order, so
    // the controls in the preview do nothing.
    BiographyDorveRenPlayScreen(
        previewState,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
