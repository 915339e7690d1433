/*
 * Renders the landscape header toggle button. Its visible flag is read from visible through
 * NaviGuideComposables. Its click handler is a NaviPartsLandscapeHeaderHelper built from viewModel
 * and cached in a composer slot. The cache is rebuilt whenever viewModel is a different instance,
 * so the handler always wraps the current model.
 */
package app.navi3

import androidx.compose.runtime.Composer

class NaviPartsLandscapeHeader(
    val viewModel: NaviPartsViewModel,
    val visible: androidx.compose.runtime.State<Boolean>
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$NaviPartsVisibility`: androidx.compose.animation.AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val isVisible = NaviGuideComposables.access_NormalNaviLandscapeContent_lambda_72(visible)
        composer.startReplaceGroup(-740015676)
        val model = viewModel
        val invalid = composer.changedInstance(model)
        var remembered = composer.rememberedValue()
        // changedInstance compares viewModel by identity with the one seen on the last
        // composition. On first composition the slot is Composer.Empty, so either case makes a new
        // helper.
        if (invalid || remembered === Composer.Empty) {
            remembered = NaviPartsLandscapeHeaderHelper(model)
            composer.updateRememberedValue(remembered)
        }
        val onDismiss = remembered as Function0<Unit>
        composer.endReplaceGroup()
        NaviGuideComposables.HeaderToggleButton(
            0,
            composer,
            null,
            onDismiss,
            isVisible
        )
    }
}
