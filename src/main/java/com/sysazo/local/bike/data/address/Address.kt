/*
 * Holds one address component (code, name, level and an optional ruby) that Moshi decodes from
 * JSON and that Android passes between components as a Parcelable. writeToParcel writes the four
 * strings in field order, and the private parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package com.sysazo.local.bike.data.address

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
        val code: String,
        val name: String,
        val level: String,
        val ruby: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel) = Address(parcel)

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }

    /**
     * The first three reads are asserted non-null because writeToParcel writes non-null values for
     * them, while ruby may read back as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.name)
        dest.writeString(this.level)
        dest.writeString(this.ruby)
    }
}
