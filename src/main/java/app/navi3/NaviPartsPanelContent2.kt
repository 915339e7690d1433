/*
 * Builds a panel as animated-visibility content, with a base modifier made from
 * spec.bluePanelHeight and the navi_parts_blue_bg_color colour. The modifier gets a remembered
 * NotifyOwnerClose click handler and a remembered SetFieldAFromValue positioning callback, and is
 * then passed with topPadding to androidx.compose.foundation.layout.e_2.j. A remembered Measurer,
 * ConstraintLayoutScope and Boolean state are passed to z3.q_2.b. Its Pair drives a
 * MultiMeasureLayout whose content is LandscapeContentLambda.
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
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function3

/**
 * invoke reads neither the scope nor the changed flags, and never reads expanded itself; it only
 * forwards the State object to LandscapeContentLambda.
 */
internal class NaviPartsPanelContent2(
    private val spec: NaviLayoutSpec,
    private val viewModel: NaviPartsViewModel,
    private val offset: NaviOffsetHolder,
    private val topPadding: Float,
    private val panel: GuidancePanel,
    private val middleValue: Float,
    private val bottomPadding: Float,
    private val expanded: State<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val background = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.q(Modifier, spec.bluePanelHeight)
                .then(androidx.compose.foundation.layout.f_2.b),
            colorResource(R.color.navi_parts_blue_bg_color, composer, 0),
            RectangleShape
        )

        // The group keys are fixed constants, and each start and end call must stay paired and in
        // this order, so that remembered slots line up on every recomposition.
        composer.startReplaceGroup(-740938113)
        val rememberedSource = composer.rememberedValue()
        val empty = Composer.Empty
        // Once the slot holds a value it is reused; k0.c0_2.a(composer) runs only while the slot
        // is still Composer.Empty.
        val interactionSource =
            (if (rememberedSource === empty) k0.c0_2.a(composer) else rememberedSource) as MutableInteractionSource
        composer.endReplaceGroup()

        // click handler is recreated only when the view model changes
        composer.startReplaceGroup(-740934724)
        val viewModelChanged = composer.changed(viewModel)
        var onClick = composer.rememberedValue()
        // The handler is also built on the first pass, when the slot is empty, and is stored for
        // reuse on later passes.
        if (viewModelChanged || onClick === empty) {
            onClick = NotifyOwnerClose(viewModel)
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

        composer.startReplaceGroup(-740932425)
        val offsetChanged = composer.changed(offset)
        var onPositioned = composer.rememberedValue()
        // SetFieldAFromValue is rebuilt only when offset differs from the previous composition or
        // when the slot is empty.
        if (offsetChanged || onPositioned === empty) {
            onPositioned = SetFieldAFromValue(offset)
            composer.updateRememberedValue(onPositioned)
        }
        composer.endReplaceGroup()
        val boundsModifier = androidx.compose.ui.layout.d_2.a(
            clickable,
            onPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit
        )

        // padded wraps boundsModifier, so the click and positioning modifiers come before whatever
        // e_2.j adds. topPadding is used both here and again inside LandscapeContentLambda.
        val padded = androidx.compose.foundation.layout.e_2.j(
            boundsModifier,
            0f,
            topPadding,
            0f,
            0f,
            13
        )

        // This outer group stays open across MultiMeasureLayout and closes at the end of invoke.
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        var rememberedMeasurer = composer.rememberedValue()
        // The Measurer is created once and kept across recompositions. NotifyOwnerSemantics and
        // z3.q_2.b share it.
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
            // The Boolean state starts as false and is created only on the first pass.
            laidOut = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(laidOut)
        }
        composer.endReplaceableGroup()
        // resolved.first is the measure policy and resolved.second goes to LandscapeContentLambda.
        val resolved = z3.q_2.b(constraintSet, laidOut as androidx.compose.runtime.MutableState<Boolean>, semanticsState, composer)

        // The semantics are attached to padded rather than boundsModifier, so they cover the full
        // modifier chain.
        MultiMeasureLayout(
            padded.semantics(false, NotifyOwnerSemantics(semanticsState)),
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
        composer.endReplaceableGroup()
    }
}
