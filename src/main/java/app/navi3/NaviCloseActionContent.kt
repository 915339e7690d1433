package app.navi3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.NaviCloseButton
import androidx.compose.animation.AnimatedVisibilityScope

class NaviCloseActionContent(
    private val viewModel: NaviPartsViewModel
) {
    @Composable
    operator fun invoke(naviPartsScope: AnimatedVisibilityScope) {
        // CallOwnerStop is rebuilt only when viewModel changes; otherwise the stored one is
        // reused.
        val callback = remember(viewModel) { CallOwnerStop(viewModel) } as () -> Unit
        NaviCloseButton(onClick = callback)
    }
}
