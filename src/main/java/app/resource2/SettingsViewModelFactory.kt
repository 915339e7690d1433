/*
 * Creates the emergency-call ViewModel for a NaviPartsFragment from its guidance status; because
 * cast runs after construction, a wrong modelClass still builds the ViewModel before failing with
 * IllegalArgumentException.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.ui2.EmergencyCallViewModel2
import com.sysazo.naviparts.NaviPartsFragment

class SettingsViewModelFactory(private val fragment: NaviPartsFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.cast(
                EmergencyCallViewModel2(
                    fragment.guidanceStatus
                )
            )
        } catch (ex: Throwable) {
            throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", ex)
        }
    }
}
