/*
 * Loads clustered map data from a server in two stages: meta requests return a serial and meta
 * info for each key, and main requests fetch zipped per-mesh JSON. Callers queue params between
 * onPreUpdate and onPostUpdate, and onPostUpdate then trims the caches and starts a fetch on a
 * single-thread executor for each stage. A fetch drains its queue and answers params from the
 * database or the scale check where it can, then sends the rest as network requests. Responses
 * fill the helper caches and the database, and the listener is notified. The latest meta serial
 * decides whether a zipped meta file makes stored main data stale.
 */
package com.sysazo.components.map3.options.access.loader.online.quadetix

import android.content.Context
import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTQuadeTixLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixKey
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader.NTRequestResult
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTEmptyRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.quadetix.database.NTQuadeTixProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.bike.map.TileKeys
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import config.NTConnectionErrorHandlingType
import map.traffic.MeshFormat
import maps.util.ZipUtils
import net.norvivia.NetworkRequest2

/**
 * クラスタリング地図のオンラインロードを行うローダークラス.
 */
internal class NTOnlineQuadeTixLoader(
    context: Context,
    requestHandler: RequestHandler,
    private val serverInfo: NTQuadeTixServerInfo.MultiMeshRequestInfo
) : NTAbstractOnlineLoader(context, requestHandler, serverInfo), INTQuadeTixLoader, INTLoaderEvent {

    /**
     * Queue, in-flight list and in-memory cache for each stage, kept separately so one stage can
     * be cleared without touching the other.
     */
    private val mMetaRequestHelper = NTLoaderRequestHelper<NTQuadeTixMetaRequestParam, NTQuadeTixMetaInfo>()
    private val mMainRequestHelper = NTLoaderRequestHelper<NTQuadeTixMainRequestParam, NTQuadeTixMainInfo>()

    /**
     * Params whose database lookup has already missed, so a later fetch goes straight to the
     * network without reading the database again; an entry is removed once a response for it is
     * stored.
     */
    private val mMetaCheckDBHelper = NTLoaderCheckDatabaseHelper<NTQuadeTixMetaRequestParam>()
    private val mMainCheckDBHelper = NTLoaderCheckDatabaseHelper<NTQuadeTixMainRequestParam>()

    private val mDatabaseProvider: NTQuadeTixProvider
    /**
     * One thread per stage, so fetches of one stage never overlap; onDestroy queues tasks on both
     * executors to order the database shutdown.
     */
    private val mMetaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mMainExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Notified through onUpdate after each cache fill and each request completion; null until a
     * listener is set.
     */
    private var mLoaderListener: NTOnChangeLoaderStatusListener? = null

    /**
     * Serial from the last successful meta response; while it is null, isLatestMeta returns false
     * for every zipped meta serial.
     */
    private var mLatestMetaSerial: String? = null
    /**
     * Set from database or network meta and cleared when a zipped meta reports a serial other than
     * the latest.
     */
    private var mCurrentMetaInfo: NTQuadeTixMetaInfo? = null

    /**
     * Set before a task is queued and reset by that task, so a second call while one is pending or
     * running is ignored rather than queued twice.
     */
    @Volatile
    private var mIsMetaBusy: Boolean = false
    @Volatile
    private var mIsMainBusy: Boolean = false

    /**
     * Caps the main queue in the helper; MAX_REQUEST_MESH_SIZE separately caps how many meshes go
     * into one URL.
     */
    private val MAX_MAIN_REQUEST_SIZE = 20

    private val MAX_REQUEST_MESH_SIZE = 20

    init {
        mMainRequestHelper.maxQueueSize = MAX_MAIN_REQUEST_SIZE
        mDatabaseProvider = NTQuadeTixProvider(context)
    }

    /**
     * Builds one byte request for a batch of params that share a key. Success, error and cancel
     * all end in onMainRequestFinished, so the batch always leaves the in-flight list. When no URL
     * can be built, an empty request holding only the cancel listener is returned.
     */
    private fun createMainRequest(paramList: List<NTQuadeTixMainRequestParam>): CancelCallbacks {
        val successListener = object : NetworkRequest2.SuccessListener<ByteArray>() {
            override fun onSuccess(response: ByteArray) {
                onMainRequestFinished(paramList, onSuccessMainRequest(paramList, response))
            }
        }
        val errorListener = object : NetworkRequest2.ErrorListener() {
            override fun onError(e: VolleyError) {
                onMainRequestFinished(paramList, onErrorMainRequest(paramList, e))
            }
        }
        val cancelListener = CancelCallbacks.CancelListener { onMainRequestFinished(paramList, onRequestCancel()) }
        val url = makeMainRequestUrl(paramList)
        if (url == null) {
            return NTEmptyRequest(cancelListener)
        }
        val request = NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener)
        request.setMapRequestPriority(MAIN_PRIORITY)
        return request
    }

    private fun createMainRequestList(paramList: List<NTQuadeTixMainRequestParam>): List<CancelCallbacks> {
        val requestList = ArrayList<CancelCallbacks>()
        val requireParamList = ArrayList<NTQuadeTixMainRequestParam>(paramList)

        // 同じ系統のキーのみで分けてリクエストリストを作成
        while (requireParamList.size != 0) {
            val idParamList = ArrayList<NTQuadeTixMainRequestParam>()
            val id = requireParamList[0].key
            for (param in requireParamList) {
                if (id == param.key) {
                    idParamList.add(param)
                }
            }
            // removeAll drops every param with this key, including equal duplicates, so each pass
            // removes one key and the loop ends when every key has been grouped.
            requireParamList.removeAll(idParamList)

            // メッシュの数ごとに分割
            val size = idParamList.size
            // Example: 45 meshes with one key give ceil(45 / 20) = 3 requests.
            val requestCount = Math.ceil(size.toDouble() / MAX_REQUEST_MESH_SIZE.toDouble()).toInt()

            for (i in 0 until requestCount) {
                val tmpIdParamList = ArrayList<NTQuadeTixMainRequestParam>()
                val subListLengthMax = MAX_REQUEST_MESH_SIZE
                // subListEnd works out to min(20 * (i + 1), size): for size 45 and i = 2, 40 + 20
                // > 45, so the end is 40 + 5 = 45, and the chunks are [0,20), [20,40) and [40,45).
                val subListEnd = subListLengthMax * i + if (i * subListLengthMax + subListLengthMax > size) size - i * subListLengthMax else subListLengthMax
                tmpIdParamList.addAll(idParamList.subList(i * subListLengthMax, subListEnd))
                requestList.add(createMainRequest(tmpIdParamList))
            }
        }
        return requestList
    }

    /**
     * Every request uses the same meta URL, but each param gets its own request, so each one is
     * finished and removed from the in-flight list on its own.
     */
    private fun createMetaRequestList(paramList: List<NTQuadeTixMetaRequestParam>): List<NTStringRequest> {
        val requestList = ArrayList<NTStringRequest>()
        for (param in paramList) {
            val successListener = object : NetworkRequest2.SuccessListener<String>() {
                override fun onSuccess(response: String) {
                    onMetaRequestFinished(param, onSuccessMetaRequest(param, response))
                }
            }
            val errorListener = object : NetworkRequest2.ErrorListener() {
                override fun onError(e: VolleyError) {
                    onMetaRequestFinished(param, onRequestError(e))
                }
            }
            val cancelListener = CancelCallbacks.CancelListener { onMetaRequestFinished(param, onRequestCancel()) }
            val url = makeMetaUrl()
            val request = NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener)
            request.setMapRequestPriority(META_PRIORITY)
            requestList.add(request)
        }
        return requestList
    }

    /**
     * Copies the list into a new ArrayList without filtering; this copy is both split into
     * requests and marked as in flight.
     */
    private fun createRequestableMainParamList(baseParamList: List<NTQuadeTixMainRequestParam>): List<NTQuadeTixMainRequestParam> {
        val requestParamList = ArrayList<NTQuadeTixMainRequestParam>()
        for (param in baseParamList) {
            requestParamList.add(param)
        }
        return requestParamList
    }

    /**
     * Takes the queued params, caches out-of-scale ones as empty, serves database hits, and posts
     * the rest; each step returns early once nothing is left.
     */
    private fun fetchMainData() {
        val requireParamList = mMainRequestHelper.createRequireRequestList()
        if (requireParamList.isEmpty()) {
            return
        }
        val validateParamList = validateMainRequest(requireParamList)
        if (validateParamList.isEmpty()) {
            return
        }
        val loadParamList = loadMainRequest(validateParamList)
        if (loadParamList.isEmpty()) {
            return
        }
        postMainRequest(loadParamList)
    }

    private fun fetchMainDataAsync() {
        if (!mIsMainBusy && !mMainExecutor.isShutdown) {
            mIsMainBusy = true
            mMainExecutor.execute {
                fetchMainData()
                mIsMainBusy = false
            }
        }
    }

    /**
     * Same pipeline as the main stage, without the scale check.
     */
    private fun fetchMetaData() {
        val requireParamList = mMetaRequestHelper.createRequireRequestList()
        if (requireParamList.isEmpty()) {
            return
        }
        val loadParamList = loadMetaRequest(requireParamList)
        if (loadParamList.isEmpty()) {
            return
        }
        postMetaRequest(loadParamList)
    }

    private fun fetchMetaDataAsync() {
        if (!mIsMetaBusy && !mMetaExecutor.isShutdown) {
            mIsMetaBusy = true
            mMetaExecutor.execute {
                fetchMetaData()
                mIsMetaBusy = false
            }
        }
    }

    /**
     * The database is read only for a param that has not missed before; a hit fills the cache and
     * notifies. A miss is marked checked and returned for a network request, so on the next fetch
     * the same param skips the read and is returned directly.
     */
    private fun loadMainRequest(loadParamList: List<NTQuadeTixMainRequestParam>): List<NTQuadeTixMainRequestParam> {
        val requestParamList = ArrayList<NTQuadeTixMainRequestParam>()
        for (param in loadParamList) {
            var mainInfo: NTQuadeTixMainInfo? = null
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                val mainJson = mDatabaseProvider.findMainData(param.key, param.meshName)
                mainInfo = NTQuadeTixMainInfo.createFromJson(mainJson)
            }
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo)
                onUpdate()
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param)
                requestParamList.add(param)
            }
        }
        return requestParamList
    }

    private fun loadMetaRequest(loadParamList: List<NTQuadeTixMetaRequestParam>): List<NTQuadeTixMetaRequestParam> {
        val requestParamList = ArrayList<NTQuadeTixMetaRequestParam>()
        for (param in loadParamList) {
            var metaInfo: NTQuadeTixMetaInfo? = null
            // The database is read only when the param's serial equals the empty string and the
            // param has not missed before; any other param goes to the network.
            if (param.serial == "" && !mMetaCheckDBHelper.isCheckedData(param)) {
                // 最新のmetaDataを求める
                val metaData = mDatabaseProvider.findMetaData(param.key)
                metaInfo = NTQuadeTixMetaInfo.createFromJson(metaData)
            }
            if (metaInfo != null) {
                mMetaRequestHelper.addCache(param, metaInfo)
                // A database hit also becomes the current meta info, but mLatestMetaSerial is left
                // as it is, so isLatestMeta still depends on a network response.
                mCurrentMetaInfo = metaInfo
                onUpdate()
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(param)
                requestParamList.add(param)
            }
        }
        return requestParamList
    }

    private fun makeMainRequestUrl(paramList: List<NTQuadeTixMainRequestParam>): String? {
        val meshList = ArrayList<String>()
        for (param in paramList) {
            meshList.add(param.meshName)
        }
        // The key's path and query params come from the first param, which is valid only because
        // createMainRequestList groups each batch by key; batches are never empty.
        return serverInfo.getMainRequestUrl(meshList, paramList[0].key.pathParam, paramList[0].key.queryParam)
    }

    private fun makeMetaUrl(): String {
        return serverInfo.getMetaRequestUrl()
    }

    private fun onErrorMainRequest(paramList: List<NTQuadeTixMainRequestParam>, e: VolleyError): NTRequestResult {
        // The HTTP status is mapped through serverInfo. A retryable failure is reported as an
        // error. SUCCESS_EMPTY_DATA stores an empty feature collection for every mesh in the
        // batch, in both the cache and the database, and reports success, so a later fetch finds
        // these meshes in the cache or database instead of requesting them again.
        val errorHandlingType = serverInfo.getErrorHandlingType(NTAbstractOnlineLoader.getHttpStatusCode(e))
        return when (errorHandlingType) {
            NTConnectionErrorHandlingType.FAILURE_WILL_RETRY -> onRequestError(e)
            NTConnectionErrorHandlingType.SUCCESS_EMPTY_DATA -> {
                for (param in paramList) {
                    val meshInfo = NTQuadeTixMainInfo.createEmpty()
                    mMainRequestHelper.addCache(param, meshInfo)
                    mDatabaseProvider.insertMainData(param.key, param.meshName, "{\"type\":\"FeatureCollection\",\"features\":[]}")
                    mMainCheckDBHelper.removeCheckedDatabase(param)
                }
                NTRequestResult.SUCCESS
            }
        }
    }

    private fun onMainRequestFinished(paramList: List<NTQuadeTixMainRequestParam>, requestResult: NTRequestResult) {
        // The batch leaves the in-flight list before the result is reported, so params that were
        // not cached can be requested again by a later fetch.
        mMainRequestHelper.removeAllRequestingList(paramList)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    private fun onMetaRequestFinished(param: NTQuadeTixMetaRequestParam, requestResult: NTRequestResult) {
        mMetaRequestHelper.removeRequestingList(param)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    /**
     * Unzips the response. Non-JSON entries are skipped, the meta file is checked against the
     * latest serial, and every other JSON entry is matched to params by mesh name. Each parsed
     * mesh is then cached and stored. The result is SUCCESS only when forEachZipPart returns true
     * and every matched JSON parses.
     */
    private fun onSuccessMainRequest(paramList: List<NTQuadeTixMainRequestParam>, binaryData: ByteArray): NTRequestResult {
        val jsonCache = HashMap<NTQuadeTixMainRequestParam, String>()
        // ZIPファイルの解凍部分
        val isUnzipped = ZipUtils.forEachZipPart(binaryData) { fileName, data ->
            if (!fileName.endsWith(JSON_EXTENSION)) {
                return@forEachZipPart true
            }
            // The meta file is checked first, so it is never treated as a mesh.
            if (fileName.endsWith(METADATA_FILE_NAME + JSON_EXTENSION)) {
                val metaJson = String(data)
                val tmpMetaInfo = NTQuadeTixMetaInfo.createFromJson(metaJson)
                if (tmpMetaInfo != null && tmpMetaInfo.isValid()) {
                    val key = paramList[0].key
                    val latestMetaData = isLatestMeta(key, tmpMetaInfo.serial)
                    // 最新のデータでなければDBとキャッシュをクリアする
                    if (!latestMetaData) {
                        mCurrentMetaInfo = null
                        mLatestMetaSerial = null
                        mDatabaseProvider.deleteMetaDataDatabase(key)
                        mDatabaseProvider.deleteMainDataDatabase(key)
                        mMetaRequestHelper.clearCache()
                        mMainRequestHelper.clearCache()
                        // Meshes read before the meta entry are dropped so they are not stored as
                        // data for the stale serial.
                        jsonCache.clear()
                        return@forEachZipPart false
                    }
                }
            } else {
                // Example: the entry "abc.json" gives the mesh "abc"; replace removes every
                // ".json" in the name, and any path prefix stays, so such an entry matches no
                // param.
                val meshName = fileName.replace(JSON_EXTENSION, "")
                val jsonData = String(data)
                // Every param with this mesh name gets the same JSON.
                for (param in paramList) {
                    if (param.meshName == meshName) {
                        jsonCache[param] = jsonData
                    }
                }
            }
            true
        }
        // JSON that fails to parse leaves its param uncached and unstored and makes the result
        // FAILURE; params with no matching entry do not affect the result.
        var isAllCached = true
        for ((param, json) in jsonCache) {
            val mainInfo = NTQuadeTixMainInfo.createFromJson(json)
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo)
                mDatabaseProvider.insertMainData(param.key, param.meshName, json)
                mMainCheckDBHelper.removeCheckedDatabase(param)
            } else {
                isAllCached = false
            }
        }
        if (isUnzipped && isAllCached) {
            return NTRequestResult.SUCCESS
        }
        return NTRequestResult.FAILURE
    }

    /**
     * Rejects meta that fails to parse or is invalid. A serial different from the stored one
     * replaces the stored meta, deletes that key's main data and clears the whole main memory
     * cache, because meshes from the old serial are out of date. The response then becomes both
     * the latest serial and the current meta.
     */
    private fun onSuccessMetaRequest(param: NTQuadeTixMetaRequestParam, stringData: String): NTRequestResult {
        val newMetaInfo = NTQuadeTixMetaInfo.createFromJson(stringData)
        if (newMetaInfo == null || !newMetaInfo.isValid()) {
            return NTRequestResult.FAILURE
        }
        val oldMetaInfo = NTQuadeTixMetaInfo.createFromJson(mDatabaseProvider.findMetaData(param.key))
        if (oldMetaInfo == null || newMetaInfo.serial != oldMetaInfo.serial) {
            mDatabaseProvider.insertMetaData(param.key, newMetaInfo.serial, newMetaInfo.metaJson)
            mDatabaseProvider.deleteMainDataDatabase(param.key)
            mMainRequestHelper.clearCache()
        }
        mMetaRequestHelper.addCache(param, newMetaInfo)

        mLatestMetaSerial = newMetaInfo.serial
        mCurrentMetaInfo = newMetaInfo
        mMetaCheckDBHelper.removeCheckedDatabase(param)
        return NTRequestResult.SUCCESS
    }

    private fun onUpdate() {
        if (mLoaderListener != null) mLoaderListener!!.onChangeStatus()
    }

    private fun postMainRequest(postParamList: List<NTQuadeTixMainRequestParam>) {
        // When checkRequestable() is false, nothing is marked in flight or sent, but the params
        // stay marked as database-checked.
        if (!checkRequestable()) {
            return
        }
        val requestParamList = createRequestableMainParamList(postParamList)
        val requestList = createMainRequestList(requestParamList)
        mMainRequestHelper.addAllRequestingList(requestParamList)
        addRequestList(requestList)
    }

    private fun postMetaRequest(postParamList: List<NTQuadeTixMetaRequestParam>) {
        if (!checkRequestable()) {
            return
        }
        val requestList = createMetaRequestList(postParamList)
        mMetaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    override fun addMainRequestQueue(param: NTQuadeTixMainRequestParam): Boolean {
        return mMainRequestHelper.addRequestQueue(param)
    }

    override fun addMetaRequestQueue(param: NTQuadeTixMetaRequestParam): Boolean {
        return mMetaRequestHelper.addRequestQueue(param)
    }

    /**
     * Only the database is cleared; the in-memory caches in the helpers keep their data.
     */
    override fun clearCache() {
        mDatabaseProvider.deleteAllMetaData()
        mDatabaseProvider.deleteAllMainData()
    }

    override fun getDataDatum(): NTDatum {
        return serverInfo.datum
    }

    override fun getMainCacheData(param: NTQuadeTixMainRequestParam): NTQuadeTixMainRequestResult? {
        val meshInfo = mMainRequestHelper.getCacheData(param) ?: return null
        return NTQuadeTixMainRequestResult(param, meshInfo)
    }

    override fun getMapMeshType(): MeshFormat {
        return serverInfo.meshType
    }

    override fun getMetaCacheData(param: NTQuadeTixMetaRequestParam): NTQuadeTixMetaRequestResult? {
        val meshInfo = mMetaRequestHelper.getCacheData(param) ?: return null
        return NTQuadeTixMetaRequestResult(param, meshInfo)
    }

    /**
     * The result depends only on the serial from the last successful meta response, so it is the
     * same for every key.
     */
    override fun isLatestMeta(key: NTQuadeTixKey, serial: String): Boolean {
        return mLatestMetaSerial == serial
    }

    /**
     * Cancels requests, then orders the database shutdown. An empty task goes to the meta
     * executor, and a main-executor task waits for it before destroying the provider, so meta and
     * main work queued earlier finishes first. shutdown still runs queued tasks but rejects new
     * ones, and fetchMainDataAsync and fetchMetaDataAsync check isShutdown first.
     */
    override fun onDestroy() {
        super.destroyRequest()
        val metaDone = mMetaExecutor.submit {}
        mMainExecutor.execute {
            metaDone.get()
            mDatabaseProvider.destroy()
        }
        mMetaExecutor.shutdown()
        mMainExecutor.shutdown()
        mIsMetaBusy = false
        mIsMainBusy = false
    }

    override fun onPause() {
        // Only network requests are cancelled; queues, caches and executors are kept.
        super.cancelRequest()
    }

    /**
     * Caches are trimmed to the displayed meshes before any fetch starts; a stage whose queue is
     * empty is not fetched.
     */
    override fun onPostUpdate(displayMesh: Array<String>) {
        mMetaRequestHelper.reductionCache(displayMesh)
        mMainRequestHelper.reductionCache(displayMesh)

        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync()
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync()
        }
    }

    override fun onPreUpdate() {
        // Queues are emptied at the start of each update, so only params added during this update
        // are fetched.
        mMetaRequestHelper.clearRequestQueue()
        mMainRequestHelper.clearRequestQueue()
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener) {
        mLoaderListener = listener
    }

    /**
     * A mesh whose scale is outside [minScale, maxScale] gets an empty main info in the cache,
     * without a request or a database write, so getMainCacheData returns an empty result for it.
     */
    private fun validateMainRequest(requireParamList: List<NTQuadeTixMainRequestParam>): List<NTQuadeTixMainRequestParam> {
        val validateParamList = ArrayList<NTQuadeTixMainRequestParam>()
        for (param in requireParamList) {
            val meshScale = TileKeys.getMeshScale(param.meshName, serverInfo.meshType)
            val minScale = serverInfo.minScale
            val maxScale = serverInfo.maxScale
            if (meshScale > maxScale || meshScale < minScale) {
                val mainInfo = NTQuadeTixMainInfo.createEmpty()
                mMainRequestHelper.addCache(param, mainInfo)
                onUpdate()
            } else {
                validateParamList.add(param)
            }
        }
        return validateParamList
    }

    companion object {

        private val META_PRIORITY = RequestPriority.FORCE
        private val MAIN_PRIORITY = RequestPriority.LOW

        private const val METADATA_FILE_NAME = "metaData" // metaDataファイル名. 判別に使用.
        private const val JSON_EXTENSION = ".json"
    }
}
