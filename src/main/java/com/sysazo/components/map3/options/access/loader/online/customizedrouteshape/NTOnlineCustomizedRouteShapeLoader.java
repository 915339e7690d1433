/*
 * Fetches customized route shape data in two stages, first meta info (a serial plus its JSON) and
 * then shape data for each route id, looking in a local database before going to the network.
 * onPostUpdate starts a pass on a single-thread executor for each stage whose request queue is not
 * empty. Each pass takes the required params from its request helper, serves what the database
 * holds into the in-memory cache, and posts HTTP requests for the rest. A successful meta response
 * with a new serial replaces the stored meta and wipes all stored shapes. Shape requests are
 * posted only after a meta response has succeeded over the network. onDestroy shuts both executors
 * down and waits for them before destroying the database provider.
 */
package com.sysazo.components.map3.options.access.loader.online.customizedrouteshape;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.NTCustomizedRouteShapeMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.NTCustomizedRouteShapeMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request.NTCustomizedRouteShapeMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.customizedrouteshape.database.NTCustomizedRouteShapeProvider;
import com.sysazo.components.map3.options.access.loader.online.customizedrouteshape.internal.NTCustomizedRouteShapeUriBuilder;

import web.WebHeaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2;

/**
 * カスタマイズ経路形状ローダ
 */
public class NTOnlineCustomizedRouteShapeLoader extends NTAbstractOnlineLoader
        implements INTCustomizedRouteShapeLoader, INTLoaderEvent {

    //==============================================================================================
    // private static field.
    //==============================================================================================
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    /**
     * Meta requests are tagged FORCE and shape requests LOW, so the two kinds carry different
     * priorities in the request handler.
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * Sent as the coordinate unit query value on every shape URL built by makeMainRequestUrl.
     */
    private static final String URL_PARAM_COORD_UNIT_VALUE = "millisec";


    //==============================================================================================
    // private field.
    //==============================================================================================
    private NTCustomizedRouteShapeMetaInfo mCurrentMetaInfo;

    /**
     * Set only in onSuccessMetaRequest, so it stays null until a meta response has succeeded over
     * the network, even when meta info was already found in the database; while it is null,
     * createRequestableMainParamList posts no shape requests.
     */
    private String mLatestMetaSerial;

    /**
     * May be null; onUpdate then notifies no one.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Used only as an argument when the meta check-database helper is built below.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Holds the meta request queue, the in-memory meta cache and the list of meta params with a
     * request in flight.
     */
    private NTLoaderRequestHelper<NTCustomizedRouteShapeMetaRequestParam, NTCustomizedRouteShapeMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * Holds the same three things for shape params, keyed by route shape request param;
     * onSuccessMetaRequest clears its cache when the serial changes.
     */
    private NTLoaderRequestHelper<NTCustomizedRouteShapeMainRequestParam, NTCustomizedRouteShapeMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * Built by the hybrid loader helper from the shape request helper and the size constant;
     * loadMetaRequest and onSuccessMetaRequest use it to mark and unmark meta params whose
     * database lookup is done.
     */
    private NTLoaderCheckDatabaseHelper<NTCustomizedRouteShapeMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);

    /**
     * Marks shape params already looked up in the database so later passes send them straight to
     * the network; a successful response removes the mark.
     */
    private NTLoaderCheckDatabaseHelper<NTCustomizedRouteShapeMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    /**
     * Stores meta (serial and JSON) and raw shape responses keyed by route id; destroyed only at
     * the end of onDestroy.
     */
    private NTCustomizedRouteShapeProvider mDatabaseProvider;

    /**
     * One thread, so meta passes run one after another and apart from shape passes.
     */
    private final ExecutorService mMetaExecutor = Executors.newSingleThreadExecutor();

    /**
     * Volatile because fetchMetaDataAsync sets it on the calling thread and the task clears it on
     * the executor thread.
     */
    private volatile boolean mIsMetaBusy = false;

    private final ExecutorService mMainExecutor = Executors.newSingleThreadExecutor();

    /**
     * Same role as mIsMetaBusy for shape passes.
     */
    private volatile boolean mIsMainBusy = false;

    /**
     * Mutable and reused: makeMetaUrl clears its query before each URL is made.
     */
    private final NTCustomizedRouteShapeUriBuilder mMetaUriBuilder;

    /**
     * Mutable and reused per shape request: makeMainRequestUrl clears and refills its query each
     * time.
     */
    private final NTCustomizedRouteShapeUriBuilder mMainUriBuilder;


    //==============================================================================================
    // constructor.
    //==============================================================================================

    /**
     * コンストラクタ
     *
     * @param context    コンテキスト
     * @param metaUrl    メタデータ取得用URL
     * @param routeUrl   カスタマイズされた経路形状取得用URL
     * @param handler    リクエストハンドラ
     * @param httpHeader HTTPヘッダリスナー
     */
    public NTOnlineCustomizedRouteShapeLoader(Context context,
                                              String metaUrl,
                                              String routeUrl,
                                              RequestHandler handler,
                                              WebHeaderListener httpHeader) {
        // The base class keeps the handler and header listener; mWebHeaderListener, used when
        // requests are built, comes from it.
        super(context, handler, httpHeader);
        // Each loader opens its own provider on the given context.
        mDatabaseProvider = new NTCustomizedRouteShapeProvider(context);
        // Meta and shape URLs come from separate builders, each seeded with its own base URL.
        mMetaUriBuilder = new NTCustomizedRouteShapeUriBuilder(metaUrl);
        mMainUriBuilder = new NTCustomizedRouteShapeUriBuilder(routeUrl);
    }


    //==============================================================================================
    // public method.
    //==============================================================================================

    //----------------------------------------------
    // メタ
    //----------------------------------------------

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        mLoaderListener = listener;
    }

    /**
     * Only queues the param; nothing is fetched until onPostUpdate runs a meta pass.
     */
    @Override
    public boolean addMetaRequestQueue(NTCustomizedRouteShapeMetaRequestParam request) {
        return mMetaRequestHelper.addRequestQueue(request);
    }

    /**
     * キャッシュを取得する
     *
     * @param request 取得済みマップメタ情報リクエストパラメータ
     * @return リクエスト結果
     */
    @Override
    public NTCustomizedRouteShapeMetaRequestResult getMetaCacheData(NTCustomizedRouteShapeMetaRequestParam request) {
        // Reads only the in-memory cache, never the database or network; null means nothing is
        // cached for this param yet.
        NTCustomizedRouteShapeMetaInfo info = mMetaRequestHelper.getCacheData(request);
        if (info == null) {
            return null;
        }
        // Wraps the request param with the cached info so the caller gets both together.
        return new NTCustomizedRouteShapeMetaRequestResult(request, info);
    }

    //----------------------------------------------
    // メイン
    //----------------------------------------------

    @Override
    public boolean addMainRequestQueue(NTCustomizedRouteShapeMainRequestParam request) {
        // Only queues the param; the shape pass that serves it starts from onPostUpdate.
        return mMainRequestHelper.addRequestQueue(request);
    }

    /**
     * キャッシュを取得する
     *
     * @param request 取得済み経路形状データリクエストパラメータ
     * @return リクエスト結果
     */
    @Override
    public NTCustomizedRouteShapeMainRequestResult getMainCacheData(NTCustomizedRouteShapeMainRequestParam request) {
        // In-memory cache only; null when no shape info is cached, including after a serial change
        // has cleared the cache.
        NTCustomizedRouteShapeMainInfo info = mMainRequestHelper.getCacheData(request);
        if (info == null) {
            return null;
        }
        // Pairs the request param with its cached shape info.
        return new NTCustomizedRouteShapeMainRequestResult(request, info);
    }

    //----------------------------------------------
    // 地図最新データ確認
    //----------------------------------------------

    /**
     * 最新のデータか確認する
     *
     * @param serial シリアル
     * @return 最新の場合、true
     */
    @Override
    public boolean isLatestMeta(String serial) {
        // False while no network meta has arrived and for a null argument; otherwise a plain
        // string match, e.g. stored "12" against "12" gives true.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(serial);
    }

    //----------------------------------------------
    // 共通
    //----------------------------------------------

    @Override
    public void clearCache() {
        // Only the database is cleared here; the request helpers' in-memory caches are left as
        // they are.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    //----------------------------------------------
    // ライフサイクル
    //----------------------------------------------

    @Override
    public void onPreUpdate() {
        // Empties both queues so the next onPostUpdate sees only params added after this call.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * Runs after callers have queued their params for this update cycle.
     */
    @Override
    public void onPostUpdate(String[] requireDataTypes) {
        // Both caches are reduced with the required data types before any pass is started.
        mMetaRequestHelper.reductionCache(requireDataTypes);
        mMainRequestHelper.reductionCache(requireDataTypes);
        // An empty queue starts no meta pass; otherwise fetchMetaDataAsync may still return early
        // if a pass is pending.
        if (mMetaRequestHelper.getRequestQueueCount() == 0) {
            // Do nothing.
        } else {
            fetchMetaDataAsync();
        }
        // The shape pass is started independently of the meta pass, but it posts nothing to the
        // network until meta has succeeded.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            // Do nothing.
        } else {
            fetchMainDataAsync();
        }
    }

    /**
     * Cancelled requests reach their cancel listeners, which run the same finish path as success
     * and error.
     */
    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown() lets an already queued pass finish but rejects new ones. fetch*Async checks
        // isShutdown to match. The provider is destroyed only after both passes have ended.
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        // Waiting here keeps a running pass from touching the provider after it is destroyed.
        awaitExecutor(mMetaExecutor);
        awaitExecutor(mMainExecutor);
        mDatabaseProvider.destroy();
        // The flags are reset only after both waits, since a finishing pass clears its own flag.
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }


    //==============================================================================================
    // private method.
    //==============================================================================================

    //----------------------------------------------
    // メイン
    //----------------------------------------------

    /**
     * 経路形状データ取得タスク
     */
    public static void fetchMainDataTask(NTOnlineCustomizedRouteShapeLoader loader) {
        // Static entry called by the executor runnable; it forwards to the private pass method.
        loader.fetchMainData();
    }

    /**
     * 経路形状データを取得する
     */
    private void fetchMainData() {
        // The helper decides which queued params still need data; an empty result ends the pass
        // with nothing done.
        List<NTCustomizedRouteShapeMainRequestParam> requestable = mMainRequestHelper.createRequireRequestList();
        if (requestable.isEmpty()) {
            return;
        }
        // Params found in the database are served from it and dropped here, so only the rest reach
        // the network.
        List<NTCustomizedRouteShapeMainRequestParam> realRequestable = loadMainRequest(requestable);
        if (realRequestable.isEmpty()) {
            return;
        }
        postMainRequest(realRequestable);
    }

    /**
     * Called after the pass returns, so new passes can be scheduled again.
     */
    public static void clearMainBusy(NTOnlineCustomizedRouteShapeLoader loader) {
        loader.mIsMainBusy = false;
    }

    /**
     * 経路形状データを非同期で取得する
     */
    private void fetchMainDataAsync() {
        // A call while a pass is pending or after shutdown queues nothing, so repeated
        // onPostUpdate calls do not pile up passes.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        // Set before execute so a second call arriving during scheduling already sees the flag.
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainDataTask(NTOnlineCustomizedRouteShapeLoader.this);
                clearMainBusy(NTOnlineCustomizedRouteShapeLoader.this);
            }
        });
    }

    /**
     * 経路形状データのURLを作成します.
     *
     * @param request リクエストパラメータ
     * @return URL
     */
    private String makeMainRequestUrl(NTCustomizedRouteShapeMainRequestParam request) {
        // The builder is shared, so the query left by the previous request must be cleared first.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.addRouteId(request.getRouteId());
        // E.g. route id "R1" gives a URL with the route id and coordinate unit "millisec" added to
        // the base shape URL.
        mMainUriBuilder.addCoordUnit(URL_PARAM_COORD_UNIT_VALUE);
        return mMainUriBuilder.makeURL();
    }

    /**
     * 地図メイン情報の取得リクエストを作成します
     *
     * @param request 取得するデータのリクエストパラメータ
     * @return 作成したリクエスト
     */
    private List<NTStringRequest> createMainRequestList(List<NTCustomizedRouteShapeMainRequestParam> request) {
        // One network request per param, in the same order as the input list.
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTCustomizedRouteShapeMainRequestParam param : request) {
            requestList.add(createMainRequest(param));
        }
        return requestList;
    }

    /**
     * 地図メイン情報の取得リクエストを作成します
     *
     * @param param 取得するデータのリクエストパラメータ
     * @return 作成したリクエスト
     */
    private NTStringRequest createMainRequest(final NTCustomizedRouteShapeMainRequestParam param) {
        // Every outcome, whether success, error or cancel, ends in notifyMainRequestFinished, so
        // the param always leaves the requesting list.
        NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                // A response that fails to parse still counts as finished, with a FAILURE result.
                NTRequestResult result = handleMainResponse(NTOnlineCustomizedRouteShapeLoader.this, param, response);
                notifyMainRequestFinished(NTOnlineCustomizedRouteShapeLoader.this, param, result);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // onRequestError comes from the base class and turns the error into a request
                // result.
                NTRequestResult result = onRequestError(error);
                notifyMainRequestFinished(NTOnlineCustomizedRouteShapeLoader.this, param, result);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                notifyMainRequestFinished(NTOnlineCustomizedRouteShapeLoader.this, param, result);
            }
        };
        // The URL is fixed when the request is created, before the builder is reused for the next
        // param.
        String url = makeMainRequestUrl(param);
        NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Static entry used by the listeners; forwards to onMainRequestFinished.
     */
    public static void notifyMainRequestFinished(NTOnlineCustomizedRouteShapeLoader loader,
                                                 NTCustomizedRouteShapeMainRequestParam param,
                                                 NTRequestResult result) {
        loader.onMainRequestFinished(param, result);
    }

    /**
     * Static entry used by the success listener; forwards to onSuccessMainRequest.
     */
    public static NTRequestResult handleMainResponse(NTOnlineCustomizedRouteShapeLoader loader,
                                                     NTCustomizedRouteShapeMainRequestParam param,
                                                     String response) {
        return loader.onSuccessMainRequest(param, response);
    }

    /**
     * リクエストしても無駄なデータがリストに含まれていないかをチェックします.
     *
     * @param request リクエストパラメータリスト
     * @return チェック後のリクエストパラメータリスト
     */
    private List<NTCustomizedRouteShapeMainRequestParam> loadMainRequest(List<NTCustomizedRouteShapeMainRequestParam> request) {
        // E.g. three params where the database holds a shape for one: that one is cached and
        // announced, and the returned list has two.
        List<NTCustomizedRouteShapeMainRequestParam> requestList = new ArrayList<>();
        for (NTCustomizedRouteShapeMainRequestParam param : request) {
            NTCustomizedRouteShapeMainInfo shape = null;
            // Params already marked skip the lookup and go straight to the network list.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                shape = NTCustomizedRouteShapeMainInfo.create(mDatabaseProvider.findMainData(param.getRouteId()));
            }
            // A null here means either the param was already checked or no usable shape was
            // created from the stored data.
            if (shape != null) {
                mMainRequestHelper.addCache(param, shape);
                // Listeners are told at once that cached data grew, before any network request.
                onUpdate();
            } else {
                // Marked before it is sent, so a failed request is retried later without a second
                // database lookup.
                mMainCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            }
        }
        return requestList;
    }

    /**
     * 経路形状データ取得リクエスト
     *
     * @param request 作成するリクエストのパラメータ
     */
    private void postMainRequest(List<NTCustomizedRouteShapeMainRequestParam> request) {
        // When the base class says requests cannot be made, nothing is posted and no param is
        // marked as requesting; the params stay marked as checked.
        if (!checkRequestable()) {
            return;
        }
        // Yields an empty list until meta info exists from the network, so shape requests wait for
        // the meta stage.
        List<NTCustomizedRouteShapeMainRequestParam> requestableList = createRequestableMainParamList(request);
        List<NTStringRequest> requestList = createMainRequestList(requestableList);
        // Params are registered as requesting before the requests are handed over, so a finish
        // callback has an entry to remove.
        mMainRequestHelper.addAllRequestingList(requestableList);
        addRequestList(requestList);
    }

    /**
     * リクエスト可能なデータを取得します.
     *
     * @param request リクエストパラメータリスト
     * @return リクエスト可能なデータ
     */
    private List<NTCustomizedRouteShapeMainRequestParam> createRequestableMainParamList(List<NTCustomizedRouteShapeMainRequestParam> request) {
        // Both fields must be set; mCurrentMetaInfo alone, as set from the database, is not
        // enough.
        if (mCurrentMetaInfo == null || mLatestMetaSerial == null) {
            return new ArrayList<>();
        }
        return request;
    }

    /**
     * 経路形状データ取得リクエスト終了
     *
     * @param request リクエストパラメータ
     * @param result  リクエスト結果
     */
    private void onMainRequestFinished(NTCustomizedRouteShapeMainRequestParam request, NTRequestResult result) {
        // Removing the param lets createRequireRequestList offer it again on a later pass if no
        // data was cached.
        mMainRequestHelper.removeRequestingList(request);
        // The result is passed to the base class for its bookkeeping before listeners are told.
        onEndMapRequest(result);
        // Listeners are notified on every outcome, not just success.
        onUpdate();
    }

    //----------------------------------------------
    // メタデータ
    //----------------------------------------------

    /**
     * メタ情報取得タスク
     */
    public static void fetchMetaDataTask(NTOnlineCustomizedRouteShapeLoader loader) {
        // Static entry used by the meta executor runnable; forwards to fetchMetaData.
        loader.fetchMetaData();
    }

    /**
     * Same three steps as fetchMainData: required params, database check, then network for the
     * rest.
     */
    private void fetchMetaData() {
        List<NTCustomizedRouteShapeMetaRequestParam> requestable = mMetaRequestHelper.createRequireRequestList();
        if (requestable.isEmpty()) {
            return;
        }
        List<NTCustomizedRouteShapeMetaRequestParam> realRequestable = loadMetaRequest(requestable);
        if (realRequestable.isEmpty()) {
            return;
        }
        postMetaRequest(realRequestable);
    }

    /**
     * Runs after the meta pass returns so the next onPostUpdate can schedule another.
     */
    public static void clearMetaBusy(NTOnlineCustomizedRouteShapeLoader loader) {
        loader.mIsMetaBusy = false;
    }

    /**
     * Same guard as fetchMainDataAsync but for the meta executor and flag.
     */
    private void fetchMetaDataAsync() {
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
            return;
        }
        // Set before execute so a second call cannot queue another pass while this one is
        // scheduled.
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMetaDataTask(NTOnlineCustomizedRouteShapeLoader.this);
                clearMetaBusy(NTOnlineCustomizedRouteShapeLoader.this);
            }
        });
    }

    /**
     * 地図メタ情報取得URLを作成します.
     *
     * @return URL
     */
    private String makeMetaUrl() {
        // Meta URLs carry no query, so every meta request uses the bare base URL.
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * 経路形状のメタ情報の取得リクエストを作成します.
     *
     * @param requestParamList 取得するデータのリクエストパラメータリスト
     * @return 作成したリクエストリスト
     */
    private List<NTStringRequest> createMetaRequestList(List<NTCustomizedRouteShapeMetaRequestParam> requestParamList) {
        // Every param gets its own request, though all of them share the same URL.
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTCustomizedRouteShapeMetaRequestParam param : requestParamList) {
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    // The parsed meta result decides the result passed to
                    // notifyMetaRequestFinished.
                    NTRequestResult result = handleMetaResponse(NTOnlineCustomizedRouteShapeLoader.this, param, response);
                    notifyMetaRequestFinished(NTOnlineCustomizedRouteShapeLoader.this, param, result);
                }
            };
            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // Error and cancel results come from the base class and follow the same finish
                    // path as success.
                    NTRequestResult result = onRequestError(error);
                    notifyMetaRequestFinished(NTOnlineCustomizedRouteShapeLoader.this, param, result);
                }
            };
            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    notifyMetaRequestFinished(NTOnlineCustomizedRouteShapeLoader.this, param, result);
                }
            };
            // Built inside the loop, but since the query is always cleared each iteration gives
            // the same URL.
            String url = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            // Meta requests are tagged with the higher FORCE priority.
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * Static entry used by the listeners; forwards to onMetaRequestFinished.
     */
    public static void notifyMetaRequestFinished(NTOnlineCustomizedRouteShapeLoader loader,
                                                 NTCustomizedRouteShapeMetaRequestParam param,
                                                 NTRequestResult result) {
        loader.onMetaRequestFinished(param, result);
    }

    /**
     * Static entry used by the success listener; forwards to onSuccessMetaRequest.
     */
    public static NTRequestResult handleMetaResponse(NTOnlineCustomizedRouteShapeLoader loader,
                                                     NTCustomizedRouteShapeMetaRequestParam param,
                                                     String response) {
        return loader.onSuccessMetaRequest(param, response);
    }

    /**
     * リクエストしても無駄なデータがリストに含まれていないかをチェックします.
     *
     * @param request リクエストパラメータリスト
     * @return チェック後のリクエストパラメータリスト
     */
    private List<NTCustomizedRouteShapeMetaRequestParam> loadMetaRequest(List<NTCustomizedRouteShapeMetaRequestParam> request) {
        // Only params with an empty serial may be served from the database; a param carrying a
        // serial always goes to the network.
        List<NTCustomizedRouteShapeMetaRequestParam> requestList = new ArrayList<>();
        for (NTCustomizedRouteShapeMetaRequestParam param : request) {
            NTCustomizedRouteShapeMetaInfo metaInfo = null;
            // The database is read once per param until a network success removes the mark.
            if (param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                metaInfo = NTCustomizedRouteShapeMetaInfo.create(mDatabaseProvider.findMetaData());
            }
            if (metaInfo != null) {
                mMetaRequestHelper.addCache(param, metaInfo);
                // Setting current meta from the database does not set the latest serial, so shape
                // requests still wait for a network meta success.
                mCurrentMetaInfo = metaInfo;
                onUpdate();
            } else {
                // Marked as checked and then requested, matching loadMainRequest.
                mMetaCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            }
        }
        return requestList;
    }

    /**
     * 経路形状用リンクデータのメタ情報取得リクエスト
     *
     * @param request 作成するリクエストのパラメータ
     */
    private void postMetaRequest(List<NTCustomizedRouteShapeMetaRequestParam> request) {
        // Returns with nothing posted and no param marked as requesting when the base class
        // refuses requests.
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requestList = createMetaRequestList(request);
        // Registered as requesting before the requests are handed over, so the finish callbacks
        // can remove them.
        mMetaRequestHelper.addAllRequestingList(request);
        addRequestList(requestList);
    }

    /**
     * 経路形状用リンクデータのメタ情報取得リクエスト終了
     *
     * @param request リクエストパラメータ
     * @param result  リクエスト結果
     */
    private void onMetaRequestFinished(NTCustomizedRouteShapeMetaRequestParam request, NTRequestResult result) {
        // Runs for success, error and cancel alike.
        mMetaRequestHelper.removeRequestingList(request);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * リクエスト成功時の処理
     *
     * @param request リクエストパラメータ
     * @param result  リクエスト結果文字列
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMetaRequest(NTCustomizedRouteShapeMetaRequestParam request, String result) {
        // A null or invalid parse gives FAILURE and changes no cache, database or field.
        NTCustomizedRouteShapeMetaInfo metaInfo = NTCustomizedRouteShapeMetaInfo.create(result);
        if (metaInfo != null && metaInfo.isValid()) {
            // The stored meta is read again here, so the comparison is against what the database
            // holds, not the in-memory cache.
            NTCustomizedRouteShapeMetaInfo oldMetaInfo = NTCustomizedRouteShapeMetaInfo.create(mDatabaseProvider.findMetaData());
            // E.g. stored serial "5" and response serial "6": the new meta is stored and all
            // stored and cached shapes are dropped; with equal serials nothing is rewritten.
            if (oldMetaInfo == null || !metaInfo.getSerial().equals(oldMetaInfo.getSerial())) {
                mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
                // Shapes are wiped along with the serial change so shapes tied to the old serial
                // are not served.
                mDatabaseProvider.deleteMainDataDatabase();
                mMainRequestHelper.clearCache();
            }
            mMetaRequestHelper.addCache(request, metaInfo);
            // Setting the latest serial is what lets createRequestableMainParamList start posting
            // shape requests.
            this.mLatestMetaSerial = metaInfo.getSerial();
            this.mCurrentMetaInfo = metaInfo;
            // Unmarking lets a later request for the same param consult the database again.
            mMetaCheckDBHelper.removeCheckedDatabase(request);
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * リクエスト成功時の処理
     *
     * @param request リクエストパラメータ
     * @param result  リクエスト結果文字列
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMainRequest(NTCustomizedRouteShapeMainRequestParam request, String result) {
        // The raw response is parsed once for the cache and stored unparsed in the database.
        NTCustomizedRouteShapeMainInfo mainInfo = NTCustomizedRouteShapeMainInfo.create(result);
        if (mainInfo != null) {
            mMainRequestHelper.addCache(request, mainInfo);
            // Stored under the route id, the same key loadMainRequest uses to look it up.
            mDatabaseProvider.insertMainData(request.getRouteId(), result);
            // A later request for this param will read the database again instead of going
            // straight to the network.
            mMainCheckDBHelper.removeCheckedDatabase(request);
            return NTRequestResult.SUCCESS;
        }
        // On a parse failure nothing is cached or stored and the param stays marked as checked.
        return NTRequestResult.FAILURE;
    }

    //----------------------------------------------
    // 補助
    //----------------------------------------------

    private static void awaitExecutor(ExecutorService executor) {
        // The timeout is effectively unbounded, so this returns once the executor has terminated
        // or the thread is interrupted.
        try {
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns, so onDestroy goes on to destroy the
            // provider.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 更新を通知する
     */
    private void onUpdate() {
        // Called from executor threads and network callbacks, so the listener may run off the main
        // thread.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

}
