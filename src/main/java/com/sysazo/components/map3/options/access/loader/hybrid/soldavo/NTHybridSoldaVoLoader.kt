/*
 * Loads meta and main data for map meshes from three sources: a local database, an offline loader
 * and network requests. Callers queue request params, and onPostUpdate trims the caches to the
 * displayed meshes and starts a fetch on one of two single-thread executors for each queue that is
 * not empty. Each fetch tries the database first, remembering params whose lookup found nothing,
 * and posts the rest as network requests. Main data goes to the offline loader when requests are
 * not possible or when no server-side meta is current, so meta must be fetched first. Every cache
 * change and finished request notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.soldavo

import android.content.Context
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestResult
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper
import com.sysazo.components.map3.options.access.loader.offline.soldavo.NTAbstractOfflineSoldaVoLoader
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.soldavo.database.NTSoldaVoProvider
import com.sysazo.components.map3.options.access.loader.online.soldavo.internal.NTSoldaVoUriBuilder
import java.util.concurrent.Executors
import net.norvivia.NetworkRequest2
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import maps.util.ZipUtils
import web.WebHeaderListener
import web.WebQueryListener

/**
 * offlineLoader is destroyed and cleared together with this loader and serves main data whenever
 * network requests are skipped.
 */
class NTHybridSoldaVoLoader(
    context: Context,
    val metaUrl: String,
    val mainUrl: String,
    val cacheDirectory: String,
    val offlineLoader: NTAbstractOfflineSoldaVoLoader,
    requestHandler: RequestHandler,
    webHeaderListener: WebHeaderListener,
    val webQueryListener: WebQueryListener
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTSoldaVoLoader, INTLoaderEvent {

    companion object {
        /**
         * Number of main params per network request; for example, 45 params become three requests
         * with 20, 20 and 5 meshes.
         */
        private const val MAX_MAIN_REQUEST_SIZE = 20
        private const val MAX_REQUEST_MESH_SIZE = 20
        /**
         * Meta requests run at FORCE priority and main requests at LOW, so the meta that gates
         * main requests is fetched ahead of them.
         */
        private val META_PRIORITY = RequestPriority.FORCE
        private val MAIN_PRIORITY = RequestPriority.LOW
        /**
         * Zip entries ending in this extension are read; the entry whose name ends in header.json
         * carries meta, and every other one holds main data for one mesh.
         */
        private const val JSON_EXTENSION = ".json"
        private const val HEADER_FILE_NAME = "header"
    }

    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    private val metaRequestHelper = NTLoaderRequestHelper<NTSoldaVoMetaRequestParam, NTSoldaVoMetaInfo>()
    private val mainRequestHelper = NTLoaderRequestHelper<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo>()

    /**
     * Records meta params whose database lookup already came back empty, so loadMetaRequest skips
     * the database for them; unlike the main helper, it is built through HybridLoaderHelper.
     */
    private val metaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper<NTSoldaVoMetaRequestParam>(mainRequestHelper, 20)
    private val mainCheckDBHelper = NTLoaderCheckDatabaseHelper<NTSoldaVoMainRequestParam>()

    /**
     * Stores one meta record plus main data keyed by param key and mesh name; all reads and writes
     * happen on executor threads or in request callbacks.
     */
    private val databaseProvider = NTSoldaVoProvider(context)

    private val metaExecutor = Executors.newSingleThreadExecutor()
    /**
     * Set on the calling thread before a task is queued and reset when fetchMetaData returns, so
     * at most one meta fetch is queued or running.
     */
    @Volatile
    private var isMetaBusy = false
    private val mainExecutor = Executors.newSingleThreadExecutor()
    @Volatile
    private var isMainBusy = false

    /**
     * Serial of the last meta received from the network; it stays null until then and is reset
     * when a zip header reports an outdated serial.
     */
    private var latestMetaSerial: String? = null
    /**
     * Meta last loaded from the database or the network; createRequestableMainParamList reads it
     * to decide whether main requests may be sent.
     */
    private var currentMetaInfo: NTSoldaVoMetaInfo? = null

    override fun onPause() {
        cancelRequest()
    }

    /**
     * The caches are trimmed to the displayed meshes before fetching, so fetches only fill entries
     * that are still relevant.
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

    /**
     * Emptying both queues here means each update cycle only fetches params added after this call.
     */
    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    /**
     * Shutting the executors down makes the isShutdown checks in the async fetchers reject later
     * fetches, and the busy flags are reset afterwards.
     */
    override fun onDestroy() {
        offlineLoader.onDestroy()
        destroyRequest()
        metaExecutor.shutdown()
        mainExecutor.shutdown()
        databaseProvider.destroy()
        isMetaBusy = false
        isMainBusy = false
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    override fun addMetaRequestQueue(param: NTSoldaVoMetaRequestParam): Boolean {
        return metaRequestHelper.addRequestQueue(param)
    }

    override fun addMainRequestQueue(param: NTSoldaVoMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }

    /**
     * Never returns null: without a cached entry, the result wraps meta built by
     * createFromLocalSerial.
     */
    override fun getMetaCacheData(param: NTSoldaVoMetaRequestParam): NTSoldaVoMetaRequestResult {
        val metaInfo = metaRequestHelper.getCacheData(param)
                ?: return NTSoldaVoMetaRequestResult(param, NTSoldaVoMetaInfo.createFromLocalSerial())
        return NTSoldaVoMetaRequestResult(param, metaInfo)
    }

    override fun getMainCacheData(param: NTSoldaVoMainRequestParam): NTSoldaVoMainRequestResult? {
        val result = mainRequestHelper.getCacheData(param) ?: return null
        return NTSoldaVoMainRequestResult(param, result)
    }

    /**
     * This is a substring test and not an equality test: with latestMetaSerial "A12", the serial
     * "A1" also counts as latest. While latestMetaSerial is null, the result is always false.
     */
    override fun isLatestMeta(serial: String): Boolean {
        // MEMO メタ情報がオフライン用メタ情報の場合は比較メタ情報と一致しないとする
        return (latestMetaSerial?.contains(serial) == true && serial != "com.sysazo.components.map3.soldavo.offlinemeta")
    }

    /**
     * Clears the offline storage and both database tables; the in-memory request-helper caches are
     * left untouched here.
     */
    override fun clearCache() {
        offlineLoader.clearCache()
        databaseProvider.deleteAllMetaData()
        databaseProvider.deleteAllMainData()
    }

    /**
     * The busy check and the assignment run on the caller's thread, so a second call made while a
     * fetch is pending returns without queuing another task.
     */
    private fun fetchMainDataAsync() {
        if (!isMainBusy && !mainExecutor.isShutdown) {
            isMainBusy = true
            mainExecutor.execute {
                fetchMainData()
                isMainBusy = false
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
     * Params found in the database are served from there, and only the remaining ones reach
     * postMainRequest.
     */
    private fun fetchMainData() {
        val requireRequests = mainRequestHelper.createRequireRequestList()
        if (requireRequests.isEmpty()) {
            return
        }
        val loadParam = loadMainRequest(requireRequests)
        if (loadParam.isNotEmpty()) {
            postMainRequest(loadParam)
        }
    }

    private fun fetchMetaData() {
        val requireMetaRequests = metaRequestHelper.createRequireRequestList()
        if (requireMetaRequests.isEmpty()) {
            return
        }
        val loadParam = loadMetaRequest(requireMetaRequests)
        if (loadParam.isNotEmpty()) {
            postMetaRequest(loadParam)
        }
    }

    /**
     * A param is looked up in the database only until a lookup fails once. After that it skips the
     * database and goes straight into the returned list. Each hit is cached and notifies the
     * listener.
     */
    private fun loadMainRequest(loadParamList: List<NTSoldaVoMainRequestParam>): List<NTSoldaVoMainRequestParam> {
        val unloadables = mutableListOf<NTSoldaVoMainRequestParam>()
        for (loadParam in loadParamList) {
            var mainInfo: NTSoldaVoMainInfo? = null
            if (!mainCheckDBHelper.isCheckedData(loadParam)) {
                val mainJson = databaseProvider.findMainData(loadParam.getKey(), loadParam.meshName)
                mainInfo = NTSoldaVoMainInfo.createFromJson(mainJson)
            }
            if (mainInfo != null) {
                mainRequestHelper.addCache(loadParam, mainInfo)
                onUpdate()
            } else {
                mainCheckDBHelper.addCheckedDatabase(loadParam)
                unloadables.add(loadParam)
            }
        }
        return unloadables
    }

    /**
     * findMetaData takes no key, so every meta param found here receives the same stored meta.
     * Params with isIgnorableLocalDB always skip the database and are returned for a network
     * request.
     */
    private fun loadMetaRequest(loadParamList: List<NTSoldaVoMetaRequestParam>): List<NTSoldaVoMetaRequestParam> {
        val unloadables = mutableListOf<NTSoldaVoMetaRequestParam>()
        for (loadParam in loadParamList) {
            var metaInfo: NTSoldaVoMetaInfo? = null
            val isIgnorableDB = loadParam.isIgnorableLocalDB
            if (!isIgnorableDB) {
                if (!metaCheckDBHelper.isCheckedData(loadParam)) {
                    val metaJson = databaseProvider.findMetaData()
                    metaInfo = NTSoldaVoMetaInfo.createFromJson(metaJson)
                }
            }
            if (metaInfo != null) {
                metaRequestHelper.addCache(loadParam, metaInfo)
                // A database hit also becomes currentMetaInfo, which lets main requests go out
                // before any network meta arrives, unless this meta is local.
                currentMetaInfo = metaInfo
                onUpdate()
            } else {
                metaCheckDBHelper.addCheckedDatabase(loadParam)
                unloadables.add(loadParam)
            }
        }
        return unloadables
    }

    /**
     * The offline loader filters the params and loads what its storage holds. The listener is
     * notified once for each entry it returns.
     */
    private fun loadOfflineMainData(paramList: List<NTSoldaVoMainRequestParam>) {
        if (paramList.isEmpty()) {
            return
        }
        val offlineParamList = offlineLoader.createRequestableMainParamList(paramList)
        val offlineMainData = offlineLoader.loadStorage(offlineParamList)
        if (offlineMainData.isNotEmpty()) {
            for ((key, value) in offlineMainData) {
                mainRequestHelper.addCache(key, value)
                onUpdate()
            }
        }
    }

    /**
     * When requests are not possible, the params are neither posted nor marked as requesting.
     */
    private fun postMetaRequest(postParamList: List<NTSoldaVoMetaRequestParam>) {
        if (!checkRequestable()) {
            return
        }
        val requestList = createMetaRequestList(postParamList)
        // The params are marked as requesting before the requests are added, so a callback that
        // fires early still finds them to remove.
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    /**
     * For example, with 30 params and server meta current, two requests (20 and 10) are sent and
     * nothing goes offline. With local or missing meta, no request is built and all 30 go to the
     * offline loader.
     */
    private fun postMainRequest(postParamList: List<NTSoldaVoMainRequestParam>) {
        if (!checkRequestable()) {
            loadOfflineMainData(postParamList)
            return
        }
        // メタ情報が正しいかチェックする
        val resultMaindParamList = createRequestableMainParamList(postParamList)
        val requestList = createMainRequestList(resultMaindParamList)
        mainRequestHelper.addAllRequestingList(resultMaindParamList)
        addRequestList(requestList)
        if (postParamList.size == resultMaindParamList.size) {
            return
        }
        // 返却されたリストから送信されたものを除去したものがオフライン側
        val offlineParamList = ArrayList(postParamList)
        offlineParamList.removeAll(resultMaindParamList)
        loadOfflineMainData(offlineParamList)
    }

    /**
     * Returns either the whole list or nothing. The whole list comes back only when
     * currentMetaInfo is present and not local meta, so a null meta (nothing loaded, or a header
     * wiped it) sends everything offline.
     */
    private fun createRequestableMainParamList(baseParamList: List<NTSoldaVoMainRequestParam>): List<NTSoldaVoMainRequestParam> {
        if (currentMetaInfo?.isLocalMetaInfo == false) {
            return baseParamList
        }
        return emptyList()
    }

    /**
     * One string request is built per param, all using the same meta URL. Success, error and
     * cancel each end in onMetaRequestFinished for that param.
     */
    private fun createMetaRequestList(paramList: List<NTSoldaVoMetaRequestParam>): List<NTStringRequest> {
        val requestList = mutableListOf<NTStringRequest>()
        for (param in paramList) {
            val successListener = NetworkRequest2.SuccessListener<String> {
                val result = onSuccessMetaRequest(param, it)
                onMetaRequestFinished(param, result)
            }
            val errorListener = NetworkRequest2.ErrorListener {
                val result = onRequestError(it)
                onMetaRequestFinished(param, result)
            }
            val cancelListener = CancelCallbacks.CancelListener {
                val result = onRequestCancel()
                onMetaRequestFinished(param, result)
            }
            val url = makeMetaRequestUrl()
            val request = NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener)
            request.mapRequestPriority = META_PRIORITY
            requestList.add(request)
        }
        return requestList
    }

    /**
     * For 45 params, the loop builds chunks for the ranges [0,20), [20,40) and [40,45). An empty
     * list never enters the loop and yields no requests.
     */
    private fun createMainRequestList(paramList: List<NTSoldaVoMainRequestParam>): List<NTByteRequest> {
        val requestList = mutableListOf<NTByteRequest>()
        val requestSize = paramList.size
        var count = 0
        while (count * MAX_MAIN_REQUEST_SIZE < requestSize) {
            val startIndex = count * MAX_MAIN_REQUEST_SIZE
            val endIndex = minOf(startIndex + MAX_MAIN_REQUEST_SIZE, requestSize)
            // Each chunk gets its own list, so the request does not hold a view into paramList.
            val subList = mutableListOf<NTSoldaVoMainRequestParam>()
            subList.addAll(paramList.subList(startIndex, startIndex + (endIndex - startIndex)))
            val request = createMainRequest(subList)
            requestList.add(request)
            count++
        }
        return requestList
    }

    /**
     * All three outcomes pass the same chunk to onMainRequestFinished, so its params leave the
     * requesting list whatever happens.
     */
    private fun createMainRequest(paramList: List<NTSoldaVoMainRequestParam>): NTByteRequest {
        val successListener = NetworkRequest2.SuccessListener<ByteArray> {
            val result = onSuccessMainRequest(paramList, it)
            onMainRequestFinished(paramList, result)
        }
        val errorListener = NetworkRequest2.ErrorListener {
            val result = onRequestError(it)
            onMainRequestFinished(paramList, result)
        }
        val cancelListener = CancelCallbacks.CancelListener {
            val result = onRequestCancel()
            onMainRequestFinished(paramList, result)
        }
        val url = makeMainRequestUrl(paramList)
        val request = NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener)
        request.mapRequestPriority = MAIN_PRIORITY
        return request
    }

    private fun makeMetaRequestUrl(): String {
        val uriBuilder = NTSoldaVoUriBuilder(metaUrl, webQueryListener)
        return uriBuilder.makeMetaUrl()
    }

    /**
     * The URL builder receives the chunk's mesh names along with the params themselves.
     */
    private fun makeMainRequestUrl(paramList: List<NTSoldaVoMainRequestParam>): String {
        val keyMeshList = mutableListOf<String>()
        for (item in paramList) {
            keyMeshList.add(item.meshName)
        }
        val uriBuilder = NTSoldaVoUriBuilder(mainUrl, webQueryListener)
        return uriBuilder.makeMainUrl(keyMeshList, paramList)
    }

    /**
     * A response that cannot be parsed or is not valid fails without changing any state.
     */
    private fun onSuccessMetaRequest(param: NTSoldaVoMetaRequestParam, metaJson: String): NTRequestResult {
        val metaInfo = NTSoldaVoMetaInfo.createFromJson(metaJson)
        if (metaInfo == null || !metaInfo.isValid) {
            return NTRequestResult.FAILURE
        }
        val metaNewJson = metaInfo.metaJson
        val currentMetaJson = databaseProvider.findMetaData()
        // This local value shadows the field, which is why the field is later written through
        // this.
        val currentMetaInfo = NTSoldaVoMetaInfo.createFromJson(currentMetaJson)
        // A new serial, or no stored meta, replaces the stored meta and wipes all main data from
        // the database and cache, because that main data came with the previous meta.
        if (currentMetaInfo == null || metaInfo.serial != currentMetaInfo.serial) {
            databaseProvider.insertMetaData(metaInfo.serial, metaNewJson)
            databaseProvider.deleteAllMainData()
            mainRequestHelper.clearCache()
        }
        metaRequestHelper.addCache(param, metaInfo)
        latestMetaSerial = metaInfo.serial
        this.currentMetaInfo = metaInfo
        // Clearing the checked mark lets a later loadMetaRequest read the database again for this
        // param.
        metaCheckDBHelper.removeCheckedDatabase(param)
        return NTRequestResult.SUCCESS
    }

    /**
     * Each JSON zip entry other than the header is named after a mesh, for example "m123.json"
     * gives "m123". Its text is matched to every param with that mesh name. Non-JSON entries are
     * ignored, and the lambda returns true for every entry.
     */
    private fun onSuccessMainRequest(paramList: List<NTSoldaVoMainRequestParam>, bytes: ByteArray?): NTRequestResult {
        val requestedMainData = HashMap<NTSoldaVoMainRequestParam, String>()
        val result = ZipUtils.forEachZipPart(bytes) { entryName, entryBytes ->
            if (entryName.endsWith(JSON_EXTENSION)) {
                if (entryName.endsWith(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    val metaJson = String(entryBytes)
                    val metaInfo = NTSoldaVoMetaInfo.createFromJson(metaJson)
                    // An outdated header discards all cached meta and main data
                    if (metaInfo != null && metaInfo.isValid && !isLatestMeta(metaInfo.serial)) {
                        currentMetaInfo = null
                        latestMetaSerial = null
                        databaseProvider.deleteAllMetaData()
                        databaseProvider.deleteAllMainData()
                        metaRequestHelper.clearCache()
                        mainRequestHelper.clearCache()
                        // Only main data collected before the outdated header is dropped; entries
                        // that follow it in the zip are still stored.
                        requestedMainData.clear()
                    }
                } else {
                    val meshName = entryName.replace(JSON_EXTENSION, "")
                    val mainJson = String(entryBytes)
                    for (param in paramList) {
                        if (param.meshName == meshName) {
                            requestedMainData[param] = mainJson
                        }
                    }
                }
            }
            true
        }
        // Main JSON that fails to parse makes the whole request report FAILURE, but the entries
        // that did parse are still cached, stored and unmarked.
        var successMainInfo = true
        for ((param, json) in requestedMainData) {
            val mainInfo = NTSoldaVoMainInfo.createFromJson(json)
            if (mainInfo == null) {
                successMainInfo = false
            } else {
                mainRequestHelper.addCache(param, mainInfo)
                databaseProvider.insertMainData(param.key, param.meshName, json)
                mainCheckDBHelper.removeCheckedDatabase(param)
            }
        }
        // SUCCESS requires both the zip walk result and every main JSON to parse.
        if (result && successMainInfo) {
            return NTRequestResult.SUCCESS
        }
        return NTRequestResult.FAILURE
    }

    /**
     * Clears the requesting mark, reports the result to the base loader, then notifies the
     * listener so it can pick up the new cache state.
     */
    private fun onMetaRequestFinished(param: NTSoldaVoMetaRequestParam, result: NTRequestResult) {
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    private fun onMainRequestFinished(paramList: List<NTSoldaVoMainRequestParam>, result: NTRequestResult) {
        mainRequestHelper.removeAllRequestingList(paramList)
        onEndMapRequest(result)
        onUpdate()
    }

    /**
     * Does nothing while no listener is set.
     */
    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }
}
