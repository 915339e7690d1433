/*
 * Loads indoor map data over the network in two stages: a meta document, fetched as text, whose
 * serial identifies the data version, and mesh data, fetched in batches as one zip per request.
 * Callers queue params between onPreUpdate and onPostUpdate, and onPostUpdate starts a fetch for
 * each kind on its own single-thread executor. Each fetch first asks the SQL database provider for
 * the params its request helper still needs and sends only the misses to the server. Mesh requests
 * are built only once a meta response has set the latest serial. A serial change clears the stored
 * main data, and every finished request clears its requesting marks and notifies the status
 * listener.
 */
package com.sysazo.components.map3.options.access.loader.online.indoor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.NTMapIndoorMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.NTMapIndoorMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.indoor.request.NTMapIndoorMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.indoor.database.NTMapIndoorProvider;
import com.sysazo.components.map3.options.access.loader.online.indoor.internal.NTMapIndoorUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.MapRequest;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2;

/**
 * オンラインの屋内マップデータを取得するローダークラス。<br>
 */
public class NTMapOnlineIndoorLoader extends NTAbstractOnlineLoader implements INTMapIndoorLoader, INTLoaderEvent {

    /**
     * File extensions that let a zip entry be handled in onSuccessMainRequest; entries ending in
     * anything else are skipped.
     */
    private static final String JSON_EXTENSION = ".json";
    private static final String MESH_EXTENSION = ".mesh";
    /**
     * Together with JSON_EXTENSION this forms the one entry name, header.json, that is read as a
     * meta header.
     */
    private static final String HEADER_FILE_NAME = "header";

    /**
     * Passed only to HybridLoaderHelper when the meta database check helper is built; batching
     * uses MAX_REQUEST_MAIN_SIZE.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /** 1リクエストあたりのメインのメッシュ数。 */
    private final int MAX_REQUEST_MAIN_SIZE = 20;
    /**
     * Meta requests go out at FORCE priority and mesh requests at HIGH, so the meta request that
     * unlocks mesh requests is set apart from them.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.HIGH;

    /**
     * Each helper keeps the queued params, the params now being requested and the in-memory cache
     * of parsed results for its kind.
     */
    private NTLoaderRequestHelper<NTMapIndoorMetaRequestParam, NTMapIndoorMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    private NTLoaderRequestHelper<NTMapIndoorMainRequestParam, NTMapIndoorMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * Built by HybridLoaderHelper from the main request helper; here it records the meta params
     * already looked up in the database.
     */
    private NTLoaderCheckDatabaseHelper<NTMapIndoorMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
    /**
     * Records mesh params already looked up in the database, so loadMainRequest does not read the
     * same missing mesh again.
     */
    private NTLoaderCheckDatabaseHelper<NTMapIndoorMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    private NTMapIndoorProvider mDatabaseProvider;

    /**
     * Set from the database or from a network response; together with mLatestMetaSerial it must be
     * non-null before mesh params are sent.
     */
    private NTMapIndoorMetaInfo mCurrentMetaInfo;
    /**
     * Set only by a successful network meta response and cleared when a zip header carries a
     * different serial.
     */
    private String mLatestMetaSerial;

    /**
     * With one thread, meta fetches run one after another, while mesh fetches run on mMainExecutor
     * beside them.
     */
    private final ExecutorService mMetaExecutor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so the flag written by the executor thread is seen by the thread that calls
     * fetchMetaDataAsync.
     */
    private volatile boolean mIsMetaBusy = false;

    private final ExecutorService mMainExecutor = Executors.newSingleThreadExecutor();
    private volatile boolean mIsMainBusy = false;

    private final NTMapIndoorUriBuilder mMetaUriBuilder;
    private final NTMapIndoorUriBuilder mMainUriBuilder;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * コンストラクタ。
     *
     * @param context               コンテキスト
     * @param metaBaseUrl           METAのベースURL
     * @param mainBaseUrl           MAINのベースURL
     * @param cacheDirectoryPath    cacheDirectory
     * @param requestHandler        リクエストハンドラ
     * @param headerListener        ヘッダーリスナー
     * @param queryListener         クエリリスナー
     */
    public NTMapOnlineIndoorLoader(Context context, String metaBaseUrl, String mainBaseUrl, String cacheDirectoryPath, RequestHandler requestHandler, WebHeaderListener headerListener, WebQueryListener queryListener) {
        super(context, requestHandler, headerListener);
        mDatabaseProvider = new NTMapIndoorProvider(context);
        mMetaUriBuilder = new NTMapIndoorUriBuilder(metaBaseUrl, queryListener);
        mMainUriBuilder = new NTMapIndoorUriBuilder(mainBaseUrl, queryListener);
        // Deletes a database file left in the cache directory, before any request can run.
        deleteOldDatabase(cacheDirectoryPath);
    }

    /**
     * Main取得リクエストをつくる。<br>
     *
     * @param paramList メッシュのリスト
     * @return NetworkRequest
     */
    private NTByteRequest createMainRequest(final List<NTMapIndoorMainRequestParam> paramList) {

        // The success, error and cancel listeners all end in onMainRequestFinished with the same
        // batch, so the requesting marks are removed on every outcome.
        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult result = onSuccessMainRequest(paramList, response);
                onMainRequestFinished(paramList, result);
            }
        };

        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(paramList, result);
            }
        };

        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(paramList, result);
            }
        };

        // The URL is built once, when the request is created, from the mesh names of this batch
        // only.
        final String url = makeMainRequestUrl(paramList);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Main取得リクエストリストをつくる。<br>
     *
     * @param mainParamList メッシュのリスト
     * @return NetworkRequestのリスト
     */
    private List<NTByteRequest> createMainRequestList(List<NTMapIndoorMainRequestParam> mainParamList) {
        List<NTByteRequest> requestList = new ArrayList<>();

        final int paramListSize = mainParamList.size();
        // Splits the list into batches of MAX_REQUEST_MAIN_SIZE; for 45 params the starts are 0,
        // 20 and 40, with sizes 20, 20 and 5, so three requests; an empty list gives none.
        for (int setight = 0; setight * MAX_REQUEST_MAIN_SIZE < paramListSize; setight++) {
            final int startIndex = setight * MAX_REQUEST_MAIN_SIZE;
            int viewRange = MAX_REQUEST_MAIN_SIZE;
            if (startIndex + MAX_REQUEST_MAIN_SIZE > paramListSize) {
                viewRange = paramListSize - startIndex;
            }

            // Copied into a new list because subList is a view backed by mainParamList, and each
            // request's listeners keep their batch until the response arrives.
            List<NTMapIndoorMainRequestParam> cspList = new ArrayList<>();
            cspList.addAll(mainParamList.subList(startIndex, startIndex + viewRange));

            NTByteRequest request = createMainRequest(cspList);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * Builds one text request per meta param; each goes to the same meta URL, and its listeners
     * report back for that one param.
     */
    private List<NTStringRequest> createMetaRequestList(List<NTMapIndoorMetaRequestParam> metaParamList) {
        List<NTStringRequest> requestList = new ArrayList<>();

        for (final NTMapIndoorMetaRequestParam param : metaParamList) {

            // 取得成功時のリスナー
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult result = onSuccessMetaRequest(param, response);
                    onMetaRequestFinished(param, result);
                }
            };

            // 取得失敗時のリスナ
            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(param, result);
                }
            };

            // キャンセル時のリスナ
            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(param, result);
                }
            };

            // makeMetaUrl clears the builder's query first, so no mesh list or earlier query is
            // carried into the meta URL.
            final String url = makeMetaUrl();
            MapRequest<String> request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add((NTStringRequest) request);
        }
        return requestList;
    }

    /**
     * Removes indoorV.db under the cache/vformat folder of the given directory; if the file is
     * absent nothing happens, and the delete result is not checked.
     */
    private void deleteOldDatabase(String base) {
        File dir = new File(base, "/cache/vformat/");
        File file = new File(dir, "indoorV.db");

        if(!file.exists()) {
            return;
        }

        file.delete();
    }

    private void onUpdate() {
        // No listener set means status changes are dropped silently.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * メイン検索を行う。<br>
     */
    private void fetchMainData() {
        // The request helper decides which queued params are still needed; an empty result ends
        // the fetch without touching the database.
        List<NTMapIndoorMainRequestParam> reqList = mMainRequestHelper.createRequireRequestList();
        if (reqList.isEmpty()) {
            return;
        }

        // Params found in the database are cached here and only the rest go on to the network.
        List<NTMapIndoorMainRequestParam> needReqList = loadMainRequest(reqList);
        if (needReqList.isEmpty()) {
            return;
        }
        postMainRequest(needReqList);
    }

    /**
     * メイン検索を行う。非同期<br>
     */
    private void fetchMainDataAsync() {
        // While a mesh fetch is queued or running, further calls return at once; after shutdown in
        // onDestroy no new task is submitted.
        if (mIsMainBusy) {
            return;
        }
        if (mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                // Cleared only after fetchMainData returns, so a second fetch cannot be submitted
                // while the first is still picking params.
                mIsMainBusy = false;
            }
        });
    }

    /**
     * META検索を行う。<br>
     */
    private void fetchMetaData() {
        // Same flow as fetchMainData, but a meta param can be satisfied from the database only on
        // its first check.
        List<NTMapIndoorMetaRequestParam> reqList = mMetaRequestHelper.createRequireRequestList();
        if (reqList.isEmpty()) {
            return;
        }

        List<NTMapIndoorMetaRequestParam> needReqList = loadMetaRequest(reqList);
        if (needReqList.isEmpty()) {
            return;
        }

        postMetaRequest(needReqList);
    }

    /**
     * META検索を非同期で行う。<br>
     */
    private void fetchMetaDataAsync() {
        // Same guard as fetchMainDataAsync: one meta fetch at a time, and none after onDestroy.
        if (mIsMetaBusy) {
            return;
        }
        if (mMetaExecutor.isShutdown()) {
            return;
        }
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
     * Main検索のリクエストを投げる。<br>
     *
     * @param list リクエストパラメータのリスト
     */
    private void postMainRequest(List<NTMapIndoorMainRequestParam> list) {
        // When checkRequestable() reports false nothing is sent and the params are not marked as
        // requesting.
        if (!checkRequestable()) {
            return;
        }
        // Returns an empty list until meta info and the latest serial are both set; those params
        // are then neither sent nor marked, and since loadMainRequest already marked them checked,
        // the next fetch skips their database lookup.
        List<NTMapIndoorMainRequestParam> limitedListRequest = createRequestableMainParamList(list);
        // APIから取得するメッシュのリクエスト群
        List<NTByteRequest> mainRequestList = createMainRequestList(limitedListRequest);
        // Params are marked as requesting before the requests are handed over, so when a request
        // finishes its listener removes marks that are already in place.
        mMainRequestHelper.addAllRequestingList(limitedListRequest);
        addRequestList(mainRequestList);
    }

    /**
     * META検索のリクエストを投げる。<br>
     *
     * @param list リクエストパラメータのリスト
     */
    private void postMetaRequest(List<NTMapIndoorMetaRequestParam> list) {
        if (!checkRequestable()) {
            return;
        }
        // Unlike meta params, mesh params are not filtered, so every param that missed the
        // database is sent.
        List<NTStringRequest> metaRequestList = createMetaRequestList(list);
        mMetaRequestHelper.addAllRequestingList(list);
        addRequestList(metaRequestList);
    }

    /**
     * onChangeStatus()後に検索をはじめる。<br>
     *
     * @param headers onChangeStatus()後のデータ。
     */
    @Override
    public void onPostUpdate(String[] headers) {
        // The helper caches are first reduced using the headers, then a fetch starts only for a
        // kind whose queue holds params.
        mMetaRequestHelper.reductionCache(headers);
        mMainRequestHelper.reductionCache(headers);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    /**
     * onChangeStatus()前に検索条件を空にする。<br>
     */
    @Override
    public void onPreUpdate() {
        // Emptying both queues before the status change means only params queued after this call
        // reach the next onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * メインのリクエストURLを作成する。<br>
     */
    private String makeMainRequestUrl(List<NTMapIndoorMainRequestParam> list) {

        // クエリに追加するmeshlistを作成。
        ArrayList<String> reqList = new ArrayList<>();
        for (NTMapIndoorMainRequestParam param : list) {
            reqList.add(param.getMeshName());
        }

        // The main URL builder is shared by all batches, so its query is cleared before this
        // batch's mesh names are added.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(reqList);

        return mMainUriBuilder.makeURL();
    }

    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();

        return mMetaUriBuilder.makeURL();
    }

    /**
     * 取得完了時に行う処理。<br>
     *
     * @param list メッシュのリクエストパラメータリスト
     * @param requestResult リクエストの状況
     */
    private void onMainRequestFinished(List<NTMapIndoorMainRequestParam> list, NTRequestResult requestResult) {
        // Removes the whole batch from the requesting list, including meshes the zip did not
        // contain, so they can be queued and requested again.
        mMainRequestHelper.removeAllRequestingList(list);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * 取得完了時に行う処理。<br>
     *
     * @param param リクエストパラメータ
     * @param requestResult リクエストの状況
     */
    private void onMetaRequestFinished(NTMapIndoorMetaRequestParam param, NTRequestResult requestResult) {
        // Removes only this one param, since each meta request carries exactly one.
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * 現在の状況に応じてリクエストするパラメータを決定する。<br>
     *
     * @param list ローダーから外部へ渡されるリクエストパラメータ群
     * @return サーバーに投げるべきパラメータのリスト
     */
    private List<NTMapIndoorMainRequestParam> createRequestableMainParamList(List<NTMapIndoorMainRequestParam> list) {
        // Both checks fall back to the same empty list; a meta found only in the database sets
        // mCurrentMetaInfo but not mLatestMetaSerial, so mesh requests wait for a network meta
        // response.
        List<NTMapIndoorMainRequestParam> reqList = new ArrayList<>();
        if (mCurrentMetaInfo == null) {
            return reqList;
        }
        if (mLatestMetaSerial == null) {
            return reqList;
        }
        // Returns the caller's list itself rather than a copy.
        reqList = list;
        return reqList;
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean addMainRequestQueue(NTMapIndoorMainRequestParam requestItem) {
        // Queued params are read only when onPostUpdate starts a fetch; this call sends nothing by
        // itself.
        return mMainRequestHelper.addRequestQueue(requestItem);
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean addMetaRequestQueue(NTMapIndoorMetaRequestParam requestItem) {
        return mMetaRequestHelper.addRequestQueue(requestItem);
    }

    /**
     * @inheritDoc
     */
    @Override
    public NTMapIndoorMainRequestResult getMainCacheData(NTMapIndoorMainRequestParam requestItem) {
        // Answers from the in-memory cache only; a param that is only in the database returns null
        // until a fetch loads it.
        NTMapIndoorMainInfo mainInfo = mMainRequestHelper.getCacheData(requestItem);
        if (mainInfo == null) {
            return null;
        }
        return new NTMapIndoorMainRequestResult(requestItem, mainInfo);
    }

    /**
     * @inheritDoc
     */
    @Override
    public NTMapIndoorMetaRequestResult getMetaCacheData(NTMapIndoorMetaRequestParam requestItem) {
        NTMapIndoorMetaInfo mainInfo = mMetaRequestHelper.getCacheData(requestItem);
        if (mainInfo == null) {
            return null;
        }
        return new NTMapIndoorMetaRequestResult(requestItem, mainInfo);
    }

    /**
     * 受け取ったシリアルと更新されたシリアルが最新のものかを返す。<br>
     * @param latestSerial 最新か判定するシリアルキー
     * @return true:最新のシリアルである　false:最新のシリアルではない
     */
    @Override
    public boolean isLatestMeta(String latestSerial) {
        // True only when a latest serial is held and equals the argument; with a held serial of
        // "A", "A" gives true and "B" gives false, and with no serial every argument gives false.
        return !(mLatestMetaSerial == null || !mLatestMetaSerial.equals(latestSerial));
    }

    /**
     * キャッシュをすべて削除する。<br>
     */
    @Override
    public void clearCache() {
        // Only the database is emptied; the in-memory helper caches, the current meta info and the
        // latest serial keep their values.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onDestroy() {
        // Requests are destroyed first, then both executors are shut down so the async fetch
        // methods submit nothing more; an already queued fetch task may still run to its end.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void onPause() {
        // Only outstanding requests are canceled; queues, caches, the busy flags and the meta
        // state are kept.
        cancelRequest();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // Replaces any earlier listener; passing null stops the notifications sent by onUpdate.
        mLoaderListener = listener;
    }

    /**
     * メインの取得に成功したときの処理。<br><br>
     * リクエストパラメータ群の中にあるメッシュデータをデータベースに保存する。<br>
     * リストの中にHeaderが含まれていた場合はシリアルを比較し、最新のヘッダーでない場合はすべてのデータを削除する。<br>
     *
     * @param paramList リクエストパラメータ群
     * @param responseZip レスポンスのzipデータ
     * @return リクエストの成否
     */
    private NTRequestResult onSuccessMainRequest(final List<NTMapIndoorMainRequestParam> paramList, byte[] responseZip) {
        // The listener fills this map through finalCache while the zip is read; once the walk
        // ends, the same map is read back below.
        Map<NTMapIndoorMainRequestParam, byte[]> saveResolveList = new HashMap<>();
        // zipの中身を分析
        final Map<NTMapIndoorMainRequestParam, byte[]> finalCache = saveResolveList;
        // Entries are handled in zip order, and returning true keeps the walk going. A stale
        // header clears the meshes collected before it and stops the walk, so meshes that come
        // after it are not collected.
        boolean resultZipAnalyze = ZipUtils.forEachZipPart(responseZip, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String fileName, byte[] data) {
                // The suffix check is case-sensitive, so an entry named HEADER.JSON is skipped
                // here even though the header name check below ignores case.
                if (!(fileName.endsWith(JSON_EXTENSION) || fileName.endsWith(MESH_EXTENSION))) {
                    return true;
                }
                if (fileName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    String headerJSON = new String(data);
                    NTMapIndoorMetaInfo mainInfo = NTMapIndoorMetaInfo.create(headerJSON);
                    // A header that cannot be parsed or is invalid is ignored and the walk goes
                    // on; only a valid header with a different serial stops it.
                    if (mainInfo != null && mainInfo.isValid()) {
                        // With no latest serial held, any valid header counts as stale, so the
                        // walk stops and all stored data is cleared.
                        if(!isLatestMeta(mainInfo.getSerial())) {
                            // 取得しているデータが最新のものでないためDBを削除
                            clearMetaInfo();
                            clearLatestMetaSerial();
                            getDatabaseProvider().deleteMetaDataDatabase();
                            getDatabaseProvider().deleteMainDataDatabase();
                            getMetaRequestHelper().clearCache();
                            getMainRequestHelper().clearCache();

                            finalCache.clear();
                            return false;
                        }
                    }
                } else if(fileName.endsWith(MESH_EXTENSION)) {
                    // The extension is stripped to match request names, e.g. an entry named
                    // 5339.mesh matches the param whose mesh name is 5339.
                    String replacedFileName = fileName.replace(MESH_EXTENSION, "");
                    // Every param with that name receives the data; a later entry with the same
                    // name replaces an earlier one in the map.
                    for(NTMapIndoorMainRequestParam param : paramList) {
                        if(param.getMeshName().equals(replacedFileName)) {
                            finalCache.put(param, data);
                        }
                    }
                }
                return true;
            }
        });
        // キャッシュされたデータをデータベースに保存する
        boolean cacheResult = true;
        // Meshes requested but absent from the zip are neither cached nor counted as failures.
        for (Map.Entry<NTMapIndoorMainRequestParam, byte[]> cache : saveResolveList.entrySet()) {
            NTMapIndoorMainRequestParam param = cache.getKey();
            byte[] body = cache.getValue();
            NTMapIndoorMainInfo mainInfo = NTMapIndoorMainInfo.create(body);
            // An entry whose body cannot be parsed is not stored and makes the result FAILURE,
            // while the other entries in the same zip are still saved.
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                mDatabaseProvider.insertMainData(param.getMeshName(), body);
                // Clearing the checked mark lets loadMainRequest read this mesh from the database
                // again on a later fetch.
                mMainCheckDBHelper.removeCheckedDatabase(param);
            } else {
                cacheResult = false;
            }
        }

        // SUCCESS needs forEachZipPart to report true, which the stale header stop does not, and
        // every collected body to parse.
        if (resultZipAnalyze && cacheResult) {
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * メタの取得に成功したときの処理。<br><br>
     * レスポンスから新しくインフォメーションを作成し、保存済みのシリアルと比較する。<br>
     * シリアルが同じならそのまま、異なる場合はメタデータを保存しメインのデータベースを削除する。<br>
     *
     * @param param リクエストパラメータ
     * @param response レスポンス
     * @return リクエストの成否
     */
    private NTRequestResult onSuccessMetaRequest(NTMapIndoorMetaRequestParam param, String response) {
        // An unparseable or invalid response is reported as FAILURE and leaves the caches, the
        // serial and the database untouched.
        NTMapIndoorMetaInfo info = NTMapIndoorMetaInfo.create(response);
        if (info != null && info.isValid()) {
            // The serial is compared with the meta stored in the database, not with
            // mLatestMetaSerial, so it still works after a restart.
            NTMapIndoorMetaInfo oldInfo = NTMapIndoorMetaInfo.create(mDatabaseProvider.findMetaData());

            // 保管しているデータとシリアルが異なる場合、メタデータを保存しメインのデータベースを削除する。
            if (oldInfo == null || !info.getSerial().equals(oldInfo.getSerial())) {
                // Saving the new meta and deleting the main data keeps stored meshes tied to the
                // serial they were fetched under.
                mDatabaseProvider.insertMetaData(info.getSerial(), info.getMetaJson());
                mDatabaseProvider.deleteMainDataDatabase();
                mMainRequestHelper.clearCache();
            }

            // Infoの比較完了
            mMetaRequestHelper.addCache(param, info);
            // 最新のMetaDataとして気に留めておく。
            mLatestMetaSerial = info.getSerial();
            // Setting both fields here is what lets createRequestableMainParamList pass mesh
            // params to the server.
            mCurrentMetaInfo = info;
            // Clearing the checked mark allows the database to be read for this param again on a
            // later fetch.
            mMetaCheckDBHelper.removeCheckedDatabase(param);
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * 受け取ったパラメータ群からSQLデータベースに同じものが存在するか確認する。<br>
     *
     * @param list リクエストパラメータ群
     * @return sqlデータベースに存在しないパラメータ群
     */
    private List<NTMapIndoorMainRequestParam> loadMainRequest(List<NTMapIndoorMainRequestParam> list) {
        List<NTMapIndoorMainRequestParam> needReqList = new ArrayList<>();
        for (NTMapIndoorMainRequestParam param : list) {
            NTMapIndoorMainInfo mainInfo = null;

            // データベースのチェック済みのチェックなので取得しない
            if(!mMainCheckDBHelper.isCheckedData(param)) {
                // A mesh already marked checked is not read again and falls through to the network
                // list below.
                mainInfo = NTMapIndoorMainInfo.create(mDatabaseProvider.findMainData(param.getMeshName()));
            }

            // Each hit calls onUpdate at once, so a caller may be notified several times for one
            // list.
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                onUpdate();
            } else {
                // The mark stays set until a successful response for this mesh clears it.
                mMainCheckDBHelper.addCheckedDatabase(param);
                needReqList.add(param);
            }
        }
        return needReqList;
    }

    /**
     * 受け取ったパラメータ群からSQLデータベースに同じものが存在するか確認する。<br>
     *
     * @param list リクエストパラメータ群
     * @return sqlデータベースに存在しないパラメータ群
     */
    private List<NTMapIndoorMetaRequestParam> loadMetaRequest(List<NTMapIndoorMetaRequestParam> list) {
        List<NTMapIndoorMetaRequestParam> needReqList = new ArrayList<>();
        for (NTMapIndoorMetaRequestParam param : list) {
            NTMapIndoorMetaInfo metaInfo = null;

            // データベースのチェックは1回のオンラインセッションで1回だけでいい。
            if(param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                // The database is read only for a param whose serial equals the empty string and
                // that is not yet marked checked; any other param always goes to the network.
                metaInfo = NTMapIndoorMetaInfo.create(mDatabaseProvider.findMetaData());
            }

            if (metaInfo != null) {
                mMetaRequestHelper.addCache(param, metaInfo);
                // Only the current info is set from the database; mLatestMetaSerial stays as it
                // was until a network response arrives.
                mCurrentMetaInfo = metaInfo;
                onUpdate();
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(param);
                needReqList.add(param);
            }
        }
        return needReqList;
    }

    /**
     * 現在のメタ情報を削除する。<br>
     */
    void clearMetaInfo() {
        // Called from the zip listener when a stale header is found, which blocks mesh requests
        // until meta is fetched again.
        mCurrentMetaInfo = null;
    }

    /**
     * 最新のシリアルキーを削除する。<br>
     */
    void clearLatestMetaSerial() {
        // With no serial held, isLatestMeta returns false for every serial.
        mLatestMetaSerial = null;
    }

    /**
     * MetaリクエストヘルパーのGetter。<br>
     *
     * @return MetaリクエストヘルパーGetter
     */
    NTLoaderRequestHelper<NTMapIndoorMetaRequestParam, NTMapIndoorMetaInfo> getMetaRequestHelper() {
        // Read by the zip listener in onSuccessMainRequest to clear the meta cache when a header
        // is stale.
        return mMetaRequestHelper;
    }

    /**
     * MainリクエストヘルパーのGetter。<br>
     *
     * @return MainリクエストヘルパーGetter
     */
    NTLoaderRequestHelper<NTMapIndoorMainRequestParam, NTMapIndoorMainInfo> getMainRequestHelper() {
        return mMainRequestHelper;
    }

    /**
     * DatabaseProviderのGetter。<br>
     *
     * @return DatabaseProviderGetter
     */
    NTMapIndoorProvider getDatabaseProvider() {
        return mDatabaseProvider;
    }
}
