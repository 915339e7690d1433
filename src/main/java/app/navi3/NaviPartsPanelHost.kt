/*
 * Renders a clickable icon whose click handler is a NaviPartsPanelHostHelper over viewModel. The
 * handler is kept in a composer slot, so recompositions reuse one handler object until the model
 * changes.
 */
package app.navi3

import androidx.compose.runtime.Composer
import naviui.ClickableIcon

class NaviPartsPanelHost(
    val viewModel: NaviPartsViewModel
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        composer.startReplaceGroup(-739998238)
        val model = viewModel
        val invalid = composer.changedInstance(model)
        var remembered = composer.rememberedValue()
        // A new helper is made on first composition, when the slot is still Composer.Empty. It is
        // also made when changedInstance sees a different viewModel object. Otherwise the stored
        // helper is reused, so ClickableIcon gets the same handler each time.
        if (invalid || remembered === Composer.Empty) {
            remembered = NaviPartsPanelHostHelper(model)
            composer.updateRememberedValue(remembered)
        }
        val onDismiss = remembered as Function0<Unit>
        composer.endReplaceGroup()
        ClickableIcon.render(
            null,
            onDismiss,
            0,
            0,
            composer,
            6
        )
    }
}
