/*
 * A Compose-backed overlay that shows an unlock slider only while overlayVisibility is true, and
 * sliding it calls onSlideUnlock. Every property is Compose state, so setting any of them from
 * view code recomposes the slider with the new values.
 */
package com.sysazo.map.mapparts.widget.map

import components.RainOverlayUnlockSlider
import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class MapPartsRainOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var overlayVisibility by mutableStateOf(false)
    var onSlideUnlock by mutableStateOf<() -> Unit>({})
    /**
     * Both paddings start from dimension resources, which getDimension already converts to pixels,
     * and callers can override them at run time.
     */
    var sliderPaddingStartPx by mutableFloatStateOf(context.resources.getDimension(R.dimen.mapparts_rain_overlay_lock_slider_padding_start))
    var sliderPaddingPx by mutableFloatStateOf(context.resources.getDimension(R.dimen.mapparts_rain_overlay_lock_slider_padding))

    @Composable
    override fun Content() {
        MaterialTheme {
            // When this is false, no slider is composed at all.
            if (overlayVisibility) {
                RainOverlayUnlockSlider(sliderPaddingPx, sliderPaddingStartPx, { onSlideUnlock() })
            }
        }
    }
}
