/*
 * Hosts a view-based layout inside Compose by handing the remembered inflater and the given view
 * model to ViewBindingFactory, which AndroidView uses as its view factory.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import viewmodel.InflatedViewModel

@Composable
fun InflatedView(viewModel: InflatedViewModel, modifier: Modifier = Modifier) {
    val inflater = rememberLayoutInflater()
    AndroidView(factory = ViewBindingFactory(inflater, viewModel), modifier = modifier)
}
