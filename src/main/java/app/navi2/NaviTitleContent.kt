package app.navi2

import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.ui.RouteListModel

class NaviTitleContent(
    private val state: NaviPartsBindings,
    private val viewModel: NaviPartsViewModel,
) : Function3<i0.b0_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: i0.b0_2,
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
