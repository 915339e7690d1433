package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse

import mh.c_2

/**
 * Both fields are nullable, so either may be absent.
 */
data class NTStationPointNodeName(
        @c_2("language") val language: String?,
        @c_2("name") val name: String?
)
