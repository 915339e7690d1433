package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.ui.RouteListModel

class NaviTitleContent(
    private val state: NaviPartsBindings,
    private val viewModel: NaviPartsViewModel,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // NaviPartsViewModel acts as the selection controller, while the list data comes from
        // state.routeListViewModel instead.
        RouteListModel(
            viewModel = state.routeListViewModel,
            selectionController = viewModel,
            modifier = null,
            composer = composer,
            changed = 0,
        )
    }
}
