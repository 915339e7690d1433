package app.resource2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navi.guidance.VelocityViewModel
import com.sysazo.naviparts.NaviPartsFragment

class DebugPrefsViewModelFactory(
        private val fragment :NaviPartsFragment) :ViewModelProvider.Factory {
    @Suppress("USELESS_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Only VelocityViewModel is built; an unrelated modelClass, or any failure while building
        // it, ends in IllegalArgumentException with the original exception as its cause.
        return runCatching {
            modelClass.cast(
                VelocityViewModel(
                    guidanceStatus = fragment.guidanceStatus,
                    preferences = fragment.preferences,
                    debugPref = fragment.debugPref,
                    authenticationPref = fragment.authenticationPref
                )
            )
        }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
    }
}
