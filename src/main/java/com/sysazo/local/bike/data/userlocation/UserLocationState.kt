/*
 * Holds a single inside-or-outside flag that defaults to true. Moshi can generate an adapter for
 * it, and Android can pass it through a Parcel.
 */
package com.sysazo.local.bike.data.userlocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationState(
    @Json(name = "isWithIn") val isWithIn: Boolean = true,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as an int, 1 for true and 0 for false. On reading, any nonzero value
        // counts as true.
        dest.writeInt(if (isWithIn) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserLocationState> {
            override fun createFromParcel(parcel: Parcel) = UserLocationState(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<UserLocationState?> = arrayOfNulls(size)
        }
    }
}
