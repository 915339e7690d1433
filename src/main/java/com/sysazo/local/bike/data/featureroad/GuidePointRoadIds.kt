package com.sysazo.local.bike.data.featureroad

/**
 * ガイドポイント毎のroadIds情報。
 */
internal data class GuidePointRoadIds(
    /** ガイドポイントが属するsubRoute index */
    val subRouteIndex: Int,

    /** リンクのindex */
    val linkIndex: Int,

    /** roadIdの一覧 */
    val roadIds: List<Int>,

    /** 道路名の一覧 */
    val roadNames: List<String> = emptyList(),
)
