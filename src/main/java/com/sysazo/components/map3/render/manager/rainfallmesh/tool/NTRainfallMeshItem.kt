/*
 * Holds a grid renderable together with a mutable refresh flag; destroy releases the renderable by
 * passing the call on to it.
 */
package com.sysazo.components.map3.render.manager.rainfallmesh.tool

import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Renderable

class NTRainfallMeshItem(
        val renderable: NTNvGridFormat2Renderable,
        var isRefresh: Boolean = false
) {
    fun destroy() {
        renderable.destroy()

    }
}
