package com.sysazo.local.bike.data.spotdetail

import app.res3.DrawableIds

/**
 * The provider of a spot detail, found by the provider id the detail carries (SpotDetail.provider.id).
 * A spot with several details shows the one whose provider has the lowest [priority]
 * (PriorDetailComparator); unknown providers come last.
 *
 * Known ids: "02007" is the app's own SA/PA data (spot ids "02007-" + the zero-padded SA/PA id, as the
 * SA/PA screens build them), "01135" is HOT PEPPER (SpotDetailValue.isHotpepper). The code holds no
 * id for the two HOT PEPPER Beauty providers, so no detail is recognised as one of them.
 */
enum class ProviderType(val providerIdList: List<String>, val priority: Int, val iconResId: Int) {
    SYSAZO(listOf("02007"), 0, 0),
    HOT_PEPPER_GOURMET(listOf("01135"), 1, DrawableIds.ic_hot_pepper_gourmet),
    HOT_PEPPER_BEAUTY_SALON(emptyList(), 2, DrawableIds.ic_hot_pepper_beauty),
    HOT_PEPPER_BEAUTY_PARLOR(emptyList(), 3, DrawableIds.ic_hot_pepper_beauty),
    OTHER(emptyList(), Int.MAX_VALUE, 0);

    companion object {
        /**
         * プロバイダーIDから種別を特定する
         * @param providerId プロバイダーID
         * @return ProviderType 一致しないときは OTHER
         */
        fun findProvider(providerId: String): ProviderType =
            values().find { providerId in it.providerIdList } ?: OTHER
    }
}
