/*
 * Composable content that draws a full-size masked background and places the large intersection
 * image area on it. It passes along the bindings, the value from
 * `HighwayNaviPortraitContent$lambda$6` for arrivalTime, and the height. A callback built from
 * holder is attached through onGloballyPositioned, so that callback is invoked whenever this
 * content's global position is laid out.
 */
package app.navi2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.resource2.ColorIds
import app.ui.NaviOffsetHolder
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState

class IntersectionAreaLambda(
    val state: NaviPartsBindings,
    val height: Float,
    val holder: NaviOffsetHolder,
    val arrivalTime: MutableState
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val arrivalState = `HighwayNaviPortraitContent$lambda$6`(arrivalTime)
        // Modifier order sets the full size and the mask color first, then the position callback,
        // and the image area receives the combined modifier.
        val background = Modifier.fillMaxSize(1.0f).background(
            colorResource(ColorIds.navi_parts_custom_area_mask_color),
            RectangleShape
        )
        // Remembered size callback, recreated only when the holder changes
        val sizeCallback = remember(holder) { OffsetSetterE(holder) }
        // This unchecked cast is what the Suppress annotation above allows.
        val modifier = background.onGloballyPositioned(sizeCallback as (Any?) -> Unit)
        HighwayIntersectionLargeImageArea(state, arrivalState, height, modifier)
    }
}
