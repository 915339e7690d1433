/*
 * Inflates the highway intersection-info layout through data binding for AndroidView. It binds the
 * intersection guide view model and applies the expanded flag as visibility. It then publishes the
 * binding into a shared state holder, so callbacks such as HighwayInfoVisibilityListener can later
 * change its visibility.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.databinding.DataBindingUtil
import app.navi.binding.IntersectionContainerBinding
import app.navi.guidance.DistrictNameViewModel
import guidance.IntersectionDistanceViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.WrongEntryTargetViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
class HighwayIntersectionInfoViewFactory(
    private val inflater: LayoutInflater,
    wrongEntryTargetViewModel: WrongEntryTargetViewModel,
    intersectionDistanceViewModel: IntersectionDistanceViewModel,
    tertiaryHolder: TertiaryHolder,
    districtNameViewModel: DistrictNameViewModel,
    private val intersectionViewModel: TargetGuideImageViewModel,
    private val expanded: Boolean,
    private val holder: MutableState<IntersectionContainerBinding?>,
) : Function1<Context, View> {

    override fun invoke(context: Context): View {
        return DataBindingUtil.inflate<IntersectionContainerBinding>(
            inflater,
            LayoutRes.layout_highway_intersection_info,
            null,
            false,
            null,
        ).apply {
            setIntersectionData(intersectionViewModel)
            setVisible(expanded)
        }.apply {
            // The holder is written only after inflation and binding, when AndroidView calls this
            // factory. Until then, readers of the holder see its earlier value, which may be null
            // or a previous binding.
            holder.value = this
        }.root
    }
}
