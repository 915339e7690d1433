package map.render.gl

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeRectPolygonGeometry
import com.sysazo.components.map3.render.ndk.mapengine.NativeRectPolygonGeometryBuilder

/**
 * Holds a native rectangle polygon built from the two corners; it is registered with
 * the process-wide GlobalCleanup at construction, and native exposes that same instance.
 */
class RectPolygonGeometry @Deprecated("GlobalNativeCleanupRegistryを使うため非推奨") constructor(
    bottomLeft: NTGeoLocation,
    topRight: NTGeoLocation,
) : PolygonGeometry {
    private val nativeGeometry: NativeRectPolygonGeometry =
        NativeRectPolygonGeometryBuilder
            .builder(bottomLeft, topRight)
            .build(GlobalCleanup)

    override val native: NativeIPolygonGeometry
        get() = nativeGeometry
}
