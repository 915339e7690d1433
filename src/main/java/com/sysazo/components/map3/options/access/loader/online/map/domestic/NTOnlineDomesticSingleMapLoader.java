/*
 * Loads map meta data and mesh data over the network, with a local database and in-memory caches
 * in front of it, for one fixed region. Callers queue parameters through the two add methods
 * between onPreUpdate, which clears the queues, and onPostUpdate, which starts the meta and mesh
 * fetches on two single-thread executors. Each fetch first serves what the database has, then
 * builds network requests for the rest; their callbacks fill the caches and database and notify
 * the status listener. Mesh requests are built from the serial of the latest meta response, so
 * mesh downloads wait for a meta response in this session. When a serial changes, stored mesh data
 * is dropped.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic;

import request.CancelCallbacks;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.database.NTDomesticMapProvider;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.internal.NTDomesticSingleMapUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2;

import maps.util.ZipUtils;

/**
 * メタデータとメッシュデータを取得するためのローダ。
 */
public class NTOnlineDomesticSingleMapLoader extends NTAbstractOnlineLoader implements INTMapLoader, INTLoaderEvent {

    // メタリクエストの優先順位
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    // メインリクエストの優先順位
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;

    /**
     * Zip entry names looked for in a mesh response: only header.json and data.vfm are used,
     * matched without regard to case.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";
    private static final String MESH_EXTENSION = ".vfm";

    /**
     * The single key used for every region map in this class, both for mesh data and for the
     * latest meta serial.
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    /**
     * Passed to the helper that decides which meta parameters count as checked against the
     * database, together with the mesh request helper.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 50;
    private final int MAX_REQUEST_MAIN_SIZE = 1;

    /**
     * Set from the database or from a meta response, and cleared when a mesh header does not match
     * the latest serial; mesh requests are not built while it is null.
     */
    private NTMapMetaInfo mCurrentMetaInfo;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Each helper holds the request queue, the requesting list and the in-memory cache for one
     * kind of data.
     */
    private NTLoaderRequestHelper<NTMapMetaRequestParam, NTMapMetaInfoGroup> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    private NTLoaderRequestHelper<NTMapMainRequestParam, NTMapMainInfoGroup> mMainRequestHelper = new NTLoaderRequestHelper<>();

    private NTLoaderCheckDatabaseHelper<NTMapMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
    /**
     * Marks mesh parameters whose database lookup has already missed, so later fetches go straight
     * to the network; the marker is removed once the mesh has been downloaded and stored.
     */
    private NTLoaderCheckDatabaseHelper<NTMapMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    private NTDomesticMapProvider mDatabaseProvider;

    /**
     * Each executor is paired with a busy flag, so at most one fetch of that kind is queued or
     * running through the async methods at a time.
     */
    private final ExecutorService mMetaExecutor;
    private volatile boolean mIsMetaBusy;
    private final ExecutorService mMainExecutor;
    private volatile boolean mIsMainBusy;

    private final NTDomesticSingleMapUriBuilder mMetaUriBuilder;
    private final NTDomesticSingleMapUriBuilder mMainUriBuilder;

    /**
     * Latest meta serial per region, filled only by a successful meta network response; a database
     * hit does not fill it.
     */
    private final Map<NTMapRegion, String> mLatestMetaSerialMap;

    public NTOnlineDomesticSingleMapLoader(Context context, String metaBaseUrl, String mainBaseUrl, String dbPath,
                                           int maxCacheSize, RequestHandler webRequest,
                                           WebHeaderListener webHeaderListener, WebQueryListener webQueryListener) {
        // The base class receives the request handler and the header listener, which is later
        // passed to every request created here.
        super(context, webRequest, webHeaderListener);
        mDatabaseProvider = new NTDomesticMapProvider(context);
        mDatabaseProvider.setMaxCacheSize(maxCacheSize);
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMetaUriBuilder = new NTDomesticSingleMapUriBuilder(metaBaseUrl, webQueryListener);
        mMainUriBuilder = new NTDomesticSingleMapUriBuilder(mainBaseUrl, webQueryListener);
        mLatestMetaSerialMap = new HashMap<>();
        // Removes a database file from an older layout under the given root.
        deleteOldDatabase(dbPath);
    }

    @Override
    public boolean addMainRequestQueue(NTMapMainRequestParam param) {
        // Queued parameters are only consumed by the next onPostUpdate; onPreUpdate drops them.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTMapMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Deletes stored meta and mesh rows through the provider; the helpers' in-memory caches
        // are not touched here.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    /**
     * 古いDBの削除
     *
     * @param dbPath データベースのあるルートのパス
     */
    private void deleteOldDatabase(String dbPath) {
        // Resolves to <dbPath>/cache/vformat/vformat.db; nothing happens when the file is absent.
        File dbFolder = new File(dbPath, "/cache/vformat/");
        File dbFile = new File(dbFolder, "vformat.db");
        if (!dbFile.exists()) return;
        dbFile.delete();
    }

    private void fetchMainData() {
        // The helper decides which queued parameters still need loading; when it returns none,
        // neither the database nor the network is used.
        List<NTMapMainRequestParam> requestableList = mMainRequestHelper.createRequireRequestList();
        if (requestableList.isEmpty()) {
            return;
        }

        // Database hits go into the cache here; only the misses come back for the network.
        List<NTMapMainRequestParam> needRequest = loadMainRequest(requestableList);
        if (needRequest.isEmpty()) {
            return;
        }

        postMainRequest(needRequest);
    }

    private void fetchMainDataAsync() {
        // A call made while a fetch is queued or running, or after onDestroy shut the executor,
        // returns without doing anything.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        // Set before execute so a second call cannot queue another task while this one waits.
        mIsMainBusy = true;

        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMainData();
                } finally {
                    // Cleared in finally so that an exception in the fetch does not leave the
                    // loader blocked for good.
                    mIsMainBusy = false;
                }
            }
        });
    }

    private void fetchMetaData() {
        List<NTMapMetaRequestParam> requestableList = mMetaRequestHelper.createRequireRequestList();
        if (requestableList.isEmpty()) {
            return;
        }

        // Same order as the mesh fetch: helper list, then the database, then the network for the
        // rest.
        List<NTMapMetaRequestParam> needRequest = loadMetaRequest(requestableList);
        if (needRequest.isEmpty()) {
            return;
        }

        postMetaRequest(needRequest);
    }

    private void fetchMetaDataAsync() {
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
            return;
        }
        mIsMetaBusy = true;

        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMetaData();
                } finally {
                    mIsMetaBusy = false;
                }
            }
        });
    }

    @Override
    public NTMapMainRequestResult getMainCacheData(NTMapMainRequestParam param) {
        // Returns null when no group is cached for the parameter; otherwise the cached group is
        // wrapped together with the parameter.
        NTMapMainInfoGroup mapInfoGroup = mMainRequestHelper.getCacheData(param);
        if (mapInfoGroup == null) {
            return null;
        }
        return new NTMapMainRequestResult(param, mapInfoGroup);
    }

    @Override
    public int getMaxCacheSize() {
        return mDatabaseProvider.getMaxCacheSize();
    }

    @Override
    public NTMapMetaRequestResult getMetaCacheData(NTMapMetaRequestParam param) {
        NTMapMetaInfoGroup mapInfoGroup = mMetaRequestHelper.getCacheData(param);
        if (mapInfoGroup == null) {
            return null;
        }
        return new NTMapMetaRequestResult(param, mapInfoGroup);
    }

    @Override
    public boolean isLatestMeta(NTMapMetaInfoGroup mapMetaInfoGroup) {
        // With no meta response received yet, every group counts as out of date, so the first mesh
        // header before any meta response triggers the full reset.
        if (mLatestMetaSerialMap == null || mLatestMetaSerialMap.isEmpty()) {
            return false;
        }

        // Each entry must match: with stored serial "A" for the default region, a group whose
        // entry has serial "B", or another region, returns false. A group with no entries returns
        // true once the map has any entry.
        for (NTMapMetaInfo info : mapMetaInfoGroup.getMapMetaInfoList()) {
            NTMapRegion region = new NTMapRegion(info.getRegion());
            if (!mLatestMetaSerialMap.containsKey(region)) {
                return false;
            }
            String serial = mLatestMetaSerialMap.get(region);
            if (!TextUtils.equals(info.getSerial(), serial)) {
                return false;
            }
        }
        return true;
    }

    /**
     * リクエストの準備とリクエストの生成
     *
     * @param rootUrl         最新メタデータのシリアル
     * @param mapRequestParam リクエストのパラメータ
     * @return 作成されたリクエスト
     */
    private NTByteRequest createMainRequest(String rootUrl, final NTMapMainRequestParam mapRequestParam) {
        // 成功時のリスナー作成
        NetworkRequest2.SuccessListener<byte[]> networkSuccessListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] response) {
                // Success, error and cancel all end in onMainRequestFinished, so each request
                // leaves the requesting list however it ends.
                NTRequestResult result = onSuccessMainRequest(mapRequestParam, response);
                onMainRequestFinished(mapRequestParam, result);
            }
        };

        // エラー時のリスナー作成
        NetworkRequest2.ErrorListener networkErrorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(final VolleyError error) {
                // The shared base handlers turn an error or a cancel into a result status, which
                // is then handled like a success result.
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(mapRequestParam, result);
            }
        };

        // キャンセル時のリスナー作成
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(mapRequestParam, result);
            }
        };

        // The URL is built from the latest meta serial and the mesh name, so a new serial gives
        // new mesh URLs.
        String mapRequestUrl = makeMainRequestUrl(rootUrl, mapRequestParam);
        NTByteRequest request = new NTByteRequest(mapRequestUrl, mWebHeaderListener,
                networkSuccessListener, networkErrorListener, cancelListener);
        // Mesh requests use MAX, below the FORCE priority given to meta requests.
        request.setMapRequestPriority(MAIN_PRIORITY);

        return request;
    }

    /**
     * リクエストの準備とリクエストの生成
     *
     * @param rootUrl             最新メタデータのシリアル
     * @param mapRequestParamList メッシュ取得リクエストのパラメータ
     * @return 作成されたメッシュ取得用リクエストのリスト
     */
    private List<NTByteRequest> createMainRequestList(String rootUrl, List<NTMapMainRequestParam> mapRequestParamList) {
        List<NTByteRequest> requestList = new ArrayList<>();
        for (final NTMapMainRequestParam mapRequestParam : mapRequestParamList) {
            // One byte request per parameter; each gets its own listeners bound to that parameter.
            NTByteRequest request = createMainRequest(rootUrl, mapRequestParam);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * リクエストの準備とリクエストの生成
     *
     * @param jsonRequestParamList メタデータリクエストのパラメータ
     * @return 作成されたメタデータ取得用リクエストのリスト
     */
    private List<NTStringRequest> createMetaRequestList(List<NTMapMetaRequestParam> jsonRequestParamList) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTMapMetaRequestParam jsonRequestParam : jsonRequestParamList) {
            // 成功時のリスナー作成
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult result = onSuccessMetaRequest(jsonRequestParam, response);
                    onMetaRequestFinished(jsonRequestParam, result);
                }
            };

            // エラー時のリスナー作成
            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(jsonRequestParam, result);
                }
            };

            // キャンセル時のリスナー作成
            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(jsonRequestParam, result);
                }
            };

            // The meta URL takes no parameter, so every meta request in the list goes to the same
            // URL; each one still finishes its own parameter.
            String url = makeMetaUrl();
            NTStringRequest jsonRequest = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            jsonRequest.setMapRequestPriority(META_PRIORITY);
            requestList.add(jsonRequest);
        }
        return requestList;
    }

    /**
     * リクエスト可能なメッシュリクエストリストの生成
     */
    private List<NTMapMainRequestParam> createRequestableMainParamList(List<NTMapMainRequestParam> requestList) {
        List<NTMapMainRequestParam> requestableList = new ArrayList<>();
        // Without a current meta and a latest serial no mesh is requested; the empty list makes
        // postMainRequest add nothing.
        if (mCurrentMetaInfo == null || mLatestMetaSerialMap == null || mLatestMetaSerialMap.isEmpty()) {
            return requestableList;
        }
        for (NTMapMainRequestParam mapRequestParam : requestList) {
            // Parameters in local mode are left out, so they never get a network request or enter
            // the requesting list.
            if (!mapRequestParam.isLocalMode()) {
                requestableList.add(mapRequestParam);
            }
        }
        return requestableList;
    }

    /**
     * リクエスト可能なメタリクエストリストの生成
     *
     * @param requestList 入力されたリクエストリスト
     * @return リクエスト可能なメタリクエストリスト
     */
    private List<NTMapMetaRequestParam> createRequestableMetaParamList(List<NTMapMetaRequestParam> requestList) {
        List<NTMapMetaRequestParam> requestableList = new ArrayList<>();
        for (NTMapMetaRequestParam jsonRequestParam : requestList) {
            if (!jsonRequestParam.isLocalMode()) {
                requestableList.add(jsonRequestParam);
            }
        }
        return requestableList;
    }

    /**
     * データベースの内容も含めてメッシュデータをリクエストリストに追加
     *
     * @param requestList リクエストするメッシュのリスト
     * @return データベースのデータも取得した後のリクエストリスト
     */
    private List<NTMapMainRequestParam> loadMainRequest(List<NTMapMainRequestParam> requestList) {
        List<NTMapMainRequestParam> listForNeedRequest = new ArrayList<>();
        for (NTMapMainRequestParam mainRequestParam : requestList) {
            NTMapMainInfoGroup mapInfoGroup = null;
            // A parameter whose database lookup has already missed skips the database; the null
            // group sends it to the network list.
            if (!mMainCheckDBHelper.isCheckedData(mainRequestParam)) {
                // Raw mesh bytes are wrapped under the default region, the same shape used when a
                // downloaded mesh is parsed.
                byte[] mainData = mDatabaseProvider.findMainData(mainRequestParam.getMeshName());
                Map<NTMapRegion, byte[]> map = new HashMap<>();
                map.put(JP_REGION, mainData);
                mapInfoGroup = NTMapMainInfoGroup.createFromData(map);
            }

            // A null group or an empty one counts as a miss.
            if (mapInfoGroup != null && !mapInfoGroup.getMainInfoMap().isEmpty()) {
                mMainRequestHelper.addCache(mainRequestParam, mapInfoGroup);
                onUpdate();
            } else {
                // Marks the miss so the next fetch does not query the database again for this
                // mesh.
                mMainCheckDBHelper.addCheckedDatabase(mainRequestParam);
                listForNeedRequest.add(mainRequestParam);
            }
        }
        return listForNeedRequest;
    }

    /**
     * データベースも含めてメタデータリクエストの処理
     *
     * @param requestList リクエストリスト
     * @return 処理後のリクエストリスト
     */
    private List<NTMapMetaRequestParam> loadMetaRequest(List<NTMapMetaRequestParam> requestList) {
        List<NTMapMetaRequestParam> listForNeedRequest = new ArrayList<>();
        for (NTMapMetaRequestParam jsonRequestParam : requestList) {
            // ローカルDBから取得
            NTMapMetaInfo metaInfo = null;
            // Parameters that ignore the local database, or whose lookup already missed, go
            // straight to the network list.
            if (!jsonRequestParam.isIgnorableLocalDB() && !mMetaCheckDBHelper.isCheckedData(jsonRequestParam)) {
                metaInfo = NTMapMetaInfo.createDomestic(mDatabaseProvider.findMetaData());
            }

            if (metaInfo != null) {
                NTMapMetaInfoGroup mapMetaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));
                mMetaRequestHelper.addCache(jsonRequestParam, mapMetaInfoGroup);
                // A database hit sets the current meta but not the latest serial, so mesh
                // downloads still wait for a network meta response.
                mCurrentMetaInfo = metaInfo;
                onUpdate();
            } else {
                // Misses are marked and passed on to postMetaRequest.
                mMetaCheckDBHelper.addCheckedDatabase(jsonRequestParam);
                listForNeedRequest.add(jsonRequestParam);
            }
        }
        return listForNeedRequest;
    }

    /**
     * メッシュデータリクエストURLの生成
     */
    private String makeMainRequestUrl(String rootUrl, NTMapMainRequestParam mapRequestParam) {
        // The builder receives the serial as the root and the mesh name.
        return mMainUriBuilder.makeURL(rootUrl, mapRequestParam.getMeshName());
    }

    /**
     * メタデータリクエストURLの生成
     *
     * @return 生成されたリクエストURL
     */
    private String makeMetaUrl() {
        return mMetaUriBuilder.makeURL();
    }

    /**
     * メインリクエストの終了を通知
     *
     * @param mapRequestParam リクエストのパラメータ
     * @param result          結果ステータス
     */
    private void onMainRequestFinished(final NTMapMainRequestParam mapRequestParam, NTRequestResult result) {
        // Removing the parameter from the requesting list before notifying lets the listener see
        // the finished state.
        mMainRequestHelper.removeRequestingList(mapRequestParam);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メタリクエストの終了を通知
     *
     * @param mapRequestParam リクエストのパラメータ
     * @param result          　リクエストの結果
     */
    private void onMetaRequestFinished(final NTMapMetaRequestParam mapRequestParam, NTRequestResult result) {
        mMetaRequestHelper.removeRequestingList(mapRequestParam);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メッシュ取得成功時の処理。<br>
     *
     * @param mapRequestParam リクエストのパラメータ
     * @param response        レスポンス
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMainRequest(final NTMapMainRequestParam mapRequestParam, byte[] response) {
        // latestDataMap and localCache are the same map, and the only key ever put is
        // mapRequestParam, so it holds at most one mesh.
        final Map<NTMapMainRequestParam, byte[]> latestDataMap = new HashMap<>();
        // 取得したzipの中身を別の配列に解凍
        final Map<NTMapMainRequestParam, byte[]> localCache = latestDataMap;
        boolean isSuccess = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {

            @Override
            public boolean onPartCompletion(String entryName, byte[] rawPart) {
                // Entries with other extensions are ignored and the walk goes on.
                if (entryName.endsWith(JSON_EXTENSION) || entryName.endsWith(MESH_EXTENSION)) {
                    // A header that fails to parse or is invalid is ignored, and the walk goes on
                    // to the mesh entry.
                    if (entryName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(new String(rawPart));
                        if (metaInfo != null && metaInfo.isValid()) {
                            // The header's serial is compared with the serial from the last meta
                            // response. On a mismatch, or when no meta response has arrived yet,
                            // every meta and mesh cache and database is dropped, along with any
                            // parts already collected from this zip. Returning false stops the
                            // walk, so no data.vfm that comes after the header is collected.
                            if (!isLatestMeta(new NTMapMetaInfoGroup(Collections.singletonList(metaInfo)))) {
                                mCurrentMetaInfo = null;
                                mLatestMetaSerialMap.clear();
                                mDatabaseProvider.deleteMetaDataDatabase();
                                mDatabaseProvider.deleteMainDataDatabase();
                                mMetaRequestHelper.clearCache();
                                mMainRequestHelper.clearCache();
                                localCache.clear();
                                return false;
                            }
                        }
                    } else if (entryName.endsWith(MESH_EXTENSION)) {
                        // Of the .vfm entries only data.vfm is kept; it is stored under this
                        // request's parameter.
                        if (entryName.equalsIgnoreCase("data" + MESH_EXTENSION)) {
                            localCache.put(mapRequestParam, rawPart);
                        }
                    }
                }
                return true;
            }
        });

        // 各メッシュの解析と保存を行う
        boolean allMeshCached = true;
        // If the zip had no data.vfm, or the header reset cleared it, the map is empty, nothing is
        // stored and allMeshCached stays true.
        for (Map.Entry<NTMapMainRequestParam, byte[]> entry : latestDataMap.entrySet()) {
            NTMapMainRequestParam requestParam = entry.getKey();
            byte[] data = entry.getValue();
            Map<NTMapRegion, byte[]> map = new HashMap<>();
            map.put(JP_REGION, data);
            NTMapMainInfoGroup infoGroup = NTMapMainInfoGroup.createFromData(map);
            if (infoGroup != null) {
                mMainRequestHelper.addCache(requestParam, infoGroup);
                // データベースに保存
                mDatabaseProvider.insertMainData(requestParam.getMeshName(), data);
                // Clearing the marker lets a later fetch read this mesh back from the database.
                mMainCheckDBHelper.removeCheckedDatabase(requestParam);
            } else {
                allMeshCached = false;
            }
        }

        // Example: a walk that completed but whose data.vfm did not parse returns FAILURE, as does
        // a walk that forEachZipPart reports as unsuccessful.
        if (isSuccess && allMeshCached) {
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * メタデータリクエスト成功時の処理
     *
     * @param mapRequestParam リクエストのパラメータ
     * @param response        レスポンス
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMetaRequest(NTMapMetaRequestParam mapRequestParam, String response) {
        // A response that does not parse or is invalid changes no state and only ends the request
        // as a failure.
        NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(response);
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }

        // The stored meta is read back to find out whether the serial has changed.
        NTMapMetaInfo currentMetaInfo = NTMapMetaInfo.createDomestic(mDatabaseProvider.findMetaData());
        boolean shouldDivorceMainData = true;
        // Example: stored serial "X" and response serial "X" keep the mesh data; response serial
        // "Y", or no stored meta, counts as a change.
        if (currentMetaInfo != null && metaInfo.getSerial().equals(currentMetaInfo.getSerial())) {
            shouldDivorceMainData = false;
        }

        // On a change the new meta is stored, and stored and cached meshes are dropped, since they
        // belong to the old serial.
        if (shouldDivorceMainData) {
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), response);
            mDatabaseProvider.deleteMainDataDatabase();
            mMainRequestHelper.clearCache();
        }
        NTMapMetaInfoGroup mapMetaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));
        mMetaRequestHelper.addCache(mapRequestParam, mapMetaInfoGroup);
        // Setting the serial here is what allows postMainRequest and
        // createRequestableMainParamList to build mesh requests.
        mLatestMetaSerialMap.put(JP_REGION, metaInfo.getSerial());
        mCurrentMetaInfo = metaInfo;
        mMetaCheckDBHelper.removeCheckedDatabase(mapRequestParam);
        return NTRequestResult.SUCCESS;
    }

    /**
     * リスナーの更新通知を行う。
     */
    private void onUpdate() {
        // Nothing happens while no listener is set.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * 必要な情報を集めてメッシュ取得リクエストを開始する
     */
    private void postMainRequest(List<NTMapMainRequestParam> requestList) {
        // The base class decides whether requests may be sent now; when it refuses, nothing is
        // marked as requesting.
        if (!checkRequestable()) return;

        // Until a meta response has arrived there is no serial, so the mesh parameters are not
        // sent and are not marked as requesting.
        String rootUrl = mLatestMetaSerialMap.get(JP_REGION);
        if (rootUrl == null) {
            return;
        }

        List<NTMapMainRequestParam> requestableParamList = createRequestableMainParamList(requestList);
        // The parameters are marked as requesting before the requests are handed to the network,
        // so the requesting list already holds them when a callback removes them.
        List<NTByteRequest> byteRequestList = createMainRequestList(rootUrl, requestableParamList);
        // ステータス変更
        mMainRequestHelper.addAllRequestingList(requestableParamList);
        // ネットワーク要求追加
        addRequestList(byteRequestList);
    }

    /**
     * 必要な情報を集めてメタデータリクエストを開始する
     */
    private void postMetaRequest(List<NTMapMetaRequestParam> requestList) {
        if (!checkRequestable()) return;

        // Local-mode parameters are filtered out here as well, before any request is built.
        List<NTMapMetaRequestParam> requestableParamList = createRequestableMetaParamList(requestList);
        List<NTStringRequest> byteRequestList = createMetaRequestList(requestableParamList);
        // ステータス変更
        mMetaRequestHelper.addAllRequestingList(requestableParamList);
        // ネットワーク要求追加
        addRequestList(byteRequestList);
    }

    @Override
    public void onDestroy() {
        // After the executors are shut down, the async fetch methods return at once.
        destroyRequest();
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
    public void onPostUpdate(String[] requestMeshName) {
        // Both caches are trimmed with the mesh names of this update before any new fetch starts.
        mMetaRequestHelper.reductionCache(requestMeshName);
        mMainRequestHelper.reductionCache(requestMeshName);

        // The meta fetch is started first, but on its own executor; the mesh fetch does not wait
        // for it, and sends nothing until a serial is known.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }

        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // Starts a new update cycle: parameters queued earlier and not yet fetched are dropped.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public boolean setMaxCacheSize(int size) {
        // The provider takes any size and this method returns true in every case.
        mDatabaseProvider.setMaxCacheSize(size);
        return true;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // A null listener turns the notifications off.
        mLoaderListener = listener;
    }
}
