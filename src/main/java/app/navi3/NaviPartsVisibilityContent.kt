/*
 * Composes the content of an animated visibility block: the side info view, hosted with a width of
 * config.sideInfoSize and filling the available height.
 */
package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier
import app.ui.InflatedViewWithCallback
import app.ui.SpeedBinding

class NaviPartsVisibilityContent(
    private val config: SpeedBinding,
    private val viewModel: GuidancePanel
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        val sideInfo = viewModel.sideInfo
        val size = config.sideInfoSize

        InflatedViewWithCallback(
            sideInfo,
            Modifier.width(size)
                .fillMaxHeight(),
        )
    }
}
