/*
 * Builds an Address from a Prefecture's code, name, an empty string, and kana.
 */
package com.sysazo.local.bike.data.address

fun Prefecture.toAddress() = Address(
    code,
    name,
    "",
    kana
)
