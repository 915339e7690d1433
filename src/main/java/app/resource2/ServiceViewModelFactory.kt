/*
 * Creates the current-time ViewModel for a NaviPartsFragment from its guidance status and
 * preferences, and rethrows a construction failure or class mismatch as IllegalArgumentException
 * that keeps the original cause.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.CurrentTimeViewModel
import com.sysazo.naviparts.NaviPartsFragment

class ServiceViewModelFactory(private val fragment: NaviPartsFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.cast(
                CurrentTimeViewModel(fragment.guidanceStatus, fragment.preferences)
            )
        } catch (ex: Throwable) {
            throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", ex)
        }
    }
}
