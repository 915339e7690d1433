/*
 * Wraps a native hairline geometry as a Geometry, reading the bounding box from the native side on
 * each access and releasing the native object on destroy.
 */
package map.render.gl

import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.mapengine.NativeHairLineGeometry

class HairLineGeometry internal constructor(override val native: NativeHairLineGeometry) : Geometry {

    override val bbox: NTGeoRect
        get() = native.bbox

    override fun destroy() {
        native.release()
    }
}
