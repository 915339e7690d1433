/*
 * EventSpot holds one event venue, decoded from JSON by a Moshi-generated adapter that maps
 * snake_case keys through the @Json names, and passed between Android components as a Parcelable
 * with hand-written parcel code. writeToParcel and Creator.createFromParcel must handle the fields
 * in exactly the same order. Each nullable nested object is preceded by an int flag, and images
 * also carries an element count. The display methods turn a full-width backslash in free-text
 * fields into line breaks for showing.
 */
package com.sysazo.local.bike.data.event

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Image
import com.sysazo.local.bike.data.Provider

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSpot(
    @Json(name = "event_id")
    val eventId: String? = null,
    val code: String? = null,
    val name: String? = null,
    val ruby: String? = null,
    @Json(name = "address_code")
    val addressCode: String? = null,
    @Json(name = "address_name")
    val addressName: String? = null,
    val coord: Coord? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null,
    val phone: String? = null,
    val fax: String? = null,
    val caption: String? = null,
    val message: String? = null,
    val detail: String? = null,
    val access: String? = null,
    val open: String? = null,
    val period: String? = null,
    @Json(name = "date_from")
    val dateFrom: String? = null,
    @Json(name = "date_to")
    val dateTo: String? = null,
    val parking: EventParking? = null,
    val images: List<Image>? = null,
    val charge: EventCharge? = null,
    val provider: Provider? = null
) : Parcelable {

    /**
     * Replaces every full-width backslash with a newline, so "A＼B" becomes "A" and "B" on separate
     * lines; a null field stays null rather than becoming empty text.
     */
    private fun replaceSlashToNewLine(target: String?): String? {
        return target?.replace("＼", "\n")
    }

    fun displayAccess(): String? = replaceSlashToNewLine(access)
    fun displayDetail(): String? = replaceSlashToNewLine(detail)
    fun displayMessage(): String? = replaceSlashToNewLine(message)
    fun displayOpen(): String? = replaceSlashToNewLine(open)
    fun displayPeriod(): String? = replaceSlashToNewLine(period)

    /**
     * Returning 0 reports that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; moving, adding or removing one
     * field without mirroring it there shifts every later read. Strings go straight to writeString
     * because it accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(ruby)
        dest.writeString(addressCode)
        dest.writeString(addressName)
        // A flag of 0 marks null and 1 means the object's own parcel data follows; the reader
        // branches on readInt() == 0.
        if (coord == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coord.writeToParcel(dest, flags)
        }
        dest.writeString(postalCode)
        dest.writeString(phone)
        dest.writeString(fax)
        dest.writeString(caption)
        dest.writeString(message)
        dest.writeString(detail)
        dest.writeString(access)
        dest.writeString(open)
        dest.writeString(period)
        dest.writeString(dateFrom)
        dest.writeString(dateTo)
        if (parking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parking.writeToParcel(dest, flags)
        }
        // Images are written as flag, size, then each element, so two images give 1, 2, image,
        // image. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(dest, flags)
            }
        }
        if (charge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            charge.writeToParcel(dest, flags)
        }
        if (provider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provider.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<EventSpot> {
        override fun createFromParcel(parcel: Parcel): EventSpot {
            val eventId = parcel.readString()
            val code = parcel.readString()
            val name = parcel.readString()
            val ruby = parcel.readString()
            val addressCode = parcel.readString()
            val addressName = parcel.readString()
            // Nested values are rebuilt through each type's own creator, which has to consume
            // exactly what that type's writeToParcel wrote.
            val coord = if (parcel.readInt() == 0) null else Coord.CREATOR.createFromParcel(parcel)
            val postalCode = parcel.readString()
            val phone = parcel.readString()
            val fax = parcel.readString()
            val caption = parcel.readString()
            val message = parcel.readString()
            val detail = parcel.readString()
            val access = parcel.readString()
            val open = parcel.readString()
            val period = parcel.readString()
            val dateFrom = parcel.readString()
            val dateTo = parcel.readString()
            val parking = if (parcel.readInt() == 0) null else EventParking.CREATOR.createFromParcel(parcel)
            val images: ArrayList<Image>?
            if (parcel.readInt() == 0) {
                images = null
            } else {
                // The count read here sizes the list and bounds the loop, so it must match the
                // number of images written.
                val size = parcel.readInt()
                images = ArrayList(size)
                for (i in 0 until size) {
                    images.add(Image.CREATOR.createFromParcel(parcel))
                }
            }
            val charge = if (parcel.readInt() == 0) null else EventCharge.CREATOR.createFromParcel(parcel)
            // parcelableCreator looks up Provider's Parcelable creator, which must read the format
            // provider.writeToParcel produced above.
            val provider = if (parcel.readInt() == 0) null else parcelableCreator<Provider>().createFromParcel(parcel)
            // Arguments follow the constructor's parameter order, which here matches the read
            // order.
            return EventSpot(
                eventId, code, name, ruby, addressCode, addressName, coord, postalCode, phone, fax,
                caption, message, detail, access, open, period, dateFrom, dateTo, parking, images, charge, provider
            )
        }

        /**
         * Gives Parcel a null-filled array of the requested length when it reads arrays of
         * EventSpot.
         */
        override fun newArray(size: Int): Array<EventSpot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventSpot> = Creator()
    }

}
