/*
 * Loads administrative-area polygons in two stages: first a meta document, then polygon bodies
 * keyed by code. Each stage looks in a local database through the provider and fetches over the
 * network whatever is still missing. Callers queue params through the add methods, and
 * onPostUpdate starts a fetch for each non-empty queue on that kind's single-thread executor. Main
 * requests are built only after a successful online meta response has set mCurrentMetaInfo and
 * mLatestMetaSerial. A new serial in a meta or main response wipes stored main data. Every request
 * outcome (success, error or cancel) clears its requesting entries, reports to onEndMapRequest and
 * notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.administrativepolygon;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.NTAdministrativePolygonMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.NTAdministrativePolygonMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request.NTAdministrativePolygonMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.administrativepolygon.database.NTAdministrativePolygonProvider;
import com.sysazo.components.map3.options.access.loader.online.administrativepolygon.internal.NTAdministrativePolygonUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2;

/**
 * 行政区オンラインLoaderクラス
 */
public class NTOnlineAdministrativePolygonLoader extends NTAbstractOnlineLoader implements INTAdministrativePolygonLoader, INTLoaderEvent {

    /** Main一度にリクエストするページ数 */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    /** データベースチェック用Helperに渡すサイズ */
    private final int MAX_REQUEST_MAIN_SIZE = 20;
    /** Metaのリクエストヘルパー */
    private NTLoaderRequestHelper<NTAdministrativePolygonMetaRequestParam, NTAdministrativePolygonMetaInfo> mMetaRequestHelper;
    /** Mainのリクエストヘルパー */
    private NTLoaderRequestHelper<NTAdministrativePolygonMainRequestParam, NTAdministrativePolygonMainInfo> mMainRequestHelper;
    /** Metaのデータベースチェック用Helper */
    private NTLoaderCheckDatabaseHelper<NTAdministrativePolygonMetaRequestParam> mMetaCheckDBHelper;
    /** Mainのデータベースチェック用Helper */
    private NTLoaderCheckDatabaseHelper<NTAdministrativePolygonMainRequestParam> mMainCheckDBHelper;
    /** プロバイダ */
    private NTAdministrativePolygonProvider mDatabaseProvider;
    /** メタデータ取得用スレッドExecutor */
    private final ExecutorService mMetaExecutor;
    /** Metaデータ取得中 */
    private volatile boolean mIsMetaBusy;
    /** メインデータ取得用スレッドExecutor */
    private final ExecutorService mMainExecutor;
    /** メインデータ取得中 */
    private volatile boolean mIsMainBusy;
    /** メタURIビルダー */
    private final NTAdministrativePolygonUriBuilder mMetaUriBuilder;
    /** メインURIビルダー */
    private final NTAdministrativePolygonUriBuilder mMainUriBuilder;
    /** 最新のメタID */
    private String mLatestMetaSerial;
    /** 現在保持しているメタデータ */
    private NTAdministrativePolygonMetaInfo mCurrentMetaInfo;
    /** ローダーの変更リスナー */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /** ヘッダーファイル名 */
    private static final String HEADER_FILE_NAME = "header";
    /** JSON拡張子 */
    private static final String JSON_EXTENSION = ".json";
    /** 行政区ポリゴン拡張子 */
    private static final String POLYGON_EXTENSION = ".polygon";

    /** メタデータ優先度 */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    /** メインデータ優先度 */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * コンストラクタ
     *
     * @param context                    {@link Context}
     * @param metaHost                   メタリクエストホスト名
     * @param mainHost                   メインリクエストホスト名
     * @param requestHandler             {@link RequestHandler}
     * @param webHeaderListener          {@link WebHeaderListener}
     * @param webQueryListener           {@link WebQueryListener}
     */
    public NTOnlineAdministrativePolygonLoader(Context context, String metaHost,
                                               String mainHost, RequestHandler requestHandler,
                                               WebHeaderListener webHeaderListener,
                                               WebQueryListener webQueryListener) {
        super(context, requestHandler, webHeaderListener, webQueryListener);

        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MAIN_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        mDatabaseProvider = new NTAdministrativePolygonProvider(context);
        // Meta and main each get their own single-thread executor, so a slow main fetch never
        // delays meta work. Together with the busy flags, at most one fetch of each kind is
        // running or waiting at a time.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        // Each builder is reused for every URL of its kind, and its query is cleared before each
        // build, so a URL must be taken with makeURL before the next build resets the query.
        mMetaUriBuilder = new NTAdministrativePolygonUriBuilder(metaHost, webQueryListener);
        mMainUriBuilder = new NTAdministrativePolygonUriBuilder(mainHost, webQueryListener);
    }

    @Override
    public boolean addMainRequestQueue(NTAdministrativePolygonMainRequestParam param) {
        // Returns the helper's result unchanged. Queuing alone sends nothing; the param is picked
        // up only when onPostUpdate sees a non-empty queue.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTAdministrativePolygonMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Removes only the stored meta and main rows. The in-memory caches in both request
        // helpers, mCurrentMetaInfo and mLatestMetaSerial keep their values.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTAdministrativePolygonMainRequestResult getMainCacheData(NTAdministrativePolygonMainRequestParam param) {
        // Answers from the request helper's in-memory cache only and returns null when nothing is
        // cached; neither the database nor the network is touched here.
        NTAdministrativePolygonMainInfo geoidInfo = mMainRequestHelper.getCacheData(param);
        return geoidInfo == null ? null : new NTAdministrativePolygonMainRequestResult(param, geoidInfo);
    }

    @Override
    public NTAdministrativePolygonMetaRequestResult getMetaCacheData(NTAdministrativePolygonMetaRequestParam param) {
        NTAdministrativePolygonMetaInfo metaInfo = mMetaRequestHelper.getCacheData(param);
        return metaInfo == null ? null : new NTAdministrativePolygonMetaRequestResult(param, metaInfo);
    }

    @Override
    public boolean isLatestMeta(String serial) {
        // Copied to a local so the null check and the comparison see the same value. Until a
        // successful online meta response sets the serial, every input, null included, gives
        // false.
        String latestMetaSerial = mLatestMetaSerial;
        return latestMetaSerial != null && latestMetaSerial.equals(serial);
    }

    @Override
    public void onDestroy() {
        // Pending requests are torn down first. shutdown lets a running fetch finish but makes
        // fetchMetaDataAsync and fetchMainDataAsync refuse new work through isShutdown, and the
        // flags are reset so no stale busy state remains.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Pausing only cancels network requests. Their cancel listeners still run onRequestCancel
        // and the finish handlers, so requesting lists are cleared and the listener is notified.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] updatedKeyName) {
        // Caches are reduced using the updated key names before the queues are checked, so each
        // fetch decides what to request against the reduced cache.
        mMetaRequestHelper.reductionCache(updatedKeyName);
        mMainRequestHelper.reductionCache(updatedKeyName);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        // The main fetch starts independently of the meta fetch. If online meta has not arrived by
        // posting time, createRequestableMainParamList yields nothing and no main request is built
        // in that pass.
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Params queued before this call are dropped, so only those added after it reach the fetch
        // started by onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    /**
     * メインリクエストの作成
     *
     * @param mainParams リストパラメータ
     * @return {@link NTByteRequest}
     */
    private NTByteRequest createMainRequest(final List<NTAdministrativePolygonMainRequestParam> mainParams) {
        // One byte request carries a whole batch. All three outcomes end in onMainRequestFinished
        // with the same list, so every param of the batch leaves the requesting list together.
        NTByteRequest request = new NTByteRequest(
                makeMainRequestUrl(mainParams),
                mWebHeaderListener,
                new NetworkRequest2.SuccessListener<byte[]>() {
                    @Override
                    public void onSuccess(byte[] response) {
                        NTRequestResult result = onSuccessMainRequest(mainParams, response);
                        onMainRequestFinished(mainParams, result);
                    }
                },
                new NetworkRequest2.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        NTRequestResult result = onRequestError(error);
                        onMainRequestFinished(mainParams, result);
                    }
                },
                new CancelCallbacks.CancelListener() {
                    @Override
                    public void onCancel() {
                        NTRequestResult result = onRequestCancel();
                        onMainRequestFinished(mainParams, result);
                    }
                }
        );
        // Main data uses LOW priority while meta uses FORCE, so queued meta requests are favoured
        // over polygon batches.
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * メインリクエストの作成
     *
     * @param params リストパラメータ
     * @return {@link NTByteRequest}
     */
    private List<NTByteRequest> createMainRequestList(List<NTAdministrativePolygonMainRequestParam> params) {
        List<NTByteRequest> requestList = new ArrayList<>();
        int count = params.size();
        // Splits into batches of MAX_MAIN_REQUEST_SIZE. For 45 params: i=0 gives 0..20, i=1 gives
        // 20..40, and at i=2 from=40, 60>45 so max=5 and to=45, giving three requests. An empty
        // list gives none.
        for (int i = 0; i * MAX_MAIN_REQUEST_SIZE < count; i++) {
            // Copying the subList view into a fresh list keeps each batch independent of the
            // source list, which the listeners keep after this method returns.
            List<NTAdministrativePolygonMainRequestParam> requestParams = new ArrayList<>();
            int from = i * MAX_MAIN_REQUEST_SIZE;
            int max = MAX_MAIN_REQUEST_SIZE + from > count ? (count - from) : MAX_MAIN_REQUEST_SIZE;
            int to = from + max;
            requestParams.addAll(params.subList(from, to));
            NTByteRequest request = createMainRequest(requestParams);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * Metaリクエストリストの作成
     *
     * @param params Metaリクエストパラメータリスト
     * @return Stringリクエスト
     */
    private List<NTStringRequest> createMetaRequestList(List<NTAdministrativePolygonMetaRequestParam> params) {
        List<NTStringRequest> requestList = new ArrayList<>();
        // One request per meta param, each built with the same meta URL because makeMetaUrl takes
        // no param. The param is captured only to route the response into its own cache entry and
        // requesting-list removal.
        for (final NTAdministrativePolygonMetaRequestParam param : params) {
            NTStringRequest request = new NTStringRequest(
                    makeMetaUrl(),
                    mWebHeaderListener,
                    new NetworkRequest2.SuccessListener<String>() {
                        @Override
                        public void onSuccess(String response) {
                            NTRequestResult result = onSuccessMetaRequest(param, response);
                            onMetaRequestFinished(param, result);
                        }
                    },
                    new NetworkRequest2.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            NTRequestResult result = onRequestError(error);
                            onMetaRequestFinished(param, result);
                        }
                    },
                    new CancelCallbacks.CancelListener() {
                        @Override
                        public void onCancel() {
                            NTRequestResult result = onRequestCancel();
                            onMetaRequestFinished(param, result);
                        }
                    }
            );
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * メタデータ取得済みの場合のみリクエスト可能なパラメータを返す
     *
     * @param params リクエストパラメータ
     * @return リクエスト可能なパラメータ
     */
    private List<NTAdministrativePolygonMainRequestParam> createRequestableMainParamList(List<NTAdministrativePolygonMainRequestParam> params) {
        // Meta loaded from the database alone sets only mCurrentMetaInfo, so this gate stays
        // closed until an online meta response also sets mLatestMetaSerial. In that case the empty
        // list yields no batches and nothing is marked as requesting.
        if (mCurrentMetaInfo != null && mLatestMetaSerial != null) {
            return params;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * メインリクエスト取得処理
     */
    private void fetchMainData() {
        // Runs on the main executor. It asks the helper for params still needing data, serves
        // database hits into the cache, and posts requests for the remainder.
        List<NTAdministrativePolygonMainRequestParam> requestUnitList = mMainRequestHelper.createRequireRequestList();
        if (!requestUnitList.isEmpty()) {
            List<NTAdministrativePolygonMainRequestParam> requestableParams = loadMainRequest(requestUnitList);
            if (!requestableParams.isEmpty()) {
                postMainRequest(requestableParams);
            }
        }
    }

    /**
     * メインリクエストを非同期で取得
     */
    private void fetchMainDataAsync() {
        // The flag is tested and set on the caller's thread and cleared by the task after
        // fetchMainData returns. A call made while a fetch is pending or running is ignored, not
        // queued, and after onDestroy the call does nothing.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * メタリクエスト取得処理
     */
    private void fetchMetaData() {
        List<NTAdministrativePolygonMetaRequestParam> requestUnitList = mMetaRequestHelper.createRequireRequestList();
        if (!requestUnitList.isEmpty()) {
            // Params answered from the database are cached here and never go online; only the
            // leftovers are posted.
            List<NTAdministrativePolygonMetaRequestParam> requestableParams = loadMetaRequest(requestUnitList);
            if (!requestableParams.isEmpty()) {
                postMetaRequest(requestableParams);
            }
        }
    }

    /**
     * メタリクエストを非同期で取得
     */
    private void fetchMetaDataAsync() {
        // Same gating as the main fetch: a call while the meta task is pending or running is
        // dropped, and nothing is submitted once the executor is shut down.
        if (!mIsMetaBusy && !mMetaExecutor.isShutdown()) {
            mIsMetaBusy = true;
            mMetaExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMetaData();
                    mIsMetaBusy = false;
                }
            });
        }
    }

    /**
     * メインリクエスト送信処理
     */
    private void postMainRequest(List<NTAdministrativePolygonMainRequestParam> params) {
        // When the base class reports that requests cannot be made, the params are neither batched
        // nor marked as requesting.
        if (!checkRequestable()) {
            return;
        }

        List<NTAdministrativePolygonMainRequestParam> requestParams = createRequestableMainParamList(params);
        List<NTByteRequest> requests = createMainRequestList(requestParams);
        // The filtered list is recorded, not the input, so params withheld for missing meta are
        // not left marked as requesting.
        mMainRequestHelper.addAllRequestingList(requestParams);
        addRequestList(requests);
    }

    /**
     * メタリクエスト送信処理
     */
    private void postMetaRequest(List<NTAdministrativePolygonMetaRequestParam> params) {
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requests = createMetaRequestList(params);
        mMetaRequestHelper.addAllRequestingList(params);
        addRequestList(requests);
    }

    /**
     * プロバイダからデータベース読み込内容をロード
     *
     * @param params メインリクエストパラメータユニットリスト
     * @return プロバイダにロード実行されなかったパラメータ
     */
    private List<NTAdministrativePolygonMainRequestParam> loadMainRequest(List<NTAdministrativePolygonMainRequestParam> params) {
        List<NTAdministrativePolygonMainRequestParam> requestParams = new ArrayList<>();
        for (NTAdministrativePolygonMainRequestParam param : params) {
            NTAdministrativePolygonMainInfo mainInfo = null;
            // A param already marked as checked skips the database read, so mainInfo stays null
            // and it goes to the network list. Otherwise stored bytes are read by code. When
            // create yields null, the param is marked checked and returned for requesting.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                byte[] mainData = mDatabaseProvider.findMainData(param.getCode());
                mainInfo = NTAdministrativePolygonMainInfo.create(mainData);
            }
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                // The listener is notified once per database hit, not once per call.
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                requestParams.add(param);
            }
        }
        return requestParams;
    }

    /**
     * プロバイダからデータベース読み込内容をロード
     *
     * @param params メタリクエストパラメータユニットリスト
     * @return プロバイダにロード実行されなかったパラメータ
     */
    private List<NTAdministrativePolygonMetaRequestParam> loadMetaRequest(List<NTAdministrativePolygonMetaRequestParam> params) {
        List<NTAdministrativePolygonMetaRequestParam> requestParams = new ArrayList<>();
        for (NTAdministrativePolygonMetaRequestParam param : params) {
            NTAdministrativePolygonMetaInfo metaInfo = null;
            // Only a param with an empty serial that is not yet checked consults the database; any
            // other serial always goes online. A hit sets mCurrentMetaInfo but not
            // mLatestMetaSerial, so main requests still wait for online meta.
            if (param.getSerial().equals("")) {
                if (!mMetaCheckDBHelper.isCheckedData(param)) {
                    metaInfo = NTAdministrativePolygonMetaInfo.create(mDatabaseProvider.findMetaData());
                }
            }
            if (metaInfo != null) {
                mMetaRequestHelper.addCache(param, metaInfo);
                mCurrentMetaInfo = metaInfo;
                onUpdate();
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(param);
                requestParams.add(param);
            }
        }
        return requestParams;
    }

    /**
     * メインリクエスト成功処理
     *
     * @param params   リクエストパラメータ
     * @param response 取得データ
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMainRequest(final List<NTAdministrativePolygonMainRequestParam> params, byte[] response) {
        // The response is a zip walked part by part. Only .json and .polygon parts are considered,
        // and any other part is skipped with true so the walk goes on. Polygon bytes are kept in
        // localCache before decoding, so a mid-stream header mismatch can discard them.
        final Map<NTAdministrativePolygonMainRequestParam, byte[]> localCache = new HashMap<>();
        boolean isUnZiped = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {

            @Override
            public boolean onPartCompletion(String filename, byte[] rawData) {
                if (filename.endsWith(JSON_EXTENSION) || filename.endsWith(POLYGON_EXTENSION)) {
                    // The header part is parsed as meta. A valid header whose serial differs from
                    // mLatestMetaSerial (or any valid header while that is null) wipes meta, main,
                    // both databases and both caches. A header that fails to parse or validate is
                    // ignored.
                    if (filename.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        String json = new String(rawData);
                        NTAdministrativePolygonMetaInfo metaInfo = NTAdministrativePolygonMetaInfo.create(json);
                        if (metaInfo != null && metaInfo.isValid()) {
                            if (!isLatestMeta(metaInfo.getSerial())) {
                                // 保持しているメタ情報が古いため全て破棄する
                                mCurrentMetaInfo = null;
                                mLatestMetaSerial = null;
                                mDatabaseProvider.deleteMetaDataDatabase();
                                mDatabaseProvider.deleteMainDataDatabase();
                                mMetaRequestHelper.clearCache();
                                mMainRequestHelper.clearCache();
                                // Polygons collected from this response before the header are
                                // discarded, and returning false stops the walk, so parts that
                                // come after it are not collected.
                                localCache.clear();
                                return false;
                            }
                        }
                    } else if (filename.endsWith(POLYGON_EXTENSION)) {
                        // The part name minus the extension is matched against each param's code,
                        // for example "abc.polygon" gives "abc". replace removes every occurrence
                        // of ".polygon", not only the suffix. Parts matching no param in the batch
                        // are dropped.
                        String code = filename.replace(POLYGON_EXTENSION, "");
                        for (NTAdministrativePolygonMainRequestParam param : params) {
                            if (param.getCode().equals(code)) {
                                localCache.put(param, rawData);
                            }
                        }
                    }
                }
                return true;
            }
        });
        // Each collected part is decoded. A success is cached, stored by code and unmarked as
        // checked, so a later database lookup for it may run again. A decode failure makes the
        // whole batch FAILURE, although the other parts are still stored.
        boolean isSuccess = true;
        for (Map.Entry<NTAdministrativePolygonMainRequestParam, byte[]> entry : localCache.entrySet()) {
            NTAdministrativePolygonMainRequestParam param = entry.getKey();
            byte[] rawData = entry.getValue();
            NTAdministrativePolygonMainInfo mainInfo = NTAdministrativePolygonMainInfo.create(rawData);
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                mDatabaseProvider.insertMainData(param.getCode(), rawData);
                mMainCheckDBHelper.removeCheckedDatabase(param);
            } else {
                isSuccess = false;
            }
        }
        // A batch with no matching parts still reports SUCCESS when the walk returns true. Its
        // params then get no cache entry and stay eligible for later requests.
        if (isUnZiped && isSuccess) {
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * メタリクエスト成功処理
     *
     * @param param    メタリクエストパラメータ
     * @param response 取得データ
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMetaRequest(NTAdministrativePolygonMetaRequestParam param, String response) {
        // A valid response is compared with the serial stored in the database. When nothing is
        // stored or the serial differs, the new meta is written and all main rows and the main
        // cache are dropped, so polygons from another serial are not served.
        NTAdministrativePolygonMetaInfo metaInfo = NTAdministrativePolygonMetaInfo.create(response);
        if (metaInfo != null && metaInfo.isValid()) {
            NTAdministrativePolygonMetaInfo localMetaInfo = NTAdministrativePolygonMetaInfo.create(mDatabaseProvider.findMetaData());
            if (localMetaInfo == null || !metaInfo.getSerial().equals(localMetaInfo.getSerial())) {
                mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
                mDatabaseProvider.deleteMainDataDatabase();
                mMainRequestHelper.clearCache();
            }
            mMetaRequestHelper.addCache(param, metaInfo);
            // Setting the serial here opens the gate in createRequestableMainParamList for later
            // main posts.
            mLatestMetaSerial = metaInfo.getSerial();
            mCurrentMetaInfo = metaInfo;
            mMetaCheckDBHelper.removeCheckedDatabase(param);
            return NTRequestResult.SUCCESS;
        } else {
            // Invalid or unparsable meta changes no state. The param stays marked as checked, so
            // the next fetch skips the database and goes online for it.
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * メインリクエスト終了処理
     *
     * @param mainParams    リクエストパラメータリスト
     * @param requestResult リクエスト結果
     */
    private void onMainRequestFinished(List<NTAdministrativePolygonMainRequestParam> mainParams, NTRequestResult requestResult) {
        // The batch leaves the requesting list before the result is reported, so a listener
        // reacting to onUpdate sees those params as no longer in flight. Error and cancel outcomes
        // notify it too.
        mMainRequestHelper.removeAllRequestingList(mainParams);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * メタリクエスト終了処理
     *
     * @param metaParam     リクエストパラメータ
     * @param requestResult リクエスト結果
     */
    private void onMetaRequestFinished(NTAdministrativePolygonMetaRequestParam metaParam, NTRequestResult requestResult) {
        mMetaRequestHelper.removeRequestingList(metaParam);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * メインリクエストURL作成
     *
     * @param mainParams メインリクエストパラメータ
     * @return リクエストURL
     */
    private String makeMainRequestUrl(List<NTAdministrativePolygonMainRequestParam> mainParams) {
        // Codes keep the batch order. The query is cleared first so codes from an earlier batch do
        // not carry into this URL.
        List<String> codes = new ArrayList<String>();
        for (NTAdministrativePolygonMainRequestParam param : mainParams) {
            codes.add(param.getCode());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(codes);
        return mMainUriBuilder.makeURL();
    }

    /**
     * メタリクエストURL作成
     *
     * @return リクエストURL
     */
    private String makeMetaUrl() {
        // Only the query is cleared, so every meta request gets the same URL built from the host
        // and the query listener.
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * ロード状態の変更通知
     */
    private void onUpdate() {
        // Read once into a local so a concurrent setOnChangeLoaderStatusListener cannot null the
        // field between the check and the call.
        NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

}
