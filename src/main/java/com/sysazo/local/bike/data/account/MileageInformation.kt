/*
 * Holds a mileage point count and a member flag and lets Android pass them between components in a
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same ints in the same order. A
 * null field takes one int, and a present field takes two.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcel
import android.os.Parcelable

/**
 * @param mileagePoint ポイント数
 * @param mileageMember 会員ステータス
 */
data class MileageInformation(
    val mileagePoint: Int? = null,
    val mileageMember: Boolean? = false
) : Parcelable {

    // Each nullable value is written as a presence flag followed by the value itself
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (mileagePoint == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mileagePoint)
        }
        if (mileageMember == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is stored as 1 or 0, so false becomes the ints 1, 0 and true becomes 1,
            // 1.
            writeInt(if (mileageMember) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MileageInformation> {
        override fun createFromParcel(source: Parcel) = source.run {
            // The reads mirror the write order. For example, the ints 1, 120, 1, 0 give
            // MileageInformation(120, false), and the ints 0, 0 give MileageInformation(null,
            // null).
            MileageInformation(
                if (readInt() == 0) null else readInt(),
                if (readInt() != 0) readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<MileageInformation?> {
            return arrayOfNulls(size)
        }
    }
}
