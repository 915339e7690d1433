/*
 * Holds a touring road type's optional id and non-null name, built from JSON by
 * TouringRoadTypeJsonAdapter and passed between Android components as a Parcelable, which writes
 * and reads the two strings in one fixed order.
 */
package com.sysazo.local.bike.data.touringroad

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouringRoadType(
    val id: String? = null,
    val name: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TouringRoadType> = Creator()
    }

    class Creator : Parcelable.Creator<TouringRoadType> {
        override fun createFromParcel(`in`: Parcel): TouringRoadType {
            // Reads id then name, the order writeToParcel writes them; a null name string throws
            // here because the constructor needs a non-null name.
            return TouringRoadType(
                `in`.readString(),
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TouringRoadType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(name)
    }
}
