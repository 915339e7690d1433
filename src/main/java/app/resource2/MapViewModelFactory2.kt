/*
 * Creates a LaneGuidanceViewModel from the fragment's guidanceStatus, read on each create call;
 * any failure, including a mismatched modelClass, becomes IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.LaneGuidanceViewModel
import com.sysazo.naviparts.NaviPartsFragment

class MapViewModelFactory2(
    private val fragment: NaviPartsFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(LaneGuidanceViewModel(fragment.guidanceStatus))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
