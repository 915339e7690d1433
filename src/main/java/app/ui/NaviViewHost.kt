package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.ArrivalTimeScope
import app.navi.guidance.ImageGuideViewModel

/**
 * Hosts the view built by [FeatureCourseSwitchFunction1] with [AndroidView].
 * The update step gets [featureEnabled] and the remembered state shared with
 * the factory.
 */
@Composable
fun NaviViewHost(
    viewModel: ImageGuideViewModel,
    featureEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val inflater = rememberLayoutInflater()
    // The holder is remembered across recompositions and handed to both factory and update, so
    // both see the same state object.
    val naviViewModel = remember { mutableStateOf<ArrivalTimeScope?>(null) }

    AndroidView(
        factory = remember(inflater, viewModel, featureEnabled) {
            FeatureCourseSwitchFunction1(inflater, viewModel, featureEnabled, naviViewModel)
        },
        modifier = modifier,
        update = remember(featureEnabled) {
            ApiClient(naviViewModel, featureEnabled)
        },
    )
}
