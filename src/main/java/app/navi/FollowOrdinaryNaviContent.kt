/*
 * Lays out the overlay drawn on the map while following an ordinary route, as a Compose
 * ConstraintLayout, with one landscape and one portrait variant. The top-level helpers return
 * either constraint lambdas for a ConstrainScope or composable part lambdas run inside an
 * AnimatedVisibilityScope; the two content composables read FollowOrdinaryNaviUiState, pass clicks
 * to FollowOrdinaryNaviCallbacks and place every part relative to the parent, a main-menu
 * guideline or other parts. On the right edge, the travel log card sits at the bottom, and the
 * emergency call, change road type, velocity and traffic info parts stack above it. Each stacked
 * part rests on the nearest part below it whose state flag says it shows. In landscape, a
 * remembered SwipeAnchorState collects stacked part positions, the traffic info height and the
 * speed limit sign's bottom, and uses them to decide whether traffic info still fits on the stack.
 */
package app.navi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import app.ui.CategoryIcon
import app.ui.ChangeRoadTypeButton
import app.ui.NaviLayoutSpec
import app.ui.NaviOffsetHolder
import app.ui.NaviSpotCardContent
import app.ui.NaviStackSpec
import app.ui.SpeedDisplay
import app.ui.SpeedLimitBadge
import app.ui.toAndroidRect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import app.map.ui2.EmergencyCallButton
import app.ui.ChangeRoadTypeUiState
import app.ui.CompassButton
import app.ui.CompassButtonUiState
import app.ui.ScrolledMenuIconButtonUiState
import guide.via.ViewMode
import naviparts.CopyrightText
import app.ui.CopyrightUiState
import app.ui.CurrentPositionFabUiState
import app.ui.CurrentTimeUiState
import naviparts.FollowOrdinaryNaviPlaceholderType
import app.ui.GuidePointDistanceIndentionUiState
import app.ui.IntersectionNameUiState
import app.ui.LaneInfoUiState
import app.ui.NaviPartsButton
import app.ui.MapScaleUiState
import app.ui.MostRecentIntersectionUiState
import naviparts.NaviPartsAnimatedVisibility
import naviparts.RemainTimeBox
import naviparts.RemainTimeUiState
import app.ui.RoadNameText
import app.ui.ScrolledMenuUiState
import app.ui.SpeedLimitUiState
import app.ui.DorveRenCard
import app.ui.DorveRenStyle
import app.ui.DorveRenButtonUiState
import app.ui.VelocityUiState
import app.ui.ZoomControls
import naviparts.createNaviDimensions
import naviparts.isCompactScreen
import naviparts.naviPartsEnterTransition
import naviparts.naviPartsExitTransition
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.boundsInParent
import app.ui.CurrentPositionFab
import app.ui.GuidePointList
import app.ui.NoticeBanner
import app.ui.SwipeAnchorState
import app.ui.TrafficInfoPanel
import app.ui.VicsTimeUiState
import naviresources.R

/**
 * The bottom edge is aligned with the reference's bottom, and the item is given both a start
 * (parent start) and an end (the anchor), so with default width and bias it is centered in the
 * span between them.
 */
internal fun constrainBottomStartToEndAnchor(
    reference: ConstrainedLayoutReference,
    endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(reference.bottom)
    start.linkTo(parent.start)
    end.linkTo(endAnchor)
}

/**
 * Returns the part as an AnimatedVisibilityScope lambda so it can be invoked as the content of a
 * visibility wrapper. The six callbacks are passed by position, so their order has to follow
 * NaviSpotCardContent's parameter order or clicks land on the wrong handler.
 */
internal fun scrolledMenuPart(
    uiState: FollowOrdinaryNaviUiState,
    callbacks: FollowOrdinaryNaviCallbacks,
): @Composable AnimatedVisibilityScope.() -> Unit = {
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

// Landscape: stacked above `below`, with the gap worked out from the stack spec.
internal fun constrainLandscapeStackItem(
    startMargin: Dp,
    below: ConstrainedLayoutReference,
    spec: NaviStackSpec,
    spacing: Dp,
    offset: Dp,
): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, startMargin)
    bottom.linkTo(below.top, landscapeStackGapAbove(spacing, offset, spec))
}

/**
 * Places the item under `above` with the given gap and centers it across the whole parent width,
 * because both start and end are linked to the parent.
 */
internal fun constrainBelowReference(
    topMargin: Dp,
    above: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(above.bottom, topMargin)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * The gap beside `startReference` is `topMargin`, not `startMargin`; `startMargin` only applies
 * when the item is placed against the parent's start edge.
 */
internal fun constrainTopStart(
    topMargin: Dp,
    startMargin: Dp,
    startReference: ConstrainedLayoutReference,
    besideReference: Boolean,
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, topMargin)
    if (besideReference) {
        start.linkTo(startReference.end, topMargin)
    } else {
        start.linkTo(parent.start, startMargin)
    }
}

/**
 * Shows the speed limit badge from uiState.speedLimit and sends taps to onSpeedLimitClick.
 */
internal fun speedLimitPart(
    uiState: FollowOrdinaryNaviUiState,
    callbacks: FollowOrdinaryNaviCallbacks,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SpeedLimitBadge(uiState.speedLimit, callbacks.onSpeedLimitClick)
}

/**
 * Passes null as the first argument and takes only the status message resource id from the state.
 */
internal fun categoryIconPart(
    uiState: FollowOrdinaryNaviUiState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CategoryIcon(null, uiState.statusMessageResId)
}

/**
 * Shows the road type switch from uiState.changeRoadType, with taps going to
 * onChangeRoadTypeClick.
 */
internal fun changeRoadTypePart(
    uiState: FollowOrdinaryNaviUiState,
    callbacks: FollowOrdinaryNaviCallbacks,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ChangeRoadTypeButton(uiState.changeRoadType, callbacks.onChangeRoadTypeClick)
}

/**
 * A single shared lambda instead of a function, because it takes no parameters; it pins the item
 * to the parent's top-end corner with no margins.
 */
internal val constrainTopEndToParent: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

/**
 * Hangs the item above `below` with `bottomMargin` and keeps it `startMargin` in from the parent's
 * start.
 */
internal fun constrainAboveReferenceStart(
    bottomMargin: Dp,
    startMargin: Dp,
    below: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(below.top, bottomMargin)
    start.linkTo(parent.start, startMargin)
}

/**
 * Shows the current speed from uiState.velocity, with null as the second argument, so this part
 * has no callback.
 */
internal fun speedDisplayPart(
    uiState: FollowOrdinaryNaviUiState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SpeedDisplay(uiState.velocity, null)
}

/**
 * Same placement as constrainAboveReferenceStart, but against a horizontal anchor such as a
 * guideline instead of another part's top.
 */
internal fun constrainAboveAnchorStart(
    bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    bottomMargin: Dp,
    startMargin: Dp,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(bottomAnchor, bottomMargin)
    start.linkTo(parent.start, startMargin)
}

/**
 * Runs after every layout pass in which the emergency call box's global position changes. It
 * converts the coordinates to an Android Rect and reports it, so the callback can fire many times
 * and always receives the latest rectangle.
 */
internal fun emergencyCallPositioned(
    callbacks: FollowOrdinaryNaviCallbacks,
): (LayoutCoordinates) -> Unit = { coordinates ->
    callbacks.onEmergencyCallPositioned(coordinates.toAndroidRect())
}

/**
 * Start is linked in both cases. When `belowTopReference` is true, the item hangs directly under
 * `topReference` with no gap. Otherwise it sits on the stack above `below`, with the gap chosen by
 * landscapeStackGapAbove.
 */
internal fun constrainLandscapeStackOrBelow(
    startMargin: Dp,
    belowTopReference: Boolean,
    topReference: ConstrainedLayoutReference,
    below: ConstrainedLayoutReference,
    spec: NaviStackSpec,
    spacing: Dp,
    offset: Dp,
): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, startMargin)
    if (belowTopReference) {
        top.linkTo(topReference.bottom)
    } else {
        bottom.linkTo(below.top, landscapeStackGapAbove(spacing, offset, spec))
    }
}

/**
 * Aligns the bottom with the reference's bottom and centers the item horizontally in the parent.
 */
internal fun constrainBottomCenteredHorizontally(
    reference: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(reference.bottom)
    centerHorizontallyTo(parent)
}

/**
 * Puts the item to the left of the reference's start edge with `endMargin` and keeps it
 * `topMargin` below the parent's top.
 */
internal fun constrainEndToReferenceStart(
    endMargin: Dp,
    topMargin: Dp,
    reference: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    end.linkTo(reference.start, endMargin)
    top.linkTo(parent.top, topMargin)
}

// Portrait: stacked above `below`, with the gap worked out from both references.
internal fun constrainPortraitStackItem(
    startMargin: Dp,
    spacing: Dp,
    offset: Dp,
    below: ConstrainedLayoutReference,
    other: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, startMargin)
    bottom.linkTo(below.top, portraitStackGapAbove(other, spacing, offset, below))
}

/**
 * Builds the intersection bar from the most recent intersection's name, lane info and distance,
 * takes its background and border colours from the layout spec, and passes null as the last
 * argument.
 */
internal fun intersectionPartsBar(
    uiState: FollowOrdinaryNaviUiState,
    layoutSpec: NaviLayoutSpec,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    NaviPartsBar(
        uiState.mostRecentIntersectionName,
        uiState.mostRecentIntersectionLaneInfo,
        uiState.mostRecentIntersectionDistance,
        layoutSpec.partsBarBackgroundColorResId,
        layoutSpec.partsBarBorderColorResId,
        null,
    )
}

// Unless the menu is open, the item stretches up to the start of the reference.
internal fun constrainTopStartFill(
    topMargin: Dp,
    startMargin: Dp,
    endReference: ConstrainedLayoutReference,
    scrolledMenuOpen: Boolean,
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, topMargin)
    start.linkTo(parent.start, startMargin)
    if (!scrolledMenuOpen) {
        // Linking the end edge and using fillToConstraints makes the item stretch from its start
        // margin up to 8dp before the reference. When the menu is open, neither is set, so the
        // item keeps its own width and has no end constraint.
        end.linkTo(endReference.start, ContentSpacing)
        width = Dimension.fillToConstraints
    }
}

/**
 * Example: a size of 300 x 120 px becomes (300 shl 32) or 120 = 1288490188920. Masking the height
 * to its low 32 bits keeps its sign from spilling into the width half. Each size change overwrites
 * the previous value.
 */
internal fun offsetSizeChanged(
    offsets: NaviOffsetHolder,
): (IntSize) -> Unit = { size ->
    // Packed as the holder keeps it: width in the upper 32 bits, height in the lower.
    offsets.size = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
}

/**
 * The fixed gap that constrainTopStartFill leaves between a stretched item and its end reference.
 */
val ContentSpacing: Dp = 8.dp

/**
 * Landscape stack gap above the part `spec` names: only the travel log gets `offset`
 * (bottomPadding), every other stacked anchor gets `spacing` (startPadding).
 */
internal fun landscapeStackGapAbove(spacing: Dp, offset: Dp, spec: NaviStackSpec): Dp =
    if (spec == FollowOrdinaryNaviPlaceholderType.TRAVEL_LOG) offset else spacing

/**
 * Portrait stack gap above `below`: the travel log anchor (`other`) is matched by reference
 * equality and gets `offset` (bottomPadding), every other anchor gets `spacing` (startPadding).
 */
internal fun portraitStackGapAbove(
    other: ConstrainedLayoutReference,
    spacing: Dp,
    offset: Dp,
    below: ConstrainedLayoutReference,
): Dp = if (below == other) offset else spacing

/**
 * Landscape layout. Its main menu is a column at the end edge, marked by a guideline, and the
 * stacked parts sit on the far right. Traffic info is placed either on top of the stack or under
 * the speed limit sign, depending on measured positions.
 */
@Composable
fun FollowOrdinaryNaviLandscapeContent(
    uiState: FollowOrdinaryNaviUiState,
    sizeHolder: NaviOffsetHolder,
    callbacks: FollowOrdinaryNaviCallbacks,
) {
    // The dimensions are read once per composition. startPadding serves as most vertical gaps and
    // as the gap between stacked parts, bottomPadding as the gap directly above the travel log
    // card, and endPadding as most edge margins.
    val naviDimens = createNaviDimensions()
    val startPadding: Dp = naviDimens.startPadding
    val bottomPadding: Dp = naviDimens.bottomPadding
    val endPadding: Dp = naviDimens.endPadding
    // fillMaxSize makes the parent edges and the guideline match the whole overlay area.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // createRefs destructures at most sixteen references, so the remaining two are created
        // separately just below.
        val (
            copyrightRef, zoomRef, dorveRenRef, emergencyCallRef, laneInfoRef, guidanceRef,
            compassRef, statusMessageRef, mapMenuRef, trafficInfoRef, changeRoadTypeRef,
            scrolledMenuRef, currentPositionFabRef, roadNameRef, speedLimitRef, targetGuidePartsRef
        ) = createRefs()
        val velocityRef = createRef()
        val remainTimeRef = createRef()
        val isScroll = uiState.isScroll
        val showTargetGuideParts = uiState.showTargetGuideParts
        val emergencyCallButtonState = uiState.emergencyCallState
        // The speed limit sign only shows for members while not scrolling. This flag also decides
        // whether the zoom controls drop below the sign and whether the threshold check looks at
        // the sign at all.
        val isSpeedLimitVisible = !isScroll && uiState.isMember
        val compactScreen = isCompactScreen()
        // The stack keeps each stacked part's top, the traffic info height and the speed limit
        // sign's bottom, so it can tell whether traffic info still fits on the stack.
        val naviStackState = remember { SwipeAnchorState() }
        // naviStackState.isPastThreshold works in pixels, so the padding is converted with the current
        // density.
        val startPaddingPx = with(LocalDensity.current) { startPadding.toPx() }
        // Parts in the right-hand column end at this guideline, which sits the main menu's width
        // in from the end edge, so they never sit under the menu.
        val mainMenuGuideline = createGuidelineFromEnd(dimensionResource(R.dimen.main_menu_width))

        ZoomControls(
            uiState.mapScale,
            callbacks.onZoomInClick,
            callbacks.onZoomOutClick,
            Modifier.constrainAs(zoomRef) {
                // With the sign visible, zoom sits below it; otherwise zoom takes the sign's place
                // at the top. The sign in turn aligns its start with zoom's start, so the two are
                // tied horizontally but not vertically.
                top.linkTo(if (isSpeedLimitVisible) speedLimitRef.bottom else parent.top, margin = startPadding)
                end.linkTo(parent.end, margin = endPadding)
            },
        )
        CopyrightText(
            uiState.copyright,
            Modifier.constrainAs(copyrightRef) {
                end.linkTo(mainMenuGuideline)
                bottom.linkTo(parent.bottom)
            },
        )
        // The travel log card is the fixed base of the right-hand stack, registered with the stack
        // state under TRAVEL_LOG.
        DorveRenCard(
            uiState.dorveRenButton,
            callbacks.onDorveRenClick,
            Modifier.size(naviDimens.buttonSize)
                .constrainAs(dorveRenRef) {
                    bottom.linkTo(parent.bottom, margin = startPadding)
                    end.linkTo(parent.end, margin = endPadding)
                }
                .then(naviStackState.anchorModifier(FollowOrdinaryNaviPlaceholderType.TRAVEL_LOG)),
            DorveRenStyle.Map,
        )
        // The road name shares the card's bottom line and ends at the main menu guideline.
        RoadNameText(
            uiState.roadName,
            Modifier.constrainAs(roadNameRef) {
                bottom.linkTo(dorveRenRef.bottom)
                end.linkTo(mainMenuGuideline)
            },
        )

        // Picks what each stacked part rests on by skipping parts whose flags say they are off.
        // Example: emergency call HIDDEN, change road type not visible and the velocity setting
        // enabled gives TRAVEL_LOG, then TRAVEL_LOG, then VELOCITY. So velocity sits on the card
        // and traffic info sits on velocity.
        val belowChangeRoadType =
            if (emergencyCallButtonState != EmergencyCallButtonState.HIDDEN) {
                FollowOrdinaryNaviPlaceholderType.EMERGENCY_CALL
            } else {
                FollowOrdinaryNaviPlaceholderType.TRAVEL_LOG
            }
        val belowVelocity =
            if (uiState.changeRoadType.isVisible) {
                FollowOrdinaryNaviPlaceholderType.CHANGE_ROAD_TYPE
            } else {
                belowChangeRoadType
            }
        val belowTrafficInfo =
            if (uiState.velocity.isSettingEnabled) {
                FollowOrdinaryNaviPlaceholderType.VELOCITY
            } else {
                belowVelocity
            }

        // Reference of the stacked part that stands for the given type.
        fun refOf(placeholderType: FollowOrdinaryNaviPlaceholderType): ConstrainedLayoutReference =
            when (placeholderType) {
                FollowOrdinaryNaviPlaceholderType.TRAVEL_LOG -> dorveRenRef
                FollowOrdinaryNaviPlaceholderType.EMERGENCY_CALL -> emergencyCallRef
                FollowOrdinaryNaviPlaceholderType.CHANGE_ROAD_TYPE -> changeRoadTypeRef
                FollowOrdinaryNaviPlaceholderType.VELOCITY -> velocityRef
            }

        // Same rule as landscapeStackGapAbove: a part resting on the travel log card gets
        // bottomPadding, and one resting on any other stacked part gets startPadding.
        fun stackGapAbove(placeholderType: FollowOrdinaryNaviPlaceholderType): Dp =
            if (placeholderType == FollowOrdinaryNaviPlaceholderType.TRAVEL_LOG) bottomPadding else startPadding

        val changeRoadTypeAnchorRef = refOf(belowChangeRoadType)
        val velocityAnchorRef = refOf(belowVelocity)
        val trafficInfoAnchorRef = refOf(belowTrafficInfo)
        // When traffic info stacked on its anchor would reach past the speed limit sign's bottom, it
        // is placed by its top just under the sign (see the else branch below) instead of by its
        // bottom on the stack.
        val canStackTrafficInfo = !naviStackState.isPastThreshold(belowTrafficInfo, startPaddingPx, isSpeedLimitVisible)

        // The part is laid out whenever not scrolling. Registering it under CHANGE_ROAD_TYPE lets
        // the stack state know where its top is.
        NaviPartsAnimatedVisibility(
            visible = !isScroll,
            modifier = Modifier.constrainAs(changeRoadTypeRef) {
                bottom.linkTo(changeRoadTypeAnchorRef.top, margin = stackGapAbove(belowChangeRoadType))
                end.linkTo(parent.end, margin = endPadding)
            }.then(naviStackState.anchorModifier(FollowOrdinaryNaviPlaceholderType.CHANGE_ROAD_TYPE)),
        ) {
            // Invoking the part lambda with `this` gives it the AnimatedVisibilityScope of this
            // wrapper as its receiver.
            changeRoadTypePart(uiState, callbacks)(this)
        }
        NaviPartsAnimatedVisibility(
            visible = !isScroll,
            modifier = Modifier.constrainAs(velocityRef) {
                // Velocity is registered under VELOCITY, so traffic info can be tested against its
                // top when it rests on velocity.
                bottom.linkTo(velocityAnchorRef.top, margin = stackGapAbove(belowVelocity))
                end.linkTo(parent.end, margin = endPadding)
            }.then(naviStackState.anchorModifier(FollowOrdinaryNaviPlaceholderType.VELOCITY)),
        ) {
            speedDisplayPart(uiState)(this)
        }
        // The traffic info height is written into the stack state during layout and read by
        // isPastThreshold during composition. The stack-or-hang choice therefore follows the size
        // measured on an earlier pass, not the one being laid out.
        NaviPartsAnimatedVisibility(
            visible = !isScroll && uiState.vicsVisible,
            modifier = Modifier.constrainAs(trafficInfoRef) {
                if (canStackTrafficInfo) {
                    bottom.linkTo(trafficInfoAnchorRef.top, margin = stackGapAbove(belowTrafficInfo))
                } else {
                    // If it does not fit on the stack, traffic info hangs from the speed limit
                    // sign's bottom with an endPadding gap instead.
                    top.linkTo(speedLimitRef.bottom, margin = endPadding)
                }
                end.linkTo(parent.end, margin = endPadding)
            }.then(Modifier.onSizeChanged { naviStackState.scrollOffset.intValue = it.height }),
        ) {
            TrafficInfoPanel(VicsTimeUiState(uiState.vicsTimeText, uiState.vicsVisible), callbacks.onVicsTimeClick)
        }
        // The emergency call box is always composed, with no visibility wrapper, and always sits
        // bottomPadding above the card. Its state is passed on to the button, it is registered
        // under EMERGENCY_CALL, and its on-screen rectangle is reported to the callbacks.
        Box(
            modifier = Modifier.constrainAs(emergencyCallRef) {
                bottom.linkTo(dorveRenRef.top, margin = bottomPadding)
                end.linkTo(parent.end, margin = endPadding)
            }
                .then(naviStackState.anchorModifier(FollowOrdinaryNaviPlaceholderType.EMERGENCY_CALL))
                .onGloballyPositioned(emergencyCallPositioned(callbacks)),
        ) {
            EmergencyCallButton(emergencyCallButtonState, callbacks.onEmergencyCallClick)
        }
        // The lane list and the guidance banner are both hung from the same point under the
        // remaining time box. Both are hidden while target guide parts are shown.
        NaviPartsAnimatedVisibility(
            visible = !isScroll && uiState.hasMultipleLane && !showTargetGuideParts,
            modifier = Modifier.constrainAs(laneInfoRef) {
                top.linkTo(remainTimeRef.bottom, margin = startPadding)
                start.linkTo(parent.start, margin = endPadding)
            },
        ) {
            GuidePointList(uiState.mostRecentIntersectionLaneInfo)
        }
        // Besides showing the banner, every size change of this part is packed into `sizeHolder`
        // through offsetSizeChanged.
        NaviPartsAnimatedVisibility(
            visible = uiState.isCurrentTimeVisible && !showTargetGuideParts,
            modifier = Modifier.constrainAs(guidanceRef) {
                top.linkTo(remainTimeRef.bottom, margin = startPadding)
                start.linkTo(parent.start, margin = endPadding)
            }.onSizeChanged(offsetSizeChanged(sizeHolder)),
        ) {
            NoticeBanner(uiState.currentTime)
        }
        // The remaining time box is the top of the main-menu column. The map menu, compass, status
        // message and, on wider screens, the scrolled menu each hang below the previous one.
        RemainTimeBox(
            RemainTimeUiState(uiState.remainTime, uiState.isCompassButtonVisible),
            callbacks.remainTimeClick,
            Modifier.constrainAs(remainTimeRef) {
                top.linkTo(parent.top, margin = startPadding)
                end.linkTo(mainMenuGuideline, margin = endPadding)
            },
        )
        NaviPartsButton(
            Modifier.constrainAs(mapMenuRef) {
                top.linkTo(remainTimeRef.bottom, margin = startPadding)
                end.linkTo(mainMenuGuideline, margin = endPadding)
            },
            callbacks.onMapMenuClick,
            callbacks.onMapMenuLongClick,
            uiState.mapMenuIconRes,
        )
        // The padding moves the compass button in from the start and down from the top by
        // compassPadding, on top of its constraint margins.
        val compassPadding = naviDimens.compassPadding
        CompassButton(
            uiState.compassButton,
            callbacks.onCompassClick,
            Modifier.padding(start = compassPadding, top = compassPadding).constrainAs(compassRef) {
                top.linkTo(mapMenuRef.bottom, margin = startPadding)
                end.linkTo(mainMenuGuideline, margin = endPadding)
            },
        )
        NaviPartsAnimatedVisibility(
            visible = uiState.isStatusMessageVisible,
            modifier = Modifier.constrainAs(statusMessageRef) {
                top.linkTo(compassRef.bottom, margin = startPadding)
                end.linkTo(mainMenuGuideline, margin = endPadding)
            },
        ) {
            categoryIconPart(uiState)(this)
        }
        // On compact screens the scrolled menu jumps to the top of the screen, skipping the column
        // above it. Otherwise it continues the column under the status message.
        NaviPartsAnimatedVisibility(
            visible = uiState.isScroll,
            modifier = Modifier.constrainAs(scrolledMenuRef) {
                if (compactScreen) {
                    top.linkTo(parent.top, margin = startPadding)
                } else {
                    top.linkTo(statusMessageRef.bottom, margin = startPadding)
                }
                end.linkTo(mainMenuGuideline, margin = endPadding)
            },
        ) {
            scrolledMenuPart(uiState, callbacks)(this)
        }
        // The current position button only shows while scrolling, at the bottom of the main-menu
        // column with bottomPadding below it.
        NaviPartsAnimatedVisibility(
            visible = uiState.isScroll,
            modifier = Modifier.constrainAs(currentPositionFabRef) {
                bottom.linkTo(parent.bottom, margin = naviDimens.bottomPadding)
                end.linkTo(mainMenuGuideline, margin = endPadding)
            },
        ) {
            CurrentPositionFab(uiState.currentPositionFab, callbacks.onCurrentPositionFabClick)
        }
        // This is the only part in either layout given explicit enter and exit transitions. Its
        // bottom edge, in pixels relative to the parent, is stored as the stack state's threshold
        // after every global positioning.
        NaviPartsAnimatedVisibility(
            visible = isSpeedLimitVisible,
            modifier = Modifier.constrainAs(speedLimitRef) {
                top.linkTo(parent.top, margin = endPadding)
                start.linkTo(zoomRef.start)
            }.then(Modifier.onGloballyPositioned { naviStackState.threshold.value = it.boundsInParent().bottom }),
            enter = naviPartsEnterTransition,
            exit = naviPartsExitTransition,
        ) {
            speedLimitPart(uiState, callbacks)(this)
        }
        // Target guide parts sit below the zoom controls and end at the main menu guideline.
        NaviPartsAnimatedVisibility(
            visible = uiState.showTargetGuideParts,
            modifier = Modifier.constrainAs(targetGuidePartsRef) {
                top.linkTo(zoomRef.bottom, margin = startPadding)
                end.linkTo(mainMenuGuideline)
            },
        ) {
            TargetGuideParts(uiState)
        }
    }
}

/**
 * Portrait layout. The main menu is a band along the bottom, marked by a guideline. There is no
 * speed limit sign and no stack state, so traffic info always rests on the stack. The left column
 * is built upward from the guideline.
 */
@Composable
fun FollowOrdinaryNaviPortraitContent(
    uiState: FollowOrdinaryNaviUiState,
    sizeHolder: NaviOffsetHolder,
    callbacks: FollowOrdinaryNaviCallbacks,
) {
    val naviDimens = createNaviDimensions()
    val startPadding: Dp = naviDimens.startPadding
    val bottomPadding: Dp = naviDimens.bottomPadding
    val endPadding: Dp = naviDimens.endPadding
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (
            copyrightRef, zoomRef, dorveRenRef, emergencyCallRef, laneInfoRef, guidanceRef,
            compassRef, statusMessageRef, mapMenuRef, trafficInfoRef, velocityRef,
            changeRoadTypeRef, scrolledMenuRef, currentPositionFabRef, roadNameRef, targetGuidePartsRef
        ) = createRefs()
        val remainTimeRef = createRef()
        // Parts that must stay clear of the bottom main menu are placed against this guideline,
        // which sits the menu's height above the bottom edge.
        val mainMenuGuideline = createGuidelineFromBottom(dimensionResource(R.dimen.main_menu_height))
        val compactScreen = isCompactScreen()

        ZoomControls(
            uiState.mapScale,
            callbacks.onZoomInClick,
            callbacks.onZoomOutClick,
            Modifier.constrainAs(zoomRef) {
                // On compact screens zoom is at the top. Otherwise it sits under the remaining
                // time box, which itself stays at the top and to the left of zoom, so the two
                // constrain each other on different axes.
                if (compactScreen) {
                    top.linkTo(parent.top, margin = startPadding)
                } else {
                    top.linkTo(remainTimeRef.bottom, margin = startPadding)
                }
                end.linkTo(parent.end, margin = endPadding)
            },
        )
        val isScroll = uiState.isScroll
        val showTargetGuideParts = uiState.showTargetGuideParts
        val emergencyCallButtonState = uiState.emergencyCallState
        RemainTimeBox(
            RemainTimeUiState(uiState.remainTime, uiState.isCompassButtonVisible),
            callbacks.remainTimeClick,
            Modifier.constrainAs(remainTimeRef) {
                top.linkTo(parent.top, margin = endPadding)
                end.linkTo(zoomRef.start, margin = endPadding)
            },
        )
        CopyrightText(
            uiState.copyright,
            Modifier.constrainAs(copyrightRef) {
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            },
        )
        // The card sits startPadding above the main menu guideline and is the base of the
        // right-hand stack. Unlike landscape, it is not registered with any stack state.
        DorveRenCard(
            uiState.dorveRenButton,
            callbacks.onDorveRenClick,
            Modifier.size(naviDimens.buttonSize).constrainAs(dorveRenRef) {
                bottom.linkTo(mainMenuGuideline, margin = startPadding)
                end.linkTo(parent.end, margin = endPadding)
            },
            DorveRenStyle.Map,
        )
        RoadNameText(
            uiState.roadName,
            Modifier.constrainAs(roadNameRef) {
                bottom.linkTo(dorveRenRef.bottom)
                start.linkTo(parent.start)
            },
        )

        // Same skipping rule as landscape, but the references are chosen directly. Example:
        // emergency call shown and change road type not visible gives velocity resting on the
        // emergency call box.
        val belowChangeRoadTypeRef =
            if (emergencyCallButtonState != EmergencyCallButtonState.HIDDEN) emergencyCallRef else dorveRenRef
        val belowVelocityRef = if (uiState.changeRoadType.isVisible) changeRoadTypeRef else belowChangeRoadTypeRef
        val belowTrafficInfoRef = if (uiState.velocity.isSettingEnabled) velocityRef else belowVelocityRef

        // References are compared by equality. Resting on the card gives bottomPadding, and
        // resting on any other part gives startPadding.
        fun stackGapAbove(anchor: ConstrainedLayoutReference): Dp =
            if (anchor == dorveRenRef) bottomPadding else startPadding

        NaviPartsAnimatedVisibility(
            visible = !isScroll,
            modifier = Modifier.constrainAs(changeRoadTypeRef) {
                bottom.linkTo(belowChangeRoadTypeRef.top, margin = stackGapAbove(belowChangeRoadTypeRef))
                end.linkTo(parent.end, margin = endPadding)
            },
        ) {
            changeRoadTypePart(uiState, callbacks)(this)
        }
        NaviPartsAnimatedVisibility(
            visible = !isScroll,
            modifier = Modifier.constrainAs(velocityRef) {
                bottom.linkTo(belowVelocityRef.top, margin = stackGapAbove(belowVelocityRef))
                end.linkTo(parent.end, margin = endPadding)
            },
        ) {
            speedDisplayPart(uiState)(this)
        }
        NaviPartsAnimatedVisibility(
            visible = !isScroll && uiState.vicsVisible,
            modifier = Modifier.constrainAs(trafficInfoRef) {
                // Traffic info is always placed on top of the stack here, since there is no speed
                // limit sign it could collide with.
                bottom.linkTo(belowTrafficInfoRef.top, margin = stackGapAbove(belowTrafficInfoRef))
                end.linkTo(parent.end, margin = endPadding)
            },
        ) {
            TrafficInfoPanel(VicsTimeUiState(uiState.vicsTimeText, uiState.vicsVisible), callbacks.onVicsTimeClick)
        }
        // As in landscape, the box is always composed and reports its rectangle. It is not
        // registered with any stack state.
        Box(
            modifier = Modifier.constrainAs(emergencyCallRef) {
                bottom.linkTo(dorveRenRef.top, margin = bottomPadding)
                end.linkTo(parent.end, margin = endPadding)
            }.onGloballyPositioned(emergencyCallPositioned(callbacks)),
        ) {
            EmergencyCallButton(emergencyCallButtonState, callbacks.onEmergencyCallClick)
        }
        // The lane list and the guidance banner share the point just under the zoom controls at
        // the parent's start.
        NaviPartsAnimatedVisibility(
            visible = !isScroll && uiState.hasMultipleLane && !showTargetGuideParts,
            modifier = Modifier.constrainAs(laneInfoRef) {
                top.linkTo(zoomRef.bottom, margin = startPadding)
                start.linkTo(parent.start)
            },
        ) {
            GuidePointList(uiState.mostRecentIntersectionLaneInfo)
        }
        // The banner's size is packed into `sizeHolder` exactly as in landscape.
        NaviPartsAnimatedVisibility(
            visible = uiState.isCurrentTimeVisible && !showTargetGuideParts,
            modifier = Modifier.constrainAs(guidanceRef) {
                top.linkTo(zoomRef.bottom, margin = startPadding)
                start.linkTo(parent.start)
            }.onSizeChanged(offsetSizeChanged(sizeHolder)),
        ) {
            NoticeBanner(uiState.currentTime)
        }
        // The left column is chained from the bottom. The scrolled menu sits on the guideline, the
        // status message sits on the scrolled menu, the compass on the status message, and the map
        // menu on the compass. Moving or removing one link shifts every part above it.
        NaviPartsButton(
            Modifier.constrainAs(mapMenuRef) {
                bottom.linkTo(compassRef.top, margin = startPadding)
                start.linkTo(parent.start, margin = endPadding)
            },
            callbacks.onMapMenuClick,
            callbacks.onMapMenuLongClick,
            uiState.mapMenuIconRes,
        )
        val compassPadding = naviDimens.compassPadding
        CompassButton(
            uiState.compassButton,
            callbacks.onCompassClick,
            Modifier.padding(start = compassPadding, top = compassPadding).constrainAs(compassRef) {
                bottom.linkTo(statusMessageRef.top, margin = startPadding)
                start.linkTo(parent.start, margin = endPadding)
            },
        )
        NaviPartsAnimatedVisibility(
            visible = uiState.isStatusMessageVisible,
            modifier = Modifier.constrainAs(statusMessageRef) {
                // The status message is tied to the scrolled menu's top even while the scrolled
                // menu's wrapper is not visible.
                bottom.linkTo(scrolledMenuRef.top, margin = endPadding)
                start.linkTo(parent.start)
            },
        ) {
            categoryIconPart(uiState)(this)
        }
        NaviPartsAnimatedVisibility(
            visible = uiState.isScroll,
            modifier = Modifier.constrainAs(scrolledMenuRef) {
                bottom.linkTo(mainMenuGuideline, margin = endPadding)
                start.linkTo(parent.start)
            },
        ) {
            scrolledMenuPart(uiState, callbacks)(this)
        }
        // The current position button shows only while scrolling, at the right edge just above the
        // main menu.
        NaviPartsAnimatedVisibility(
            visible = uiState.isScroll,
            modifier = Modifier.constrainAs(currentPositionFabRef) {
                bottom.linkTo(mainMenuGuideline, margin = endPadding)
                end.linkTo(parent.end, margin = endPadding)
            },
        ) {
            CurrentPositionFab(uiState.currentPositionFab, callbacks.onCurrentPositionFabClick)
        }
        // Target guide parts hang below the zoom controls at the parent's start.
        NaviPartsAnimatedVisibility(
            visible = uiState.showTargetGuideParts,
            modifier = Modifier.constrainAs(targetGuidePartsRef) {
                top.linkTo(zoomRef.bottom, margin = startPadding)
                start.linkTo(parent.start)
            },
        ) {
            TargetGuideParts(uiState)
        }
    }
}

/**
 * Builds a fixed sample state that sets every flag the layouts branch on. It is not scrolling, the
 * user is a member and the emergency call is ENABLE, so the right-hand stack and, in landscape,
 * the speed limit sign are laid out. The lane list is empty.
 */
private fun previewFollowOrdinaryNaviUiState(): FollowOrdinaryNaviUiState =
    FollowOrdinaryNaviUiState(
        isScroll = false,
        showTargetGuideParts = false,
        isCompassButtonVisible = true,
        isCurrentTimeVisible = true,
        isStatusMessageVisible = true,
        statusMessageResId = R.string.ride_mode_fetching_data,
        hasMultipleLane = true,
        vicsVisible = true,
        vicsTimeText = "12:34",
        roadName = "国道246号線",
        mapMenuIconRes = R.drawable.map_during_navi_map_menu_button,
        isMember = true,
        copyright = CopyrightUiState(text = "©Example Map Co.", isVisible = true),
        speedLimit = SpeedLimitUiState(R.drawable.navi_parts_common_speed_limit_60, true),
        velocity = VelocityUiState("68", true, true),
        changeRoadType = ChangeRoadTypeUiState(true),
        currentTime = CurrentTimeUiState("12:34", true),
        currentPositionFab = CurrentPositionFabUiState(true),
        dorveRenButton = DorveRenButtonUiState(R.drawable.vector_travel_log_rec, "REC", false, 48.dp),
        emergencyCallState = EmergencyCallButtonState.ENABLE,
        compassButton = CompassButtonUiState(true, true, 0, 0.0f),
        mapScale = MapScaleUiState(true, true, true, "500m", 120.0f),
        scrolledMenu = ScrolledMenuUiState(
            false,
            false,
            null,
            false,
            "35.688332, 139.728758",
            ScrolledMenuIconButtonUiState(R.drawable.vector_star_empty, R.string.map_scrolled_menu_my_spot),
            ScrolledMenuIconButtonUiState(R.drawable.vector_radar, R.string.map_scrolled_menu_around_search),
            ScrolledMenuIconButtonUiState(R.drawable.vector_streetview_16dp, R.string.map_scrolled_menu_street_view),
        ),
        mostRecentIntersectionName = IntersectionNameUiState(
            intersectionName = "宮益坂上",
            icon = R.drawable.navi_parts_icon_recent_guide_point,
            textSize = 26.sp,
            textColor = Color.White,
            isBold = false,
            contentAlignment = Alignment.Center,
        ),
        mostRecentIntersectionDistance = GuidePointDistanceIndentionUiState(
            distanceMeters = 190,
            isRemainedOver10km = false,
            isVisible = true,
            textSizeRes = R.dimen.navi_parts_most_recent_distance_text_size,
            unitTextSizeRes = R.dimen.navi_parts_text_size_medium,
            textColorRes = android.R.color.white,
            backgroundColorRes = android.R.color.transparent,
            gravity = android.view.Gravity.CENTER,
            isBold = false,
        ),
        mostRecentIntersectionLaneInfo = LaneInfoUiState(
            visible = true,
            childWidth = 24.dp,
            childHeight = 24.dp,
            laneList = emptyList(),
        ),
        mostRecentIntersection = MostRecentIntersectionUiState(
            state = ViewMode.NONE,
            blueSignboardBitmap = null,
            blueSignboardVisible = false,
            threeDimensionBitmap = null,
            threeDimensionRootVisible = false,
            threeDimensionVisible = false,
        ),
    )
