/*
 * Draws map controls, a compass button above zoom controls, in a column pinned to the bottom-end
 * corner of a caller-supplied box. The column is lifted by the draggable sheet's remaining
 * distance, so the controls stay above the sheet. Each control appears only when both its view
 * model and its listener are non-null. Its data-binding observables are read as state values
 * through ObservableStateAdapters, gathered into a UI state object, and passed to the shared
 * control composable. Clicks are routed back to the listener, and the compass goes through the
 * view model's cycleMapDirection.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.compose3.AnchoredDraggableSheetState
import app.ui.CompassButton
import app.ui.CompassButtonUiState
import app.ui.MapScaleUiState
import app.ui.NaviLayoutSpec
import app.ui.ObservableStateAdapters
import app.ui.ZoomControls
import app.util4.ScaleInfo
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ZoomButtonViewModel
import app.map.ui2.ZoomController2

/**
 * The view model and listener are paired per control and are nullable, so a caller can leave out
 * the compass or the zoom controls by passing null for either member of the pair.
 */
class FeatureCourseDetailScreenOverlay(
    private val boxScope: BoxScope,
    private val density: Density,
    private val sheetState: AnchoredDraggableSheetState,
    private val mapCompassViewModel: MapDirectionViewModel?,
    private val compassListener: MapDirectionListener?,
    private val naviPartsDimens: NaviLayoutSpec,
    private val zoomControllerViewModel: ZoomButtonViewModel?,
    private val zoomControllerListener: ZoomController2?,
) {
    @Composable
    operator fun invoke() {
        // The BoxScope receiver is needed because Modifier.align(Alignment) is a BoxScope
        // extension and would not resolve outside it.
        with(boxScope) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(SpacingMedium)
                    .padding(
                        bottom = with(density) {
                            // The sheet distance is converted to dp with the given density, so at
                            // density 2.0 a value of 300 becomes 150.dp. This padding stacks after
                            // SpacingMedium, so the bottom inset is SpacingMedium plus that
                            // distance, and it is re-read on each composition.
                            sheetState.remainingDistance.toDp()
                        }
                    ),
                verticalArrangement = Arrangement.spacedBy(SpacingSmall),
                horizontalAlignment = Alignment.End,
            ) {
                // Both checks on these private vals smart-cast them to non-null types, which lets
                // the onClick lambda below use them without further null handling.
                if (mapCompassViewModel != null && compassListener != null) {
                    // The five compass observables are each read through an adapter and passed to
                    // CompassButtonUiState unchanged.
                    val compassVisible = mapCompassViewModel.compassVisible.readCompassVisible()
                    val northUp = mapCompassViewModel.northUp.readNorthUp()
                    val direction = mapCompassViewModel.headingOffset.readDirection()
                    val tilt = mapCompassViewModel.headingAngle.readTilt()
                    val iconRes = mapCompassViewModel.compassIconRes.readIconRes()

                    val compassState = CompassButtonUiState(
                        visible = compassVisible,
                        northUp = northUp,
                        directionDegrees = direction,
                        tiltDegrees = tilt,
                        iconRes = iconRes,
                    )

                    CompassButton(
                        state = compassState,
                        onClick = { mapCompassViewModel.cycleMapDirection(compassListener) },
                        modifier = Modifier.size(naviPartsDimens.mapCompassButtonSize),
                    )
                }

                // The zoom block follows the same pattern as the compass block, and because it
                // comes second in the column it is placed below the compass.
                if (zoomControllerViewModel != null && zoomControllerListener != null) {
                    val zoomVisible = zoomControllerViewModel.visible.readZoomVisible()
                    val zoomInEnabled = zoomControllerViewModel.inEnabled.readZoomInEnabled()
                    val zoomOutEnabled = zoomControllerViewModel.outEnabled.readZoomOutEnabled()
                    val scaleText = zoomControllerViewModel.scaleText.readScaleText()
                    val scaleInfo = zoomControllerViewModel.scaleInfo.readScaleInfo()

                    val scaleState = MapScaleUiState(
                        visible = zoomVisible,
                        zoomInEnabled = zoomInEnabled,
                        zoomOutEnabled = zoomOutEnabled,
                        scaleText = scaleText,
                        scaleBarWidthPx = scaleInfo?.widthPx,
                    )

                    ZoomControls(
                        state = scaleState,
                        onZoomIn = { zoomControllerListener.zoomIn() },
                        onZoomOut = { zoomControllerListener.zoomOut() },
                    )
                }
            }
        }
    }

    @Composable
    private fun ObservableBoolean.readCompassVisible(): Boolean {
        return ObservableStateAdapters.observableBooleanAsState(this).value
    }

    @Composable
    private fun ObservableBoolean.readNorthUp(): Boolean {
        return ObservableStateAdapters.observableBooleanAsState(this).value
    }

    @Composable
    private fun ObservableInt.readDirection(): Int {
        return ObservableStateAdapters.observableIntAsState(this).value
    }

    @Composable
    private fun ObservableFloat.readTilt(): Float {
        return ObservableStateAdapters.observableFloatAsState(this).value
    }

    @Composable
    private fun ObservableField<Int?>.readIconRes(): Int? {
        return ObservableStateAdapters.observableFieldAsState(this).value
    }

    @Composable
    private fun ObservableBoolean.readZoomVisible(): Boolean {
        return ObservableStateAdapters.observableBooleanAsState(this).value
    }

    @Composable
    private fun ObservableBoolean.readZoomInEnabled(): Boolean {
        return ObservableStateAdapters.observableBooleanAsState(this).value
    }

    @Composable
    private fun ObservableBoolean.readZoomOutEnabled(): Boolean {
        return ObservableStateAdapters.observableBooleanAsState(this).value
    }

    @Composable
    private fun ObservableField<String>.readScaleText(): String {
        return ObservableStateAdapters.observableFieldAsState(this).value
    }

    /**
     * The type parameter is nullable, so this reader returns null until a ScaleInfo has been set.
     */
    @Composable
    private fun ObservableField<ScaleInfo?>.readScaleInfo(): ScaleInfo? {
        return ObservableStateAdapters.observableFieldAsState(this).value
    }
}
