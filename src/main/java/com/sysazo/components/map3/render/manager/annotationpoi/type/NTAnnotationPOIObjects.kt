package com.sysazo.components.map3.render.manager.annotationpoi.type

import annotation.NTNoteAnnotationPOIObject

/**
 * アノテーションPOIのリストを保持するクラス.
 *
 * @param noteList アノテーションPOIリスト
 */
internal data class NTAnnotationPOIObjects(
    var noteList: MutableList<NTNoteAnnotationPOIObject> = ArrayList()
)
