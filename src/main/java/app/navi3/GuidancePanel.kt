/*
 * Bundles the view models that the navigation screen's parts read, so one object can be handed to
 * layout lambdas instead of dozens of separate parameters. The class holds no logic and no state
 * of its own: each property is a read-only reference fixed at construction, and each part reads
 * only the fields it draws. LaneRowLambda, for example, takes its direction image, distance and
 * name view models from here. Several property names differ from their type names
 * (intersectionDistance holds a WrongEntryGuide), so the declared type decides which composable
 * can take a field.
 */
package app.navi3

import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapMenuButtonViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.StreamViewModel
import app.map.ui2.ZoomButtonViewModel
import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.GuideTargetBinder
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.LaneGuidanceViewModel
import app.navi.guidance.LaneInfoViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RemainingDistanceViewModel
import app.navi.guidance.RerouteMapViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.SecondaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.TargetDistanceViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.TimeHolder
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.VelocityViewModel
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryGuideViewModel2
import app.navi.guidance.WrongEntryNameGuide
import app.navi.guidance.WrongEntryTargetViewModel
import guide.via.LaneViewModel
import guide.via.ViaViewModel

/**
 * Every property is a val with no default, so a caller must supply all view models at once, in
 * this order when passing them positionally, and adding a field changes every construction site.
 * The panel only keeps references and never observes them, so their lifetime and updates stay with
 * whoever created them. LaneRowLambda reads intersectionDirectionImage, intersectionDistance and
 * nextTargetIntersectionName from it each time it is invoked.
 */
class GuidancePanel(
    val viewModel: NaviPartsViewModel,
    val naviMapMenuButton: MapMenuButtonViewModel,
    val mapCompass: MapDirectionViewModel,
    val zoomController: ZoomButtonViewModel,
    val vicsTime: ScaleBarViewModel,
    val copyright: SpotTitleViewModel,
    val currentPositionFab: DefaultMapPartsViewModel,
    val goalInfo: ViaViewModel,
    val streetName: StreetNameViewModel,
    val intersectionDirectionImage: WrongEntryTargetViewModel,
    val intersectionDistance: WrongEntryGuide,
    val intersectionLargeImageDistance: PrimaryHolder,
    val mostRecentIntersectionDistance: RemainingDistanceViewModel,
    val expandedIntersectionDistance: SecondaryHolder,
    val nextTargetIntersectionName: WrongEntryNameGuide,
    val nextTargetIntersectionNameRightAligned: HighwayWrongEntryNameGuide,
    val nextTargetIntersectionNameLeftTopAligned: TimeHolder,
    val intersectionLane: LaneInfoViewModel,
    val twoAheadIntersectionDistance: TargetDistanceViewModel,
    val twoAheadIntersectionDirectionImage: GuideTargetBinder,
    val expandedNextTargetIntersectionName: TertiaryHolder,
    val intersectionBlueSignboard: SignboardImageViewModel,
    val nextTarget3dIntersection: TargetGuideImageViewModel,
    val mostRecentIntersectionName: WrongEntryGuideViewModel2,
    val mostRecentIntersectionLaneInfo: LaneGuidanceViewModel,
    val changeRoadType: RoadCategoryViewModel,
    val currentTime: CurrentTimeViewModel,
    val speedLimit: SpeedLimitViewModel,
    val guidePointList: GuidePointPanelViewModel,
    val velocity: VelocityViewModel,
    val turnByTurn: LaneViewModel,
    val realtimeReroute: RerouteMapViewModel,
    val scrolledMenu: SpotInfoViewModel,
    val dorveRenButton: DorveRenViewModel,
    val emergencyCall: EmergencyCallViewModel2,
    val rainOverlay: StreamViewModel
)
