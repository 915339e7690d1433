/*
 * One named highway fare entry; setHighwayFareDetail renders each entry as one line.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

data class HighwayFareData(
    val name: String,
    val fare: Int,
)
