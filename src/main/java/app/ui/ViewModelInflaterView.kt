/*
 * Embeds the current-time Android view in Compose: AndroidView calls a CurrentTimeViewFactory
 * built from the remembered inflater and the view model.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.CurrentTimeViewModel

@Composable
fun ViewModelInflaterView(
    viewModel: CurrentTimeViewModel,
    modifier: Modifier = Modifier,
) {
    val layoutInflater = rememberLayoutInflater()
    // Keyed on both inputs, so recompositions reuse one factory until either input changes.
    val factory = remember(layoutInflater, viewModel) {
        CurrentTimeViewFactory(layoutInflater, viewModel)
    }
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
