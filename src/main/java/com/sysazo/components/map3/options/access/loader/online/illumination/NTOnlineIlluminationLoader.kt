/*
 * Loads illumination data in two stages: meta info, which supplies a serial and the set of
 * available meshes, then main data for each mesh. Callers clear the queues with onPreUpdate, queue
 * params with addMetaRequestQueue and addMainRequestQueue, and call onPostUpdate, which trims both
 * caches to the displayed meshes and starts fetches on two single-thread executors. A main fetch
 * needs latestMetaInfo from an earlier successful meta response. Meshes the meta info does not
 * list get an empty entry in the cache and no request. Every request, whether it succeeds, fails
 * or is cancelled, ends in one finish handler that clears its param from the requesting list,
 * reports the result and notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.illumination

import android.content.Context
import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.illumination.NTIlluminationMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.illumination.NTIlluminationMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.illumination.request.NTIlluminationMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.illumination.internal.NTIlluminationUriBuilder
import web.WebHeaderListener
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import net.norvivia.NetworkRequest2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * オンラインの照明データローダ
 */
class NTOnlineIlluminationLoader(
        context: Context,
        private val url: String,
        requestHandler: RequestHandler,
        webHeaderListener: WebHeaderListener,
        private val baseDatum: NTDatum
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTIlluminationLoader, INTLoaderEvent {

    companion object {
        /**
         * Applied to every request built by this loader, both meta and main.
         */
        private val REQUEST_PRIORITY = RequestPriority.LOW

        // リクエストキューの最大数
        private const val MAX_REQUEST_SIZE = 20
    }

    // データ座標系
    private var dataDatum = NTDatum.WGS84

    /**
     * dataDatum is read only when a main response is parsed, so a change affects responses parsed
     * after it, not entries already cached.
     */
    override fun setDataDatum(datum: NTDatum) {
        dataDatum = datum
    }

    private val metaRequestHelper = NTLoaderRequestHelper<NTIlluminationMetaRequestParam, NTIlluminationMetaInfo>()
    private val mainRequestHelper = NTLoaderRequestHelper<NTIlluminationMainRequestParam, NTIlluminationMainInfo>()
    /**
     * One thread for each kind, so at most one meta fetch and one main fetch run at a time.
     */
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set before the task is submitted and cleared when it ends. While a fetch is pending, further
     * onPostUpdate calls skip it instead of queueing a second task. It is volatile because the
     * executor thread clears it.
     */
    @Volatile
    private var isMetaBusy = false
    @Volatile
    private var isMainBusy = false
    /**
     * Replaced by each successfully parsed meta response. fetchMainData, postMainRequest and
     * isLatestMeta read it.
     */
    private var latestMetaInfo: NTIlluminationMetaInfo? = null
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    init {
        // Sets a maximum only on the main helper; the meta helper keeps whatever default it has.
        mainRequestHelper.maxQueueSize = MAX_REQUEST_SIZE
    }

    /**
     * メインデータのリクエストを生成する.
     *
     * @param param  main param
     * @param serial serial
     * @return request
     */
    private fun createMainRequest(
            param: NTIlluminationMainRequestParam,
            serial: String
    ): NTStringRequest {
        // All three listeners end in onMainRequestFinished, so the param leaves the requesting
        // list whatever the outcome.
        val listener = object : NetworkRequest2.SuccessListener<String>() { override fun onSuccess(response: String) {
            val requestResult = onSuccessMainRequest(param, response)
            onMainRequestFinished(param, requestResult)
        } }
        val errorListener = object : NetworkRequest2.ErrorListener() { override fun onError(error: VolleyError) {
            val requestResult = onRequestError(error)
            onMainRequestFinished(param, requestResult)
        } }
        val cancelListener = CancelCallbacks.CancelListener {
            onMainRequestFinished(param, onRequestCancel())
        }
        // The serial comes from the current meta info, not from the param, so the same mesh maps
        // to a new URL after the serial changes.
        val requestUrl = makeMainRequestUrl(param, serial)
        return NTStringRequest(requestUrl, mWebHeaderListener, listener, errorListener, cancelListener).apply {
            mapRequestPriority = REQUEST_PRIORITY
        }
    }

    private fun createMainRequestList(
            paramList: List<NTIlluminationMainRequestParam>,
            serial: String
    ): List<NTStringRequest> {
        return paramList.map { createMainRequest(it, serial) }.toList()
    }

    /**
     * メタデータのリクエストを生成する.
     *
     * @param param meta param
     * @return request
     */
    private fun createMetaRequest(param: NTIlluminationMetaRequestParam): NTStringRequest {
        val listener = object : NetworkRequest2.SuccessListener<String>() { override fun onSuccess(response: String) {
            val requestResult = onSuccessMetaRequest(param, response)
            onMetaRequestFinished(param, requestResult)
        } }
        val errorListener = object : NetworkRequest2.ErrorListener() { override fun onError(error: VolleyError) {
            val requestResult = onRequestError(error)
            onMetaRequestFinished(param, requestResult)
        } }
        val cancelListener = CancelCallbacks.CancelListener {
            onMetaRequestFinished(param, onRequestCancel())
        }
        val requestUrl = makeMetaRequestUrl(param)
        return NTStringRequest(requestUrl, mWebHeaderListener, listener, errorListener, cancelListener).apply {
            mapRequestPriority = REQUEST_PRIORITY
        }
    }

    private fun createMetaRequestList(paramList: List<NTIlluminationMetaRequestParam>): List<NTStringRequest> {
        return paramList.map { createMetaRequest(it) }.toList()
    }

    private fun fetchMainData() {
        // With no meta info yet, the main queue is not read and no request is sent.
        val metaInfo = latestMetaInfo ?: return
        val requestList = mainRequestHelper.createRequireRequestList()
        if (requestList.isEmpty()) {
            return
        }
        val postParamList = mutableListOf<NTIlluminationMainRequestParam>()
        // Example: the needed params are for meshes A and B, and the meta info lists only A. B
        // gets an empty main info in the cache, and only A is posted.
        requestList.forEach { param ->
            when {
                metaInfo.isAvailableMesh(param.meshName) -> {
                    postParamList.add(param)
                }
                else -> {
                    mainRequestHelper.addCache(param, NTIlluminationMainInfo.createEmptyMainInfo())
                }
            }
        }
        // If no mesh is available, nothing is posted and the listener is not notified.
        if (postParamList.isEmpty()) {
            return
        }
        postMainRequest(postParamList)
    }

    private fun fetchMainDataSync() {
        // A request made while the loader is busy or shut down is dropped, not deferred; the queue
        // is read again only on a later onPostUpdate.
        if (isMainBusy || mainExecutor.isShutdown) return
        isMainBusy = true
        mainExecutor.execute {
            fetchMainData()
            // Cleared once the requests are handed to the queue, not when they complete.
            isMainBusy = false
        }
    }

    private fun fetchMetaData() {
        val requestList = metaRequestHelper.createRequireRequestList()
        if (requestList.isEmpty()) {
            return
        }
        postMetaRequest(requestList)
    }

    private fun fetchMetaDataSync() {
        if (isMetaBusy || metaExecutor.isShutdown) return
        isMetaBusy = true
        metaExecutor.execute {
            fetchMetaData()
            isMetaBusy = false
        }
    }

    private fun makeMainRequestUrl(
            param: NTIlluminationMainRequestParam,
            serial: String
    ): String {
        return NTIlluminationUriBuilder(url).makeMainUrl(serial, param.meshName)
    }

    private fun makeMetaRequestUrl(param: NTIlluminationMetaRequestParam): String {
        return NTIlluminationUriBuilder(url).makeMetaUrl()
    }

    /**
     * The param is removed from the requesting list before the listener is notified, so any work
     * the listener triggers no longer sees it as in flight.
     */
    private fun onMainRequestFinished(param: NTIlluminationMainRequestParam, requestResult: NTRequestResult) {
        mainRequestHelper.removeRequestingList(param)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    private fun onMetaRequestFinished(param: NTIlluminationMetaRequestParam, requestResult: NTRequestResult) {
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    /**
     * メインデータのリクエスト正常終了時の処理.
     *
     * @param param    main param
     * @param response response
     * @return result
     */
    private fun onSuccessMainRequest(
            param: NTIlluminationMainRequestParam,
            response: String?
    ): NTRequestResult {
        // A null response or JSON that fails to parse counts as FAILURE and leaves the cache
        // unchanged for this param.
        val json = response
                ?: return NTRequestResult.FAILURE
        // The JSON is parsed with both baseDatum and the current dataDatum.
        val mainInfo = NTIlluminationMainInfo.createFromJson(json, baseDatum, dataDatum)
                ?: return NTRequestResult.FAILURE
        mainRequestHelper.addCache(param, mainInfo)
        return NTRequestResult.SUCCESS
    }

    /**
     * メタデータのリクエスト正常終了時の処理.
     *
     * @param param    meta param
     * @param response response
     * @return result
     */
    private fun onSuccessMetaRequest(
            param: NTIlluminationMetaRequestParam,
            response: String?
    ): NTRequestResult {
        val json = response
                ?: return NTRequestResult.FAILURE
        val metaInfo = NTIlluminationMetaInfo.createFromJson(json)
                ?: return NTRequestResult.FAILURE
        // Updated before caching, so any later main fetch uses this serial.
        latestMetaInfo = metaInfo
        metaRequestHelper.addCache(param, metaInfo)
        return NTRequestResult.SUCCESS
    }

    /**
     * 更新時のコールバック.
     */
    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    /**
     * メインデータをリクエストする.
     *
     * @param postParamList param list
     */
    private fun postMainRequest(postParamList: List<NTIlluminationMainRequestParam>) {
        // When requests are not allowed, the params are not marked as requesting and no request
        // objects are built.
        if (!checkRequestable()) {
            return
        }

        val metaInfo = latestMetaInfo ?: return
        val serial = metaInfo.serial
        // If the meta info has no usable serial, no main request is sent.
        if (serial.isNullOrBlank()) {
            return
        }

        val requestList = createMainRequestList(postParamList, serial)
        // The params are marked as requesting before the requests are queued, so a callback that
        // fires at once still finds its param to remove.
        mainRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    /**
     * メタデータをリクエストする.
     *
     * @param postParamList param list
     */
    private fun postMetaRequest(postParamList: List<NTIlluminationMetaRequestParam>) {
        if (!checkRequestable()) {
            return
        }
        val requestList = createMetaRequestList(postParamList)
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    /**
     * メインデータのリクエストキューに追加する.
     *
     * @param param param
     */
    override fun addMainRequestQueue(param: NTIlluminationMainRequestParam?): Boolean {
        // A null param is rejected and false is returned; otherwise the helper decides whether the
        // param is accepted.
        if (param == null) {
            return false
        }
        return mainRequestHelper.addRequestQueue(param)
    }

    /**
     * メタデータのリクエストキューに追加する.
     *
     * @param param param
     */
    override fun addMetaRequestQueue(param: NTIlluminationMetaRequestParam?): Boolean {
        if (param == null) {
            return false
        }
        return metaRequestHelper.addRequestQueue(param)
    }

    /**
     * Nothing is cleared here; the caches shrink only through reductionCache in onPostUpdate.
     */
    override fun clearCache() {}

    /**
     * Returns null for a null param or a cache miss. Otherwise it pairs the param with the cached
     * info.
     */
    override fun getMainCacheData(param: NTIlluminationMainRequestParam?): NTIlluminationMainRequestResult? {
        if (param == null) {
            return null
        }
        val mainInfo = mainRequestHelper.getCacheData(param) ?: return null
        return NTIlluminationMainRequestResult(param, mainInfo)
    }

    override fun getMetaCacheData(param: NTIlluminationMetaRequestParam?): NTIlluminationMetaRequestResult? {
        if (param == null) {
            return null
        }
        val metaInfo = metaRequestHelper.getCacheData(param) ?: return null
        return NTIlluminationMetaRequestResult(param, metaInfo)
    }

    /**
     * A null or blank serial is false. With no meta info loaded yet, "abc" is compared with null
     * and gives false.
     */
    override fun isLatestMeta(serial: String?): Boolean {
        return if (serial.isNullOrBlank()) {
            false
        } else {
            serial == latestMetaInfo?.serial
        }
    }

    /**
     * After shutdown, the isShutdown checks stop new fetches, so resetting the busy flags cannot
     * start another task.
     */
    override fun onDestroy() {
        destroyRequest()
        metaExecutor.shutdown()
        mainExecutor.shutdown()
        isMetaBusy = false
        isMainBusy = false
    }

    /**
     * Pausing only cancels requests. Their cancel listeners still run the finish handlers, which
     * clear the requesting lists and notify the listener.
     */
    override fun onPause() {
        cancelRequest()
    }

    override fun onPostUpdate(displayMesh: Array<String>?) {
        // キャッシュを削除する
        if (displayMesh != null) {
            // Both caches are trimmed against the same array of displayed meshes. A null array
            // leaves the caches as they are.
            metaRequestHelper.reductionCache(displayMesh)
            mainRequestHelper.reductionCache(displayMesh)
        }
        // メタデータ、メインデータの順にリクエストする
        if (metaRequestHelper.requestQueueCount != 0) {
            // The meta fetch and the main fetch run on separate executors. A main fetch can
            // therefore run before the new meta response arrives and use the previous
            // latestMetaInfo, or do nothing if there is none yet.
            fetchMetaDataSync()
        }
        if (mainRequestHelper.requestQueueCount != 0) {
            fetchMainDataSync()
        }
    }

    override fun onPreUpdate() {
        // Clears both queues at the start of an update, so only params added before the next
        // onPostUpdate are fetched.
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }
}
