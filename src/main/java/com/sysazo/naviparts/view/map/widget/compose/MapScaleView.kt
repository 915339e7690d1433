/*
 * Adapts a MapScaleBarState into the ZoomControls composable so it can live in a View hierarchy.
 * The host sets stateSource and the two click callbacks, all held in snapshot state, so a new
 * assignment recomposes Content. Content reads the visibility, the enabled flags, the scale text
 * and the scale info from the source. It then builds a MapScaleUiState under the NaviParts theme.
 * With no source, nothing is drawn.
 */
package com.sysazo.naviparts.view.map.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.map.ui2.MapScaleBarState
import app.drive.theme.NaviPartsThemeHelper
import app.ui.MapScaleUiState
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
import app.ui.observableFloatAsState
import app.ui.observableIntAsState
import app.ui.ZoomControls

/**
 * 地図上のズームコントロールの View。
 */
class MapScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val stateSourceState = mutableStateOf<MapScaleBarState?>(null)
    /**
     * Empty lambdas by default, so zoom taps do nothing until the host assigns handlers.
     */
    private val onZoomInClickState = mutableStateOf<() -> Unit>({})
    private val onZoomOutClickState = mutableStateOf<() -> Unit>({})

    var stateSource: MapScaleBarState?
        get() = stateSourceState.value
        set(value) { stateSourceState.value = value }

    var onZoomInClick: () -> Unit
        get() = onZoomInClickState.value
        set(value) { onZoomInClickState.value = value }

    var onZoomOutClick: () -> Unit
        get() = onZoomOutClickState.value
        set(value) { onZoomOutClickState.value = value }

    init {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    @Composable
    override fun Content() {
        // A null source ends Content with an empty composition; assigning a source later
        // recomposes and shows the controls.
        val source = stateSource ?: return
        val visible by source.visible.observableBooleanAsState()
        val isInEnable by source.isInEnable.observableBooleanAsState()
        val isOutEnable by source.isOutEnable.observableBooleanAsState()
        val scaleTxt by source.scaleTxt.observableFieldAsState()
        // When scaleInfo is null, a null length is passed on.
        val scaleInfo by source.scaleInfo.observableFieldAsState()
        NaviPartsThemeHelper.Theme {
            // Only the length of scaleInfo reaches the UI state, as scaleIndicatorWidthPx. The
            // click callbacks passed here are the values read from state during this composition.
            ZoomControls(
                uiState = MapScaleUiState(
                    isVisible = visible,
                    isZoomInEnabled = isInEnable,
                    isZoomOutEnabled = isOutEnable,
                    scaleText = scaleTxt,
                    scaleIndicatorWidthPx = scaleInfo?.length
                ),
                onZoomInClick = onZoomInClick,
                onZoomOutClick = onZoomOutClick
            )
        }
    }
}
