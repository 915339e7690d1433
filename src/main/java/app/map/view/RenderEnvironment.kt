package app.map.view

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

/**
 * What a layer or manager is drawn in: the camera of the frame being drawn, and a way to ask for
 * another frame. [MapContext2] is the map's environment.
 */
interface RenderEnvironment {

    val camera: NTNvProjectionCamera

    fun requestRender()
}
