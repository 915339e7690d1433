package app.navi2

import androidx.compose.runtime.Composable
import app.ui.ViewModelInflaterView

class NaviPartsDividerContent(
    private val state: NaviPartsBindings,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        // The view only gets state.currentTime; scope is never forwarded.
        ViewModelInflaterView(
            viewModel = state.currentTime,
        )
    }
}
