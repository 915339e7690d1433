package com.sysazo.components.map3.render.manager.annotationalongline.type

import map.label.AlongLineLabel

/**
 * The labels built for one mesh's notes along lines, as kept in the manager's cache.
 */
class NTAnnotationAlongLineItem(segments: List<AlongLineLabel>) {

    val annotationAlongLineSegmentList: MutableList<AlongLineLabel> = ArrayList(segments)

    /**
     * 破棄. The labels hold no GL objects of their own (their glyphs live in the layer's cache),
     * so there is nothing to free; the list is left as it is, because the layer may still show
     * these labels until the manager removes them.
     */
    fun destroy() {
    }
}
