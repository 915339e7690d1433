package app.navi2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.LayoutInflaterProvider
import app.ui.NaviLayoutSpec
import app.ui.SpotStateHelper
import app.ui.ViewHostComposable
import i0.p1_2
import i0.r1_2
import androidx.compose.runtime.State
import s1.c_2
import z3.s_2

class NaviLandscapeContent(
    val scope: s_2,
    val onChanged: () -> Unit,
    val config: NaviPartsBindings,
    val route: State,
    val viewModel: NaviLayoutSpec,
    val padding: Float,
    val item: NaviPartsViewModel
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Remembered before the scope is reset, to detect changed helpers afterwards
        val f = scope
            .b
        val ConstraintHelper = SpotStateHelper.resetState(scope, composer, 2139458157).`this$0`
        // component6 places the view host, component7 the first panel and component8 the second;
        // component7 also anchors the second panel.
        val component6 = ConstraintHelper.g()
        val component7 = ConstraintHelper.g()
        val component8 = ConstraintHelper.g()

        val state = config.hostState

        // Constraint block of the view host, recreated when the state or the layout spec changes
        composer.startReplaceGroup(-1177898208)
        // Boolean or runs both J calls on every pass, unlike ||.
        val invalid = composer.changedInstance(route) or composer.changedInstance(viewModel)
        var constrainAs = composer.rememberedValue()
        // When the slot holds Composer.Empty, a new block is always created and stored.
        if (invalid || constrainAs == Composer.Empty) {
            constrainAs = InputValidator(viewModel, route)
            composer.updateRememberedValue(constrainAs)
        }
        composer.endReplaceGroup()

        ViewHostComposable.show(
            state,
            s_2.f(Modifier, component6, constrainAs as (Any?) -> Unit),
            composer,
            0
        )

        // This local shadows the property; this.route below still reads the constructor value.
        val route = HighwayNaviLandscapeContentKt.`_access$HighwayNaviLandscapeContent$lambda$70`(this.route)
        val enter = p1_2.a
        val exit = r1_2.a

        composer.startReplaceGroup(-1177869496)
        var updateConstraints = composer.rememberedValue()
        // No keys are checked, so the first stored value is reused on every later pass.
        if (updateConstraints == Composer.Empty) {
            updateConstraints = TextFieldUpdate.update
            composer.updateRememberedValue(updateConstraints)
        }
        composer.endReplaceGroup()

        LayoutInflaterProvider.AnimatedPanel(
            route,
            s_2.f(Modifier, component7, updateConstraints as (Any?) -> Unit),
            enter,
            exit,
            c_2.c(-1857386646, NaviPartsVisibilityContent(viewModel, item, config), composer),
            composer,
            24576,
            0
        )

        val route2 = HighwayNaviLandscapeContentKt.`_access$HighwayNaviLandscapeContent$lambda$70`(this.route)
        composer.startReplaceGroup(-1177836639)
        // A new padding or component7 rebuilds the block that positions the second panel.
        val invalid2 = composer.changed(padding) or composer.changedInstance(component7)
        var constrainAs2 = composer.rememberedValue()
        if (invalid2 || constrainAs2 == Composer.Empty) {
            constrainAs2 = ConstrainAction(padding, component7)
            composer.updateRememberedValue(constrainAs2)
        }
        composer.endReplaceGroup()
        LayoutInflaterProvider.AnimatedPanel(
            route2,
            s_2.f(Modifier, component8, constrainAs2 as (Any?) -> Unit),
            enter,
            exit,
            c_2.c(2003808417, NaviPartsCloseOverlay(item), composer),
            composer,
            24576,
            0
        )
        composer.endReplaceGroup()
        // onChanged fires only when scope.b differs from the value read before the reset.
        if (scope.b != f) {
            onChanged()
        }
    }
}
