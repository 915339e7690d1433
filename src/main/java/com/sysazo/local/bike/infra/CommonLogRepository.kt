/*
 * Sends app profile logs to the server and keeps two performance-log trace IDs, one for the map
 * and one for route search, in the CONFIG_COMMON_LOG preference file. Each ID has save, clear and
 * get methods that share one key, and getting an unset ID yields an empty string.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.net.api.CommonLogApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.settings.ServiceContextHolder
import app.util8.getPrefString
import app.util8.putPrefString
import app.util8.removePref

/**
 * 共通ログ(アプリプロファイル・地図性能ログ) 関連の処理
 */
class CommonLogRepository(private val api: CommonLogApi,
                          private val pref: ServiceContextHolder) {

    /**
     * アプリプロファイルログを送信する
     *
     * @param postData 送信するjsonデータ
     */
    suspend fun postAppProfileLog(postData: String) {
        // The JSON text is sent as-is with a UTF-8 JSON media type; it is not parsed or checked
        // here.
        val requestBody = postData.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Any network failure is thrown to the suspend caller, since nothing here catches it.
        api.postAppProfileLog(requestBody)
    }

    /**
     * 地図性能ログトレースIDを保存する
     *
     * @param id 保存するTraceID
     */
    fun saveMapPerformanceLogAmazonTraceId(id: String) {
        pref.context.putPrefString("CONFIG_COMMON_LOG", "PREF_KEY_MAP_PERFORMANCE_LOG_AMAZON_TRACE_ID", id)
    }

    /**
     * 地図性能ログトレースIDを削除する
     */
    fun clearMapPerformanceLogAmazonTraceId() {
        pref.context.removePref("CONFIG_COMMON_LOG", "PREF_KEY_MAP_PERFORMANCE_LOG_AMAZON_TRACE_ID")
    }

    /**
     * ルート検索地図性能ログトレースIDを保存する
     *
     * @param id 保存するTraceID
     */
    fun saveRouteSearchPerformanceLogAmazonTraceId(id: String) {
        pref.context.putPrefString("CONFIG_COMMON_LOG", "PREF_KEY_ROUTE_SEARCH_PERFORMANCE_LOG_AMAZON_TRACE_ID", id)
    }

    /**
     * ルート検索地図性能ログトレースIDを削除する
     */
    fun clearRouteSearchMapPerformanceLogAmazonTraceId() {
        // Removes the same key that saveRouteSearchPerformanceLogAmazonTraceId writes.
        pref.context.removePref("CONFIG_COMMON_LOG", "PREF_KEY_ROUTE_SEARCH_PERFORMANCE_LOG_AMAZON_TRACE_ID")
    }

    /**
     * 地図性能ログトレースIDを取得する
     *
     */
    fun getMapPerformanceLogAmazonTraceId(): String {
        // An empty string means no ID is stored, either because none was saved or because it was
        // cleared.
        return pref.context.getPrefString("CONFIG_COMMON_LOG", "PREF_KEY_MAP_PERFORMANCE_LOG_AMAZON_TRACE_ID", "")
    }

    /**
     * ルート検索地図性能ログトレースIDを取得する
     *
     */
    fun getRouteSearchPerformanceLogAmazonTraceId(): String {
        return pref.context.getPrefString("CONFIG_COMMON_LOG", "PREF_KEY_ROUTE_SEARCH_PERFORMANCE_LOG_AMAZON_TRACE_ID", "")
    }
}
