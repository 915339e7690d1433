package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.R
import app.ui.NaviLayoutSpec
import app.ui.NaviOffsetHolder
import i0.b0_2
import k1.g3_2
import kotlin.jvm.functions.Function3

internal class NaviPartsPanelContent2(
    private val spec: NaviLayoutSpec,
    private val viewModel: NaviPartsViewModel,
    private val offset: NaviOffsetHolder,
    private val topPadding: Float,
    private val panel: GuidancePanel,
    private val middleValue: Float,
    private val bottomPadding: Float,
    private val expanded: g3_2<Boolean>
) : Function3<b0_2, Composer, Int, Unit> {
    override fun invoke(scope: b0_2, composer: Composer, changed: Int) {
        // The height comes from spec.bluePanelHeight; the colour resource is the same one
        // NaviPartsBlueBarContent uses.
        val background = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.q(Modifier, spec.bluePanelHeight)
                .then(androidx.compose.foundation.layout.f_2.b),
            c3.a_2.a(composer, R.color.navi_parts_blue_bg_color),
            e2.b2_2.a
        )

        composer.K(-740938113)
        val rememberedSource = composer.v()
        val empty = Composer.Empty
        val interactionSource =
            (if (rememberedSource === empty) k0.c0_2.a(composer) else rememberedSource) as o0.i_2
        composer.E()

        // click handler is recreated only when the view model changes
        composer.K(-740934724)
        val viewModelChanged = composer.y(viewModel)
        var onClick = composer.v()
        // The identity check against Composer.Empty means the first pass always builds a handler;
        // it is then reused until viewModel changes.
        if (viewModelChanged || onClick === empty) {
            onClick = NotifyOwnerClose(viewModel)
            composer.o(onClick)
        }
        composer.E()
        val clickable = androidx.compose.foundation.b_2.b(
            background,
            interactionSource,
            null,
            false,
            null,
            onClick as () -> Unit,
            28
        )

        composer.K(-740932425)
        val offsetChanged = composer.y(offset)
        var onPositioned = composer.v()
        // Rebuilt only when offset changes or the slot holds Composer.Empty, so the same callback
        // survives other recompositions.
        if (offsetChanged || onPositioned === empty) {
            onPositioned = SetFieldAFromValue(offset)
            composer.o(onPositioned)
        }
        composer.E()
        val boundsModifier = androidx.compose.ui.layout.d_2.a(
            clickable,
            onPositioned as (u2.v_2) -> Unit
        )

        // Only the top side gets topPadding and the other three pass 0f, e.g. topPadding 12 leaves
        // 12 above and none elsewhere.
        val padded = androidx.compose.foundation.layout.e_2.j(
            boundsModifier,
            0f,
            topPadding,
            0f,
            0f,
            13
        )

        composer.u(-270267587)
        composer.u(-3687241)
        var rememberedMeasurer = composer.v()
        // Created only when the slot is empty, so later passes reuse the same instance.
        if (rememberedMeasurer === empty) {
            rememberedMeasurer = z3.g0_2()
            composer.o(rememberedMeasurer)
        }
        composer.I()
        val semanticsState = rememberedMeasurer as z3.g0_2

        composer.u(-3687241)
        var rememberedScope = composer.v()
        if (rememberedScope === empty) {
            rememberedScope = z3.s_2()
            composer.o(rememberedScope)
        }
        composer.I()
        val constraintSet = rememberedScope as z3.s_2

        composer.u(-3687241)
        var laidOut = composer.v()
        // Seeded with false on the first pass only; later passes get the stored object back.
        if (laidOut === empty) {
            laidOut = androidx.compose.runtime.m_2.f(false)
            composer.o(laidOut)
        }
        composer.I()
        // resolved.second feeds LandscapeContentLambda and resolved.first feeds the layout call,
        // so both halves are needed.
        val resolved = z3.q_2.b(constraintSet, laidOut as k1.h1_2<Boolean>, semanticsState, composer)

        u2.d0_2.a(
            e3.q_2.a(
                padded,
                false,
                NotifyOwnerSemantics(semanticsState)
            ),
            s1.c_2.b(
                composer,
                LandscapeContentLambda(
                    constraintSet,
                    resolved.second,
                    topPadding,
                    panel,
                    spec,
                    middleValue,
                    bottomPadding,
                    expanded
                )
            ),
            resolved.first,
            composer,
            48
        )
        composer.I()
    }
}
