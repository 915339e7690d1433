/*
 * Draws a vertically centered row of lane icons, one fixed-size box per lane. Each box stacks a
 * background image stretched to fill it with a direction image fitted on top. useAltIcon switches
 * to the state-based backgrounds and greys out the direction art of every lane except the target.
 * Lanes without an image type are left out, and the whole row is omitted when the state is not
 * visible.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun GuidePointList(
    uiState: LaneInfoUiState,
    modifier: Modifier = Modifier,
    useAltIcon: Boolean = false,
) {
    if (!uiState.visible) return
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // return@forEach skips only this lane and leaves no placeholder, so the lanes after it
        // move over to fill the gap.
        uiState.laneList.forEach { laneItem ->
            val lane = laneItem.imageType
                ?: return@forEach
            val laneIndex = laneItem.laneIndex
            val isAppend = laneItem.isAppend
            val isSide = laneItem.isSide
            val isTargetLane = laneItem.isTargetLane
            // Every lane box gets the same size from the shared state, whatever its image.
            val (width, height) = uiState.childWidth to uiState.childHeight
            Box(
                modifier = Modifier.size(width, height),
                contentAlignment = Alignment.Center,
            ) {
                // Both background lookups take the same index, target, append and side flags. Only
                // the set of drawables they choose from differs.
                val iconRes = if (useAltIcon) {
                    lane.stateBackground(laneIndex, isTargetLane, isAppend, isSide)
                } else {
                    lane.background(laneIndex, isTargetLane, isAppend, isSide)
                }
                // FillBounds stretches the background to the box even if the aspect ratio changes.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // With alternative icons, only the target lane keeps the active direction art.
                // Without them, every lane uses it.
                val edgeRes = if (useAltIcon) {
                    if (isTargetLane) lane.activeImage else lane.inactiveImage
                } else {
                    lane.activeImage
                }
                // Drawn after the background, so it sits on top. Fit keeps the direction art's
                // aspect ratio inside the box.
                Image(
                    painter = painterResource(id = edgeRes),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
