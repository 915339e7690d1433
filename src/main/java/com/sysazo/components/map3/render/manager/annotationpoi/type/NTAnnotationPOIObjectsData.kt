package com.sysazo.components.map3.render.manager.annotationpoi.type

import app.util4.MeshPaletteLevel

/**
 * アノテーションPOIデータの保持クラス.
 */
internal data class NTAnnotationPOIObjectsData(
    val requestId: Long,
    val annotationPOIObjects: NTAnnotationPOIObjects,
    val meshPaletteLevel: MeshPaletteLevel
)
