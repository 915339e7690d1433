/*
 * Owns a native renderer created with the given cleanup registry, GlobalCleanup by default, and
 * forwards draw, data source and release calls to it. draw passes the graphic context's native
 * handle with the camera and returns the native result.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.mapengine.NativeRenderer

class MapRenderer(
    nativeCleanupRegistry: NativeCallback<NativeReference> = GlobalCleanup,
) {
    private val renderer: NativeRenderer = NativeRenderer.create(nativeCleanupRegistry)

    fun release() {
        renderer.release()
    }

    fun draw(graphicContext: GraphicContext, projectionCamera: NTNvProjectionCamera): Boolean {
        return renderer.draw(graphicContext.native, projectionCamera)
    }

    fun setDataSource(dataSource: DataSource2) {
        renderer.setDataSource(dataSource.native)
    }
}
