/*
 * Holds a parking number and an optional free flag for an event, read from JSON where the flag is
 * named is_free. It is written to a Parcel as the number, then a presence marker, then the flag
 * only when it is present.
 */
package com.sysazo.local.bike.data.event

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventParking(val number: String? = null, @Json(name = "is_free") val isFree: Boolean? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        // A lone 0 marks a null flag, so the reader must not consume a second int.
        if (isFree == null) {
            dest.writeInt(0)
            return
        }
        // 値ありの印に続けて真偽値を書き込む
        dest.writeInt(1)
        dest.writeInt(if (isFree) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EventParking> {
        override fun createFromParcel(parcel: Parcel): EventParking =
            EventParking(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int): Array<EventParking?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventParking> = Creator()
    }
}
