package com.sysazo.value.report

/**
 * 場所の報告で利用するPOSTパラメータ
 *
 * @property routeReq ルート探索リクエスト
 * @property poiSearchReq POI検索リクエスト
 */
data class NewSpotReportPostValue(val routeReq: String?, val poiSearchReq: String?)
