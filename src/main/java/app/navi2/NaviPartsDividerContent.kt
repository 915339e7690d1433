package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.ui.ViewModelInflaterView

class NaviPartsDividerContent(
    private val state: NaviPartsBindings,
) : Function3<i0.b0_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: i0.b0_2,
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
