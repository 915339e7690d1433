/*
 * Embeds an inflated Android view for direction and distance to a guidance target in Compose,
 * building it through a factory that gets both view models and a remembered layout inflater.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.GuideTargetBinder
import app.navi.guidance.TargetDistanceViewModel

@Composable
fun DirectionDistanceView(
    directionImageViewModel: GuideTargetBinder,
    distanceViewModel: TargetDistanceViewModel,
    modifier: Modifier = Modifier,
) {
    val inflater = rememberLayoutInflater()
    // The view factory is recreated only when the inflater or a view model changes.
    val factory = remember(directionImageViewModel, inflater, distanceViewModel) {
        DirectionDistanceViewFactory(inflater, directionImageViewModel, distanceViewModel)
    }
    // No update callback is passed, so after creation nothing here pushes new values into the
    // view.
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
