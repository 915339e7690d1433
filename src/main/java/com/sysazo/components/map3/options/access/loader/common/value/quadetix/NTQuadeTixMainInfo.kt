/*
 * Wraps a GeoJSON root that is either parsed from JSON text or created empty. The constructor is
 * private, so instances come only from the two companion factories. Parsing failure gives null
 * rather than an empty instance.
 */
package com.sysazo.components.map3.options.access.loader.common.value.quadetix

import android.text.TextUtils

import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot
import com.sysazo.components.map3.render.manager.common.type.geojson.NTGeoJsonTypeAdapter

import com.google.gson.GsonBuilder

class NTQuadeTixMainInfo private constructor(val geoJsonRoot: NTAbstractGeoJsonRoot) {

    companion object {

        const val EMPTY_JSON = "{\"type\":\"FeatureCollection\",\"features\":[]}"

        fun createEmpty(): NTQuadeTixMainInfo {
            return NTQuadeTixMainInfo(NTAbstractGeoJsonRoot.createEmptyGeoJsonRoot())
        }

        fun createFromJson(json: String?): NTQuadeTixMainInfo? {
            if (!TextUtils.isEmpty(json)) {
                val builder = GsonBuilder()
                // Gson cannot create an abstract class by itself, so every value of the abstract
                // feature type is passed to this adapter.
                builder.registerTypeAdapter(NTAbstractGeoJsonFeature::class.java, NTGeoJsonTypeAdapter())
                val mapper = builder.create()
                try {
                    // Gson returns null for input such as the literal "null", which is why the
                    // result is checked before wrapping.
                    val geoJsonRoot = mapper.fromJson(json, NTAbstractGeoJsonRoot::class.java) as NTAbstractGeoJsonRoot?
                    if (geoJsonRoot != null) {
                        return NTQuadeTixMainInfo(geoJsonRoot)
                    }
                } catch (e: Exception) {
                    // Fall to default value.
                }
            }
            // Null covers null or empty input, a null parse result and any exception. Callers that
            // need a non-null value can fall back to createEmpty.
            return null
        }
    }
}
