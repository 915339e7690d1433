/*
 * Provides two Modifier extensions: one attaches the edge-shadow drawer to a lazy row, the other
 * adds a click handler with a bounded ripple of a given radius.
 */
package app.ui.listshadow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.lazyRowHorizontalShadows(
    listState: LazyListState,
    lastIndex: Int,
    shadowColor: Color
): Modifier {
    // The shadow width is fixed here rather than passed in by callers.
    val elevation = 46.0f

    // Keying remember on every constructor argument rebuilds the drawer only when one of them
    // changes.
    val drawer = remember(listState, lastIndex, shadowColor, elevation) {
        LazyRowShadowDrawer(elevation, lastIndex, shadowColor, listState)
    }
    return this.drawWithContent(drawer)
}

@Composable
fun Modifier.circularRippleClickable(
    radius: Float,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier {
    // Remembered so the same interaction source, and the ripple state tied to it, lasts across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    return this.then(
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    radius = radius.dp
                ),
                enabled = enabled,
                onClick = onClick
            )
    )
}
