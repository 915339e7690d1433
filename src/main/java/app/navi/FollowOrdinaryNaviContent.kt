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

/**
 * The item shares the reference's bottom edge and spans from the parent's start to the given
 * anchor, not to the parent's end.
 */
internal fun constrainBottomStartToEndAnchor(
    reference: ConstrainedLayoutReference,
    endAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(reference.bottom)
    start.linkTo(parent.start)
    end.linkTo(endAnchor)
}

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
 * Start and end both link to the parent, so the item is centred horizontally while its top follows
 * the reference's bottom.
 */
internal fun constrainBelowReference(
    topMargin: Dp,
    above: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(above.bottom, topMargin)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

internal fun constrainTopStart(
    topMargin: Dp,
    startMargin: Dp,
    startReference: ConstrainedLayoutReference,
    besideReference: Boolean,
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, topMargin)
    if (besideReference) {
        // When placed beside the reference, the gap from its end is topMargin, not startMargin.
        // startMargin applies only when the item aligns to the parent's start.
        start.linkTo(startReference.end, topMargin)
    } else {
        start.linkTo(parent.start, startMargin)
    }
}

internal fun speedLimitPart(
    uiState: FollowOrdinaryNaviUiState,
    callbacks: FollowOrdinaryNaviCallbacks,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SpeedLimitBadge(uiState.speedLimit, callbacks.onSpeedLimitClick)
}

internal fun categoryIconPart(
    uiState: FollowOrdinaryNaviUiState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    CategoryIcon(null, uiState.statusMessageResId)
}

internal fun changeRoadTypePart(
    uiState: FollowOrdinaryNaviUiState,
    callbacks: FollowOrdinaryNaviCallbacks,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ChangeRoadTypeButton(uiState.changeRoadType, callbacks.onChangeRoadTypeClick)
}

/**
 * No margins, so the item touches the parent's top-end corner.
 */
internal val constrainTopEndToParent: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

internal fun constrainAboveReferenceStart(
    bottomMargin: Dp,
    startMargin: Dp,
    below: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(below.top, bottomMargin)
    start.linkTo(parent.start, startMargin)
}

internal fun speedDisplayPart(
    uiState: FollowOrdinaryNaviUiState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SpeedDisplay(uiState.velocity, null)
}

internal fun constrainAboveAnchorStart(
    bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    bottomMargin: Dp,
    startMargin: Dp,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(bottomAnchor, bottomMargin)
    start.linkTo(parent.start, startMargin)
}

/**
 * This runs on every placement and reports the current bounds as an Android Rect.
 */
internal fun emergencyCallPositioned(
    callbacks: FollowOrdinaryNaviCallbacks,
): (LayoutCoordinates) -> Unit = { coordinates ->
    callbacks.onEmergencyCallPositioned(toAndroidRect(coordinates))
}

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
        // Only one vertical link is set. Either the item hangs from topReference's bottom, or it
        // sits above `below` with the computed gap, never both.
        top.linkTo(topReference.bottom)
    } else {
        bottom.linkTo(below.top, landscapeStackGapAbove(spacing, offset, spec))
    }
}

/**
 * Linking both sides to the parent centres the item horizontally. Its bottom lines up with the
 * reference's bottom, not the parent's.
 */
internal fun constrainBottomCenteredHorizontally(
    reference: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    bottom.linkTo(reference.bottom)
    centerHorizontallyTo(parent)
}

/**
 * The item sits to the left of the reference, endMargin away from its start. Its top is measured
 * from the parent, not the reference.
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
        // fillToConstraints needs both horizontal links. With the menu open, the end stays
        // unlinked and the width stays at its default instead of stretching.
        end.linkTo(endReference.start, SideItemGap)
        width = Dimension.fillToConstraints
    }
}

/**
 * Each size change overwrites the stored size, so the holder keeps only the latest measurement.
 */
internal fun offsetSizeChanged(
    offsets: NaviOffsetHolder,
): (IntSize) -> Unit = { size ->
    offsets.size = size
}
