package app.telriro

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navi.guidance.GuidePointListUiState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.ui.GuidePointList
import app.ui.LaneInfoUiState
import com.sysazo.local.bike.R
import app.map.ui2.EmergencyCallButton
import app.resource2.DrawableIds
import app.ui.CategoryIcon
import app.ui.ChangeRoadTypeButton
import app.ui.CompassButton
import app.ui.CurrentPositionFab
import app.ui.DorveRenCard
import app.ui.DorveRenStyle
import app.ui.NaviOffsetHolder
import app.ui.NaviPartsButton
import app.ui.NaviSpotCardContent
import app.ui.NoticeBanner
import app.ui.RoadNameText
import app.ui.SpeedDisplay
import app.ui.SpeedLimitBadge
import app.ui.TrafficInfoPanel
import app.ui.VicsTimeUiState
import app.ui.ZoomControls
import app.ui.toAndroidRect
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import naviparts.CopyrightText
import naviparts.NaviPartsAnimatedVisibility
import naviparts.createNaviDimensions

/**
 * Landscape layout of the follow-highway navigation screen: the guide point list along the start
 * edge, the map controls (speed limit, zoom, map menu, compass, status message, scrolled menu) at
 * the top end, and the stack of parts (traffic time, speed, road type, emergency call, travel log)
 * at the bottom end.
 */
@Composable
internal fun FollowHighwayNaviLandscapeContent(
    uiState: FollowHighwayNaviUiState,
    sizeHolder: NaviOffsetHolder,
    callbacks: FollowHighwayNaviCallbacks,
) {
    FollowHighwayNaviContent(uiState, sizeHolder, callbacks, guideListAlignment = Alignment.TopStart)
}

/**
 * Portrait layout: the same parts, with the guide point list at the bottom start above the road
 * name, so the top of the screen stays free for the map controls.
 */
@Composable
internal fun FollowHighwayNaviPortraitContent(
    uiState: FollowHighwayNaviUiState,
    sizeHolder: NaviOffsetHolder,
    callbacks: FollowHighwayNaviCallbacks,
) {
    FollowHighwayNaviContent(uiState, sizeHolder, callbacks, guideListAlignment = Alignment.BottomStart)
}

@Composable
private fun FollowHighwayNaviContent(
    uiState: FollowHighwayNaviUiState,
    sizeHolder: NaviOffsetHolder,
    callbacks: FollowHighwayNaviCallbacks,
    guideListAlignment: Alignment,
) {
    val naviDimens = createNaviDimensions()
    val padding: Dp = naviDimens.startPadding
    val isScroll = uiState.isScroll
    BackHandler { callbacks.onClickSystemBack() }
    Box(modifier = Modifier.fillMaxSize()) {
        // Start side: the current time banner and the guide point list (unless put away).
        Column(
            modifier = Modifier.align(guideListAlignment).padding(padding),
            verticalArrangement = Arrangement.spacedBy(padding),
        ) {
            NaviPartsAnimatedVisibility(visible = uiState.isCurrentTimeVisible) {
                NoticeBanner(uiState.currentTime)
            }
            NaviPartsAnimatedVisibility(
                visible = !isScroll && !uiState.isCloseGuideModeArea,
                modifier = Modifier.onSizeChanged { size ->
                    // The guide panel's size, the header height the fragment reads while the guide list shows, packed
                    // as the holder keeps it: width in the upper 32 bits, height in the lower.
                    sizeHolder.guideOffset = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
                },
            ) {
                val listState = rememberLazyListState()
                // The scroll start and end of the list go to the screen's handlers.
                LaunchedEffect(listState.isScrollInProgress) {
                    if (listState.isScrollInProgress) callbacks.onGuideListScrollStart() else callbacks.onGuideListScrollEnd()
                }
                GuidePointColumn(uiState.guidePointList, listState, callbacks.onGuidePointItemClick)
            }
            // Opens the put-away guide list, or puts it away.
            NaviPartsButton(
                Modifier,
                if (uiState.isCloseGuideModeArea) callbacks.onOpenGuideListClick else callbacks.onCloseGuideListClick,
                {},
                if (uiState.isCloseGuideModeArea) DrawableIds.navi_highway_open_guide_list_button else DrawableIds.close_guide_list_bg,
            )
        }

        // Top end: the map controls.
        Column(
            modifier = Modifier.align(Alignment.TopEnd).padding(padding),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(padding),
        ) {
            // The speed limit sign is shown only to members and never while the map is scrolled.
            NaviPartsAnimatedVisibility(visible = !isScroll && uiState.isMember) {
                SpeedLimitBadge(uiState.speedLimit, callbacks.onSpeedLimitClick)
            }
            ZoomControls(uiState.mapScale, callbacks.onZoomInClick, callbacks.onZoomOutClick)
            NaviPartsButton(Modifier, callbacks.onMapMenuClick, callbacks.onMapMenuLongClick, uiState.mapMenuIconRes)
            if (uiState.isCompassButtonVisible) {
                CompassButton(uiState.compassButton, callbacks.onCompassClick)
            }
            NaviPartsAnimatedVisibility(visible = uiState.isStatusMessageVisible) {
                CategoryIcon(null, uiState.statusMessageResId)
            }
            NaviPartsAnimatedVisibility(visible = isScroll) {
                NaviSpotCardContent(
                    uiState.scrolledMenu,
                    callbacks.onScrolledMenuChangeExpandClick,
                    callbacks.onScrolledMenuSpotDetailClick,
                    callbacks.onScrolledMenuLanraZoClick,
                    callbacks.onScrolledMenuAroundSearchClick,
                    callbacks.onScrolledMenuStreetViewClick,
                    callbacks.onScrolledMenuQuickGoClick,
                )
            }
        }

        // Bottom end: the stack of parts, the travel log at the bottom.
        Column(
            modifier = Modifier.align(Alignment.BottomEnd).padding(padding),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(padding),
        ) {
            NaviPartsAnimatedVisibility(visible = !isScroll && uiState.vicsVisible) {
                TrafficInfoPanel(VicsTimeUiState(uiState.vicsTimeText, uiState.vicsVisible), callbacks.onVicsTimeClick)
            }
            NaviPartsAnimatedVisibility(visible = !isScroll) {
                SpeedDisplay(uiState.velocity, null)
            }
            NaviPartsAnimatedVisibility(visible = !isScroll && uiState.changeRoadType.isVisible) {
                ChangeRoadTypeButton(uiState.changeRoadType, callbacks.onChangeRoadTypeClick)
            }
            NaviPartsAnimatedVisibility(visible = isScroll) {
                CurrentPositionFab(uiState.currentPositionFab, callbacks.onCurrentPositionFabClick)
            }
            // Always laid out so its position is reported, even when HIDDEN.
            Box(modifier = Modifier.onGloballyPositioned { callbacks.onEmergencyCallPositioned(it.toAndroidRect()) }) {
                if (uiState.emergencyCallState != EmergencyCallButtonState.HIDDEN) {
                    EmergencyCallButton(uiState.emergencyCallState, callbacks.onEmergencyCallClick)
                }
            }
            DorveRenCard(
                uiState.dorveRenButton,
                callbacks.onDorveRenClick,
                Modifier.size(naviDimens.buttonSize),
                DorveRenStyle.Map,
            )
        }

        // Bottom start: the road name and the map's copyright.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RoadNameText(uiState.roadName)
            CopyrightText(uiState.copyright)
        }
    }
}

/**
 * The highway's guide points ahead, one row each: name, distance and time to it, its traffic icons, amenities, toll
 * fee, direction and lanes, a passed one on the passed rows' background. The current point is in bold and the list
 * scrolls to it unless the user is browsing; a tap gives the row's index.
 */
@Composable
private fun GuidePointColumn(
    uiState: GuidePointListUiState,
    listState: LazyListState,
    onItemClick: (Int) -> Unit,
) {
    LaunchedEffect(uiState.currentIndex, uiState.isUserBrowsing) {
        if (!uiState.isUserBrowsing && uiState.currentIndex in uiState.items.indices) {
            listState.animateScrollToItem(uiState.currentIndex)
        }
    }
    LazyColumn(state = listState, modifier = Modifier.width(240.dp)) {
        itemsIndexed(uiState.items) { index, item ->
            Row(
                modifier = Modifier.clickable { onItemClick(index) }
                    .background(colorResource(if (item.isPassed) R.color.navi_parts_route_info_bg_color else android.R.color.transparent)).padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = item.name,
                    fontWeight = if (index == uiState.currentIndex) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.weight(1f),
                )
                item.distanceMeters?.let { Text(text = "%.1fkm".format(it / 1000f)) }
                item.timeMinutes?.let { Text(text = "${it}min") }
                item.trafficImageResIds.forEach { Image(painterResource(it), null) }
                item.amenities.forEach { amenity ->
                    Box {
                        Image(painterResource(amenity.imageResId), amenity.descriptionResId?.let { stringResource(it) })
                        amenity.maskResId?.let { Image(painterResource(it), null) }
                    }
                }
                item.feeYen?.let { Text(text = stringResource(R.string.yen, it)) }
                if (item.isDirectionVisible) {
                    Text(text = if (item.isOutHighway) stringResource(R.string.navi_parts_out) else stringResource(R.string.navi_parts_direction, item.directionName.orEmpty()))
                }
                item.laneInfo?.let {
                    GuidePointList(LaneInfoUiState(it.visible, dimensionResource(it.childWidthRes), dimensionResource(it.childHeightRes), it.laneList))
                }
            }
        }
    }
}
