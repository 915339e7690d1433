/*
 * Mirrors every emergency-button state from the activity's use case into the map controller's
 * current navigation parts.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity
import app.map.control.MapController

/** RootActivityの緊急ボタン状態を収集するコレクター */
internal class EmergencyButtonStateCollector(
    private val activity: RootActivity,
    private val presenter: MapController
) {

    /** ボタンの状態を収集して、現在の状態に反映する */
    suspend fun collectButtonState() {
        // collect suspends until the flow ends or the caller is cancelled, so the calling scope
        // decides how long states are mirrored.
        activity.emergencyCallButtonStateUseCase.buttonState.collect { buttonState ->
            presenter.mCurrentState.naviPartsApis.setEmergencyState(buttonState)
        }
    }
}
