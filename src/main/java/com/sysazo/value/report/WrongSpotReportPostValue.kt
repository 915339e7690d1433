package com.sysazo.value.report

/**
 * 間違い報告で利用するPOSTパラメータ
 *
 * @property routeReq ルート探索リクエスト
 */
data class WrongSpotReportPostValue(val routeReq: String?)
