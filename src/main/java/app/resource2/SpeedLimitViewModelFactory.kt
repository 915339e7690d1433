/*
 * Creates a SpeedLimitViewModel from the fragment's guidanceStatus and preferences, both read at
 * create time. A constructor exception or a failed cast to modelClass is rethrown as
 * IllegalArgumentException with the cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import app.navi.guidance.SpeedLimitViewModel

class SpeedLimitViewModelFactory(
    val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(SpeedLimitViewModel(fragment.guidanceStatus, fragment.preferences))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
