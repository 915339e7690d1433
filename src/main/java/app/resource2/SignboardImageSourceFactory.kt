/*
 * Creates a SignboardImageSource from fragment.guidanceStatus, which is read at create time. If
 * construction throws, or the result is not castable to modelClass, the error becomes
 * IllegalArgumentException with the cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.naviparts.NaviPartsFragment
import app.navi.guidance.SignboardImageSource

class SignboardImageSourceFactory(
    val fragment: NaviPartsFragment,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            modelClass.cast(SignboardImageSource(fragment.guidanceStatus))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
