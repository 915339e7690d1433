/*
 * Holds one immutable snapshot of the follow-highway navigation screen. It carries flags for
 * scrolling, the guide list area, the compass, the clock and the status message, plus a string
 * resource id for that message. It also has text for the road name and traffic time, a menu icon
 * resource and a membership flag. The rest is nested state, one object for each on-screen control.
 * Because this is a data class, a changed screen is a new instance, usually made with copy.
 */
package app.telriro

import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import app.navi.guidance.GuidePointListUiState
import app.ui.ChangeRoadTypeUiState
import app.ui.CompassButtonUiState
import app.ui.CopyrightUiState
import app.ui.CurrentPositionFabUiState
import app.ui.CurrentTimeUiState
import app.ui.MapScaleUiState
import app.ui.ScrolledMenuUiState
import app.ui.SpeedLimitUiState
import app.ui.DorveRenButtonUiState
import app.ui.VelocityUiState

data class FollowHighwayNaviUiState(
    val isScroll: Boolean,
    val isCloseGuideModeArea: Boolean,
    val isCompassButtonVisible: Boolean,
    val isCurrentTimeVisible: Boolean,
    val isStatusMessageVisible: Boolean,
    val statusMessageResId: Int,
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
    val guidePointList: GuidePointListUiState,
)
