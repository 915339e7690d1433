package app.navi3

import androidx.compose.runtime.Composer
import app.navi.binding.FrameContainerBinding
import app.res.ColorRes
import app.ui.NaviLayoutSpec
import app.ui.NaviOffsetHolder
import androidx.compose.animation.AnimatedVisibilityScope
class NaviCustomAreaContent(
    private val spec: NaviLayoutSpec,
    private val viewModel: NaviPartsViewModel,
    private val offsetHolder: NaviOffsetHolder,
    private val paddingValue: Float,
    private val panel: GuidancePanel,
    private val topInset: Float,
    private val bottomInset: Float,
    private val areaHost: CustomAreaHost,
    private val onMap: (FrameContainerBinding) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        // spec.customAreaWidth is read on each invocation, and the modifier chain is rebuilt from
        // it every time.
        val width = spec.customAreaWidth
        val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.q(androidx.compose.ui.Modifier, width)
                .s(androidx.compose.foundation.layout.f_2.b),
            c3.a_2.a(lambdaComposer, ColorRes.navi_parts_custom_area_bg),
            e2.b2_2.a
        )
        lambdaComposer.K(-740752993)
        val rememberedSource = lambdaComposer.v()
        // A new source from k0.c0_2.a is used only when the slot holds Composer.Empty; otherwise
        // the stored one is reused.
        val interactionSource = (if (rememberedSource == Composer.Empty) k0.c0_2.a(lambdaComposer) else rememberedSource) as o0.i_2
        lambdaComposer.E()
        // Click handler is recreated only when the view model changes.
        lambdaComposer.K(-740749596)
        val viewModelChanged = lambdaComposer.y(viewModel)
        var value = lambdaComposer.v()
        if (viewModelChanged || value == Composer.Empty) {
            value = NaviCloseButtonStub(viewModel)
            lambdaComposer.o(value)
        }
        val callback = value as () -> Unit
        lambdaComposer.E()
        val clickableModifier = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, callback, 28)
        lambdaComposer.K(-740747030)
        // NaviOffsetStub is rebuilt only when y reports offsetHolder changed or the slot is still
        // empty.
        val offsetHolderChanged = lambdaComposer.y(offsetHolder)
        value = lambdaComposer.v()
        if (offsetHolderChanged || value == Composer.Empty) {
            value = NaviOffsetStub(offsetHolder)
            lambdaComposer.o(value)
        }
        val block = value as (Any?) -> Unit
        lambdaComposer.E()
        val placedModifier = androidx.compose.ui.layout.d_2.a(clickableModifier, block)
        lambdaComposer.u(-270267587)
        lambdaComposer.u(-3687241)
        // The measurer, constraint set and Boolean state, which starts false, are made once when
        // empty and never depend on inputs.
        var measurerValue = lambdaComposer.v()
        if (measurerValue == Composer.Empty) {
            measurerValue = z3.g0_2()
            lambdaComposer.o(measurerValue)
        }
        lambdaComposer.I()
        val measurer = measurerValue as z3.g0_2
        lambdaComposer.u(-3687241)
        var constraintSetValue = lambdaComposer.v()
        if (constraintSetValue == Composer.Empty) {
            constraintSetValue = z3.s_2()
            lambdaComposer.o(constraintSetValue)
        }
        lambdaComposer.I()
        val constraintSet = constraintSetValue as z3.s_2
        lambdaComposer.u(-3687241)
        var stateValue = lambdaComposer.v()
        if (stateValue == Composer.Empty) {
            stateValue = androidx.compose.runtime.mutableStateOf(false)
            lambdaComposer.o(stateValue)
        }
        lambdaComposer.I()
        val pair = z3.q_2.b(constraintSet, stateValue as androidx.compose.runtime.MutableState<Boolean>, measurer, lambdaComposer)
        val measurePolicy = pair.component1() as u2.o0_2
        val onHelpersChanged = pair.component2() as () -> Unit
        // The content lambda gets the same constraintSet and onHelpersChanged as the measure
        // policy, tying all three to one pair.
        u2.d0_2.a(
            e3.q_2.a(placedModifier, false, NaviPartsConstraintSetter(measurer)),
            s1.c_2.b(
                lambdaComposer,
                InputValidator(constraintSet, onHelpersChanged, spec, paddingValue, panel, topInset, bottomInset, areaHost, onMap)
            ),
            measurePolicy,
            lambdaComposer,
            48
        )
        lambdaComposer.I()
    }
}
