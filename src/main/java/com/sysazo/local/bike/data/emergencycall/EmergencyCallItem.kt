/*
 * Holds one emergency-call record and derives, from its occurrence time string and the current
 * clock, whether the call is still inside a one-hour window and how much of that window remains.
 */
package com.sysazo.local.bike.data.emergencycall

import com.sysazo.local.bike.data.DateFormat
import com.squareup.moshi.JsonClass
import java.util.Date
import app.time.Clock

@JsonClass(generateAdapter = true)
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
) {

    val eventOccurrenceDate: Date?
        get() = DateFormat.DATETIME_RFC3339_OFFSET.toDate(eventOccurrenceTime)

    val remainingDrpMillis: Long
        get() {
            // With no date the result is 0; an event 20 minutes old leaves 3,600,000 - 1,200,000 =
            // 2,400,000 ms, and one older than an hour is clamped to 0.
            val occurrenceDate = eventOccurrenceDate ?: return 0
            val eventTime = Clock.now() - occurrenceDate.time
            val remainingTime = DRP_MILLISEC - eventTime
            if (remainingTime > 0) {
                return remainingTime
            }
            return 0
        }

    val isWithinDrp: Boolean
        get() {
            val occurrenceDate = eventOccurrenceDate ?: return false
            val eventTime = Clock.now() - occurrenceDate.time
            // An event exactly one hour old still counts as within the window.
            return eventTime <= DRP_MILLISEC
        }

    companion object {
        // One hour
        private const val DRP_MILLISEC = 1000L * 60 * 60
    }

}
