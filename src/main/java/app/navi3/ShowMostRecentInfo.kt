/*
 * Builds a rounded, colored box laid out with ConstraintLayout by driving the Composer directly.
 * It keeps a Measurer, a ConstraintLayoutScope and a Boolean state in remembered slots and passes
 * all three to z3.q_2.b, which returns a measure policy and a callback. MultiMeasureLayout then
 * measures PortraitContentLambda, which gets the scope, that callback, the panel, spacing, offset
 * and visible, while the same Measurer feeds the semantics block.
 */
package app.navi3

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.R
import app.ui.NaviLayoutSpec

class ShowMostRecentInfo(
    private val spacing: NaviLayoutSpec,
    private val panel: GuidancePanel,
    private val offset: Float,
    private val visible: androidx.compose.runtime.State<Boolean>
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(naviPartsScope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, num: Int) {
        val f = this.spacing.mostRecentInfoPadding
        // The padding value, the background color resource and a rounded shape with SpacingSmall
        // corners go into this modifier chain.
        val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.p(Modifier, f, 0.0f, 0.0f, 14),
            colorResource(R.color.navi_parts_most_recent_info_background_color, composer, 0),
            androidx.compose.foundation.shape.RoundedCornerShape(NaviGuideComposables.SpacingSmall)
        )
        // Opened here and closed after MultiMeasureLayout; each start must pair with an end, or
        // the composer's group structure breaks.
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        // Composer.Empty means first composition, so the Measurer is created and stored once and
        // the same instance comes back later; the three remembered slots must stay in this order
        // because slots are matched by position.
        var rememberedSemantics = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedSemantics === empty) {
            rememberedSemantics = Measurer()
            composer.updateRememberedValue(rememberedSemantics)
        }
        composer.endReplaceableGroup()
        val semanticsState = rememberedSemantics as Measurer
        composer.startReplaceableGroup(-3687241)
        var rememberedSet = composer.rememberedValue()
        if (rememberedSet === empty) {
            rememberedSet = ConstraintLayoutScope()
            composer.updateRememberedValue(rememberedSet)
        }
        composer.endReplaceableGroup()
        val constraintSet = rememberedSet as ConstraintLayoutScope
        composer.startReplaceableGroup(-3687241)
        var mutableState = composer.rememberedValue()
        if (mutableState === empty) {
            mutableState = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(mutableState)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val pair = z3.q_2.b(constraintSet, mutableState as androidx.compose.runtime.MutableState<Boolean>, semanticsState, composer)
        val measurePolicy = pair.component1() as MeasurePolicy
        @Suppress("UNCHECKED_CAST")
        val onHelpersChanged = pair.component2() as () -> Unit
        MultiMeasureLayout(
            modifier.semantics(false, ModifierSemanticsLambda(semanticsState)),
            s1.c_2.b(composer, PortraitContentLambda(constraintSet, onHelpersChanged, this.panel, this.spacing, this.offset, this.visible)),
            measurePolicy,
            composer,
            48
        )
        composer.endReplaceableGroup()
    }
}
