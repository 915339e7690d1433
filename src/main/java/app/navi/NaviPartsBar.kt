package app.navi

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.GuidePointDistanceIndentionUiState
import app.ui.GuidePointList
import app.ui.GuidePointPanel
import app.ui.IntersectionNameUiState
import app.ui.LaneInfoUiState

/**
 * One bar of the most recent intersection: its name, its lanes and the distance to it, on the
 * given background and border colours. A null [onClick] leaves the bar without a tap action.
 */
@Composable
fun NaviPartsBar(
    intersectionName: IntersectionNameUiState,
    laneInfo: LaneInfoUiState,
    distance: GuidePointDistanceIndentionUiState,
    @ColorRes backgroundColorResId: Int,
    @ColorRes borderColorResId: Int,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier = modifier
            .then(clickModifier)
            .background(colorResource(backgroundColorResId))
            .border(1.dp, colorResource(borderColorResId))
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GuidePointDistanceLabel(distance)
        GuidePointPanel.renderGuidePoint(intersectionName, Modifier)
        GuidePointList(laneInfo)
    }
}
