package com.sysazo.local.bike.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    val path: String? = null,
    val caption: String? = null,
    val link: String? = null,
    val copyright: String? = null,
    @Json(name = "screen_sizes") val screenSizes: List<String>? = null
) : Parcelable {

    // Upgrades a leading "http:" scheme of the path to "https:".
    fun securePath(): String? = path?.replace(Regex("^http:"), "https:")

    /**
     * The write order must match the read order in Creator.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(caption)
        dest.writeString(link)
        dest.writeString(copyright)
        dest.writeStringList(screenSizes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Image> {
        /**
         * writeStringList and createStringArrayList pair up, so a null list comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
