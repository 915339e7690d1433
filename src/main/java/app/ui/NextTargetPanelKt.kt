/*
 * Embeds the next-target guide list view in Compose. A remembered GuideListViewFactory is built
 * from the six view models, the state, a shared binding holder and the callback. A remembered
 * ViewBoundUpdater receives the same holder and the state and is passed to AndroidView as its
 * update callback, so factory and updater meet through that single holder.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.ViewDataBinding
import app.navi.guidance.LaneInfoViewModel
import app.navi.guidance.SecondaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.WrongEntryTargetViewModel
import target.NextTargetState

@Composable
fun NextTargetPanel(
    nextTargetIntersectionDirectionImageViewModel: WrongEntryTargetViewModel,
    nextTargetExpandedIntersectionDistanceViewModel: SecondaryHolder,
    nextTargetIntersectionNameViewModel: TertiaryHolder,
    nextTargetIntersectionLaneViewModel: LaneInfoViewModel,
    nextTarget3dIntersectionViewModel: TargetGuideImageViewModel,
    intersectionBlueSignboardViewModel: SignboardImageViewModel,
    state: NextTargetState,
    modifier: Modifier,
    callback: ((Any?) -> Unit)?,
) {
    val inflater = rememberLayoutInflater()

    // Remembered without keys, so the binding slot survives recomposition and stays shared by
    // factory and updater. It starts as null.
    val binding = remember { mutableStateOf<ViewDataBinding?>(null) }

    // Keyed on every input, including state and callback, so any change produces a new factory
    // instance. The updater below is keyed on state alone.
    val view = remember(
        nextTargetExpandedIntersectionDistanceViewModel,
        inflater,
        nextTargetIntersectionDirectionImageViewModel,
        nextTargetIntersectionNameViewModel,
        nextTargetIntersectionLaneViewModel,
        nextTarget3dIntersectionViewModel,
        intersectionBlueSignboardViewModel,
        callback,
        state,
    ) {
        GuideListViewFactory(
            inflater,
            nextTargetIntersectionDirectionImageViewModel,
            nextTargetExpandedIntersectionDistanceViewModel,
            nextTargetIntersectionNameViewModel,
            nextTargetIntersectionLaneViewModel,
            nextTarget3dIntersectionViewModel,
            intersectionBlueSignboardViewModel,
            state,
            binding,
            callback,
        )
    }

    val update = remember(state) {
        ViewBoundUpdater(binding, state)
    }

    AndroidView(view, modifier, update)
}
