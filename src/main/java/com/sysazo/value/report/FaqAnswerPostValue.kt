package com.sysazo.value.report

/**
 * FAQ回答ページで利用するPOSTパラメータ
 *
 * @property routeReq ルート探索リクエスト
 * @property pageId 表示回答ページID
 */
data class FaqAnswerPostValue(val routeReq: String?, val pageId: String)
