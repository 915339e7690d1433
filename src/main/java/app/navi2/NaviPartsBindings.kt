package app.navi2

import app.navi.guidance.CurrentTimeViewModel
import app.navi.guidance.FontSizeSpeedViewModel
import app.navi.guidance.GuidanceBaseViewModel
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.Highway3dIntersectionViewModel
import app.navi.guidance.HighwayDistrictNameLargeImageViewModel
import app.navi.guidance.HighwayIntersectionDistrictNameViewModel
import app.navi.guidance.HighwayLandscapeDistrictNameViewModel
import app.navi.guidance.HighwayLandscapeIntersectionNameViewModel
import app.navi.guidance.HighwayWrongEntryNameGuide
import app.navi.guidance.OffIcViewModel
import app.navi.guidance.PortraitDistrictNameViewModel
import app.navi.guidance.PrimaryHolder
import app.navi.guidance.RealtimeRerouteSuggestViewModel
import app.navi.guidance.RoadCategoryViewModel
import app.navi.guidance.RouteDetailHolder
import app.navi.guidance.RouteSummaryHolder
import app.navi.guidance.SpeedLimitViewModel
import app.navi.guidance.StatusHolder
import app.navi.guidance.StreetNameViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.DorveRenButtonViewModel
import app.navi.guidance.WrongEntryGuide
import app.navi.guidance.WrongEntryNameGuide
import app.navi.widget.TurnByTurnViewModel
import guide.via.ViaViewModel
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.EmergencyCallViewModel2
import app.map.ui2.MapCompassViewModel
import app.map.ui2.MapMenuButtonViewModel
import app.map.ui2.RainOverlayViewModel
import app.map.ui2.ScrolledMenuViewModel
import app.map.ui2.StyledTextBlockViewModel
import app.map.ui2.VicsTimeViewModel
import app.map.ui2.ZoomButtonViewModel

/** Bundles the navi parts view models passed to the navi parts screen. */
class NaviPartsBindings(
    val viewModel: NaviPartsViewModel,
    val naviMapMenuButton: MapMenuButtonViewModel,
    val mapCompass: MapCompassViewModel,
    val zoomController: ZoomButtonViewModel,
    val vicsTime: VicsTimeViewModel,
    val copyright: StyledTextBlockViewModel,
    val currentPositionFab: DefaultMapPartsViewModel,
    val goalInfo: ViaViewModel,

    val streetName: StreetNameViewModel,
    val velocity: FontSizeSpeedViewModel,
    val guidePointList: GuidePointPanelViewModel,
    val intersectionDirectionImage: GuidanceBaseViewModel,
    val intersectionDistance: WrongEntryGuide,
    val intersectionDistanceHighwayPortrait: StatusHolder,
    val intersectionLargeImageDistance: PrimaryHolder,
    val nextTargetIntersectionNameRightAligned: HighwayWrongEntryNameGuide,
    nextTargetIntersectionNameLeftAligned: WrongEntryNameGuide,
    val nextTargetIntersectionNameHighwayPortrait: RouteSummaryHolder,
    val nextTargetIntersectionNameHighwayLandscape: HighwayLandscapeIntersectionNameViewModel,
    val highwayIntersectionDirectionImage: GuidanceBaseViewModel,
    val highwayIntersectionDistance: RouteDetailHolder,
    val highwayIntersectionName: TertiaryHolder,
    val highwayIntersectionDistrictName: HighwayIntersectionDistrictNameViewModel,
    val highwayLandscapeDistrictName: HighwayLandscapeDistrictNameViewModel,
    val highwayIntersectionDistrictNameLargeImage: HighwayDistrictNameLargeImageViewModel,
    val highwayPortraitDistrictName: PortraitDistrictNameViewModel,
    val highway3dIntersection: Highway3dIntersectionViewModel,
    val intersectionBlueSignboard: TargetGuideImageViewModel,
    val offIc: OffIcViewModel,
    val changeRoadType: RoadCategoryViewModel,
    val currentTime: CurrentTimeViewModel,
    val speedLimit: SpeedLimitViewModel,
    val turnByTurn: TurnByTurnViewModel,
    val realtimeReroute: RealtimeRerouteSuggestViewModel,
    val scrolledMenu: ScrolledMenuViewModel,
    val dorveRenButton: DorveRenButtonViewModel,
    val emergencyCall: EmergencyCallViewModel2,
    val rainOverlay: RainOverlayViewModel,
)
