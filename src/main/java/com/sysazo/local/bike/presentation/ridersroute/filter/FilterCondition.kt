/*
 * Holds optional displacement, distance and time bounds, defaulting to zero minimums and null
 * maximums, and carries them through a Parcel. writeToParcel and Creator.createFromParcel must
 * keep the same field order and flag layout, because values are read back by position alone.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterCondition(
    val displacementCcMax: Int? = null,
    val distanceMinKm: Int = 0,
    val distanceMaxKm: Int? = null,
    val timeMinHour: Int = 0,
    val timeMaxHour: Int? = null,
) : Parcelable {

    /**
     * True only when all five fields equal their constructor defaults; for example,
     * FilterCondition(distanceMinKm = 1) returns false.
     */
    fun isDefault(): Boolean =
        displacementCcMax == null && distanceMinKm == 0 && distanceMaxKm == null && timeMinHour == 0 && timeMaxHour == null

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (displacementCcMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(displacementCcMax)
        }
        dest.writeInt(distanceMinKm)
        if (distanceMaxKm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(distanceMaxKm)
        }
        dest.writeInt(timeMinHour)
        if (timeMaxHour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeMaxHour)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FilterCondition> {
        /**
         * Reads in the exact order writeToParcel wrote, and a flag of 0 yields null without
         * reading a value, while any other flag reads the next int.
         */
        override fun createFromParcel(parcel: Parcel) = FilterCondition(
            displacementCcMax = if (parcel.readInt() == 0) null else parcel.readInt(),
            distanceMinKm = parcel.readInt(),
            distanceMaxKm = if (parcel.readInt() == 0) null else parcel.readInt(),
            timeMinHour = parcel.readInt(),
            timeMaxHour = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<FilterCondition?> = arrayOfNulls(size)
    }

    companion object {
        const val SAVED_STATE_KEY = "filter_condition"

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCondition> = Creator()
    }
}
