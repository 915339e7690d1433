/*
 * Creates a SignboardViewModel from fragment.guidanceStatus, which is read when create runs. A
 * constructor exception, or a modelClass the instance cannot be cast to, is rethrown as
 * IllegalArgumentException with the cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import guide.via.SignboardViewModel

class SignboardViewModelFactory(
    val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(SignboardViewModel(fragment.guidanceStatus))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
