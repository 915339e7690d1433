/*
 * Draws the speed limit badge as a clickable 48dp box that layers a speed limit icon over a common
 * background image, or emits nothing when there is no icon or the setting is off.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resource.R

private val iconSize = 48.dp

/**
 * 制限速度を表示するバッジ
 * 制限速度が表示しない場合は何も表示しない
 */
@Composable
internal fun SpeedLimitBadge(
    uiState: SpeedLimitUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val iconId = uiState.imageRes
    // Either condition alone hides the badge, and past this check the local copy is non-null.
    if (iconId == null || !uiState.isSettingEnabled) {
        return
    }
    Box(
        modifier = modifier
            .size(iconSize)
            .clickable(onClick = onClick)
    ) {
        // Drawn first, so the icon below paints on top; both fill the box and have no content
        // description.
        Image(
            painter = painterResource(id = R.drawable.navi_parts_common_speed_limit_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
