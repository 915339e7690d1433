package com.sysazo.local.bike.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A gas station's fuel prices (yen per litre), cash and member, each with the time it was last
 * updated. The keys and their order are those FuelPriceJsonAdapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class FuelPrice(
    val regular: Int? = null,
    @Json(name = "high_octane") val highOctance: Int? = null,
    val diesel: Int? = null,
    val kerocine: Int? = null,
    @Json(name = "member_regular") val memberRegular: Int? = null,
    @Json(name = "member_high_octane") val memberHighOctane: Int? = null,
    @Json(name = "member_diesel") val memberDiesel: Int? = null,
    @Json(name = "member_kerocine") val memberKerocine: Int? = null,
    @Json(name = "regular_update_time") val regularUpdateTime: String? = null,
    @Json(name = "high_octance_update_time") val highOctaneUpdateTime: String? = null,
    @Json(name = "diesel_update_time") val dieselUpdateTime: String? = null,
    @Json(name = "kerocine_update_time") val kerocineUpdateTime: String? = null,
    @Json(name = "member_regular_update_time") val memberRegularUpdateTime: String? = null,
    @Json(name = "member_high_octance_update_time") val memberHighOctaneUpdateTime: String? = null,
    @Json(name = "member_diesel_update_time") val memberDieselUpdateTime: String? = null,
    @Json(name = "member_kerocine_update_time") val memberKerocineUpdateTime: String? = null,
) : Parcelable {

    /** The update times come as minute-precision timestamps ("yyyyMMddHHmm"); null when absent or unreadable. */
    private fun toUpdateDate(time: String?): Date? = DateFormat.DATETIME_UNIT_MINUTE.toDate(time)

    fun updateTimeRegular(): Date? = toUpdateDate(regularUpdateTime)

    fun updateTimeRegularMember(): Date? = toUpdateDate(memberRegularUpdateTime)

    fun updateTimeHighOctane(): Date? = toUpdateDate(highOctaneUpdateTime)

    fun updateTimeHighOctaneMember(): Date? = toUpdateDate(memberHighOctaneUpdateTime)

    fun updateTimeDiesel(): Date? = toUpdateDate(dieselUpdateTime)

    fun updateTimeDieselMember(): Date? = toUpdateDate(memberDieselUpdateTime)

    /** A price counts only when its update time is given and readable. */
    fun isValidGasPriceUpdateTime(time: String?): Boolean = toUpdateDate(time) != null

    /**
     * True when at least one of the prices the app shows (regular, high octane, diesel; cash or
     * member) is given together with a readable update time.
     */
    fun isValid(): Boolean = listOf(
        regular to regularUpdateTime,
        memberRegular to memberRegularUpdateTime,
        highOctance to highOctaneUpdateTime,
        memberHighOctane to memberHighOctaneUpdateTime,
        diesel to dieselUpdateTime,
        memberDiesel to memberDieselUpdateTime,
    ).any { (price, time) -> price != null && isValidGasPriceUpdateTime(time) }

    override fun describeContents(): Int = 0

    /** Prices first, then update times, in the JSON key order; createFromParcel reads them back in the same order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(regular, highOctance, diesel, kerocine, memberRegular, memberHighOctane, memberDiesel, memberKerocine)
            .forEach { parcel.writeValue(it) }
        listOf(
            regularUpdateTime, highOctaneUpdateTime, dieselUpdateTime, kerocineUpdateTime,
            memberRegularUpdateTime, memberHighOctaneUpdateTime, memberDieselUpdateTime, memberKerocineUpdateTime,
        ).forEach { parcel.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FuelPrice> {
            override fun createFromParcel(parcel: Parcel): FuelPrice {
                val loader = FuelPrice::class.java.classLoader
                val prices = List(8) { parcel.readValue(loader) as Int? }
                val times = List(8) { parcel.readString() }
                return FuelPrice(
                    prices[0], prices[1], prices[2], prices[3], prices[4], prices[5], prices[6], prices[7],
                    times[0], times[1], times[2], times[3], times[4], times[5], times[6], times[7],
                )
            }

            override fun newArray(size: Int): Array<FuelPrice?> = arrayOfNulls(size)
        }
    }
}
