package com.sysazo.local.bike.data.weather

import com.sysazo.local.bike.data.Coord

/**
 * 雨予報.
 */
data class Rainfall(
    val coord: Coord? = null,
    val precipitations: List<Precipitation>? = null
)
