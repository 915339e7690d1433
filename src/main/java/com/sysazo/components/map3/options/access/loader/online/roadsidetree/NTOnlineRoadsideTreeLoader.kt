/*
 * Fetches roadside tree data over the network in two streams: meta info as JSON text per area, and
 * main info as protobuf bytes per mesh. Callers queue params with addMetaRequestQueue and
 * addMainRequestQueue between onPreUpdate, which empties both queues, and onPostUpdate, which
 * trims the caches to the displayed meshes and starts a fetch on each stream's single-thread
 * executor. A fetch asks its helper for the params that still need a request, builds one request
 * per param, marks those params as requesting and hands the requests to the base class queue. When
 * a request ends by success, error or cancel, its param is removed from the requesting list, the
 * result goes to the base class and the status listener is notified; parsed successes are cached
 * and read back through getMainCacheData and getMetaCacheData.
 */
package com.sysazo.components.map3.options.access.loader.online.roadsidetree

import android.content.Context
import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.NTRoadsideTreeMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.NTRoadsideTreeMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.roadsidetree.internal.NTRoadsideTreeUriBuilder
import web.WebHeaderListener
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import net.norvivia.NetworkRequest2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NTOnlineRoadsideTreeLoader(
    context: Context,
    private val url: String,
    requestHandler: RequestHandler,
    webHeaderListener: WebHeaderListener,
    private val baseDatum: NTDatum
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTLoaderEvent,
    INTRoadsideTreeLoader {

    companion object {
        /**
         * Every request built by createMainRequest and createMetaRequest gets this priority.
         */
        private val REQUEST_PRIORITY: RequestPriority = RequestPriority.LOW

        /**
         * Applied only to the main helper in init; no queue size is set for the meta helper here.
         */
        private const val MAX_REQUEST_SIZE: Int = 20
    }

    // ローダーの状態変化を通知するイベントリスナ
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    // 情報取得処理の状態
    @Volatile
    private var isMetaBusy: Boolean = false
    /**
     * Each flag is set before a fetch is submitted to its executor and cleared when that task
     * ends, so repeated onPostUpdate calls do not stack fetches on the same stream.
     */
    @Volatile
    private var isMainBusy: Boolean = false

    // 情報の取得処理をヘルパーに委譲
    private val metaRequestHelper =
        NTLoaderRequestHelper<NTRoadsideTreeMetaRequestParam, NTRoadsideTreeMetaInfo>()
    /**
     * One helper per stream; this class uses it for the pending queue, the list of params in
     * flight and the param-keyed cache.
     */
    private val mainRequestHelper =
        NTLoaderRequestHelper<NTRoadsideTreeMainRequestParam, NTRoadsideTreeMainInfo>()

    // 情報を取得する際に利用するスレッド
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Each executor runs one stream's fetches one at a time, off the caller's thread; both are
     * shut down in onDestroy.
     */
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    // 最新のメタ情報シリアル
    private var latestMetaSerial: String = ""

    init {
        mainRequestHelper.setMaxQueueSize(MAX_REQUEST_SIZE)
    }

    /**
     * Whether the request succeeds, fails or is cancelled, every callback ends in
     * onMainRequestFinished, so the param always leaves the requesting list.
     */
    private fun createMainRequest(param: NTRoadsideTreeMainRequestParam): NTByteRequest {
        val successListener: NetworkRequest2.SuccessListener<ByteArray> =
            object : NetworkRequest2.SuccessListener<ByteArray>() {
                override fun onSuccess(data: ByteArray?) {
                    // Parsing and caching run first, so the listener notified in
                    // onMainRequestFinished already sees the new cache entry.
                    onSuccessMainRequest(param, data).also { result ->
                        onMainRequestFinished(param, result)
                    }
                }
            }
        val errorListener: NetworkRequest2.ErrorListener =
            object : NetworkRequest2.ErrorListener() {
                override fun onError(error: VolleyError?) {
                    // The base class turns the error into the result that is passed on to the
                    // finish step.
                    onRequestError(error).also { result ->
                        onMainRequestFinished(param, result)
                    }
                }
            }
        val cancelListener: CancelCallbacks.CancelListener =
            CancelCallbacks.CancelListener {
                onMainRequestFinished(param, onRequestCancel())
            }
        return NTByteRequest(
            makeMainRequestUrl(param),
            mWebHeaderListener,
            successListener,
            errorListener,
            cancelListener
        ).apply {
            mapRequestPriority = REQUEST_PRIORITY
        }
    }

    /**
     * Builds one request per param, in the same order as paramList.
     */
    private fun createMainRequestList(paramList: List<NTRoadsideTreeMainRequestParam>): List<NTByteRequest> {
        return paramList.map {
            createMainRequest(it)
        }.toList()
    }

    /**
     * Same flow as createMainRequest, but for a text response keyed by area, ending in
     * onMetaRequestFinished.
     */
    private fun createMetaRequest(param: NTRoadsideTreeMetaRequestParam): NTStringRequest {
        val successListener: NetworkRequest2.SuccessListener<String> =
            object : NetworkRequest2.SuccessListener<String>() {
                override fun onSuccess(data: String?) {
                    onSuccessMetaRequest(param, data).also { result ->
                        onMetaRequestFinished(param, result)
                    }
                }
            }
        val errorListener: NetworkRequest2.ErrorListener =
            object : NetworkRequest2.ErrorListener() {
                override fun onError(error: VolleyError?) {
                    onRequestError(error).also { result ->
                        onMetaRequestFinished(param, result)
                    }
                }
            }
        val cancelListener: CancelCallbacks.CancelListener =
            CancelCallbacks.CancelListener {
                onMetaRequestFinished(param, onRequestCancel())
            }
        return NTStringRequest(
            makeMetaRequestUrl(param),
            mWebHeaderListener,
            successListener,
            errorListener,
            cancelListener
        ).apply {
            mapRequestPriority = REQUEST_PRIORITY
        }
    }

    private fun createMetaRequestList(paramList: List<NTRoadsideTreeMetaRequestParam>): List<NTStringRequest> {
        return paramList.map {
            createMetaRequest(it)
        }.toList()
    }

    /**
     * 情報を取得する
     */
    private fun fetchMainData() {
        // An empty list means every queued param is already cached or in flight, so nothing is
        // posted.
        val postParamList = mainRequestHelper.createRequireRequestList()
        if (postParamList.size == 0) {
            return
        }
        postMainRequest(postParamList)
    }

    /**
     * [fetchMainData] を別スレッドで走らせる
     */
    private fun fetchMainDataSync() {
        // Submitting to a shut-down executor would throw RejectedExecutionException, so a fetch
        // after onDestroy is skipped instead.
        if (isMainBusy || mainExecutor.isShutdown) {
            return
        }
        isMainBusy = true
        mainExecutor.execute {
            fetchMainData()
            // Cleared once the requests are queued, not when their responses arrive, so responses
            // can still be in flight after the flag drops.
            isMainBusy = false
        }
    }

    /**
     * 情報を取得する
     */
    private fun fetchMetaData() {
        val postParamList = metaRequestHelper.createRequireRequestList()
        if (postParamList.size == 0) {
            return
        }
        postMetaRequest(postParamList)
    }

    /**
     * [fetchMetaData] を別スレッドで走らせる
     */
    private fun fetchMetaDataSync() {
        if (isMetaBusy || metaExecutor.isShutdown) {
            return
        }
        isMetaBusy = true
        metaExecutor.execute {
            fetchMetaData()
            isMetaBusy = false
        }
    }

    private fun makeMainRequestUrl(param: NTRoadsideTreeMainRequestParam): String {
        // The URL is built from the base url and the mesh name of the param.
        return NTRoadsideTreeUriBuilder(url)
            .makeMainUrl(param.meshName)
    }

    private fun makeMetaRequestUrl(param: NTRoadsideTreeMetaRequestParam): String {
        return NTRoadsideTreeUriBuilder(url)
            .makeMetaUrl(param.areaName)
    }

    private fun onMainRequestFinished(
        param: NTRoadsideTreeMainRequestParam,
        result: NTRequestResult
    ) {
        // The param is removed before the listener is notified, so the listener never sees it as
        // still requesting.
        mainRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    private fun onMetaRequestFinished(
        param: NTRoadsideTreeMetaRequestParam,
        result: NTRequestResult
    ) {
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    /**
     * サイドツリー情報取得成功時の処理
     */
    private fun onSuccessMainRequest(
        param: NTRoadsideTreeMainRequestParam,
        data: ByteArray?
    ): NTRequestResult {
        // A null parse result gives FAILURE and nothing is cached, but the request is still
        // finished as usual.
        val mainInfo = NTRoadsideTreeMainInfo.createFromProtoBufData(
            data,
            baseDatum
        ) ?: return NTRequestResult.FAILURE

        mainRequestHelper.addCache(param, mainInfo)
        return NTRequestResult.SUCCESS
    }

    /**
     * サイドツリーメタ情報取得成功時の処理
     */
    private fun onSuccessMetaRequest(
        param: NTRoadsideTreeMetaRequestParam,
        json: String?
    ): NTRequestResult {
        // A null body fails before any parsing is tried.
        if (json == null) {
            return NTRequestResult.FAILURE
        }

        val metaInfo = NTRoadsideTreeMetaInfo.createFromJson(
            json,
            param.year
        ) ?: return NTRequestResult.FAILURE

        // The serial is overwritten on every meta response that parses, so the latest serial is
        // the last one to arrive, whatever its area or year.
        latestMetaSerial = metaInfo.serial
        metaRequestHelper.addCache(param, metaInfo)

        return NTRequestResult.SUCCESS
    }

    /**
     * サイドツリー情報の更新
     */
    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    /**
     * サイドツリー情報のリクエスト
     */
    private fun postMainRequest(postParamList: List<NTRoadsideTreeMainRequestParam>) {
        // If the base class refuses, the params are not marked as requesting, so a later fetch can
        // pick them up again.
        if (!checkRequestable()) {
            return
        }
        val requestList = createMainRequestList(postParamList)
        // Params are marked as requesting before the requests are queued, so a fast callback
        // cannot remove a param before it has been added.
        mainRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    /**
     * サイドツリーメタ情報のリクエスト
     */
    private fun postMetaRequest(postParamList: List<NTRoadsideTreeMetaRequestParam>) {
        if (!checkRequestable()) {
            return
        }
        val requestList = createMetaRequestList(postParamList)
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    override fun addMainRequestQueue(param: NTRoadsideTreeMainRequestParam?): Boolean {
        // A null param returns false and leaves the queue untouched.
        return param?.let {
            mainRequestHelper.addRequestQueue(it)
        } ?: false
    }

    override fun addMetaRequestQueue(param: NTRoadsideTreeMetaRequestParam?): Boolean {
        return param?.let {
            metaRequestHelper.addRequestQueue(it)
        } ?: false
    }

    override fun clearCache() {
        // 現状何もしない
    }

    override fun getMainCacheData(param: NTRoadsideTreeMainRequestParam?): NTRoadsideTreeMainRequestResult? {
        // Returns null when the param is null or when nothing is cached for it; otherwise it pairs
        // the param with its cached info.
        return param?.let { safeParam ->
            mainRequestHelper
                .getCacheData(safeParam)
                ?.let {
                    NTRoadsideTreeMainRequestResult(safeParam, it)
                }
        }
    }

    override fun getMetaCacheData(param: NTRoadsideTreeMetaRequestParam?): NTRoadsideTreeMetaRequestResult? {
        return param?.let { safeParam ->
            metaRequestHelper
                .getCacheData(safeParam)
                ?.let {
                    NTRoadsideTreeMetaRequestResult(safeParam, it)
                }
        }
    }

    override fun isLatestMeta(serial: String?): Boolean {
        // A null or blank serial is rejected at once; any other serial must equal the one from the
        // last meta response that parsed.
        return !serial.isNullOrBlank() && serial == latestMetaSerial
    }

    override fun onDestroy() {
        // shutdown lets a fetch that is already submitted finish but rejects new ones; the busy
        // flags are reset so no state is left set.
        destroyRequest()
        metaExecutor.shutdown()
        mainExecutor.shutdown()
        isMetaBusy = false
        isMainBusy = false
    }

    override fun onPause() {
        // Only the in-flight requests are cancelled; the executors and caches stay in place for
        // when updates resume.
        cancelRequest()
    }

    override fun onPostUpdate(displayMesh: Array<String>?) {
        // A null mesh array skips the cache trimming, but the fetches below still run.
        displayMesh?.let {
            metaRequestHelper.reductionCache(it)
            mainRequestHelper.reductionCache(it)
        }
        // Meta is fetched before main, and each stream is fetched only when its queue has entries.
        if (metaRequestHelper.requestQueueCount != 0) {
            // メタ情報の取得
            fetchMetaDataSync()
        }
        if (mainRequestHelper.requestQueueCount != 0) {
            // サイドツリー情報の取得
            fetchMainDataSync()
        }
    }

    override fun onPreUpdate() {
        // Emptying both queues at the start of each update cycle means only the params added
        // during that cycle get fetched.
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }
}
