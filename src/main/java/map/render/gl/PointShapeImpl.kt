/*
 * Builds a native point geometry from a list of geo locations and exposes it through the
 * PointShape interface. The build happens once, in the constructor, so the locations cannot change
 * afterwards.
 */
package map.render.gl

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.mapengine.NativeIPointGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativePointGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativePointGeometryBuilder
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback

internal class PointShapeImpl(
    cleanupRegistry: NativeCallback<NativeReference>,
    points: List<NTGeoLocation>
) : PointShape {
    private val nativeGeometry: NativePointGeometry

    /**
     * Locations are added to the builder in list order, then build receives the cleanup registry
     * and returns the native geometry held for the life of this object.
     */
    init {
        val builder = NativePointGeometryBuilder.builder()
        for (point in points) {
            builder.addLocation(point)
        }
        nativeGeometry = builder.build(cleanupRegistry)
    }

    override val native: NativeIPointGeometry get() = nativeGeometry
}
