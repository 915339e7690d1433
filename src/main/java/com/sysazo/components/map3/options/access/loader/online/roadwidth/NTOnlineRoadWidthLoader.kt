/*
 * Loads road-width data for map meshes in two stages: one metadata JSON, then one protobuf blob
 * per mesh, which is AES-CBC decrypted with a key derived from the metadata identifier. Callers
 * queue parameters, onPreUpdate clears the queues, and onPostUpdate trims the caches to the
 * displayed meshes and starts a fetch on one of two single-thread executors. Each fetch reads the
 * local database first and caches hits. Only the misses become network requests, and main requests
 * go out only when their serial matches the latest network metadata serial. Network callbacks
 * store results in the database and memory cache, release the in-flight entry and notify the
 * status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.roadwidth

import android.content.Context
import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.roadwidth.database.NTRoadWidthProvider
import com.sysazo.components.map3.options.access.loader.online.roadwidth.internal.NTRoadWidthUriBuilder
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper
import web.WebHeaderListener
import net.norvivia.NetworkRequest2
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import app.util2.AesCipher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * baseDatum defaults to TOKYO and is passed to every protobuf conversion of main data, whether the
 * bytes come from the database or from the network.
 */
internal class NTOnlineRoadWidthLoader(
    context: Context,
    val metaUrl: String,
    val mainUrl: String,
    requestHandler: RequestHandler,
    webHeaderListener: WebHeaderListener,
    private val baseDatum: NTDatum = NTDatum.TOKYO
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTRoadWidthLoader, INTLoaderEvent {

    /**
     * Each request helper keeps a request queue, an in-memory cache and an in-flight list for its
     * kind of parameter; all reads, queueing and cache trimming go through these two objects.
     */
    private val metaRequestHelper: NTLoaderRequestHelper<NTRoadWidthMetaRequestParam, NTRoadWidthMetaInfo> = NTLoaderRequestHelper()
    private val mainRequestHelper: NTLoaderRequestHelper<NTRoadWidthMainRequestParam, NTRoadWidthMainInfo> = NTLoaderRequestHelper()
    private val metaCheckDBHelper: NTLoaderCheckDatabaseHelper<NTRoadWidthMetaRequestParam> = HybridLoaderHelper.createCheckDatabaseHelper(mainRequestHelper, MAX_MAIN_REQUEST_SIZE)
    /**
     * Marks main params whose database lookup already missed, so loadMainRequest skips the lookup
     * for them; an entry is removed once data for that param is stored.
     */
    private val mainCheckDBHelper: NTLoaderCheckDatabaseHelper<NTRoadWidthMainRequestParam> = NTLoaderCheckDatabaseHelper()

    private val databaseProvider: NTRoadWidthProvider = NTRoadWidthProvider(context)
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set before a task is submitted and cleared at the task's end, so at most one meta fetch is
     * pending; calls made while it is set are dropped, not queued.
     */
    @Volatile
    private var isMetaBusy: Boolean = false

    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Same guard as isMetaBusy for the main executor; a main fetch can run while a meta fetch is
     * still in progress.
     */
    @Volatile
    private var isMainBusy: Boolean = false

    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    /**
     * currentMetaInfo supplies the identifier for the decryption key; latestMetaSerial is set only
     * by a successful network metadata response, never by a database read.
     */
    private var currentMetaInfo: NTRoadWidthMetaInfo? = null
    private var latestMetaSerial: String? = null

    override fun addMainRequestQueue(param: NTRoadWidthMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }
    override fun addMetaRequestQueue(param: NTRoadWidthMetaRequestParam): Boolean {
        return metaRequestHelper.addRequestQueue(param)
    }
    /**
     * Only database rows are deleted; entries already in the request helpers' memory caches stay
     * until reductionCache or clearCache removes them.
     */
    override fun clearCache() {
        databaseProvider.apply {
            deleteAllMetaData()
            deleteAllMainData()
        }
    }

    override fun getMainCacheData(param: NTRoadWidthMainRequestParam): NTRoadWidthMainRequestResult? {
        return mainRequestHelper.getCacheData(param)?.let {
            NTRoadWidthMainRequestResult(param, it)
        }
    }

    override fun getMetaCacheData(param: NTRoadWidthMetaRequestParam): NTRoadWidthMetaRequestResult? {
        return metaRequestHelper.getCacheData(param)?.let {
            NTRoadWidthMetaRequestResult(param, it)
        }
    }

    /**
     * Null-safe, so this returns false until a network metadata response has succeeded, and also
     * after a decryption failure sets the serial to "" (unless "" is passed).
     */
    override fun isLatestMeta(serial: String): Boolean {
        return latestMetaSerial?.equals(serial) == true
    }

    /**
     * Requests are cancelled before the executors are shut down, and fetch*Async checks
     * isShutdown, so no new fetch starts afterwards; a task already running still finishes.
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
     * When the cancel listeners built in createMainRequest and createMetaRequestList fire, they
     * report a cancel result and release the in-flight entry.
     */
    override fun onPause() {
        cancelRequest()
    }
    /**
     * Caches are trimmed to the meshes in displayMesh before any fetch starts, so a fetch only
     * refills what is still shown.
     */
    override fun onPostUpdate(displayMesh: Array<String>) {
        // キャッシュを削減
        metaRequestHelper.reductionCache(displayMesh)
        mainRequestHelper.reductionCache(displayMesh)

        if (metaRequestHelper.getRequestQueueCount() != 0) {
            // 通信予約中のイベントがあるか
            fetchMetaDataAsync()
        }

        if (mainRequestHelper.getRequestQueueCount() == 0) {
            return
        }
        fetchMainDataAsync()
    }

    /**
     * Emptying the queues here means only requests added between onPreUpdate and onPostUpdate
     * survive to be fetched.
     */
    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    /**
     * Every outcome (success, error or cancel) ends in onMainRequestFinished, so the param always
     * leaves the in-flight list.
     */
    private fun createMainRequest(param: NTRoadWidthMainRequestParam): NTByteRequest {
        val successListener = object : NetworkRequest2.SuccessListener<ByteArray>() {
            override fun onSuccess(data: ByteArray?) {
                val result = onSuccessMainRequest(param, data)
                onMainRequestFinished(param, result)
            }
        }
        val errorListener = object : NetworkRequest2.ErrorListener() {
            override fun onError(error: VolleyError?) {
                val result = onRequestError(error)
                onMainRequestFinished(param, result)
            }
        }
        val cancelListener = CancelCallbacks.CancelListener {
            onMainRequestFinished(param, onRequestCancel())
        }

        // The URL is built from the param's serial and mesh name with the .pbf extension, and the
        // request is sent at LOW priority.
        return makeMainRequestUrl(param).let {
            NTByteRequest(it, mWebHeaderListener, successListener, errorListener, cancelListener).also { request ->
                request.setMapRequestPriority(MAIN_PRIORITY)
            }
        }
    }
    private fun createMainRequestList(paramList: List<NTRoadWidthMainRequestParam>): List<NTByteRequest> {
        return paramList.map { param ->
            createMainRequest(param)
        }
    }

    /**
     * The URL does not depend on the param, so every meta param requests the same metadata.json at
     * FORCE priority, each with its own callbacks.
     */
    private fun createMetaRequestList(paramList: List<NTRoadWidthMetaRequestParam>): List<NTStringRequest> {
        return paramList.map { param ->
            val successListener = object : NetworkRequest2.SuccessListener<String>() {
                override fun onSuccess(metaJson: String) {
                    val result = onSuccessMetaRequest(param, metaJson)
                    onMetaRequestFinished(param, result)
                }
            }
            val errorListener = object : NetworkRequest2.ErrorListener() {
                override fun onError(error: VolleyError) {
                    val result = onRequestError(error)
                    onMetaRequestFinished(param, result)
                }
            }
            val cancelListener = CancelCallbacks.CancelListener {
                onMetaRequestFinished(param, onRequestCancel())
            }

            makeMetaRequestUrl().let {
                NTStringRequest(it, mWebHeaderListener, successListener, errorListener, cancelListener).also { request ->
                    request.setMapRequestPriority(META_PRIORITY)
                }
            }
        }
    }

    /**
     * A param is kept only if metadata is loaded and its serial equals latestMetaSerial. Example:
     * with latestMetaSerial "A", params with serials "A" and "B" yield only "A"; if either field
     * is null, the result is empty.
     */
    private fun createRequestableMainParamList(baseParamList: List<NTRoadWidthMainRequestParam>): List<NTRoadWidthMainRequestParam> {
        return baseParamList.mapNotNull { param ->
            currentMetaInfo?.let {
                latestMetaSerial?.let { serial ->
                    param.takeIf { it.serial == serial }
                }
            }
        }
    }
    /**
     * The pipeline runs queued-but-unfinished params, then database lookup, then network; each
     * stage stops early on an empty list.
     */
    private fun fetchMainData() {
        mainRequestHelper.createRequireRequestList().takeIf { it.isNotEmpty() }?.let { requireParamList ->
            loadMainRequest(requireParamList).takeIf { it.isNotEmpty() }?.let { postParamList ->
                postMainRequest(postParamList)
            }
        }
    }
    private fun fetchMainDataAsync() {
        if (!isMainBusy && !mainExecutor.isShutdown) {
            isMainBusy = true
            // The flag is cleared only after fetchMainData returns normally; if it throws, the
            // flag stays set and later calls to this method do nothing.
            mainExecutor.execute {
                fetchMainData()
                isMainBusy = false
            }
        }
    }
    private fun fetchMetaData() {
        metaRequestHelper.createRequireRequestList().takeIf { it.isNotEmpty() }?.let { requireParamList ->
            loadMetaRequest(requireParamList).takeIf { it.isNotEmpty() }?.let { postParamList ->
                postMetaRequest(postParamList)
            }
        }
    }
    private fun fetchMetaDataAsync() {
        if (!isMetaBusy && !metaExecutor.isShutdown) {
            isMetaBusy = true
            metaExecutor.execute {
                fetchMetaData()
                isMetaBusy = false
            }
        }
    }
    /**
     * Returns the params that still need the network. A stored EMPTY_PBF_DATA marker maps to the
     * default info, and an unparsable blob is deleted from the database so the mesh is fetched
     * again. Params already marked as checked are treated as misses without reading the database.
     */
    private fun loadMainRequest(loadParamList: List<NTRoadWidthMainRequestParam>): List<NTRoadWidthMainRequestParam> {
        return loadParamList.mapNotNull { param ->
            // DBからデータ取得
            val metaInfo: NTRoadWidthMainInfo? = if (!mainCheckDBHelper.isCheckedData(param)) {
                databaseProvider.findMainData(param.meshName)?.run {
                    when {
                        this.contentEquals(EMPTY_PBF_DATA) -> {
                            NTRoadWidthMainInfo.createDefaultValue()
                        }
                        else -> {
                            NTRoadWidthMainInfo.createFromProtoBufData(this, baseDatum)
                                ?: run {
                                    databaseProvider.deleteMainDataDatabase(param.meshName)
                                    null
                                }
                        }
                    }
                }
            } else {
                null
            }

            // DBにデータなし
            if (metaInfo == null) {
                mainCheckDBHelper.addCheckedDatabase(param)
                return@mapNotNull param
            }

            // DBにデータあり
            mainRequestHelper.addCache(param, metaInfo)
            // Each database hit notifies the listener separately, from the executor thread.
            onUpdate()
            return@mapNotNull null
        }
    }
    /**
     * Only a param with an empty serial reads the stored metadata, and only while it is unchecked;
     * any other param goes straight to the network. A database hit sets currentMetaInfo but not
     * latestMetaSerial, so main requests stay filtered out until network metadata arrives.
     */
    private fun loadMetaRequest(loadParamList: List<NTRoadWidthMetaRequestParam>): List<NTRoadWidthMetaRequestParam> {
        return loadParamList.mapNotNull { param ->
            // DBからデータ取得
            val metaInfo: NTRoadWidthMetaInfo? = if (param.serial == "" && !metaCheckDBHelper.isCheckedData(param)) {
                databaseProvider.findMetaData().let { metaJson ->
                    NTRoadWidthMetaInfo.createFromJson(metaJson)
                }
            } else {
                null
            }

            // DBにデータなし
            if (metaInfo == null) {
                metaCheckDBHelper.addCheckedDatabase(param)
                return@mapNotNull param
            }

            // DBにデータあり
            metaRequestHelper.addCache(param, metaInfo)
            currentMetaInfo = metaInfo
            onUpdate()
            return@mapNotNull null
        }
    }

    private fun makeMainRequestUrl(param: NTRoadWidthMainRequestParam): String {
        return NTRoadWidthUriBuilder(mainUrl).makeMainUrl(param.serial, param.meshName, PBF_EXTENSION)
    }
    private fun makeMetaRequestUrl(): String {
        return NTRoadWidthUriBuilder(metaUrl).makeMetaUrl(METADATA_FILE_NAME)
    }

    /**
     * The in-flight entry is removed first so a later fetch can request this mesh again; the
     * listener is then notified whatever the result.
     */
    private fun onMainRequestFinished(param: NTRoadWidthMainRequestParam, result: NTRequestResult) {
        // 処理中リストから削除
        mainRequestHelper.removeRequestingList(param)
        // 共通終了処理
        onEndMapRequest(result)
        // 状態変化通知
        onUpdate()
    }
    private fun onMetaRequestFinished(param: NTRoadWidthMetaRequestParam, result: NTRequestResult) {
        // 処理中リストから削除
        metaRequestHelper.removeRequestingList(param)
        // 共通終了処理
        onEndMapRequest(result)
        // 状態変化通知
        onUpdate()
    }
    /**
     * Without currentMetaInfo there is no key, so the response is dropped as FAILURE and nothing
     * is stored.
     */
    private fun onSuccessMainRequest(param: NTRoadWidthMainRequestParam, data: ByteArray?): NTRequestResult {
        return currentMetaInfo?.let { metaInfo ->
            // dataがnullもしくは空 -> ダミーデータとして記録
            if (data == null || data.isEmpty()) {
                // DBに保存&キャッシュに記録
                val info = NTRoadWidthMainInfo.createDefaultValue()
                databaseProvider.insertMainData(param.meshName, EMPTY_PBF_DATA)
                mainRequestHelper.addCache(param, info)
                // Clearing the checked mark lets a later loadMainRequest read this mesh from the
                // database instead of treating it as a miss.
                mainCheckDBHelper.removeCheckedDatabase(param)

                // 取得成功
                return@let NTRequestResult.SUCCESS
            }
            // メタIDから認証キー取得
            val keyData = NTNvDigestUtil.encrypt(metaInfo.identifier)
            // データの認証
            val decryptData = try {
                // Any exception from decryption, such as a wrong key or bad padding, is turned
                // into null and handled as a failed check.
                AesCipher.decryptCbc(keyData, data)
            } catch (e: Exception) {
                null
            }

            when {
                // 認証に失敗 -> 取得失敗
                decryptData == null -> {
                    // メタIDを無効化
                    currentMetaInfo = null
                    // A failed decryption means the metadata no longer matches the data, so all
                    // metadata and main data is wiped from memory and the database, and main
                    // requests are blocked until new metadata arrives.
                    latestMetaSerial = ""
                    // メタデータを削除
                    databaseProvider.deleteMetaDataDatabase()
                    // メインデータを削除
                    databaseProvider.deleteAllMainData()
                    // キャッシュデータを削除
                    metaRequestHelper.clearCache()
                    mainRequestHelper.clearCache()
                    // 取得失敗
                    NTRequestResult.FAILURE
                }
                // RoadWidthMainInfo型に変換できなかった
                !NTRoadWidthMainInfo.createFromProtoBufData(decryptData, baseDatum).let { info ->
                    // DBに保存&キャッシュに記録
                    if (info != null) {
                        // Storage happens inside the when condition. A parsed result is written to
                        // the database and cache and the condition is false, so the else branch
                        // returns SUCCESS. A parse failure makes it true, which gives FAILURE with
                        // nothing stored.
                        databaseProvider.insertMainData(param.meshName, decryptData)
                        mainRequestHelper.addCache(param, info)
                        mainCheckDBHelper.removeCheckedDatabase(param)
                        return@let false
                    } else {
                        return@let true
                    }
                } -> {
                    // 取得失敗
                    NTRequestResult.FAILURE
                }
                // 取得成功
                else -> {
                    NTRequestResult.SUCCESS
                }
            }
        } ?: run {
            // メタ情報なし -> 取得失敗
            NTRequestResult.FAILURE
        }
    }
    private fun onSuccessMetaRequest(param: NTRoadWidthMetaRequestParam, metaJson: String): NTRequestResult {
        val metaInfo = NTRoadWidthMetaInfo.createFromJson(metaJson)
        // Parse failure, a missing serial or isValid() returning false all give FAILURE without
        // touching the database or caches.
        return when {
            // metaJson型に変換できなかった || metaSerialがnull || メタ情報が無効 -> 取得失敗
            metaInfo?.serial == null || !metaInfo.isValid() -> {
                NTRequestResult.FAILURE
            }
            else -> {
                metaInfo.metaJson?.let { metaJson ->
                    // DBに保存されているメタ情報を取得
                    val beforeMetaInfo = NTRoadWidthMetaInfo.createFromJson(databaseProvider.findMetaData())

                    // DBのmetaSerialと異なる場合、新しいデータでDBを置き換え
                    if (beforeMetaInfo == null || metaInfo.serial != beforeMetaInfo.serial) {
                        // DBを更新&メインデータを削除
                        databaseProvider.insertMetaData(metaInfo.serial, metaJson)
                        // Main blobs are stored by mesh name only and decrypted with the metadata
                        // identifier, so a serial change discards all of them. An unchanged serial
                        // keeps them and only refreshes the caches and fields below.
                        databaseProvider.deleteAllMainData()
                        mainRequestHelper.clearCache()
                    }

                    metaRequestHelper.addCache(param, metaInfo)
                    // Setting latestMetaSerial is what allows main params with this serial through
                    // createRequestableMainParamList.
                    latestMetaSerial = metaInfo.serial
                    currentMetaInfo = metaInfo
                    metaCheckDBHelper.removeCheckedDatabase(param)

                    // 取得成功
                    NTRequestResult.SUCCESS
                } ?: run {
                    // 取得失敗
                    NTRequestResult.FAILURE
                }
            }
        }
    }

    /**
     * This runs on executor threads for database hits and on whichever thread delivers network
     * callbacks, so the listener must not assume a particular thread.
     */
    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    /**
     * リクエストを送信します.
     */
    private fun postMainRequest(postParamList: List<NTRoadWidthMainRequestParam>) {
        // If checkRequestable refuses, the params are neither marked in flight nor sent; they stay
        // unchecked-free and can be sent on a later onPostUpdate.
        if (!checkRequestable()) {
            return
        }
        // リクエスト送信時には、最新のmetaSerialを持つ必要がある
        val requestableParamList = createRequestableMainParamList(postParamList)
        val requestList = createMainRequestList(requestableParamList)
        // Only the params that passed the serial filter are marked in flight, matching the
        // requests actually built.
        mainRequestHelper.addAllRequestingList(requestableParamList)
        addRequestList(requestList)
    }

    private fun postMetaRequest(postParamList: List<NTRoadWidthMetaRequestParam>) {
        if (!checkRequestable()) {
            return
        }
        val requestList = createMetaRequestList(postParamList)
        // All meta params are marked in flight before their requests are handed to the base class,
        // so their callbacks always find an entry to remove.
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    companion object {
        /**
         * Metadata is sent at FORCE and mesh data at LOW, so the metadata that main requests
         * depend on is favoured.
         */
        private val META_PRIORITY = RequestPriority.FORCE
        private val MAIN_PRIORITY = RequestPriority.LOW

        private const val MAX_MAIN_REQUEST_SIZE = 20

        private const val METADATA_FILE_NAME = "metadata.json"
        private const val PBF_EXTENSION = ".pbf"

        /**
         * ダミーPBFデータ.<br>
         * DB + キャッシュとして保存可能な値. (サイズ -> 0byte を回避.)
         */
        private val EMPTY_PBF_DATA = "empty".toByteArray()
    }
}
