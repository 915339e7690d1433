/*
 * Holds a road record with direction, road name, reading, road type and top speed, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order: four Strings, then the Int speed.
 */
package com.sysazo.value

import android.os.Parcel
import android.os.Parcelable

/**
 * direction is var, unlike the other properties, so it can be reassigned after creation; it is
 * still written and read first in the parcel.
 */
data class PoliceTrapValue(
    var direction: String?,// 誘導方向
    val roadName: String?,// 路線の名称・ID コード
    val roadRuby: String?,
    val roadType: String?,// 道路種別(日本語)
    val maxSpeed: Int// 最高速度
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(direction)
        parcel.writeString(roadName)
        parcel.writeString(roadRuby)
        parcel.writeString(roadType)
        parcel.writeInt(maxSpeed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoliceTrapValue> {
        override fun createFromParcel(parcel: Parcel): PoliceTrapValue {
            return PoliceTrapValue(parcel)
        }

        override fun newArray(size: Int): Array<PoliceTrapValue?> {
            return arrayOfNulls(size)
        }
    }
}
