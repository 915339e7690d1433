/*
 * Creates a RoadCategoryViewModel from fragment.guidanceStatus, which is read at create time. A
 * constructor exception, or a modelClass the instance cannot be cast to, becomes
 * IllegalArgumentException with the cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import app.navi.guidance.RoadCategoryViewModel

class RoadCategoryViewModelFactory(
    val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(RoadCategoryViewModel(fragment.guidanceStatus))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
