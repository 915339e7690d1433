package app.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.GuideBaseViewModel
import app.map.ui2.EmergencyCallViewModel2

object ViewModelHost {

    /**
     * Hosts the guide-point distance View inside Compose. AndroidView runs the factory once when
     * the View is created, and no update step is passed.
     */
    @Composable
    fun inflateViewModel(
        modifier: Modifier,
        viewModel: GuideBaseViewModel,
        visible: Boolean
    ) {
        val inflater: LayoutInflater = LayoutInflaterProvider.rememberLayoutInflater()

        // Inflate a View (like XML), but embed it into Compose UI
        key(visible) {
            val factory = remember(inflater, viewModel) {
                GuidePointDistanceViewFactory(inflater, viewModel, visible)
            }
            AndroidView(
                factory = factory,
                modifier = modifier
            )
        }
    }
}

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
