package app.navi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.GuidePointList
import app.ui.GuidePointPanel
import com.sysazo.local.bike.R

/**
 * The target guide point parts: the name of the most recent target intersection, the distance to
 * it and its lanes, stacked, on the most-recent-info background.
 */
@Composable
fun TargetGuideParts(
    uiState: FollowOrdinaryNaviUiState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.navi_parts_most_recent_info_background_color))
            .padding(4.dp),
    ) {
        GuidePointPanel.renderGuidePoint(uiState.mostRecentIntersectionName, Modifier)
        GuidePointDistanceLabel(uiState.mostRecentIntersectionDistance)
        GuidePointList(uiState.mostRecentIntersectionLaneInfo)
    }
}
