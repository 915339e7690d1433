/*
 * Places the route list, built by RouteListLazyColumnFactory from the map-parts view model,
 * inflater and dismiss listener, inside Compose through AndroidView.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.map.ui2.DefaultMapPartsViewModel
import app.map.ui2.MapDismissListener

@Composable
fun RouteListPanel(
    viewModel: DefaultMapPartsViewModel,
    listener: MapDismissListener,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    val inflater = rememberLayoutInflater()

    // Rebuilt only when the view model, inflater or listener changes, keeping one factory instance
    // across other recompositions.
    val factory = remember(
        viewModel,
        inflater,
        listener,
    ) {
        RouteListLazyColumnFactory(
            inflater,
            viewModel,
            listener,
        )
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
