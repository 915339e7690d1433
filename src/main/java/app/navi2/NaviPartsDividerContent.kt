package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.ui.ViewModelInflaterView

class NaviPartsDividerContent(
    private val state: NaviPartsBindings,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The view only gets state.inflaterViewModel; scope and changed are never forwarded, so
        // the flags are always 0.
        ViewModelInflaterView(
            viewModel = state.inflaterViewModel,
            modifier = null,
            composer = composer,
            changed = 0,
        )
    }
}
