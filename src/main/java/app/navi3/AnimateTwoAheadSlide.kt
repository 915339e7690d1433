package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.DirectionDistanceView
import app.ui.NaviLayoutSpec

class AnimateTwoAheadSlide(
    private val spacing: NaviLayoutSpec,
    private val visible: Boolean,
    private val panel: GuidancePanel,
    private val onClick: () -> Unit
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, num: Int) {
        val f = this.spacing.twoAheadWidth
        val h1 = (composer.consume(x2.d2_2.h_4) as t3.d_2).h1(f)
        // The target is 0 when visible and h1 otherwise, under the label twoAheadSlide; h1 is
        // derived from twoAheadWidth.
        val g3 = j0.g_2.b(if (this.visible) 0.0f else h1, j0.m_2.c(200, 0, null, 6), "twoAheadSlide", composer, 3120, 20)
        val target = this.panel.target
        val distance = this.panel.distance
        val modifier = androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.layout.f_2.q(Modifier, f),
            this.spacing.twoAheadHeight
        )
        val empty = Composer.Empty
        // Graphics layer block, recreated when the animated value changes
        composer.startReplaceGroup(-1435282370)
        val slideChanged = composer.changedInstance(g3)
        var graphicsBlock = composer.rememberedValue()
        // The stored block is reused unless g3 changed or nothing has been stored yet.
        if (slideChanged || graphicsBlock === empty) {
            graphicsBlock = GraphicsAlphaLambda(g3)
            composer.updateRememberedValue(graphicsBlock)
        }
        val graphicsModifier = androidx.compose.ui.graphics.a_2.a(modifier, graphicsBlock as GraphicsAlphaLambda)
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1435278937)
        val rememberedSource = composer.rememberedValue()
        // A stored source is reused; a new one is requested only when the slot is empty.
        val interactionSource = (if (rememberedSource === empty) k0.c0_2.a(composer) else rememberedSource) as o0.i_2
        composer.endReplaceGroup()
        // Click action, recreated when the callback changes
        composer.startReplaceGroup(-1435275562)
        val click = this.onClick
        val clickChanged = composer.changedInstance(click)
        var clickAction = composer.rememberedValue()
        // The action is rewrapped only when onClick changes, so the click modifier otherwise keeps
        // the same lambda.
        if (clickChanged || clickAction === empty) {
            clickAction = InvokeOnClick(click)
            composer.updateRememberedValue(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = clickAction as () -> Unit
        composer.endReplaceGroup()
        DirectionDistanceView(
            target,
            distance,
            androidx.compose.foundation.b_2.b(graphicsModifier, interactionSource, null, false, null, onClickAction, 28),
            composer,
            0
        )
    }
}
