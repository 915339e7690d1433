/*
 * A fare entry of a charge type and an amount that can travel in a Bundle. writeToParcel and
 * createFromParcel must keep the same field order, the string first and then the int.
 */
package com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist

import android.os.Parcel
import android.os.Parcelable

data class ChargeInfo(
    val chargeType: String,
    val charge: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chargeType)
        dest.writeInt(charge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeInfo> {
        override fun createFromParcel(parcel: Parcel): ChargeInfo {
            // The non-null assertion relies on writeToParcel having written a chargeType, which is
            // never null.
            return ChargeInfo(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChargeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
