/*
 * Callback contract through which a loader asks for one mesh's PBF bytes, possibly null.
 */
package com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure

public interface NTGeoBufMeshFigureSourceInfoListener {
    /**
     * PBFロード時に呼ばれるリスナ
     */
    public fun onLoadPbfSource(meshName: String): ByteArray?
}
