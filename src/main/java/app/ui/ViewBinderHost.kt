/*
 * Embeds a classic Android View for the reroute view model in Compose, by handing AndroidView a
 * factory built from the remembered layout inflater.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.RerouteMapViewModel

object ViewBinderHost {

    @Composable
    fun bindView(viewModel: RerouteMapViewModel, modifier: Modifier = Modifier) {
        val inflater = LayoutInflaterProvider.rememberLayoutInflater()

        // The factory is keyed on inflater and viewModel, so recompositions reuse the same
        // instance until either key changes.
        val factory = remember(inflater, viewModel) {
            RealtimeRerouteDistanceViewFactory(inflater, viewModel)
        }

        // Compose wrapper for Android View
        AndroidView(
            factory = factory,
            modifier = modifier
        )
    }
}
