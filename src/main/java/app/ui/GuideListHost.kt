/*
 * Embeds a view built by ScaleViewFactory from the zoom button view model and the ZoomController2
 * listener into Compose through AndroidView.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.map.ui2.ZoomButtonViewModel
import app.map.ui2.ZoomController2

@Composable
fun GuideListHost(
    viewModel: ZoomButtonViewModel,
    listener: ZoomController2,
    modifier: Modifier = Modifier,
) {
    val inflater = rememberLayoutInflater()
    // Rebuilt only when the inflater, view model or listener changes; AndroidView calls it to
    // create the view.
    val factory = remember(inflater, viewModel, listener) {
        ScaleViewFactory(inflater, viewModel, listener)
    }
    AndroidView(factory = factory, modifier = modifier)
}
