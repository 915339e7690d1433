/*
 * Fetches rainfall mesh data over the network in two stages: a meta request per forecast range,
 * then per-mesh byte requests. Main requests are sent only for ranges that already have a meta
 * serial. Callers queue parameters through the add methods, and onPostUpdate trims both caches to
 * the displayed meshes before starting fetches on two single-thread executors. Every finished
 * request, whether it succeeded, failed or was cancelled, leaves its helper's requesting list,
 * reports through onEndMapRequest and notifies the listener. latestMetaSerialMap links the stages:
 * meta success writes it, and main filtering and isLatestMeta read it.
 */
package com.sysazo.components.map3.options.access.loader.online.rainfallmesh

import android.content.Context
import android.text.TextUtils
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import com.sysazo.components.map3.options.access.loader.online.rainfallmesh.internal.NTRainfallMeshUriBuilder
import web.WebHeaderListener
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import map.traffic.ForecastRange
import request.CancelCallbacks.CancelListener
import request.RequestHandler
import request.RequestPriority
import com.android.volley.VolleyError
import net.norvivia.NetworkRequest2

class NTOnlineRainfallMeshLoader(
    context: Context?,
    val url: String,
    requestHandler: RequestHandler,
    webHeaderListener: WebHeaderListener
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTRainfallMeshLoader, INTLoaderEvent {

    /**
     * Invoked after every finished meta or main request; while null, those notifications are
     * dropped.
     */
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    private val metaRequestHelper = NTLoaderRequestHelper<NTRainfallMeshMetaRequestParam, NTRainfallMeshMetaInfo>()
    /**
     * The main queue is capped at MAX_MAIN_REQUEST_SIZE (20), and the meta helper has no cap set.
     */
    private val mainRequestHelper = NTLoaderRequestHelper<NTRainfallMeshMainRequestParam, NTRainfallMeshMainInfo>()
        .apply { maxQueueSize = MAX_MAIN_REQUEST_SIZE }

    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set before a fetch task is submitted and cleared when it ends, so calls made while that task
     * is pending submit nothing more.
     */
    @Volatile
    private var isMetaBusy = false

    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    @Volatile
    private var isMainBusy = false

    /**
     * Holds the newest meta serial for each forecast range. It is filled only after a successful
     * meta parse and read when main requests are filtered.
     */
    private var latestMetaSerialMap: MutableMap<ForecastRange, String> = ConcurrentHashMap()

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener) {
        loaderListener = listener
    }

    private fun makeMetaRequestUrl(predictionRange: String) = NTRainfallMeshUriBuilder(url).makeMetaUrl(predictionRange, META_PATH)

    /**
     * Lowercasing with Locale.ENGLISH keeps the URL segment the same whatever the device locale
     * is.
     */
    private fun makeMainRequestUrl(param: NTRainfallMeshMainRequestParam) = NTRainfallMeshUriBuilder(url).makeMainUrl(param.requestTerm.name.lowercase(Locale.ENGLISH), param.serial, param.meshName)

    private fun fetchMetaDataAsync() {
        // After onDestroy shuts the executor down, this check turns every later call into a no-op.
        if (!isMetaBusy && !metaExecutor.isShutdown) {
            isMetaBusy = true
            metaExecutor.execute {
                fetchMetaData()
                isMetaBusy = false
            }
        }
    }

    /**
     * Takes from the helper only the params it reports as still needing a request; an empty result
     * skips all network work.
     */
    private fun fetchMetaData() {
        val list = metaRequestHelper.createRequireRequestList()
        if (list.isEmpty()) {
            return
        }
        postMetaRequest(list)
    }

    /**
     * Shared by the success, error and cancel callbacks, so the param stops being counted as in
     * flight whatever the outcome.
     */
    private fun onMetaRequestFinished(param: NTRainfallMeshMetaRequestParam, result: NTRequestResult) {
        metaRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    private fun fetchMainDataAsync() {
        if (!isMainBusy && !mainExecutor.isShutdown) {
            isMainBusy = true
            mainExecutor.execute {
                fetchMainData()
                isMainBusy = false
            }
        }
    }

    private fun fetchMainData() {
        val list = mainRequestHelper.createRequireRequestList()
        if (list.isEmpty()) {
            return
        }
        postMainRequest(list)
    }

    private fun onMainRequestFinished(param: NTRainfallMeshMainRequestParam, result: NTRequestResult) {
        mainRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    /**
     * Clears pending queues so the caller can rebuild them for the next update; caches and
     * requests in flight are left alone.
     */
    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    /**
     * Trims both caches to the meshes currently shown before any fetch is scheduled.
     */
    override fun onPostUpdate(displayMesh: Array<String>) {
        metaRequestHelper.reductionCache(displayMesh)
        mainRequestHelper.reductionCache(displayMesh)

        // Each stage is started only when its queue holds work, so an empty queue creates no
        // executor task.
        if (metaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync()
        }

        if (mainRequestHelper.getRequestQueueCount() == 0) {
            return
        }
        
        fetchMainDataAsync()
    }

    override fun onPause() {
        cancelRequest()
    }

    /**
     * The busy flags are reset after shutdown, but the isShutdown checks still block any new task.
     */
    override fun onDestroy() {
        destroyRequest()

        metaExecutor.shutdown()
        mainExecutor.shutdown()
        isMetaBusy = false
        isMainBusy = false
    }

    override fun getMetaCacheData(param: NTRainfallMeshMetaRequestParam): NTRainfallMeshMetaRequestResult? {
        // Returns null on a cache miss; on a hit, pairs the cached info with the param it was
        // asked for.
        return metaRequestHelper.getCacheData(param)?.let { NTRainfallMeshMetaRequestResult(param, it) }
    }

    override fun isLatestMeta(timeRange: ForecastRange, serial: String): Boolean {
        // False when no serial is recorded for the range. For example, a stored "A" and an
        // argument "B" give false, and only an equal string gives true.
        return latestMetaSerialMap[timeRange] != null && latestMetaSerialMap[timeRange] == serial
    }

    override fun addMetaRequestQueue(param: NTRainfallMeshMetaRequestParam): Boolean {
        return metaRequestHelper.addRequestQueue(param)
    }

    override fun getMainCacheData(param: NTRainfallMeshMainRequestParam): NTRainfallMeshMainRequestResult? {
        return mainRequestHelper.getCacheData(param)?.let { NTRainfallMeshMainRequestResult(param, it) }
    }

    override fun addMainRequestQueue(param: NTRainfallMeshMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }

    /**
     * Builds one string request per param. Each callback routes back to onMetaRequestFinished with
     * that param's own result.
     */
    private fun createMetaRequestList(paramList: MutableList<NTRainfallMeshMetaRequestParam>): MutableList<NTStringRequest> {
        val list = mutableListOf<NTStringRequest>()
        paramList.forEach { param ->
            list.add(
                NTStringRequest(
                    makeMetaRequestUrl(param.requestTerm.name.lowercase(Locale.ENGLISH)),
                    mWebHeaderListener,
                    object : NetworkRequest2.SuccessListener<String>() { override fun onSuccess(response: String) {
                        onMetaRequestFinished(param, onSuccessMetaRequest(param, response))
                    } },
                    object : NetworkRequest2.ErrorListener() { override fun onError(error: VolleyError) {
                        onMetaRequestFinished(param, onRequestError(error))
                    } }, CancelListener {
                        onMetaRequestFinished(param, onRequestCancel())
                    }
                ).apply {
                    // Meta requests go out at FORCE priority, while main requests use LOW.
                    mapRequestPriority = META_PRIORITY
                }
            )
        }
        return list
    }

    private fun onSuccessMetaRequest(
        param: NTRainfallMeshMetaRequestParam,
        jsonString: String
    ) : NTRequestResult {
        // If parsing yields null, FAILURE is returned and neither the cache nor the serial map
        // changes.
        val metaInfo = NTRainfallMeshMetaInfo.createFromJson(jsonString) ?: return NTRequestResult.FAILURE

        // A meta entry needs a serial, a passing isValid check and a meta JSON before it is
        // cached.
        if (metaInfo.serial == null || !metaInfo.isValid() || metaInfo.metaJson == null) {
            return NTRequestResult.FAILURE
        }

        metaRequestHelper.addCache(param, metaInfo)

        // Written after caching, this serial makes main requests for the range eligible in the
        // next fetchMainData round.
        latestMetaSerialMap[param.requestTerm] = metaInfo.serial.toString()

        return NTRequestResult.SUCCESS
    }

    private fun postMetaRequest(postParamList: MutableList<NTRainfallMeshMetaRequestParam>) {
        // When the base loader refuses requests, nothing is built and the params are not marked as
        // requesting.
        if (!checkRequestable()) {
            return
        }

        val requestList = createMetaRequestList(postParamList)
        // Params are marked as requesting before the requests are handed to the network queue.
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    /**
     * Keeps only params whose range has a recorded meta serial. For example, three queued params
     * with two in a range that has a serial produce two requests, and the third is dropped from
     * this round.
     */
    private fun createRequestableMainParamList(baseParamList: MutableList<NTRainfallMeshMainRequestParam>) : MutableList<NTRainfallMeshMainRequestParam> {
        val list = mutableListOf<NTRainfallMeshMainRequestParam>()
        baseParamList.forEach {
            if (latestMetaSerialMap.containsKey(it.requestTerm)) {
                list.add(it)
            }
        }

        return list
    }

    private fun postMainRequest(postParamList: MutableList<NTRainfallMeshMainRequestParam>) {
        if (!checkRequestable()) {
            return
        }

        val requestableList = createRequestableMainParamList(postParamList)

        val requestList = createMainRequestList(requestableList)
        // Only the filtered params are marked as requesting, which matches the requests actually
        // sent.
        mainRequestHelper.addAllRequestingList(requestableList)
        addRequestList(requestList)
    }

    private fun createMainRequestList(paramList: MutableList<NTRainfallMeshMainRequestParam>): MutableList<NTByteRequest> {
        val list = mutableListOf<NTByteRequest>()
        paramList.forEach { param ->
            list.add(createMainRequest(param))
        }
        return list
    }

    /**
     * Same callback routing as the meta requests, but the response is a byte array and the
     * priority is MAIN_PRIORITY.
     */
    private fun createMainRequest(param: NTRainfallMeshMainRequestParam) : NTByteRequest {

        return NTByteRequest(
            makeMainRequestUrl(param),
            mWebHeaderListener,
            object : NetworkRequest2.SuccessListener<ByteArray>() { override fun onSuccess(response: ByteArray) {
                onMainRequestFinished(param, onSuccessMainRequest(param, response))
            } },
            object : NetworkRequest2.ErrorListener() { override fun onError(error: VolleyError) {
                onMainRequestFinished(param, onRequestError(error))
            } }, CancelListener {
                onMainRequestFinished(param, onRequestCancel())
            }
        ).apply {
            mapRequestPriority = MAIN_PRIORITY
        }
    }

    private fun onSuccessMainRequest(param: NTRainfallMeshMainRequestParam, byte: ByteArray?) : NTRequestResult {

        // TextUtils.isEmpty is true for both null and "", so a param without a serial fails and
        // nothing is cached.
        if (TextUtils.isEmpty(param.serial)) {
            return NTRequestResult.FAILURE
        }

        // Whatever create returns from the bytes is cached under this param, and the call reports
        // SUCCESS.
        val mainInfo = NTRainfallMeshMainInfo.create(byte)

        mainRequestHelper.addCache(param, mainInfo)

        return NTRequestResult.SUCCESS
    }

    companion object {
        /**
         * Queue cap for the main helper, path segment for meta URLs and the network priorities of
         * the two stages.
         */
        private const val MAX_MAIN_REQUEST_SIZE = 20
        private const val META_PATH = "meta"
        private val META_PRIORITY = RequestPriority.FORCE
        private val MAIN_PRIORITY = RequestPriority.LOW
    }

}
