/*
 * Hosts the compass-mode view inside Compose. A remembered view factory bound to the given layout
 * view model is handed to AndroidView.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import layout.navi.AbstractLayoutViewModel

@Composable
fun CompassPanel(
    viewModel: AbstractLayoutViewModel,
    modifier: Modifier,
) {
    val inflater = rememberLayoutInflater()
    // Keyed on the inflater and view model, so one factory instance is reused across
    // recompositions until either changes.
    val factory = remember(
        inflater,
        viewModel,
    ) {
        CompassViewFactory(
            inflater,
            viewModel,
        )
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
