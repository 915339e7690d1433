/*
 * Builds the guide-point distance view for an AndroidView factory by inflating a data-binding
 * layout and binding the guidance view model, visibility and highlight to it. It then stores the
 * binding in shared Compose state for later update callbacks.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.databinding.DataBindingUtil
import app.navi.binding.QuadDistanceBinding
import app.navi.guidance.GuidanceBaseViewModel
import com.sysazo.local.bike.R.layout as LayoutRes
/**
 * 案内地点までの距離ビューを生成するファクトリ
 */
class GuideInflaterFactory(
    private val inflater: LayoutInflater,
    private val guideInfo: GuidanceBaseViewModel,
    private val selected: Boolean,
    private val bindingState: MutableState<QuadDistanceBinding?>
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // A null parent with attachToParent false returns the view unattached, and the host adds
        // it to its own container.
        val binding = DataBindingUtil.inflate<QuadDistanceBinding>(
            inflater, LayoutRes.widget_guide_point_distance_indention_view, null, false
        )
        binding.distanceInfo = guideInfo
        binding.setVisible(true)
        binding.setHighlighted(selected)
        // Until this runs, the shared state holds null.
        bindingState.value = binding
        return binding.root
    }
}
