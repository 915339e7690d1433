/*
 * Holds three nullable link strings keyed pc, smartphone and phone for Moshi, and passes them
 * through a Parcel in declaration order.
 */
package com.sysazo.local.bike.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkBack(
    val pc: String? = null,
    val smartphone: String? = null,
    val phone: String? = null
) : Parcelable {

    /**
     * Must stay in the same order as the three readString calls in Creator.createFromParcel, or
     * the fields swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pc)
        dest.writeString(smartphone)
        dest.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LinkBack> {
        override fun createFromParcel(parcel: Parcel): LinkBack {
            return LinkBack(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LinkBack?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the static CREATOR field Android uses to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkBack> = Creator()
    }
}
