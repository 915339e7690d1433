/*
 * Cherry blossom loader that spreads four kinds of request (meta, status, entire and partial) over
 * four helpers. All four helpers share one NTOnlineCherryBlossomLoaderHelperData whose callbacks
 * lead back into this loader's request handling. Each add*RequestQueue call sends a typed param to
 * its helper, and each get*CacheData call pairs a cached entry with its param. In one update
 * cycle, onPreUpdate clears every queue, the caller queues new params, and onPostUpdate trims the
 * caches to the displayed meshes before starting a fetch in each helper.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom

import android.content.Context
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomSerialsInfo
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomEntireRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomEntireRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomMetaRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomPartialRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request.NTCherryBlossomStatusRequestResult
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import web.WebHeaderListener
import request.RequestHandler

/**
 * 桜情報のオンラインローダ
 */
class NTOnlineCherryBlossomLoader(context: Context,
                                  url: String,
                                  requestHandler: RequestHandler,
                                  webHeaderListener: WebHeaderListener,
                                  val baseDatum: NTDatum
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTCherryBlossomLoader, INTLoaderEvent {

    /**
     * Besides its queue and cache, this helper also answers isLatestMeta.
     */
    private val metaHelper: NTOnlineCherryBlossomMetaLoaderHelper
    private val statusHelper: NTOnlineCherryBlossomStatusLoaderHelper
    private val entireHelper: NTOnlineCherryBlossomEntireLoaderHelper
    private val partialHelper: NTOnlineCherryBlossomPartialLoaderHelper

    /**
     * Helpers run in this order (meta, status, entire, partial) for reductionCache, fetchDataSync
     * and destroy, but fetches complete on their own threads in any order.
     */
    private val loaderHelperList: List<NTAbstractOnlineCherryBlossomLoaderHelper<out NTAbstractCherryBlossomParam, out NTCherryBlossomInfo>>
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    init {
        // One shared instance: requests from any helper go through addRequestList and the same
        // checkRequestable, error, cancel and end handlers of this loader.
        val helperData = NTOnlineCherryBlossomLoaderHelperData(
                url,
                mWebHeaderListener,
                baseDatum,
                { requestList -> addRequestList(requestList) },
                { checkRequestable() },
                { error -> onRequestError(error) },
                { onRequestCancel() },
                { result -> onEndMapRequest(result) },
                {
                    // The listener is read each time a request finishes, so one set later still
                    // takes effect, and with null nothing is notified.
                    loaderListener?.onChangeStatus()
                }
        )
        metaHelper = NTOnlineCherryBlossomMetaLoaderHelper(helperData)
        statusHelper = NTOnlineCherryBlossomStatusLoaderHelper(helperData)
        entireHelper = NTOnlineCherryBlossomEntireLoaderHelper(helperData)
        partialHelper = NTOnlineCherryBlossomPartialLoaderHelper(helperData)
        loaderHelperList = listOf(metaHelper, statusHelper, entireHelper, partialHelper)
    }

    /**
     * Does nothing; the helper caches shrink only through reductionCache in onPostUpdate.
     */
    override fun clearCache() {
        // 未使用
    }

    override fun addEntireRequestQueue(param: NTCherryBlossomEntireRequestParam?): Boolean {
        // A null param returns false and leaves the queue untouched; the other add methods follow
        // the same rule.
        if (param == null) {
            return false
        }
        return entireHelper.addRequestQueue(param)
    }

    override fun addMetaRequestQueue(param: NTCherryBlossomMetaRequestParam?): Boolean {
        if (param == null) {
            return false
        }
        return metaHelper.addRequestQueue(param)
    }

    override fun addPartialRequestQueue(param: NTCherryBlossomPartialRequestParam?): Boolean {
        if (param == null) {
            return false
        }
        return partialHelper.addRequestQueue(param)
    }

    override fun addStatusRequestQueue(param: NTCherryBlossomStatusRequestParam?): Boolean {
        if (param == null) {
            return false
        }
        return statusHelper.addRequestQueue(param)
    }

    override fun getEntireCacheData(param: NTCherryBlossomEntireRequestParam?): NTCherryBlossomEntireRequestResult? {
        // Returns null for a null param or a cache miss; otherwise the cached info is wrapped
        // together with the same param. The other get methods work the same way.
        if (param == null) {
            return null
        }
        return entireHelper.getCacheInfo(param)?.run {
            NTCherryBlossomEntireRequestResult(param, this)
        }
    }

    override fun getMetaCacheData(param: NTCherryBlossomMetaRequestParam?): NTCherryBlossomMetaRequestResult? {
        if (param == null) {
            return null
        }
        return metaHelper.getCacheInfo(param)?.run {
            NTCherryBlossomMetaRequestResult(param, this)
        }
    }

    override fun getPartialCacheData(param: NTCherryBlossomPartialRequestParam?): NTCherryBlossomPartialRequestResult? {
        if (param == null) {
            return null
        }
        return partialHelper.getCacheInfo(param)?.run {
            NTCherryBlossomPartialRequestResult(param, this)
        }
    }

    override fun getStatusCacheData(param: NTCherryBlossomStatusRequestParam?): NTCherryBlossomStatusRequestResult? {
        if (param == null) {
            return null
        }
        return statusHelper.getCacheInfo(param)?.run {
            NTCherryBlossomStatusRequestResult(param, this)
        }
    }

    override fun isLatestMeta(serialsInfo: NTCherryBlossomSerialsInfo?): Boolean {
        // Delegates fully, so handling of a null serialsInfo is decided by metaHelper.
        return metaHelper.isLatestMeta(serialsInfo)
    }

    override fun onDestroy() {
        // Outstanding requests are torn down first, then each helper shuts its executor, so later
        // onPostUpdate calls fetch nothing.
        destroyRequest()
        loaderHelperList.forEach {
            it.destroy()
        }
    }

    override fun onPause() {
        // Only requests are cancelled; queues, caches and executors stay, so a later onPostUpdate
        // can fetch again.
        cancelRequest()
    }

    override fun onPostUpdate(displayMesh: Array<String>?) {
        // With a null displayMesh, neither cache trimming nor fetching happens.
        displayMesh?.also {
            // All caches are trimmed before any fetch is started.
            loaderHelperList.forEach {
                it.reductionCache(displayMesh)
            }
            loaderHelperList.forEach {
                it.fetchDataSync()
            }
        }
    }

    override fun onPreUpdate() {
        // Only the queues are cleared; entries already in flight and cached data remain.
        loaderHelperList.forEach {
            it.clearRequestQueue()
        }
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

}
