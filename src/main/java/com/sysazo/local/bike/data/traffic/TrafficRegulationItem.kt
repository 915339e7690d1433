/*
 * Holds one traffic regulation entry and formats its fields into display strings: a time period, a
 * section between two place names, and a road name with a localized direction. It also maps its
 * restriction type onto TrafficRegulationType. Parceling writes the fields in one fixed order, and
 * the nested Creator must read them back in that same order. An int flag of 0 or nonzero comes
 * before the nullable regulationType and length.
 */
package com.sysazo.local.bike.data.traffic

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import map.traffic.RoadRestrictionType
import java.util.Date
import app.res3.MapResources
import parcel.ParcelIntegerWriter

class TrafficRegulationItem(
    val regulationType: RoadRestrictionType? = null,
    val coord: Coord,
    val roadName: String? = null,
    val fromName: String? = null,
    val toName: String? = null,
    val regulationId: Int = Int.MIN_VALUE,
    val cause: String? = null,
    val regulation: String? = null,
    val length: Int? = null,
    val direction: Int = Int.MAX_VALUE,
    val startTime: Date? = null,
    val endTime: Date? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * 交通規制チェーン情報を含むか判定
     */
    fun hasChainRegulation(): Boolean {
        // True only for the two chain IDs, 602 and 603. Any other ID, including the Int.MIN_VALUE
        // default, gives false.
        return regulationId == ID_NEED_CHAIN || regulationId == ID_FITTED_CHAIN
    }

    /**
     * 期間を取得する
     *
     * @return 「~」区切りの期間。取得できない場合はnull
     */
    fun period(): String? {
        // Each present end is padded with spaces around "~". Start only gives "S ~", end only
        // gives "~ E ", and both give "S ~ E ", keeping the trailing space.
        val startDate: String = startTime?.let {
            DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(it) + " "
        } ?: ""
        val endDate: String = endTime?.let {
            " " + DateFormat.DATETIME_UNIT_MINUTE_SPLIT_SLASH.toString(it) + " "
        } ?: ""

        if (startDate.isBlank() && endDate.isBlank()) {
            return null
        }

        return "$startDate~$endDate"
    }

    /**
     * 道路名と方向の文字列を取得する
     */
    fun roadNameDirection(context: Context): String? {
        // A null roadName returns null without touching resources, and the direction is then
        // ignored.
        return roadName?.let { name ->
            val array: TypedArray = context.resources.obtainTypedArray(
                MapResources.map_traffic_direction
            )
            // Direction 0 or the unset default shows the road name alone. Any other value is used
            // directly as the index into the direction string array.
            val id = if (direction == 0 || direction == Int.MAX_VALUE) null else direction
            // For example, direction 2 gives "name" followed by the array's entry at index 2. If
            // that entry yields null, only the name is returned.
            val result = id?.let { array.getString(it) }
                ?.let { "$name $it" } ?: name
            // The array is recycled only after its string has been read, as obtainTypedArray
            // requires.
            array.recycle()
            result
        }
    }

    /**
     * 区間を取得する
     */
    fun section(): String? {
        // Blank names count as absent. From "A" with no destination gives "A ~", and two blank
        // names give null.
        val startName = fromName?.takeIf { it.isNotBlank() }?.plus(" ") ?: ""
        val endName = toName?.takeIf { it.isNotBlank() }?.let { " $it" } ?: ""
        return if (startName.isBlank() && endName.isBlank()) {
            null
        } else {
            "$startName~$endName"
        }
    }

    fun trafficRegulationType(): TrafficRegulationType? {
        // A null regulationType, or one with no matching enum entry, gives null.
        return regulationType?.let { TrafficRegulationType.findByNTType(it) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets Creator tell null apart. The enum is stored by name, so Creator's valueOf
        // needs a matching RoadRestrictionType constant.
        if (regulationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(regulationType.name)
        }
        coord.writeToParcel(dest, flags)
        dest.writeString(roadName)
        dest.writeString(fromName)
        dest.writeString(toName)
        dest.writeInt(regulationId)
        dest.writeString(cause)
        dest.writeString(regulation)
        if (length == null) {
            dest.writeInt(0)
        } else {
            // Creator reads a nonzero int here and then the length int, so this call must write
            // that layout.
            ParcelIntegerWriter.write(dest, 1, length)
        }
        dest.writeInt(direction)
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
    }

    class Creator : Parcelable.Creator<TrafficRegulationItem> {
        override fun createFromParcel(parcel: Parcel): TrafficRegulationItem {
            // Kotlin evaluates call arguments in source order, so these reads follow
            // writeToParcel's sequence. Reordering the arguments would mis-read the parcel.
            return TrafficRegulationItem(
                if (parcel.readInt() == 0) null else RoadRestrictionType.valueOf(
                    parcel.readString()!!
                ),
                coord = Coord.CREATOR.createFromParcel(parcel),
                roadName = parcel.readString(),
                fromName = parcel.readString(),
                toName = parcel.readString(),
                regulationId = parcel.readInt(),
                cause = parcel.readString(),
                regulation = parcel.readString(),
                length = if (parcel.readInt() == 0) null else parcel.readInt(),
                direction = parcel.readInt(),
                startTime = parcel.readSerializable() as Date?,
                endTime = parcel.readSerializable() as Date?,
            )
        }

        override fun newArray(size: Int): Array<TrafficRegulationItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // 需要チェーン
        private const val ID_NEED_CHAIN = 602

        // 装着チェーン
        private const val ID_FITTED_CHAIN = 603

        @JvmField
        val CREATOR: Parcelable.Creator<TrafficRegulationItem> = Creator()
    }
}
