/*
 * Three address levels, each pairing a numeric level (4, 5 or 6) with a string resource id for its
 * display name.
 */
package com.sysazo.local.bike.data.address

import app.res3.StringIds

enum class AddressLevel(
    val level: Int,
    val nameRes: Int,
) {
    CHOME(
        level = 4,
        nameRes = StringIds.address_chome,
    ),

    BANCHI(
        level = 5,
        nameRes = StringIds.address_banchi,
    ),

    GOU(
        level = 6,
        nameRes = StringIds.address_gou,
    )
}
