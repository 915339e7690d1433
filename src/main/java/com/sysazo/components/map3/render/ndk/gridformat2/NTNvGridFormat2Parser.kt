/*
 * Creates a native mesh parser when constructed. The parser takes an optional mesh loader by its
 * native handle and turns a mesh name into a grid-format-2 container.
 */
package com.sysazo.components.map3.render.ndk.gridformat2

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader

class NTNvGridFormat2Parser {

    /** インスタンス. */
    var instance: Long = ndkCreate()
        private set

    /**
     * メッシュの解析
     */
    public fun parseToData(meshName: String): NTNvGridFormat2Container? {
        val ndkInstance: Long = ndkParseToData(instance, meshName)
        // A 0 handle from native parsing is reported as null.
        if (ndkInstance == 0L) {
            return null
        }
        // The returned container owns the parsed handle and must be released by the caller.
        return NTNvGridFormat2Container(ndkInstance)
    }

    /**
     * メッシュローダの設定
     */
    public fun setMeshLoader(loader: INTNvMeshLoader?) {
        // A null loader makes no native call, so any loader set earlier stays in effect.
        if (loader != null)
            ndkSetMeshLoader(instance, loader.native)
    }

    /**
     * インスタンスの破棄。
     */
    public fun destroy() {
        ndkDestroy(instance)
        // Zeroed so later calls pass 0 as the handle.
        instance = 0
    }

    private external fun ndkCreate(): Long
    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkParseToData(inst: Long, meshName: String): Long
    private external fun ndkSetMeshLoader(inst: Long, loaderRef: Long): Boolean

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }
}
