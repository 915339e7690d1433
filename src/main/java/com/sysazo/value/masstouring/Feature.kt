/*
 * Groups a type string with drawing properties and a geometry.
 */
package com.sysazo.value.masstouring

data class Feature(
    val type: String,
    val properties: FeatureProperties,
    val geometry: FeatureGeometry
)
