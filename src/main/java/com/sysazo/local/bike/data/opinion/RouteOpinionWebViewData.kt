package com.sysazo.local.bike.data.opinion

/**
 * ルートオピニオンの WebView に渡すデータ情報です。
 */
data class RouteOpinionWebViewData(
    /** ルートオピニオン用の URL */
    val routeOpinionUrl: String,
    /** リクエスト用の URL */
    val mochaMapdealerReqesutUrl: String
)
