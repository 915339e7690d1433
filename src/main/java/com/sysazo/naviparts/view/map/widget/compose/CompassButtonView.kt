/*
 * Wraps the CompassButton composable in an Android View so it can sit in a layout or be created in
 * code. The host sets viewModel and listener, which are held in snapshot state, so setting either
 * one recomposes Content. Content reads the compass values from the view model and builds a
 * CompassButtonUiState inside the NaviParts theme. A click calls cycleMapDirection with the
 * current listener. Nothing is drawn until both properties are non-null.
 */
package com.sysazo.naviparts.view.map.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel
import app.drive.theme.NaviPartsThemeHelper
import app.ui.CompassButton
import app.ui.CompassButtonUiState
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
import app.ui.observableFloatAsState
import app.ui.observableIntAsState

/**
 * コンパスビューです。
 */
class CompassButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Content reads this state, so a later assignment redraws the view with the new objects.
     */
    private val viewModelState = mutableStateOf<MapDirectionViewModel?>(null)
    private val listenerState = mutableStateOf<MapDirectionListener?>(null)

    var viewModel: MapDirectionViewModel?
        get() = viewModelState.value
        set(value) { viewModelState.value = value }

    var listener: MapDirectionListener?
        get() = listenerState.value
        set(value) { listenerState.value = value }

    init {
        // Disposes the composition when the view leaves the window, or when a pooling container
        // releases it.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    @Composable
    override fun Content() {
        // If either property is null, the composition stays empty; setting viewModel before
        // listener shows nothing until listener is set too.
        val model = viewModel ?: return
        val mapListener = listener ?: return
        val compassVisible by model.compassVisible.observableBooleanAsState()
        val northUp by model.northUp.observableBooleanAsState()
        val headingOffsetAngle by model.headingOffset.observableIntAsState()
        val headingAngle by model.headingAngle.observableFloatAsState()
        val compassIconRes by model.compassIconRes.observableFieldAsState()
        NaviPartsThemeHelper.Theme {
            // Keyed on both objects, so the same click lambda is reused across recompositions and
            // is replaced only when model or listener changes.
            val onCompassClick = remember(model, mapListener) {
                { model.cycleMapDirection(mapListener) }
            }
            CompassButton(
                uiState = CompassButtonUiState(
                    isVisible = compassVisible,
                    isNorthUp = northUp,
                    direction = headingOffsetAngle,
                    tilt = headingAngle,
                    baseDrawableRes = compassIconRes
                ),
                onCompassClick = onCompassClick
            )
        }
    }
}
