/*
 * Wraps one optional StargazingPoint, which is null by default.
 */
package com.sysazo.local.bike.data.stargazing

data class StargazingItem(
    val point: StargazingPoint? = null
)
