package com.sysazo.value.report

/**
 * 交通規制報告で利用するPOSTパラメータ
 *
 * @property routeReq ルート探索リクエスト
 */
data class RegulationReportPostValue(val routeReq: String?)
