/*
 * Maps a partnership type string to its constant; null or any unmatched string yields null.
 */
package com.sysazo.local.bike.data.partnership

enum class TenantPartnershipType(val type: String) {
    PARENT("parent"),
    CHILD("child"),
    ;

    companion object {
        /**
         * The comparison is exact and case-sensitive.
         */
        fun findByType(targetType: String?): TenantPartnershipType? =
            TenantPartnershipType.values()
                .firstOrNull { targetType == it.type }
    }
}
