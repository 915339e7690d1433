/*
 * Holds an optional name, outer and inner line colors and widths, and arrowRes.
 */
package com.sysazo.value.masstouring

data class FeatureProperties(
    val name: String?,
    val outLineColor: Int,
    val outLineWidth: Float,
    val inLineWidth: Float,
    val inLineColor: Int,
    val arrowRes: Int
)
