/*
 * Turns queued request parameters into string network requests and routes every outcome back into
 * a shared helper and a set of callbacks. Callers queue parameters with addRequestQueue, and
 * fetchDataSync then hands the work to one background thread. That thread asks requestHelper for
 * the list to send, marks those entries as in flight, builds one NTStringRequest per parameter and
 * passes them to loaderData.onAddRequest. Success, error and cancel all end in onRequestFinished,
 * while subclasses supply the URL and parse the body. After destroy, fetchDataSync does nothing.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom

import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest
import request.CancelCallbacks
import request.RequestPriority
import net.norvivia.NetworkRequest2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class NTAbstractOnlineCherryBlossomLoaderHelper<PARAM : NTBaseRequestParams, INFO> constructor(val loaderData: NTOnlineCherryBlossomLoaderHelperData) {

    companion object {
        /**
         * Public so subclasses can pass it when parsing responses, as the entire helper does next
         * to loaderData.baseDatum.
         */
        val CHERRY_BLOSSOM_DATUM = NTDatum.WGS84

        /**
         * Every request built by createRequest gets this priority.
         */
        private val REQUEST_PRIORITY = RequestPriority.LOW
    }

    /**
     * Holds the queue, the in-flight list and the cache; public so subclasses can add parsed
     * results to its cache.
     */
    val requestHelper = NTLoaderRequestHelper<PARAM, INFO>()

    /**
     * A single thread, so queued fetchData calls never overlap with each other.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @Volatile
    private var isBusy = false // 連続でリクエストされないようにする

    /**
     * Each listener captures this param, so onRequestFinished removes exactly the entry that this
     * request added.
     */
    private fun createRequest(param: PARAM): NTStringRequest {
        val url = makeUrl(param)
        val successListener = object : NetworkRequest2.SuccessListener<String>() {
            override fun onSuccess(responseBody: String?) {
                // The subclass may return FAILURE here, for example for a null body, and the
                // request still finishes through the same path.
                val result = onSuccessRequest(param, responseBody)
                onRequestFinished(param, result)
            }
        }
        val errorListener = object : NetworkRequest2.ErrorListener() {
            override fun onError(error: VolleyError) {
                val result = loaderData.onRequestError.invoke(error)
                onRequestFinished(param, result)
            }
        }
        val cancelListener = CancelCallbacks.CancelListener {
            val result = loaderData.onRequestCancel.invoke()
            onRequestFinished(param, result)
        }
        return NTStringRequest(url, loaderData.webHeaderListener, successListener, errorListener, cancelListener).apply {
            mapRequestPriority = REQUEST_PRIORITY
        }
    }

    private fun fetchData() {
        // リクエストするリストを作成
        val postParams = requestHelper.createRequireRequestList()
        if (postParams.isEmpty()) {
            return
        }
        postRequest(postParams)
    }

    /**
     * The parameter leaves the in-flight list before the callbacks run, then onEndMapRequest and
     * onUpdate are called in that order.
     */
    private fun onRequestFinished(param: PARAM, result: NTAbstractOnlineLoader.NTRequestResult) {
        requestHelper.removeRequestingList(param)
        loaderData.onEndMapRequest.invoke(result)
        loaderData.onUpdate.invoke()
    }

    private fun postRequest(postParamList: List<PARAM>) {
        // If requests are not allowed now, nothing is marked in flight and nothing is sent.
        if (!loaderData.onCheckRequestable.invoke()) {
            return
        }
        // Entries are marked in flight before the requests are handed over, so a response cannot
        // arrive before its entry exists.
        requestHelper.addAllRequestingList(postParamList)
        val requestList = postParamList.map {
            createRequest(it)
        }
        loaderData.onAddRequest(requestList)
    }

    abstract fun makeUrl(param: PARAM): String

    abstract fun onSuccessRequest(param: PARAM, json: String?): NTAbstractOnlineLoader.NTRequestResult

    /**
     * リクエストキューに追加します。
     *
     * @param param パラメータ
     * @return 追加に成功した場合にtrue
     */
    fun addRequestQueue(param: PARAM): Boolean {
        return requestHelper.addRequestQueue(param)
    }

    fun clearRequestQueue() {
        requestHelper.clearRequestQueue()
    }

    fun destroy() {
        // shutdown lets a fetch that is already running finish, but any later fetchDataSync sees
        // isShutdown and returns.
        executor.shutdown()
        isBusy = false
    }

    @Synchronized
    fun fetchDataSync() {
        // Returns at once with an empty queue, a running fetch or a shut-down executor; for two
        // calls in a row, the second sees isBusy and returns, leaving queued items for a later
        // call.
        if (requestHelper.requestQueueCount < 1 || isBusy || executor.isShutdown) {
            return
        }
        isBusy = true
        executor.execute {
            fetchData()
            isBusy = false
        }
    }

    fun getCacheInfo(param: PARAM): INFO? {
        return requestHelper.getCacheData(param)
    }

    fun reductionCache(displayMesh: Array<String>?) {
        requestHelper.reductionCache(displayMesh)
    }

}
