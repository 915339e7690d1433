/*
 * Holds one emergency-call record with its caller, vehicle, position and trajectory data, and
 * measures how much of a one-hour window since the event is left. Both time checks re-parse
 * eventOccurrenceTime on every call and fall back to 0 or false when parsing gives null.
 */
package com.sysazo.value.emergencycall

import com.sysazo.local.bike.data.DateFormat
import java.io.Serializable
import java.util.Date

data class EmergencyCallItem(
    val testCall: Boolean,
    val automaticActivation: Boolean,
    val serviceType: String,
    val msisdn: String,
    val eventOccurrenceTime: String,
    val vehicleInfo: List<VehicleInfo>,
    val position: Position?,
    val runningTrajectories: List<RunningTrajectories>,
    val contractorInfo: ContractorInfo? = null,
    val emailAddressList: List<String>? = null,
) : Serializable {
    val eventOccurrenceDate: Date?
        get() = DateFormat.DATETIME_RFC3339.toDate(eventOccurrenceTime)

    /**
     * エマージェンシーコールの送信可能残り時間を取得します.
     */
    fun getRemainingDrpMillis(): Long {
        val eventOccurrenceDate = eventOccurrenceDate ?: return 0
        // For example, an event 20 minutes ago leaves 3,600,000 - 1,200,000 = 2,400,000 ms, and a
        // negative result is clamped to 0.
        val remainMillis = DRP_MILLISEC - (Date().time - eventOccurrenceDate.time)
        return if (remainMillis > 0) {
            remainMillis
        } else {
            0
        }
    }

    /**
     * DRP内であるかを判断します.
     */
    fun isWithinDrp(): Boolean {
        val eventOccurrenceDate = eventOccurrenceDate ?: return false
        // Exactly one hour elapsed still counts as within, while getRemainingDrpMillis already
        // returns 0 then.
        return Date().time - eventOccurrenceDate.time <= DRP_MILLISEC
    }

    companion object {
        private const val DRP_MILLISEC = 60 * 60 * 1000L
    }
}
