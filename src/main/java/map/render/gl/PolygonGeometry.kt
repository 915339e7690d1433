package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIPolygonGeometry

/**
 * A polygon geometry held by a native object.
 */
interface PolygonGeometry {

    val native: NativeIPolygonGeometry
}
