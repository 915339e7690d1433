/*
 * Draws a custom on/off switch from two Boxes: a pill-shaped track and a circular handle that
 * slides along it. The handle's x offset animates between 1.5dp when off and 51 − 28 − 1.5 =
 * 21.5dp when on, so it sits 1.5dp from the nearer end in both states. There is no click handling
 * here. checked is only read, and the caller's modifier is chained after the fixed size, clip and
 * background of the track.
 */
package app.bike.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme

/** DriveSwitch の定数 */
const val trackWidth = 51f // トラックの幅
/**
 * With the 28dp handle centered vertically, this height leaves 3dp, which is 1.5dp above and 1.5dp
 * below the handle.
 */
const val trackHeight = 31f // トラックの高さ
const val handleSize = 28f // ハンドルのサイズ
/**
 * This equals the vertical gap, so the handle keeps the same distance to the track edge on every
 * side in both states.
 */
const val handleOffset = 1.5f // ハンドルのオフセット
/**
 * Used as the handle's shadow elevation in dp, not as layout padding.
 */
const val handlePadding = 2f // ハンドルの影の高さ

/**
 * 独自のスイッチデザイン。
 */
@Composable
fun driveSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    // ON/OFF時のつまみのオフセットアニメーション
    val animatedMakerOffset by animateDpAsState(
        targetValue = if (checked)
            (trackWidth - handleSize - handleOffset).dp else handleOffset.dp,
        label = "DriveSwitchHandleOffset"
    )

    // ON/OFF時のトラックの背景色
    val trackColor = if (checked)
        // Only the track color follows checked. enabled shows only through 0.38 alpha on the whole
        // track box, handle included.
        DriveTheme.colors.primary
    else
        DriveTheme.colors.surface
    // トラック
    Box(
        modifier = Modifier
            .size(trackWidth.dp, trackHeight.dp)
            .alpha(if (enabled) 1.0f else 0.38f)
            .clip(RoundedCornerShape(50))
            .background(trackColor)
            .then(modifier),
    ) {
        // ハンドル
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = animatedMakerOffset)
                .size(handleSize.dp)
                .shadow(handlePadding.dp, CircleShape)
                .clip(CircleShape)
                .background(DriveTheme.colors.onPrimary)
        )
    }
}
