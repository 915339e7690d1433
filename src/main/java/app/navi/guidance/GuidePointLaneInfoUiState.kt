/*
 * Immutable snapshot of the lane display: visibility, child size values and the lane list.
 */
package app.navi.guidance

data class GuidePointLaneInfoUiState(
    val visible: Boolean,
    val childWidthRes: Int,
    val childHeightRes: Int,
    val laneList: List<LaneInfoViewModel2.LaneItem>,
)
