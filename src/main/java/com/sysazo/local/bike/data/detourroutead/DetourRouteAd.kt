/*
 * Holds one detour record (case id, mexaId, start and end times, points and end date) and moves it
 * between Android components through a Parcel. The private parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. The getters parse
 * the stored strings into Dates through DateFormat.
 */
package com.sysazo.local.bike.data.detourroutead

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.DateFormat
import java.util.Date

data class DetourRouteAd(
    val caseId: String,
    val mexaId: Int,
    val detourStartTime: String,
    val detourEndTime: String,
    val detourPoints: List<DetourPoint>,
    val endDate: String
) : Parcelable {

    /**
     * Each !! throws if that string slot was written as null. The size is read first and tells how
     * many points follow; for example, 3 means three DetourPoint records back to back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<DetourPoint>(size).apply {
                // Points are written inline with no type header, so they are read back with the
                // DetourPoint creator directly.
                repeat(size) { add(parcelableCreator<DetourPoint>().createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseId)
        parcel.writeInt(mexaId)
        parcel.writeString(detourStartTime)
        parcel.writeString(detourEndTime)
        // Points are written as a count followed by each point.
        parcel.writeInt(detourPoints.size)
        detourPoints.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int = 0

    /**
     * The result is nullable and is passed through from DateFormat.TIME.toDate.
     */
    fun getDetourStartTimeDate(): Date? {
        return DateFormat.TIME.toDate(detourStartTime)
    }

    fun getDetourEndTimeDate(): Date? {
        return DateFormat.TIME.toDate(detourEndTime)
    }

    /**
     * The end date uses the minute-precision datetime format, unlike the two TIME fields.
     */
    fun getEndDateTime(): Date? {
        return DateFormat.DATETIME_UNIT_MINUTE.toDate(endDate)
    }

    companion object CREATOR : Parcelable.Creator<DetourRouteAd> {
        override fun createFromParcel(parcel: Parcel): DetourRouteAd {
            return DetourRouteAd(parcel)
        }

        override fun newArray(size: Int): Array<DetourRouteAd?> {
            return arrayOfNulls(size)
        }
    }
}
