/*
 * Composes the custom navigation area as a single MultiMeasureLayout. invoke builds a base
 * modifier from spec.customAreaWidth, a color resource and RectangleShape. It then adds an
 * interaction source and a click callback keyed on viewModel, and then an offset block keyed on
 * offsetHolder. Next it remembers a Measurer, a ConstraintLayoutScope and a Boolean state. From
 * these it derives a measure policy and a helper callback, and passes both to the layout. The
 * layout content is an InputValidator that receives the panel, the insets, areaHost and onMap.
 */
package app.navi3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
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
    /**
     * The Composer is passed in directly and its groups are driven by hand. Every start call must
     * be matched by its end call in the same order, because remembered slots are matched by
     * position and group key.
     */
    override fun invoke(
        naviPartsScope: AnimatedVisibilityScope,
        lambdaComposer: Composer,
        lambdaInt: Int
    ) {
        val width = spec.customAreaWidth
        // This base modifier is the start of the chain: the interaction source, the callback and
        // the offset block are all added on top of it below.
        val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.q(androidx.compose.ui.Modifier, width)
                .s(androidx.compose.foundation.layout.f_2.b),
            colorResource(ColorRes.navi_parts_custom_area_bg, lambdaComposer, 0),
            RectangleShape
        )
        lambdaComposer.startReplaceGroup(-740752993)
        val rememberedSource = lambdaComposer.rememberedValue()
        // Composer.Empty means the slot holds nothing yet; in that case a source is obtained from
        // k0.c0_2.a instead of the stored one.
        val interactionSource = (if (rememberedSource == Composer.Empty) k0.c0_2.a(lambdaComposer) else rememberedSource) as MutableInteractionSource
        lambdaComposer.endReplaceGroup()
        // Click handler is recreated only when the view model changes.
        lambdaComposer.startReplaceGroup(-740749596)
        val viewModelChanged = lambdaComposer.changed(viewModel)
        var value = lambdaComposer.rememberedValue()
        // On the first composition, the slot is Empty, so a NaviCloseButtonStub is created and
        // stored. Later, it is rebuilt only if changed(viewModel) reports a different view model.
        if (viewModelChanged || value == Composer.Empty) {
            value = NaviCloseButtonStub(viewModel)
            lambdaComposer.updateRememberedValue(value)
        }
        val callback = value as () -> Unit
        lambdaComposer.endReplaceGroup()
        // Combines the base modifier with the interaction source and the remembered callback. The
        // offset block below is added on top of the result.
        val clickableModifier = androidx.compose.foundation.b_2.b(modifier, interactionSource, null, false, null, callback, 28)
        lambdaComposer.startReplaceGroup(-740747030)
        val offsetHolderChanged = lambdaComposer.changed(offsetHolder)
        value = lambdaComposer.rememberedValue()
        // This is the same remember-by-key pattern as the click handler, but keyed on
        // offsetHolder, so swapping the holder creates a new NaviOffsetStub.
        if (offsetHolderChanged || value == Composer.Empty) {
            value = NaviOffsetStub(offsetHolder)
            lambdaComposer.updateRememberedValue(value)
        }
        val block = value as (Any?) -> Unit
        lambdaComposer.endReplaceGroup()
        // placedModifier is the modifier finally given to MultiMeasureLayout, after the semantics
        // are added.
        val placedModifier = androidx.compose.ui.layout.d_2.a(clickableModifier, block)
        // This outer group is closed only at the end of invoke, after MultiMeasureLayout. The
        // three remembered slots and the layout call therefore sit inside it.
        lambdaComposer.startReplaceableGroup(-270267587)
        lambdaComposer.startReplaceableGroup(-3687241)
        var measurerValue = lambdaComposer.rememberedValue()
        // No key is checked, so the Measurer is created once and then reused. The semantics setter
        // and z3.q_2.b both receive this same instance.
        if (measurerValue == Composer.Empty) {
            measurerValue = Measurer()
            lambdaComposer.updateRememberedValue(measurerValue)
        }
        lambdaComposer.endReplaceableGroup()
        val measurer = measurerValue as Measurer
        lambdaComposer.startReplaceableGroup(-3687241)
        var constraintSetValue = lambdaComposer.rememberedValue()
        // The ConstraintLayoutScope is created once. The same instance goes to z3.q_2.b and to
        // InputValidator, so both work on one scope.
        if (constraintSetValue == Composer.Empty) {
            constraintSetValue = ConstraintLayoutScope()
            lambdaComposer.updateRememberedValue(constraintSetValue)
        }
        lambdaComposer.endReplaceableGroup()
        val constraintSet = constraintSetValue as ConstraintLayoutScope
        lambdaComposer.startReplaceableGroup(-3687241)
        var stateValue = lambdaComposer.rememberedValue()
        if (stateValue == Composer.Empty) {
            // The Boolean state starts as false and is created only once; only z3.q_2.b receives
            // it.
            stateValue = androidx.compose.runtime.mutableStateOf(false)
            lambdaComposer.updateRememberedValue(stateValue)
        }
        lambdaComposer.endReplaceableGroup()
        // The first component of the pair is used as the measure policy. The second is handed to
        // InputValidator as onHelpersChanged.
        val pair = z3.q_2.b(constraintSet, stateValue as androidx.compose.runtime.MutableState<Boolean>, measurer, lambdaComposer)
        val measurePolicy = pair.component1() as MeasurePolicy
        val onHelpersChanged = pair.component2() as () -> Unit
        // NaviPartsConstraintSetter is given the shared measurer. The content is built by s1.c_2.b
        // from the InputValidator, and the remembered measure policy lays it out.
        MultiMeasureLayout(
            placedModifier.semantics(false, NaviPartsConstraintSetter(measurer)),
            s1.c_2.b(
                lambdaComposer,
                InputValidator(constraintSet, onHelpersChanged, spec, paddingValue, panel, topInset, bottomInset, areaHost, onMap)
            ),
            measurePolicy,
            lambdaComposer,
            48
        )
        // This closes the group opened before the Measurer. Removing it would leave the composer's
        // groups unbalanced.
        lambdaComposer.endReplaceableGroup()
    }
}
