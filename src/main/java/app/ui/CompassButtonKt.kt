/*
 * Draws a tappable compass badge on the map, or nothing when the state says it is hidden. The
 * outer rounded box gives size, shadow, theme background and the click handler. An inner box tilts
 * its content about the horizontal axis by the state's tilt. Inside it, an optional tinted base
 * icon is drawn under the compass image, which is chosen by north-up mode and turned by the
 * direction.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import com.sysazo.local.bike.R

/**
 * Shared by the shadow and the background shape so the shadow outline matches the filled area.
 */
private val cornerRadius = 18.dp

@Composable
fun CompassButton(
    uiState: CompassButtonUiState,
    onCompassClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before any layout means a hidden compass takes no space and cannot receive clicks.
    if (!uiState.isVisible) return

    val compassSize = dimensionResource(R.dimen.map_compass_button_size)
    // Used as the shadow elevation.
    val shadow = dimensionResource(R.dimen.navi_parts_elevation)
    val driveColors = DriveTheme.colors
    val shape = RoundedCornerShape(cornerRadius)

    // The shadow and background are applied before clickable, so the ripple and hit area cover the
    // same rounded square.
    Box(
        modifier = modifier
            .size(compassSize)
            .shadow(shadow, shape)
            .background(driveColors.partsBackground, shape)
            .clickable { onCompassClick() },
        contentAlignment = Alignment.Center,
    ) {
        // rotationX is in degrees, so a tilt of 0 leaves the icons flat and larger values tip the
        // top edge away from the viewer; this box has no size of its own and wraps the images.
        Box(
            modifier = Modifier.graphicsLayer { rotationX = uiState.tilt },
            contentAlignment = Alignment.Center,
        ) {
            // The overlay appears only when the tilt is above zero and a base icon is set. It is
            // drawn first, so the compass image sits on top.
            if (uiState.tilt > 0f) {
                val overlayIcon = uiState.baseDrawableRes
                if (overlayIcon != null) {
                    // Tinting with the parts icon colour lets one drawable follow the current
                    // theme.
                    val partsColor = DriveTheme.colors.partsIcon
                    // Declared before the compass image, so it is drawn underneath it within the
                    // same tilted layer.
                    Image(
                        painter = painterResource(overlayIcon),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(partsColor),
                    )
                }
            }
            // The drawable changes with north-up, but the direction rotates it in both cases.
            Image(
                painter = painterResource(
                    id = if (uiState.isNorthUp) {
                        // Shown when the map is north-up; otherwise the needle drawable is used.
                        R.drawable.map_compass_northup
                    } else {
                        // Modifier.rotate takes degrees clockwise, so a direction of 90 turns
                        // either drawable a quarter turn to the right.
                        R.drawable.map_compass_needle
                    },
                ),
                contentDescription = null,
                modifier = Modifier.rotate(uiState.direction.toFloat()),
            )
        }
    }
}
