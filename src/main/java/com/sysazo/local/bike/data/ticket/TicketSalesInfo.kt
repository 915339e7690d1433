/*
 * Holds a ticket provider name and its ticket items, read from JSON through a generated Moshi
 * adapter and passed between Android components as a Parcelable. The Creator and writeToParcel
 * must stay in step: first the name string, then 0 for a null list, or a nonzero int, the size and
 * each item in order.
 */
package com.sysazo.local.bike.data.ticket

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.bike.data.spotdetail.TicketProviderType

import java.util.ArrayList


import com.squareup.moshi.JsonClass

import parcel.ParcelCollectionUtil

@JsonClass(generateAdapter = true)
data class TicketSalesInfo(
    val providerName: String? = null,
    val ticketItems: List<TicketItem>? = null
) : Parcelable {

    /**
     * Gives every item the same resolved provider, calling provider() again for each item; a null
     * list leaves nothing to do.
     */
    fun applyProviderToTicketItems() {
        ticketItems?.forEach { it.provider = provider() }
    }

    /**
     * A null name is looked up as the empty string.
     */
    fun provider(): TicketProviderType? = TicketProviderType.findByName(providerName.orEmpty())

    class Creator : Parcelable.Creator<TicketSalesInfo> {
        override fun createFromParcel(parcel: Parcel): TicketSalesInfo {
            val providerName = parcel.readString()
            val ticketItems: ArrayList<TicketItem>?
            if (parcel.readInt() == 0) {
                ticketItems = null
            } else {
                val size = parcel.readInt()
                ticketItems = ArrayList(size)
                // each call reads one item into the list and returns the next index
                var i = 0
                while (i != size) {
                    // Each TicketItem is read with its parcelize creator, which must consume
                    // exactly what TicketItem.writeToParcel wrote.
                    ticketItems.add(parcelableCreator<TicketItem>().createFromParcel(parcel))
                    i += 1
                }
            }
            return TicketSalesInfo(providerName, ticketItems)
        }

        override fun newArray(size: Int): Array<TicketSalesInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSalesInfo> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.providerName)
        val ticketItems = this.ticketItems
        if (ticketItems == null) {
            dest.writeInt(0)
            return
        }
        val iterator = ParcelCollectionUtil.writeHeaderAndIterate(dest, 1, ticketItems)
        while (iterator.hasNext()) {
            (iterator.next() as TicketItem).writeToParcel(dest, flags)
        }
    }
}
