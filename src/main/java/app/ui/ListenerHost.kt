/*
 * Hosts an inflated map-direction view in Compose, pairing a creation factory with an update
 * callback that both receive one shared View holder and the orientation flag.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.map.ui2.MapDirectionListener
import app.map.ui2.MapDirectionViewModel

@Composable
fun ListenerHost(
    viewModel: MapDirectionViewModel,
    listener: MapDirectionListener,
    isLandscape: Boolean,
    modifier: Modifier = Modifier,
) {
    val inflater = rememberLayoutInflater()
    // Shared between the factory and the update callback.
    val viewState = remember { mutableStateOf<View?>(null) }
    val factory = remember(inflater, viewModel, listener, isLandscape) {
        ListenerHostFactory(inflater, viewModel, listener, isLandscape, viewState)
    }
    // Rebuilt only when the orientation changes; a new view model or listener alone keeps the
    // previous update instance.
    val update = remember(isLandscape) {
        ListenerHostUpdate(viewState, isLandscape)
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = update,
    )
}
