/*
 * Names the two kinds of address registration and lets them pass through a Parcel as the
 * constant's name.
 */
package com.sysazo.local.bike.presentation.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class AddressRegisterType : Parcelable {
    SPOT,
    MY_HOME;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AddressRegisterType> {
        override fun createFromParcel(parcel: Parcel) =
            AddressRegisterType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AddressRegisterType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressRegisterType> = Creator()
    }
}
