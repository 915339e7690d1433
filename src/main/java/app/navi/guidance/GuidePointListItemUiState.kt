/*
 * Holds one guide point list row as immutable data keyed by gpIndex, type and name. Every other
 * field defaults to null, false or an empty list, so a row sets only what applies to it.
 */
package app.navi.guidance

data class GuidePointListItemUiState(
    val gpIndex: Int,
    val type: GuidePointListItemType,
    val name: String,
    val arrowImageResId: Int? = null,
    val distanceMeters: Int? = null,
    val timeMinutes: Int? = null,
    val isPassed: Boolean = false,
    val isMasked: Boolean = false,
    val trafficImageResIds: List<Int> = emptyList(),
    val amenities: List<GuidePointAmenityUiState> = emptyList(),
    val feeYen: Int? = null,
    val directionName: String? = null,
    val isDirectionVisible: Boolean = false,
    val isOutHighway: Boolean = false,
    val laneInfo: GuidePointLaneInfoUiState? = null,
)
