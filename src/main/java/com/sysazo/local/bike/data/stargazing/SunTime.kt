/*
 * Optional rise and set timestamps, both defaulting to null.
 */
package com.sysazo.local.bike.data.stargazing

import java.util.Date

data class SunTime(
    val rise: Date? = null,
    val set: Date? = null
)
