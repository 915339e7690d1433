/*
 * Shows the two-ahead panel at the width and height taken from speed. It applies an animated
 * offset through a graphics layer and forwards clicks to onClick. The offset animates over 200 ms
 * toward 0 while expanded and toward the panel width in pixels otherwise. The State object itself,
 * not its current value, is handed to SlideGraphicsLayer.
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
import naviui.SpeedBinding
import naviui.TwoAheadPanel

class NaviPartsSlideContent(
        val speed: SpeedBinding,
        val expanded: Boolean,
        val state: NaviPartsState,
        val onClick: Function0<Unit>
) {
    @Composable
    operator fun invoke(`$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope) {
        val binding = speed
        val displayStrokeWidth = binding.twoAheadWidth
        // Converts the dp width to pixels at the current density. For example, 120 dp at density
        // 2.0 gives 240f, which is the collapsed target.
        val targetOffset = with(LocalDensity.current) { displayStrokeWidth.toPx() }
        // No offset while expanded, otherwise the panel width in pixels
        val slide = animateFloatAsState(
                if (expanded) 0.0F else targetOffset,
                tween(200),
            label = "twoAheadSlideLand",
        )
        val textId = state.twoAheadPrimary
        val textColor = state.twoAheadSecondary
        val displaySize = Modifier.width(displayStrokeWidth).height(binding.twoAheadHeight)
        // Keyed on slide, the State that animateFloatAsState returns for this call site. It
        // normally stays the same object, so the layer lambda is built once.
        val function1 = remember(slide) { SlideGraphicsLayer(slide) } as Function1<Any?, Unit>
        val scaleModifier = displaySize.graphicsLayer(function1)
        // With no key, one interaction source lasts for the life of this call site. It is passed
        // to clickable with a null indication, so no press effect is drawn.
        val interactionSource = remember { MutableInteractionSource() }
        val click = onClick
        // The click action is rebuilt only when onClick is a different instance from the one last
        // remembered.
        val function3 = remember(click) { SlideClickAction(click) } as Function0<Unit>
        TwoAheadPanel.render(textId,
            textColor,
            scaleModifier.clickable(interactionSource, null, onClick = function3),
        )
    }
}
