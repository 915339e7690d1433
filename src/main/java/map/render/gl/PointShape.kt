package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIPointGeometry

/**
 * A point geometry held by a native object.
 */
interface PointShape {

    val native: NativeIPointGeometry
}
