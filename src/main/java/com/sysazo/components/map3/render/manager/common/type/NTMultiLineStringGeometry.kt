/*
 * Holds a GeoJSON multi-line-string geometry that Gson fills from its coordinates array. It
 * converts that array into per-line lists of NTGeoLocation or into per-line flattened raw numbers.
 */
package com.sysazo.components.map3.render.manager.common.type

import com.google.gson.annotations.SerializedName
import com.sysazo.components.common.location.NTGeoLocation

class NTMultiLineStringGeometry : NTAbstractGeoJsonGeometry() {

    @SerializedName("coordinates")
    private var mCoordinatesList: List<List<List<Double>>>? = null

    /**
     * Computed once on first access and then cached, so later changes to the coordinates are not
     * reflected.
     */
    val rawLocationList: List<List<Double>> by lazy { getRawLocationsList() }

    /**
     * A line is dropped when none of its points yields a location, so the result may have fewer
     * lines than the input. Null or empty coordinates give an empty list.
     */
    fun getLocationsList() = mutableListOf<List<NTGeoLocation>>().apply {
        mCoordinatesList?.takeIf { it.isNotEmpty() }?.forEach {
            mutableListOf<NTGeoLocation>().apply {
                it.forEach { rowLine ->
                    NTAbstractGeoJsonRoot.createGeoLocation(rowLine)?.let { add(it) }
                }
            }.takeIf { it.isNotEmpty() }?.let { add(it) }
        }
    }

    /**
     * Each line's points are concatenated; for example, [[1.0,2.0],[3.0,4.0]] becomes
     * [1.0,2.0,3.0,4.0]. Empty points are skipped, and so are lines that end up empty.
     */
    private fun getRawLocationsList() = mutableListOf<List<Double>>().apply {
        mCoordinatesList?.takeIf { it.isNotEmpty() }?.forEach {
            mutableListOf<Double>().apply {
                it.forEach { rowLine ->
                    if (rowLine.isNotEmpty()) {
                        rowLine.forEach {  rowPoint ->
                            add(rowPoint.toDouble())
                        }
                    }
                }
            }.takeIf { it.isNotEmpty() }?.let { add(it) }
        }
    }

}
