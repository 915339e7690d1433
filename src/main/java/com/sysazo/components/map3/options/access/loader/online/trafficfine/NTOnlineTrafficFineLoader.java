/*
 * Fetches traffic-fine data over HTTP in two stages: one meta record, then main data keyed by mesh
 * name. Callers queue parameters through addMetaRequestQueue and addMainRequestQueue, and
 * onPostUpdate drains each queue on its own single-thread executor. Each drain first serves
 * entries from the local database through NTTrafficFineProvider and sends HTTP requests only for
 * the rest. Main requests go out only once both a current meta and a latest meta serial are known;
 * their zip responses are checked against that serial and cached in memory and in the database.
 * Every request outcome clears the requesting list, reports to the base class and notifies the
 * status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficfine;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.NTTrafficFineMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.NTTrafficFineMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request.NTTrafficFineMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.trafficfine.database.NTTrafficFineProvider;
import com.sysazo.components.map3.options.access.loader.online.trafficfine.internal.NTTrafficFineUriBuilder;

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

import net.norvivia.NetworkRequest2;

import maps.util.ZipUtils;

/**
 * オンライン交通違反情報取得Loaderクラス.
 */
public class NTOnlineTrafficFineLoader extends NTAbstractOnlineLoader implements INTTrafficFineLoader, INTLoaderEvent {

    /**
     * Combined with JSON_EXTENSION this names the zip entry "header.json", which
     * onSuccessMainRequest matches case-insensitively to find the meta header inside a main
     * response.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";
    /**
     * Passed as the offset query parameter of every main request URL.
     */
    private static final int URL_PARAM_OFFSET = 0;

    /** Meta取得時のHTTPリクエストの優先順位. */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    /** Main取得時のHTTPリクエストの優先順位. */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.HIGH;

    /** メッシュ番号リクエストの一括リクエスト最大数. */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    /**
     * Batch size used by createMainRequestList, so 45 queued meshes become three requests of 20,
     * 20 and 5.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 20;

    /** 現在有効なMetaInfo. */
    private NTTrafficFineMetaInfo mCurrentMetaInfo;
    /** 最新のMetaSerial. */
    private String mLatestMetaSerial;
    /** Loader状態変化リスナ. */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /** リクエストキャッシュヘルパー. */
    private NTLoaderRequestHelper<NTTrafficFineMetaRequestParam, NTTrafficFineMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * Holds the main queue, the list of params currently being requested and the in-memory cache
     * keyed by param; getMainCacheData reads from this cache.
     */
    private NTLoaderRequestHelper<NTTrafficFineMainRequestParam, NTTrafficFineMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * Records meta params already looked up in the database, so loadMetaRequest sends them to the
     * network on the next pass instead of reading the database again.
     */
    private NTLoaderCheckDatabaseHelper<NTTrafficFineMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);

    /** キャッシュデータベースヘルパー. */
    private NTLoaderCheckDatabaseHelper<NTTrafficFineMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    /** データベースプロバイダ. */
    private NTTrafficFineProvider mDatabaseProvider;

    /** Meta情報取得リクエスト処理Executor. */
    private final ExecutorService mMetaExecutor = Executors.newSingleThreadExecutor();
    /** Meta情報取得排他処理用フラグ. */
    private volatile boolean mIsMetaBusy = false;
    /** MAIN情報取得リクエスト処理Executor. */
    private final ExecutorService mMainExecutor = Executors.newSingleThreadExecutor();
    /** Main情報取得排他処理用フラグ. */
    private volatile boolean mIsMainBusy = false;

    /** URLUri構築ヘルパー. */
    private final NTTrafficFineUriBuilder mMetaUriBuilder;
    /**
     * Both builders are shared across requests, so each URL build starts with clearQuery to drop
     * the previous request's query.
     */
    private final NTTrafficFineUriBuilder mMainUriBuilder;


    public NTOnlineTrafficFineLoader(final Context context,
                                     final String urlMetaHost,
                                     final String urlMainHost,
                                     final RequestHandler requestHandler,
                                     final WebHeaderListener headerListener,
                                     final WebQueryListener queryListener) {
        // The header listener given to the base class is used as mWebHeaderListener when every
        // request is built.
        super(context, requestHandler, headerListener);

        mDatabaseProvider = new NTTrafficFineProvider(context);

        mMetaUriBuilder = new NTTrafficFineUriBuilder(urlMetaHost, queryListener);
        mMainUriBuilder = new NTTrafficFineUriBuilder(urlMainHost, queryListener);

    }

    /**
     * HTTPリクエストを作成.
     *
     * @param queue リクエストキュー
     * @return 作成したHTTPリクエスト
     */
    private NTByteRequest createMainRequest(final List<NTTrafficFineMainRequestParam> queue) {
        // Success parses and caches the zip first, so data is already stored when
        // onMainRequestFinished notifies the listener.
        NetworkRequest2.SuccessListener<byte[]> requestSuccessListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] response) {
                NTRequestResult result = onSuccessMainRequest(queue, response);
                onMainRequestFinished(queue, result);
            }
        };
        // Error and cancel both end in onMainRequestFinished as well, so the batch leaves the
        // requesting list whatever the outcome.
        NetworkRequest2.ErrorListener requestErrorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(final VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(queue, result);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(queue, result);
            }
        };
        // The URL is fixed when the request is built and lists the mesh names of this batch only.
        String requestUrl = makeMainRequestUrl(queue);

        NTByteRequest request = new NTByteRequest(requestUrl, mWebHeaderListener, requestSuccessListener,
                requestErrorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * HTTPリクエストを作成.
     *
     * @param queueList キューリスト
     * @return 作成したHTTPリクエスト
     */
    private List<NTByteRequest> createMainRequestList(final List<NTTrafficFineMainRequestParam> queueList) {
        List<NTByteRequest> requests = new ArrayList<>();
        int size = queueList.size();
        int loop = 0;
        // Loops while the next batch start is still inside the list; an empty list produces no
        // requests.
        while ((loop * MAX_REQUEST_MAIN_SIZE) < size) {
            int startIndex = loop * MAX_REQUEST_MAIN_SIZE;
            // endIndex is really a count: for 45 params the third pass has start 40, 40+20 > 45,
            // so the count is 5 and subList(40, 45) is taken.
            int endIndex = ((startIndex + MAX_REQUEST_MAIN_SIZE) > size) ? size - startIndex : MAX_REQUEST_MAIN_SIZE;
            List<NTTrafficFineMainRequestParam> list = new ArrayList<>();
            // The slice is copied so that each request keeps its own batch list, which its
            // callbacks later remove from the requesting list.
            list.addAll(queueList.subList(startIndex, endIndex + startIndex));
            requests.add(createMainRequest(list));
            loop++;
        }
        return requests;
    }

    /**
     * HTTPリクエストを作成.
     *
     * @param queueList リクエストキューリスト
     * @return 作成したHTTPリクエスト
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTTrafficFineMetaRequestParam> queueList) {
        List<NTStringRequest> requests = new ArrayList<>();
        // Each meta param gets its own string request; all of them use the same meta URL, which
        // has no query parameters.
        for (final NTTrafficFineMetaRequestParam queue : queueList) {
            NetworkRequest2.SuccessListener<String> requestSuccessListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(final String response) {
                    NTRequestResult result = onSuccessMetaRequest(queue, response);
                    onMetaRequestFinished(queue, result);
                }
            };
            NetworkRequest2.ErrorListener requestErrorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(final VolleyError error) {
                    NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(queue, result);
                }
            };
            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(queue, result);
                }
            };
            // Built per param, but makeMetaUrl ignores the param, so every meta request targets
            // the same URL.
            String requestUrl = makeMetaUrl();

            NTStringRequest request = new NTStringRequest(requestUrl, mWebHeaderListener, requestSuccessListener,
                    requestErrorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requests.add(request);
        }
        return requests;
    }

    /**
     * リクエスト作成を行えるMainの値を作成.
     *
     * @param mainParams Mainリクエストのパラメータリスト
     * @return リクエストの発行をするKey
     */
    private List<NTTrafficFineMainRequestParam> createRequestableMainParamList(final List<NTTrafficFineMainRequestParam> mainParams) {
        // With no current meta or no latest serial this returns an empty list, so postMainRequest
        // creates no requests and marks nothing as requesting.
        if (mCurrentMetaInfo == null) return new ArrayList<>();
        if (mLatestMetaSerial == null) return new ArrayList<>();
        return mainParams;
    }

    //
    // 通信処理
    //

    /**
     * メッシュ番号一括更新リクエストを実行.
     */
    private void fetchMainData() {
        // Steps: take what the helper reports as needing a request, drop those served from the
        // database, then post the rest.
        List<NTTrafficFineMainRequestParam> queue = mMainRequestHelper.createRequireRequestList();
        if (queue.isEmpty()) return;
        queue = loadMainRequest(queue);
        if (queue.isEmpty()) return;
        postMainRequest(queue);
    }

    /**
     * メッシュ番号一括更新リクエストを実行.
     */
    private void fetchMainDataAsync() {
        // Calls that arrive while a run is pending or running are dropped, not queued; a later
        // onPostUpdate with a non-empty queue starts a new run.
        if (mIsMainBusy) return;
        if (mMainExecutor.isShutdown()) return;
        // The flag is set before execute so that a second caller on another thread sees the run as
        // taken.
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                mIsMainBusy = false;
            }
        });
    }

    /**
     * Meta情報リクエストを実行する.
     */
    private void fetchMetaData() {
        List<NTTrafficFineMetaRequestParam> queue = mMetaRequestHelper.createRequireRequestList();
        if (queue.isEmpty()) return;
        queue = loadMetaRequest(queue);
        if (queue.isEmpty()) return;
        postMetaRequest(queue);
    }

    /**
     * Meta情報リクエストを実行する.
     */
    private void fetchMetaDataAsync() {
        // Same guard as fetchMainDataAsync, on a separate flag and executor, so meta and main
        // fetches can run at the same time.
        if (mIsMetaBusy) return;
        if (mMetaExecutor.isShutdown()) return;
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMetaData();
                mIsMetaBusy = false;
            }
        });
    }

    /**
     * ローカルデータベースにデータが存在しないもののみを対象としたリクエストリストを作成.
     *
     * @param requestList リクエストリスト
     * @return データが存在しないリクエストリスト
     */
    private List<NTTrafficFineMainRequestParam> loadMainRequest(final List<NTTrafficFineMainRequestParam> requestList) {
        // 復元再取得
        List<NTTrafficFineMainRequestParam> result = new ArrayList<>();
        for (final NTTrafficFineMainRequestParam request : requestList) {
            // The database is read only the first time a param is seen: an unchecked param found
            // by mesh name is cached and reported, while a checked param or a database miss is
            // marked checked and sent to the network.
            NTTrafficFineMainInfo mainInfo = !mMainCheckDBHelper.isCheckedData(request) ? NTTrafficFineMainInfo.create(mDatabaseProvider.findMainData(request.getMeshName())) : null;
            if (mainInfo != null) {
                mMainRequestHelper.addCache(request, mainInfo);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(request);
                result.add(request);
            }
        }
        return result;
    }

    /**
     * ローカルデータベースにデータが存在しないもののみを対象としたリクエストリストを作成.
     *
     * @param requestList リクエストリスト
     * @return データが存在しないリクエストリスト
     */
    private List<NTTrafficFineMetaRequestParam> loadMetaRequest(final List<NTTrafficFineMetaRequestParam> requestList) {
        // 復元再取得
        List<NTTrafficFineMetaRequestParam> result = new ArrayList<>();
        for (final NTTrafficFineMetaRequestParam request : requestList) {
            // The database is consulted only when the param serial is empty and the param has not
            // been checked yet; a non-empty serial always goes to the network.
            NTTrafficFineMetaInfo metaInfo = !request.getSerial().equals("") || mMetaCheckDBHelper.isCheckedData(request) ? null : NTTrafficFineMetaInfo.create(mDatabaseProvider.findMetaData());
            if (metaInfo != null) {
                mMetaRequestHelper.addCache(request, metaInfo);
                // A database hit sets mCurrentMetaInfo but not mLatestMetaSerial, so main requests
                // stay blocked until a meta response arrives from the network.
                mCurrentMetaInfo = metaInfo;
                onUpdate();
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(request);
                result.add(request);
            }
        }
        return result;
    }

    /**
     * リクエストURLを作成.
     *
     * @param requestList リクエストパラメータリスト
     * @return Url
     */
    private String makeMainRequestUrl(final List<NTTrafficFineMainRequestParam> requestList) {
        List<String> meshNameList = new ArrayList<>();
        for (NTTrafficFineMainRequestParam param : requestList) {
            meshNameList.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNameList);
        // The offset is appended after the mesh list on every main URL.
        mMainUriBuilder.appendQueryOffsetParam(URL_PARAM_OFFSET);
        return mMainUriBuilder.makeURL();
    }

    /**
     * リクエストURLを作成.
     *
     * @return Url
     */
    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * リクエスト完了のコールバックメソッド.
     *
     * @param queueList リクエストパラメータリスト
     * @param result    通信結果
     */
    private void onMainRequestFinished(final List<NTTrafficFineMainRequestParam> queueList, final NTRequestResult result) {
        // Removes the whole batch, matching addAllRequestingList in postMainRequest.
        mMainRequestHelper.removeAllRequestingList(queueList);
        // Reports the outcome to the base class's request bookkeeping before the listener is
        // notified.
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * リクエスト完了のコールバックメソッド.
     *
     * @param queue  リクエストパラメータ
     * @param result 通信結果
     */
    private void onMetaRequestFinished(final NTTrafficFineMetaRequestParam queue, final NTRequestResult result) {
        // Meta requests are one per param, so only that param leaves the requesting list.
        mMetaRequestHelper.removeRequestingList(queue);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * リクエスト成功時のコールバックメソッド.
     *
     * @param queueList 受信リクエストパラメータリスト
     * @param response  受信したレスポンス
     */
    private NTRequestResult onSuccessMainRequest(final List<NTTrafficFineMainRequestParam> queueList, final byte[] response) {
        // Collects raw JSON per requested param while the zip is walked; it is parsed and stored
        // only after the walk ends.
        final Map<NTTrafficFineMainRequestParam, String> cacheMap = new HashMap<>();
        boolean zipResult = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] data) {
                // Zip entries whose names do not end in .json are ignored.
                if (!name.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                if (name.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    NTTrafficFineMetaInfo metaInfo = NTTrafficFineMetaInfo.create(new String(data));
                    // A valid header whose serial differs from the latest meta serial, including
                    // the case where none is known yet, resets both stages: meta state, both
                    // database tables, both caches and any mesh data collected so far.
                    if (metaInfo != null && metaInfo.isValid() && !isLatestMeta(metaInfo.getSerial())) {
                        mCurrentMetaInfo = null;
                        mLatestMetaSerial = null;
                        mDatabaseProvider.deleteMetaDataDatabase();
                        mDatabaseProvider.deleteMainDataDatabase();
                        mMetaRequestHelper.clearCache();
                        mMainRequestHelper.clearCache();
                        cacheMap.clear();
                        return true;
                    }
                } else {
                    // A mesh entry named "X_vics.json" is matched against params whose mesh name
                    // is "X".
                    String meshName = name.replace("_vics" + JSON_EXTENSION, "");
                    String cacheData = new String(data);
                    // Each queued param with that mesh name receives the same data.
                    for (NTTrafficFineMainRequestParam param : queueList) {
                        if (!param.getMeshName().equals(meshName)) continue;
                        cacheMap.put(param, cacheData);
                    }
                }
                return true;
            }
        });
        boolean parseResult = true;
        for (Map.Entry<NTTrafficFineMainRequestParam, String> mainData : cacheMap.entrySet()) {
            NTTrafficFineMainRequestParam param = mainData.getKey();
            String data = mainData.getValue();
            // Each entry is parsed on its own: a success is cached, written to the database and
            // unmarked as checked, so a later database lookup for that mesh is allowed again.
            NTTrafficFineMainInfo mainInfo = NTTrafficFineMainInfo.create(data);
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                mDatabaseProvider.insertMainData(param.getMeshName(), data);
                mMainCheckDBHelper.removeCheckedDatabase(param);
            } else {
                // One unparsable entry makes the whole response a failure, while the other entries
                // are still stored.
                parseResult = false;
            }
        }
        // Meshes absent from the zip do not count as a failure; only the zip walk result and the
        // parse results decide it.
        return zipResult && parseResult ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    /**
     * リクエスト成功時のコールバックメソッド.
     *
     * @param param リクエストパラメータ
     * @param data  受信したレスポンス
     */
    private NTRequestResult onSuccessMetaRequest(final NTTrafficFineMetaRequestParam param, final String data) {
        NTTrafficFineMetaInfo metaInfo = NTTrafficFineMetaInfo.create(data);
        // An unparsable or invalid meta changes no state.
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }
        NTTrafficFineMetaInfo databaseMetaInfo = NTTrafficFineMetaInfo.create(mDatabaseProvider.findMetaData());
        // With no stored meta, or a serial different from the stored one, the new meta is written
        // and all main data is dropped from the database and cache, since it was built for the old
        // meta.
        if (databaseMetaInfo == null || !metaInfo.getSerial().equals(databaseMetaInfo.getSerial())) {
            // 初回起動、更新データ受信時にデータベースのデータを更新する
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
            mDatabaseProvider.deleteMainDataDatabase();
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(param, metaInfo);
        // Apart from the reset to null in onSuccessMainRequest, this is the only place the latest
        // serial is set, which unblocks main requests.
        mLatestMetaSerial = metaInfo.getSerial();
        mCurrentMetaInfo = metaInfo;
        // Unmarking lets a later pass for this param read the meta again from the database.
        mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * データ更新時に呼び出す.
     * リスナーへ通知する
     */
    private void onUpdate() {
        // With no listener set, updates are silently skipped.
        if (mLoaderListener == null) return;
        mLoaderListener.onChangeStatus();
    }

    /**
     * メッシュコードのHTTPリクエストを実行.
     *
     * @param queueList リクエストキューリスト
     */
    private void postMainRequest(final List<NTTrafficFineMainRequestParam> queueList) {
        // The base class decides whether requests may be sent now; if not, the params are neither
        // marked requesting nor posted.
        if (!checkRequestable()) return;
        List<NTTrafficFineMainRequestParam> postQueues = createRequestableMainParamList(queueList);
        List<NTByteRequest> requests = createMainRequestList(postQueues);
        // Params are marked requesting before the requests are handed over, so completion
        // callbacks find them to remove.
        mMainRequestHelper.addAllRequestingList(postQueues);
        addRequestList(requests);
    }

    /**
     * Meta情報のHTTPリクエストを実行.
     *
     * @param queueList リクエストキューリスト
     */
    private void postMetaRequest(final List<NTTrafficFineMetaRequestParam> queueList) {
        if (!checkRequestable()) return;
        List<NTStringRequest> requests = createMetaRequestList(queueList);
        mMetaRequestHelper.addAllRequestingList(queueList);
        addRequestList(requests);
    }

    //
    // INTTrafficFineLoader
    //

    @Override
    public boolean addMainRequestQueue(final NTTrafficFineMainRequestParam queue) {
        // Queued params are only fetched on the next onPostUpdate.
        return mMainRequestHelper.addRequestQueue(queue);
    }

    @Override
    public boolean addMetaRequestQueue(final NTTrafficFineMetaRequestParam queue) {
        return mMetaRequestHelper.addRequestQueue(queue);
    }

    @Override
    public void clearCache() {
        // Only database rows are deleted; the in-memory caches and mLatestMetaSerial are left as
        // they are.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTTrafficFineMainRequestResult getMainCacheData(final NTTrafficFineMainRequestParam param) {
        // Returns null until the param has been served from the database or the network.
        NTTrafficFineMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        if (mainInfo == null) return null;
        return new NTTrafficFineMainRequestResult(param, mainInfo);
    }

    @Override
    public NTTrafficFineMetaRequestResult getMetaCacheData(final NTTrafficFineMetaRequestParam param) {
        NTTrafficFineMetaInfo metaInfo = mMetaRequestHelper.getCacheData(param);
        if (metaInfo == null) return null;
        return new NTTrafficFineMetaRequestResult(param, metaInfo);
    }

    @Override
    public boolean isLatestMeta(String serial) {
        // Returns false whenever no meta has been received from the network yet.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(serial);
    }

    //
    // INTLoaderEvent
    //

    @Override
    public void onDestroy() {
        destroyRequest();
        // Executors stop accepting work, so fetch*Async returns early after this; busy flags are
        // reset after shutdown.
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(final String[] ids) {
        // Both caches are reduced with the given ids before new fetches are started.
        mMetaRequestHelper.reductionCache(ids);
        mMainRequestHelper.reductionCache(ids);
        // A fetch is started only when that stage has queued params; meta and main are checked
        // separately.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Queues are cleared before each update cycle, so callers must re-add params between
        // onPreUpdate and onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener loaderStatusListener) {
        mLoaderListener = loaderStatusListener;
    }
}
