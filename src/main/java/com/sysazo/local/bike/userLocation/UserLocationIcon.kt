/*
 * Wraps a list of UserLocationIconData so it can be read from JSON with a generated Moshi adapter
 * and passed as a Parcelable. The parcel holds the item count followed by each item in order, and
 * ParcelCreator reads that same layout back.
 */
package com.sysazo.local.bike.userLocation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationIcon(
    val list: List<UserLocationIconData>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLocationIcon> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size is written first because createFromParcel reads it to know how many items
        // follow. An empty list writes only 0.
        list.let { list ->
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<UserLocationIcon> {
        override fun createFromParcel(source: Parcel): UserLocationIcon =
            UserLocationIcon(
                (0 until source.readInt())
                    .map {
                        // Each item reads its fields from the shared parcel position, so items
                        // come back in the order they were written.
                        UserLocationIconData.CREATOR.createFromParcel(source)
                    }
            )

        override fun newArray(size: Int): Array<UserLocationIcon?> = arrayOfNulls(size)
    }
}
