package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.RoadCategoryListener
import app.navi.guidance.RoadCategoryViewModel

@Composable
fun RoadCategoryView(
    viewModel: RoadCategoryViewModel,
    listener: RoadCategoryListener,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
) {
    val inflater = rememberLayoutInflater()
    // Rebuild the view factory only when its inputs (inflater, viewModel or listener) change.
    @Suppress("UNCHECKED_CAST")
    val function = remember(inflater, viewModel, listener) {
        RoadTypeViewFactory(inflater, viewModel, listener)
    } as (android.content.Context) -> android.view.View
    // The caller's modifier is applied to the view.
    AndroidView(function, modifier)
}
