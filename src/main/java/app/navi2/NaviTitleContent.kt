/*
 * Shows the route list from the bindings' routeListViewModel, with the parts view model passed as
 * selection controller; the animation scope is not used.
 */
package app.navi2

import androidx.compose.runtime.Composable
import app.ui.RouteListModel

class NaviTitleContent(
    private val state: NaviPartsBindings,
    private val viewModel: NaviPartsViewModel,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        RouteListModel(
            viewModel = state.routeListViewModel,
            selectionController = viewModel,
        )
    }
}
