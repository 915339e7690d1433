/*
 * Fetches road-impassable layer data over the network in two stages. The first is a meta JSON that
 * carries a serial and an identify value. The second is per-mesh protobuf data, fetched under that
 * serial and decrypted with a key derived from the meta. On each map update, onPreUpdate clears
 * both request queues, callers enqueue params, and onPostUpdate trims the memory caches to the
 * displayed meshes and starts each stage on its own single-thread executor. Main fetches look in
 * the local database first and request only the meshes missing there. latestMetaInfo links the two
 * stages: main requests and decryption need it, and a new serial or a failed decryption wipes
 * stored main data.
 */
package com.sysazo.components.map3.options.access.loader.online.roadimpassable

import android.content.Context
import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTRoadImpassableLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.NTRoadImpassableMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.NTRoadImpassableMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.road.internal.NTRoadImpassableUriBuilder
import com.sysazo.components.map3.options.access.loader.online.roadimpassable.database.NTRoadImpassableProvider
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil
import web.WebHeaderListener
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import net.norvivia.NetworkRequest2
import app.util2.AesCipher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 道路通行止めレイヤーのオンラインローダ.
 */
internal class NTOnlineRoadImpassableLoader(context: Context,
        private val url: String,
        requestHandler: RequestHandler,
        webHeaderListener: WebHeaderListener,
        private val baseDatum: NTDatum) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTRoadImpassableLoader,
        INTLoaderEvent {

    override fun getBaseDatum(): NTDatum = baseDatum

    /**
     * Holds the meta JSON by serial and the decrypted main bytes by mesh name; clearCache empties
     * it but leaves the in-memory caches.
     */
    private val databaseProvider: NTRoadImpassableProvider = NTRoadImpassableProvider(context)

    /**
     * Each stage's helper keeps the pending queue, the requesting list and the in-memory cache
     * keyed by param.
     */
    private val metaRequestHelper: NTLoaderRequestHelper<NTRoadImpassableMetaRequestParam, NTRoadImpassableMetaInfo> = NTLoaderRequestHelper()
    private val mainRequestHelper: NTLoaderRequestHelper<NTRoadImpassableMainRequestParam, NTRoadImpassableMainInfo> = NTLoaderRequestHelper()
    /**
     * Marks main params whose database lookup already ran, so later passes go straight to the
     * network; a successful main response removes the mark.
     */
    private val mainCheckDBHelper: NTLoaderCheckDatabaseHelper<NTRoadImpassableMainRequestParam> = NTLoaderCheckDatabaseHelper()

    /**
     * Busy flags stop a second fetch task from being queued while one is pending or running on
     * that stage's executor; each task clears its flag in finally.
     */
    @Volatile
    private var isMetaBusy = false
    @Volatile
    private var isMainBusy = false
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set by each successful meta response and cleared when decryption fails; while null, main
     * requests are not posted and main responses are discarded.
     */
    private var latestMetaInfo: NTRoadImpassableMetaInfo? = null
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    /**
     * A null param is rejected with false; otherwise the helper's answer is returned unchanged.
     */
    override fun addMetaRequestQueue(param: NTRoadImpassableMetaRequestParam?): Boolean =
            param?.let {
                metaRequestHelper.addRequestQueue(it)
            } ?: false

    override fun addMainRequestQueue(param: NTRoadImpassableMainRequestParam?): Boolean =
            param?.let {
                mainRequestHelper.addRequestQueue(it)
            } ?: false

    override fun clearCache() {
        databaseProvider.deleteAllMetaData()
        databaseProvider.deleteAllMainData()
    }

    /**
     * Reads the in-memory cache only; a null param or a miss returns null without touching the
     * database or network.
     */
    override fun getMetaCacheData(param: NTRoadImpassableMetaRequestParam?): NTRoadImpassableMetaRequestResult? {
        if (param == null) return null
        val cacheInfo = metaRequestHelper.getCacheData(param) ?: return null
        return NTRoadImpassableMetaRequestResult(param, cacheInfo)
    }

    override fun getMainCacheData(param: NTRoadImpassableMainRequestParam?): NTRoadImpassableMainRequestResult? {
        if (param == null) return null
        val cacheInfo = mainRequestHelper.getCacheData(param) ?: return null
        return NTRoadImpassableMainRequestResult(param, cacheInfo)
    }

    override fun onPause() {
        cancelRequest()
    }

    /**
     * Once the executors are shut down, later fetch calls return early on isShutdown, which
     * becomes the only gate after the busy flags are reset.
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
     * Queues live for one update cycle: cleared here, refilled through add*RequestQueue, and
     * consumed in onPostUpdate.
     */
    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    /**
     * A null displayMesh skips the trimming, but queued fetches still start; each stage starts
     * only when its queue is non-empty.
     */
    override fun onPostUpdate(displayMesh: Array<String>?) {
        displayMesh?.let {
            metaRequestHelper.reductionCache(it)
            mainRequestHelper.reductionCache(it)
        }

        if (metaRequestHelper.requestQueueCount > 0) {
            fetchMetaDataSync()
        }
        if (mainRequestHelper.requestQueueCount > 0) {
            fetchMainDataSync()
        }
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    /**
     * True only when both the given serial and latestMetaInfo are non-null and the serials match.
     */
    override fun isLatestMeta(serial: String?): Boolean {
        if (serial == null) return false
        val latestMeta = latestMetaInfo ?: return false
        return latestMeta.serial == serial
    }

    /**
     * Runs on metaExecutor and posts every param the helper reports as needing a request.
     */
    private fun fetchMetaData() {
        val loadParamList = metaRequestHelper.createRequireRequestList()
        if (loadParamList.isEmpty()) return

        postMetaRequest(loadParamList)
    }

    /**
     * Returns at once and hands the work to metaExecutor. If a task is already pending the call is
     * dropped, so two onPostUpdate calls before the first task ends queue one task, not two.
     */
    private fun fetchMetaDataSync() {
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

    /**
     * Params pass through loadMainRequest first, so only those the database could not satisfy
     * reach the network.
     */
    private fun fetchMainData() {
        val loadParamList = mainRequestHelper.createRequireRequestList()
        if (loadParamList.isEmpty()) return

        val postParamList = loadMainRequest(loadParamList)
        if (postParamList.isEmpty()) return

        postMainRequest(postParamList)
    }

    private fun fetchMainDataSync() {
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
     * Common end step for success, error and cancel. The param leaves the requesting list, the
     * base class records the result, then the listener is notified.
     */
    private fun onMetaRequestFinished(param: NTRoadImpassableMetaRequestParam
            , requestResult: NTRequestResult) {
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(requestResult)
        onUpdate(this)
    }

    /**
     * A null body or unparsable JSON gives FAILURE with no state change. When no meta is stored or
     * the serials differ, the stored meta is replaced, and all main data in the database and
     * memory is dropped because it belongs to the old serial.
     */
    private fun onSuccessMetaRequest(param: NTRoadImpassableMetaRequestParam, responseJson: String?
    ): NTRequestResult {
        responseJson ?: return NTRequestResult.FAILURE
        val loadedMetaInfo = NTRoadImpassableMetaInfo.createFromJson(responseJson)
                ?: return NTRequestResult.FAILURE

        val cacheMetaJson = databaseProvider.findMetaData()
        val cacheMetaInfo = cacheMetaJson?.let {
            NTRoadImpassableMetaInfo.createFromJson(it)
        }

        if (cacheMetaInfo == null
                || cacheMetaInfo.serial != loadedMetaInfo.serial/*新しいバージョンのデータ有り*/) {
            databaseProvider.deleteAllMetaData()
            databaseProvider.insertMetaData(loadedMetaInfo.serial, responseJson)

            databaseProvider.deleteAllMainData()
            mainRequestHelper.clearCache()
        }

        // Set even when the serial is unchanged, so main requests can proceed when only the
        // database held the meta before.
        latestMetaInfo = loadedMetaInfo
        metaRequestHelper.addCache(param, loadedMetaInfo)
        return NTRequestResult.SUCCESS
    }

    /**
     * Called after every finished request and after each database hit in loadMainRequest.
     */
    private fun onUpdate(loader: INTLoaderEvent) {
        loaderListener?.onChangeStatus()
    }

    /**
     * Every callback ends in onMetaRequestFinished, so the param leaves the requesting list
     * whatever the outcome.
     */
    private fun createMetaRequest(param: NTRoadImpassableMetaRequestParam): NTStringRequest {

        val successListener = object : NetworkRequest2.SuccessListener<String>() {
            override fun onSuccess(response: String?) {
                val requestResult = onSuccessMetaRequest(param, response)
                onMetaRequestFinished(param, requestResult)
            }
        }
        val errorListener = object : NetworkRequest2.ErrorListener() {
            override fun onError(error: VolleyError?) {
                val requestResult = onRequestError(error)
                onMetaRequestFinished(param, requestResult)
            }
        }
        val cancelListener = CancelCallbacks.CancelListener {
            val requestResult = onRequestCancel()
            onMetaRequestFinished(param, requestResult)
        }

        // The URL ignores param, so every meta param requests the same meta.json under url.
        val requestUrl = makeMetaRequestUrl()
        val metaRequest = NTStringRequest(requestUrl, mWebHeaderListener, successListener,
                errorListener, cancelListener)
        metaRequest.setMapRequestPriority(RequestPriority.LOW)

        return metaRequest
    }

    /**
     * When checkRequestable fails, nothing is marked as requesting and no request is queued.
     */
    private fun postMetaRequest(postParamList: List<NTRoadImpassableMetaRequestParam>) {
        if (!checkRequestable()) return

        val postRequestList = postParamList.map {
            createMetaRequest(it)
        }
        // Params are marked as requesting before the requests are queued, so a callback always
        // finds its param to remove.
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(postRequestList)
    }

    private fun makeMetaRequestUrl(): String {
        val uriBuilder = NTRoadImpassableUriBuilder(url)
        return uriBuilder.makeMetaUrl()
    }

    private fun onMainRequestFinished(param: NTRoadImpassableMainRequestParam,
            requestResult: NTRequestResult) {
        mainRequestHelper.removeRequestingList(param)
        onEndMapRequest(requestResult)
        onUpdate(this)
    }

    private fun onSuccessMainRequest(requestParam: NTRoadImpassableMainRequestParam
            , data: ByteArray?): NTRequestResult {
        // The decryption key comes from the meta, so without it the response is discarded.
        val cacheMetaInfo = latestMetaInfo ?: return NTRequestResult.FAILURE

        // An empty body stores the EMPTY_PBF_DATA marker, so loadMainRequest can later rebuild an
        // empty info from the database instead of requesting again.
        if (data == null || data.isEmpty()) {
            databaseProvider.insertMainData(requestParam.meshName, EMPTY_PBF_DATA)
            val mainInfo = NTRoadImpassableMainInfo.createEmptyMainInfo()
            mainRequestHelper.addCache(requestParam, mainInfo)
            mainCheckDBHelper.removeCheckedDatabase(requestParam)
            return NTRequestResult.SUCCESS
        }

        // The AES-CBC key is derived from the meta's identify value; any exception thrown by
        // decryption becomes null.
        val secretKey = NTNvDigestUtil.encrypt(cacheMetaInfo.identify)
        val decryptedData = try {
            AesCipher.decryptCbc(secretKey, data)
        } catch (exception: Exception) {
            null
        }
        // Failed decryption wipes meta and main data from the database and memory and clears
        // latestMetaInfo, so no main request is posted until a new meta response arrives.
        if (decryptedData == null) {
            latestMetaInfo = null
            databaseProvider.deleteMetaDataDatabase()
            databaseProvider.deleteAllMainData()

            metaRequestHelper.clearCache()
            mainRequestHelper.clearCache()

            return NTRequestResult.FAILURE
        }

        // Unparsable protobuf gives FAILURE with nothing stored; the database-check mark stays, so
        // the next pass goes straight to the network.
        val mainInfo = NTRoadImpassableMainInfo.createFromProtoBufData(decryptedData, baseDatum, INTRoadImpassableLoader.DATA_DATUM)
                ?: return NTRequestResult.FAILURE
        // Decrypted bytes are stored, so database reads in loadMainRequest parse them without
        // decrypting.
        databaseProvider.insertMainData(requestParam.meshName, decryptedData)
        mainRequestHelper.addCache(requestParam, mainInfo)
        mainCheckDBHelper.removeCheckedDatabase(requestParam)

        return NTRequestResult.SUCCESS
    }

    /**
     * Params not yet marked have their stored bytes read: the marker gives an empty info and other
     * bytes are parsed. A hit fills the cache and notifies the listener; a miss, an unparsable row
     * or an already-marked param is marked and returned. For three params where one has a usable
     * row, two are returned.
     */
    private fun loadMainRequest(loadParamList: List<NTRoadImpassableMainRequestParam>): List<NTRoadImpassableMainRequestParam> {
        val postParamList = mutableListOf<NTRoadImpassableMainRequestParam>()
        loadParamList.forEach { param ->
            var mainInfo: NTRoadImpassableMainInfo? = null
            if (!mainCheckDBHelper.isCheckedData(param)) {
                val mainData = databaseProvider.findMainData(param.meshName)
                mainData?.let {
                    // contentEquals compares the bytes; == on arrays would compare identity.
                    mainInfo = if (it.contentEquals(EMPTY_PBF_DATA)) {
                        NTRoadImpassableMainInfo.createEmptyMainInfo()
                    } else {
                        NTRoadImpassableMainInfo.createFromProtoBufData(it, baseDatum, INTRoadImpassableLoader.DATA_DATUM)
                    }
                }
            }

            mainInfo?.let {
                mainRequestHelper.addCache(param, it)
                onUpdate(this)
            } ?: run {
                mainCheckDBHelper.addCheckedDatabase(param)
                postParamList.add(param)
            }
        }
        return postParamList
    }

    /**
     * As with meta requests, each callback ends in onMainRequestFinished so the param is always
     * released.
     */
    private fun createMainRequest(param: NTRoadImpassableMainRequestParam
            , serial: String): NTByteRequest {

        val successListener = object : NetworkRequest2.SuccessListener<ByteArray>() {
            override fun onSuccess(data: ByteArray?) {
                val requestResult = onSuccessMainRequest(param, data)
                onMainRequestFinished(param, requestResult)
            }
        }
        val errorListener = object : NetworkRequest2.ErrorListener() {
            override fun onError(error: VolleyError?) {
                val requestResult = onRequestError(error)
                onMainRequestFinished(param, requestResult)
            }
        }
        val cancelListener = CancelCallbacks.CancelListener {
            val requestResult = onRequestCancel()
            onMainRequestFinished(param, requestResult)
        }

        // The path is url/serial/meshName.pbf, with serial passed in the builder's region slot.
        val requestUrl = makeMainRequestUrl(param, serial)
        val mainRequest = NTByteRequest(requestUrl, mWebHeaderListener, successListener,
                errorListener, cancelListener)
        mainRequest.setMapRequestPriority(RequestPriority.LOW)

        return mainRequest
    }

    /**
     * Without a non-blank serial this returns without posting, and the params stay marked as
     * database-checked from loadMainRequest.
     */
    private fun postMainRequest(postParamList: List<NTRoadImpassableMainRequestParam>) {
        if (!checkRequestable()) return
        val cacheMetaInfo = latestMetaInfo ?: return
        val serial = cacheMetaInfo.serial
        if (serial.isNullOrBlank()) return

        val postRequestList = postParamList.map {
            createMainRequest(it, serial)
        }
        mainRequestHelper.addAllRequestingList(postParamList)
        addRequestList(postRequestList)
    }

    private fun makeMainRequestUrl(param: NTRoadImpassableMainRequestParam, serial: String): String {
        val uriBuilder = NTRoadImpassableUriBuilder(url)
        return uriBuilder.makeMainUrl(serial, param.meshName)
    }

    companion object {

        /**
         * Stored in place of protobuf bytes for meshes whose response body was null or empty.
         */
        private val EMPTY_PBF_DATA = "empty".toByteArray()
    }
}
