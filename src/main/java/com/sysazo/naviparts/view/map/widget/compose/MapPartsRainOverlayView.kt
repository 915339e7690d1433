/*
 * Hosts the RainOverlay composable inside a View, driven only by its property setters. Each
 * property is backed by snapshot state, so setting one recomposes Content. The overlay is composed
 * only while overlayVisibility is true, and it starts false. A slide-unlock event goes to whatever
 * onSlideUnlock holds at the moment the event happens.
 */
package com.sysazo.naviparts.view.map.widget.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.RainOverlay
import app.drive.theme.NaviPartsThemeHelper

class MapPartsRainOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Defaults are hidden, with no insets, drawn over the main menu with its scrim enabled, and a
     * no-op unlock callback.
     */
    private val overlayVisibilityState = mutableStateOf(false)
    private val onSlideUnlockState = mutableStateOf<() -> Unit>({})
    private val bottomInsetState = mutableStateOf(0.dp)
    private val overMainMenuState = mutableStateOf(true)
    private val mainMenuScrimEnabledState = mutableStateOf(true)
    private val endInsetState = mutableStateOf(0.dp)

    var overlayVisibility: Boolean
        get() = overlayVisibilityState.value
        set(value) { overlayVisibilityState.value = value }

    var bottomInset: Dp
        get() = bottomInsetState.value
        set(value) { bottomInsetState.value = value }

    var endInset: Dp
        get() = endInsetState.value
        set(value) { endInsetState.value = value }

    var onSlideUnlock: () -> Unit
        get() = onSlideUnlockState.value
        set(value) { onSlideUnlockState.value = value }

    var overMainMenu: Boolean
        get() = overMainMenuState.value
        set(value) { overMainMenuState.value = value }

    var mainMenuScrimEnabled: Boolean
        get() = mainMenuScrimEnabledState.value
        set(value) { mainMenuScrimEnabledState.value = value }

    init {
        // Disposes the composition on detach from the window or on release from a pool.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    @Composable
    override fun Content() {
        NaviPartsThemeHelper.Theme {
            // When this is false, only the theme wrapper is composed, and RainOverlay drops out of
            // the composition.
            if (overlayVisibilityState.value) {
                // Keyed on the view itself, so this lambda is created once and kept. It reads
                // onSlideUnlock on each call, not during composition, so a newly assigned callback
                // takes effect without a recomposition.
                val onSlideUnlock = remember(this@MapPartsRainOverlayView) {
                    { this@MapPartsRainOverlayView.onSlideUnlock() }
                }
                RainOverlay(
                    bottomInset = bottomInsetState.value,
                    overMainMenu = overMainMenuState.value,
                    mainMenuScrimEnabled = mainMenuScrimEnabledState.value,
                    endInset = endInsetState.value,
                    onSlideUnlock = onSlideUnlock
                )
            }
        }
    }
}
