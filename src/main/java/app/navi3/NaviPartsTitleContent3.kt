/*
 * Composable function object that pads the status bar from NaviPartsState on every side by
 * dimens.contentPadding and passes it, the view model and false as the last argument to
 * StatusBarBinding.content.
 */
package app.navi3

import androidx.compose.foundation.layout.Paddings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import animation.NaviPartsScope
import naviparts.SpeedBinding
import naviparts.StatusBarBinding

class NaviPartsTitleContent3(
    private val state: NaviPartsState,
    private val viewModel: NaviPartsViewModel,
    private val dimens: SpeedBinding
) {
    /**
     * Renders state.statusBar with the view model. The scope is ignored.
     */
    @Composable
    operator fun invoke(scope: NaviPartsScope) {
        val statusBar = state.statusBar
        val padding = dimens.contentPadding
        val modifier = Paddings.paddingAll(
            Modifier, padding
        )
        StatusBarBinding.content(
            statusBar,
            viewModel,
            modifier,
            false,
        )
    }
}
