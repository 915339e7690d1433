/*
 * Wraps a native geometry root that maps region names to geometry groups and answers water-shape
 * questions about the regions to be drawn. Region lists arrive as string arrays and are turned
 * into NTMapRegion values, and a null array gives an empty list. A zero group handle becomes null.
 * destroy frees the handle and sets it to 0.
 */
package com.sysazo.components.map3.render.ndk.vformat

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion

class NTNvVFormatGeometryRoot(inst: Long) {

    var instance: Long = inst
        private set

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    fun getAllRegions() = ndkGetAllRegions(instance)?.map { NTMapRegion(it) } ?: listOf()
    fun getDrawRegions() = ndkGetDrawRegions(instance)?.map { NTMapRegion(it) } ?: listOf()
    fun getGeometryByRegion(region: NTMapRegion) =
        ndkGetGeometryByRegion(instance, region.region).let {
            if (it != 0L) NTNvVFormatGeometryGroup(it) else null
        }

    fun hasMultiRegionWaterShape(): Boolean {
        val drawRegions = getDrawRegions()
        // With fewer than two draw regions the result is false, even if the single region has
        // water.
        if (drawRegions.size < 2) {
            return false
        }
        return drawRegions.any { getGeometryByRegion(it)?.hasWaterGeometry() ?: false }
    }

    fun isAllDrawRegionsHaveWaterShape(): Boolean {
        val drawRegions = getDrawRegions()
        // This check is needed because all() on an empty list would return true.
        if (drawRegions.isEmpty()) {
            return false
        }
        return drawRegions.all { getGeometryByRegion(it)?.hasWaterGeometry() ?: false }
    }

    private external fun ndkDestroy(inst: Long): Boolean
    private external fun ndkGetAllRegions(inst: Long): Array<String>?
    private external fun ndkGetDrawRegions(inst: Long): Array<String>?
    private external fun ndkGetGeometryByRegion(inst: Long, region: String): Long
}
