/*
 * Shows a mute button and a 0–130 slider in one row, with scale labels and a description below.
 * The slider works on a local float state seeded from the volume through GuidanceVolumeScale.
 * Drags change only that state, and the Int volume goes to onVolumeChanged when a drag ends or the
 * mute button is pressed. The thumb size and tick fraction defined here are shared with
 * VolumeScaleLabelsMeasurePolicy, so the labels line up with thumb positions.
 */
package com.sysazo.local.bike.presentation.widget.compose.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.R
import resource.textSizeResource as textUnitResource
import app.drive.theme.DriveTheme

/**
 * ミュート切替ボタン付きの List Item 形式の音量スライダー。
 *
 * @param volume 音量（0 でミュート）
 * @param onVolumeChanged 値確定時およびミュート切替時に音量を返す
 * @param description 補足説明文
 *
 * @see GuidanceVolumeScale
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VolumeSliderListItem(
    volume: Int,
    onVolumeChanged: (Int) -> Unit,
    description: String,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.White,
    mutedIconColor: Color = Color.White.copy(alpha = 0.5f),
    horizontalPadding: Dp = dimensionResource(R.dimen.contents_margin_16dp),
    topPadding: Dp = horizontalPadding,
    bottomPadding: Dp = 8.dp,
) {
    // Keyed on volume, so a new volume from the caller resets the slider and drops any uncommitted
    // drag value; the state holds the slider-scale value, not the Int volume.
    val sliderState = remember(volume) { mutableFloatStateOf(GuidanceVolumeScale.toSliderValue(volume)) }
    // Read from the slider value, so dragging to 0 shows the muted icon before the drag is
    // reported.
    val isMuted = sliderState.floatValue == 0f
    val sliderPadding = modifier
        .fillMaxWidth()
        .padding(horizontal = horizontalPadding)
        .padding(top = topPadding, bottom = bottomPadding)

    Column(modifier = sliderPadding) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Unmuting always sets DEFAULT_VOLUME (100) rather than any earlier level; local state
            // is set first so the slider moves without waiting for the caller.
            IconButton(
                onClick = {
                    val newVolume = if (isMuted) DEFAULT_VOLUME else VOLUME_MUTE
                    sliderState.floatValue = GuidanceVolumeScale.toSliderValue(newVolume)
                    onVolumeChanged(newVolume)
                },
            ) {
                Icon(
                    painter = painterResource(if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on),
                    contentDescription = stringResource(
                        if (isMuted) R.string.map_menu_volume_icon_muted_desc
                        else R.string.map_menu_volume_icon_playing_desc,
                    ),
                    tint = if (isMuted) mutedIconColor else contentColor,
                )
            }
            // The weight gives the slider the row width left after the icon button.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // onValueChange only updates local state, and the caller hears the converted value
                // once, in onValueChangeFinished. The custom thumb uses ThumbSize, the same size
                // the label layout uses to inset label centres.
                Slider(
                    value = sliderState.floatValue,
                    onValueChange = { newValue -> sliderState.floatValue = newValue },
                    modifier = Modifier.fillMaxWidth(),
                    onValueChangeFinished = {
                        onVolumeChanged(GuidanceVolumeScale.toVolumeInt(sliderState.floatValue))
                    },
                    steps = SLIDER_STEPS,
                    thumb = {
                        Box(
                            modifier = Modifier
                                .size(ThumbSize)
                                .background(color = Color.White, shape = CircleShape),
                        )
                    },
                    track = { state ->
                        SliderDefaults.Track(sliderState = state)
                    },
                    valueRange = 0f..130f,
                )
            }
        }

        // A start padding of IconButtonSize makes the labels' layout begin where the slider box
        // does, since the icon button sits before it in the row.
        VolumeScaleLabels(
            textColor = contentColor,
            modifier = Modifier.padding(
                start = IconButtonSize,
            ),
        )

        Text(
            text = description,
            modifier = Modifier.padding(
                top = 8.dp,
            ),
            color = contentColor,
            fontSize = textUnitResource(R.dimen.text_size_small),
        )
    }
}

/**
 * スライダーの下に表示するスケールラベル（0 / 1.0 / x10）。
 */
@Composable
private fun VolumeScaleLabels(
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    // The labels share the description's small text size.
    val labelSize = textUnitResource(R.dimen.text_size_small)
    // Child order must match thumbFractions in the measure policy: 0, tick, then maximum.
    Layout(
        content = {
            Text(text = "0", color = textColor, fontSize = labelSize)
            Text(text = "1.0", color = textColor, fontSize = labelSize)
            Text(text = "x10", color = textColor, fontSize = labelSize)
        },
        modifier = modifier.fillMaxWidth(),
        measurePolicy = VolumeScaleLabelsMeasurePolicy,
    )
}

@Preview
@Composable
private fun VolumeSliderListItemPreview() {
    DriveTheme {
        VolumeSliderListItem(
            volume = DEFAULT_VOLUME,
            onVolumeChanged = {},
            description = "",
        )
    }
}

/**
 * Volume sent by the mute button when it is pressed while unmuted.
 */
private const val VOLUME_MUTE = 0

/**
 * Volume restored by the mute button and used by the preview.
 */
private const val DEFAULT_VOLUME = 100

private const val SLIDER_STEP_SIZE = 10f

/** スライダーの中間目盛り数（0〜130 を 10 刻み） */
private const val SLIDER_STEPS = 12

/** アイコンボタンのサイズ（スケールラベルの開始側インセットにも利用） */
private val IconButtonSize = 48.dp

/**
 * Equals 100/130, the position of value 100 in the slider's 0–130 range, where the 1.0 label is
 * centred.
 */
internal const val TICK_FRACTION = 2f / 2.6f

/** スライダーのサムサイズ */
internal val ThumbSize = 24.dp

/** サムの半径 */
internal val ThumbRadius = ThumbSize / 2
