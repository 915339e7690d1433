/*
 * Creates and owns native line geometries, built through the native builder from nested coordinate
 * lists, location lists or several location lists, and exposes the native bounding box. The
 * factory methods return null when the builder produces nothing, while the deprecated constructor
 * falls back to a separately created native geometry.
 */
package map.render.gl

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineGeometryBuilder
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

/**
 * ラインジオメトリ を作成します。
 */
class LineGeometry : Geometry {

    @Deprecated("nativeオブジェクトがnullptrになる可能性があるため非推奨", ReplaceWith("createLineGeometry"))
    constructor(pointsList: List<List<Double>>): this(createNative(GlobalCleanup.registry, pointsList))

    override val bbox: NTGeoRect
        get() = native.bbox

    override val native: NativeLineGeometry

    internal constructor(native: NativeLineGeometry) {
        this.native = native
    }

    override fun destroy() {
        native.release()
    }

    companion object {
        private fun createNative(cleanupRegistry: NativeCallback<NativeReference>, pointsList: List<List<Double>>): NativeLineGeometry {
            val builder = NativeLineGeometryBuilder.builder()
            for (points in pointsList) {
                builder.addLocations(points)
            }
            // When the builder yields null, a geometry from NativeLineGeometry.create with 0 is
            // used instead, so this path always returns a native object.
            return builder.build(cleanupRegistry) ?: NativeLineGeometry.create(cleanupRegistry, 0)
        }

        fun createFromLocations(cleanupRegistry: NativeCallback<NativeReference>, locations: List<NTGeoLocation>): LineGeometry? {
            // Flattens the locations to alternating longitude and latitude, so two locations A and
            // B give [A.lon, A.lat, B.lon, B.lat].
            val array = locations.flatMap { listOf(it.longitude, it.latitude) }
            return NativeLineGeometryBuilder.builder()
                .addLocations(array, false)
                .build(cleanupRegistry)
                ?.let(::LineGeometry)
        }

        fun createFromLocationLists(
            cleanupRegistry: NativeCallback<NativeReference>,
            locationsList: List<List<NTGeoLocation>>
        ): LineGeometry? =
            with(NativeLineGeometryBuilder.builder()) {
                // Each inner list is added as its own line to the same builder.
                for (locations in locationsList) {
                    addLocations(locations)
                }
                build(cleanupRegistry)
            }?.let(::LineGeometry)
    }
}
