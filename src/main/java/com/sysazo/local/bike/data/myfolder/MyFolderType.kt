/*
 * Two folder kinds, each holding the string resource for its title, parcelled by constant name.
 */
package com.sysazo.local.bike.data.myfolder

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import resources.R

enum class MyFolderType(
    @StringRes val titleResId: Int
) : Parcelable {
    NORMAL(R.string.my_spot_title),
    EX(R.string.ex_my_spot_title);

    fun isEx(): Boolean = this == EX

    fun isNormal(): Boolean = this == NORMAL

    /**
     * Writing the name, not the ordinal, keeps the value readable if the constants are reordered.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyFolderType> {
        /**
         * valueOf throws for a name that matches no constant, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): MyFolderType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyFolderType?> {
            return arrayOfNulls(size)
        }
    }
}
