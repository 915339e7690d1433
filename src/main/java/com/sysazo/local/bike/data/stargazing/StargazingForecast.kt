/*
 * One forecast time paired with optional sun rise and set times.
 */
package com.sysazo.local.bike.data.stargazing

import java.util.Date

data class StargazingForecast(
    val datetime: Date? = null,
    val sun: SunTime? = null
)
