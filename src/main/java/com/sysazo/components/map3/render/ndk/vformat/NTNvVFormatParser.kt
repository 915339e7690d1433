/*
 * Owns a native parser that is created during construction, after the companion has loaded the
 * native libraries. setMeshLoader hands the loader's native handle to the parser. parseToGeometry
 * turns a mesh name into a geometry root, or returns null when native code gives back 0.
 */
package com.sysazo.components.map3.render.ndk.vformat

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader

class NTNvVFormatParser {

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    var instance: Long = ndkCreate()
        private set

    fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    fun parseToGeometry(meshName: String) =
        ndkParseToGeometry(instance, meshName).let {
            if (it != 0L) {
                NTNvVFormatGeometryRoot(it)
            } else {
                null
            }
        }

    fun setMeshLoader(loader: INTNvMeshLoader) {
        ndkSetMeshLoader(instance, loader.native)
    }
    private external fun ndkCreate(): Long
    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkParseToGeometry(inst: Long, meshName: String): Long
    private external fun ndkSetMeshLoader(inst: Long, loader: Long): Boolean

}
