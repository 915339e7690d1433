/*
 * Pairs each search option's string key with a string resource id; findByOption returns the entry
 * whose key matches, or null for no match or null input.
 */
package com.sysazo.local.bike.data.parking

import app.res3.StringIds

enum class ParkingOption(val option: String, val resId: Int) {
    ALWAYS_OPEN("always_open", StringIds.open_24),
    RECEIPT("receipt", StringIds.parking_search_condition_receipt),
    CREDIT_CARD("credit_card", StringIds.parking_search_condition_credit_card);

    companion object {
        fun findByOption(option: String?) = values().find { it.option == option }
    }
}
