/*
 * Draws a clickable direction and distance view sized twoAheadWidth by twoAheadHeight, whose
 * graphics layer is driven by an animated float. The float settles at 0 when visible is true and
 * at the width in pixels when it is false. GraphicsAlphaLambda receives that animated state inside
 * the layer block, and clicks go to onClick.
 */
package app.navi3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import app.ui.DirectionDistanceView
import app.ui.NaviLayoutSpec

class AnimateTwoAheadSlide(
    private val spacing: NaviLayoutSpec,
    private val visible: Boolean,
    private val panel: GuidancePanel,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope) {
        val f = this.spacing.twoAheadWidth
        val h1 = with(LocalDensity.current) { f.toPx() }
        // Example: a width of 100 dp at density 2 gives h1 = 200, so hiding animates toward 200
        // and showing animates toward 0 over 200 ms instead of jumping.
        val g3 = animateFloatAsState(if (this.visible) 0.0f else h1, tween(200), label = "twoAheadSlide")
        val target = this.panel.target
        val distance = this.panel.distance
        val modifier = Modifier.width(f).height(this.spacing.twoAheadHeight)
        // Graphics layer block, recreated when the animated value changes
        val graphicsModifier = modifier.graphicsLayer(remember(g3) { GraphicsAlphaLambda(g3) })
        // A stored source is reused; a new one is made only on first composition.
        val interactionSource = remember { MutableInteractionSource() }
        val click = this.onClick
        // Keyed on onClick, so the wrapper is rebuilt only when a different callback arrives.
        @Suppress("UNCHECKED_CAST")
        val onClickAction = remember(click) { InvokeOnClick(click) } as () -> Unit
        // Passing null as the indication shows no press feedback.
        DirectionDistanceView(
            target,
            distance,
            graphicsModifier.clickable(interactionSource, null, onClick = onClickAction),
        )
    }
}
