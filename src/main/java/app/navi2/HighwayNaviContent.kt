/*
 * Renders the highway navigation screen in Jetpack Compose, picking a landscape or portrait layout
 * from the device orientation. Each layout reads many observable flags from `viewModels` and its
 * nested states, turns them into visibility and margin choices, and places every part in one
 * ConstraintLayout. Most parts are anchored to the menu's top edge or to each other in chains.
 * Measured sizes are written back into `sizeHolder`, and positions are reported through the
 * `viewModels.on...Positioned` callbacks. The off-IC toggle is wrapped in `HorizontalSwipeToggle`,
 * which keeps a horizontal drag state in step with `enabled` and reports settled positions through
 * `onOffIcSettled`.
 */
package app.navi2

import android.content.res.Configuration
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import kotlinx.coroutines.flow.drop
import map.MapMode
import parts.AbstractSearchResultBinding
import parts.BlueSign
import parts.DetailPanel
import parts.DirectionName
import parts.DistanceBar
import parts.EmergencyCallButton
import parts.ExpandedGuide
import parts.ExpandedMapControls
import parts.FacilityInfoPanel
import parts.GuidanceArea
import parts.GuideDivider
import parts.GuideImageHeader
import parts.HighwayHeader
import parts.HighwayPanel
import parts.HighwayStatus
import parts.IntersectionSign
import parts.LargeImageContent
import parts.NaviAnimatedVisibility
import parts.NaviFadeIn
import parts.NaviFadeOut
import parts.NaviMenu
import parts.NextFacility
import parts.NoticePanel
import parts.OffIcLabel
import parts.OffIcToggle
import parts.RealtimeRerouteBanner
import parts.RemainingDistance
import parts.RerouteCloseButton
import parts.RouteInfoFooter
import parts.RouteInfoPanel
import parts.ServiceAreaPanel
import parts.SubPanel
import parts.TollgateSign
import parts.TrafficInfoText
import parts.WarningPanel
import parts.naviPartsSizes
import parts.naviSlideInHorizontally
import parts.naviSlideInVertically
import parts.naviSlideOutHorizontally
import parts.naviSlideOutVertically
import parts.observeBooleanAsState
import parts.observeValueAsState
import reroute.NaviPartsState
import resources.R

val ImageWidth = 84.dp
val ImageHeight = 54.dp
val ImageSize = 125.dp

/**
 * Shows one of two drawables and forwards clicks to `onClick`. Callers pass
 * `isIntersectionImageClosed` as `open`, so the "open" drawable appears while the image is closed.
 */
@Composable
fun NaviGuideToggleButton(
    open: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val resId = if (open) R.drawable.navi_guide_image_open_button else R.drawable.navi_guide_image_close_button
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick),
    )
}

/**
 * Stacks three rows from top to bottom: a green large-image area, a direction-name strip, and a
 * box with the sign composables. The whole area is one click target with no visual indication, and
 * each click goes to `viewModel.onLargeImageClick()`. `intersection` decides which sign receives
 * `true`: INTERSECTION selects IntersectionSign, AFTER_TOLLGATE selects TollgateSign, and
 * BLUE_SIGN selects BlueSign. Any other value, such as NONE, passes `false` to all three. All
 * three are composed on every pass, and only their Boolean changes.
 */
@Composable
fun HighwayIntersectionLargeImageArea(
    viewModels: HighwayNaviState,
    intersection: IntersectionFactory,
    distanceWidth: Dp,
    modifier: Modifier,
) {
    val sizes = naviPartsSizes()
    val viewModel = viewModels.viewModel
    // Remembered so the same source survives recomposition. It is paired with `indication = null`
    // below, so a tap gives no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    ConstraintLayout(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { viewModel.onLargeImageClick() },
        )
    ) {
        // The three refs are linked in a vertical chain: each row's top is tied to the bottom of
        // the row above.
        val (largeImage, directionName, signs) = createRefs()
        // Pinned to the top, start and end of the parent, with the fixed height
        // `largeImageHeight`. `distanceWidth` goes straight through to LargeImageContent; the
        // landscape layout passes `largeImageWidth` and the portrait layout passes `edgeMargin`.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(largeImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .height(sizes.largeImageHeight)
                .background(colorResource(R.color.navi_parts_green_bg_color))
        ) {
            LargeImageContent(viewModels, sizes, distanceWidth)
        }
        // Only the top of this strip is linked, so horizontally it takes ConstraintLayout's
        // default placement rather than being centred between start and end.
        Box(
            modifier = Modifier
                .constrainAs(directionName) { top.linkTo(largeImage.bottom) }
                .height(sizes.directionNameHeight)
                .background(colorResource(R.color.navi_parts_direction_name_background_color))
                .padding(horizontal = sizes.horizontalPadding, vertical = sizes.verticalPadding),
            contentAlignment = Alignment.Center,
        ) {
            DirectionName(viewModels.directionName, null)
        }
        // The three signs share one Box and overlap. Later children are drawn above earlier ones,
        // so BlueSign is on top and IntersectionSign is at the bottom.
        Box(modifier = Modifier.constrainAs(signs) { top.linkTo(directionName.bottom) }) {
            // Receives every guide plus the tollgate. Its flag is true only when `intersection` is
            // INTERSECTION.
            IntersectionSign(
                viewModels.laneGuide,
                viewModels.junctionGuide,
                viewModels.exitGuide,
                viewModels.entranceGuide,
                viewModels.tollgate,
                intersection == IntersectionFactory.INTERSECTION,
                Modifier.fillMaxSize().padding(horizontal = sizes.signPadding, vertical = sizes.spacing),
            )
            TollgateSign(
                viewModels.tollgate,
                intersection == IntersectionFactory.AFTER_TOLLGATE,
                Modifier.fillMaxSize().padding(horizontal = sizes.signPadding, vertical = sizes.spacing),
            )
            // Unlike the two signs above, which fill the box, this one fills only the height and
            // is centred in the box.
            BlueSign(
                viewModels.blueSign,
                intersection == IntersectionFactory.BLUE_SIGN,
                Modifier
                    .align(Alignment.Center)
                    .fillMaxHeight()
                    .padding(horizontal = sizes.signPadding, vertical = sizes.spacing),
            )
        }
    }
}

/**
 * Slides `content` horizontally between two anchors. SHOWN sits at offset 0 and HIDDEN at the
 * content's own width, so dragging right moves the content fully out to its right. `checked`
 * drives the state from outside. Settles after the first are sent back through `onValueChange`,
 * whether a drag or a `checked` change caused them. A release counts as crossing when it passes
 * half the anchor distance or exceeds 100dp per second of velocity.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HorizontalSwipeToggle(
    checked: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Captured so the velocity threshold lambda can convert 100dp to pixels with the current
    // screen density.
    val density = LocalDensity.current
    // Remembered without keys, so the state is built once. Its `initialValue` reflects `checked`
    // only at the first composition; later changes to `checked` reach the state through the
    // LaunchedEffect below.
    val state = remember {
        AnchoredDraggableState(
            initialValue = if (checked) SlideState.SHOWN else SlideState.HIDDEN,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(durationMillis = 200),
            decayAnimationSpec = exponentialDecay(),
        )
    }
    // Keyed on `checked`, so each change cancels any animation still running from the previous
    // value and starts toward the new target.
    LaunchedEffect(checked) {
        val target = if (checked) SlideState.SHOWN else SlideState.HIDDEN
        // Skips the animation when the state already rests on the target or is already heading
        // there. Example: the user swipes to HIDDEN, the parent receives `false` and sets
        // `checked` to false. The effect then finds `currentValue == HIDDEN` and does nothing, so
        // the settle is not fought or restarted.
        if (state.currentValue != target && state.targetValue != target) {
            state.animateTo(target)
        }
    }
    // Keyed on `state`, which never changes, so one collector runs for as long as this composable
    // stays in composition. `snapshotFlow` emits only when `currentValue` changes to a different
    // value, so a drag that snaps back to the same anchor reports nothing.
    LaunchedEffect(state) {
        // Only settles after the first one are reported back
        snapshotFlow { state.currentValue }
            .drop(1)
            .collect { onValueChange(it == SlideState.SHOWN) }
    }
    // The drag modifier sits on the outer Box, which is not translated. Translation happens in the
    // graphics layer and does not change layout, so the outer Box keeps the content's measured
    // bounds. Drags are therefore still caught there even while the content is slid out of view.
    Box(modifier = modifier.anchoredDraggable(state, Orientation.Horizontal)) {
        Box(
            modifier = Modifier
                .onSizeChanged { size ->
                    state.updateAnchors(
                        DraggableAnchors {
                            // Worked example with width 300px: SHOWN is 0, HIDDEN is 300, and the
                            // positional threshold is 150px. Releasing after a 120px drag from
                            // SHOWN snaps back, unless the fling exceeds the velocity threshold.
                            SlideState.SHOWN at 0f
                            SlideState.HIDDEN at size.width.toFloat()
                        }
                    )
                }
                .graphicsLayer { translationX = state.requireOffset() }
        ) {
            content()
        }
    }
}

/**
 * Landscape layout. The menu is pinned to the bottom edge, and most other parts hang above its
 * top. The guidance column and the off-IC label and toggle sit at the start side, while
 * HighwayPanel and the facility list sit at the end side with a fixed width. Sub and detail panels
 * replace the panel's content flag, the next-facility list, the expanded guide and the image
 * toggle. Expanding the map hides most guidance parts and shows the map controls instead, unless
 * the overlay is visible.
 */
@Composable
fun HighwayNaviLandscapeContent(
    viewModels: HighwayNaviState,
    enabled: Boolean,
    onOffIcSettled: (Boolean) -> Unit,
    onRealtimeRerouteBound: (NaviPartsState) -> Unit,
    sizeHolder: AbstractSearchResultBinding,
) {
    val sizes = naviPartsSizes()
    val viewModel = viewModels.viewModel
    val reroute = viewModels.realtimeReroute
    val trafficInfo = viewModels.trafficInfo
    val isMapExpanded by observeBooleanAsState(viewModel.isMapExpanded)
    val isLargeImageVisible by observeBooleanAsState(viewModel.isLargeImageVisible)
    val isIntersectionImageClosed by observeBooleanAsState(viewModel.isIntersectionImageClosed)
    val intersectionImageType by observeValueAsState(viewModel.intersectionImageType)
    val mapMode by observeValueAsState(viewModel.mapMode)
    val isSubPanelShown by observeBooleanAsState(viewModel.isSubPanelShown)
    val isDetailPanelShown by observeBooleanAsState(viewModel.isDetailPanelShown)
    val isOverlayVisible by observeBooleanAsState(viewModel.isOverlayVisible)
    val isSignOpen by observeBooleanAsState(viewModel.isSignOpen)
    val isNoticeShown by observeBooleanAsState(viewModel.isNoticeShown)
    val isWarningShown by observeBooleanAsState(viewModel.isWarningShown)
    val isFacilityInfoShown by observeBooleanAsState(viewModels.facilityInfo.isShown)
    val isServiceAreaShown by observeBooleanAsState(viewModels.serviceArea.isShown)
    val trafficMessage by observeValueAsState(trafficInfo.message)
    val isTrafficUrgent by observeBooleanAsState(trafficInfo.isUrgent)
    val isTrafficInfoEnabled by observeBooleanAsState(trafficInfo.isEnabled)
    // Traffic text appears only when it is enabled and the map is not expanded. For example,
    // enabled with an expanded map gives false.
    val showTrafficInfo = isTrafficInfoEnabled && !isMapExpanded
    // The service area is hidden in TURN and COMPASS map modes even when its own shown flag is
    // set.
    val showServiceArea = isServiceAreaShown && !isMapExpanded &&
        mapMode != MapMode.TURN && mapMode != MapMode.COMPASS
    val emergencyCallButtonState by observeValueAsState(viewModels.emergencyCall.buttonState)
    // A null button state counts the same as HIDDEN. The result decides whether the service area
    // chains below the emergency button or below the parent top.
    val showEmergencyCall = emergencyCallButtonState != null &&
        emergencyCallButtonState != EmergencyCallButtonState.HIDDEN
    val isRerouteAvailable by observeBooleanAsState(reroute.isAvailable)
    val isRerouteClosed by observeBooleanAsState(reroute.isClosed)
    // NONE means there is no intersection image type. This flag gates the large image and the
    // image toggle.
    val showIntersectionImage = intersectionImageType != IntersectionFactory.NONE
    // Worked cases: expanded in TURN mode gives true; not expanded in any mode except COMPASS
    // gives true; COMPASS always gives false, whether or not the map is expanded.
    val showGuidance = (!isMapExpanded || mapMode == MapMode.TURN) && mapMode != MapMode.COMPASS
    val isCompact by observeBooleanAsState(viewModel.isCompact)
    val isRouteInfoShown by observeBooleanAsState(viewModel.isRouteInfoShown)
    // Holds the measured size of the whole layout for the slide transitions below. It starts as
    // Zero, so any slide that runs before the first measure travels no distance.
    var layoutSize by remember { mutableStateOf(IntSize.Zero) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { layoutSize = it }
    ) {
        // The refs are split across two `createRefs` calls and one `createRef`, because the object
        // `createRefs` returns destructures into at most sixteen refs.
        val (header, subPanel, detailPanel, routeInfo, guidance, offIcToggle, remainingDistance, divider,
            largeImage, facilityInfo, panel, nextFacility, expandedGuide, status, serviceArea) = createRefs()
        val (rerouteBanner, rerouteClose, mapControls, menu, imageToggle, notice, warning, emergencyCall,
            trafficInfoArea) = createRefs()
        val offIcLabel = createRef()

        val edgeMargin = sizes.edgeMargin
        val horizontalPadding = sizes.horizontalPadding
        val spacing = sizes.spacing
        // The branches are checked in order, and the first match wins. Expanded map gives
        // edgeMargin, even when compact. Otherwise, compact gives panelTopCompact. Otherwise, a
        // visible large image with the intersection image closed gives panelTopWithImage. Every
        // other case gives panelTop.
        val panelTop = if (isMapExpanded) {
            edgeMargin
        } else if (isCompact) {
            sizes.panelTopCompact
        } else if (isLargeImageVisible && isIntersectionImageClosed) {
            sizes.panelTopWithImage
        } else {
            sizes.panelTop
        }

        HighwayHeader(
            viewModels.header,
            Modifier.constrainAs(header) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )
        // Anchored to the guidance column's end and to the menu's top. While it shows, the
        // panel-side parts keyed on `!isSubPanelShown` are hidden.
        NaviAnimatedVisibility(
            visible = isSubPanelShown,
            modifier = Modifier.constrainAs(subPanel) {
                bottom.linkTo(menu.top)
                start.linkTo(guidance.end)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            SubPanel(viewModels, isSignOpen, sizes, spacing, viewModel)
        }
        NaviAnimatedVisibility(
            visible = isDetailPanelShown,
            modifier = Modifier.constrainAs(detailPanel) {
                bottom.linkTo(menu.top)
                end.linkTo(parent.end)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            DetailPanel(viewModel)
        }
        // Slides in and out horizontally by a distance taken from the current layout width.
        NaviAnimatedVisibility(
            visible = isRouteInfoShown,
            modifier = Modifier.constrainAs(routeInfo) {
                start.linkTo(guidance.end)
                bottom.linkTo(menu.top)
            },
            enter = naviSlideInHorizontally { layoutSize.width },
            exit = naviSlideOutHorizontally { layoutSize.width },
        ) {
            RouteInfoPanel(viewModels, sizes, sizeHolder, viewModel)
        }
        // The guidance column's top is linked to the off-IC label's bottom, and the label itself
        // is linked to the menu's top.
        NaviAnimatedVisibility(
            visible = showGuidance,
            modifier = Modifier.constrainAs(guidance) {
                top.linkTo(offIcLabel.bottom)
                start.linkTo(parent.start)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            GuidanceArea(sizes, viewModel, sizeHolder, viewModels, horizontalPadding, spacing)
        }
        // Linked to the label's top, bottom and start, so the toggle is centred vertically on the
        // label and overlaps it. `enabled` is passed as the toggle's `checked`, and settled swipes
        // go out through `onOffIcSettled`.
        NaviAnimatedVisibility(
            visible = showGuidance,
            modifier = Modifier.constrainAs(offIcToggle) {
                top.linkTo(offIcLabel.top)
                bottom.linkTo(offIcLabel.bottom)
                start.linkTo(offIcLabel.start)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            HorizontalSwipeToggle(enabled, onOffIcSettled) {
                OffIcToggle(viewModels, sizes)
            }
        }
        NaviAnimatedVisibility(
            visible = showGuidance,
            modifier = Modifier.constrainAs(offIcLabel) {
                bottom.linkTo(menu.top)
                start.linkTo(parent.start)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            OffIcLabel(enabled, sizes)
        }
        // No enter or exit transition is given here, so NaviAnimatedVisibility's defaults apply,
        // unlike the parts that pass None.
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier.constrainAs(remainingDistance) {
                top.linkTo(parent.top, margin = edgeMargin)
                start.linkTo(parent.start, margin = spacing)
            },
        ) {
            RemainingDistance(viewModels)
        }
        NaviAnimatedVisibility(
            visible = showGuidance,
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(guidance.bottom)
                bottom.linkTo(menu.top)
                start.linkTo(guidance.start)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            GuideDivider(sizes)
        }
        // All three conditions must hold: the map is not expanded, the intersection image is not
        // closed, and an image type exists.
        NaviAnimatedVisibility(
            visible = !isMapExpanded && !isIntersectionImageClosed && showIntersectionImage,
            modifier = Modifier.constrainAs(largeImage) {
                bottom.linkTo(menu.top)
                start.linkTo(parent.start)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            HighwayIntersectionLargeImageArea(
                viewModels,
                intersectionImageType,
                sizes.largeImageWidth,
                Modifier.onSizeChanged { sizeHolder.largeImageSize = it },
            )
        }
        NaviAnimatedVisibility(
            visible = !isMapExpanded && isFacilityInfoShown,
            modifier = Modifier.constrainAs(facilityInfo) {
                top.linkTo(parent.top, margin = edgeMargin)
                end.linkTo(parent.end, margin = spacing)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            FacilityInfoPanel(viewModels)
        }
        // Always composed. Its third argument becomes false while a sub or detail panel shows. Its
        // top follows `panelTop` and its bottom meets the next-facility list.
        HighwayPanel(
            viewModels.panel,
            viewModel,
            !isSubPanelShown && !isDetailPanelShown,
            Modifier
                .width(sizes.panelWidth)
                .constrainAs(panel) {
                    top.linkTo(parent.top, margin = panelTop)
                    bottom.linkTo(nextFacility.top)
                    end.linkTo(parent.end, margin = edgeMargin)
                },
        )
        // Reports its coordinates through `onNextFacilityPositioned` after each global layout. Its
        // bottom is linked to the expanded guide's top.
        NaviAnimatedVisibility(
            visible = !isSubPanelShown && !isDetailPanelShown,
            modifier = Modifier
                .constrainAs(nextFacility) {
                    top.linkTo(parent.top, margin = if (isMapExpanded) edgeMargin else panelTop)
                    bottom.linkTo(expandedGuide.top, margin = sizes.spacing)
                    end.linkTo(parent.end, margin = edgeMargin)
                }
                .onGloballyPositioned { viewModels.onNextFacilityPositioned(it) },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            NextFacility(viewModels, viewModel)
        }
        // Only while the map is expanded and neither the sub panel nor the detail panel shows. It
        // is bounded by `panelTop` above and by the menu's top, plus spacing, below.
        NaviAnimatedVisibility(
            visible = !isSubPanelShown && !isDetailPanelShown && isMapExpanded,
            modifier = Modifier.constrainAs(expandedGuide) {
                top.linkTo(parent.top, margin = panelTop)
                bottom.linkTo(menu.top, margin = spacing)
                end.linkTo(parent.end)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            ExpandedGuide(sizes, viewModel, viewModels)
        }
        // Three items can chain downward from the top: service area, then traffic text, then
        // status. Each one links to the previous item's bottom only while that item is shown, and
        // otherwise links to the parent top.
        NaviAnimatedVisibility(
            visible = showTrafficInfo,
            modifier = Modifier.constrainAs(trafficInfoArea) {
                top.linkTo(if (showServiceArea) serviceArea.bottom else parent.top, margin = edgeMargin)
                start.linkTo(parent.start, margin = spacing)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            TrafficInfoText(trafficMessage, isTrafficUrgent)
        }
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier.constrainAs(status) {
                // Depends on `showTrafficInfo`, so when the traffic text hides, the status moves
                // up to the parent top plus `edgeMargin`.
                top.linkTo(if (showTrafficInfo) trafficInfoArea.bottom else parent.top, margin = edgeMargin)
                start.linkTo(parent.start, margin = spacing)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            HighwayStatus(viewModels)
        }
        // Always composed, with its own state deciding its look. Its gap above the menu grows from
        // `spacing` to `buttonSize` while the overlay is visible. Its position is reported through
        // `onEmergencyCallPositioned`.
        EmergencyCallButton(
            viewModels.emergencyCall,
            Modifier
                .constrainAs(emergencyCall) {
                    bottom.linkTo(menu.top, margin = if (isOverlayVisible) sizes.buttonSize else spacing)
                    end.linkTo(parent.end, margin = spacing)
                }
                .onGloballyPositioned { viewModels.onEmergencyCallPositioned(it) },
        )
        NaviAnimatedVisibility(
            visible = showServiceArea,
            modifier = Modifier.constrainAs(serviceArea) {
                // The service area sits below the emergency button when `showEmergencyCall` is
                // true, and otherwise below the parent top.
                top.linkTo(if (showEmergencyCall) emergencyCall.bottom else parent.top, margin = edgeMargin)
                start.linkTo(parent.start, margin = spacing)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            ServiceAreaPanel(viewModels, viewModel)
        }
        // The banner and its close button share one condition: reroute must be available and not
        // closed by the user. The banner's measured size is stored in
        // `sizeHolder.rerouteBannerSize`.
        NaviAnimatedVisibility(
            visible = isRerouteAvailable && !isRerouteClosed,
            modifier = Modifier
                .constrainAs(rerouteBanner) {
                    bottom.linkTo(menu.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .onSizeChanged { sizeHolder.rerouteBannerSize = it },
            enter = naviSlideInHorizontally { layoutSize.width },
            exit = naviSlideOutHorizontally { layoutSize.width },
        ) {
            RealtimeRerouteBanner(viewModels, onRealtimeRerouteBound)
        }
        // Pinned inside the banner's top-end corner, inset by `spacing` on both sides.
        NaviAnimatedVisibility(
            visible = isRerouteAvailable && !isRerouteClosed,
            modifier = Modifier.constrainAs(rerouteClose) {
                top.linkTo(rerouteBanner.top, margin = spacing)
                end.linkTo(rerouteBanner.end, margin = spacing)
            },
        ) {
            RerouteCloseButton(viewModels)
        }
        // Shown only with the map expanded and the overlay hidden.
        NaviAnimatedVisibility(
            visible = isMapExpanded && !isOverlayVisible,
            modifier = Modifier.constrainAs(mapControls) {
                bottom.linkTo(menu.top)
                end.linkTo(parent.end)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            ExpandedMapControls(viewModels, sizes)
        }
        // Pinned to the bottom, start and end. Its top is the anchor for most other parts, so a
        // change in the menu's height moves them. Its measured size is stored in
        // `sizeHolder.menuSize`.
        NaviMenu(
            viewModel,
            { viewModel.onMenuOpen() },
            { viewModel.onMenuClose() },
            viewModels.menu,
            viewModels.voiceSetting,
            viewModels.mapSetting,
            viewModels.routeSetting,
            viewModel,
            viewModel.isDetailPanelShown,
            Modifier
                .constrainAs(menu) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .onSizeChanged { sizeHolder.menuSize = it },
        )
        // Hidden while a sub or detail panel shows, while the map is expanded, or when no image
        // type exists. Clicking asks the view model to toggle the intersection image.
        NaviAnimatedVisibility(
            visible = !isSubPanelShown && !isDetailPanelShown && !isMapExpanded && showIntersectionImage,
            modifier = Modifier.constrainAs(imageToggle) {
                bottom.linkTo(menu.top, margin = spacing)
                start.linkTo(parent.start, margin = spacing)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            NaviGuideToggleButton(
                open = isIntersectionImageClosed,
                onClick = { viewModel.onIntersectionImageToggle() },
            )
        }
        NaviAnimatedVisibility(
            visible = isNoticeShown,
            modifier = Modifier.constrainAs(notice) {
                bottom.linkTo(menu.top, margin = edgeMargin)
                start.linkTo(guidance.end)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            NoticePanel(viewModel)
        }
        // Slides in from the side by the current layout width. It sits above the menu and is
        // offset from the guidance column's end by the horizontal padding.
        NaviAnimatedVisibility(
            visible = isWarningShown,
            modifier = Modifier.constrainAs(warning) {
                bottom.linkTo(menu.top, margin = spacing)
                start.linkTo(guidance.end, margin = sizes.horizontalPadding)
            },
            enter = naviSlideInHorizontally { layoutSize.width },
            exit = naviSlideOutHorizontally { layoutSize.width },
        ) {
            WarningPanel(viewModel)
        }
    }
}

/**
 * Portrait layout. Two guidelines at 36% and 44% of the height split the screen. The guidance area
 * spans the top, and the route info, reroute banner and large image sit around the guidelines. The
 * menu stays at the bottom. In contrast to landscape, the traffic text, status and emergency
 * button are faded by `overlayAlpha`, and the image has separate open and close buttons. The
 * menu's position is also reported through `onMenuPositioned`.
 */
@Composable
fun HighwayNaviPortraitContent(
    viewModels: HighwayNaviState,
    enabled: Boolean,
    onOffIcSettled: (Boolean) -> Unit,
    onRealtimeRerouteBound: (NaviPartsState) -> Unit,
    sizeHolder: AbstractSearchResultBinding,
) {
    val sizes = naviPartsSizes()
    val viewModel = viewModels.viewModel
    val reroute = viewModels.realtimeReroute
    val trafficInfo = viewModels.trafficInfo
    val isMapExpanded by observeBooleanAsState(viewModel.isMapExpanded)
    val isLargeImageVisible by observeBooleanAsState(viewModel.isLargeImageVisible)
    val isIntersectionImageClosed by observeBooleanAsState(viewModel.isIntersectionImageClosed)
    val intersectionImageType by observeValueAsState(viewModel.intersectionImageType)
    val mapMode by observeValueAsState(viewModel.mapMode)
    val isSubPanelShown by observeBooleanAsState(viewModel.isSubPanelShown)
    val isDetailPanelShown by observeBooleanAsState(viewModel.isDetailPanelShown)
    val isOverlayVisible by observeBooleanAsState(viewModel.isOverlayVisible)
    val isFacilityInfoShown by observeBooleanAsState(viewModels.facilityInfo.isShown)
    val isServiceAreaShown by observeBooleanAsState(viewModels.serviceArea.isShown)
    val trafficMessage by observeValueAsState(trafficInfo.message)
    val isTrafficUrgent by observeBooleanAsState(trafficInfo.isUrgent)
    val isTrafficInfoEnabled by observeBooleanAsState(trafficInfo.isEnabled)
    val showTrafficInfo = isTrafficInfoEnabled && !isMapExpanded
    val showServiceArea = isServiceAreaShown && !isMapExpanded &&
        mapMode != MapMode.TURN && mapMode != MapMode.COMPASS
    val emergencyCallButtonState by observeValueAsState(viewModels.emergencyCall.buttonState)
    val showEmergencyCall = emergencyCallButtonState != null &&
        emergencyCallButtonState != EmergencyCallButtonState.HIDDEN
    val isRerouteAvailable by observeBooleanAsState(reroute.isAvailable)
    val isRerouteClosed by observeBooleanAsState(reroute.isClosed)
    val showIntersectionImage = intersectionImageType != IntersectionFactory.NONE
    var layoutSize by remember { mutableStateOf(IntSize.Zero) }
    // Three button sizes below `topGuideline`. For example, a 48dp button gives a 144dp offset for
    // the route info panel.
    val routeInfoOffset = sizes.buttonSize * 3
    // Only 0 or 1, never in between. Parts that use it stay in layout while invisible, so a
    // transparent traffic text still pushes the status down in the chain.
    val overlayAlpha = if (isOverlayVisible) 1f else 0f

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { layoutSize = it }
    ) {
        val (header, guideImageHeader, routeInfo, routeInfoFooter, guidance, offIcToggle, remainingDistance,
            largeImage, imageOpenButton, imageCloseButton, rerouteBanner, rerouteClose, facilityInfo,
            expandedGuide, panel, nextFacility) = createRefs()
        val (subPanel, detailPanel, status, serviceArea, mapControls, menu, emergencyCall, distanceBar,
            offIcLabel, trafficInfoArea) = createRefs()
        // Fractions of the layout height. For example, 1000px tall puts the guidelines at 360px
        // and 440px.
        val topGuideline = createGuidelineFromTop(0.36f)
        val middleGuideline = createGuidelineFromTop(0.44f)

        val edgeMargin = sizes.edgeMargin
        val spacing = sizes.spacing

        HighwayHeader(
            viewModels.header,
            Modifier.constrainAs(header) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )
        // Placed directly under the guidance area. Several parts below, including the guide image
        // header, route info and close button, position themselves from this label.
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier.constrainAs(offIcLabel) {
                top.linkTo(guidance.bottom)
                start.linkTo(parent.start)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            OffIcLabel(enabled)
        }
        // Needs the large image visible and the map not expanded. It sits one `spacing` below the
        // off-IC label.
        NaviAnimatedVisibility(
            visible = isLargeImageVisible && !isMapExpanded,
            modifier = Modifier.constrainAs(guideImageHeader) {
                top.linkTo(offIcLabel.bottom, margin = spacing)
                start.linkTo(parent.start)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            GuideImageHeader(viewModel)
        }
        // Only its top and bottom are linked. It spans from `edgeMargin` below the top down to
        // `spacing` above the menu.
        NaviAnimatedVisibility(
            visible = !isSubPanelShown && !isDetailPanelShown && isMapExpanded,
            modifier = Modifier.constrainAs(expandedGuide) {
                top.linkTo(parent.top, margin = edgeMargin)
                bottom.linkTo(menu.top, margin = spacing)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            ExpandedGuide(sizes, viewModel, viewModels)
        }
        HighwayPanel(
            viewModels.panel,
            viewModel,
            !isSubPanelShown && !isDetailPanelShown,
            Modifier
                .width(sizes.panelWidth)
                .constrainAs(panel) {
                    top.linkTo(parent.top, margin = edgeMargin)
                    bottom.linkTo(nextFacility.top)
                    end.linkTo(parent.end)
                },
        )
        // Its bottom sits `edgeMargin` above the expanded guide's top, and HighwayPanel's bottom
        // in turn sits on this list's top.
        NaviAnimatedVisibility(
            visible = !isSubPanelShown && !isDetailPanelShown,
            modifier = Modifier.constrainAs(nextFacility) {
                bottom.linkTo(expandedGuide.top, margin = edgeMargin)
                end.linkTo(parent.end)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            NextFacility(viewModels, viewModel)
        }
        // Besides NaviAnimatedVisibility's own visibility, the overlay alpha also hides this part.
        // It stays laid out for the chain.
        NaviAnimatedVisibility(
            visible = showTrafficInfo,
            modifier = Modifier
                .constrainAs(trafficInfoArea) {
                    top.linkTo(if (showServiceArea) serviceArea.bottom else parent.top, margin = edgeMargin)
                    start.linkTo(parent.start, margin = spacing)
                }
                .alpha(overlayAlpha),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            TrafficInfoText(trafficMessage, isTrafficUrgent)
        }
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier
                .constrainAs(status) {
                    top.linkTo(if (showTrafficInfo) trafficInfoArea.bottom else parent.top, margin = edgeMargin)
                    start.linkTo(parent.start, margin = spacing)
                }
                .alpha(overlayAlpha),
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            HighwayStatus(viewModels)
        }
        // Always composed, with its margin above the menu switching with the overlay the same way
        // as in landscape.
        EmergencyCallButton(
            viewModels.emergencyCall,
            Modifier
                .constrainAs(emergencyCall) {
                    bottom.linkTo(menu.top, margin = if (isOverlayVisible) sizes.buttonSize else spacing)
                    end.linkTo(parent.end, margin = spacing)
                }
                .alpha(overlayAlpha)
                // Alpha 0 does not stop touches: while the overlay is hidden they are consumed
                // here, before the button's click sees them.
                .pointerInput(isOverlayVisible) {
                    // Keyed on `isOverlayVisible`, so the block restarts on each change. While the
                    // overlay is visible the block returns at once and touches pass through.
                    // Otherwise the loop runs until the key changes or the node leaves.
                    if (!isOverlayVisible) awaitPointerEventScope {
                        while (true) awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                    }
                }
                .onGloballyPositioned { viewModels.onEmergencyCallPositioned(it) },
        )
        NaviAnimatedVisibility(
            visible = showServiceArea,
            modifier = Modifier.constrainAs(serviceArea) {
                top.linkTo(if (showEmergencyCall) emergencyCall.bottom else parent.top, margin = edgeMargin)
                start.linkTo(parent.start, margin = spacing)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            ServiceAreaPanel(viewModels, viewModel)
        }
        // Shown only while the large image is not visible and the map is not expanded. It is
        // aligned with the off-IC label's start and slides vertically by the layout height.
        NaviAnimatedVisibility(
            visible = !isLargeImageVisible && !isMapExpanded,
            modifier = Modifier.constrainAs(routeInfo) {
                top.linkTo(topGuideline, margin = routeInfoOffset)
                start.linkTo(offIcLabel.start)
            },
            enter = naviSlideInVertically { layoutSize.height },
            exit = naviSlideOutVertically { layoutSize.height },
        ) {
            RouteInfoPanel(viewModels, sizeHolder)
        }
        // Shares the route info's condition and transitions, and sits one `spacing` below it.
        NaviAnimatedVisibility(
            visible = !isLargeImageVisible && !isMapExpanded,
            modifier = Modifier.constrainAs(routeInfoFooter) {
                top.linkTo(routeInfo.bottom, margin = spacing)
            },
            enter = naviSlideInVertically { layoutSize.height },
            exit = naviSlideOutVertically { layoutSize.height },
        ) {
            RouteInfoFooter(viewModel)
        }
        // Spans the full width at the top. It receives `edgeMargin` where the landscape layout
        // passes `horizontalPadding`.
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier.constrainAs(guidance) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            GuidanceArea(sizes, viewModel, sizeHolder, viewModels, edgeMargin, spacing)
        }
        // Placed `edgeMargin` below the remaining-distance text. Both hide when the map expands.
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier.constrainAs(distanceBar) {
                top.linkTo(remainingDistance.bottom, margin = edgeMargin)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            DistanceBar(viewModels, sizes)
        }
        // Pinned to the top-end corner. `enabled` drives the toggle, and settled swipes go out
        // through `onOffIcSettled`.
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier.constrainAs(offIcToggle) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            HorizontalSwipeToggle(enabled, onOffIcSettled) {
                OffIcToggle(viewModels, sizes)
            }
        }
        NaviAnimatedVisibility(
            visible = !isMapExpanded,
            modifier = Modifier.constrainAs(remainingDistance) {
                top.linkTo(parent.top, margin = edgeMargin)
                start.linkTo(parent.start)
            },
        ) {
            RemainingDistance(viewModels)
        }
        // Its top is tied to `middleGuideline`. The sign area gets `edgeMargin` as its distance
        // width.
        NaviAnimatedVisibility(
            visible = !isMapExpanded && !isIntersectionImageClosed && showIntersectionImage,
            modifier = Modifier.constrainAs(largeImage) {
                top.linkTo(middleGuideline)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            HighwayIntersectionLargeImageArea(
                viewModels,
                intersectionImageType,
                edgeMargin,
                Modifier.onSizeChanged { sizeHolder.largeImageSize = it },
            )
        }
        // The open and close buttons split on `isLargeImageVisible`. Whenever an image type
        // exists, exactly one of them is shown, and when none exists, neither is.
        NaviAnimatedVisibility(
            visible = !isLargeImageVisible && showIntersectionImage,
            modifier = Modifier.constrainAs(imageOpenButton) {
                top.linkTo(topGuideline, margin = spacing)
                end.linkTo(parent.end, margin = sizes.horizontalPadding)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            NaviGuideToggleButton(
                open = isIntersectionImageClosed,
                onClick = { viewModel.onIntersectionImageToggle() },
                modifier = Modifier.padding(sizes.verticalPadding),
            )
        }
        // Shown while the large image is visible. It sits `verticalPadding` below the off-IC label
        // at the end edge.
        NaviAnimatedVisibility(
            visible = isLargeImageVisible && showIntersectionImage,
            modifier = Modifier.constrainAs(imageCloseButton) {
                top.linkTo(offIcLabel.bottom, margin = sizes.verticalPadding)
                end.linkTo(parent.end)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            NaviGuideToggleButton(
                open = isIntersectionImageClosed,
                onClick = { viewModel.onIntersectionImageToggle() },
                modifier = Modifier.padding(sizes.verticalPadding),
            )
        }
        // Its top is tied to `middleGuideline`, the same line the large image uses, and it slides
        // vertically by the layout height. Its size is stored in `sizeHolder.rerouteBannerSize`.
        NaviAnimatedVisibility(
            visible = isRerouteAvailable && !isRerouteClosed,
            modifier = Modifier
                .constrainAs(rerouteBanner) {
                    top.linkTo(middleGuideline)
                }
                .onSizeChanged { sizeHolder.rerouteBannerSize = it },
            enter = naviSlideInVertically { layoutSize.height },
            exit = naviSlideOutVertically { layoutSize.height },
        ) {
            RealtimeRerouteBanner(viewModels, onRealtimeRerouteBound)
        }
        NaviAnimatedVisibility(
            visible = isRerouteAvailable && !isRerouteClosed,
            modifier = Modifier.constrainAs(rerouteClose) {
                top.linkTo(rerouteBanner.top, margin = spacing)
                end.linkTo(rerouteBanner.end, margin = spacing)
            },
        ) {
            RerouteCloseButton(viewModels)
        }
        // Pushed down by `largeImageHeight` when the large image is visible or the intersection
        // image is not closed, so it clears the image area. Otherwise it sits at `edgeMargin`.
        NaviAnimatedVisibility(
            visible = !isMapExpanded && isFacilityInfoShown,
            modifier = Modifier.constrainAs(facilityInfo) {
                top.linkTo(
                    parent.top,
                    margin = if (isLargeImageVisible || !isIntersectionImageClosed) {
                        sizes.largeImageHeight + edgeMargin
                    } else {
                        edgeMargin
                    },
                )
                end.linkTo(parent.end)
            },
            enter = NaviFadeIn,
            exit = NaviFadeOut,
        ) {
            FacilityInfoPanel(viewModels)
        }
        // Only the bottom is linked, so the sub and detail panels rest on the menu's top.
        NaviAnimatedVisibility(
            visible = isSubPanelShown,
            modifier = Modifier.constrainAs(subPanel) {
                bottom.linkTo(menu.top)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            SubPanel(viewModels)
        }
        NaviAnimatedVisibility(
            visible = isDetailPanelShown,
            modifier = Modifier.constrainAs(detailPanel) {
                bottom.linkTo(menu.top)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            DetailPanel(viewModel)
        }
        NaviAnimatedVisibility(
            visible = isMapExpanded && !isOverlayVisible,
            modifier = Modifier.constrainAs(mapControls) {
                bottom.linkTo(menu.top)
                end.linkTo(parent.end)
            },
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            ExpandedMapControls(viewModels, sizes)
        }
        // Besides its size, the menu reports its coordinates through `onMenuPositioned` after each
        // global layout.
        NaviMenu(
            viewModel,
            { viewModel.onMenuOpen() },
            { viewModel.onMenuClose() },
            viewModels.menu,
            viewModels.voiceSetting,
            viewModels.mapSetting,
            viewModels.routeSetting,
            viewModel,
            viewModel.isDetailPanelShown,
            Modifier
                .constrainAs(menu) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .onSizeChanged { sizeHolder.menuSize = it }
                .onGloballyPositioned { viewModels.onMenuPositioned(it) },
        )
    }
}

/**
 * Composes nothing while the view model says it is not visible. Leaving composition drops every
 * remembered state below, including the swipe state and `layoutSize`. Reading LocalConfiguration
 * recomposes on configuration changes.
 */
@Composable
fun HighwayNaviScreen(
    viewModels: HighwayNaviState,
    enabled: Boolean,
    onOffIcSettled: (Boolean) -> Unit,
    onRealtimeRerouteBound: (NaviPartsState) -> Unit,
    sizeHolder: AbstractSearchResultBinding,
) {
    val visible = observeBooleanAsState(viewModels.viewModel.isVisible).value
    if (!visible) return
    val configuration = LocalConfiguration.current
    // Any orientation other than landscape, including an undefined one, takes the portrait branch.
    // Each branch is a different composable with its own remembered state, so rotating starts that
    // state fresh.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    when {
        isLandscape -> HighwayNaviLandscapeContent(viewModels, enabled, onOffIcSettled, onRealtimeRerouteBound, sizeHolder)
        else -> HighwayNaviPortraitContent(viewModels, enabled, onOffIcSettled, onRealtimeRerouteBound, sizeHolder)
    }
}
