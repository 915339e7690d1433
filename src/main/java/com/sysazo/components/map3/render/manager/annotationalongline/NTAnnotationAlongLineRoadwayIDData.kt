package com.sysazo.components.map3.render.manager.annotationalongline

/**
 * 道路IDで指定するアノテーションのデータを保持するクラス
 */
data class NTAnnotationAlongLineRoadwayIDData(
        val mainName: String,
        val subName: String,
        val roadIDs: List<Int>)
