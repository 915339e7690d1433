package com.sysazo.value.report

/**
 * FAQ画面で利用するPOSTパラメータ
 *
 * @property routeReq ルート探索リクエスト
 */
data class FaqPostValue(val routeReq: String?)
