/*
 * Composable that draws a start-padded, rounded, colored box and lays out its content with a
 * constraint layout. It remembers a SemanticsState, a ConstraintSet and a Boolean state starting
 * at false across recompositions, hands them to ConstraintSetResolver.rememberMeasurePolicy and
 * gets back a measure policy and an onHelpersChanged callback. The content lambda receives that
 * same ConstraintSet and callback, so the measure policy and the content share one set, and the
 * semantics modifier wraps the same SemanticsState.
 */
package app.navi3

import androidx.compose.foundation.Backgrounds
import androidx.compose.foundation.layout.Paddings
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateFactory
import androidx.compose.ui.Modifier
import animation.NaviPartsScope
import composable.ComposableLambdaFactory
import constraint.ConstraintSet
import constraint.ConstraintSetResolver
import constraint.SemanticsState
import layout.ConstraintLayoutContent
import naviparts.SpeedBinding
import resources.ColorResolver
import semantics.SemanticsModifiers
import shape.ShapeDefaults
import state.ComposeState
import state.MutableComposeState
import theme.ColorIds

class NaviPartsBackgroundContent(
    private val binding: SpeedBinding,
    private val state: NaviPartsState,
    private val margin: Float,
    private val visibleState: ComposeState<Boolean>
): (NaviPartsScope, Composer, Int) -> Unit {
    override fun invoke(scope: NaviPartsScope, composer: Composer, flags: Int){
        val speed = binding
        // The background wraps the padded modifier, so in Compose's modifier order the color and
        // rounded shape are drawn inside the start padding.
        val modifier = Backgrounds.background(
            Paddings.padding(
                Modifier,
                speed.startPadding, 0.0f, 0.0f, 14
            ),
            ColorResolver.resolve(
                composer,
                ColorIds.navi_parts_most_recent_info_background_color
            ), ShapeDefaults.rounded(
                NaviGuideComposables.cornerSize
            )
        )
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        var semanticsValue = composer.rememberedValue()
        val empty = Composer.Empty
        // Created only while the slot is empty; later recompositions reuse the same
        // SemanticsState, which both the semantics modifier and the measure policy receive.
        if (semanticsValue === empty) {
            semanticsValue = SemanticsState()
            composer.updateRememberedValue(semanticsValue)
        }
        composer.endReplaceableGroup()
        val semanticsState = semanticsValue as SemanticsState
        composer.startReplaceableGroup(-3687241)
        var constraintSetValue = composer.rememberedValue()
        if (constraintSetValue === empty) {
            constraintSetValue = ConstraintSet()
            composer.updateRememberedValue(constraintSetValue)
        }
        composer.endReplaceableGroup()
        val constraintSet = constraintSetValue as ConstraintSet
        composer.startReplaceableGroup(-3687241)
        var stateValue = composer.rememberedValue()
        // The Boolean starts false and then keeps whatever value it holds across recompositions,
        // because it is created only while the slot is empty.
        if (stateValue === empty) {
            stateValue = SnapshotStateFactory.mutableStateOf(false)
            composer.updateRememberedValue(stateValue)
        }
        composer.endReplaceableGroup()
        val snapshotState = stateValue as MutableComposeState<Boolean>
        // Destructured into the policy handed to layout and the callback passed on to the content
        // lambda.
        val (measurePolicy, onHelpersChanged) = ConstraintSetResolver.rememberMeasurePolicy(constraintSet, snapshotState, semanticsState, composer)
        ConstraintLayoutContent.layout(
            SemanticsModifiers.semantics(
                modifier, false, AbortRunnable(
                    semanticsState
                )
            ),
            ComposableLambdaFactory.rememberLambda(
                composer,
                NaviPartsLandscapeContent(
                    constraintSet,
                    onHelpersChanged,
                    state,
                    speed,
                    margin,
                    visibleState
                )
            ),
            measurePolicy,
            composer,
            48
        )
        composer.endReplaceableGroup()
    }
}
