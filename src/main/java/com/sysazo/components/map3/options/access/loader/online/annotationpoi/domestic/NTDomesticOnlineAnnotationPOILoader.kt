/*
 * Loads domestic annotation POI data in two stages: a per-language meta record that carries a
 * serial, and per-mesh main tiles in protobuf form. Each stage reads from a local database first
 * and otherwise goes to the network. Callers fill the request queues between onPreUpdate, which
 * empties them, and onPostUpdate, which trims the in-memory caches to the displayed meshes and
 * starts a fetch on a single-thread executor for each non-empty queue. Each fetch serves what it
 * can from the database into the cache and posts the rest as network requests whose success, error
 * and cancel callbacks all end in one finish method. A successful meta response records the
 * language's serial, main network requests are posted only for languages with a recorded serial,
 * and a tile whose serial no longer matches wipes that language's stored data.
 */
package com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic

import android.content.Context

import com.android.volley.VolleyError
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMetaInfo
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMetaRequestResult
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader
import com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.database.NTDomesticAnnotationPOIProvider
import com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.internal.NTAnnotationPOIUriBuilder
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest

import web.WebHeaderListener

import net.norvivia.NetworkRequest2

import request.CancelCallbacks.CancelListener
import request.RequestHandler
import request.RequestPriority

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.text.Charsets

/**
 * 国内アノテーションPOIデータオンラインローダ.
 *
 * @param context コンテキスト
 * @param metaUrl アノテーションメタデータのURL
 * @param mainUrl アノテーションメインデータのURL
 * @param baseDatum データの基準とする測地系.
 */
class NTDomesticOnlineAnnotationPOILoader(
    context: Context,
    metaUrl: String,
    mainUrl: String,
    requestHandler: RequestHandler,
    webHeaderListener: WebHeaderListener,
    private val baseDatum: NTDatum = NTDatum.WGS84
) : NTAbstractOnlineLoader(context, requestHandler, webHeaderListener), INTAnnotationPOILoader,
    INTLoaderEvent {

    /** アノテーションメタデータのURL. */
    val metaUrl: String

    /** アノテーションメインデータのURL. */
    val mainUrl: String

    /** ローダ状態変更リスナ. */
    private var loaderListener: NTOnChangeLoaderStatusListener? = null

    /** メタデータリクエストヘルパー. */
    private val metaRequestHelper: NTLoaderRequestHelper<NTAnnotationPOIMetaRequestParam, NTAnnotationPOIMetaInfo> =
        NTLoaderRequestHelper()

    /** メインデータリクエストヘルパー. */
    private val mainRequestHelper: NTLoaderRequestHelper<NTAnnotationPOIMainRequestParam, NTAnnotationPOIMainInfo> =
        NTLoaderRequestHelper()

    /** 最新のメタデータシリアル. */
    private var latestMetaSerialMap: MutableMap<String, String> = HashMap()

    /** メタデータDBチェック用ヘルパ. */
    private val metaCheckDBHelper: NTLoaderCheckDatabaseHelper<NTAnnotationPOIMetaRequestParam> =
        HybridLoaderHelper.createCheckDatabaseHelper(mainRequestHelper, MAX_MAIN_REQUEST_SIZE)

    /** メインデータDBチェック用ヘルパ. */
    private val mainCheckDBHelper: NTLoaderCheckDatabaseHelper<NTAnnotationPOIMainRequestParam> =
        NTLoaderCheckDatabaseHelper()

    /** アノテーションデータのデータベースプロバイダ. */
    private val databaseProvider: NTDomesticAnnotationPOIProvider

    /** メタデータ処理用スレッド. */
    private val metaExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** メタデータ処理用スレッドがビジー状態かどうかのフラグ. */
    @Volatile
    private var isMetaBusy = false

    /** メインデータ処理用スレッド. */
    private val mainExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** メインデータ処理用スレッドがビジー状態かどうかのフラグ. */
    @Volatile
    private var isMainBusy = false

    /**
     * POIアノテーションメインデータのリクエスト生成.
     *
     * @param requestParam POIアノテーションメインデータのリクエストパラメータ
     * @return POIアノテーションメインデータのリクエスト
     */
    private fun createMainRequest(requestParam: NTAnnotationPOIMainRequestParam): NTByteRequest {
        // Each main request gets its own listeners bound to its param, so whichever way the
        // request ends (success, error or cancel), onMainRequestFinished runs with that same param
        // and takes it off the requesting list.
        val successListener: NetworkRequest2.SuccessListener<ByteArray?> =
            object : NetworkRequest2.SuccessListener<ByteArray?>() {
                override fun onSuccess(data: ByteArray?) {
                    // onSuccessMainRequest either stores the tile or rejects it, and its result,
                    // not the raw response, is what gets reported to the base class.
                    val result = onSuccessMainRequest(requestParam, data)
                    onMainRequestFinished(requestParam, result)
                }
            }
        val errorListener: NetworkRequest2.ErrorListener = object : NetworkRequest2.ErrorListener() {
            override fun onError(error: VolleyError?) {
                val result = onRequestError(error)
                onMainRequestFinished(requestParam, result)
            }
        }
        val cancelListener = CancelListener {
            val result = onRequestCancel()
            onMainRequestFinished(requestParam, result)
        }
        // The URL carries the param's own serial, so the tile is fetched for the serial the param
        // was built with, which onSuccessMainRequest later compares against the one recorded for
        // the language.
        val url = makeMainRequestUrl(requestParam)
        val request = NTByteRequest(
            url,
            mWebHeaderListener,
            successListener,
            errorListener,
            cancelListener
        )
        request.setMapRequestPriority(MAIN_PRIORITY)
        return request
    }

    /**
     * POIアノテーションメインデータのリクエストリスト生成.
     *
     * @param requestParamList POIアノテーションメインデータのリクエストパラメータリスト
     * @return POIアノテーションメインデータのリクエストリスト
     */
    private fun createMainRequestList(requestParamList: List<NTAnnotationPOIMainRequestParam>): List<NTByteRequest> {
        val requestList: MutableList<NTByteRequest> = ArrayList()
        // One request per param, in input order; an empty param list yields an empty request list.
        for (requestParam in requestParamList) {
            val request = createMainRequest(requestParam)
            requestList.add(request)
        }
        return requestList
    }

    /**
     * アノテーションメタデータのリクエストリスト生成.
     *
     * @param requestParamList POIアノテーションメタデータのリクエストパラメータリスト
     * @return POIアノテーションメタデータのリクエストリスト
     */
    private fun createMetaRequestList(requestParamList: List<NTAnnotationPOIMetaRequestParam>): List<NTStringRequest> {
        val requestList: MutableList<NTStringRequest> = ArrayList()
        for (requestParam in requestParamList) {
            // Each closure captures the requestParam of its own loop pass, so a response is
            // attributed to the right language even when several meta requests are in flight.
            val successListener: NetworkRequest2.SuccessListener<String> =
                object : NetworkRequest2.SuccessListener<String>() {
                    override fun onSuccess(metaJson: String) {
                        val result = onSuccessMetaRequest(requestParam, metaJson)
                        onMetaRequestFinished(requestParam, result)
                    }
                }
            val errorListener: NetworkRequest2.ErrorListener = object : NetworkRequest2.ErrorListener() {
                override fun onError(error: VolleyError) {
                    val result = onRequestError(error)
                    onMetaRequestFinished(requestParam, result)
                }
            }
            val cancelListener = CancelListener {
                val result = onRequestCancel()
                onMetaRequestFinished(requestParam, result)
            }
            // The meta URL is built from the language and the fixed file name only; the param's
            // serial does not go into it.
            val url = makeMetaRequestUrl(requestParam)
            val request =
                NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener)
            request.setMapRequestPriority(META_PRIORITY)
            requestList.add(request)
        }
        return requestList
    }

    /**
     * POIアノテーションメインデータのリクエストパラメータ設定.
     *
     * @param baseParamList ベースとなるPOIアノテーションメインデータのリクエストパラメータリスト
     * @return POIアノテーションメインデータのリクエストパラメータリスト
     */
    private fun createRequestableMainParamList(baseParamList: List<NTAnnotationPOIMainRequestParam>): List<NTAnnotationPOIMainRequestParam> {
        // Keeps only params whose language has a serial recorded by a successful meta response.
        // Example: with latestMetaSerialMap holding only "a", params for "a" and "b" reduce to the
        // "a" one; an empty map yields an empty list.
        val paramList: MutableList<NTAnnotationPOIMainRequestParam> = ArrayList()
        for (requestParam in baseParamList) {
            if (!latestMetaSerialMap.containsKey(requestParam.lang)) {
                continue
            }
            paramList.add(requestParam)
        }
        return paramList
    }

    /**
     * メインAPIリクエスト処理.
     */
    private fun fetchMainData() {
        // The helper decides which queued params still need loading; an empty result ends the
        // fetch without touching the database.
        val requireQueueList = mainRequestHelper.createRequireRequestList()
        if (requireQueueList.isEmpty()) {
            return
        }
        // Params found in the database are cached there and then; only the misses come back here
        // to be posted online.
        val requestParamList: MutableList<NTAnnotationPOIMainRequestParam> = loadMainRequest(requireQueueList)
        if (requestParamList.isEmpty()) {
            return
        }
        postMainRequest(requestParamList)
    }

    /**
     * メインAPIリクエストの非同期処理.
     */
    private fun fetchMainDataAsync() {
        // While a fetch is pending or running, further calls return without scheduling another;
        // the queue stays for a later onPostUpdate to pick up.
        if (isMainBusy) {
            return
        }
        // Once onDestroy has shut the executor down, execute would be rejected, so the call
        // returns here instead.
        if (mainExecutor.isShutdown) {
            return
        }
        // Set before execute, so a call arriving right after this one sees the flag even before
        // the task has started.
        isMainBusy = true
        mainExecutor.execute {
            try {
                fetchMainData()
            } finally {
                isMainBusy = false
            }
        }
    }

    /**
     * メタAPIリクエスト処理.
     * <br></br>
     * リクエストキューに格納されているAPIリクエストを実行する.
     */
    private fun fetchMetaData() {
        val requireQueueList = metaRequestHelper.createRequireRequestList()
        if (requireQueueList.isEmpty()) {
            return
        }
        val requestParamList = loadMetaRequest(requireQueueList)
        if (requestParamList.isEmpty()) {
            return
        }
        postMetaRequest(requestParamList)
    }

    /**
     * メタAPIリクエストの非同期処理.
     */
    private fun fetchMetaDataAsync() {
        // Same scheduling rules as fetchMainDataAsync, on the meta executor and its own busy flag,
        // so the meta and main stages never block each other.
        if (isMetaBusy) {
            return
        }
        if (metaExecutor.isShutdown) {
            return
        }
        isMetaBusy = true
        metaExecutor.execute {
            try {
                fetchMetaData()
            } finally {
                isMetaBusy = false
            }
        }
    }

    /**
     * オンラインからのリクエストの前にDBにあるデータのチェック.
     *
     * @param loadParamList 読み込みたいメインリクエストパラメータ
     * @return 読み込みできないメインリクエストパラメータ(DBに存在しないor不正なデータ)
     */
    private fun loadMainRequest(loadParamList: List<NTAnnotationPOIMainRequestParam>): MutableList<NTAnnotationPOIMainRequestParam> {
        val remainloadList: MutableList<NTAnnotationPOIMainRequestParam> = ArrayList()
        for (requestParam in loadParamList) {
            // DBアノテーション POI情報の検索
            var mainInfo: NTAnnotationPOIMainInfo? = null
            // The database is read only the first time a param is seen. A param already marked
            // checked skips the lookup and falls through to the network list. The mark is cleared
            // again in onSuccessMainRequest once the tile is stored.
            if (!mainCheckDBHelper.isCheckedData(requestParam)) {
                val bytes: ByteArray? = databaseProvider.findMainData(requestParam.lang, requestParam.meshName)
                if (bytes != null) {
                    // The stored marker bytes stand for a mesh that came back empty from the
                    // server, and they become a default main info instead of being parsed as
                    // protobuf.
                    mainInfo = if (Arrays.equals(bytes, EMPTY_PBF_DATA)) {
                        NTAnnotationPOIMainInfo.createDefaultValue()
                    } else {
                        NTAnnotationPOIMainInfo.createFromProtoBufData(bytes)
                    }
                }
            }
            // アノテーション POI情報が取得できた場合はキャッシュへ格納
            if (mainInfo != null) {
                // Each database hit is cached and announced at once, so a batch of hits triggers
                // one listener call per hit.
                mainRequestHelper.addCache(requestParam, mainInfo)
                onUpdate()
            } else {
                // Misses are marked checked, so the next fetch sends them straight to the network
                // without another database read.
                mainCheckDBHelper.addCheckedDatabase(requestParam)
                remainloadList.add(requestParam)
            }
        }
        return remainloadList
    }

    /**
     * オンラインからのリクエストの前にDBにあるデータのチェック.
     *
     * @param loadParamList 読み込みたいメタリクエストパラメータ
     * @return 読み込みできないメタリクエストパラメータ(DBに存在しないor不正なデータ)
     */
    private fun loadMetaRequest(loadParamList: List<NTAnnotationPOIMetaRequestParam>): MutableList<NTAnnotationPOIMetaRequestParam> {
        val remainloadList: MutableList<NTAnnotationPOIMetaRequestParam> = ArrayList()
        for (requestParam in loadParamList) {
            var metaInfo: NTAnnotationPOIMetaInfo? = null
            // The database copy is used only when the param's serial is the empty string and the
            // param has not been checked before; any other param counts as a miss and goes online.
            if (requestParam.serial != "" || metaCheckDBHelper.isCheckedData(requestParam)) {
                // serial が空でない場合やチェック済みの場合は DB から取得しない
            } else {
                // DBアノテーションマスタの取得
                val resultString: String? = databaseProvider.findMetaData(requestParam.lang)
                metaInfo = NTAnnotationPOIMetaInfo.createFromJson(resultString)
            }
            // データが取得できた場合はキャッシュ格納
            if (metaInfo != null) {
                // A meta read from the database does not touch latestMetaSerialMap, so it alone
                // does not allow main network requests for the language.
                metaRequestHelper.addCache(requestParam, metaInfo)
                onUpdate()
            } else {
                metaCheckDBHelper.addCheckedDatabase(requestParam)
                remainloadList.add(requestParam)
            }
        }
        return remainloadList
    }

    /**
     * メインAPIリクエストURLの生成.
     *
     * @param param POIアノテーションメインデータのリクエストパラメータ
     * @return 生成されたリクエストURL
     */
    private fun makeMainRequestUrl(param: NTAnnotationPOIMainRequestParam): String {
        return NTAnnotationPOIUriBuilder(mainUrl).makeMainUrl(
            baseDatum,
            param.lang,
            param.serial,
            param.meshName,
            PBF_EXTENSION
        )
    }

    /**
     * メタAPIリクエストURLの生成.
     *
     * @param param アノテーションメタデータのリクエストパラメータ
     * @return 生成されたリクエストURL
     */
    private fun makeMetaRequestUrl(param: NTAnnotationPOIMetaRequestParam): String {
        // Uses a fresh builder on metaUrl for every call, combining the datum, the language and
        // the fixed metadata file name.
        return NTAnnotationPOIUriBuilder(metaUrl).makeMetaUrl(
            baseDatum,
            param.lang,
            METADATA_FILE_NAME
        )
    }

    /**
     * POIアノテーションメインデータのリクエスト完了.
     *
     * @param requestParam POIアノテーションメインデータのリクエストパラメータ
     * @param requestResult リクエスト結果
     */
    private fun onMainRequestFinished(
        requestParam: NTAnnotationPOIMainRequestParam,
        requestResult: NTRequestResult
    ) {
        // Runs on every outcome, so a param never stays on the requesting list after its request
        // ends. The result goes to the base class before the listener is told to refresh.
        mainRequestHelper.removeRequestingList(requestParam)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    /**
     * アノテーションメタデータのリクエスト完了.
     *
     * @param requestParam アノテーションメタデータのリクエストパラメータ
     * @param requestResult リクエスト結果
     */
    private fun onMetaRequestFinished(
        requestParam: NTAnnotationPOIMetaRequestParam,
        requestResult: NTRequestResult
    ) {
        // Same finishing sequence as the main path, applied to meta params.
        metaRequestHelper.removeRequestingList(requestParam)
        onEndMapRequest(requestResult)
        onUpdate()
    }

    /**
     * POIアノテーションメインデータのリクエスト成功.
     *
     * @param requestParam POIアノテーションメインデータのリクエストパラメータ
     * @param data リクエスト結果データ
     */
    private fun onSuccessMainRequest(
        requestParam: NTAnnotationPOIMainRequestParam,
        data: ByteArray?
    ): NTRequestResult {
        // The tile's own serial is checked against the one recorded for the language, so this
        // check fails when no serial is recorded or the tile belongs to another serial. In that
        // case the stored meta and main data for the language and both in-memory caches are
        // dropped, and the tile is reported as a failure instead of being stored.
        if (!isLatestMeta(requestParam.lang, requestParam.serial)) {
            // With the serial removed, createRequestableMainParamList drops further main params
            // for this language until a meta response records a serial again.
            latestMetaSerialMap.remove(requestParam.lang)
            databaseProvider.deleteMetaDataDatabase(requestParam.lang)
            databaseProvider.deleteMainDataDatabase(requestParam.lang)
            metaRequestHelper.clearCache()
            mainRequestHelper.clearCache()
            return NTRequestResult.FAILURE
        }

        // アノテーション POI情報が取得できない場合はEMPTYデータとして登録
        if (data == null || data.size == 0) {
            databaseProvider.insertMainData(
                requestParam.lang,
                requestParam.meshName,
                EMPTY_PBF_DATA
            )
            mainRequestHelper.addCache(requestParam, NTAnnotationPOIMainInfo.createDefaultValue())
            // Clearing the checked mark lets a later loadMainRequest read this row back from the
            // database after the cache entry is gone.
            mainCheckDBHelper.removeCheckedDatabase(requestParam)
            return NTRequestResult.SUCCESS
        }

        // The raw bytes, not the parsed info, are written to the database; a later database hit
        // parses them again.
        val dataInfo = NTAnnotationPOIMainInfo.createFromProtoBufData(data)
        // アノテーション POI情報のDB登録
        databaseProvider.insertMainData(requestParam.lang, requestParam.meshName, data)
        mainRequestHelper.addCache(requestParam, dataInfo)
        mainCheckDBHelper.removeCheckedDatabase(requestParam)
        return NTRequestResult.SUCCESS
    }

    /**
     * メタAPIリクエスト成功時の処理.
     *
     * @param requestParam アノテーションメタデータのリクエストパラメータ
     * @param metaJson リクエスト成功時のJSON文字列
     */
    private fun onSuccessMetaRequest(
        requestParam: NTAnnotationPOIMetaRequestParam,
        metaJson: String?
    ): NTRequestResult {
        // シリアルが異なる場合はDBのメタデータを更新
        val newMetaInfo: NTAnnotationPOIMetaInfo? = NTAnnotationPOIMetaInfo.createFromJson(metaJson)
        val serial: String? = newMetaInfo?.serial
        // A response without a non-empty serial is rejected, and the database and caches stay as
        // they were.
        if (newMetaInfo == null || serial == null || serial.isEmpty()) {
            return NTRequestResult.FAILURE
        }
        // The stored meta is the JSON just read.
        val metaData: String? = metaJson
        // metaJson is nullable in this signature, so the text to store is checked on its own even
        // though the parse above already succeeded.
        if (metaData == null) {
            return NTRequestResult.FAILURE
        }

        // The serial already stored for the language decides whether its stored tiles are still
        // valid. Example: stored serial "1" and new serial "2", or no stored row, replaces the
        // meta row and deletes every main tile for the language; equal serials keep both.
        val oldMetaInfo: NTAnnotationPOIMetaInfo? = NTAnnotationPOIMetaInfo.createFromJson(
            databaseProvider.findMetaData(requestParam.lang)
        )
        if (oldMetaInfo == null || serial != oldMetaInfo.serial) {
            databaseProvider.deleteMetaDataDatabase(requestParam.lang)
            databaseProvider.insertMetaData(requestParam.lang, serial, metaData)
            // メタデータが更新された場合 古いメインデータをすべて削除
            databaseProvider.deleteMainDataDatabase(requestParam.lang)
            // 以前のキャッシュをクリア
            mainRequestHelper.clearCache()
        }
        // These steps run for both new and unchanged serials, so even an unchanged meta records
        // the serial and thereby allows main network requests for the language.
        metaRequestHelper.addCache(requestParam, newMetaInfo)
        latestMetaSerialMap[requestParam.lang] = serial
        // Clearing the checked mark lets loadMetaRequest consult the database for this param
        // again.
        metaCheckDBHelper.removeCheckedDatabase(requestParam)
        return NTRequestResult.SUCCESS
    }

    /**
     * データ更新通知.
     */
    private fun onUpdate() {
        // Does nothing while no listener is set; passing null to setOnChangeLoaderStatusListener
        // stops notifications.
        loaderListener?.onChangeStatus()
    }

    /**
     * メインAPIリクエスト処理.
     *
     * @param postParamList POIアノテーションメインデータのリクエストパラメータのリスト
     */
    private fun postMainRequest(postParamList: List<NTAnnotationPOIMainRequestParam>) {
        // When checkRequestable refuses, the params are dropped without being marked as
        // requesting. They stay marked checked, so a later fetch sends them straight to the
        // network.
        if (!checkRequestable()) {
            return
        }

        // APIリクエストを実行.
        val requestParamList = createRequestableMainParamList(postParamList)
        val requestList = createMainRequestList(requestParamList)
        mainRequestHelper.addAllRequestingList(requestParamList)
        addRequestList(requestList)
    }

    /**
     * メタAPIリクエスト処理.
     *
     * @param postParamList POIアノテーションメタデータリクエストパラメータのリスト
     */
    private fun postMetaRequest(postParamList: List<NTAnnotationPOIMetaRequestParam>) {
        if (!checkRequestable()) {
            return
        }

        // APIリクエストを実行.
        val requestList = createMetaRequestList(postParamList)
        // All meta params are posted; unlike main params they need no recorded serial.
        metaRequestHelper.addAllRequestingList(postParamList)
        addRequestList(requestList)
    }

    /**
     * Returns whatever the helper's addRequestQueue reports. Queued params are processed only on
     * the next onPostUpdate.
     */
    override fun addMainRequestQueue(param: NTAnnotationPOIMainRequestParam): Boolean {
        return mainRequestHelper.addRequestQueue(param)
    }

    override fun addMetaRequestQueue(param: NTAnnotationPOIMetaRequestParam): Boolean {
        return metaRequestHelper.addRequestQueue(param)
    }

    /**
     * Only the database rows are removed; the in-memory caches and latestMetaSerialMap stay as
     * they are.
     */
    override fun clearCache() {
        databaseProvider.deleteAllMetaData()
        databaseProvider.deleteAllMainData()
    }

    /**
     * Reads only the in-memory cache. Null means the data is not loaded, and a query here never
     * starts a load.
     */
    override fun getMainCacheData(param: NTAnnotationPOIMainRequestParam): NTAnnotationPOIMainRequestResult? {
        val mainInfo = mainRequestHelper.getCacheData(param)
        return if (mainInfo == null) {
            null
        } else NTAnnotationPOIMainRequestResult(param, mainInfo)
    }

    override fun getMetaCacheData(param: NTAnnotationPOIMetaRequestParam): NTAnnotationPOIMetaRequestResult? {
        val metaInfo = metaRequestHelper.getCacheData(param)
        return if (metaInfo == null) {
            null
        } else NTAnnotationPOIMetaRequestResult(param, metaInfo)
    }

    /**
     * False when no serial is recorded for lang, otherwise exact equality. Example: with the map
     * {a=5}, (a, 5) gives true, while (a, 6), (a, null) and (b, 5) give false.
     */
    override fun isLatestMeta(lang: String, serial: String?): Boolean {
        return if (latestMetaSerialMap.isEmpty() || !latestMetaSerialMap.containsKey(lang)) {
            false
        } else serial == latestMetaSerialMap[lang]
    }

    /**
     * Requests are destroyed first, then both executors are shut down, which makes later
     * fetch*Async calls return early. Tasks already submitted are not interrupted by shutdown.
     */
    override fun onDestroy() {
        destroyRequest()
        metaExecutor.shutdown()
        mainExecutor.shutdown()
        databaseProvider.destroy()
        isMetaBusy = false
        isMainBusy = false
    }

    /**
     * Pausing only calls cancelRequest; queues, caches and executors are left intact here.
     */
    override fun onPause() {
        cancelRequest()
    }

    /**
     * Caches are trimmed to displayMesh first. Then a fetch is scheduled for each stage whose
     * queue has entries, and since meta and main use separate executors they can run at the same
     * time.
     */
    override fun onPostUpdate(displayMesh: Array<String>) {
        metaRequestHelper.reductionCache(displayMesh)
        mainRequestHelper.reductionCache(displayMesh)

        if (metaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync()
        }
        if (mainRequestHelper.getRequestQueueCount() == 0) {
            return
        }
        fetchMainDataAsync()
    }

    /**
     * Emptying both queues before each update means only params queued during the current update
     * are fetched in onPostUpdate.
     */
    override fun onPreUpdate() {
        metaRequestHelper.clearRequestQueue()
        mainRequestHelper.clearRequestQueue()
    }

    override fun setOnChangeLoaderStatusListener(listener: NTOnChangeLoaderStatusListener?) {
        loaderListener = listener
    }

    /**
     * EMPTY_PBF_DATA is written in place of an empty response and compared byte for byte on read.
     * MAX_MAIN_REQUEST_SIZE is used only when building metaCheckDBHelper.
     */
    companion object {
        /** 最大メインリクエスト数. */
        private const val MAX_MAIN_REQUEST_SIZE = 20

        /** アノテーションPOI PBF拡張子. */
        private const val PBF_EXTENSION = ".pbf"

        /** アノテーションメタデータファイル名. */
        private const val METADATA_FILE_NAME = "serial.json"

        /** 空のデータとして表現するPbfの値.  */
        private val EMPTY_PBF_DATA: ByteArray = "empty".toByteArray(Charsets.UTF_8)

        /** メタリクエスト優先度. */
        private val META_PRIORITY = RequestPriority.FORCE

        /** メインリクエストの優先度. */
        private val MAIN_PRIORITY = RequestPriority.HIGH
    }

    /**
     * コンストラクタ.
     * <br></br>
     * 引数保持や初期化処理を行う.
     *
     * @param context コンテクスト
     */
    init {
        // The vals are assigned here rather than at their declarations, and the database provider
        // is built from the same context handed to the base class.
        this.metaUrl = metaUrl
        this.mainUrl = mainUrl

        // データベースプロバイダ.
        databaseProvider = NTDomesticAnnotationPOIProvider(context)
    }
}
