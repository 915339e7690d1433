/*
 * Lists purchase outcomes, each with a status string equal to its name. findByStatus maps a string
 * back to its entry.
 */
package com.sysazo.local.bike.data.billing

enum class PurchaseStatus(val status: String) {
    PURCHASE("PURCHASE"),
    RESTORE("RESTORE"),
    OTHER_PURCHASED("OTHER_PURCHASED"),
    EXPIRED("EXPIRED"),
    NO_RECEIPT("NO_RECEIPT"),
    BAD_REQUEST("BAD_REQUEST"),
    ERROR("ERROR");

    companion object {
        /**
         * Exact, case-sensitive match that returns null for any unknown string.
         */
        fun findByStatus(targetStatus: String): PurchaseStatus? =
            values().find { it.status == targetStatus }
    }
}
