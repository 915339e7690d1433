/*
 * Holds guide text and two optional images. webpImage is bound to the JSON key "webp_image".
 * Parcelling writes text first, then each image behind its own 0/1 presence flag. The reading
 * Creator must consume the fields in exactly that order.
 */
package com.sysazo.local.bike.data.tourism

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TourismGuideBody(
    val text: String? = null,
    val image: TourismGuideImage? = null,
    @Json(name = "webp_image") val webpImage: TourismGuideImage? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourismGuideBody> = Creator()
    }

    class Creator : Parcelable.Creator<TourismGuideBody> {
        override fun createFromParcel(`in`: Parcel): TourismGuideBody {
            // The two flag-then-image reads run in argument order, image before webpImage,
            // matching writeToParcel. If the order were swapped, the images would be exchanged or
            // the parcel would be misread.
            return TourismGuideBody(
                `in`.readString(),
                if (`in`.readInt() == 0) null else TourismGuideImage.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else TourismGuideImage.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<TourismGuideBody?> {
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
        dest.writeString(text)
        // Each image gets its own flag, so either image can be null on its own.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        if (webpImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            webpImage.writeToParcel(dest, flags)
        }
    }
}
