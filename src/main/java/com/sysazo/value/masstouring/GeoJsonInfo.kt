/*
 * Holds an optional type and a mutable list of Feature entries.
 */
package com.sysazo.value.masstouring

data class GeoJsonInfo(
    val type: String?,
    val features: MutableList<Feature>
)
