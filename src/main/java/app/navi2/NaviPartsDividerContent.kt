package app.navi2

import androidx.compose.runtime.Composable
import app.ui.ViewModelInflaterView

class NaviPartsDividerContent(
    private val state: NaviPartsBindings,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        // The view only gets state.inflaterViewModel; scope is never forwarded.
        ViewModelInflaterView(
            viewModel = state.inflaterViewModel,
        )
    }
}
