package app.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.sysazo.local.bike.R

/**
 * Every navigation layout dimension, one field per dimension resource of the same name
 * (NaviDimensionsFactory reads them).
 */
@Immutable
class NaviLayoutSpec(
    val fabSize: Dp,
    val highwayNaviDirectionNameWidth: Dp,
    val highwayNaviOffIcHeight: Dp,
    val highwayNaviOffIcWidth: Dp,
    val highwayNaviTopAreaHeight: Dp,
    val highwayNaviTopAreaWidth: Dp,
    val intersectionLargeImageDistrictAreaHeight: Dp,
    val intersectionLargeImageLaneInfoAreaHeight: Dp,
    val intersectionLargeImageTopAreaDirectionImageSize: Dp,
    val intersectionLargeImageTopAreaHeight: Dp,
    val intersectionLargeImageWidth: Dp,
    val mapCompassButtonSize: Dp,
    val mapScrolledMenuWidth: Dp,
    val naviPartsButtonBottomMargin: Dp,
    val naviPartsCompassFooterHeight: Dp,
    val naviPartsElevation: Dp,
    val naviPartsExpressGuideListItemHeight: Dp,
    val naviPartsExpressGuideListWidth: Dp,
    val naviPartsGuidePointImageAreaVisibleSwitchButtonMarginEnd: Dp,
    val naviPartsGuidePointImageAreaVisibleSwitchButtonSize: Dp,
    val naviPartsHighwayRightSideButtonMarginEndIfClose: Dp,
    val naviPartsHighwayRightSideButtonMarginEndIfIntersectionImage: Dp,
    val naviPartsHighwayRightSideButtonMarginEndIfOpen: Dp,
    val naviPartsLaneInfoChildHeight: Dp,
    val naviPartsLaneInfoGuideListChildHeight: Dp,
    val naviPartsMarginLarge: Dp,
    val naviPartsMarginMedium: Dp,
    val naviPartsMarginSmall: Dp,
    val naviPartsMarginXlarge: Dp,
    val naviPartsMarginXsmall: Dp,
    val naviPartsMarginXxlarge: Dp,
    val naviPartsRightSideButtonMarginEndIfClose: Dp,
    val naviPartsRightSideButtonMarginEndIfIntersectionImage: Dp,
    val naviPartsRightSideButtonMarginEndIfOpen: Dp,
    val naviPartsUpSideButtonMarginTopIfClose: Dp,
    val naviPartsUpSideButtonMarginTopIfOpen: Dp,
    val naviTwoAheadIntersectionInfoHeight: Dp,
    val naviTwoAheadIntersectionInfoWidth: Dp,
    val normalNaviMostRecentInfoWidth: Dp,
    val normalNaviMostRecentIntersectionNameHeight: Dp,
    val normalNaviNextDestinationDirectionMarginTop: Dp,
    val normalNaviTopAreaHeight: Dp,
    val normalNaviTopAreaWidth: Dp,
    /** The intersection parts bar's colours (colour resources, not dimensions). */
    val partsBarBackgroundColorResId: Int = R.color.navi_parts_most_recent_info_background_color,
    val partsBarBorderColorResId: Int = R.color.navi_parts_bar_border_color,
)
