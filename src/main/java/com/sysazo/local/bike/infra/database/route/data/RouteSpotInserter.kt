/*
 * Placeholder entry with no spot and type NONE; its badge and hint hold -1 instead of resource
 * ids.
 */
package com.sysazo.local.bike.infra.database.route.data

import android.os.Parcel
import android.os.Parcelable
import app.bike.badge.BadgeContent

/**
 * 検索箇所表示用クラス。
 */
class RouteSpotInserter : RouteSearchSpotType(null, PeltaRiaType.NONE), Parcelable {

    override val imageResourceId: BadgeContent
        get() = BadgeContent.Resource(-1)

    override val hint: Int
        get() = -1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No state is carried; the single int written here is read and discarded by
        // createFromParcel, which builds a fresh instance.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RouteSpotInserter> {
        override fun createFromParcel(parcel: Parcel): RouteSpotInserter {
            parcel.readInt()
            return RouteSpotInserter()
        }

        override fun newArray(size: Int): Array<RouteSpotInserter?> {
            return arrayOfNulls(size)
        }
    }
}
