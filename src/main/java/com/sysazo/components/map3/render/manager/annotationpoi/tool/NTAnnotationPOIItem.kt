/*
 * Holds annotation POI items and, under the instance lock, disposes each one before emptying the
 * list.
 */
package com.sysazo.components.map3.render.manager.annotationpoi.tool

import app.map.poi.AnnotationPoiItem

internal class NTAnnotationPOIItem {
    var noteAnnotationPOILabelList = mutableListOf<AnnotationPoiItem>()

    @Synchronized
    fun destroy() {
        noteAnnotationPOILabelList.forEach {
            it.dispose()
        }
        noteAnnotationPOILabelList.clear()
    }
}
