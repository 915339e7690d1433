/*
 * Route geometry with via points and optional route settings, serialisable by Moshi and passable
 * through an Android Parcel. writeToParcel and the Parcel constructor handle fields in the same
 * order: coordinates, vias, priority, base time, time basis. Each nullable value except baseTime
 * is preceded by an int flag, 0 for null and 1 for present.
 */
package com.sysazo.local.bike.data.my

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRouteCoordinates(
    var coordinates: List<List<List<Double>>>?,

    var vias: List<ViaSpot>,

    val destinationPriority: RoutePriority? = null,

    val baseTime: String? = null,

    val timeBasis: RouteTimeBasis? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        coordinates = if (parcel.readInt() == 0) null else {
            // Each nesting level is read as a count followed by that many elements, matching the
            // sizes written in writeToParcel.
            List(parcel.readInt()) { List(parcel.readInt()) { List(parcel.readInt()) { parcel.readDouble() } } }
        },
        vias = List(parcel.readInt()) { ViaSpot.CREATOR.createFromParcel(parcel) },
        destinationPriority = if (parcel.readInt() == 0) null else RoutePriority.valueOf(parcel.readString()!!),
        baseTime = parcel.readString(),
        timeBasis = if (parcel.readInt() == 0) null else RouteTimeBasis.valueOf(parcel.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (coordinates == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(coordinates!!.size)
            // For coordinates [[[1.0, 2.0]]] this writes 1 (present), 1, 1, 2, then 1.0 and 2.0.
            coordinates!!.forEach { most ->
                dest.writeInt(most.size)
                most.forEach { more ->
                    dest.writeInt(more.size)
                    more.forEach {
                        dest.writeDouble(it)
                    }
                }
            }
        }

        dest.writeInt(vias.size)
        vias.forEach {
            it.writeToParcel(dest, flags)
        }
        if (destinationPriority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(destinationPriority.name)
        }
        // writeString carries null itself, so baseTime needs no presence flag.
        dest.writeString(baseTime)
        if (timeBasis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(timeBasis.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyRouteCoordinates> {
        override fun createFromParcel(parcel: Parcel): MyRouteCoordinates = MyRouteCoordinates(parcel)
        override fun newArray(size: Int): Array<MyRouteCoordinates?> = arrayOfNulls(size)
    }

}
