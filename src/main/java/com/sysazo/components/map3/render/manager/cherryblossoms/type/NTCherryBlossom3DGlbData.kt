/*
 * Wraps one loaded cherry-blossom GLB marker together with a map from node name to filter colour.
 * dispose releases the marker, while onUnload resets its load state to INIT, frees the native GLB
 * and resets the loader.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import com.sysazo.components.map3.render.layer.marker.DefaultMarker
import map.render.gl.GraphicContext
import app.util4.FloatColor
import app.util4.CherryBlossomGlbModel

internal data class NTCherryBlossom3DGlbData(
    val glb: DefaultMarker,
    val diffuseFilter: Map<String, FloatColor>,
) {
    /** ロード済みの3D桜モデルリソースを破棄します. */
    fun dispose(graphicContext: GraphicContext) {
        glb.dispose()
    }

    /** ロード済みの3D桜モデルをアンロードします. */
    fun onUnload() {
        // ロード状態を初期化し、ネイティブの GLB を解放します
        val model: CherryBlossomGlbModel = glb
        // The safe calls skip unload and destroy when no native GLB is held, so a repeated call
        // only resets the state and loader again.
        model.loadState = CherryBlossomGlbModel.LoadState.INIT
        model.nativeGlb?.unload()
        model.nativeGlb?.destroy()
        model.nativeGlb = null
        model.loader.reset()
    }
}
