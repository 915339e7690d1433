/*
 * Holds one advertisement as parsed from JSON and lets it travel between Android components as a
 * Parcel. Moshi maps the snake_case JSON keys through the @Json names. The Parcel path runs
 * through writeToParcel on the sending side and, through CREATOR, the private Parcel constructor
 * on the receiving side. Both must walk the properties in the same order, because a Parcel carries
 * no field names.
 */
package com.sysazo.local.bike.data.ad

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
    val id: String? = null,
    val name: String? = null,
    @Json(name = "provider_id")
    val providerId: String? = null,
    @Json(name = "provider_name")
    val providerName: String? = null,
    @Json(name = "start_date")
    val startDate: String? = null,
    @Json(name = "end_date")
    val endDate: String? = null,
    @Json(name = "pack_type")
    val packType: String? = null,
    @Json(name = "catch_copy")
    val catchCopy: String? = null,
    val comment: String? = null,
    val url: String? = null,
    val image: Image? = null,
    val icon: Image? = null,
    val banner: AdBanner? = null,
    val unique: AdUnique? = null,
    @Json(name = "offer_date")
    val offerDate: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ad> = object : Parcelable.Creator<Ad> {
            override fun createFromParcel(source: Parcel) = Ad(source)
            override fun newArray(size: Int) = arrayOfNulls<Ad>(size)
        }
    }

    /**
     * Reads back the layout writeToParcel produces. First come ten nullable strings from id to
     * url. Then image, icon, banner and unique each appear as a flag int, followed by that
     * object's own data when the flag is not zero. Last comes offerDate.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        when (source.readInt()) {
            0 -> null
            else -> Image.CREATOR.createFromParcel(source)
        },
        when (source.readInt()) {
            0 -> null
            else -> Image.CREATOR.createFromParcel(source)
        },
        when (source.readInt()) {
            0 -> null
            else -> AdBanner.CREATOR.createFromParcel(source)
        },
        when (source.readInt()) {
            0 -> null
            else -> parcelableCreator<AdUnique>().createFromParcel(source)
        },
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(providerId)
        dest.writeString(providerName)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(packType)
        dest.writeString(catchCopy)
        dest.writeString(comment)
        dest.writeString(url)
        // A 0 marks a missing object and a 1 a present one, so the reader knows whether nested
        // data follows. Adding, removing or reordering a property here must be mirrored in the
        // Parcel constructor.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        }
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }
        if (unique == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unique.writeToParcel(dest, flags)
        }
        dest.writeString(offerDate)
    }
}
