package app.map.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.util4.ScaleInfo

/**
 * Every value is non-null, so binders can observe these values without null checks.
 */
interface MapScaleBarState {

    val scaleTxt: ObservableField<String>

    val scaleInfo: ObservableField<ScaleInfo>

    val isInEnable: ObservableBoolean

    val isOutEnable: ObservableBoolean

    val visible: ObservableBoolean
}
