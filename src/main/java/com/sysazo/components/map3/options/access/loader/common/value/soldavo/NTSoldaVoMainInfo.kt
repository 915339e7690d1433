/*
 * Parses a GeoJSON string into a root object and wraps it, so callers get an instance only when
 * parsing yields a root. Feature objects are read through a custom type adapter registered on the
 * Gson instance.
 */
package com.sysazo.components.map3.options.access.loader.common.value.soldavo

import com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse.NTSoldaVoTypeAdapter
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot

import com.google.gson.GsonBuilder

/**
 * 道路規制情報のメインデータクラス.
 */
class NTSoldaVoMainInfo private constructor(val geoJsonRoot: NTAbstractGeoJsonRoot) {

    companion object {
        fun createFromJson(json: String?): NTSoldaVoMainInfo? {
            // Null or empty input returns null before any serializer is built.
            if (json.isNullOrEmpty()) {
                return null
            }
            // The adapter is registered for the abstract feature type so that Gson can produce
            // concrete feature objects while reading the root.
            val serializer = GsonBuilder().also { builder ->
                // featureの読み込みにNTSoldaVoTypeAdapterを使う
                builder.registerTypeAdapter(NTAbstractGeoJsonFeature::class.java, NTSoldaVoTypeAdapter())
            }.create()
            // Any exception thrown while parsing, or a null or non-root result, ends in null
            // rather than an error.
            return try {
                val root = serializer.fromJson(json, NTAbstractGeoJsonRoot::class.java) as? NTAbstractGeoJsonRoot
                root?.let { NTSoldaVoMainInfo(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
