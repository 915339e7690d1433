package com.sysazo.local.bike.infra

/**
 * 購入周りのレスポンスエラー
 * @param api 対象のBillingApi
 * @param response レスポンス
 */
class BillingResponseException(
    val api: BillingApi,
    val response: BillingResponse
) : Exception("${api.name} responseCode=${response.responseCode} ${response.debugMessage}")
