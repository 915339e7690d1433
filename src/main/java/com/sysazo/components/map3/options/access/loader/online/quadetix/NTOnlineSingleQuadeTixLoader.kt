/*
 * Loads mesh-keyed data and its meta record from one server. Two NTLoaderRequestHelper instances
 * hold the in-memory caches, and an NTQuadeTixProvider database backs them. Callers empty the
 * queues with onPreUpdate, fill them through addMetaRequestQueue and addMainRequestQueue, then
 * call onPostUpdate, which trims the caches to the displayed meshes and starts a fetch on the
 * matching single-thread executor. Each fetch answers what it can from the database and posts
 * network requests for the rest, and each network callback ends by removing its param from the
 * requesting list and notifying the listener. A meta response with a new serial wipes that key's
 * stored main data and the whole main cache.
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
import config.NTConnectionErrorHandlingType
import map.traffic.MeshFormat
import request.CancelCallbacks
import request.RequestHandler
import request.RequestPriority
import app.bike.map.TileKeys
import net.norvivia.NetworkRequest2

/**
 * 単一のメッシュコードサービスを利用するローダー
 *
 */
class NTOnlineSingleQuadeTixLoader(
        context: Context,
        requestHandler: RequestHandler,
        private val serverInfo: NTQuadeTixServerInfo.SingleMeshRequestInfo)
    : NTAbstractOnlineLoader(context, requestHandler, serverInfo),
        INTQuadeTixLoader,
        INTLoaderEvent {

    /**
     * Every meta request is tagged FORCE and every main request LOW through setMapRequestPriority,
     * so the two kinds reach the request handler with different priorities.
     */
    companion object {
        /**
         * メタリクエストに対しての優先度
         */
        private val META_PRIORITY = RequestPriority.FORCE

        /**
         * 本リクエストに対しての優先度
         */
        private val MAIN_PRIORITY = RequestPriority.LOW
    }

    /** 本リクエストキューの最大サイズ */
    private val MAX_MAIN_REQUEST_SIZE = 20

    /**
     * 登録データ
     */
    private var mCurrentMetaInfo: NTQuadeTixMetaInfo? = null

    /**
     * メタリクエストのヘルパー
     */
    private val mMetaRequestHelper: NTLoaderRequestHelper<NTQuadeTixMetaRequestParam, NTQuadeTixMetaInfo> =
            NTLoaderRequestHelper()

    /**
     * 本リクエストのヘルパー
     */
    private val mMainRequestHelper: NTLoaderRequestHelper<NTQuadeTixMainRequestParam, NTQuadeTixMainInfo> =
            NTLoaderRequestHelper()

    /**
     * メタリクエストがDBにアクセス済みかどうか判断するヘルパー
     */
    private val mMetaCheckDBHelper = NTLoaderCheckDatabaseHelper<NTQuadeTixMetaRequestParam>()

    /**
     * 本リクエストがDBにアクセス済みかどうか判断するヘルパー
     */
    private val mMainCheckDBHelper = NTLoaderCheckDatabaseHelper<NTQuadeTixMainRequestParam>()

    /**
     * 状態変化通知クラス
     */
    private var mLoaderListener: NTOnChangeLoaderStatusListener? = null

    /**
     * メタデータのシリアル値
     */
    private var mLatestMetaSerial: String? = null

    /** データベース */
    private val mDatabaseProvider = NTQuadeTixProvider(context)

    /** メタリクエスト用のExecutor */
    private val mMetaExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** 本リクエスト用のExecutor */
    private val mMainExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** メタリクエストの処理状況 */
    @Volatile
    private var mIsMetaBusy = false

    /** 本リクエストの処理状況 */
    @Volatile
    private var mIsMainBusy = false

    init {
        // Only the main queue is capped, at MAX_MAIN_REQUEST_SIZE (20); the meta helper keeps
        // whatever limit it has by default.
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE)
    }

    // region リクエストの生成

    private fun createMainRequest(param: NTQuadeTixMainRequestParam): CancelCallbacks {
        // Each of the three listeners ends in onMainRequestFinished, so the param leaves the
        // requesting list whether the response succeeds, fails or is cancelled.
        val onSuccess = object : NetworkRequest2.SuccessListener<ByteArray>() {
            override fun onSuccess(data: ByteArray) {
                val requestResult = onSuccessMainRequest(param, data)
                onMainRequestFinished(param, requestResult)
            }
        }
        val onError = object : NetworkRequest2.ErrorListener() {
            override fun onError(error: VolleyError) {
                val requestResult = onErrorMainRequest(param, error)
                onMainRequestFinished(param, requestResult)
            }
        }
        // Cancellation is reported through onRequestCancel and does not touch the cache or the
        // database.
        val onCancel = CancelCallbacks.CancelListener {
            val requestResult = onRequestCancel()
            onMainRequestFinished(param, requestResult)
        }
        // When serverInfo yields no URL, no byte request is built; an NTEmptyRequest holding only
        // the cancel listener is returned, and it is still added to the request list like any
        // other.
        val requestUrl = makeMainRequestUrl(param) ?: return NTEmptyRequest(onCancel)
        val request = NTByteRequest(requestUrl, mWebHeaderListener, onSuccess, onError, onCancel)
        // The priority must be set before the request is handed to addRequestList in
        // postMainRequest.
        request.setMapRequestPriority(MAIN_PRIORITY)
        return request
    }

    /**
     * Builds one request per param in the same order as paramList; postMainRequest registers the
     * params and these requests separately.
     */
    private fun createMainRequestList(paramList: List<NTQuadeTixMainRequestParam>): List<CancelCallbacks> {
        val list = ArrayList<CancelCallbacks>(paramList.size)
        paramList.forEach { param ->
            list.add(createMainRequest(param))
        }
        return list
    }

    /**
     * Builds one string request per param, each with its own listeners so the callback knows which
     * param it finishes.
     */
    private fun createMetaRequestList(paramList: List<NTQuadeTixMetaRequestParam>): List<NTStringRequest> {
        val list = ArrayList<NTStringRequest>()
        paramList.forEach { param ->
            val onSuccess = object : NetworkRequest2.SuccessListener<String>() {
                override fun onSuccess(metaJson: String) {
                    val requestResult = onSuccessMetaRequest(param, metaJson)
                    onMetaRequestFinished(param, requestResult)
                }
            }
            val onError = object : NetworkRequest2.ErrorListener() {
                override fun onError(error: VolleyError) {
                    val requestResult = onRequestError(error)
                    onMetaRequestFinished(param, requestResult)
                }
            }
            val onCancel = CancelCallbacks.CancelListener {
                val requestResult = onRequestCancel()
                onMetaRequestFinished(param, requestResult)
            }

            // The meta URL takes no param, so every request in this list targets the same address.
            val requestUrl = makeMetaUrl()
            val request = NTStringRequest(requestUrl, mWebHeaderListener, onSuccess, onError, onCancel)
            request.setMapRequestPriority(META_PRIORITY)
            list.add(request)
        }
        return list
    }

    /**
     * Returns a new list holding every param of baseParamList in the same order; no param is
     * dropped here.
     */
    private fun createRequestableMainParamList(baseParamList: List<NTQuadeTixMainRequestParam>): List<NTQuadeTixMainRequestParam> {
        val list = ArrayList<NTQuadeTixMainRequestParam>()
        baseParamList.forEach { param ->
            list.add(param)
        }
        return list
    }

    // endregion

    // region リクエストやDBアクセスの実行

    private fun fetchMainData() {
        // Runs on the main executor: params that still need data, minus out-of-range meshes, minus
        // database hits, are the ones sent to the network. Each stage returns early once nothing
        // is left.
        val requestList = mMainRequestHelper.createRequireRequestList()
        if (requestList.isEmpty()) return

        // Out-of-range meshes are cached as empty here, so they never reach the database or the
        // network.
        val validateRequestList = validateMainRequest(requestList)
        if (validateRequestList.isEmpty()) return

        // Params found in the database are cached inside loadMainRequest; only misses come back.
        val loadSuccessList = loadMainRequest(validateRequestList)
        if (loadSuccessList.isEmpty()) return

        postMainRequest(loadSuccessList)
    }

    /**
     * At most one fetch runs or waits per executor. A call made while mIsMainBusy is true is
     * dropped, not queued, and anything left in the queue waits for the next onPostUpdate. After
     * onDestroy the isShutdown check keeps execute from being called.
     */
    private fun fetchMainDataAsync() {
        if (mIsMainBusy || mMainExecutor.isShutdown) return
        mIsMainBusy = true
        // The busy flag is cleared only after fetchMainData returns, on the executor thread.
        mMainExecutor.execute {
            fetchMainData()
            mIsMainBusy = false
        }
    }

    /**
     * Same pipeline as fetchMainData but with no scale check; it runs on the meta executor.
     */
    private fun fetchMetaData() {
        val requestList = mMetaRequestHelper.createRequireRequestList()
        if (requestList.isEmpty()) return

        val loadSuccessList = loadMetaRequest(requestList)
        if (loadSuccessList.isEmpty()) return

        postMetaRequest(loadSuccessList)
    }

    private fun fetchMetaDataAsync() {
        // Same single-task guard as fetchMainDataAsync, using mIsMetaBusy and mMetaExecutor.
        if (mIsMetaBusy || mMetaExecutor.isShutdown) return
        mIsMetaBusy = true
        mMetaExecutor.execute {
            fetchMetaData()
            mIsMetaBusy = false
        }
    }

    /**
     * The database is read only for params not yet marked in mMainCheckDBHelper. A hit fills the
     * cache and notifies the listener. A miss, or an already-marked param, is marked and returned
     * for a network request. For example, a first fetch of P that misses the database marks P. If
     * its request then fails, the next fetch skips the database and goes straight to the network
     * for P.
     */
    private fun loadMainRequest(loadParamList: List<NTQuadeTixMainRequestParam>): List<NTQuadeTixMainRequestParam> {
        val updateList = ArrayList<NTQuadeTixMainRequestParam>()
        loadParamList.forEach { param ->
            var info = if (!mMainCheckDBHelper.isCheckedData(param)) {
                val data = mDatabaseProvider.findMainData(param.key, param.meshName)
                NTQuadeTixMainInfo.createFromJson(data)
            } else null
            // A null info covers both a database miss and a param whose database check was already
            // done.
            if (info != null) {
                // キャッシュ更新
                mMainRequestHelper.addCache(param, info)
                onUpdate()
            } else {
                // 受け取ってないので更新
                mMainCheckDBHelper.addCheckedDatabase(param)
                // Marking here lets later fetches skip the database for this param until a network
                // success clears the mark.
                updateList.add(param)
            }
        }
        return updateList
    }

    private fun loadMetaRequest(loadParamList: List<NTQuadeTixMetaRequestParam>): List<NTQuadeTixMetaRequestParam> {
        val updateList = ArrayList<NTQuadeTixMetaRequestParam>()
        loadParamList.forEach { param ->
            var info = if (param.serial == "" && !mMetaCheckDBHelper.isCheckedData(param)) {
                val data = mDatabaseProvider.findMetaData(param.key)
                NTQuadeTixMetaInfo.createFromJson(data)
            } else null
            if (info != null) {
                // キャッシュ更新
                mMetaRequestHelper.addCache(param, info)
                // A meta record loaded from the database becomes the current meta info, as a
                // network response does in onSuccessMetaRequest.
                mCurrentMetaInfo = info
                onUpdate()
            } else {
                // 受け取ってないので更新
                mMetaCheckDBHelper.addCheckedDatabase(param)
                updateList.add(param)
            }
        }
        return updateList
    }

    // endregion

    private fun makeMainRequestUrl(param: NTQuadeTixMainRequestParam): String? {
        return serverInfo.getMainRequestUrl(
                param.meshName, param.key.pathParam, param.key.queryParam)
    }

    private fun makeMetaUrl(): String {
        return serverInfo.getMetaRequestUrl()
    }

    /**
     * The server info maps the HTTP status code to a handling type. FAILURE_WILL_RETRY leaves
     * cache and database untouched, and the param stays marked as checked. SUCCESS_EMPTY_DATA is
     * treated as a successful empty result.
     */
    private fun onErrorMainRequest(param: NTQuadeTixMainRequestParam, error: VolleyError): NTRequestResult {
        val statusCode = getHttpStatusCode(error)
        val type = serverInfo.getErrorHandlingType(statusCode)
        when (type) {
            NTConnectionErrorHandlingType.FAILURE_WILL_RETRY -> {
                return onRequestError(error)
            }
            NTConnectionErrorHandlingType.SUCCESS_EMPTY_DATA -> {
                // An empty info is cached, and an empty GeoJSON FeatureCollection is written to
                // the database, so a later loadMainRequest finds this mesh there instead of
                // requesting it again.
                val info = NTQuadeTixMainInfo.createEmpty()
                mMainRequestHelper.addCache(param, info)
                // 空のものでもDBに登録しとく
                mDatabaseProvider.insertMainData(param.key, param.meshName, "{\"type\":\"FeatureCollection\",\"features\":[]}")
                // チェック済みから外す
                mMainCheckDBHelper.removeCheckedDatabase(param)
                // The check mark is removed before returning, so the next load of this param reads
                // the stored empty data from the database.
                return NTRequestResult.SUCCESS
            }
        }
    }

    /**
     * Shared end of every main network callback: it frees the param from the requesting list,
     * reports the result to the base class, then notifies the listener.
     */
    private fun onMainRequestFinished(param: NTQuadeTixMainRequestParam, result: NTRequestResult) {
        mMainRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    /**
     * Meta counterpart of onMainRequestFinished, with the same order of steps.
     */
    private fun onMetaRequestFinished(param: NTQuadeTixMetaRequestParam, result: NTRequestResult) {
        mMetaRequestHelper.removeRequestingList(param)
        onEndMapRequest(result)
        onUpdate()
    }

    private fun onSuccessMainRequest(param: NTQuadeTixMainRequestParam, data: ByteArray): NTRequestResult {
        // Kotlin's String(ByteArray) decodes the body as UTF-8. A body that does not parse returns
        // FAILURE and leaves cache and database as they were.
        val json = String(data)
        val info = NTQuadeTixMainInfo.createFromJson(json)
        if (info != null) {
            mMainRequestHelper.addCache(param, info)
            // The raw JSON is stored as received, so a later database hit parses the same text
            // through createFromJson.
            mDatabaseProvider.insertMainData(param.key, param.meshName, json)
            // Clearing the mark means a later load after the memory cache is trimmed reads this
            // data from the database again.
            mMainCheckDBHelper.removeCheckedDatabase(param)
            return NTRequestResult.SUCCESS
        }
        return NTRequestResult.FAILURE
    }

    /**
     * Only a parsed and valid meta record is accepted; anything else returns FAILURE.
     */
    private fun onSuccessMetaRequest(param: NTQuadeTixMetaRequestParam, metaJson: String): NTRequestResult {
        val info = NTQuadeTixMetaInfo.createFromJson(metaJson)
        if (info != null && info.isValid()) {
            val dbInfo = NTQuadeTixMetaInfo.createFromJson(mDatabaseProvider.findMetaData(param.key))
            // The response is compared with the stored record for the same key. For example, with
            // serial A stored and serial B received, B is written, that key's main data is deleted
            // and the whole in-memory main cache is cleared. With A received, nothing is
            // rewritten.
            if (dbInfo == null || info.serial != dbInfo.serial) {
                mDatabaseProvider.insertMetaData(param.key, info.serial, info.metaJson)
                mDatabaseProvider.deleteMainDataDatabase(param.key)
                // Clears cached main data for every key, not only param.key.
                mMainRequestHelper.clearCache()
            }

            mMetaRequestHelper.addCache(param, info)
            // Setting mLatestMetaSerial here is what isLatestMeta compares against.
            mLatestMetaSerial = info.serial
            mCurrentMetaInfo = info
            mMetaCheckDBHelper.removeCheckedDatabase(param)
            return NTRequestResult.SUCCESS
        }
        return NTRequestResult.FAILURE
    }

    private fun onUpdate() {
        mLoaderListener?.onChangeStatus()
    }

    // region リクエスト有効チェック

    private fun postMainRequest(postParamList: List<NTQuadeTixMainRequestParam>) {
        // When checkRequestable fails, the params are neither marked as requesting nor sent, but
        // they stay marked as checked from loadMainRequest.
        if (!checkRequestable()) return

        val requestableParamList = createRequestableMainParamList(postParamList)
        val requestCancelList = createMainRequestList(requestableParamList)

        // The params are marked as requesting before the requests are handed over, so a callback
        // that runs early still finds its param in the list to remove.
        mMainRequestHelper.addAllRequestingList(requestableParamList)
        addRequestList(requestCancelList)
    }

    private fun postMetaRequest(postParamList: List<NTQuadeTixMetaRequestParam>) {
        if (!checkRequestable()) return
        val requestCancelList = createMetaRequestList(postParamList)

        mMetaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestCancelList)
    }

    /**
     * A mesh is kept only if its scale for the server's mesh type lies within minScale..maxScale,
     * both ends included. With minScale 10 and maxScale 16, scale 16 is kept and scale 17 gets an
     * empty cache entry.
     */
    private fun validateMainRequest(requireParamList: List<NTQuadeTixMainRequestParam>): List<NTQuadeTixMainRequestParam> {
        val validateParamList = ArrayList<NTQuadeTixMainRequestParam>()
        requireParamList.forEach { param ->
            val scale = TileKeys.getMeshScale(param.meshName, serverInfo.meshType)
            val minScale = serverInfo.minScale
            // A rejected mesh is cached as empty, so getMainCacheData returns a result for it
            // instead of null.
            if (scale > serverInfo.maxScale || scale < minScale) {
                val info = NTQuadeTixMainInfo.createEmpty()
                mMainRequestHelper.addCache(param, info)
                onUpdate()
            } else {
                validateParamList.add(param)
            }
        }
        return validateParamList
    }

    // endregion

    // region INTQuadeTixLoader

    /**
     * ローダーの表示状態を変更したことを通知します
     *
     * @param displayMesh 現在表示しているメッシュコード
     */
    override fun onPostUpdate(displayMesh: Array<String>) {
        // Both caches are trimmed to the meshes now displayed before any fetch starts.
        mMetaRequestHelper.reductionCache(displayMesh)
        mMainRequestHelper.reductionCache(displayMesh)
        // A fetch starts only when a queue is non-empty, so the queues must be filled between
        // onPreUpdate and this call.
        if (mMetaRequestHelper.requestQueueCount != 0) fetchMetaDataAsync()
        if (mMainRequestHelper.requestQueueCount != 0) fetchMainDataAsync()
    }

    /**
     * ローダーの表示状態を変更する直前に呼ばれるメソッドです
     */
    override fun onPreUpdate() {
        // Only the pending queues are emptied; caches, requesting lists and requests in flight are
        // left alone.
        mMetaRequestHelper.clearRequestQueue()
        mMainRequestHelper.clearRequestQueue()
    }

    /**
     * メタリクエストをキューに追加します
     *
     * @param param 表示しているメッシュコード
     * @return キューへの追加結果
     */
    override fun addMetaRequestQueue(param: NTQuadeTixMetaRequestParam): Boolean {
        // Returns whatever the helper's addRequestQueue returns; nothing is fetched until
        // onPostUpdate.
        return mMetaRequestHelper.addRequestQueue(param)
    }

    /**
     * 本リクエストをキューに追加します
     *
     * @param param 表示しているメッシュコード
     * @return キューへの追加結果
     */
    override fun addMainRequestQueue(param: NTQuadeTixMainRequestParam): Boolean {
        return mMainRequestHelper.addRequestQueue(param)
    }

    /**
     * 現在のメタデータを返します
     * キャッシュに存在しないものを指定すると取得できません
     *
     * @param param メッシュパラメータ
     * @return キャッシュに存在するメタデータ
     */
    override fun getMetaCacheData(param: NTQuadeTixMetaRequestParam): NTQuadeTixMetaRequestResult? {
        // Returns null when the helper holds no cache for param, for example after onPostUpdate
        // has trimmed it.
        val metaInfo = mMetaRequestHelper.getCacheData(param) ?: return null
        return NTQuadeTixMetaRequestResult(param, metaInfo)
    }

    /**
     * 現在の本体データを返します
     * キャッシュに存在しないものを指定すると取得できません
     *
     * @param param メッシュパラメータ
     * @return キャッシュに存在する本体データ
     */
    override fun getMainCacheData(param: NTQuadeTixMainRequestParam): NTQuadeTixMainRequestResult? {
        val mainInfo = mMainRequestHelper.getCacheData(param) ?: return null
        return NTQuadeTixMainRequestResult(param, mainInfo)
    }

    /**
     * メッシュ分割形式を返します。
     *
     * @return メッシュ分割形式
     */
    override fun getMapMeshType(): MeshFormat {
        return serverInfo.meshType
    }

    /**
     * 地図データの測地系を返します。
     *
     * @return 地図データの測地系
     */
    override fun getDataDatum(): NTDatum {
        return serverInfo.datum
    }

    /**
     * 最新のバージョンかどうかを返します。
     *
     * @param key    MetaKey
     * @param serial Serial
     * @return 最新のバージョンの場合true
     */
    override fun isLatestMeta(key: NTQuadeTixKey, serial: String): Boolean {
        // The key is not used in the comparison. The result stays false until a meta response has
        // been accepted, because mLatestMetaSerial starts as null.
        return mLatestMetaSerial == serial
    }

    /**
     * 状態変化通知リスナーを設定します。
     *
     * @param listener 状態変化通知リスナー
     */
    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener) {
        mLoaderListener = listener
    }

    /**
     * キャッシュを破棄します
     */
    override fun clearCache() {
        // Only database rows are deleted. The in-memory caches, check marks and mLatestMetaSerial
        // are kept, so cached data can still be served.
        mDatabaseProvider.deleteAllMetaData()
        mDatabaseProvider.deleteAllMainData()
    }

    /**
     * ローダーを破棄します
     */
    override fun onDestroy() {
        // The database is closed only after every task already queued on both executors has run.
        destroyRequest()
        // This empty task completes only after all meta tasks queued before it, so its Future
        // marks the end of meta work.
        val metaDone = mMetaExecutor.submit {}
        // Because this task sits behind all earlier main tasks and then blocks on metaDone,
        // mDatabaseProvider.destroy runs after both executors are drained.
        mMainExecutor.execute {
            metaDone.get()
            mDatabaseProvider.destroy()
        }
        // shutdown still lets queued tasks run, including the destroy task above, but the
        // isShutdown checks stop new fetches.
        mMetaExecutor.shutdown()
        mMainExecutor.shutdown()

        // The busy flags are reset even though queued tasks may still be running; no new fetch can
        // start because both executors are shut down.
        mIsMetaBusy = false
        mIsMainBusy = false
    }

    /**
     * ローダーの使用を一時的に停止します
     */
    override fun onPause() {
        // Only requests are cancelled; the executors, caches and database stay open, so a later
        // onPostUpdate can fetch again.
        cancelRequest()
    }

    // endregion

}
