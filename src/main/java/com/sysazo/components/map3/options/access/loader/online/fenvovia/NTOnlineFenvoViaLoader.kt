/*
 * Loads meta data and per-mesh main data for the FenvoVia layer, from the local database through
 * NTFenvoViaProvider first and over the network for the rest, and keeps the results in two
 * NTLoaderRequestHelper caches. Callers queue params, then onPostUpdate trims both caches to the
 * displayed meshes and starts a fetch on one of two single-thread executors. Each fetch takes the
 * helper's required list, serves what the database holds and posts Volley requests for the
 * remainder. Main requests go out only once both currentMetaInfo and latestMetaSerial are set. A
 * main response whose meta serial is no longer the latest wipes every cache and stored row.
 */
package com.sysazo.components.map3.options.access.loader.online.fenvovia

import android.content.Context

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTFenvoViaLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.NTFenvoViaMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.NTFenvoViaMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.fenvovia.request.NTFenvoViaMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.fenvovia.database.NTFenvoViaProvider
import com.sysazo.components.map3.options.access.loader.online.fenvovia.internal.NTFenvoViaUriBuilder
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper

import web.WebHeaderListener

import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority

import com.android.volley.VolleyError
import net.norvivia.NetworkRequest2

import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * baseDatum defaults to NTDatum.TOKYO and is passed to every protobuf parse of main data, whether
 * it comes from the database or the network; metaUrl and mainUrl are the bases handed to
 * NTFenvoViaUriBuilder.
 */
class NTOnlineFenvoViaLoader(context: Context,
                                val metaUrl: String,
                                val mainUrl: String,
                                requestHandler: RequestHandler,
                                webHeaderListener: WebHeaderListener,
                                private val baseDatum: NTDatum = NTDatum.TOKYO)
    : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTFenvoViaLoader, INTLoaderEvent {

    companion object {
        /**
         * Used here only as the limit given when building metaCheckDBHelper.
         */
        private const val MAX_MAIN_REQUEST_SIZE = 20

        /**
         * Set on each request's mapRequestPriority: meta requests get FORCE, main requests LOW.
         */
        private val META_PRIORITY = RequestPriority.FORCE
        private val MAIN_PRIORITY = RequestPriority.LOW

        private const val METADATA_FILE_NAME = "meta.json"
        private const val PBF_EXTENSION = ".pbf"
        /**
         * Marker bytes stored in place of a mesh's data when the server returned null or zero
         * bytes; loadMainRequest compares stored rows to it with Arrays.equals and yields the
         * default info instead of parsing.
         */
        private val EMPTY_PBF_DATA = "empty".toByteArray()
    }


    /** 起動中の駐車場 メタデータ */
    private var currentMetaInfo: NTFenvoViaMetaInfo? = null

    /** 最新のメタデータバージョン */
    private var latestMetaSerial: String? = null

    /** ローダーイベントリスナー */
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    /** 駐車場リクエストヘルパー */
    private val metaRequestHelper = NTLoaderRequestHelper<NTFenvoViaMetaRequestParam, NTFenvoViaMetaInfo>()
    /**
     * Cache, queue and requesting list for main data, keyed by NTFenvoViaMainRequestParam;
     * onSuccessMetaRequest clears its cache when the meta serial changes.
     */
    private val mainRequestHelper = NTLoaderRequestHelper<NTFenvoViaMainRequestParam, NTFenvoViaMainInfo>()

    /** データベース存在チェックヘルパー */
    private val metaCheckDBHelper: NTLoaderCheckDatabaseHelper<NTFenvoViaMetaRequestParam> =
            HybridLoaderHelper.createCheckDatabaseHelper(
            mainRequestHelper,
            MAX_MAIN_REQUEST_SIZE)
    /**
     * Records main params whose database row was already looked up, so each param hits the
     * database once until a network success removes the record.
     */
    private val mainCheckDBHelper = NTLoaderCheckDatabaseHelper<NTFenvoViaMainRequestParam>()

    /** データベースプロバイダ */
    private val databaseProvider = NTFenvoViaProvider(context)

    /** データ取得実行スレッド */
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Volatile because the caller's thread sets it and the meta executor thread clears it.
     */
    @Volatile
    private var isMetaBusy = false

    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    @Volatile
    private var isMainBusy = false


    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    /**
     * Only queues the param; nothing is fetched until onPostUpdate finds a non-empty queue.
     */
    override fun addMetaRequestQueue(param: NTFenvoViaMetaRequestParam): Boolean {
        return metaRequestHelper.addRequestQueue(param)
    }

    override fun addMainRequestQueue(param: NTFenvoViaMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }

    /**
     * Wraps the cached info together with its param; returns null on a cache miss.
     */
    override fun getMetaCacheData(param: NTFenvoViaMetaRequestParam): NTFenvoViaMetaRequestResult? {
        val info = metaRequestHelper.getCacheData(param) ?: return null
        return NTFenvoViaMetaRequestResult(param, info)
    }

    override fun getMainCacheData(param: NTFenvoViaMainRequestParam): NTFenvoViaMainRequestResult? {
        val info = mainRequestHelper.getCacheData(param) ?: return null
        return NTFenvoViaMainRequestResult(param, info)
    }

    /**
     * Returns false while latestMetaSerial is null, which holds until the first meta response
     * passes onSuccessMetaRequest.
     */
    override fun isLatestMeta(serial: String): Boolean {
        return latestMetaSerial?.equals(serial) ?: false
    }

    /**
     * Drops pending queue entries only; caches and requests already in flight are left alone.
     */
    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    /**
     * Caches are reduced to the displayed meshes before any fetch starts, and a fetch is started
     * only for a helper whose queue is non-empty.
     */
    override fun onPostUpdate(displayMesh: Array<String>) {
        metaRequestHelper.reductionCache(displayMesh)
        mainRequestHelper.reductionCache(displayMesh)

        if (metaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync()
        }

        if (mainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync()
        }
    }

    override fun onPause() {
        cancelRequest()
    }

    /**
     * Requests are destroyed before the executors shut down; the async fetch methods check
     * isShutdown, so later onPostUpdate calls do not submit work to a stopped executor.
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
     * Deletes stored rows only; the in-memory caches and latestMetaSerial keep their values.
     */
    override fun clearCache() {
        databaseProvider.deleteAllMetaData()
        databaseProvider.deleteAllMainData()
    }

    /**
     * リクエストリスナー更新処理.<br></br>
     */
    private fun onUpdate() {
        // Called from executor threads and request callbacks alike, after caches have been
        // updated.
        if (loaderListener != null) {
            loaderListener!!.onChangeStatus()
        }
    }

    /**
     * 駐車場リクエスト処理.<br></br>
     * 駐車場データのリクエストを生成してリクエストリストに追加する
     */
    private fun postMetaRequest(list: List<NTFenvoViaMetaRequestParam>) {
        // When checkRequestable() is false it returns before the params are marked as requesting.
        if (!checkRequestable()) return
        val requestList = createMetaRequestList(list)
        metaRequestHelper.addAllRequestingList(list)
        addRequestList(requestList)
    }

    private fun postMainRequest(list: List<NTFenvoViaMainRequestParam>) {
        if (!checkRequestable()) return
        // Params dropped by this filter are neither requested nor marked as requesting, so only
        // the filtered list is passed on.
        val requestParamList = createRequestableMainParamList(list)
        val requestList = createMainRequestList(requestParamList)
        mainRequestHelper.addAllRequestingList(requestParamList)
        addRequestList(requestList)
    }


    /**
     * 駐車場リクエスト完了時の処理.<br></br>
     */
    private fun onMetaRequestFinished(param: NTFenvoViaMetaRequestParam, requestResult: NTRequestResult) {
        // Every success, error and cancel callback ends here; the result handler has already
        // updated the cache, so the listener is told after the data is in place.
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    private fun onMainRequestFinished(param: NTFenvoViaMainRequestParam, requestResult: NTRequestResult) {
        mainRequestHelper.removeRequestingList(param)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    private fun makeMetaRequestUrl(): String {
        // The URL does not depend on any param, so each meta request fetches the same file.
        return NTFenvoViaUriBuilder(metaUrl).makeMetaUrl(METADATA_FILE_NAME)
    }

    private fun makeMainRequestUrl(param: NTFenvoViaMainRequestParam): String {
        // Combines mainUrl with the param's serial, its mesh name and the .pbf extension, so main
        // data is addressed per meta serial.
        return NTFenvoViaUriBuilder(mainUrl).makeMainUrl(param.serial, param.meshName, PBF_EXTENSION)
    }

    /**
     * Volley のリクエストリストを生成.<br></br>
     */
    private fun createMetaRequestList(list: List<NTFenvoViaMetaRequestParam>): List<NTStringRequest> {
        val requestList = ArrayList<NTStringRequest>()
        for (param in list) {
            // Each request's callbacks capture their own param, so the right requesting entry is
            // removed whatever the outcome.
            val request = NTStringRequest(makeMetaRequestUrl(),
                                          mWebHeaderListener,
                                          object : NetworkRequest2.SuccessListener<String>() { override fun onSuccess(response: String) {
                                              val result = onSuccessMetaRequest(param, response)
                                              onMetaRequestFinished(param, result)
                                          } },
                                          object : NetworkRequest2.ErrorListener() { override fun onError(volleyError: VolleyError) {
                                              val result = onRequestError(volleyError)
                                              onMetaRequestFinished(param, result)
                                          } },
                                          CancelCallbacks.CancelListener {
                                              val result = onRequestCancel()
                                              onMetaRequestFinished(param, result)
                                          })

            request.mapRequestPriority = META_PRIORITY

            requestList.add(request)
        }

        return requestList
    }

    private fun createMainRequest(param: NTFenvoViaMainRequestParam): NTByteRequest {
        val request = NTByteRequest(makeMainRequestUrl(param),
                                    mWebHeaderListener,
                                    object : NetworkRequest2.SuccessListener<ByteArray>() { override fun onSuccess(data: ByteArray) {
                                        val result = onSuccessMainRequest(param, data)
                                        onMainRequestFinished(param, result)
                                    } },
                                    object : NetworkRequest2.ErrorListener() { override fun onError(volleyError: VolleyError) {
                                        val result = onRequestError(volleyError)
                                        onMainRequestFinished(param, result)
                                    } },
                                    CancelCallbacks.CancelListener {
                                        val result = onRequestCancel()
                                        onMainRequestFinished(param, result)
                                    })

        request.mapRequestPriority = MAIN_PRIORITY

        return request
    }

    private fun createMainRequestList(list: List<NTFenvoViaMainRequestParam>): List<NTByteRequest> {
        val requestList = ArrayList<NTByteRequest>()

        for (param in list) {
            requestList.add(createMainRequest(param))
        }

        return requestList
    }

    /**
     * リクエストデータを取得処理.<br></br>
     */
    private fun fetchMetaData() {
        // リクエストが必要なリストを取得
        val requireList = metaRequestHelper.createRequireRequestList()
        // Nothing is read from the database or posted when the helper reports no required params.
        if (requireList.isEmpty()) return

        // Params answered by the database are cached here and left out of loadList, so only the
        // misses reach the network.
        val loadList = loadMetaRequest(requireList)
        if (!loadList.isEmpty()) {
            postMetaRequest(loadList)
        }
    }

    private fun fetchMainData() {
        // リクエストが必要なリストを取得
        val requireList = mainRequestHelper.createRequireRequestList()
        if (requireList.isEmpty()) return

        val loadList = loadMainRequest(requireList)
        if (!loadList.isEmpty()) {
            postMainRequest(loadList)
        }
    }

    /**
     * リクエストデータを取得処理.<br></br>
     */
    private fun fetchMetaDataAsync() {
        // The flag is set before execute and cleared at the end of the task, so at most one meta
        // fetch is queued or running; a call made while busy is dropped and the work waits for a
        // later onPostUpdate.
        if (isMetaBusy || metaExecutor.isShutdown) {
            return
        }

        isMetaBusy = true
        metaExecutor.execute {
            fetchMetaData()
            isMetaBusy = false
        }
    }

    private fun fetchMainDataAsync() {
        // Same single-task rule as the meta fetch, on its own executor and flag, so meta and main
        // fetches can run at the same time.
        if (isMainBusy || mainExecutor.isShutdown) {
            return
        }

        isMainBusy = true
        mainExecutor.execute {
            fetchMainData()
            isMainBusy = false
        }
    }

    /**
     * 各リクエストごとにデータベースのチェックを行う.<br></br>
     */
    private fun loadMetaRequest(list: List<NTFenvoViaMetaRequestParam>): List<NTFenvoViaMetaRequestParam> {
        val requestList = ArrayList<NTFenvoViaMetaRequestParam>()

        for (param in list) {
            // データベースから初回読み込み
            var info: NTFenvoViaMetaInfo? = null
            // The database is read only for a param whose serial is the empty string and that has
            // not been checked yet; any other param goes straight to the network list.
            if (param.serial == "" && !metaCheckDBHelper.isCheckedData(param)) {
                val json = databaseProvider.findMetaData()
                info = NTFenvoViaMetaInfo.createFromJson(json)
            }

            // A database hit sets currentMetaInfo but leaves latestMetaSerial untouched, so main
            // requests still wait for a network meta response.
            if (info != null) {
                // キャッシュに登録
                metaRequestHelper.addCache(param, info)

                // DB から取得した駐車場情報データのメタデータバージョンを更新
                currentMetaInfo = info

                // リクエストリスナーを更新
                onUpdate()

            } else {
                // データベースチェック済みを記録
                metaCheckDBHelper.addCheckedDatabase(param)

                // リクエストリストに登録(ネットワーク読み込み)
                requestList.add(param)
            }
        }

        return requestList
    }

    private fun loadMainRequest(list: List<NTFenvoViaMainRequestParam>): List<NTFenvoViaMainRequestParam> {
        val requestList = ArrayList<NTFenvoViaMainRequestParam>()

        for (param in list) {
            // データベースから初回読み込み
            var info: NTFenvoViaMainInfo? = null
            // A row found once is cached; a miss is recorded in mainCheckDBHelper so the next
            // fetch skips the database for that param.
            if (!mainCheckDBHelper.isCheckedData(param)) {
                val pbfData = databaseProvider.findMainData(param.meshName)
                if (pbfData != null) {
                    // A stored marker row yields the default info without parsing, so a mesh the
                    // server had no data for is not requested again.
                    info = if (Arrays.equals(pbfData, EMPTY_PBF_DATA)) {
                        NTFenvoViaMainInfo.createDefaultValue()
                    } else {
                        NTFenvoViaMainInfo.createFromProtoBufData(pbfData, baseDatum)
                    }
                }
            }

            if (info != null) {
                // キャッシュに登録
                mainRequestHelper.addCache(param, info)

                // リクエストリスナーを更新
                onUpdate()

            } else {
                // データベースチェック済みを記録
                mainCheckDBHelper.addCheckedDatabase(param)

                // リクエストリストに登録(ネットワーク読み込み)
                requestList.add(param)
            }
        }

        return requestList
    }

    private fun onSuccessMetaRequest(param: NTFenvoViaMetaRequestParam, metaJson: String): NTRequestResult {
        // Fails when the JSON does not parse, has no serial, is not valid, or carries no metaJson;
        // none of these cases touch the database or caches.
        val metaInfo = NTFenvoViaMetaInfo.createFromJson(metaJson) ?: return NTRequestResult.FAILURE

        if (metaInfo.serial == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE
        }

        val metaJson = metaInfo.metaJson ?: return NTRequestResult.FAILURE

        // Example: the stored meta has serial 1 and the response has serial 2, so the new meta is
        // stored and all main rows and the main cache are cleared, because main URLs are built per
        // serial. With no stored meta the same clearing happens.
        val dbMetaInfo = NTFenvoViaMetaInfo.createFromJson(databaseProvider.findMetaData())
        if (dbMetaInfo == null || metaInfo.serial != dbMetaInfo.serial) {
            databaseProvider.insertMetaData(metaInfo.serial, metaJson)
            databaseProvider.deleteAllMainData()
            mainRequestHelper.clearCache()
        }

        // キャッシュに駐車場情報を保存、メタデータバージョンも更新
        metaRequestHelper.addCache(param, metaInfo)
        // Both serials are set together here, which lets createRequestableMainParamList and
        // isLatestMeta accept main work.
        latestMetaSerial = metaInfo.serial
        currentMetaInfo = metaInfo

        // データベースチェック済みデータを削除
        metaCheckDBHelper.removeCheckedDatabase(param)

        return NTRequestResult.SUCCESS
    }

    /**
     * 駐車場データ取得成功時の処理.<br></br>
     */
    private fun onSuccessMainRequest(param: NTFenvoViaMainRequestParam, pbfData: ByteArray?): NTRequestResult {
        // A main response that arrives while currentMetaInfo is null is reported as failure and
        // not stored.
        if (currentMetaInfo == null) return NTRequestResult.FAILURE

        val currentSerial = currentMetaInfo!!.serial
        // Example: currentMetaInfo has serial 1 but latestMetaSerial is 2, so every cache and
        // stored row is cleared and the response is discarded as failure.
        if (currentSerial != null && !isLatestMeta(currentSerial)) {
            currentMetaInfo = null
            latestMetaSerial = ""
            databaseProvider.deleteAllMetaData()
            databaseProvider.deleteAllMainData()
            metaRequestHelper.clearCache()
            mainRequestHelper.clearCache()
            return NTRequestResult.FAILURE
        }

        // Non-empty data is parsed and its raw bytes stored; null or zero-length data falls
        // through to the default info and the marker row.
        val mainInfo = pbfData
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    val info = NTFenvoViaMainInfo.createFromProtoBufData(it, baseDatum)

                    // DBへの書き込み処理
                    databaseProvider.insertMainData(param.meshName, pbfData)

                    info
                } ?: NTFenvoViaMainInfo.createDefaultValue().also {
                    // 無い場合はEMPTYデータを格納
                    databaseProvider.insertMainData(param.meshName, EMPTY_PBF_DATA)
                }

        // キャッシュに駐車場情報を保存
        mainRequestHelper.addCache(param, mainInfo)

        // データベースチェック済みデータを削除
        mainCheckDBHelper.removeCheckedDatabase(param)

        return NTRequestResult.SUCCESS
    }

    /**
     * メタデータ取得済みの場合のみリクエスト対象とする.<br></br>
     */
    private fun createRequestableMainParamList(list: List<NTFenvoViaMainRequestParam>): List<NTFenvoViaMainRequestParam> {
        val result = ArrayList<NTFenvoViaMainRequestParam>()

        for (param in list) {
            // The condition does not depend on the param, so either the whole list passes or none
            // of it does.
            if (currentMetaInfo != null && latestMetaSerial != null) {
                result.add(param)
            }
        }

        return result
    }
}
