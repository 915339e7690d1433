/*
 * Holds the observable state of a recording button and refreshes it from a DorveRenState plus an
 * elapsed-seconds count. The starting values are taken from INIT, through the same companion
 * helpers that updateState uses, so the button begins exactly as updateState(INIT, any) would
 * leave it. Each updateState call rewrites every field except buttonEnabled.
 */
package app.navi.guidance

import com.sysazo.local.bike.R.color as ColorRes
import app.resource2.DrawableIds
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.sysazo.local.bike.data.dorveren.DorveRenState.INIT
import com.sysazo.local.bike.data.dorveren.DorveRenState.LOGGING
import com.sysazo.local.bike.data.dorveren.DorveRenState.PAUSE
import com.sysazo.local.bike.data.dorveren.DorveRenState.SENDING
import com.sysazo.local.bike.data.dorveren.DorveRenState.SEND_ERROR
import com.sysazo.local.bike.data.dorveren.DorveRenState.SEND_WAIT
import app.navi.map.TelriRoPresenter
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import java.util.Locale

class DorveRenViewModel(callback: TelriRoPresenter?) : GuidanceViewModelBase(callback) {

    val iconRes = ObservableInt(iconRes(INIT))

    val label = ObservableField("REC")

    /**
     * Recording states use the error text colour; INIT is not recording, so this starts as the
     * normal filled-button colour.
     */
    val buttonTextRes = ObservableInt(when {
        isRecordingState(INIT) -> ColorRes.text_error
        else -> ColorRes.button_map_low_filled_text_icon
    })

    val isActive = ObservableBoolean(isRecordingState(INIT))

    val textSize = ObservableInt(48)

    val buttonEnabled = ObservableBoolean(true)

    /**
     * break_time is a count of seconds, shown as hours:minutes:seconds for every state but INIT;
     * e.g. 3725 gives 3725/3600=1, (3725/60)%60=2 and 3725%60=5, so "01:02:05". Hours are not
     * wrapped, so 360000 gives "100:00:00".
     */
    fun updateState(state: DorveRenState, break_time: Int) {
        iconRes.set(iconRes(state))
        buttonTextRes.set(
            when {
                isRecordingState(state) -> ColorRes.text_error
                else -> ColorRes.button_map_low_filled_text_icon
            }
        )
        isActive.set(isRecordingState(state))
        // INIT shows the short "REC" text at 48, and every other state shows the wider timer at
        // 70.
        textSize.set(
            when (state) {
                INIT -> 48
                else -> 70
            }
        )
        label.set(
            when (state) {
                INIT -> "REC"
                else -> String.format(
                    Locale.JAPAN, "%02d:%02d:%02d",
                    break_time / 3600,
                    (break_time / 60) % 60,
                    break_time % 60
                )
            }
        )
    }

    companion object {

        /**
         * Exhaustive over DorveRenState, so adding a state will not compile until it is mapped
         * here.
         */
        fun iconRes(state: DorveRenState) =
            when (state) {
                INIT -> DrawableIds.vector_travel_log_rec
                LOGGING -> DrawableIds.vector_travel_log_stop
                PAUSE -> DrawableIds.vector_travel_log_start
                // SEND_WAIT and SEND_ERROR share the error stop icon, while PAUSE and SENDING
                // share the start icon.
                SEND_WAIT -> DrawableIds.vector_travel_log_stop_error
                SEND_ERROR -> DrawableIds.vector_travel_log_stop_error
                SENDING -> DrawableIds.vector_travel_log_start
            }

        /**
         * Exhaustive like iconRes: LOGGING and both send-problem states count as recording, which
         * drives the error text colour and isActive.
         */
        fun isRecordingState(state: DorveRenState) =
            when (state) {
                LOGGING, SEND_WAIT, SEND_ERROR -> true
                INIT, PAUSE, SENDING -> false
            }
    }
}
