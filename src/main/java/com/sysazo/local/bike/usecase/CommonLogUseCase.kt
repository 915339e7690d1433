/*
 * Posts paired start and end performance logs for map display and for route search. A start call
 * builds a trace ID from the current time and the caller's uuid, saves it in the repository and
 * posts a JSON payload with action "start". The matching end call reads the saved ID, posts it
 * with action "end" and then clears it. End does nothing while the saved ID is empty, so start
 * must come first. Map and route search IDs sit in separate repository slots and are tracked
 * independently.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.CommonLogRepository
import com.sysazo.local.bike.infra.net.response.appprofilelog.AppProfileLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

class CommonLogUseCase(
    private val repository: CommonLogRepository,
) {

    companion object {
        private const val AMAZON_TRACE_ID_OS = "android"
        private const val AMAZON_TRACE_ID_SERVICE = "bike"
        private const val SERVER_GROUP = "android_moto_aws_prod"

        private const val TYPE_MAP = "map"
        private const val TYPE_ROUTE = "route"

        private const val ACTION_START = "start"
        private const val ACTION_END = "end"
    }

    /**
     * Amazon-Trace-Idを生成する
     */
    private fun createAmazonTraceId(date: Date, uuid: String): String {
        // date.time is epoch milliseconds; e.g. 1700000000000 and uuid "abc" give
        // "1-1700000000000-bike-android-abc".
        return "1-${date.time}-$AMAZON_TRACE_ID_SERVICE-$AMAZON_TRACE_ID_OS-$uuid"
    }

    /**
     * APIリクエストのPOSTデータを作成する
     */
    private fun createAppProfileLogPostData(amazonTraceId: String, type: String, action: String): String {
        // A new Moshi instance and adapter are built on every call; KotlinJsonAdapterFactory
        // serializes the Kotlin class by reflection.
        val adapter = Moshi.Builder().apply {
                add(KotlinJsonAdapterFactory())
            }.build().adapter<AppProfileLog>(AppProfileLog::class.java, Util.NO_ANNOTATIONS, null)

        // Arguments are positional: trace ID, type, action, server group, in the order
        // AppProfileLog's constructor takes them.
        val appProfileLog = AppProfileLog(
            amazonTraceId,
            type,
            action,
            SERVER_GROUP,
        )
        return adapter.toJson(appProfileLog)
    }

    fun clearMapPerformanceLogAmazonTraceId() {
        repository.clearMapPerformanceLogAmazonTraceId()
    }

    fun clearRouteSearchPerformanceLogAmazonTraceId() {
        repository.clearRouteSearchMapPerformanceLogAmazonTraceId()
    }

    suspend fun postMapPerformanceEnd() {
        val amazonTraceId = repository.getMapPerformanceLogAmazonTraceId()
        // Empty means no start was recorded or the ID was already cleared, so nothing is posted.
        if (amazonTraceId.isEmpty()) {
            return
        }
        val postData = createAppProfileLogPostData(amazonTraceId, TYPE_MAP, ACTION_END)
        try {
            // Any exception from the post is caught and dropped, so the caller's coroutine
            // continues.
            repository.postAppProfileLog(postData)
        } catch (e: Exception) {
        }
        // Runs even when the post failed, so a repeated end call posts nothing.
        clearMapPerformanceLogAmazonTraceId()
    }

    suspend fun postMapPerformanceStart(uuid: String) {
        val amazonTraceId = createAmazonTraceId(Date(), uuid)
        // Saved before posting, so the later end call finds the ID even if this post fails; a
        // second start overwrites it.
        repository.saveMapPerformanceLogAmazonTraceId(amazonTraceId)
        val postData = createAppProfileLogPostData(amazonTraceId, TYPE_MAP, ACTION_START)
        try {
            repository.postAppProfileLog(postData)
        } catch (e: Exception) {
        }
    }

    suspend fun postRouteSearchPerformanceEnd() {
        val amazonTraceId = repository.getRouteSearchPerformanceLogAmazonTraceId()
        if (amazonTraceId.isEmpty()) {
            return
        }
        val postData = createAppProfileLogPostData(amazonTraceId, TYPE_ROUTE, ACTION_END)
        try {
            repository.postAppProfileLog(postData)
        } catch (e: Exception) {
        }
        // Clears the route search slot after the end post, whether or not it succeeded.
        clearRouteSearchPerformanceLogAmazonTraceId()
    }

    suspend fun postRouteSearchPerformanceStart(uuid: String) {
        val amazonTraceId = createAmazonTraceId(Date(), uuid)
        repository.saveRouteSearchPerformanceLogAmazonTraceId(amazonTraceId)
        // The route start record shares the trace ID that postRouteSearchPerformanceEnd will read
        // back.
        val postData = createAppProfileLogPostData(amazonTraceId, TYPE_ROUTE, ACTION_START)
        try {
            repository.postAppProfileLog(postData)
        } catch (e: Exception) {
        }
    }
}
