/*
 * A saved spot with address, phone, note, folder link and coordinates that can be passed through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must list the fields in the same order,
 * because a Parcel holds only values, not names.
 */
package com.sysazo.local.bike.data.myfolder

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import java.util.Date

/**
 * スポットアイテム
 */
class MyFolderSpotItem(
    override val id: Int,
    override val name: String,
    override val key: String?,
    override val registerTime: Date? = null,
    override val updateTime: Date? = null,
    override var isSelected: Boolean = false,
    val address: String?,
    val tel: String?,
    val note: String?,
    val folderId: String?,
    val coord: Coord,
    val nodeId: String?,
    val spotCode: String? = null
) : MyFolderItem, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(key)
        // Dates go in as Serializable, so a null date is written and read back as null.
        dest.writeSerializable(registerTime)
        dest.writeSerializable(updateTime)
        // A Parcel has no boolean writer here, so selection is stored as 1 or 0 and read back with
        // != 0.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(address)
        dest.writeString(tel)
        dest.writeString(note)
        dest.writeString(folderId)
        // Coord writes its fields inline at this point, so Coord.CREATOR must read them at the
        // same point.
        coord.writeToParcel(dest, flags)
        dest.writeString(nodeId)
        dest.writeString(spotCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyFolderSpotItem> {
        /**
         * Reads in write order; a null name throws from !!.
         */
        override fun createFromParcel(parcel: Parcel): MyFolderSpotItem {
            return MyFolderSpotItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                Coord.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyFolderSpotItem?> {
            return arrayOfNulls(size)
        }
    }
}
