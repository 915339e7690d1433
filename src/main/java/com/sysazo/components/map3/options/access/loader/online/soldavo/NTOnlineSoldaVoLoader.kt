/*
 * Loads meta information and per-mesh main data from two URLs, keeping results both in memory
 * (through two request helpers) and in a local database. Callers queue parameters between
 * onPreUpdate and onPostUpdate. onPostUpdate then starts a fetch on one of two single-thread
 * executors. Each fetch first tries the database and sends network requests only for parameters it
 * could not load there. Main requests are only sent once a meta request has succeeded over the
 * network in this instance, and a meta serial that differs from the stored one wipes all main
 * data. Every cache change is reported through the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.soldavo

import android.content.Context
import com.android.volley.VolleyError
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoKey
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestResult
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.soldavo.database.NTSoldaVoProvider
import com.sysazo.components.map3.options.access.loader.online.soldavo.internal.NTSoldaVoUriBuilder
import web.WebHeaderListener
import web.WebQueryListener
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import maps.util.ZipUtils
import net.norvivia.NetworkRequest2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 通行規制用オンラインローダー.
 */
class NTOnlineSoldaVoLoader(
    context: Context,
    val metaUrl: String,
    val mainUrl: String,
    requestHandler: RequestHandler,
    webHeaderListener: WebHeaderListener,
    val webQueryListener: WebQueryListener
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener),
    INTSoldaVoLoader,
    INTLoaderEvent {

    /**
     * Receives onChangeStatus from onUpdate after each cache fill and after each request finishes,
     * whatever its result; when null, nothing is notified.
     */
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    /* META関連 */
    private var latestMetaSerial: String? = null
    /**
     * Meta and main helpers each hold a queue of wanted parameters, an in-memory cache and a list
     * of parameters currently on the network.
     */
    private val metaRequestHelper = NTLoaderRequestHelper<NTSoldaVoMetaRequestParam, NTSoldaVoMetaInfo>()
    private val mainRequestHelper = NTLoaderRequestHelper<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo>()
    /**
     * Built by HybridLoaderHelper from the main request helper and MAX_MAIN_REQUEST_SIZE. It marks
     * meta parameters that already missed in the database so later passes skip the database read.
     */
    private val metaCheckDBHelper: NTLoaderCheckDatabaseHelper<NTSoldaVoMetaRequestParam> = HybridLoaderHelper.createCheckDatabaseHelper(mainRequestHelper, MAX_MAIN_REQUEST_SIZE)
    /**
     * Set from either the database or the network. The latestMetaSerial field above is set only by
     * a successful network meta response, so a database hit alone does not allow main requests.
     */
    private var currentMetaInfo: NTSoldaVoMetaInfo? = null
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set before a task is queued and cleared in its finally block. While it is true, further meta
     * fetch calls are dropped until the next onPostUpdate.
     */
    @Volatile
    private var isMetaBusy = false

    /* Mainリクエスト関連 */
    private val mainCheckDBHelper = NTLoaderCheckDatabaseHelper<NTSoldaVoMainRequestParam>()

    /* DBプロバイダ */
    private val databaseProvider = NTSoldaVoProvider(context)

    /**
     * A separate executor from meta, so a slow main fetch does not delay the meta fetch.
     */
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    @Volatile
    private var isMainBusy = false

    /**
     * The queue is refilled by callers after onPreUpdate has cleared it.
     */
    override fun addMainRequestQueue(param: NTSoldaVoMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }

    override fun addMetaRequestQueue(param: NTSoldaVoMetaRequestParam): Boolean {
        return metaRequestHelper.addRequestQueue(param)
    }

    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    /**
     * Both caches are reduced to the displayed meshes before fetching. The meta fetch is started
     * before the main fetch, but on its own executor, so the main fetch does not wait for it.
     */
    override fun onPostUpdate(displayMesh: Array<String?>) {
        metaRequestHelper.reductionCache(displayMesh)
        mainRequestHelper.reductionCache(displayMesh)

        if (metaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync()
        }
        if (mainRequestHelper.getRequestQueueCount() == 0) return
        fetchMainDataAsync()
    }

    override fun getMainCacheData(param: NTSoldaVoMainRequestParam): NTSoldaVoMainRequestResult? {
        return mainRequestHelper.getCacheData(param)?.let {
            NTSoldaVoMainRequestResult(param, it)
        }
    }

    override fun getMetaCacheData(param: NTSoldaVoMetaRequestParam): NTSoldaVoMetaRequestResult? {
        return metaRequestHelper.getCacheData(param)?.let { NTSoldaVoMetaRequestResult(param, it) }
    }

    /**
     * Only the database rows are deleted. Entries already in the two in-memory caches stay
     * readable.
     */
    override fun clearCache() {
        databaseProvider.deleteAllMetaData()
        databaseProvider.deleteAllMainData()
    }

    /**
     * Returns false whenever no network meta has succeeded yet or after a header mismatch reset
     * the serial to null.
     */
    override fun isLatestMeta(serial: String): Boolean {
        return (latestMetaSerial != null && latestMetaSerial == serial)
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        this.loaderListener = listener
    }

    override fun onPause() {
        cancelRequest()
    }

    /**
     * Shutdown lets a running task finish. The busy flags are reset, and the isShutdown checks in
     * the async starters then block any new work.
     */
    override fun onDestroy() {
        destroyRequest()
        metaExecutor.shutdown()
        mainExecutor.shutdown()
        databaseProvider.destroy()
        isMetaBusy = false
        isMainBusy = false
    }

    /**
     * The try/finally clears the flag even if fetchMetaData throws, so a single failure does not
     * block all later meta fetches.
     */
    private fun fetchMetaDataAsync() {
        if (isMetaBusy || metaExecutor.isShutdown) return
        isMetaBusy = true
        metaExecutor.execute {
            try {
                fetchMetaData()
            } finally {
                isMetaBusy = false
            }
        }
    }

    private fun fetchMainDataAsync() {
        if (isMainBusy || mainExecutor.isShutdown) return
        isMainBusy = true
        mainExecutor.execute {
            try {
                fetchMainData()
            } finally {
                isMainBusy = false
            }
        }
    }

    /**
     * The pipeline has three stages: the helper's list of parameters still needed, then the
     * database lookup, then network posting of whatever the database could not supply.
     */
    private fun fetchMetaData() {
        var _request = metaRequestHelper.createRequireRequestList()
        if (_request.isEmpty()) {
            return
        }
        _request = loadMetaRequest(_request)
        if (_request.isEmpty()) return
        postMetaRequest(_request)
    }

    private fun fetchMainData() {
        var _request = mainRequestHelper.createRequireRequestList()
        if (_request.isEmpty()) {
            return
        }
        _request = loadMainRequest(_request)
        if (_request.isEmpty()) return
        postMainRequest(_request)
    }

    /**
     * Database hits go into the cache and notify the listener at once. Misses are marked checked
     * and returned for posting. A parameter already marked skips the database and goes straight to
     * the network list.
     */
    private fun loadMainRequest(loadParamList: List<NTSoldaVoMainRequestParam>): List<NTSoldaVoMainRequestParam> {
        val postList: MutableList<NTSoldaVoMainRequestParam> = ArrayList()
        for (param in loadParamList) {
            var info: NTSoldaVoMainInfo? = null
            if (!mainCheckDBHelper.isCheckedData(param)) {
                val data = databaseProvider.findMainData(param.key, param.meshName)
                info = NTSoldaVoMainInfo.createFromJson(data)
            }
            if (info != null) {
                mainRequestHelper.addCache(param, info)
                onUpdate()
                continue
            }
            mainCheckDBHelper.addCheckedDatabase(param)
            postList.add(param)
        }
        return postList
    }

    private fun loadMetaRequest(loadParamList: List<NTSoldaVoMetaRequestParam>): List<NTSoldaVoMetaRequestParam> {
        val postList: MutableList<NTSoldaVoMetaRequestParam> = ArrayList()
        for (param in loadParamList) {
            var info: NTSoldaVoMetaInfo? = null
            // A parameter flagged isIgnorableLocalDB never reads the database, so it is always
            // returned for a network request.
            if (!param.isIgnorableLocalDB && !metaCheckDBHelper.isCheckedData(param)) {
                // findMetaData takes no argument, so every meta parameter reads the same stored
                // record.
                val data = databaseProvider.findMetaData()
                info = NTSoldaVoMetaInfo.createFromJson(data)
            }
            if (info != null) {
                metaRequestHelper.addCache(param, info)
                currentMetaInfo = info // アプリ起動時からDBに保存されてるデータでMetaInfoが初期化される
                onUpdate()
                continue
            }
            metaCheckDBHelper.addCheckedDatabase(param)
            postList.add(param)
        }
        return postList
    }

    /**
     * The null check does not depend on the parameter. It yields an empty list whenever either
     * meta value is missing, and otherwise the whole input list unchanged.
     */
    private fun createRequestableMainParamList(baseParamList: List<NTSoldaVoMainRequestParam>): List<NTSoldaVoMainRequestParam> {
        val list = ArrayList<NTSoldaVoMainRequestParam>()
        for (param in baseParamList) {
            if (currentMetaInfo == null || latestMetaSerial == null) continue
            // metaSerialチェックはリクエスト時に後段で行う
            list.add(param)
        }
        return list
    }

    /**
     * Parameters are added to the requesting list before the requests are handed to
     * addRequestList, so a callback that runs early still finds them there to remove. If
     * checkRequestable fails, nothing is sent, but database-miss marks from loadMetaRequest
     * remain.
     */
    private fun postMetaRequest(postParamList: List<NTSoldaVoMetaRequestParam>) {
        if (!checkRequestable()) return
        val request = createMetaRequestList(postParamList)
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(request)
    }

    /**
     * Only the filtered list is marked as requesting. When no meta serial is known, no request is
     * built and the parameters stay in the queue for a later pass.
     */
    private fun postMainRequest(postParamList: List<NTSoldaVoMainRequestParam>) {
        if (!checkRequestable()) return
        val requestableParamList = createRequestableMainParamList(postParamList)
        val request = createMainRequestList(requestableParamList)
        mainRequestHelper.addAllRequestingList(requestableParamList)
        addRequestList(request)
    }

    /**
     * One string request per parameter, all to the same meta URL. The success, error and cancel
     * paths each end in onMetaRequestFinished with that parameter.
     */
    private fun createMetaRequestList(postParamList: List<NTSoldaVoMetaRequestParam>): List<NTStringRequest> {
        val requestList: MutableList<NTStringRequest> = ArrayList()
        for (metaRequestParam in postParamList) {
            val request = NTStringRequest(
                makeMetaRequestUrl(),
                mWebHeaderListener,
                object : NetworkRequest2.SuccessListener<String>() {
                    override fun onSuccess(metaJson: String) {
                        val result = onSuccessMetaRequest(metaRequestParam, metaJson)
                        onMetaRequestFinished(metaRequestParam, result)
                    }
                },
                object : NetworkRequest2.ErrorListener() {
                    override fun onError(error: VolleyError) {
                        val result = onRequestError(error)
                        onMetaRequestFinished(metaRequestParam, result)
                    }
                },
                CancelCallbacks.CancelListener {
                    val result = onRequestCancel()
                    onMetaRequestFinished(metaRequestParam, result)
                }
            )
            request.setMapRequestPriority(META_PRIORITY)
            requestList.add(request)
        }
        return requestList
    }

    /**
     * An invalid or unparsable response returns FAILURE and leaves the cache, the database and the
     * serial untouched.
     */
    private fun onSuccessMetaRequest(param: NTSoldaVoMetaRequestParam, metaJson: String): NTAbstractOnlineLoader.NTRequestResult {
        val metaInfo = NTSoldaVoMetaInfo.createFromJson(metaJson)
        if (metaInfo != null && metaInfo.isValid()) {
            val json = metaInfo.metaJson

            // 前に保存しているデータと差があれば削除する
            val cacheInfo = NTSoldaVoMetaInfo.createFromJson(databaseProvider.findMetaData())
            // Example: the database holds serial S1 and the response carries S2. S2 is stored, and
            // all main rows and main cache entries are dropped so main data from S1 is not mixed
            // with the new meta. If the serials match, nothing in the database changes.
            if (cacheInfo == null || metaInfo.serial != cacheInfo.serial) {
                databaseProvider.insertMetaData(metaInfo.serial, json)
                databaseProvider.deleteAllMainData()
                mainRequestHelper.clearCache()
            }

            metaRequestHelper.addCache(param, metaInfo)
            currentMetaInfo = metaInfo
            latestMetaSerial = metaInfo.serial
            // Clearing the mark lets a later pass read this meta from the database again instead
            // of going to the network.
            metaCheckDBHelper.removeCheckedDatabase(param)

            return NTAbstractOnlineLoader.NTRequestResult.SUCCESS
        }
        return NTAbstractOnlineLoader.NTRequestResult.FAILURE
    }

    /**
     * Removing the parameter from the requesting list lets createRequireRequestList offer it again
     * if it is still needed.
     */
    private fun onMetaRequestFinished(param: NTSoldaVoMetaRequestParam, result: NTAbstractOnlineLoader.NTRequestResult) {
        metaRequestHelper.removeRequestingList(param)

        onEndMapRequest(result)
        onUpdate()
    }

    /**
     * Example: 45 parameters with key A and 5 with key B give A chunks 0–20, 20–40 and 40–45, then
     * B chunk 0–5, for four requests. The groups come out in the order their keys first appear.
     */
    private fun createMainRequestList(postParamList: List<NTSoldaVoMainRequestParam>): List<NTByteRequest> {
        //リクエスト毎上限ごとで分割してリクエスト作成
        val requestList: MutableList<NTByteRequest> = ArrayList()
        val baseParamList: MutableList<NTSoldaVoMainRequestParam> = ArrayList(postParamList)
        while (baseParamList.size != 0) {
            //キーの同じリクエストを纏めてリクエスト作成
            val targetParamList: MutableList<NTSoldaVoMainRequestParam> = ArrayList<NTSoldaVoMainRequestParam>()
            val key: NTSoldaVoKey = baseParamList[0].key
            for (mainRequestParam in baseParamList) {
                if ((key == mainRequestParam.key)) {
                    targetParamList.add(mainRequestParam)
                }
            }
            // removeAll drops every parameter of this key, so the outer loop ends once each key
            // has been handled.
            baseParamList.removeAll(targetParamList)

            //一度にリクエストする上限値毎に区切る
            val allParamsSize = targetParamList.size
            var repeatCount = 0
            while (true) {
                val start = MAX_REQUEST_MESH_SIZE * repeatCount
                if (start >= allParamsSize) break
                val divideParamList: MutableList<NTSoldaVoMainRequestParam> = ArrayList()
                // end is start plus the smaller of MAX_REQUEST_MESH_SIZE and the remaining count.
                // With 45 items and start 40, end is 45.
                val end = start + if ((start + MAX_REQUEST_MESH_SIZE > allParamsSize)) allParamsSize - start else MAX_REQUEST_MESH_SIZE
                divideParamList.addAll(targetParamList.subList(start, end))

                // 複数メッシュ分のリクエストを作成
                requestList.add(createMainRequest(divideParamList))
                repeatCount += 1
            }
        }
        return requestList
    }

    /**
     * The same list object is captured by all three callbacks, so the finish handler removes
     * exactly the parameters this request carried.
     */
    private fun createMainRequest(postParamList: List<NTSoldaVoMainRequestParam>): NTByteRequest {
        val request: NTByteRequest = NTByteRequest(
            makeMainRequestUrl(postParamList),
            mWebHeaderListener,
            object : NetworkRequest2.SuccessListener<ByteArray>() {
                override fun onSuccess(zipData: ByteArray?) {
                    val result = onSuccessMainRequest(postParamList, zipData)
                    onMainRequestFinished(postParamList, result)
                }
            },
            object : NetworkRequest2.ErrorListener() {
                override fun onError(error: VolleyError?) {
                    val result = onRequestError(error)
                    onMainRequestFinished(postParamList, result)
                }
            },
            CancelCallbacks.CancelListener {
                val result = onRequestCancel()
                onMainRequestFinished(postParamList, result)
            }).also { it.setMapRequestPriority(MAIN_PRIORITY) }


        return request
    }

    /**
     * The response is a zip of JSON parts. A header part carries meta info; any other part is
     * named after a mesh.
     */
    private fun onSuccessMainRequest(paramList: List<NTSoldaVoMainRequestParam>, zipData: ByteArray?): NTAbstractOnlineLoader.NTRequestResult {
        // 同じセリアルのものだけを展開する
        val data = HashMap<NTSoldaVoMainRequestParam, String>()
        val isSucceedZip = ZipUtils.forEachZipPart(zipData) { filePath, byte ->
            if (filePath.endsWith(JSON_EXTENSION)) {
                if (filePath.endsWith(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    // Headerのみ別途処理を行う
                    val info: NTSoldaVoMetaInfo? = NTSoldaVoMetaInfo.createFromJson(String(byte))
                    if (info != null && info.isValid()) {
                        // A valid header whose serial is not the latest resets both meta values,
                        // both tables and both caches. data.clear() drops mesh JSON collected from
                        // parts read before the header.
                        if (!isLatestMeta(info.serial)) {
                            // メタが更新されていそうなのでキャッシュを全て破棄する
                            currentMetaInfo = null
                            latestMetaSerial = null
                            databaseProvider.deleteAllMetaData()
                            databaseProvider.deleteAllMainData()
                            metaRequestHelper.clearCache()
                            mainRequestHelper.clearCache()
                            data.clear()
                            return@forEachZipPart true
                        }
                    }
                } else {
                    // The file name with ".json" removed is compared to meshName. Example:
                    // "abc.json" becomes "abc", and every parameter in the list with that mesh
                    // name gets the JSON.
                    val fileName = filePath
                        .replace(JSON_EXTENSION, "")
                    val json = String(byte)
                    for (param in paramList) {
                        if (param.meshName == fileName) {
                            data[param] = json
                        }
                    }
                }
            }
            true
        }
        var allSuccess = true
        // Each parsed mesh is cached, stored in the database and unmarked. One unparsable mesh
        // makes the whole result FAILURE, but the others are still stored.
        for ((param, json) in data) {
            val info = NTSoldaVoMainInfo.createFromJson(json)
            if (info != null) {
                mainRequestHelper.addCache(param, info)
                databaseProvider.insertMainData(param.key, param.meshName, json)
                mainCheckDBHelper.removeCheckedDatabase(param)
            } else allSuccess = false
        }
        // If the zip parse succeeds but no part matches, data is empty and the result is still
        // SUCCESS.
        return if ((isSucceedZip && allSuccess)) NTAbstractOnlineLoader.NTRequestResult.SUCCESS else NTAbstractOnlineLoader.NTRequestResult.FAILURE
    }

    /**
     * Runs on success, error and cancel, so requested parameters are always released and the
     * listener is always notified.
     */
    private fun onMainRequestFinished(paramList: List<NTSoldaVoMainRequestParam>, result: NTAbstractOnlineLoader.NTRequestResult) {
        mainRequestHelper.removeAllRequestingList(paramList)

        onEndMapRequest(result)
        onUpdate()
    }

    private fun makeMetaRequestUrl(): String {
        return NTSoldaVoUriBuilder(metaUrl, webQueryListener).makeMetaUrl()
    }

    /**
     * Mesh names are passed in the same order as the parameters, next to the full parameter list.
     */
    private fun makeMainRequestUrl(paramList: List<NTSoldaVoMainRequestParam>): String {
        val meshNameList: MutableList<String> = ArrayList()
        for (param in paramList) meshNameList.add(param.meshName)
        return NTSoldaVoUriBuilder(mainUrl, webQueryListener).makeMainUrl(meshNameList, paramList)
    }

    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    companion object {
        /**
         * Meta uses FORCE and main uses LOW, because main requests depend on a known meta serial.
         */
        private val META_PRIORITY = RequestPriority.FORCE
        private val MAIN_PRIORITY = RequestPriority.LOW
        private const val MAX_REQUEST_MESH_SIZE = 20 // 一回のリクエストに含めるメッシュ数
        /**
         * Passed only to the database-check helper at construction. It is separate from the
         * per-request mesh limit above.
         */
        private const val MAX_MAIN_REQUEST_SIZE = 20

        private const val JSON_EXTENSION = ".json"
        private const val HEADER_FILE_NAME = "header"
    }
}
