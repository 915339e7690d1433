/*
 * Pairs each ticket provider's name with an icon resource and finds a provider from a name string.
 */
package com.sysazo.local.bike.data.spotdetail

import app.res3.DrawableIds

enum class TicketProviderType(val providerName: String, val iconResId: Int) {
    ASOVIEW("asoview", DrawableIds.ic_ticket_provider_asoview),
    PASS_ME("PassMe", DrawableIds.ic_ticket_provider_passme);

    companion object {
        /**
         * プロバイダー名から種別を特定する
         * @param targetName プロバイダー名
         * @return TicketProviderType チケットプロバイダーの種別
         */
        fun findByName(targetName: String): TicketProviderType? {
            // The comparison is exact and case-sensitive, so "passme" does not match PASS_ME and
            // returns null; callers must handle an unknown provider.
            return values().find {
                it.providerName == targetName
            }
        }
    }
}
