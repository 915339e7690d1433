/*
 * Creates the guidance ViewModel for a NaviPartsFragment from its guidance status, for
 * ViewModelProvider to call when the owner's store lacks one.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.DorveRenViewModel
import com.sysazo.naviparts.NaviPartsFragment

class ObservingViewModelFactory(private val fragment: NaviPartsFragment) :
    ViewModelProvider.Factory {

    /**
     * Builds DorveRenViewModel from guidanceStatus; any construction failure or mismatched
     * modelClass becomes IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            // The ViewModel is built before the cast, so a request for another class still
            // constructs one before failing.
            modelClass.cast(
                DorveRenViewModel(fragment.guidanceStatus)
            )
        } catch (ex: Throwable) {
            throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", ex)
        }
    }
}
