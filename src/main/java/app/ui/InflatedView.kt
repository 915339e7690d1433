/*
 * Hosts a data-binding reroute widget inside Compose through AndroidView. The inflater and view
 * model are handed to a factory, which also receives a callback for the created binding.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.RerouteMapViewModel

@Composable
fun InflatedView(
    viewModel: RerouteMapViewModel,
    modifier: Modifier = Modifier,
    onBound: (RealtimeRerouteWidgetBinding) -> Unit = {},
) {
    val inflater = LayoutInflaterProvider.rememberLayoutInflater()
    // The factory is rebuilt only when the callback, inflater or view model changes, rather than
    // on every recomposition.
    val factory = remember(onBound, inflater, viewModel) { RealtimeRerouteWidgetFactory(inflater, viewModel, onBound) }
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
