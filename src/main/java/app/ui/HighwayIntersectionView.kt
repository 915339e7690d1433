/*
 * Embeds an inflated Android view for highway intersection guidance in Compose. The five view
 * models and the footer flag go to HighwayIntersectionInfoViewFactory, which AndroidView calls to
 * build the view. A HighwayInfoVisibilityListener runs as AndroidView's update callback on
 * recomposition. Both objects share one remembered mutable View holder, passed to the factory as
 * arrivalTimeScopeState and to the listener as holder.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navi.guidance.DistrictNameViewModel
import app.navi.guidance.RouteDetailHolder
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.WrongEntryTargetViewModel

/**
 * ViewModelを使用し、Viewを生成する。
 */
@Composable
fun HighwayIntersectionView(
    highwayIntersectionDirectionImageViewModel: WrongEntryTargetViewModel,
    highwayIntersectionDistanceViewModel: RouteDetailHolder,
    highwayIntersectionNameViewModel: TertiaryHolder,
    highwayIntersectionDistrictNameViewModel: DistrictNameViewModel,
    highway3dIntersectionViewModel: TargetGuideImageViewModel,
    isNewFooterEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val layoutInflater = rememberLayoutInflater()
    // Created once per composition, so the factory and the listener keep pointing at the same
    // holder even when either of them is rebuilt.
    val arrivalTimeScope = remember {
        mutableStateOf<View?>(null)
    }
    // Keyed on every input, so changing any view model or the flag yields a new factory.
    // AndroidView calls its factory only when it creates its view, so a new factory does not
    // rebuild a view that already exists.
    val viewFactory = remember(
        layoutInflater,
        highwayIntersectionDirectionImageViewModel,
        highwayIntersectionDistanceViewModel,
        highwayIntersectionNameViewModel,
        highwayIntersectionDistrictNameViewModel,
        highway3dIntersectionViewModel,
        isNewFooterEnabled,
    ) {
        HighwayIntersectionInfoViewFactory(
            layoutInflater = layoutInflater,
            highwayIntersectionDirectionImageViewModel = highwayIntersectionDirectionImageViewModel,
            highwayIntersectionDistanceViewModel = highwayIntersectionDistanceViewModel,
            highwayIntersectionNameViewModel = highwayIntersectionNameViewModel,
            highwayIntersectionDistrictNameViewModel = highwayIntersectionDistrictNameViewModel,
            highway3dIntersectionViewModel = highway3dIntersectionViewModel,
            isNewFooterEnabled = isNewFooterEnabled,
            arrivalTimeScopeState = arrivalTimeScope,
        )
    }
    // Rebuilt only when isNewFooterEnabled changes, and each rebuild still receives the same
    // holder instance.
    val highwayInfoVisibilityListener = remember(isNewFooterEnabled) {
        HighwayInfoVisibilityListener(
            holder = arrivalTimeScope,
            expanded = isNewFooterEnabled
        )
    }
    AndroidView(
        factory = viewFactory,
        modifier = modifier,
        update = highwayInfoVisibilityListener
    )
}
