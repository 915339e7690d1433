package map.render.gl

import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.mapengine.NativeILineGeometry

/**
 * A line geometry held by a native object, with its bounding box.
 */
interface Geometry {

    val native: NativeILineGeometry

    val bbox: NTGeoRect

    fun destroy()
}
