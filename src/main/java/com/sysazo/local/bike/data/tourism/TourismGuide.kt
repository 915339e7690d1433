/*
 * Holds an optional header and an optional TourismGuideBody. It is Parcelable, and the body is
 * written inline after a presence flag, so a null body and a filled one both round-trip.
 */
package com.sysazo.local.bike.data.tourism

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TourismGuide(
    val header: String? = null,
    val body: TourismGuideBody? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourismGuide> = Creator()
    }

    class Creator : Parcelable.Creator<TourismGuide> {
        override fun createFromParcel(`in`: Parcel): TourismGuide {
            // Reads the header, then an int flag: 0 means no body, and any other value means the
            // body's fields follow inline.
            return TourismGuide(
                `in`.readString(), if (`in`.readInt() == 0) null else TourismGuideBody.CREATOR.createFromParcel(
                    `in`
                )
            )
        }

        override fun newArray(size: Int): Array<TourismGuide?> {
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
        dest.writeString(header)
        // The flag has to come before the body's fields, because the reader relies on it to decide
        // whether to parse them.
        if (body == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            body.writeToParcel(dest, flags)
        }
    }
}
