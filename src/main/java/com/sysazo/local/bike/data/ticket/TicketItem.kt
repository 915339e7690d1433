/*
 * Holds one parcelable ticket entry: an optional type, a name, a list of TicketDetail prices and a
 * provider that can be reassigned, all null by default.
 */
package com.sysazo.local.bike.data.ticket

import android.os.Parcelable
import com.sysazo.local.bike.data.spotdetail.TicketProviderType
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class TicketItem(
    val type: String? = null,
    val ticketName: String? = null,
    val details: List<TicketDetail>? = null,
    var provider: TicketProviderType? = null
) : Parcelable
