/*
 * Draws the return-to-current-position button as a 48dp rounded, shadowed box with a centered 24dp
 * tinted icon, choosing icon and tint from the enable flag in its UI state and accepting clicks
 * only while enabled.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resource.R
import app.bike.ui.DriveColorsProvider

/**
 * Whatever the names say, these four values are used as the button size, the icon size, the shadow
 * elevation and the corner radius.
 */
private val smallPadding = 48.dp
private val tinyPadding = 24.dp
private val mediumPadding = 6.dp
private val cornerRadius = 18.dp

@Composable
internal fun CurrentPositionFab(
    uiState: CurrentPositionFabUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // 現在地戻るボタンの有効状態によってアイコンとアイコン色を変更する
    val iconColor = if (uiState.enable) {
        DriveColorsProvider.getDriveColors().iconEnabled
    } else {
        DriveColorsProvider.getDriveColors().iconDisabled
    }
    val icon = if (uiState.enable) {
        // Enabled maps to the _off drawable and disabled to the _on drawable.
        R.drawable.vector_current_position_off
    } else {
        R.drawable.vector_current_position_on
    }
    val shape = RoundedCornerShape(cornerRadius)

    // Clipping before clickable keeps the press ripple inside the rounded shape; with enable false
    // the click is ignored and onClick is never called.
    Box(
        modifier = modifier
            .size(smallPadding)
            .shadow(mediumPadding, shape)
            .background(DriveColorsProvider.getDriveColors().fabBackground, shape)
            .clip(shape)
            .clickable(enabled = uiState.enable, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "current",
            modifier = Modifier.size(tinyPadding),
            colorFilter = ColorFilter.tint(iconColor),
        )
    }
}
