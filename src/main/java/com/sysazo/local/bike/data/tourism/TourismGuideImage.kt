/*
 * Holds an image URL and a caption, both optional. It is Parcelable and serialised by a generated
 * Moshi adapter. Each string is parcelled in turn.
 */
package com.sysazo.local.bike.data.tourism

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TourismGuideImage(
    val url: String? = null,
    val caption: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourismGuideImage> = Creator()
    }

    class Creator : Parcelable.Creator<TourismGuideImage> {
        /**
         * Reads url and then caption, the order writeToParcel uses. Both properties accept null,
         * so null strings round-trip without failing.
         */
        override fun createFromParcel(`in`: Parcel): TourismGuideImage {
            return TourismGuideImage(
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<TourismGuideImage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only strings are written and the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(url)
        dest.writeString(caption)
    }
}
