/*
 * A Compose-backed emergency call button. Its state and its click handler are Compose state, so
 * assigning either one from view code redraws the button with the new values.
 */
package com.sysazo.map.mapparts.widget.map

import mapviewer.DefaultTranslationService
import components.EmergencyCallButton
import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class MapEmergencyCallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts as DISABLE until a caller assigns another state.
     */
    var buttonState by mutableStateOf(DefaultTranslationService.DISABLE)
    var onClickEmergencyCall by mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        MaterialTheme {
            // onClickEmergencyCall is read during composition and passed on directly, so a new
            // assignment reaches the button through recomposition.
            EmergencyCallButton(buttonState, onClickEmergencyCall)
        }
    }
}
