package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.LaneViewModelBase

/**
 * Hosts the view built by [InflateViewLambda] with [AndroidView].
 */
@Composable
fun InflaterHost(
    viewModel: LaneViewModelBase,
    modifier: Modifier = Modifier,
) {
    val inflater = rememberLayoutInflater()

    AndroidView(
        factory = remember(inflater, viewModel) {
            InflateViewLambda(inflater, viewModel)
        },
        modifier = modifier,
    )
}
