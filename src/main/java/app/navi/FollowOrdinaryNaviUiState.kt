/*
 * Holds one immutable snapshot of what a navigation screen shows: visibility flags, texts, Int
 * ids, and a nested UI state for each element on the screen. As a data class it gets value
 * equality and copy(), so a new snapshot can be made from the last one by changing only the fields
 * that moved. Every field except remainTime must be supplied when constructing it.
 */
package app.navi

import app.ui.ChangeRoadTypeUiState
import app.ui.CompassButtonUiState
import app.ui.CopyrightUiState
import app.ui.CurrentPositionFabUiState
import app.ui.CurrentTimeUiState
import app.ui.GuidePointDistanceIndentionUiState
import app.ui.IntersectionNameUiState
import app.ui.LaneInfoUiState
import app.ui.MapScaleUiState
import app.ui.MostRecentIntersectionUiState
import app.ui.ScrolledMenuUiState
import app.ui.SpeedLimitUiState
import app.ui.DorveRenButtonUiState
import app.ui.VelocityUiState

import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState

/**
 * Positional construction must follow this exact field order; with this many adjacent Booleans and
 * Strings, named arguments keep two of them from being swapped without a compile error.
 */
data class FollowOrdinaryNaviUiState(
    val isScroll: Boolean,
    val showTargetGuideParts: Boolean,
    val isCompassButtonVisible: Boolean,
    val isCurrentTimeVisible: Boolean,
    val isStatusMessageVisible: Boolean,
    val statusMessageResId: Int,
    val hasMultipleLane: Boolean,
    val vicsVisible: Boolean,
    val vicsTimeText: String,
    val roadName: String,
    val mapMenuIconRes: Int,
    val isMember: Boolean,
    val copyright: CopyrightUiState,
    val speedLimit: SpeedLimitUiState,
    val velocity: VelocityUiState,
    val changeRoadType: ChangeRoadTypeUiState,
    val currentTime: CurrentTimeUiState,
    val currentPositionFab: CurrentPositionFabUiState,
    val dorveRenButton: DorveRenButtonUiState,
    val emergencyCallState: EmergencyCallButtonState,
    val compassButton: CompassButtonUiState,
    val mapScale: MapScaleUiState,
    val scrolledMenu: ScrolledMenuUiState,
    val mostRecentIntersectionName: IntersectionNameUiState,
    val mostRecentIntersectionDistance: GuidePointDistanceIndentionUiState,
    val mostRecentIntersectionLaneInfo: LaneInfoUiState,
    val mostRecentIntersection: MostRecentIntersectionUiState,
    /* The remaining time to the destination; empty while no guidance gives one. */
    val remainTime: String = "",
)
