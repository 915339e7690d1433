package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.navi.binding.ChangeRoadTypeBinding
import app.navi.guidance.RoadCategoryListener
import app.navi.guidance.RoadCategoryViewModel

/**
 * View factory for [AndroidView]: inflates a [ChangeRoadTypeBinding], sets its
 * road type info and state and enables it.
 */
class RoadTypeViewFactory(
    private val inflater: LayoutInflater,
    private val roadCategoryListener: RoadCategoryViewModel,
    private val roadCategoryViewModel: RoadCategoryListener,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // The view is inflated with no parent and not attached, because AndroidView adds the
        // returned root itself. Layout params on the root element are not applied.
        val binding = ChangeRoadTypeBinding.inflate(inflater, null, false)
        binding.roadTypeInfo = roadCategoryListener
        binding.roadTypeState = roadCategoryViewModel
        binding.isEnabled = true
        return binding.root
    }
}
