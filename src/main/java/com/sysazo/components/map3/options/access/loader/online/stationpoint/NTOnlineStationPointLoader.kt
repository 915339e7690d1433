/*
 * Loads station point data over the network in two kinds: a meta record, a JSON string per key
 * that carries a serial, and main records, byte payloads per key, serial and mesh. Each kind has
 * its own queue and in-memory cache helper, a single-thread executor, a busy flag and a set of
 * params whose database lookup already missed. The caller clears the queues in onPreUpdate, adds
 * params through the add*RequestQueue methods, then calls onPostUpdate to start the background
 * fetches. Each fetch tries the local database first and sends only the remaining params as
 * requests. Results land in the database and the cache, and every finished request notifies the
 * status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.stationpoint

import android.content.Context

import com.android.volley.VolleyError
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTStationPointLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.stationpoint.database.NTStationPointProvider
import com.sysazo.components.map3.options.access.loader.online.stationpoint.internal.NTStationPointUriBuilder

import web.WebHeaderListener

import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority

import net.norvivia.NetworkRequest2

/**
 * 駅ポイントDBローダクラス
 *
 */
class NTOnlineStationPointLoader(context: Context, val metaUrl: String, val mainUrl: String, requestHandler: RequestHandler, webHeaderListener: WebHeaderListener)
    : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTStationPointLoader, INTLoaderEvent {

    // メタリクエスト関連
    private val metaRequestHelper = NTLoaderRequestHelper<NTStationPointMetaRequestParam, NTStationPointMetaInfo>()
    /**
     * Single-thread executor, so meta fetches run one at a time and off the caller's thread.
     */
    private val metaExecutor: ExecutorService
    // ワンタイムで実行するためのフラグ
    @Volatile
    private var isMetaBusy = false
    // 最新のメタシリアル
    private var latestMetaSerial: String? = null
    // 最新のメタ
    private var currentMetaInfo: NTStationPointMetaInfo? = null
    // データベースチェック用キューのヘルパー
    private val metaCheckDBHelper = NTLoaderCheckDatabaseHelper<NTStationPointMetaRequestParam>()

    // データ系リクエスト関連
    private val mainRequestHelper = NTLoaderRequestHelper<NTStationPointMainRequestParam, NTStationPointMainInfo>()
    /**
     * Separate from metaExecutor, so a main fetch can run while a meta fetch is still going.
     */
    private val mainExecutor: ExecutorService
    // ワンタイムで実行するためのフラグ
    @Volatile
    private var isMainBusy = false
    // データベースチェック用キューのヘルパー
    private val mainCheckDBHelper = NTLoaderCheckDatabaseHelper<NTStationPointMainRequestParam>()

    // データベース
    private val databaseProvider: NTStationPointProvider

    /**
     * May stay null; onUpdate then notifies nobody.
     */
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    /**
     * Both builders are built from the constructor URLs; meta URLs come only from metaUriBuilder
     * and main URLs only from mainUriBuilder.
     */
    private val metaUriBuilder: NTStationPointUriBuilder
    private val mainUriBuilder: NTStationPointUriBuilder

    init {
        databaseProvider = NTStationPointProvider(context)
        metaExecutor = Executors.newSingleThreadExecutor()
        mainExecutor = Executors.newSingleThreadExecutor()

        metaUriBuilder = NTStationPointUriBuilder(metaUrl)
        mainUriBuilder = NTStationPointUriBuilder(mainUrl)
        // Only the main queue gets a size limit here; the meta helper keeps its default.
        mainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE)
    }

    /**
     * Builds one string request per param. Success, error and cancel all end in
     * onMetaRequestFinished, so the param always leaves the requesting list.
     */
    private fun createMetaRequestList(paramList: List<NTStationPointMetaRequestParam>): List<NTStringRequest> {
        return paramList.map { param ->
            val successListener = object : NetworkRequest2.SuccessListener<String>() {
                override fun onSuccess(metaJson: String) {
                    val requestResult = onSuccessMetaRequest(param, metaJson)
                    onMetaRequestFinished(param, requestResult)
                }
            }
            val errorListener = object : NetworkRequest2.ErrorListener() {
                override fun onError(error: VolleyError) {
                    // The non-null assertion throws if the base class returns null for this error.
                    val requestResult = onRequestError(error)!!
                    onMetaRequestFinished(param, requestResult)
                }
            }
            val cancelListener = CancelCallbacks.CancelListener {
                val requestResult = onRequestCancel()!!
                onMetaRequestFinished(param, requestResult)
            }
            val url = makeMetaRequestUrl(param)
            val request = NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener)
            request.mapRequestPriority = META_PRIORITY
            request
        }
    }

    /**
     * Same callback wiring as the meta requests, but the body comes back as bytes and is handled
     * by onSuccessMainRequest.
     */
    private fun createMainRequest(param: NTStationPointMainRequestParam): NTByteRequest {
        val successListener = object : NetworkRequest2.SuccessListener<ByteArray>() {
            // A null body is not an error here; onSuccessMainRequest treats it like an empty one.
            override fun onSuccess(data: ByteArray?) {
                val requestResult = onSuccessMainRequest(param, data)
                onMainRequestFinished(param, requestResult)
            }
        }
        val errorListener = object : NetworkRequest2.ErrorListener() {
            override fun onError(error: VolleyError?) {
                val requestResult = onRequestError(error)!!
                onMainRequestFinished(param, requestResult)
            }
        }
        val cancelListener = CancelCallbacks.CancelListener {
            val requestResult = onRequestCancel()!!
            onMainRequestFinished(param, requestResult)
        }
        val url = makeMainRequestUrl(param)
        val request = NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener)
        request.mapRequestPriority = MAIN_PRIORITY
        return request
    }

    private fun createMainRequestList(paramList: List<NTStationPointMainRequestParam>): List<NTByteRequest> {
        return paramList.map { param -> createMainRequest(param) }
    }

    /**
     * メタ情報のステータスに応じて、取得可能なパラメータリストを生成します。
     * @param baseParamList メタ情報に応じて取得可能なパラメータにフィルタ処理をします。
     * @return 取得可能なパラメータリスト
     */
    private fun createRequestableMainParamList(baseParamList: List<NTStationPointMainRequestParam>): List<NTStationPointMainRequestParam> {
        // The predicate ignores the element, so either the whole list passes or none does. Main
        // requests only go out after a meta response has set latestMetaSerial; a meta record read
        // only from the database sets currentMetaInfo but not the serial.
        return baseParamList.filter { currentMetaInfo != null && latestMetaSerial != null }
    }

    /**
     * データ系リクエストクエリを実行します。
     */
    private fun fetchMainData() {
        // Pending params flow through the database check first. Only the database misses go on to
        // postMainRequest.
        val loadRequestParamList = mainRequestHelper.createRequireRequestList()
        if (loadRequestParamList.isEmpty()) {
            return
        }
        val loadableRequestList = loadMainRequest(loadRequestParamList)
        if (loadableRequestList.isEmpty()) {
            return
        }
        postMainRequest(loadableRequestList)
    }

    /**
     * データ系リクエストクエリを非同期で送信します。
     */
    private fun fetchMainDataAsync() {
        // A call made while a fetch is running is dropped, not queued. Params added meanwhile wait
        // for the next onPostUpdate. After onDestroy the isShutdown check stops new work.
        if (isMainBusy || mainExecutor.isShutdown) {
            return
        }
        isMainBusy = true
        mainExecutor.execute {
            fetchMainData()
            // Cleared only after fetchMainData returns, so the flag covers both the database reads
            // and the posting of requests.
            isMainBusy = false
        }
    }

    /**
     * メタ情報取得リクエストクエリを実行します。
     */
    private fun fetchMetaData() {
        // Same three steps as fetchMainData, applied to meta params.
        val loadRequestParamList = metaRequestHelper.createRequireRequestList()
        if (loadRequestParamList.isEmpty()) {
            return
        }
        val loadableRequestList = loadMetaRequest(loadRequestParamList)
        if (loadableRequestList.isEmpty()) {
            return
        }
        postMetaRequest(loadableRequestList)
    }

    /**
     * メタ情報取得リクエストクエリを非同期で送信します。
     */
    private fun fetchMetaDataAsync() {
        // Same one-at-a-time guard as fetchMainDataAsync, using the meta flag and executor.
        if (isMetaBusy || metaExecutor.isShutdown) {
            return
        }
        isMetaBusy = true
        metaExecutor.execute {
            fetchMetaData()
            isMetaBusy = false
        }
    }

    /**
     * Returns the params that still need a network request. A database hit goes into the cache and
     * notifies the listener at once.
     */
    private fun loadMainRequest(loadParamList: List<NTStationPointMainRequestParam>): List<NTStationPointMainRequestParam> {
        val requestParamList = arrayListOf<NTStationPointMainRequestParam>()
        loadParamList.forEach { param ->
            var data: NTStationPointMainInfo? = null
            // A param whose lookup already missed skips the database, so data stays null and it
            // goes straight back to the request list.
            if (!mainCheckDBHelper.isCheckedData(param)) {
                val pbfData = databaseProvider.findMainData(param.key, param.serial, param.meshName)
                if (pbfData != null) {
                    // The marker bytes mean the server sent no body for this mesh. They are
                    // compared by content and turned into the default value, not parsed.
                    data = if (Arrays.equals(pbfData, EMPTY_PBF_DATA)) {
                        NTStationPointMainInfo.createDefaultValue()
                    } else {
                        NTStationPointMainInfo.createFromProtoBufData(pbfData)
                    }
                }
            }
            if (data != null) {
                mainRequestHelper.addCache(param, data)
                onUpdate()
            } else {
                // Recording the miss makes the next load for this param skip the database. A
                // successful response removes the record again.
                mainCheckDBHelper.addCheckedDatabase(param)
                requestParamList.add(param)
            }
        }
        return requestParamList
    }

    /**
     * Same database-first pass for meta params. The lookup also runs when the stored JSON is
     * missing, and createFromJson decides whether that yields a record.
     */
    private fun loadMetaRequest(loadParamList: List<NTStationPointMetaRequestParam>): List<NTStationPointMetaRequestParam> {
        val requestParamList = arrayListOf<NTStationPointMetaRequestParam>()
        loadParamList.forEach { param ->
            var metaInfo: NTStationPointMetaInfo? = null
            // isIgnorableLocalDB forces a network request even if a stored meta exists.
            if (!param.isIgnorableLocalDB && !metaCheckDBHelper.isCheckedData(param)) {
                val metaJson = databaseProvider.findMetaData(param.key)
                metaInfo = NTStationPointMetaInfo.createFromJson(metaJson)
            }
            if (metaInfo != null) {
                metaRequestHelper.addCache(param, metaInfo)
                // Sets currentMetaInfo but not latestMetaSerial, so isLatestMeta stays false until
                // a network response arrives.
                currentMetaInfo = metaInfo
                onUpdate()
            } else {
                metaCheckDBHelper.addCheckedDatabase(param)
                requestParamList.add(param)
            }
        }
        return requestParamList
    }

    private fun makeMainRequestUrl(param: NTStationPointMainRequestParam): String {
        return mainUriBuilder.makeMainUrl(param)
    }

    private fun makeMetaRequestUrl(param: NTStationPointMetaRequestParam): String {
        return metaUriBuilder.makeMetaUrl(param)
    }

    /**
     * メインKVS取得リクエストのレスポンス完了時の処理を行います。
     * @param param キューに入ったリクエストパラメータ
     * @param result 取得の成否
     */
    private fun onMainRequestFinished(param: NTStationPointMainRequestParam, result: NTRequestResult) {
        // Runs for success, error and cancel alike. Removing the param lets it be requested again
        // later.
        mainRequestHelper.removeRequestingList(param)
        // Reports the outcome to the base loader before the listener hears of the change.
        onEndMapRequest(result)
        onUpdate()
    }

    /**
     * メタKVS取得リクエストのレスポンス完了時の処理を行います。
     * @param param キューに入ったリクエストパラメータ
     * @param result 取得の成否
     */
    private fun onMetaRequestFinished(param: NTStationPointMetaRequestParam, result: NTRequestResult) {
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    /**
     * メインKVS取得リクエスト成功時の処理を行います。
     * @param param リクエストパラメータ
     * @param data 取得した駅ポイントデータ
     * @return 取得結果
     */
    private fun onSuccessMainRequest(param: NTStationPointMainRequestParam, data: ByteArray?): NTRequestResult {
        // An empty body is stored as the marker, so later database loads for the same key, serial
        // and mesh need no request.
        if (data == null || data.isEmpty()) {
            // 駅ポイントが存在しない場合は空データとして保存
            databaseProvider.insertMainData(param.key, param.serial, param.meshName, EMPTY_PBF_DATA)
            // 空のデータとしてキャッシュ
            mainRequestHelper.addCache(param, NTStationPointMainInfo.createDefaultValue())
            // Dropping the miss record lets later loads read this param from the database again.
            mainCheckDBHelper.removeCheckedDatabase(param)
            return NTRequestResult.SUCCESS
        }
        val dataInfo = NTStationPointMainInfo.createFromProtoBufData(data)
        if (dataInfo != null) {
            // データベースに保存
            databaseProvider.insertMainData(param.key, param.serial, param.meshName, data)
            // キャッシュ
            mainRequestHelper.addCache(param, dataInfo)
            mainCheckDBHelper.removeCheckedDatabase(param)
            return NTRequestResult.SUCCESS
        } else {
            // Nothing is stored on a parse failure. The miss record stays, so the next load
            // requests this param again instead of reading the database.
            return NTRequestResult.FAILURE
        }
    }

    /**
     * メタKVS取得リクエスト成功時の処理を行います。
     * @param param リクエストパラメータ
     * @param metaJson メタJsonレスポンス
     * @return 取得結果
     */
    private fun onSuccessMetaRequest(param: NTStationPointMetaRequestParam, metaJson: String): NTRequestResult {
        // A JSON string that does not parse, or parses but fails isValid, counts as a failed
        // request.
        val metaInfo = NTStationPointMetaInfo.createFromJson(metaJson)
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE
        }
        // 前回のメタ情報から変更をチェック
        val prevMetaInfo = NTStationPointMetaInfo.createFromJson(databaseProvider.findMetaData(param.key))
        // Compares against the meta stored for the same key. For example, stored serial A and
        // response serial B, or no stored meta at all, both take this branch. A matching serial
        // writes nothing, because the database already holds that record.
        if (prevMetaInfo == null || metaInfo.serial != prevMetaInfo.serial) {
            // シリアルが変更された場合、データベースをクリア
            databaseProvider.deleteAllMetaData()
            // All meta rows go first, so the table holds only the newest meta.
            databaseProvider.insertMetaData(param.key, metaInfo.serial, metaJson)
            // シリアルが異なれば駅ポイントデータも無効
            databaseProvider.deleteAllMainData()
            // Main data cached in memory belongs to the old serial, so it is cleared along with
            // the database rows.
            mainRequestHelper.clearCache()
        }
        metaRequestHelper.addCache(param, metaInfo)
        // 最新のシリアルを保持
        latestMetaSerial = metaInfo.serial
        // These fields now come from the network. This also opens the filter in
        // createRequestableMainParamList.
        currentMetaInfo = metaInfo
        metaCheckDBHelper.removeCheckedDatabase(param)
        return NTRequestResult.SUCCESS
    }

    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    /**
     * メインリクエストを送信キューに入れます。
     * @param postParamList リクエストリスト
     */
    private fun postMainRequest(postParamList: List<NTStationPointMainRequestParam>) {
        // checkRequestable comes from the base loader. When it fails, the params stay marked as
        // missed in the database but are not requested.
        if (!checkRequestable()) {
            return
        }
        // This may drop every param if no meta has arrived from the network yet.
        val creatableParamList = createRequestableMainParamList(postParamList)
        val methodList = createMainRequestList(creatableParamList)
        // Only the filtered params are marked as requesting, matching the requests that were
        // actually built.
        mainRequestHelper.addAllRequestingList(creatableParamList)
        addRequestList(methodList)
    }

    /**
     * メタ情報のリクエストを送信キューに入れます。
     * @param postParamList リクエストリスト
     */
    private fun postMetaRequest(postParamList: List<NTStationPointMetaRequestParam>) {
        // Meta requests are not filtered; every database miss gets a request when checkRequestable
        // passes.
        if (!checkRequestable()) {
            return
        }
        // Requests are built before the params are marked as requesting, and are handed to the
        // base queue last.
        val methodList = createMetaRequestList(postParamList)
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(methodList)
    }

    /**
     * Returns whatever the helper decides about accepting the param, including under the main
     * queue limit.
     */
    override fun addMainRequestQueue(param: NTStationPointMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }

    override fun addMetaRequestQueue(param: NTStationPointMetaRequestParam): Boolean {
        return metaRequestHelper.addRequestQueue(param)
    }

    /**
     * Clears only the database. The in-memory caches, latestMetaSerial and currentMetaInfo keep
     * their values.
     */
    override fun clearCache() {
        // データベースを初期化
        databaseProvider.deleteAllMetaData()
        databaseProvider.deleteAllMainData()
    }

    /**
     * Wraps a cache hit together with its param; a miss returns null.
     */
    override fun getMainCacheData(param: NTStationPointMainRequestParam): NTStationPointMainRequestResult? {
        val cacheData = mainRequestHelper.getCacheData(param)
        return if (cacheData == null) {
            null
        } else {
            NTStationPointMainRequestResult(param, cacheData)
        }
    }

    override fun getMetaCacheData(param: NTStationPointMetaRequestParam): NTStationPointMetaRequestResult? {
        val cacheData = metaRequestHelper.getCacheData(param)
        return if (cacheData == null) {
            null
        } else {
            NTStationPointMetaRequestResult(param, cacheData)
        }
    }

    /**
     * True only when the serial matches the last meta received from the network.
     */
    override fun isLatestMeta(serial: String): Boolean {
        return latestMetaSerial != null && latestMetaSerial == serial
    }

    /**
     * shutdown lets a running fetch finish but rejects new ones. The fetch*Async guards check
     * isShutdown before calling execute.
     */
    override fun onDestroy() {
        destroyRequest()
        metaExecutor.shutdown()
        mainExecutor.shutdown()
        databaseProvider.destroy()
        // The flags are reset so no later check sees a leftover busy state.
        isMetaBusy = false
        isMainBusy = false
    }

    override fun onPause() {
        // Requests that report their cancellation come back through the cancel listeners and the
        // finished handlers.
        cancelRequest()
    }

    override fun onPostUpdate(displayMesh: Array<String>) {
        // 前回のキャッシュを削除
        metaRequestHelper.reductionCache(displayMesh)
        // Both helpers get the displayed mesh names before any new fetch starts.
        mainRequestHelper.reductionCache(displayMesh)
        // Meta and main fetches start together on their own executors. Main params posted before
        // any meta response are dropped by the filter.
        if (metaRequestHelper.requestQueueCount != 0) {
            fetchMetaDataAsync()
        }
        if (mainRequestHelper.requestQueueCount != 0) {
            fetchMainDataAsync()
        }
    }

    /**
     * Clears only the queues; caches and in-flight requests are untouched.
     */
    override fun onPreUpdate() {
        // リクエストキューをクリア
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    /**
     * Passing null stops status notifications.
     */
    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    companion object {

        /**
         * Meta requests are tagged FORCE and main requests HIGH through mapRequestPriority.
         */
        private val META_PRIORITY = RequestPriority.FORCE

        private val MAIN_PRIORITY = RequestPriority.HIGH

        /**
         * Marker bytes stored for a mesh whose response body was empty. They are compared only by
         * content in loadMainRequest.
         */
        private val EMPTY_PBF_DATA = "empty".toByteArray()

        // リクエストキューの最大保持サイズ
        private val MAX_MAIN_REQUEST_SIZE = 20
    }
}
