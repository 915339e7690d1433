/*
 * Loads GeoBuf mesh figure data offline. Callers queue params between onPreUpdate and
 * onPostUpdate. onPostUpdate trims the cache to the displayed meshes and, if anything is queued,
 * starts one background job. That job asks the request helper for the params it returns and skips
 * any in the unavailable list. For each remaining param it fetches the mesh's PBF bytes from the
 * source info, builds main info, caches it and notifies the listener. Results are read back
 * through getMainCacheData, and onDestroy stops any further jobs.
 */
package com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure

import android.content.Context
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTGeoBufMeshFigureLoader
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.NTGeoBufMeshFigureMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.request.NTGeoBufMeshFigureLocalRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.request.NTGeoBufMeshFigureLocalRequestResult
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * オフラインでのGeoBufメッシュ図形情報ローダ.
 */
public class NTLocalGeoBufMeshFigureLoader public constructor(
    @Suppress("UNUSED_PARAMETER") context: Context,
    public val baseDatum: NTDatum,
    private val sourceInfo: NTGeoBufMeshFigureSourceInfo
) : INTGeoBufMeshFigureLoader, INTLoaderEvent {

    private var loaderListener: NTOnChangeLoaderStatusListener? = null
    private val mainRequestHelper = NTLoaderRequestHelper<NTGeoBufMeshFigureLocalRequestParam, NTGeoBufMeshFigureMainInfo>()
    /**
     * A single worker thread, so loads never run in parallel with each other.
     */
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val unavailableParamList: MutableList<NTGeoBufMeshFigureLocalRequestParam> = mutableListOf()
    /**
     * Written on the worker thread and read on the caller's thread, so it must be visible across
     * threads.
     */
    @Volatile
    private var isMainBusy: Boolean = false

    init {
        // Hands the helper a queue cap of 20.
        mainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE)
    }

    /**
     * Keeps input order and drops params found in unavailableParamList, e.g. three params with one
     * listed yield two.
     */
    private fun createRequestableParamMap(baseParamList: List<NTGeoBufMeshFigureLocalRequestParam>): List<NTGeoBufMeshFigureLocalRequestParam> {
        val newParams = mutableListOf<NTGeoBufMeshFigureLocalRequestParam>()
        for (param in baseParamList) {
            if (isUnavailableParam(param)) {
                continue
            }
            newParams.add(param)
        }
        return newParams
    }

    private fun fetchDataAsync() {
        // A call made while a job is running schedules nothing, and the queue is next picked up on
        // a later onPostUpdate; after shutdown, execute would throw, so no job is submitted.
        if (!isMainBusy && !mainExecutor.isShutdown) {
            // Set before submitting so that a second call made before the task starts cannot queue
            // a second job.
            isMainBusy = true
            mainExecutor.execute {
                fetchMainData()
                isMainBusy = false
            }
        }
    }

    private fun fetchMainData() {
        val requestList = mainRequestHelper.createRequireRequestList()
        if (requestList.isNotEmpty()) {
            val requestParams = createRequestableParamMap(requestList)
            requestParams.forEach {
                // Null bytes from the source are passed on unchanged to loadMainInfo.
                val pbf = getSourceInfo().onLoadPbfSource(it.meshName)
                loadMainData(it, pbf)
            }
        }
    }

    private fun isUnavailableParam(param: NTGeoBufMeshFigureLocalRequestParam?): Boolean {
        // A null param counts as available.
        param ?: return false
        return unavailableParamList.contains(param)
    }

    private fun loadMainData(param: NTGeoBufMeshFigureLocalRequestParam, bufferData: ByteArray?) {
        mainRequestHelper.addRequestQueue(param)
        val loadData = loadMainInfo(param, bufferData)
        // The cache is filled before the listener fires, so getMainCacheData called from the
        // callback sees the new data; the listener runs on the worker thread.
        mainRequestHelper.addCache(param, loadData)
        onUpdate()
        mainRequestHelper.removeRequestingList(param)
    }

    private fun loadMainInfo(param: NTGeoBufMeshFigureLocalRequestParam, bufferData: ByteArray?): NTGeoBufMeshFigureMainInfo {
        return NTGeoBufMeshFigureMainInfo.createFromProtoBufData(
            bufferData, baseDatum, param.dataDatum
        )
    }

    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    /**
     * A null param is rejected with false and the helper is not touched.
     */
    override fun addMainRequestQueue(param: NTGeoBufMeshFigureLocalRequestParam?) =
        if (param == null) false
        else mainRequestHelper.addRequestQueue(param)

    /**
     * No-op; the cache shrinks only through reductionCache in onPostUpdate.
     */
    override fun clearCache() = Unit

    override fun getMainCacheData(
        param: NTGeoBufMeshFigureLocalRequestParam?
    ): NTGeoBufMeshFigureLocalRequestResult? {
        param ?: return null
        // Returns null on a cache miss.
        val mainInfo = mainRequestHelper.getCacheData(param) ?: return null
        return NTGeoBufMeshFigureLocalRequestResult(param, mainInfo)
    }

    override fun getSourceInfo(): NTGeoBufMeshFigureSourceInfo {
        return sourceInfo
    }

    override fun onDestroy() {
        // A task already running may finish, but fetchDataAsync refuses new work from now on.
        mainExecutor.shutdown()
        isMainBusy = false
    }

    override fun onPause() = Unit

    override fun onPostUpdate(displayMesh: Array<String>) {
        mainRequestHelper.reductionCache(displayMesh)
        // With nothing queued, no background job is started.
        if (mainRequestHelper.getRequestQueueCount() == 0) {
            return
        }
        fetchDataAsync()
    }

    override fun onPreUpdate() {
        // Empties pending requests each cycle, so only params added after this call are fetched.
        mainRequestHelper.clearRequestQueue()
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    public companion object {
        private const val MAX_MAIN_REQUEST_SIZE = 20
    }
}
