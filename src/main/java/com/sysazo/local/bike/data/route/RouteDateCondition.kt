/*
 * Holds a route's date and time basis, and can swap a date already passed for a departure from a
 * given current time.
 */
package com.sysazo.local.bike.data.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class RouteDateCondition(
    val date: Date,
    val timeBasis: RouteTimeBasis,
) : Parcelable {
    companion object {
        fun departureAt(date: Date): RouteDateCondition = RouteDateCondition(date, RouteTimeBasis.START)
    }

    /**
     * Only a date strictly after now is kept; a date equal to or before now becomes a START
     * departure at now.
     */
    fun resolvedAt(now: Date): RouteDateCondition =
        if ((date.after(now))) {
            // 通常は指定日時
            this
        } else {
            // 指定日時が過ぎていた場合は現在時刻
            departureAt(now)
        }
}
