/*
 * Turns a GeoJSON feature collection into lists of illumination line and polygon data.
 * createFromJson builds a Gson that uses NTIlluminationTypeAdapter for NTAbstractGeoJsonFeature
 * and reads the root. It then sends each feature, by its concrete type, to a parse helper. That
 * helper converts the coordinates between the two datums, computes bounds from the converted
 * points and derives brightened colours. Features without geometry or properties, or of any other
 * type, are dropped, while empty input, a null root or any exception makes the whole result null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.illumination

import android.graphics.Color

import app.util4.FloatColor

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationLineData
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationLineStringFeature
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationPolygonData
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationPolygonFeature
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot

import com.google.gson.GsonBuilder

import maps.util.GeoUtils

/**
 * The constructor is private, so instances come only from the companion factories, and both lists
 * are fixed once built.
 */
class NTIlluminationMainInfo private constructor(
    val lineDataList: List<NTIlluminationLineData>,
    val polygonDataList: List<NTIlluminationPolygonData>
) {
    companion object {
        /**
         * Gives callers a non-null "nothing to draw" value, unlike createFromJson, which returns
         * null on failure.
         */
        fun createEmptyMainInfo(): NTIlluminationMainInfo {
            return NTIlluminationMainInfo(emptyList(), emptyList())
        }

        /**
         * Returns null rather than a partial result if anything throws while parsing, since the
         * catch wraps the whole loop.
         */
        fun createFromJson(
            json: String,
            baseDatum: NTDatum,
            dataDatum: NTDatum
        ): NTIlluminationMainInfo? {
            if (json.isEmpty()) {
                return null
            }
            // Without this registration Gson could not build the concrete feature subclasses that
            // the when below tests for.
            val gson = GsonBuilder().also {
                it.registerTypeAdapter(
                    NTAbstractGeoJsonFeature::class.java,
                    NTIlluminationTypeAdapter()
                )
            }.create()
            return try {
                val lineDataList = ArrayList<NTIlluminationLineData>()
                val polygonDataList = ArrayList<NTIlluminationPolygonData>()
                val illuminationFeatureCollection = gson.fromJson(json, NTAbstractGeoJsonRoot::class.java)
                // A null root gives null, not an empty instance.
                if (illuminationFeatureCollection != null) {
                    for (illuminationFeature in illuminationFeatureCollection.geoJsonFeatureList) {
                        // Features matching neither branch are skipped silently, and feature order
                        // is kept within each list.
                        when (illuminationFeature) {
                            is NTIlluminationLineStringFeature -> {
                                parseLineStringFeature(illuminationFeature, baseDatum, dataDatum)
                                    ?.run {
                                        lineDataList.add(this)
                                    }
                            }
                            is NTIlluminationPolygonFeature -> {
                                parsePolygonFeature(illuminationFeature, baseDatum, dataDatum)
                                    ?.run {
                                        polygonDataList.add(this)
                                    }
                            }
                        }
                    }
                    NTIlluminationMainInfo(lineDataList, polygonDataList)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        private fun parseLineStringFeature(
            lineStringFeature: NTIlluminationLineStringFeature?,
            baseDatum: NTDatum,
            dataDatum: NTDatum
        ): NTIlluminationLineData? {
            // A null feature, missing geometry or missing properties returns null, so the caller's
            // ?.run adds nothing.
            val lineString = lineStringFeature?.geometry ?: return null
            val property = lineStringFeature.properties ?: return null
            val locations = lineString.getLocationList()
            // The bounds are computed from the converted list, so bbox is in the same datum as
            // locations.
            val convertedLocationList = GeoUtils.convertList(locations, dataDatum, baseDatum)
            // Missing colours give an empty brightColors list, not a failure.
            val colors = property.colors ?: emptyList()
            return NTIlluminationLineData(
                convertedLocationList,
                property,
                createBrightColorList(colors),
                GeoUtils.computeBounds(convertedLocationList)
            )
        }

        private fun parsePolygonFeature(
            polygonFeature: NTIlluminationPolygonFeature?,
            baseDatum: NTDatum,
            dataDatum: NTDatum
        ): NTIlluminationPolygonData? {
            val polygon = polygonFeature?.geometry ?: return null
            val property = polygonFeature.properties ?: return null
            val locations = polygon.getLocationList()
            val convertedLocationList = GeoUtils.convertList(locations, dataDatum, baseDatum)
            val colors = property.colors ?: emptyList()
            return NTIlluminationPolygonData(
                convertedLocationList,
                property,
                createBrightColorList(colors),
                GeoUtils.computeBounds(convertedLocationList)
            )
        }

        /**
         * Each colour string is parsed on its own, and an unparsable one is dropped through
         * runCatching and mapNotNull without affecting the others.
         */
        private fun createBrightColorList(rawColors: List<String>): List<FloatColor> {
            return rawColors.mapNotNull { color ->
                runCatching {
                    // Accepts hex with or without a leading '#', because Color.parseColor needs
                    // the prefix for hex values.
                    val targetColor = if (color.startsWith("#")) {
                        color
                    } else {
                        "#$color"
                    }
                    val colorValue = Color.parseColor(targetColor)
                    val hsv = FloatArray(3)
                    Color.colorToHSV(colorValue, hsv)
                    // For example, "800000" gives HSV (0, 1, about 0.5), which is raised to (0, 1,
                    // 1) and comes out as #FF0000, while "ff0000" already has v = 1 and stays the
                    // same.
                    val (h, s, v) = hsv
                    hsv[0] = h
                    hsv[1] = s
                    // values below 0.9 are raised to full brightness
                    hsv[2] = if (v >= 0.9) {
                        v
                    } else {
                        1.0f
                    }
                    FloatColor(Color.HSVToColor(hsv))
                }.getOrNull()
            }
        }
    }
}
