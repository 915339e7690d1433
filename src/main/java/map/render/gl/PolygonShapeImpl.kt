/*
 * Builds a native polygon geometry from nested lists of geo locations and exposes it through the
 * PolygonGeometry interface. Construction goes through the companion create, which returns null
 * when the native builder produces no geometry. The public constructor can also wrap an existing
 * native geometry directly.
 */
package map.render.gl

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonGeometryBuilder
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

class PolygonShapeImpl(private val nativeGeometry: NativePolygonGeometry) : PolygonGeometry {
    companion object {
        /**
         * Callers must handle a null result: when the native build returns null, no wrapper is
         * made.
         */
        fun create(
            cleanupRegistry: NativeCallback<NativeReference>,
            locations: List<List<NTGeoLocation>>
        ): PolygonShapeImpl? {
            val builder = NativePolygonGeometryBuilder.builder()
            // Each inner list goes to the builder in one addLocations call, in order; for two
            // lists the builder receives two calls before build.
            for (point in locations) {
                builder.addLocations(point)
            }
            // The cleanup registry is handed to build, and a null result ends create early with
            // null.
            val geometry = builder.build(cleanupRegistry) ?: return null
            return PolygonShapeImpl(geometry)
        }
    }

    override val native: NativeIPolygonGeometry get() = nativeGeometry
}
