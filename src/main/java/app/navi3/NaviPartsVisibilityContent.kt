package app.navi3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.InflatedViewWithCallback
import app.ui.SpeedBinding

/**
 * Shows the side info view sized by sideInfoSize, the same amount PartsBottomConstraint keeps free
 * at the end while side info is shown.
 */
class NaviPartsVisibilityContent(
    private val config: SpeedBinding,
    private val viewModel: GuidancePanel
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val sideInfo = viewModel.sideInfo
        val size = config.sideInfoSize

        InflatedViewWithCallback(
            sideInfo,
            androidx.compose.foundation.layout.f_2.q(Modifier, size)
                .then(androidx.compose.foundation.layout.f_2.b),
            null,
            composer,
            0,
            4
        )
    }
}
