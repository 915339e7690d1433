/*
 * Embeds the speed limit widget in Compose by passing a remembered SpeedLimitViewFactory to
 * AndroidView. The modifier defaults to an empty Modifier.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.SpeedLimitViewModel

@Composable
fun SpeedLimitPanel(
    viewModel: SpeedLimitViewModel,
    modifier: Modifier = Modifier,
) {
    val inflater = rememberLayoutInflater()

    // Remembered per inflater and view model pair.
    val factory = remember(
        inflater,
        viewModel,
    ) {
        SpeedLimitViewFactory(
            inflater,
            viewModel,
        )
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
