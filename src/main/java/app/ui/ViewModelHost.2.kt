package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.map.ui2.EmergencyCallViewModel2

@Composable
fun ViewModelHost(viewModel: EmergencyCallViewModel2, modifier: Modifier = Modifier) {
    val inflater = rememberLayoutInflater()
    // The view factory is recreated only when the inflater or the view model changes.
    val factory = remember(inflater, viewModel) {
        ViewModelHostFactory(inflater, viewModel)
    }
    // Without an update callback, the view model reaches the view only at creation time.
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
