/*
 * Holds an optional campaign id and optional route contents, read from JSON by Moshi through its
 * generated adapter and passed between Android components as a Parcelable that writes the id first
 * and then the flagged route.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Appeal(
    val campaignId: String? = null,
    val route: AppealContents? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        // A leading 0/1 flag marks whether the route follows
        if (route == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            route.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Appeal> {
        override fun createFromParcel(parcel: Parcel): Appeal {
            // Reads in the same order writeToParcel writes: the id, then the flag, and the nested
            // route only when the flag is nonzero, so a change to either order misreads every
            // later value.
            return Appeal(
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppealContents.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Appeal?> {
            return arrayOfNulls(size)
        }
    }
}
