/*
 * Makes FavoriteRoute passable through an Android Parcel by writing its sixteen properties in
 * declaration order and reading them back in that same order through the nested Creator, which is
 * exposed as the static CREATOR field Android looks up.
 */
package com.sysazo.local.bike.data.my

import android.os.Parcel
import android.os.Parcelable

data class FavoriteRoute(
    val routeKey: Long,
    val title: String,
    val roadNames: String?,
    val memo: String?,
    val destName: String,
    val destLat: Int,
    val destLon: Int,
    val orgName: String,
    val orgLat: Int,
    val orgLon: Int,
    val s3Location: String,
    val author: String?,
    val isPublic: Boolean,
    val thumbnailPath: String? = null,
    val shapePointsId: String? = null,
    val publicRouteId: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(routeKey)
        parcel.writeString(title)
        parcel.writeString(roadNames)
        parcel.writeString(memo)
        parcel.writeString(destName)
        parcel.writeInt(destLat)
        parcel.writeInt(destLon)
        parcel.writeString(orgName)
        parcel.writeInt(orgLat)
        parcel.writeInt(orgLon)
        parcel.writeString(s3Location)
        parcel.writeString(author)
        // The flag is stored as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeString(thumbnailPath)
        parcel.writeString(shapePointsId)
        parcel.writeString(publicRouteId)
    }

    class Creator : Parcelable.Creator<FavoriteRoute> {
        override fun createFromParcel(parcel: Parcel): FavoriteRoute {
            // Reads must follow writeToParcel's exact order and types, since a Parcel carries no
            // field names; the !! calls throw if title, destName, orgName or s3Location come back
            // null.
            return FavoriteRoute(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FavoriteRoute?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which the Android framework needs in order
         * to find the creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteRoute> = Creator()
    }
}
