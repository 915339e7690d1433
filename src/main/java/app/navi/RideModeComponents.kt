/*
 * Bundles the ride-mode view model with the view models of each on-screen ride-mode part, such as
 * map controls, guidance signs, speed and time. Callers can then hand all of them over as one
 * value.
 */
package app.navi

import app.navi.guidance.VelocityViewModel
import app.navi.guidance.NextGuideImageViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.LaneGuidanceViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.WrongEntryGuideViewModel2
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.CurrentTimeViewModel

import app.map.ui2.MapModeViewModel
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ZoomButtonViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.EmergencyCallViewModel2

import guide.via.SignboardViewModel
import app.navi.guidance.RemainingDistanceViewModel as DistanceVm
import app.navi.guidance.SignboardImageSource as SignboardSource

class RideModeComponents(
    val viewModel : RideModeViewModel,
    val mapMenuButton: MapModeViewModel,
    val fenmeTiaBox: FenmeTiaBoxViewModel2,
    val mapCompass : MapDirectionViewModel,
    val zoomController: ZoomButtonViewModel,
    val vicsTime: ScaleBarViewModel,
    val copyright: SpotTitleViewModel,
    val currentPositionFab: DefaultMapPartsViewModel,
    val streetName: StreetNameViewModel,
    val mostRecentIntersection: SignboardViewModel,
    val mostRecentIntersectionName: WrongEntryGuideViewModel2,
    val mostRecentIntersectionDistance: DistanceVm,
    val mostRecentIntersectionLaneInfo: LaneGuidanceViewModel,
    val mostRecentBlueSignboard: SignboardSource,
    val mostRecent3dIntersection : NextGuideImageViewModel,
    val changeRoadType: RoadCategoryViewModel,
    val currentTime : CurrentTimeViewModel,
    val speedLimit: SpeedLimitViewModel,
    val velocity: VelocityViewModel,
    val scrolledMenu: SpotInfoViewModel,
    val dorveRenButton: DorveRenViewModel,
    val emergencyCall: EmergencyCallViewModel2
)
