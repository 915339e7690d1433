/*
 * Models road geometry as either raw shape bytes or a mesh-lines GeoJSON string, each carrying its
 * extracted coordinates. fromShape decodes the bytes as UTF-8 JSON and walks the whole tree with
 * collectCoords.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kotlin.math.roundToInt

sealed class FeatureRoadGeometry {
    abstract val coords: List<Coord>

    class Shape(
        val bytes: ByteArray,
        override val coords: List<Coord>
    ) : FeatureRoadGeometry()

    class MeshLines(
        val geoJson: String,
        override val coords: List<Coord>
    ) : FeatureRoadGeometry()

    companion object {
        // Returns null both when parsing fails, since runCatching yields a null root that
        // collectCoords ignores, and when the JSON holds no numeric pair.
        fun fromShape(bytes: ByteArray): FeatureRoadGeometry? {
            val root = runCatching {
                JSONTokener(String(bytes, Charsets.UTF_8)).nextValue()
            }.getOrNull()
            val coords = mutableListOf<Coord>()
            collectCoords(root, coords, isMillisec = true)
            return if (coords.isNotEmpty()) Shape(bytes, coords) else null
        }

        // Walks the JSON tree; every array of two or more numbers becomes a Coord built from its elements 1 and 0.
        internal fun collectCoords(value: Any?, out: MutableList<Coord>, isMillisec: Boolean) {
            when (value) {
                is JSONObject -> value.keys().forEach { collectCoords(value.opt(it), out, isMillisec) }
                is JSONArray -> {
                    val len = value.length()
                    // An array with any non-number, such as [1, "a"], is searched deeper instead;
                    // elements past the first two are ignored.
                    if (len >= 2 && (0 until len).all { value.opt(it) is Number }) {
                        // Degrees are scaled, e.g. [139.7, 35.6] gives Coord(128160000,
                        // 502920000); millisecond values only get rounded.
                        val s = if (isMillisec) 1.0 else MILLISEC_PER_DEGREE
                        out.add(Coord((value.getDouble(1) * s).roundToInt(), (value.getDouble(0) * s).roundToInt()))
                    } else {
                        for (i in 0 until len) collectCoords(value.opt(i), out, isMillisec)
                    }
                }
            }
        }

        private const val MILLISEC_PER_DEGREE = 60.0 * 60.0 * 1_000.0
    }
}
