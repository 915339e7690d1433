/*
 * Draws the slider thumb as a white Material 3 thumb that is ThumbSize wide and tall.
 */
package com.sysazo.local.bike.presentation.widget.compose.list

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VolumeSliderThumb(sliderState: SliderState) {
    // Remembering the source keeps one instance across recompositions instead of creating a new
    // one each time.
    val interactionSource = remember { MutableInteractionSource() }
    SliderDefaults.Thumb(
        interactionSource = interactionSource,
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
        ),
        thumbSize = DpSize(ThumbSize, ThumbSize),
    )
}
