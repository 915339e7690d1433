/*
 * Hosts the SettingVolumeSliderRow composable inside a classic Android View so XML layouts and
 * view code can use it. Assigning volume or description writes into Compose state, which makes
 * Content recompose with the new values. Slider changes travel back out through whatever listener
 * is set at the moment of the change.
 */
package com.sysazo.local.bike.presentation.setting.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.drive.theme.DriveTheme

class SettingVolumeSliderRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Starts at 0 and is held in Compose state, so assigning volume from view code redraws the
     * row.
     */
    private val volumeState = mutableStateOf(0)
    private val descriptionState = mutableStateOf<String?>(null)

    var volume: Int
        get() = volumeState.value
        set(value) {
            volumeState.value = value
        }

    var description: String?
        get() = descriptionState.value
        set(value) {
            descriptionState.value = value
        }

    /**
     * This is a plain field rather than state. The lambda in Content reads it on each change, so a
     * listener set after the first composition is still called. While it is null, changes are
     * dropped.
     */
    var onVolumeChanged: OnVolumeChangedListener? = null

    init {
        // Keeps the composition until the view tree's lifecycle owner is destroyed, instead of
        // disposing it when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        // Nothing is drawn until a description has been set
        val currentDescription = description ?: return
        DriveTheme {
            SettingVolumeSliderRow(
                volume = volume,
                onVolumeChanged = { value -> onVolumeChanged?.onVolumeChanged(value) },
                description = currentDescription,
            )
        }
    }
}
