/*
 * Draws a row of map buttons whose visibility comes from a Compose state holder.
 * rememberOverlayState keeps one OverlayState across recompositions. Because MapOverlay reads its
 * visible flag, setting that flag recomposes the row. Each button exists only for a non-null
 * listener and forwards its tap to that listener.
 */
package overlay

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.sysazo.local.bike.R
import listener.NextSpotClickListener
import listener.PreviousSpotClickListener
import listener.RouteSearchPreviewClearClickListener
import listener.RouteSearchPreviewClickListener

/** Whether the map overlay's buttons are shown (the feature course detail keeps them shown). */
@Stable
class OverlayState {
    /**
     * Backed by mutableStateOf so that every write recomposes the composables that read it. It
     * starts true, so the buttons show until something hides them.
     */
    var visible by mutableStateOf(true)
}

/**
 * The same instance survives recompositions. A fresh one, visible again, is created when the
 * caller leaves and re-enters composition.
 */
@Composable
fun rememberOverlayState(): OverlayState = remember { OverlayState() }

/**
 * The buttons over the map above the sheet ([bottomPadding] from the bottom): previous spot, next
 * spot, route preview and clear preview, each only when its listener is given.
 */
@Composable
fun MapOverlay(
    overlayState: OverlayState,
    bottomPadding: Dp,
    onPreviousSpotClick: PreviousSpotClickListener?,
    onNextSpotClick: NextSpotClickListener?,
    onRouteSearchPreviewClick: RouteSearchPreviewClickListener?,
    onRouteSearchPreviewClearClick: RouteSearchPreviewClearClickListener?,
    modifier: Modifier = Modifier,
) {
    // Returning before the Row means a hidden overlay lays out nothing, not even its bottom
    // padding.
    if (!overlayState.visible) return
    // The padding is chained after the caller's modifier, so it applies inside whatever size or
    // offset the caller set.
    Row(modifier = modifier.padding(bottom = bottomPadding)) {
        // The buttons run previous, preview, clear preview, next, which differs from the parameter
        // order. A null listener leaves no gap, so the remaining buttons close up.
        onPreviousSpotClick?.let { listener ->
            IconButton(onClick = { listener.onClick() }) {
                Icon(painterResource(R.drawable.vector_arrow_back), contentDescription = null)
            }
        }
        onRouteSearchPreviewClick?.let { listener ->
            IconButton(onClick = { listener.onClick() }) {
                Icon(painterResource(R.drawable.vector_route_tab), contentDescription = null)
            }
        }
        onRouteSearchPreviewClearClick?.let { listener ->
            IconButton(onClick = { listener.onClick() }) {
                Icon(painterResource(R.drawable.vector_close), contentDescription = null)
            }
        }
        onNextSpotClick?.let { listener ->
            IconButton(onClick = { listener.onClick() }) {
                Icon(painterResource(R.drawable.vector_arrow_forward), contentDescription = null)
            }
        }
    }
}
