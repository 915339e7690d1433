package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import naviui.SpeedBinding
import naviui.TwoAheadPanel

/**
 * Two-ahead panel that slides by its own width when not expanded, animated under the label
 * twoAheadSlideLand.
 */
class NaviPartsSlideContent(
        val speed: SpeedBinding,
        val expanded: Boolean,
        val state: NaviPartsState,
        val onClick: Function0<Unit>
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
            `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
            composer: Composer,
            changed: Int
    ) {
        val binding = speed
        val displayStrokeWidth = binding.twoAheadWidth
        // twoAheadWidth converted to pixels serves as the collapsed offset, and it is recomputed
        // on each composition.
        val targetOffset = composer.consume(x2.d2_2.h_4).h1(displayStrokeWidth)
        // No offset while expanded, otherwise the panel width in pixels
        val slide = j0.g_2.b(
                if (expanded) 0.0F else targetOffset,
                j0.m_2.c(200, 0, null, 6),
            "twoAheadSlideLand",
            composer,
            3120,
            20,
        )
        val textId = state.twoAheadPrimary
        val textColor = state.twoAheadSecondary
        // Width and height come from the same binding, so a collapsed panel moves exactly its own
        // width.
        val displaySize = androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.layout.f_2.q(Modifier, displayStrokeWidth),
            binding.twoAheadHeight
        )
        composer.startReplaceGroup(-740802602)
        val overLapContent = composer.changed(slide)
        var it = composer.rememberedValue()
        val empty = Composer.Empty
        // SlideGraphicsLayer is rebuilt only when slide differs from the last composition.
        if (overLapContent || it === empty) {
            it = SlideGraphicsLayer(slide)
            composer.updateRememberedValue(it)
        }
        val function1 = it as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val scaleModifier = androidx.compose.ui.graphics.a_2.a(displaySize, function1)
        composer.startReplaceGroup(-740799169)
        val it3 = composer.rememberedValue()
        val interactionSource = (if (it3 === empty) k0.c0_2.a(composer) else it3) as o0.i_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(-740795794)
        val click = onClick
        val overLapContent2 = composer.changed(click)
        var it6 = composer.rememberedValue()
        // SlideClickAction is recreated only when onClick changes, keeping the clickable callback
        // stable.
        if (overLapContent2 || it6 === empty) {
            it6 = SlideClickAction(click)
            composer.updateRememberedValue(it6)
        }
        val function3 = it6 as Function0<Unit>
        composer.endReplaceGroup()
        TwoAheadPanel.render(textId,
            textColor,
            androidx.compose.foundation.b_2.b(
                scaleModifier,
                interactionSource,
                null,
                false,
                null,
                function3,
                28,
            ),
            composer,
            0,
        )
    }

}
