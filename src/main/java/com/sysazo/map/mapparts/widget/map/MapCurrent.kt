/*
 * A Compose-backed current-location button for the map. isTracking and onClick are backed by
 * Compose state, so setting either one from view code recomposes the button.
 */
package com.sysazo.map.mapparts.widget.map

import components.CurrentLocationButton
import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView

class MapCurrent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Kept private and exposed through isTracking, so callers see a plain Boolean property.
     */
    private val tracking = mutableStateOf(false)
    var onClick by mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        MaterialTheme {
            // The click is wrapped in a lambda so that the onClick value current at click time is
            // the one called.
            CurrentLocationButton(Modifier, isTracking, { onClick() })
        }
    }

    var isTracking: Boolean
        get() = tracking.value
        set(value) { tracking.value = value }
}
