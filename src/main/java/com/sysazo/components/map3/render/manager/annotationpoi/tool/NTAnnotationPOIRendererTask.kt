/*
 * Bundles one annotation POI request result with the mesh palette level, scale and zoom that
 * NTAnnotationPOIRenderer uses when it builds objects from that result.
 */
package com.sysazo.components.map3.render.manager.annotationpoi.tool

import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestResult

import app.util4.MeshPaletteLevel

internal class NTAnnotationPOIRendererTask(
        val meshPaletteLevel: MeshPaletteLevel,
        private val result: NTAnnotationPOIMainRequestResult,
        val meshScale: Int,
        val meshZoom: Float
) {
    /**
     * Read from the result on each access rather than stored.
     */
    val mainInfo: NTAnnotationPOIMainInfo
        get() = result.mainInfo
}
