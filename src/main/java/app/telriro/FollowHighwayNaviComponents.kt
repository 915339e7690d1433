/*
 * Holds the screen's main view model together with one view model per map or guidance widget, so
 * they can all travel as one object. The class only stores the references given to its
 * constructor. It creates none of them and calls none of them.
 */
package app.telriro

import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapModeViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ZoomButtonViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel

internal class FollowHighwayNaviComponents(
    val viewModel: FollowHighwayNaviViewModel,
    val mapMenuButton: MapModeViewModel,
    val fenmeTiaBox: FenmeTiaBoxViewModel2,
    val mapCompass: MapDirectionViewModel,
    val zoomController: ZoomButtonViewModel,
    val vicsTime: ScaleBarViewModel,
    val copyright: SpotTitleViewModel,
    val currentPositionFab: DefaultMapPartsViewModel,
    val streetName: StreetNameViewModel,
    val guidePointList: GuidePointPanelViewModel,
    val changeRoadType: RoadCategoryViewModel,
    val currentTime: CurrentTimeViewModel,
    val speedLimit: SpeedLimitViewModel,
    val velocity: VelocityViewModel,
    val scrolledMenu: SpotInfoViewModel,
    val dorveRenButton: DorveRenViewModel,
    val emergencyCall: EmergencyCallViewModel2,
)
