/*
 * Holds the parking limits, fee flags, price list and payment details decoded from JSON by Moshi,
 * and moves them between Android components through a Parcel written by hand. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with the same presence
 * flags. A change to one side without the other shifts every later read.
 */
package com.sysazo.local.bike.data.parking

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcel.ParcelCollectionUtil

@JsonClass(generateAdapter = true)
data class Parking(
    /**
     * 駐車可能な車両の最大幅
     */
    @Json(name = "max_width")
    val maxWidth: String? = null,

    /**
     * 駐車可能な車両の最大重量
     */
    @Json(name = "max_weight")
    val maxWeight: String? = null,

    /**
     * 有料・無料の区分
     */
    val chargeable: Boolean = false,

    @Json(name = "lot_count")
    val lotCount: String? = null,

    /**
     * 駐車可能な車両の車種情報
     */
    @Json(name = "car_regulation")
    val carRegulation: ParkingCarRegulation? = null,

    /**
     * 駐車可能な車両の最大高さ
     */
    @Json(name = "max_height")
    val maxHeight: String? = null,

    /**
     * 領収書発行対応可否について
     */
    val receipt: Boolean = false,

    /**
     * 料金体系のリスト
     */
    val prices: List<ParkingPrice>? = null,

    @Json(name = "payment_method")
    val paymentMethod: List<String>? = null,

    /**
     * 駐車可能な車両の最大長さ
     */
    @Json(name = "max_length")
    val maxLength: String? = null,

    /**
     * 駐車場で駐車できる車両の収容数
     */
    val capacity: Int = 0,

    @Json(name = "building_type")
    val buildingType: List<String>? = null

) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(maxWidth)
        dest.writeString(maxWeight)
        // Booleans go in as ints 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        dest.writeInt(if (chargeable) 1 else 0)
        dest.writeString(lotCount)
        // Writes a flag of 1 followed by the regulation's four ints, or just 0 when it is null.
        // createFromParcel reads the flag before it calls ParkingCarRegulation.CREATOR.
        carRegulation?.run {
            dest.writeInt(1)
            carRegulation.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(maxHeight)
        dest.writeInt(if (receipt) 1 else 0)
        // The property is copied into a local so that the null check and the loop use the same
        // reference.
        val prices = this.prices
        if (prices == null) {
            dest.writeInt(0)
        } else {
            // After a nonzero flag, createFromParcel reads one int as the element count. Whatever
            // this header writes after the flag has to be that count.
            val iterator = ParcelCollectionUtil.writeHeaderAndIterate(dest, 1, prices)
            while (iterator.hasNext()) {
                val price = iterator.next() as ParkingPrice?
                if (price == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                price.writeToParcel(dest, flags)
            }
        }
        // A null list is written in a form that createStringArrayList turns back into null, so
        // null and empty lists stay distinct.
        dest.writeStringList(paymentMethod)
        dest.writeString(maxLength)
        dest.writeInt(capacity)
        dest.writeStringList(buildingType)
    }

    class Creator : Parcelable.Creator<Parking> {
        /**
         * The unchecked cast exists because prices is read as a list that may hold null elements
         * but is passed on as List<ParkingPrice>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): Parking {
            val maxWidth = source.readString()
            val maxWeight = source.readString()
            val chargeable = source.readInt() != 0
            val lotCount = source.readString()
            // The 0 or 1 flag here matches the one written for carRegulation. Only a nonzero flag
            // reads the four following ints.
            val carRegulation = if (source.readInt() == 0) null else ParkingCarRegulation.CREATOR.createFromParcel(source)
            val maxHeight = source.readString()
            val receipt = source.readInt() != 0
            val prices: ArrayList<ParkingPrice?>?
            if (source.readInt() == 0) {
                prices = null
            } else {
                val size = source.readInt()
                // The count comes straight from the parcel. A negative value makes ArrayList
                // throw.
                prices = ArrayList(size)
                for (index in 0 until size) {
                    prices.add(if (source.readInt() == 0) null else ParkingPrice.CREATOR.createFromParcel(source))
                }
            }
            val paymentMethod = source.createStringArrayList()
            val maxLength = source.readString()
            val capacity = source.readInt()
            val buildingType = source.createStringArrayList()
            return Parking(
                maxWidth = maxWidth,
                maxWeight = maxWeight,
                chargeable = chargeable,
                lotCount = lotCount,
                carRegulation = carRegulation,
                maxHeight = maxHeight,
                receipt = receipt,
                prices = prices as List<ParkingPrice>?,
                paymentMethod = paymentMethod,
                maxLength = maxLength,
                capacity = capacity,
                buildingType = buildingType
            )
        }

        override fun newArray(size: Int): Array<Parking?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parking> = Creator()
    }
}
