/*
 * Builds a navigation blue bar as animated-visibility content. A base modifier made from
 * spec.bluePanelWidth and the navi_parts_blue_bg_color colour gets a remembered NotifyOwnerEnd
 * click handler and then a remembered SetFieldAFromEvent positioning callback. A remembered
 * Measurer, ConstraintLayoutScope and Boolean state are passed to z3.q_2.b. Its Pair drives a
 * MultiMeasureLayout whose content is a LaneRowLambda built with the panel and the three float
 * offsets.
 */
package app.navi3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.R
import app.ui.NaviLayoutSpec
import app.ui.NaviOffsetHolder
import androidx.compose.animation.AnimatedVisibilityScope
import kotlin.jvm.functions.Function3

/**
 * Every input comes from the constructor; invoke reads neither the scope nor the changed flags.
 */
internal class NaviPartsBlueBarContent(
    private val spec: NaviLayoutSpec,
    private val viewModel: NaviPartsViewModel,
    private val offset: NaviOffsetHolder,
    private val panel: GuidancePanel,
    private val maxWidth: Float,
    private val endOffset: Float,
    private val trailingOffset: Float
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val background = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.e(Modifier, spec.bluePanelWidth),
            colorResource(R.color.navi_parts_blue_bg_color, composer, 0),
            RectangleShape
        )

        // Group keys are literal constants, and each start call must stay paired with its end call
        // in this order, or remembered slots are read from the wrong position on recomposition.
        composer.startReplaceGroup(-1435424153)
        val rememberedSource = composer.rememberedValue()
        val empty = Composer.Empty
        // Once the slot holds a value it is reused; k0.c0_2.a(composer) is called only while the
        // slot is still Composer.Empty.
        val interactionSource =
            (if (rememberedSource === empty) k0.c0_2.a(composer) else rememberedSource) as MutableInteractionSource
        composer.endReplaceGroup()

        // click handler is recreated only when the view model changes
        composer.startReplaceGroup(-1435420764)
        val viewModelChanged = composer.changed(viewModel)
        var onClick = composer.rememberedValue()
        // A handler is also built on the very first pass, when the slot is empty, and it is stored
        // so later passes can reuse it.
        if (viewModelChanged || onClick === empty) {
            onClick = NotifyOwnerEnd(viewModel)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        val clickable = androidx.compose.foundation.b_2.b(
            background,
            interactionSource,
            null,
            false,
            null,
            onClick as () -> Unit,
            28
        )

        composer.startReplaceGroup(-1435418465)
        val offsetChanged = composer.changed(offset)
        var onPositioned = composer.rememberedValue()
        // The positioning callback follows the same rule: SetFieldAFromEvent is rebuilt when
        // offset differs from the previous composition or when the slot is empty.
        if (offsetChanged || onPositioned === empty) {
            onPositioned = SetFieldAFromEvent(offset)
            composer.updateRememberedValue(onPositioned)
        }
        composer.endReplaceGroup()
        val boundsModifier = androidx.compose.ui.layout.d_2.a(
            clickable,
            onPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit
        )

        // This outer group stays open across MultiMeasureLayout and closes only at the end of
        // invoke.
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        var rememberedMeasurer = composer.rememberedValue()
        // The Measurer is created once for this slot and kept across recompositions. The semantics
        // lambda and z3.q_2.b share it.
        if (rememberedMeasurer === empty) {
            rememberedMeasurer = Measurer()
            composer.updateRememberedValue(rememberedMeasurer)
        }
        composer.endReplaceableGroup()
        val semanticsState = rememberedMeasurer as Measurer

        composer.startReplaceableGroup(-3687241)
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = ConstraintLayoutScope()
            composer.updateRememberedValue(rememberedScope)
        }
        composer.endReplaceableGroup()
        val constraintSet = rememberedScope as ConstraintLayoutScope

        composer.startReplaceableGroup(-3687241)
        var laidOut = composer.rememberedValue()
        if (laidOut === empty) {
            // The Boolean state starts as false and is created only once.
            laidOut = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(laidOut)
        }
        composer.endReplaceableGroup()
        // resolved.first becomes the measure policy of MultiMeasureLayout, and resolved.second is
        // handed to LaneRowLambda.
        val resolved = z3.q_2.b(constraintSet, laidOut as androidx.compose.runtime.MutableState<Boolean>, semanticsState, composer)

        MultiMeasureLayout(
            boundsModifier.semantics(false, NaviPartsSemanticsLambda(semanticsState)),
            s1.c_2.b(
                composer,
                LaneRowLambda(
                    constraintSet,
                    resolved.second,
                    panel,
                    maxWidth,
                    endOffset,
                    trailingOffset
                )
            ),
            resolved.first,
            composer,
            48
        )
        composer.endReplaceableGroup()
    }
}
