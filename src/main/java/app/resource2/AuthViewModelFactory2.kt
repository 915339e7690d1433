/*
 * Creates a GuidePointPanelViewModel from the fragment's guidanceStatus and authenticationPref,
 * both read on each create call.
 */
package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.GuidePointPanelViewModel
import com.sysazo.naviparts.NaviPartsFragment

class AuthViewModelFactory2(
    private val fragment: NaviPartsFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return runCatching {
            // A modelClass that cannot hold GuidePointPanelViewModel fails the cast and surfaces
            // as IllegalArgumentException.
            modelClass.cast(GuidePointPanelViewModel(fragment.guidanceStatus, fragment.authenticationPref))
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
