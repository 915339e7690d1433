package com.sysazo.value.report

/**
 * ご意見・お気づきの点で利用するPOSTパラメータ
 *
 * @property routeReq ルート探索リクエスト
 */
data class OpinionReportPostValue(val routeReq: String?)
