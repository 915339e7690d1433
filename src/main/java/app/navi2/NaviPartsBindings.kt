package app.navi2

import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.VelocityViewModel
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.IntersectionLargeImageViewModel
import app.navi.guidance.DistrictNameViewModel
import app.navi.guidance.PlaceholderViewModel
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.GuidanceViewModel
import app.navi.guidance.StyledInfoViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RerouteMapViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.RouteDetailHolder
import app.navi.guidance.RouteSummaryHolder
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.SpotListHolder
import app.navi.guidance.StatusHolder
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.DorveRenViewModel
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryTargetViewModel
import app.navi.guidance.WrongEntryNameGuide
import guide.via.LaneViewModel
import guide.via.ViaViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.MapMenuButtonViewModel
import app.map.ui2.StreamViewModel
import app.map.ui2.SpotInfoViewModel
import app.map.ui2.SpotTitleViewModel
import app.map.ui2.ScaleBarViewModel
import app.map.ui2.ZoomButtonViewModel

/** Bundles the navi parts view models passed to the navi parts screen. */
class NaviPartsBindings(
    val viewModel: NaviPartsViewModel,
    val naviMapMenuButton: MapMenuButtonViewModel,
    val mapCompass: MapDirectionViewModel,
    val zoomController: ZoomButtonViewModel,
    val vicsTime: ScaleBarViewModel,
    val copyright: SpotTitleViewModel,
    val currentPositionFab: DefaultMapPartsViewModel,
    val goalInfo: ViaViewModel,

    val streetName: StreetNameViewModel,
    val velocity: VelocityViewModel,
    val guidePointList: GuidePointPanelViewModel,
    val intersectionDirectionImage: WrongEntryTargetViewModel,
    val intersectionDistance: WrongEntryGuide,
    val intersectionDistanceHighwayPortrait: SpotListHolder,
    val intersectionLargeImageDistance: PrimaryHolder,
    val nextTargetIntersectionNameRightAligned: HighwayWrongEntryNameGuide,
    val nextTargetIntersectionNameLeftAligned: WrongEntryNameGuide,
    val nextTargetIntersectionNameHighwayPortrait: StatusHolder,
    val nextTargetIntersectionNameHighwayLandscape: RouteSummaryHolder,
    val highwayIntersectionDirectionImage: WrongEntryTargetViewModel,
    val highwayIntersectionDistance: RouteDetailHolder,
    val highwayIntersectionName: TertiaryHolder,
    val highwayIntersectionDistrictName: DistrictNameViewModel,
    val highwayLandscapeDistrictName: PlaceholderViewModel,
    val highwayIntersectionDistrictNameLargeImage: IntersectionLargeImageViewModel,
    val highwayPortraitDistrictName: StyledInfoViewModel,
    val highway3dIntersection: TargetGuideImageViewModel,
    val intersectionBlueSignboard: SignboardImageViewModel,
    val offIc: GuidanceViewModel,
    val changeRoadType: RoadCategoryViewModel,
    val currentTime: CurrentTimeViewModel,
    val speedLimit: SpeedLimitViewModel,
    val turnByTurn: LaneViewModel,
    val realtimeReroute: RerouteMapViewModel,
    val scrolledMenu: SpotInfoViewModel,
    val dorveRenButton: DorveRenViewModel,
    val emergencyCall: EmergencyCallViewModel2,
    val rainOverlay: StreamViewModel,
)
