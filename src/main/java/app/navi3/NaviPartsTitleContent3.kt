package app.navi3

import androidx.compose.foundation.layout.Paddings
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.NaviPartsScope
import naviparts.SpeedBinding
import naviparts.StatusBarBinding

class NaviPartsTitleContent3(
    private val state: NaviPartsState,
    private val viewModel: NaviPartsViewModel,
    private val dimens: SpeedBinding
): (NaviPartsScope, Composer, Int) -> Unit {
    /**
     * Renders state.statusBar with the view model. The scope and incoming flags are ignored.
     */
    override fun invoke(scope: NaviPartsScope, composer: Composer, flags: Int){
        val statusBar = state.statusBar
        val padding = dimens.contentPadding
        // contentPadding applies equally to all four sides of the status bar.
        val modifier = Paddings.paddingAll(
            Modifier, padding
        )
        StatusBarBinding.content(
            statusBar,
            viewModel,
            modifier,
            false,
            composer,
            0
        )
    }
}
