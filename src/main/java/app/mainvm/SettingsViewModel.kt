/*
 * Holds preference stores, a member use case and an install date for a view model, and drops its
 * state reference once the view model is cleared.
 */
package app.mainvm

import androidx.lifecycle.ViewModel
import app.settings.AppPrefs
import app.settings.ContextCarrier
import app.settings.MapSettingsStore
import app.settings.RoutePrefs
import com.sysazo.local.bike.usecase.MemberUseCase
import java.util.Date

class SettingsViewModel(
    var state: MainTaskView?,
    val appSettingPref: AppPrefs,
    val googleAdPref: ContextCarrier,
    val mapSettingPref: MapSettingsStore,
    routeSettingPref: RoutePrefs,
    val memberUseCase: MemberUseCase,
    val installDate: Date?,
) : ViewModel() {
    public override fun onCleared() {
        super.onCleared()
        // Nulling state stops the cleared view model from still referencing the MainTaskView
        // object.
        state = null
    }
}
