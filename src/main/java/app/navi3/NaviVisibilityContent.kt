/*
 * Composable slot that shows a NaviGuideImageButton whose visibility value comes from visibleState
 * and whose action wraps the view model.
 */
package app.navi3

import androidx.compose.runtime.Composer
import animation.NaviPartsScope
import state.ComposeState

class NaviVisibilityContent(
    private val viewModel: NaviPartsViewModel,
    private val visibleState: ComposeState<Boolean>
): (NaviPartsScope, Composer, Int) -> Unit {
    override fun invoke(scope: NaviPartsScope, composer: Composer, flags: Int){
        val naviVisibility = NaviGuideComposables.normalNaviPortraitContentLambda5(visibleState)
        composer.startReplaceGroup(-1435006836)
        val model = viewModel
        // changedInstance compares the model by identity, so a new NaviVisibilityContent2 is built
        // only when a different view-model object arrives; otherwise the remembered action is
        // reused.
        val changed = composer.changedInstance(model)
        var remembered = composer.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            remembered = NaviVisibilityContent2(
                model
            )
            composer.updateRememberedValue(remembered)
        }
        val action = remembered as () -> Unit
        composer.endReplaceGroup()
        NaviGuideComposables.NaviGuideImageButton(
            0,
            composer,
            null,
            action,
            naviVisibility
        )
    }
}
