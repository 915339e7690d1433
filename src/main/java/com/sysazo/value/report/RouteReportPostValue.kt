package com.sysazo.value.report

/**
 * ルート修正の報告で利用するPOSTパラメータ
 *
 * @property routeLog ルートログ
 * @property routeCapture ルートキャプチャ
 * @property routeReq ルート探索リクエスト
 */
data class RouteReportPostValue(val routeLog: String?, val routeCapture: String?, val routeReq: String?)
