package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.DistrictNameViewModel
import com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadCallback

@Composable
fun TrafficTextRoadView(
    viewModel: DistrictNameViewModel,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
) {
    val inflater = rememberLayoutInflater()
    // Rebuild the view factory only when its inputs change.
    @Suppress("UNCHECKED_CAST")
    val function = remember(inflater, viewModel) {
        TrafficTextRoadCallback(1, inflater, viewModel)
    } as (android.content.Context) -> android.view.View
    // The caller's modifier is passed on to the view.
    AndroidView(function, modifier)
}
