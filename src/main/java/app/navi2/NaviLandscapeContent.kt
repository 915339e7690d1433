/*
 * Composable body for a ConstraintLayout scope that places a view host and two panels, each panel
 * shown or hidden from the route state. Each run resets the scope and creates three references.
 * Each constraint block is kept in a remembered replace group, so it is rebuilt only when its
 * inputs change. After placing the children, it compares helper hash codes and calls onChanged
 * when they differ.
 */
package app.navi2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.LayoutInflaterProvider
import app.ui.NaviLayoutSpec
import app.ui.SpotStateHelper
import app.ui.ViewHostComposable
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

class NaviLandscapeContent(
    val scope: ConstraintLayoutScope,
    val onChanged: () -> Unit,
    val config: NaviPartsBindings,
    val route: State<Boolean>,
    val viewModel: NaviLayoutSpec,
    val padding: Float,
    val item: NaviPartsViewModel
) : (Composer, Int) -> Unit {
    /**
     * Worked skip check: changed = 2 gives (2 and 0xb) xor 2 = 0, so a skipping composer returns
     * early. changed = 3 gives 3 xor 2 = 1, so composition goes on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Remembered before the scope is reset, to detect changed helpers afterwards
        val f = scope
            .helpersHashCode
        val ConstraintHelper = SpotStateHelper.resetState(scope, composer, 2139458157).`this$0`
        // The three references are used in order for the view host, the first panel and the second
        // panel.
        val component6 = ConstraintHelper.createRef()
        val component7 = ConstraintHelper.createRef()
        val component8 = ConstraintHelper.createRef()

        val state = config.hostState

        // Constraint block of the view host, recreated when the state or the layout spec changes
        composer.startReplaceGroup(-1177898208)
        // `or` evaluates both checks on every run, so each input is compared even when the first
        // already reports a change.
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
            with(scope) { Modifier.constrainAs(component6, constrainAs as ConstrainScope.() -> Unit) },
            composer,
            0
        )

        // this.route is named explicitly because the local val shadows the property.
        val route = HighwayNaviLandscapeContentKt.`_access$HighwayNaviLandscapeContent$lambda$70`(this.route)
        // None transitions make both panels appear and disappear without animation.
        val enter = EnterTransition.None
        val exit = ExitTransition.None

        composer.startReplaceGroup(-1177869496)
        var updateConstraints = composer.rememberedValue()
        // With no keys, the block is created once and reused for the life of this group.
        if (updateConstraints == Composer.Empty) {
            updateConstraints = TextFieldUpdate.update
            composer.updateRememberedValue(updateConstraints)
        }
        composer.endReplaceGroup()

        LayoutInflaterProvider.AnimatedPanel(
            route,
            with(scope) { Modifier.constrainAs(component7, updateConstraints as ConstrainScope.() -> Unit) },
            enter,
            exit,
            rememberComposableLambda(-1857386646, true, NaviPartsVisibilityContent(viewModel, item, config), composer, 54),
            composer,
            24576,
            0
        )

        val route2 = HighwayNaviLandscapeContentKt.`_access$HighwayNaviLandscapeContent$lambda$70`(this.route)
        composer.startReplaceGroup(-1177836639)
        // The second panel's constraints take padding and component7, so a new padding value or a
        // new component7 instance rebuilds the block.
        val invalid2 = composer.changed(padding) or composer.changedInstance(component7)
        var constrainAs2 = composer.rememberedValue()
        if (invalid2 || constrainAs2 == Composer.Empty) {
            constrainAs2 = ConstrainAction(padding, component7)
            composer.updateRememberedValue(constrainAs2)
        }
        composer.endReplaceGroup()
        LayoutInflaterProvider.AnimatedPanel(
            route2,
            with(scope) { Modifier.constrainAs(component8, constrainAs2 as ConstrainScope.() -> Unit) },
            enter,
            exit,
            rememberComposableLambda(2003808417, true, NaviPartsCloseOverlay(item), composer, 54),
            composer,
            24576,
            0
        )
        composer.endReplaceGroup()
        // onChanged fires only when scope.helpersHashCode differs from the value read before the reset.
        if (scope.helpersHashCode != f) {
            onChanged()
        }
    }
}
