package ripple

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

/**
 * Clickable with a ripple of the given radius; an unbounded ripple may spread past the element,
 * as around the navigation items' icons.
 */
fun Modifier.rippleClickable(radius: Dp, bounded: Boolean, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = bounded, radius = radius),
        onClick = onClick,
    )
}
