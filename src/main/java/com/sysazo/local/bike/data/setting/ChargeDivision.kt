/*
 * Classifies vehicles into charge divisions, each with a stored key, a numeric id and a display
 * resource, and passes them through Android Parcels by ordinal. Lookups turn an id, a key or an
 * engine displacement into an entry.
 */
package com.sysazo.local.bike.data.setting

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import app.res3.StringIds

/**
 * 課金区分
 */
enum class ChargeDivision(
    val key: String,
    val divisionId: Int,
    val displayResId: Int,
) : Parcelable {
    /** 車種別登録 (課金区分解除) */
    REGISTERED("REGISTERED", -1, StringIds.setting_route_condition_car_type_register),

    /** 原動機付自転車 */
    MOPED("MOPED", 99, StringIds.vehicle_moped),

    /** 自動二輪 */
    BIKE("BIKE", 100, StringIds.vehicle_bike);

    val isLargeCar: Boolean
        get() = false

    override fun describeContents() = 0

    /**
     * Only the ordinal is written, so reordering the entries changes what already parceled values
     * read back as.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.ordinal)
    }

    companion object {

        /** 原動機付自転車の課金区分となる最大排気量 */
        const val MOPED_MAX_DISPLACEMENT = 125

        @JvmField
        val CREATOR: Parcelable.Creator<ChargeDivision> =
            object : Parcelable.Creator<ChargeDivision> {
                override fun createFromParcel(parcel: Parcel): ChargeDivision =
                    values()[parcel.readInt()]

                override fun newArray(size: Int): Array<ChargeDivision?> =
                    arrayOfNulls(size)
            }

        /**
         * 引数に渡したIdを元に課金区分を取得
         */
        fun get(id: Int?): List<ChargeDivision> =
            values().filter { id != null && it.divisionId == id }

        /**
         * A null or unmatched key falls back to BIKE, while the id lookup returns an empty list
         * for a null or unknown id.
         */
        fun get(key: String?): ChargeDivision =
            values().find { it.key == key } ?: BIKE

        /**
         * 引数の排気量から課金区分を取得
         *
         * 125cc以下は原動機付自転車、それより大きい場合は自動二輪となる
         */
        fun findByDisplacement(displacement: Int): ChargeDivision =
            when (displacement <= MOPED_MAX_DISPLACEMENT) {
                // For example, 125 gives MOPED and 126 gives BIKE.
                true -> MOPED
                else -> BIKE
            }
    }
}
