/*
 * Carries a nullable display flag and a nullable url, parsed from JSON by Moshi and parcelled with
 * an explicit presence marker so that a null flag survives the round trip instead of becoming
 * false.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import parcel.ParcelBooleanWriter

@JsonClass(generateAdapter = true)
class AppealContents(
    var forceDisplay: Boolean? = null,
    var url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val display = forceDisplay
        // 0 marks a missing value, otherwise 1 is followed by the flag itself
        if (display == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, display)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppealContents> {
        override fun createFromParcel(parcel: Parcel): AppealContents {
            // The first int is the presence marker; when it is nonzero a second int is read and
            // any nonzero value becomes true, then the url string follows.
            return AppealContents(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppealContents?> {
            return arrayOfNulls(size)
        }
    }
}
