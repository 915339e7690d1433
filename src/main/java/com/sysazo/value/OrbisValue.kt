/*
 * Holds one road reading and passes it between Android components as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with the two Ints
 * placed among the nullable Strings, and CREATOR rebuilds instances through that constructor.
 */
package com.sysazo.value

import android.os.Parcel
import android.os.Parcelable

data class OrbisValue(
        val type: String?,
        val angle: Int,
        val direction: String?,
        val roadName: String?,
        val roadRuby: String?,
        val roadType: String?,
        //最高速度
        val maxSpeed: Int,
        // キロポスト
        val kiloPost: String?) : Parcelable {
    /**
     * Reads must match writeToParcel field for field; swapping any two would shift every later
     * value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(angle)
        parcel.writeString(direction)
        parcel.writeString(roadName)
        parcel.writeString(roadRuby)
        parcel.writeString(roadType)
        parcel.writeInt(maxSpeed)
        parcel.writeString(kiloPost)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks for a static field named CREATOR to unparcel this type, so the
     * companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<OrbisValue> {
        override fun createFromParcel(parcel: Parcel): OrbisValue {
            return OrbisValue(parcel)
        }

        override fun newArray(size: Int): Array<OrbisValue?> {
            return arrayOfNulls(size)
        }
    }
}
