/*
 * Holds the introduction screen's state and exposes one-shot finish and back-press events as
 * read-only shared flows.
 */
package app.bike.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AppPrefs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class IntroductionViewModel(
        val applicationSettingPref: AppPrefs
) : ViewModel() {

    /**
     * There is no replay, so an event only reaches collectors that are subscribed when it is
     * emitted.
     */
    private val _finishIntroduction = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val finishIntroduction = _finishIntroduction.asSharedFlow()

    internal val _backPressed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val backPressed = _backPressed.asSharedFlow()

    // Stores the accepted version, then signals the screen to finish
    fun markIntroductionSeen() {
        // Written synchronously before the launch, so it is stored even if the event is never
        // collected.
        applicationSettingPref.setLicensePermissionVersion("4.6.0")
        viewModelScope.launch {
            _finishIntroduction.emit(Unit)
        }
    }
}
