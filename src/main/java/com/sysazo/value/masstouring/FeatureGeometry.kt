/*
 * Holds an optional type and a list of points, each a list of Doubles.
 */
package com.sysazo.value.masstouring

data class FeatureGeometry(
    val type: String?,
    val coordinates: List<List<Double>>
)
