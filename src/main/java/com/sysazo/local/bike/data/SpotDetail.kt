/*
 * SpotDetail holds the details of one spot, read from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable. Its helper methods derive things from the raw
 * fields: reservation and coupon links chosen by the provider type resolved from provider.id, a
 * facility list built from true-valued flags, and the images marked "small". Parceling is written
 * by hand, so writeToParcel and CREATOR.createFromParcel must write and read the fields in exactly
 * the same order with the same markers.
 */
package com.sysazo.local.bike.data

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.parking.Parking
import com.sysazo.local.bike.data.parking.ParkingStatus
import com.sysazo.local.bike.data.reserveparking.ReserveParkingProvider
import com.sysazo.local.bike.data.sapa.SapaFacilities
import com.sysazo.local.bike.data.spotdetail.ProviderType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotDetail(
    val provider: Provider? = null,
    @Json(name = "provider_spot_id") val providerSpotId: String? = null,
    val texts: List<TextItem>? = null,
    val dates: List<TextItem>? = null,
    val copies: List<TextItem>? = null,
    val urls: List<TextItem>? = null,
    val images: List<Image>? = null,
    @Json(name = "review_count") val reviewCount: Int = 0,
    val parking: Parking? = null,
    @Json(name = "parking_status") val parkingStatus: ParkingStatus? = null,
    @Json(name = "fuel_price") val fuelPrice: FuelPrice? = null,
    val annotations: List<String>? = null,
    val open24h: Boolean? = null,
    @Json(name = "opening_hours") val openingHours: String? = null,
    val flags: List<BooleanItem>? = null
) : Parcelable {
    /**
     * A missing provider becomes an empty id before the lookup. Only the two beauty provider types
     * return a value: the first url whose id and label both equal the reserve constants. Any other
     * type, or no matching url, gives null.
     */
    fun hotPepperBeautyLink(): String? {
        val providerId = provider?.id ?: ""
        val providerType = ProviderType.findProvider(providerId)

        return when (providerType) {
            ProviderType.HOT_PEPPER_BEAUTY_PARLOR, ProviderType.HOT_PEPPER_BEAUTY_SALON -> {
                urls?.find { unit -> unit.id == RESERVE_URL_ID && unit.label == RESERVE_URL_TEXT }?.value
            }
            else -> null
        }
    }

    fun hotPepperGourmetLink(): String? {
        val providerId = provider?.id ?: ""
        val providerType = ProviderType.findProvider(providerId)

        if (providerType != ProviderType.HOT_PEPPER_GOURMET) return null

        return urls?.find { unit -> unit.isUrl() }
            ?.value
            ?.let(Uri::parse)
            ?.let { uri ->
                uri.buildUpon().let {
                    it.appendEncodedPath(HOT_PEPPER_GOURMET_COUPON_LINK_ENCODE_PATH)
                    // The original query is dropped, so vos is the only parameter on the result.
                    it.clearQuery()
                    it.appendQueryParameter(
                        HOT_PEPPER_GOURMET_COUPON_LINK_PARAM_VOS_KEY,
                        HOT_PEPPER_GOURMET_COUPON_LINK_PARAM_VOS_VALUE
                    )
                    // The built string is then passed through Uri.decode, so any percent-escapes,
                    // including the one in the appended parameter, come back as plain characters.
                    it.toString()
                }
            }
            ?.let(Uri::decode)
            ?.toString()
    }

    /**
     * リザーブパーキング利用可能か
     */
    fun isReserveParking(): Boolean =
        ReserveParkingProvider.values()
            .map(ReserveParkingProvider::id)
            .contains(provider?.id)

    /**
     * Flags whose value is null or false are skipped, as are null labels and labels that
     * SapaFacilities.findByString cannot match. The result is null only when flags itself is null.
     */
    fun sapaFacilityList(context: Context): List<SapaFacilities>? =
        flags?.filter { it.value == true }
            ?.mapNotNull { it.label }
            ?.mapNotNull { SapaFacilities.findByString(it, context) }

    /**
     * Images with a null screenSizes are left out, as are images whose sizes lack "small".
     */
    fun smallImages(): List<Image>? = images
        ?.filter { it.screenSizes?.contains("small") == true }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Each nullable object or list is preceded by a presence int: 0 for null, 1 for present. Lists
     * then write their size and each element. Strings and the string list are written directly,
     * since Parcel encodes their null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (this@SpotDetail.provider == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@SpotDetail.provider.writeToParcel(this, flags)
        }
        writeString(providerSpotId)
        if (texts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(texts.size)
            texts.forEach { it.writeToParcel(this, flags) }
        }
        if (dates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(dates.size)
            dates.forEach { it.writeToParcel(this, flags) }
        }
        if (copies == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(copies.size)
            copies.forEach { it.writeToParcel(this, flags) }
        }
        if (urls == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(urls.size)
            urls.forEach { it.writeToParcel(this, flags) }
        }
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(images.size)
            images.forEach { it.writeToParcel(this, flags) }
        }
        writeInt(reviewCount)
        if (parking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            parking.writeToParcel(this, flags)
        }
        if (parkingStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            parkingStatus.writeToParcel(this, flags)
        }
        if (fuelPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            fuelPrice.writeToParcel(this, flags)
        }
        writeStringList(annotations)
        if (open24h == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // After the presence marker, the value is written as 1 or 0, so null, false and true
            // stay distinct.
            writeInt(if (open24h) 1 else 0)
        }
        writeString(openingHours)
        // The qualifier is needed because the writeToParcel parameter named flags shadows the
        // property here.
        if (this@SpotDetail.flags == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(this@SpotDetail.flags.size)
            this@SpotDetail.flags.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        private const val HOT_PEPPER_GOURMET_COUPON_LINK_ENCODE_PATH = "map/"
        private const val HOT_PEPPER_GOURMET_COUPON_LINK_PARAM_VOS_KEY = "vos"
        private const val HOT_PEPPER_GOURMET_COUPON_LINK_PARAM_VOS_VALUE = "cphppallnavi120824001"

        private const val RESERVE_URL_ID = "00091"
        private const val RESERVE_URL_TEXT = "予約URL"

        @JvmField
        val CREATOR: Parcelable.Creator<SpotDetail> = object : Parcelable.Creator<SpotDetail> {
            // Arguments are read in constructor order, which matches the write order. Each
            // readInt() == 0 test consumes a presence marker before the value. For example, a null
            // texts list wrote a single 0, so the reader returns null without reading a size.
            override fun createFromParcel(source: Parcel) = SpotDetail(
                if (source.readInt() == 0) null else parcelableCreator<Provider>().createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else ArrayList<TextItem>().apply {
                    repeat(source.readInt()) { add(parcelableCreator<TextItem>().createFromParcel(source)) }
                },
                if (source.readInt() == 0) null else ArrayList<TextItem>().apply {
                    repeat(source.readInt()) { add(parcelableCreator<TextItem>().createFromParcel(source)) }
                },
                if (source.readInt() == 0) null else ArrayList<TextItem>().apply {
                    repeat(source.readInt()) { add(parcelableCreator<TextItem>().createFromParcel(source)) }
                },
                if (source.readInt() == 0) null else ArrayList<TextItem>().apply {
                    repeat(source.readInt()) { add(parcelableCreator<TextItem>().createFromParcel(source)) }
                },
                if (source.readInt() == 0) null else ArrayList<Image>().apply {
                    repeat(source.readInt()) { add(Image.CREATOR.createFromParcel(source)) }
                },
                source.readInt(),
                if (source.readInt() == 0) null else Parking.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ParkingStatus.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else FuelPrice.CREATOR.createFromParcel(source),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else when (source.readInt()) {
                    // Any nonzero stored value is read back as true.
                    0 -> false
                    else -> true
                },
                source.readString(),
                if (source.readInt() == 0) null else ArrayList<BooleanItem>().apply {
                    repeat(source.readInt()) { add(parcelableCreator<BooleanItem>().createFromParcel(source)) }
                }
            )

            // Gives an array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<SpotDetail?> = arrayOfNulls(size)
        }
    }
}
