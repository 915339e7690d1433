/*
 * Immutable UI state for the lane display: whether it shows, the size of each child, and the lanes
 * to draw.
 */
package app.ui

import androidx.compose.ui.unit.Dp
import app.navi.guidance.LaneInfoViewModel2

data class LaneInfoUiState(
    val visible : Boolean,
    val childWidth : Dp,
    val childHeight : Dp,
    val laneList : List<LaneInfoViewModel2.LaneItem>
)
