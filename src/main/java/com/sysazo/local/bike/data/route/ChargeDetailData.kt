/*
 * Carries one street's name, its fare and its isAvailableEtc flag.
 */
package com.sysazo.local.bike.data.route

data class ChargeDetailData(
    val streetName: String,
    val fare: Int,
    val isAvailableEtc: Boolean
)
