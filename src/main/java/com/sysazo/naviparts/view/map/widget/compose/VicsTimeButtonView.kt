/*
 * Shows the VICS time panel from a View by turning its properties into a VicsTimeUiState for
 * TrafficInfoPanel. The time, the enabled flag, the prediction flag and the click callback are all
 * snapshot state, so setting any of them recomposes the panel.
 */
package com.sysazo.naviparts.view.map.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.drive.theme.NaviPartsThemeHelper
import app.ui.TrafficInfoPanel
import app.ui.VicsTimeUiState
import app.ui.formatTime
import java.util.Date

/**
 * VICS時刻ボタンを表します。
 */
class VicsTimeButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts with no time, disabled, not a prediction, and a no-op click handler.
     */
    private val vicsTimeState = mutableStateOf<Date?>(null)
    private val vicsTimeEnabledState = mutableStateOf(false)
    private val predictionState = mutableStateOf(false)
    private val onVicsTimeClickState = mutableStateOf<() -> Unit>({})

    var vicsTime: Date?
        get() = vicsTimeState.value
        set(value) { vicsTimeState.value = value }

    var vicsTimeEnabled: Boolean
        get() = vicsTimeEnabledState.value
        set(value) { vicsTimeEnabledState.value = value }

    var prediction: Boolean
        get() = predictionState.value
        set(value) { predictionState.value = value }

    var onVicsTimeClick: () -> Unit
        get() = onVicsTimeClickState.value
        set(value) { onVicsTimeClickState.value = value }

    init {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    @Composable
    override fun Content() {
        NaviPartsThemeHelper.Theme {
            // The status text comes from formatTime with all three time inputs. The prediction
            // flag also sets isPrediction, and isVisible is fixed at true here.
            TrafficInfoPanel(
                uiState = VicsTimeUiState(
                    statusText = formatTime(vicsTime, vicsTimeEnabled, predictionState.value),
                    isVisible = true,
                    isPrediction = predictionState.value
                ),
                onClick = onVicsTimeClick
            )
        }
    }
}
