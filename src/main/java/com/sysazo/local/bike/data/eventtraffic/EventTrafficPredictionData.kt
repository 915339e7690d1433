/*
 * Carries one event-traffic time point with a past and a predicted jam ratio. Moshi builds it from
 * JSON using the snake_case names, and it crosses Android component boundaries as a Parcelable
 * whose write and read sides must mirror each other field by field.
 */
package com.sysazo.local.bike.data.eventtraffic

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTrafficPredictionData(
    val datetime: String?,
    @Json(name = "past_jam_ratio") val pastJamRatio: Double?,
    @Json(name = "prediction_jam_ratio") val predictionJamRatio: Double?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTrafficPredictionData> {
            override fun newArray(size: Int): Array<EventTrafficPredictionData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): EventTrafficPredictionData {
                return EventTrafficPredictionData(
                    datetime = source.readString(),
                    pastJamRatio = if (source.readInt() == 0) null else source.readDouble(),
                    predictionJamRatio = if (source.readInt() == 0) null else source.readDouble(),
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable Double is written as an int flag: 0 for null, or 1 followed by the value.
     * createFromParcel therefore reads the flag before deciding whether to read a double.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(datetime)
        if (pastJamRatio == null) writeInt(0) else {
            writeInt(1)
            writeDouble(pastJamRatio)
        }
        if (predictionJamRatio == null) writeInt(0) else {
            writeInt(1)
            writeDouble(predictionJamRatio)
        }
    }
}
