/*
 * Lays out a map screen as a full-size box: an overlay with a close button, an optional loading
 * band and zoom/current-position controls, under a draggable bottom sheet that hosts a supplied
 * Android View. One sheet state drives both layers. Its live offset lifts the overlay controls,
 * and in portrait the controls are hidden when the sheet is expanded. A snapshotFlow reports each
 * settled position and matching map insets through onSheetSettled. Container and control widths
 * are measured into state that restarts that reporting. In portrait, a non-null detailRoadId
 * animates the sheet to half expanded.
 */
package com.sysazo.local.bike.presentation.featureroad.compose

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.sysazo.local.bike.R
import app.bike.ui.DriveIconButton
import app.bike.ui.dragHandle as SheetDragHandle
import app.util4.LetteringMargin as Insets
import kotlin.math.abs
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import app.map.ui2.MapScaleBarState
import app.ui.CurrentPositionFab
import app.ui.CurrentPositionFabUiState
import app.ui.MapScaleUiState
import app.ui.ZoomControls
import app.ui.ObservableStateAdapters.observableBooleanAsState as observeBooleanState
import app.ui.ObservableStateAdapters.observableFieldAsState as observeState
import app.compose3.DraggableBottomSheet
import app.compose3.SheetValue
import app.compose3.rememberDraggableSheetState
import app.bike.ui.DriveColorsProvider
import app.bike.ui.DriveSpacingsProvider
import app.drive.theme.DriveTheme
import app.drive.theme.NaviPartsThemeHelper.Theme as MapControlsTheme
import app.util8.getBottomSheetHalfExpandRatio

/**
 * Share of the width given to the sheet in landscape; the overlay takes the same share aligned to
 * the end, so the two split the screen.
 */
private const val LANDSCAPE_SHEET_WIDTH_RATIO = 0.5f
/**
 * Largest pixel gap between the live offset and the anchor's offset that still counts as settled.
 */
private const val SETTLED_TOLERANCE_PX = 1f
/**
 * A settled state must hold this long before it is reported, so brief stops during a drag are
 * dropped.
 */
private const val SETTLE_DEBOUNCE_MILLIS = 120L

internal val SheetPeekHeight = 124.dp
internal val SheetGrabHeight = 44.dp

private val BackButtonSize = 40.dp
private val BackButtonTopPortrait = 8.dp
private val BackButtonTopLandscape = 4.dp
private val FitMargin = 32.dp
private val MapButtonMargin = 16.dp
private val LoadingCornerRadius = 20.dp
/**
 * Reuses the corner radius, so the spinner is 20dp, matching the band's rounded ends.
 */
private val LoadingIndicatorSize = LoadingCornerRadius
private val LoadingIndicatorStroke = 2.dp
private val LoadingHorizontalPadding = MapButtonMargin
/**
 * Reuses the 8dp portrait back-button top as the gap between spinner and text.
 */
private val LoadingGap = BackButtonTopPortrait
private val LoadingTextStyle = TextStyle(fontSize = 14.sp)

/**
 * フィーチャードロードの地図上オーバーレイとドラッグ可能なボトムシート。
 * シートが停止位置に落ち着くたびに、そのときのシート高さと地図用の余白を [onSheetSettled] へ返す。
 */
@OptIn(FlowPreview::class)
@Composable
fun FeatureRoadMapScreen(
    sheetContent: View,
    detailRoadId: Int?,
    isLoading: Boolean,
    initialSheetValue: SheetValue,
    statusBarHeightPx: Float,
    zoomSource: MapScaleBarState,
    onZoomInClick: () -> Unit,
    onZoomOutClick: () -> Unit,
    onBackClick: () -> Unit,
    onCurrentLocationClick: () -> Unit,
    onSheetSettled: (FeatureRoadSheetLayout) -> Unit,
    modifier: Modifier = Modifier
) {
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val density = LocalDensity.current
    val halfExpandedRatio = LocalContext.current.resources.getBottomSheetHalfExpandRatio()
    val sheetState = rememberDraggableSheetState(initialSheetValue)
    // Stays 0 until the controls column is first measured. When the controls are hidden it keeps
    // the last measured width.
    var controlsWidthPx by remember { mutableIntStateOf(0) }
    var containerWidthPx by remember { mutableIntStateOf(0) }
    // The effect is keyed on this boolean rather than the id, so switching between two non-null
    // ids does not restart the reporting.
    val hasDetailRoad = detailRoadId != null
    val backButtonTop = if (isLandscape) BackButtonTopLandscape else BackButtonTopPortrait

    // 縦画面で詳細を表示したらシートを半展開にする。
    LaunchedEffect(detailRoadId, isLandscape) {
        // Skipping the animation when already half expanded avoids a redundant animateToAnchor.
        // Rotating to landscape does nothing here.
        if (detailRoadId != null && !isLandscape && sheetState.currentValue != SheetValue.HalfExpanded) {
            sheetState.animateToAnchor(SheetValue.HalfExpanded)
        }
    }

    // A change in any measured width, the status bar height or the orientation cancels the running
    // collection and restarts it with recomputed insets.
    LaunchedEffect(hasDetailRoad, isLandscape, controlsWidthPx, containerWidthPx, statusBarHeightPx, backButtonTop) {
        val extraPx = with(density) { FitMargin.toPx() }
        // Clears the back button, its top padding, the status bar and a margin. For example, at
        // density 2 with a 48px status bar: (40+8)dp→96px, +48, +64 = 208px.
        val topPx = with(density) { (BackButtonSize + backButtonTop).toPx() } + statusBarHeightPx + extraPx
        // Side inset reserves the measured control column plus the 32dp margin.
        val controlsSidePx = controlsWidthPx + extraPx

        // シートが停止位置に落ち着いている間だけ値を流す。
        snapshotFlow {
            // Reading these state values inside snapshotFlow makes the block re-run whenever the
            // sheet moves or settles.
            val value = sheetState.currentValue
            val anchorHeightPx = sheetState.getOffsetFor(value)
            val sheetHeight = sheetState.sheetHeight
            if (sheetHeight.floatValue > 0f &&
                anchorHeightPx > 0f &&
                sheetState.anchoredState.settledValue == value &&
                abs(sheetState.offset - anchorHeightPx) < SETTLED_TOLERANCE_PX
            ) {
                // snapshotFlow emits only when the result differs from the previous one, so an
                // unchanged settled pair is not re-reported unless a null comes in between.
                value to sheetHeight.floatValue
            } else {
                // Because debounce comes before filterNotNull, a null arriving within 120ms
                // replaces a pending pair, so only a pair that holds for the full delay reaches
                // collect.
                null
            }
        }
            .debounce(SETTLE_DEBOUNCE_MILLIS)
            .filterNotNull()
            .collect { (value, _) ->
                val sheetVisibleHeightPx = sheetState.getOffsetFor(value)
                // The expanded case only matters in portrait; a landscape sheet at Expanded is
                // treated like any other position.
                val isExpanded = !isLandscape && value == SheetValue.Expanded
                // Example: a 2000px container with a 64px margin gives a first value of
                // 2000×0.5+64 = 1064px, the width the sheet covers.
                val insets = if (isLandscape) {
                    // 横画面: シートは左半分。
                    Insets(
                        containerWidthPx * LANDSCAPE_SHEET_WIDTH_RATIO + extraPx,
                        topPx,
                        controlsSidePx,
                        extraPx
                    )
                } else if (isExpanded) {
                    // No insets are passed when the portrait sheet is fully expanded.
                    null
                } else {
                    // Portrait reserves the control width on both sides, and raises the bottom by
                    // the margin plus the visible sheet height at the settled anchor.
                    Insets(controlsSidePx, topPx, controlsSidePx, extraPx + sheetVisibleHeightPx)
                }
                onSheetSettled(FeatureRoadSheetLayout(sheetVisibleHeightPx, isExpanded, insets))
            }
    }

    DriveTheme {
        Box(
            modifier = modifier
                .fillMaxSize()
                .onSizeChanged { containerWidthPx = it.width }
        ) {
            // In landscape the overlay is confined to the end half, so its controls do not sit
            // under the sheet.
            MapOverlay(
                modifier = if (isLandscape) {
                    Modifier
                        .align(Alignment.TopEnd)
                        .fillMaxWidth(LANDSCAPE_SHEET_WIDTH_RATIO)
                } else {
                    Modifier
                },
                isLoading = isLoading,
                backButtonTop = backButtonTop,
                sheetVisibleHeight = if (isLandscape) 0.dp else with(density) { sheetState.offset.toDp() },
                showControls = isLandscape || sheetState.currentValue != SheetValue.Expanded,
                zoomSource = zoomSource,
                onZoomInClick = onZoomInClick,
                onZoomOutClick = onZoomOutClick,
                onBackClick = onBackClick,
                onCurrentLocationClick = onCurrentLocationClick,
                onControlsSizeChanged = { controlsWidthPx = it }
            )

            // The sheet takes the same state, the peek height and, in landscape, the same
            // half-width share as the overlay.
            DraggableBottomSheet(
                sheetState,
                SheetPeekHeight,
                if (isLandscape) Modifier.fillMaxWidth(LANDSCAPE_SHEET_WIDTH_RATIO) else Modifier,
                halfExpandedRatio,
                color = DriveColorsProvider.getDriveColors().bottomSheetBackground,
                enabled = true
            ) {
                // Dragging the handle drives the sheet's anchored state along the vertical axis.
                SheetDragHandle(
                    Modifier.anchoredDraggable(sheetState.anchoredState, Orientation.Vertical),
                    SheetGrabHeight
                )
                // シートのうち画面外に隠れている分だけ下に余白をとる。
                val contentBottomPadding = with(density) {
                    (sheetState.sheetHeight.floatValue - sheetState.getOffsetFor(sheetState.currentValue))
                        .coerceAtLeast(0f)
                        .toDp()
                }
                // The factory returns the supplied View itself. Its bottom padding equals the part
                // of the sheet below the screen at the current anchor, so content ends at the
                // visible edge. For example, a 1600px sheet at an 800px anchor gets 800px of
                // padding; negative results clamp to 0.
                AndroidView(
                    factory = { sheetContent },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(bottom = contentBottomPadding)
                )
            }
        }
    }
}

@Composable
private fun LoadingBand() {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(LoadingCornerRadius))
            .background(DriveColorsProvider.getDriveColors().loadingBandBackground)
            .padding(horizontal = LoadingHorizontalPadding)
            .height(BackButtonSize),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(LoadingIndicatorSize),
            color = DriveColorsProvider.getDriveColors().loadingBandContent,
            strokeWidth = LoadingIndicatorStroke
        )
        Text(
            text = stringResource(R.string.feature_road_map_loading),
            modifier = Modifier.padding(start = LoadingGap),
            color = DriveColorsProvider.getDriveColors().loadingBandContent,
            style = LoadingTextStyle
        )
    }
}

@Composable
private fun MapOverlay(
    modifier: Modifier,
    isLoading: Boolean,
    backButtonTop: Dp,
    sheetVisibleHeight: Dp,
    showControls: Boolean,
    zoomSource: MapScaleBarState,
    onZoomInClick: () -> Unit,
    onZoomOutClick: () -> Unit,
    onBackClick: () -> Unit,
    onCurrentLocationClick: () -> Unit,
    onControlsSizeChanged: (Int) -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Close button at the top start, inset by the screen's horizontal padding and the
        // orientation-specific top offset.
        DriveIconButton(
            Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = DriveSpacingsProvider.getDriveSpacings().screen.horizontalPadding,
                    top = backButtonTop
                ),
            R.drawable.vector_close,
            onClick = onBackClick
        )
        if (isLoading) {
            // Given the back button's top padding and height, so the band lines up with it
            // horizontally.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = backButtonTop)
                    .height(BackButtonSize),
                contentAlignment = Alignment.Center
            ) {
                LoadingBand()
            }
        }
        if (showControls) {
            MapControlsTheme {
                // Bottom-end column lifted by the sheet's visible height. Each size change reports
                // its width so the parent can rebuild the insets.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = sheetVisibleHeight)
                        .onSizeChanged { onControlsSizeChanged(it.width) },
                    horizontalAlignment = Alignment.End
                ) {
                    // The scale-bar fields are read through the adapters as Compose state, so
                    // changes to them recompose the zoom controls.
                    val visible by observeBooleanState(zoomSource.visible)
                    val inEnable by observeBooleanState(zoomSource.isInEnable)
                    val outEnable by observeBooleanState(zoomSource.isOutEnable)
                    val scaleTxt by observeState(zoomSource.scaleTxt)
                    val scaleInfo by observeState(zoomSource.scaleInfo)
                    // A null scaleInfo passes a null length into the UI state.
                    ZoomControls(
                        MapScaleUiState(visible, inEnable, outEnable, scaleTxt, scaleInfo?.length),
                        onZoomInClick,
                        onZoomOutClick,
                        Modifier.padding(end = MapButtonMargin)
                    )
                    // The current-position button's UI state is always built with true.
                    CurrentPositionFab(
                        CurrentPositionFabUiState(true),
                        onCurrentLocationClick,
                        Modifier.padding(MapButtonMargin)
                    )
                }
            }
        }
    }
}
