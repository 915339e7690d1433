package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featureroad.FeatureRoadListItem
import com.sysazo.local.bike.data.featureroad.FeatureRoadMeshCode
import com.sysazo.local.bike.data.featureroad.FeatureRoadMeshResult
import app.util8.toCoord
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetches the [FeatureRoadGeometry] of a Feature road by spatial continuity.
 *
 * The road geometry is reconstructed from concurrent fetches of mesh GeoJSONs, expanding from
 * the meshes that contain the road's start and end coordinates.
 */
class FeatureRoadGeometryTracer(
    private val fetchMesh: suspend (meshCode: String) -> FeatureRoadMeshResult,
) {

    suspend fun trace(road: FeatureRoadListItem): FeatureRoadGeometry? {
        // Seed with the meshes containing the road's start and end coordinates.
        val seeds = listOf(road.start.toCoord(), road.end.toCoord())
            .map {
                // distinct() means that when both endpoints share a mesh, it is fetched and
                // expanded only once.
                Mesh(
                    FeatureRoadMeshCode.latIndexOf(it.lat / MILLISEC_PER_DEGREE),
                    FeatureRoadMeshCode.lonIndexOf(it.lon / MILLISEC_PER_DEGREE)
                )
            }
            .distinct()
        // Seeds count toward the cap and are never queued again.
        val enqueued = seeds.toMutableSet()
        val features = ArrayList<JSONObject>()
        var wave: List<Mesh> = seeds

        while (wave.isNotEmpty()) {
            // Fetch the whole layer concurrently, then grow the frontier adjacent to this road.
            val results = coroutineScope {
                // A mesh whose code is null is not fetched and counts as having no match. awaitAll
                // keeps the results in wave order.
                wave.map { mesh ->
                    async { mesh to mesh.code?.let { fetchMesh(it) } }
                }.awaitAll()
            }
            val next = ArrayList<Mesh>()
            results.forEach { (mesh, result) ->
                val matched = (result as? FeatureRoadMeshResult.Found)
                    ?.let { featuresOf(it.geoJson, road.id) }.orEmpty()
                features.addAll(matched)
                // A non-seed mesh without this road ends expansion in that direction.
                val neighbors = if (matched.isEmpty()) {
                    // Without a match, only a seed mesh (one containing an endpoint) expands to its surroundings.
                    if (mesh in seeds) mesh.surroundings() else emptyList()
                } else matched.flatMap { feature ->
                    // Follow the road across the edges its coordinates touch.
                    val coords = ArrayList<Coord>()
                    FeatureRoadGeometry.collectCoords(
                        feature.optJSONObject(KEY_GEOMETRY)?.opt(KEY_COORDINATES),
                        coords,
                        false
                    )
                    coords.flatMap { coord ->
                        mesh.neighbors(
                            coord.lat / MILLISEC_PER_DEGREE,
                            coord.lon / MILLISEC_PER_DEGREE
                        )
                    }
                }
                // Each mesh enters enqueued at most once, so no mesh is fetched twice and the loop
                // ends. Once 300 meshes (seeds included) are enqueued, nothing more is added, and
                // the geometry holds only what was found by then.
                neighbors.forEach { if (it !in enqueued && enqueued.size < MAX_MESH_COUNT) {
                    enqueued.add(it); next.add(it)
                } }
            }
            wave = next
        }
        return makeGeometry(features)
    }

    /** Parses [geoJson] and keeps only the segments whose ROAD_ID equals [roadId]. */
    private fun featuresOf(geoJson: String, roadId: Int): List<JSONObject> {
        // Malformed GeoJSON yields no features, so that mesh counts as unmatched.
        val array = try {
            JSONObject(geoJson).optJSONArray(KEY_FEATURES)
        } catch (e: JSONException) {
            null
        }
        if (array == null) return emptyList()
        // Entries that are not objects are skipped. ROAD_ID may be a number or numeric text;
        // anything else never matches.
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
            .filter { it.optJSONObject("properties")?.opt("ROAD_ID")?.toString()?.toIntOrNull() == roadId }
    }

    private fun makeGeometry(featureList: List<JSONObject>): FeatureRoadGeometry? {
        // Returns null when no mesh held a segment of this road.
        if (featureList.isEmpty()) return null
        val featureCollection = JSONObject()
            .put("type", "FeatureCollection")
            .put("features", JSONArray(featureList))
        val coords = mutableListOf<Coord>()
        // Coordinates follow discovery order (wave by wave, then mesh order), not the road's
        // direction.
        featureList.forEach { feature ->
            //座標取得
            FeatureRoadGeometry.collectCoords(
                feature.optJSONObject(KEY_GEOMETRY)?.opt(KEY_COORDINATES),
                coords,
                false
            )
        }

        return FeatureRoadGeometry.MeshLines(featureCollection.toString(), coords)
    }

    /**
     * A 1/12°-lat × 1/8°-lon mesh grid cell.
     */
    data class Mesh(val latIndex: Int, val lonIndex: Int) {
        val code: String? get() = FeatureRoadMeshCode.createCode(latIndex, lonIndex)

        /**
         * The meshes across the edges of this mesh that the point [latDegrees], [lonDegrees] lies on
         * (within [BORDER_TOLERANCE_DEGREES]); never includes this mesh.
         */
        fun neighbors(latDegrees: Double, lonDegrees: Double): List<Mesh> {
            val top = FeatureRoadMeshCode.minLatOf(latIndex)
            val left = FeatureRoadMeshCode.minLonOf(lonIndex)
            val latOffs = buildList {
                add(0)
                if (latDegrees - top <= BORDER_TOLERANCE_DEGREES) add(-1)
                // 0.08333333333333333 is 1/12°, the mesh's latitude span. A point within 1e-4° of
                // either latitude edge adds that adjacent row. For example, with minLat 35.0, a
                // point at 35.00005 adds offset -1.
                if (top + 0.08333333333333333 - latDegrees <= BORDER_TOLERANCE_DEGREES) add(1)
            }
            val lonOffs = buildList {
                add(0)
                if (lonDegrees - left <= BORDER_TOLERANCE_DEGREES) add(-1)
                if (left + 0.125 - lonDegrees <= BORDER_TOLERANCE_DEGREES) add(1)
            }
            // A point near a corner gets both offsets, so the diagonal mesh is included too.
            return latOffs.flatMap { dLat ->
                lonOffs.mapNotNull { dLon ->
                    if (dLat == 0 && dLon == 0) null else Mesh(latIndex + dLat, lonIndex + dLon)
                }
            }
        }

        /** The up-and-down, left-and-right, and diagonal meshes, without this mesh itself. */
        fun surroundings(): List<Mesh> =
            (-1..1).flatMap { dLat ->
                (-1..1).mapNotNull { dLon ->
                    if (dLat == 0 && dLon == 0) null else Mesh(latIndex + dLat, lonIndex + dLon)
                }
            }
    }

    companion object {
        /**
         * Coordinates arrive in milliseconds of arc, so 1° is 3,600,000; for example 126,000,000
         * becomes 35.0°.
         */
        private const val MILLISEC_PER_DEGREE = 60.0 * 60.0 * 1000.0
        private const val BORDER_TOLERANCE_DEGREES = 1.0e-4     // ~11 m
        private const val MAX_MESH_COUNT = 300                 // cap on the total meshes traced
        private const val KEY_FEATURES = "features"
        private const val KEY_GEOMETRY = "geometry"
        private const val KEY_COORDINATES = "coordinates"
        private const val KEY_PROPERTIES = "properties"
        private const val PROPERTY_ROAD_ID = "ROAD_ID"
    }
}
