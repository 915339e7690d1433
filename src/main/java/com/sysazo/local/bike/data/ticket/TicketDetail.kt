package com.sysazo.local.bike.data.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * A missing price counts as 0 in priceDiff, so fixedPrice 500 with no salesPrice gives 500, not
 * null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TicketDetail(
    val salesPrice: Int? = null,
    val ticketSiteUrl: String? = null,
    val ticketSummary: String? = null,
    val type: String? = null,
    val fixedPrice: Int? = null
) : Parcelable {
    // Amount by which the sales price is below the fixed price, or null if there is no discount.
    fun priceDiff() = ((fixedPrice ?: 0) - (salesPrice ?: 0))
        .takeIf { it > 0 }
}
