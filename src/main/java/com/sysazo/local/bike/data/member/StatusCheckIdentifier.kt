/*
 * Enumerates six fixed identifiers for tagging a status check.
 */
package com.sysazo.local.bike.data.member

enum class StatusCheckIdentifier {
    ON_RESUME,
    FROM_WEB,
    BILLING_PURCHASE,
    BILLING_RESTORE,
    STATUS_CHANGE_RECEIVER,
    UNKNOWN
}
