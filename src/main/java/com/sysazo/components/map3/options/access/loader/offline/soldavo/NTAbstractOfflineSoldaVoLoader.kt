/*
 * Loads main data for an offline loader. Storage reads and range checks go to the injected helper,
 * while an NTLoaderRequestHelper holds the request queue, the in-flight list and the cache.
 * Callers queue params between onPreUpdate, which clears the queue, and onPostUpdate, which trims
 * the cache to the displayed meshes and, if the queue is not empty, starts a background fetch. The
 * fetch drops out-of-range params, reads storage, caches each result and notifies the listener.
 * The meta methods return fixed values: requests are accepted, the cache always misses and every
 * serial counts as latest.
 */
package com.sysazo.components.map3.options.access.loader.offline.soldavo

import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.NTSoldaVoMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestResult
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal abstract class NTAbstractOfflineSoldaVoLoader(private val loaderHelper: INTOfflineSoldaVoLoaderHelper) :
    INTSoldaVoLoader, INTLoaderEvent {

    /**
     * Notified once per cached entry. When null, loads still fill the cache silently.
     */
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    private val mainRequestHelper = NTLoaderRequestHelper<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo>()
    /**
     * A single thread makes storage loads run one after another, never in parallel.
     */
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set on the calling thread and cleared on the worker thread, so it is volatile. A call that
     * arrives while a fetch is pending returns without scheduling another.
     */
    @Volatile
    private var isMainBusy = false

    /**
     * 入力されたリクエストの内、検索可能範囲内のリクエストのみを取得する
     */
    fun createRequestableMainParamList(baseParamList: List<NTSoldaVoMainRequestParam>) =
        baseParamList.filter { !isUnavailableMainParam(it) }

    /**
     * メインデータフェッチ処理
     */
    private fun fetchMainData() {
        val requestParamList = mainRequestHelper.createRequireRequestList()
        if (requestParamList.isEmpty()) {
            return
        }
        // Params the helper reports as out of range never reach the in-flight list. If all are
        // dropped, loadMainData still runs with an empty list.
        val availableParamList = createRequestableMainParamList(requestParamList)
        loadMainData(availableParamList)
    }

    private fun fetchMainDataAsync() {
        // Checking isShutdown keeps calls made after onDestroy from submitting, since execute
        // would throw RejectedExecutionException.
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
     * 通行規制情報取得処理
     */
    private fun loadMainData(requestParamList: List<NTSoldaVoMainRequestParam>) {
        // リクエスト中キューにリクエストを追加する
        mainRequestHelper.addAllRequestingList(requestParamList)
        // 通行規制情報取得処理
        val result = loadStorage(requestParamList)
        if (result.isNotEmpty()) {
            result.forEach { (request, info) ->
                // キャッシュ追加
                mainRequestHelper.addCache(request, info)
                // Fires inside the loop, so a batch yielding three entries triggers three listener
                // calls.
                onUpdate()
            }
        }
        // リクエスト中キューからリクエストを削除する
        mainRequestHelper.removeAllRequestingList(requestParamList)
    }

    fun loadStorage(requestParamList: List<NTSoldaVoMainRequestParam>): Map<NTSoldaVoMainRequestParam, NTSoldaVoMainInfo> {
        return loaderHelper.loadMainInfoMap(requestParamList)
    }

    fun isUnavailableMainParam(param: NTSoldaVoMainRequestParam): Boolean {
        return loaderHelper.isUnavailableMainParam(param)
    }

    private fun onUpdate() {
        loaderListener?.onChangeStatus()
    }

    override fun addMainRequestQueue(param: NTSoldaVoMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }

    override fun getMainCacheData(param: NTSoldaVoMainRequestParam): NTSoldaVoMainRequestResult? {
        // Pairs the cached info with its param. A cache miss gives null.
        val data = mainRequestHelper.getCacheData(param) ?: return null
        return NTSoldaVoMainRequestResult(param, data)
    }

    /**
     * Meta requests are accepted but never loaded.
     */
    override fun addMetaRequestQueue(param: NTSoldaVoMetaRequestParam): Boolean {
        return true
    }

    override fun getMetaCacheData(param: NTSoldaVoMetaRequestParam): NTSoldaVoMetaRequestResult? {
        return null
    }

    override fun clearCache() {
    }

    override fun isLatestMeta(serial: String): Boolean {
        return true
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    override fun onPostUpdate(displayMesh: Array<String>) {
        // The cache is trimmed to displayMesh before the queue check, so trimming happens even
        // when nothing is queued.
        mainRequestHelper.reductionCache(displayMesh)
        val requestAmount = mainRequestHelper.getRequestQueueCount()
        if (requestAmount == 0) {
            return
        } else {
            fetchMainDataAsync()
        }
    }

    /**
     * Only params queued after this call and before onPostUpdate drive the next fetch.
     */
    override fun onPreUpdate() {
        mainRequestHelper.clearRequestQueue()
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        loaderHelper.destroy()
        // shutdown does not wait. A fetch already submitted still runs to completion.
        mainExecutor.shutdown()
    }
}
