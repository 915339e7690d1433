/*
 * Fetches two kinds of data through the base online loader: a JSON meta document and a binary main
 * document per serial. Each kind has a request helper that queues params, tracks in-flight
 * requests and caches parsed results. Callers queue params between onPreUpdate, which empties the
 * queues, and onPostUpdate, which trims the caches to the displayed meshes and starts a fetch pass
 * on that kind's single-thread executor. Main params are first looked up in the local database,
 * and only the misses are downloaded, once some meta has arrived. A new meta serial wipes stored
 * meta and main data along with the main cache, and every finished request notifies the status
 * listener.
 */
package com.sysazo.components.map3.options.access.loader.online.lannono

import android.content.Context
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.NTLannoNoMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.lannono.database.NTLannoNoProvider
import com.sysazo.components.map3.options.access.loader.lannono.INTLannoNoLoader
import web.WebHeaderListener
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import com.android.volley.VolleyError
import net.norvivia.NetworkRequest2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 路線図データを取得するLoader.
 */
class NTOnlineLannoNoLoader(
    context: Context,
    private val url: String,
    requestHandler: RequestHandler,
    webHeaderListener: WebHeaderListener,
    override val baseDatum: NTDatum
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTLannoNoLoader, INTLoaderEvent {

    /**
     * Meta state: params queued by addMetaRequestQueue, moved to in-flight by postMetaRequest, and
     * cached by onSuccessMetaRequest.
     */
    private val metaRequestHelper =
        NTLoaderRequestHelper<NTLannoNoMetaRequestParam, NTLannoNoMetaInfo?>()
    private val mainRequestHelper =
        NTLoaderRequestHelper<NTLannoNoMainRequestParam, NTLannoNoMainInfo?>()
    /**
     * Marks main params whose database lookup already missed, so later passes skip the database
     * for them; onSuccessMainRequest removes the mark once the download succeeds.
     */
    private val mainCheckDBHelper =
        NTLoaderCheckDatabaseHelper<NTLannoNoMainRequestParam?>()

    /** データベースアクセサ. */
    private val databaseProvider = NTLannoNoProvider(context)
    /**
     * One executor per kind, so a slow main pass never holds up meta, and the busy flags allow at
     * most one queued pass of each kind.
     */
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set on the calling thread before a task is queued and cleared by the worker when it ends, so
     * repeated onPostUpdate calls do not stack passes; volatile because two threads touch it.
     */
    @Volatile
    private var isMainBusy = false
    @Volatile
    private var isMetaBusy = false
    /**
     * Last meta parsed from a network response; postMainRequest sends nothing while it is null,
     * and isLatestMeta compares against its serial.
     */
    private var latestMetaInfo: NTLannoNoMetaInfo? = null
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    /**
     * Builds a low-priority byte request for one serial; whichever of success, error or cancel
     * fires, it ends in onMainRequestFinished with that callback's result.
     */
    private fun createMainRequest(param: NTLannoNoMainRequestParam): NTByteRequest {
        val onSuccess = object : NetworkRequest2.SuccessListener<ByteArray?>() { override fun onSuccess(data: ByteArray?) {
            val result = onSuccessMainRequest(param, data)
            onMainRequestFinished(param, result)
        } }
        val onError = object : NetworkRequest2.ErrorListener() { override fun onError(error: VolleyError) {
            val result = onRequestError(error)
            onMainRequestFinished(param, result)
        } }

        val onCancel = CancelCallbacks.CancelListener {
            val result = onRequestCancel()
            onMainRequestFinished(param, result)
        }

        val requestUrl = makeMainRequestUrl(param)
        val request = NTByteRequest(
            requestUrl,
            mWebHeaderListener, onSuccess, onError, onCancel
        )
        request.setMapRequestPriority(RequestPriority.LOW)
        return request
    }

    /**
     * Meta counterpart of createMainRequest; the URL takes no part from the param, so every meta
     * param asks for the same document.
     */
    private fun createMetaRequest(param: NTLannoNoMetaRequestParam): NTStringRequest {
        val onSuccess = object : NetworkRequest2.SuccessListener<String?>() { override fun onSuccess(stationMeta: String?) {
            val result = onSuccessMetaRequest(param, stationMeta)
            onMetaRequestFinished(param, result)
        } }
        val onError = object : NetworkRequest2.ErrorListener() { override fun onError(error: VolleyError) {
            val result = onRequestError(error)
            onMetaRequestFinished(param, result)
        } }

        val onCancel = CancelCallbacks.CancelListener {
            val result = onRequestCancel()
            onMetaRequestFinished(param, result)
        }

        val requestUrl = makeMetaRequestUrl()
        val request = NTStringRequest(
            requestUrl,
            mWebHeaderListener, onSuccess, onError, onCancel
        )
        request.setMapRequestPriority(RequestPriority.LOW)
        return request
    }

    /**
     * Runs on mainExecutor: takes the params the helper says need a request, serves what it can
     * from the database, and sends only the rest.
     */
    private fun fetchMainData() {
        val loadParamList = mainRequestHelper.createRequireRequestList()
        if (loadParamList.isEmpty()) {
            return
        }

        val postParamList = loadMainRequest(loadParamList)
        if (postParamList.isEmpty()) {
            return
        }

        postMainRequest(postParamList)
    }

    /**
     * Queues one fetchMainData pass unless one is still pending or onDestroy has shut the executor
     * down.
     */
    private fun fetchMainDataSync() {
        if (!isMainBusy && !mainExecutor.isShutdown) {
            isMainBusy = true
            mainExecutor.execute {
                fetchMainData()
                isMainBusy = false
            }
        }
    }

    /**
     * Meta has no database step, so every required param goes straight to the network.
     */
    private fun fetchMetaData() {
        val loadParamList = metaRequestHelper.createRequireRequestList()
        if (loadParamList.isEmpty()) {
            return
        }

        postMetaRequest(loadParamList)
    }

    private fun fetchMetaDataSync() {
        if (!isMetaBusy && !metaExecutor.isShutdown) {
            isMetaBusy = true
            metaExecutor.execute {
                fetchMetaData()
                isMetaBusy = false
            }
        }
    }

    /**
     * The stored lookup takes no param, so one stored blob answers every unchecked param. Database
     * hits are cached and announced at once. Misses, and params already marked checked, are marked
     * checked and returned for download.
     */
    private fun loadMainRequest(loadParamList: List<NTLannoNoMainRequestParam>): MutableList<NTLannoNoMainRequestParam> {
        val postParamList = ArrayList<NTLannoNoMainRequestParam>()
        for (param in loadParamList) {
            val mainInfo: NTLannoNoMainInfo? = if (!mainCheckDBHelper.isCheckedData(param)) {
                val data = databaseProvider.findMainData()
                if (data != null) {
                    // A stored blob equal to the marker bytes becomes an empty info without
                    // parsing; any other blob is parsed with baseDatum and DATA_DATUM.
                    if (data.contentEquals(EMPTY_PBF_DATA)) {
                        NTLannoNoMainInfo.createEmptyMainInfo()
                    } else {
                        NTLannoNoMainInfo.createFromProtoBufData(
                            data, baseDatum, INTLannoNoLoader.DATA_DATUM
                        )
                    }
                } else {
                    null // DBになければnull
                }
            } else {
                null // DBすでに検索ずみの場合はnull
            }
            if (mainInfo != null) {
                mainRequestHelper.addCache(param, mainInfo)
                onUpdate(this)
            } else {
                // DBから取得できなかったものはリクエスト対象とする
                mainCheckDBHelper.addCheckedDatabase(param)
                postParamList.add(param)
            }
        }
        return postParamList
    }

    /**
     * Each call makes a fresh builder over the configured url, giving the form
     * "<url>/<serial>/main.pbf".
     */
    private fun makeMainRequestUrl(param: NTLannoNoMainRequestParam): String {
        val uriBuilder = NTLannoNoUriBuilder(url)
        return uriBuilder.makeMainUrl(param.serial)
    }

    private fun makeMetaRequestUrl(): String {
        val uriBuilder = NTLannoNoUriBuilder(url)
        return uriBuilder.makeMetaUrl()
    }

    /**
     * Shared end of every main callback: remove the param from the in-flight list, report the
     * result to the base loader, then notify the listener.
     */
    private fun onMainRequestFinished(
        param: NTLannoNoMainRequestParam,
        result: NTRequestResult
    ) {
        mainRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate(this)
    }

    private fun onMetaRequestFinished(
        param: NTLannoNoMetaRequestParam,
        result: NTRequestResult
    ) {
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate(this)
    }

    /**
     * A null body counts as failure and changes nothing. Otherwise the raw bytes, not the parsed
     * info, go to the database, so loadMainRequest can parse them again later.
     */
    private fun onSuccessMainRequest(
        param: NTLannoNoMainRequestParam,
        data: ByteArray?
    ): NTRequestResult {
        if (data == null) {
            return NTRequestResult.FAILURE
        }
        val mainInfo = NTLannoNoMainInfo.createFromProtoBufData(
            data, baseDatum, INTLannoNoLoader.DATA_DATUM
        )

        // DB登録
        databaseProvider.insertMainData(data)
        mainRequestHelper.addCache(param, mainInfo)
        mainCheckDBHelper.removeCheckedDatabase(param)
        return NTRequestResult.SUCCESS
    }

    /**
     * Failure when the body is null or not parseable as meta. If there is no stored meta, the
     * stored meta does not parse, or its serial differs, stored meta is replaced and all stored
     * and cached main data is dropped. Example: stored serial A and new serial B empties the main
     * table and cache; receiving A again deletes nothing.
     */
    private fun onSuccessMetaRequest(
        param: NTLannoNoMetaRequestParam,
        json: String?
    ): NTRequestResult {
        if (json == null) {
            return NTRequestResult.FAILURE
        }
        val metaInfo = NTLannoNoMetaInfo.createFromJson(json)
        if (metaInfo == null) {
            return NTRequestResult.FAILURE
        }

        // DBのシリアルが現在の鮮度情報と異なる場合、DBを空にする
        val oldMetaJson = databaseProvider.findMetaData()
        val oldMetaInfo = if (oldMetaJson != null) {
            NTLannoNoMetaInfo.createFromJson(oldMetaJson)
        } else {
            null
        }
        if (oldMetaInfo == null || oldMetaInfo.serial != metaInfo.serial) {
            databaseProvider.deleteAllMetaData()
            databaseProvider.insertMetaData(metaInfo.serial, json)
            databaseProvider.deleteAllMainData()
            mainRequestHelper.clearCache()
        }
        // Set on every successful response, even when the serial is unchanged, and this is what
        // lets postMainRequest send.
        latestMetaInfo = metaInfo
        metaRequestHelper.addCache(param, metaInfo)
        return NTRequestResult.SUCCESS
    }

    /**
     * Only forwards to the status listener, when one is set.
     */
    private fun onUpdate(loader: INTLoaderEvent) {
        loaderListener?.onChangeStatus()
    }

    /**
     * When the base loader refuses requests or no meta has arrived yet, nothing is sent and the
     * params are not marked in-flight; they keep their checked mark from loadMainRequest.
     */
    private fun postMainRequest(postParamList: List<NTLannoNoMainRequestParam>) {
        if (!checkRequestable() || latestMetaInfo == null) {
            return
        }

        val requestList = ArrayList<NTByteRequest>(postParamList.size)
        for (param in postParamList) {
            requestList.add(createMainRequest(param))
        }
        // Params are marked in-flight only after every request object has been built, just before
        // the batch is handed to the base queue.
        mainRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    private fun postMetaRequest(postParamList: List<NTLannoNoMetaRequestParam>) {
        if (!checkRequestable()) {
            return
        }

        val requestList = ArrayList<NTStringRequest>(postParamList.size)
        for (param in postParamList) {
            requestList.add(createMetaRequest(param))
        }
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    /**
     * A null param is refused with false; otherwise the helper's answer is returned.
     */
    override fun addMainRequestQueue(param: NTLannoNoMainRequestParam?): Boolean {
        if (param == null) {
            return false
        }
        return mainRequestHelper.addRequestQueue(param)
    }

    override fun addMetaRequestQueue(param: NTLannoNoMetaRequestParam?): Boolean {
        if (param == null) {
            return false
        }
        return metaRequestHelper.addRequestQueue(param)
    }

    /**
     * Clears stored meta and main rows only; the helpers' in-memory caches and latestMetaInfo are
     * not touched here.
     */
    override fun clearCache() {
        databaseProvider.deleteAllMetaData()
        databaseProvider.deleteAllMainData()
    }

    /**
     * Answers from the in-memory cache only and never starts a request; null for a null param or a
     * cache miss.
     */
    override fun getMainCacheData(param: NTLannoNoMainRequestParam?): NTLannoNoMainRequestResult? {
        if (param == null) {
            return null
        }
        val info = mainRequestHelper.getCacheData(param) ?: return null
        return NTLannoNoMainRequestResult(param, info)
    }

    override fun getMetaCacheData(param: NTLannoNoMetaRequestParam?): NTLannoNoMetaRequestResult? {
        if (param == null) {
            return null
        }
        val info = metaRequestHelper.getCacheData(param) ?: return null
        return NTLannoNoMetaRequestResult(param, info)
    }

    /**
     * True only when the serial equals that of the last meta received in this loader's life; false
     * for null or before any meta arrives.
     */
    override fun isLatestMeta(serial: String?): Boolean {
        if (serial == null) {
            return false
        }
        return latestMetaInfo?.serial == serial
    }

    /**
     * shutdown stops new passes from being queued, though tasks already submitted still run; the
     * busy flags are then reset.
     */
    override fun onDestroy() {
        destroyRequest()
        metaExecutor.shutdown()
        mainExecutor.shutdown()
        databaseProvider.destroy()
        isMetaBusy = false
        isMainBusy = false
    }

    override fun onPause() {
        cancelRequest()
    }

    /**
     * Caches are trimmed only when meshes are given, and a kind's pass starts only if its queue is
     * non-empty. Meta is started first, but on its own executor, so the main pass may still find
     * no meta and send nothing this round.
     */
    override fun onPostUpdate(displayMesh: Array<String?>?) {
        if (displayMesh != null) {
            metaRequestHelper.reductionCache(displayMesh)
            mainRequestHelper.reductionCache(displayMesh)
        }
        if (metaRequestHelper.getRequestQueueCount() > 0) {
            fetchMetaDataSync()
        }
        if (mainRequestHelper.getRequestQueueCount() > 0) {
            fetchMainDataSync()
        }
    }

    /**
     * Empties both queues, so each cycle fetches only the params added after this call.
     */
    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    companion object {
        /**
         * Compared byte for byte against the stored main blob in loadMainRequest.
         */
        private val EMPTY_PBF_DATA = "empty".toByteArray()
    }
}
