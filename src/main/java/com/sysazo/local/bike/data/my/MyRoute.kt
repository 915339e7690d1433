/*
 * Carries a saved route between Android components as a Parcelable. writeToParcel writes every
 * constructor field in declaration order, and Creator.createFromParcel reads them back in exactly
 * that order and passes them to the constructor by position. Adding, removing or reordering a
 * field therefore means changing both methods in step, or later fields will be read with the wrong
 * types. The CREATOR field in the companion is what the platform looks up to rebuild an instance.
 */
package com.sysazo.local.bike.data.my

import android.os.Parcel
import android.os.Parcelable

/**
 * A route the user registered as "my route", as the server returns it (see MyRouteJsonAdapter for
 * the JSON keys). Coordinates are in the app's integer form.
 */
data class MyRoute(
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
    val publicRouteId: String? = null,
    val isPublic: Boolean = false,
    val thumbnailPath: String? = null,
    val shapePointsId: String? = null,
    val orgSpotCode: String? = null,
    val orgRoadCategory: Int? = null,
    val destSpotCode: String? = null,
    val destRoadCategory: Int? = null,
    val registerTime: String? = null,
    val distance: Double? = null,
    val timeRequired: Int? = null,
    val fare: Int? = null,
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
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
        parcel.writeString(publicRouteId)
        // A Boolean has no direct Parcel writer here, so it travels as 1 or 0 and is read back as
        // "not 0".
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeString(thumbnailPath)
        parcel.writeString(shapePointsId)
        parcel.writeString(orgSpotCode)
        // The nullable Int and Double fields go through writeValue, which records the value's type
        // with it, so a null survives the round trip; writeInt could not carry null.
        parcel.writeValue(orgRoadCategory)
        parcel.writeString(destSpotCode)
        parcel.writeValue(destRoadCategory)
        parcel.writeString(registerTime)
        parcel.writeValue(distance)
        parcel.writeValue(timeRequired)
        parcel.writeValue(fare)
    }

    class Creator : Parcelable.Creator<MyRoute> {
        override fun createFromParcel(parcel: Parcel): MyRoute {
            // readValue needs a class loader to restore the values it reads, and this model's own
            // loader is passed.
            val classLoader = MyRoute::class.java.classLoader
            // The order here must match writeToParcel. The !! reads line up with the non-null
            // String fields, which are always written non-null.
            return MyRoute(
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
                parcel.readValue(classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(classLoader) as Double?,
                parcel.readValue(classLoader) as Int?,
                parcel.readValue(classLoader) as Int?,
            )
        }

        override fun newArray(size: Int): Array<MyRoute?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyRoute> = Creator()
    }
}
