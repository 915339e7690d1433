/*
 * Holds one product name string, read through productName.
 */
package com.sysazo.local.bike.data.setting

enum class MapProductName(val productName: String) {
    MOTORCYCLE_OFFICIAL_2ND(
        productName = "motorcycle_official_2nd",
    ),
}
