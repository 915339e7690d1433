/*
 * Holds a location record whose fields may all be null, with integer lat and lon, and converts it
 * to a Spot or a Coord. It also classifies the record by folder prefix and by whether a key is
 * set, and matches records by registration time and position. Parcel support is written by hand:
 * writeToParcel and the nested Creator must handle fields in exactly the same order. Nullable Int
 * and Boolean fields are stored as a presence flag followed by the value.
 */
package com.sysazo.local.bike.data.my

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LanraZo(
    val key: String? = null,
    val name: String? = null,
    val nameKana: String? = null,
    val provId: String? = null,
    val spotId: String? = null,
    val nodeId: String? = null,
    val address: String? = null,
    val lat: Int? = null,
    val lon: Int? = null,
    val tel: String? = null,
    val folderId: String? = null,
    val dispList: String? = null,
    val note: String? = null,
    val registerTime: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null,
) : Parcelable {

    fun canRegisterEx(): Boolean {
        // The check needs only both coordinates, both timestamps and folderId; name, key and the
        // other fields may still be null.
        return lat != null && lon != null && registerTime != null && updateTime != null && folderId != null
    }

    fun convertToSpot(): Spot {
        // Provider and spot ids are joined with a hyphen, so provId "A" and spotId "12" give
        // "A-12"; if either is null, code is null.
        val providerSpotId = if (provId != null && spotId != null) "${provId}-${spotId}" else null
        // A missing lat or lon becomes Int.MAX_VALUE, as in coord(), so a record without a
        // position still yields a Coord rather than null.
        return Spot(
            name = this.name,
            code = providerSpotId,
            addressName = this.address,
            coord = Coord(lat = lat ?: Int.MAX_VALUE, lon = lon ?: Int.MAX_VALUE),
            phone = this.tel,
            note = this.note,
            nodeId = this.nodeId,
        )
    }

    fun coord(): Coord {
        return Coord(lat = lat ?: Int.MAX_VALUE, lon = lon ?: Int.MAX_VALUE)
    }

    fun isEx(): Boolean {
        // The prefix match is case-sensitive, so "ex1" matches, "Ex1" does not, and a null
        // folderId returns false.
        return folderId != null && folderId.startsWith("ex")
    }

    fun isOriginalExLanraZo(): Boolean {
        // Any non-null key makes this false.
        return key == null
    }

    fun isSameExLanraZo(
        registerTime: String?,
        lat: Int?,
        lon: Int?,
    ): Boolean {
        // The match uses only these three values with ==, so two nulls count as equal and records
        // that differ in other fields can still match.
        return this.registerTime == registerTime
                && this.lat == lat
                && this.lon == lon
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(nameKana)
        dest.writeString(provId)
        dest.writeString(spotId)
        dest.writeString(nodeId)
        dest.writeString(address)
        // Nullable values are written as a presence flag followed by the value.
        lat?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        lon?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(tel)
        dest.writeString(folderId)
        dest.writeString(dispList)
        dest.writeString(note)
        dest.writeString(registerTime)
        dest.writeString(updateTime)
        isMergeSuccess?.let {
            dest.writeInt(1)
            // A non-null false writes 1 then 0, while null writes a single 0, so the reader can
            // tell the two apart.
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanraZo> = Creator()
    }

    class Creator : Parcelable.Creator<LanraZo> {
        override fun createFromParcel(parcel: Parcel): LanraZo {
            // Reads must mirror writeToParcel field for field; adding or moving a field on only
            // one side shifts every value after it.
            return LanraZo(
                key = parcel.readString(),
                name = parcel.readString(),
                nameKana = parcel.readString(),
                provId = parcel.readString(),
                spotId = parcel.readString(),
                nodeId = parcel.readString(),
                address = parcel.readString(),
                lat = if (parcel.readInt() == 0) null else parcel.readInt(),
                lon = if (parcel.readInt() == 0) null else parcel.readInt(),
                tel = parcel.readString(),
                folderId = parcel.readString(),
                dispList = parcel.readString(),
                note = parcel.readString(),
                registerTime = parcel.readString(),
                updateTime = parcel.readString(),
                isMergeSuccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<LanraZo?> {
            return arrayOfNulls(size)
        }
    }
}
