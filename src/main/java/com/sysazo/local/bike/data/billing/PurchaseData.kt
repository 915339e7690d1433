/*
 * Holds a purchase reply with an optional status and message.
 */
package com.sysazo.local.bike.data.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PurchaseData(
    val status: String? = null,
    val message: String? = null,
) : Parcelable {

    /**
     * A null status is looked up as an empty string, which matches no PurchaseStatus entry, so the
     * result is null.
     */
    fun purchaseStatus(): PurchaseStatus? = PurchaseStatus.findByStatus(status ?: "")
}
