/*
 * Wraps a single SpotCategory so that Moshi can decode it and Android can pass it as a Parcelable.
 * Its parcel layout is exactly SpotCategory's own. writeToParcel hands off to the category, and
 * CREATOR reads it back through SpotCategory's creator from kotlinx.parcelize.
 */
package com.sysazo.local.bike.data.sapa

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.spot.SpotCategory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SapaGasStation(
    val category: SpotCategory
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No marker or class name is written before the category, so reading must go straight to
        // SpotCategory's creator.
        category.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SapaGasStation> = object : Parcelable.Creator<SapaGasStation> {
            override fun createFromParcel(parcel: Parcel): SapaGasStation {
                val category = parcelableCreator<SpotCategory>().createFromParcel(parcel)
                return SapaGasStation(category)
            }

            override fun newArray(size: Int): Array<SapaGasStation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
