/*
 * Creates a NextGuideImageViewModel from fragment.guidanceStatus, which is read when create runs.
 * If the constructor throws, or modelClass cannot hold the instance, the error is rethrown as
 * IllegalArgumentException with the cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import app.navi.guidance.NextGuideImageViewModel

class NextGuideImageViewModelFactory(
    val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(NextGuideImageViewModel(fragment.guidanceStatus))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
