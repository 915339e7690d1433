/*
 * Builds the landscape navigation layout as a constraint layout, calling the Composer directly. It
 * remembers a Measurer, a ConstraintLayoutScope and a Boolean state, then passes them to z3.q_2.b,
 * which yields two results. The first result is handed to MultiMeasureLayout as its measure
 * policy. The second result goes, along with the screen state, into NaviPartsSlideContentHelper,
 * which forms the layout's content. The same measurer is also attached to the modifier through
 * semantics. Every group start is matched by an end in a fixed order, so the remembered values
 * return to the same slots on each recomposition.
 */
package app.navi3

import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import naviui.SpeedBinding

class NaviPartsLandscapeContent(
    val state: NaviPartsState,
    val visible: androidx.compose.runtime.State<Boolean>,
    val speed: SpeedBinding,
    val offset: Float,
    val viewModel: NaviPartsViewModel
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val modifier = androidx.compose.foundation.layout.f_2.c(Modifier, 1.0f)
        // This outer group is closed only by the last endReplaceableGroup. An unmatched start or
        // end would put the composer's slots out of step for everything composed after it.
        composer.startReplaceableGroup(-270267587)
        // Measurer, layout scope and remeasure flag of the constraint layout are each remembered once
        composer.startReplaceableGroup(-3687241)
        var rememberedMeasurer = composer.rememberedValue()
        val empty = Composer.Empty
        // An identity comparison with Composer.Empty tells an unwritten slot from a stored value.
        // Only an unwritten slot gets a new object through updateRememberedValue.
        if (rememberedMeasurer === empty) {
            rememberedMeasurer = Measurer()
            composer.updateRememberedValue(rememberedMeasurer)
        }
        composer.endReplaceableGroup()
        val measurer = rememberedMeasurer as Measurer
        composer.startReplaceableGroup(-3687241)
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = ConstraintLayoutScope()
            composer.updateRememberedValue(rememberedScope)
        }
        composer.endReplaceableGroup()
        val scope = rememberedScope as ConstraintLayoutScope
        composer.startReplaceableGroup(-3687241)
        var remeasureRequester = composer.rememberedValue()
        if (remeasureRequester === empty) {
            remeasureRequester = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(remeasureRequester)
        }
        composer.endReplaceableGroup()
        // Passing the same three remembered instances keeps layout state across recompositions;
        // both results feed the helper and the MultiMeasureLayout call.
        val (constrainedLayout, applySet) = z3.q_2.b(
            scope,
            remeasureRequester as androidx.compose.runtime.MutableState<Boolean>,
            measurer,
            composer
        )
        // mergeDescendants is false, so the children keep their own semantics nodes.
        // MeasurerSemantics is built from the same measurer that the layout uses.
        val directionContent = modifier.semantics(false, MeasurerSemantics(measurer))
        // scope and applySet come from the same remembered objects as constrainedLayout, so the
        // content is composed against the scope the measure policy reads. The remaining
        // constructor arguments come straight from this class's own fields.
        val navContent = NaviPartsSlideContentHelper(
            scope,
            applySet,
            state,
            visible,
            speed,
            offset,
            viewModel
        )
        MultiMeasureLayout(
            directionContent,
            s1.c_2.b(composer, navContent),
            constrainedLayout,
            composer,
            48
        )
        // Closes the outer group opened at the start of invoke, after every remembered slot and
        // the layout call.
        composer.endReplaceableGroup()
    }
}
