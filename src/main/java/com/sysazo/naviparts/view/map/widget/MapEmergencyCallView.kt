/*
 * Hosts the Compose emergency call button inside a classic Android view hierarchy. Callers set
 * buttonState and onClickEmergencyCall. Both are Compose state, so changing either one recomposes
 * Content. Content wraps the context according to ThemeDefaults.visibleFlow and provides it as
 * LocalContext to the button.
 */
package com.sysazo.naviparts.view.map.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState
import app.map.ui2.EmergencyCallButton
import app.map.ui2.EmergencyCallDismissAction
import app.drive.theme.NaviPartsThemeHelper
import app.drive.theme.ThemeDefaults

@SuppressLint("ViewConstructor")
class MapEmergencyCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var buttonState by mutableStateOf(EmergencyCallButtonState.HIDDEN)
    /**
     * By default a tap invokes a new EmergencyCallDismissAction. Assign a different lambda to
     * change what a tap does.
     */
    var onClickEmergencyCall by mutableStateOf<() -> Unit>({ EmergencyCallDismissAction().invoke() })

    @Composable
    override fun Content() {
        val isVisibleFlow = ThemeDefaults.visibleFlow.collectAsState()
        // This is keyed on the flow value, so the wrapped context is rebuilt only when that value
        // changes, not on every recomposition.
        val context = remember(isVisibleFlow.value) {
            NaviPartsThemeHelper.getWrappedContext(this@MapEmergencyCallView.context, isVisibleFlow.value)
        }
        CompositionLocalProvider(LocalContext provides context) {
            EmergencyCallButton(buttonState, onClickEmergencyCall)
        }
    }
}
