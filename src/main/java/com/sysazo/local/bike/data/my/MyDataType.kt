/*
 * Lists the kinds of saved user data, each tied to a title string resource, and lets a constant
 * pass through a Parcel by its name.
 */
package com.sysazo.local.bike.data.my

import android.os.Parcel
import android.os.Parcelable
import resources.R

enum class MyDataType(val titleResId: Int) : Parcelable {

    FOLDER(R.string.my_data_type_folder_title),
    SPOT(R.string.my_data_type_spot_title);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is written, and Creator reads it back with valueOf, so renaming
        // a constant makes previously written parcels fail to restore.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<MyDataType> {
        /**
         * A null string read from the parcel throws at the non-null assertion, and an unknown name
         * throws in valueOf.
         */
        override fun createFromParcel(parcel: Parcel): MyDataType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<MyDataType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyDataType> = Creator()
    }
}
