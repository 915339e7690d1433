/*
 * Holds one renderable group per region for a mesh string, so that one destroy call releases every
 * group in the map.
 */
package com.sysazo.components.map3.render.manager.mapvector.type

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion
import com.sysazo.components.map3.render.ndk.vformat.NTNvVFormatRenderableGroup

/**
 * @param mesh マップメッシュ
 * @param renderableGroupMap リージョンごとのレンダリンググループのマップ
 */
internal class NTMapVectorItem(
    val mesh: String,
    val renderableGroupMap: Map<NTMapRegion, NTNvVFormatRenderableGroup>,
) {

    /**
     * Destroys each group in map iteration order but leaves the map itself holding the destroyed
     * groups.
     */
    fun destroy() {
        renderableGroupMap.forEach { entry ->
            entry.value.destroy()
        }
    }
}
