/*
 * Loads a small meta document as text and mesh data as zip archives from two servers, keeping
 * results in two NTLoaderRequestHelper caches. Callers queue params with addMetaRequestQueue and
 * addMainRequestQueue; onPostUpdate trims both caches to the given tile ids and, for each
 * non-empty queue, starts a fetch on that kind's single-thread executor. A fetch builds requests,
 * marks their params as requesting and hands the requests to the base class. The success, error
 * and cancel listeners unmark the params, report the result and notify the status listener.
 * mLatestMetaSerial and mCurrentMetaInfo are shared by both paths: new meta can clear the main
 * cache, and a main header whose convert time does not match clears both caches.
 */
package com.sysazo.components.map3.options.access.loader.online.thunder;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderKey;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.request.NTThunderMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.thunder.internal.NTThunderUriBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.norvivia.NetworkRequest2;

import org.json.JSONObject;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import web.WebHeaderListener;

import maps.util.ZipUtils;

public class NTOnlineThunderLoader extends NTAbstractOnlineLoader implements INTThunderLoader, INTLoaderEvent {

    private static final String JSON_EXTENSION = ".json";
    private static final String MESH_EXTENSION = ".mesh";
    private static final String HEADER_FILE_NAME = "header";
    private static final String HEADER_CONVERT_TIME = "convert-time";

    /**
     * Meta requests go out at FORCE priority and mesh requests at LOW.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /** 同時に取得する最大メッシュ数. */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Caps the main helper's queue in the constructor; the batch size used when building requests
     * is the separate constant above.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 20;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    private NTLoaderRequestHelper<NTThunderMetaRequestParam, NTThunderMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    private NTLoaderRequestHelper<NTThunderMainRequestParam, NTThunderMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    private final ExecutorService mMetaExecutor;

    /**
     * Set on the calling thread before submitting and cleared in a finally block on the executor
     * thread, so a second meta fetch is not submitted while one is pending.
     */
    private volatile boolean mIsMetaBusy;
    private final ExecutorService mMainExecutor;

    private volatile boolean mIsMainBusy;
    private final NTThunderUriBuilder mMetaUriBuilder;
    private final NTThunderUriBuilder mMainUriBuilder;

    /**
     * Convert time of the last accepted meta response, or null before the first one or after a
     * main header mismatch; isLatestMeta compares against it.
     */
    private String mLatestMetaSerial;
    private NTThunderMetaInfo mCurrentMetaInfo;

    public NTOnlineThunderLoader(Context context, String metaServerUrl, String mainServerUrl,
                                 RequestHandler handler, WebHeaderListener webHeaderListener) {
        super(context, handler, webHeaderListener);
        // Only the main queue gets a cap; the meta helper keeps its default.
        mMainRequestHelper.setMaxQueueSize(MAX_REQUEST_MAIN_SIZE);
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMetaUriBuilder = new NTThunderUriBuilder(metaServerUrl);
        mMainUriBuilder = new NTThunderUriBuilder(mainServerUrl);
        mLatestMetaSerial = null;
        mCurrentMetaInfo = null;
    }

    /**
     * Metaリクエストを生成して返す.
     *
     * @param metaParams metaパラメータ
     * @return Metaリクエスト
     */
    private List<NTStringRequest> createMetaRequestList(List<NTThunderMetaRequestParam> metaParams) {
        List<NTStringRequest> requestList = new ArrayList<>();
        // One request per param, and each gets the same URL because makeMetaUrl takes no argument;
        // each listener captures its own param so that completion unmarks exactly that param.
        for (final NTThunderMetaRequestParam param : metaParams) {
            // 実行後処理用のリスナー
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult result = onSuccessMetaRequest(param, response);
                    onMetaRequestFinished(param, result);
                }
            };

            // エラー後処理用のリスナー
            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(param, result);
                }
            };

            // キャンセル後処理用のリスナー
            CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(param, result);
                }
            };

            String url = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * Mainリクエストを生成して返す.
     *
     * @param mainParams mainパラメータ
     * @return Mainリクエスト
     */
    private List<NTByteRequest> createMainRequestList(List<NTThunderMainRequestParam> mainParams) {
        List<NTByteRequest> mainRequestList = new ArrayList<>();
        // Works on a copy, so the removeAll below never changes the caller's list.
        List<NTThunderMainRequestParam> tempList = new ArrayList<>(mainParams);
        while (tempList.size() != 0) {
            List<NTThunderMainRequestParam> createParam = new ArrayList<>();
            // Groups params by key: take the first key, gather every param with an equal key, then
            // remove them. For example, keys A, B, A give the groups [A, A] and then [B].
            NTThunderKey key = tempList.get(0).getKey();
            for (NTThunderMainRequestParam param : tempList) {
                if (key.equals(param.getKey())) {
                    createParam.add(param);
                }
            }
            tempList.removeAll(createParam);

            int size = createParam.size();
            // Splits each group into batches of at most 20. For a size of 45: i=0 copies 0..20,
            // i=1 copies 20..40, i=2 has copyIndex 40 and 40+20>45, so the length is 5. The loop
            // stops at i=3 because 60 is not below 45.
            for (int i = 0; i * MAX_MAIN_REQUEST_SIZE < size; i++) {
                // A fresh final list per batch, captured by the three listeners so a batch is
                // finished as a whole.
                final List<NTThunderMainRequestParam> mainRequestParams = new ArrayList<>();
                int copyIndex = i * MAX_MAIN_REQUEST_SIZE;
                int copyLength =
                        ((copyIndex + MAX_MAIN_REQUEST_SIZE) > size) ? size - copyIndex : MAX_MAIN_REQUEST_SIZE;
                mainRequestParams.addAll(createParam.subList(copyIndex, copyIndex + copyLength));

                NetworkRequest2.SuccessListener<byte[]> successListener =
                        new NetworkRequest2.SuccessListener<byte[]>() {
                            @Override
                            public void onSuccess(byte[] response) {
                                NTRequestResult result = onSuccessMainRequest(mainRequestParams, response);
                                onMainRequestFinished(mainRequestParams, result);
                            }
                        };

                NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        NTRequestResult result = onRequestError(error);
                        onMainRequestFinished(mainRequestParams, result);
                    }
                };

                CancelListener cancelListener = new CancelListener() {
                    @Override
                    public void onCancel() {
                        NTRequestResult result = onRequestCancel();
                        onMainRequestFinished(mainRequestParams, result);
                    }
                };

                // The shared builder is cleared inside makeMainRequestUrl, so each URL carries
                // only this batch's meshes.
                String mainRequestUrl = makeMainRequestUrl(mainRequestParams);

                NTByteRequest request =
                        new NTByteRequest(mainRequestUrl, mWebHeaderListener, successListener, errorListener, cancelListener);
                request.setMapRequestPriority(MAIN_PRIORITY);
                mainRequestList.add(request);
            }
        }
        return mainRequestList;
    }

    /**
     * 非同期でMainデータ取得を開始する.
     */
    private void fetchMainDataAsync() {
        // When a fetch is already pending or the executor has been shut down, the queued params
        // wait for a later onPostUpdate.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMainData();
                } finally {
                    mIsMainBusy = false;
                }
            }
        });
    }

    /**
     * 同期でMainデータ取得を開始する.
     */
    private void fetchMainData() {
        // Mainリクエストキューの作成
        List<NTThunderMainRequestParam> requestMainParamList = mMainRequestHelper.createRequireRequestList();
        // Nothing is required, so no request is built.
        if (requestMainParamList.isEmpty()) {
            return;
        }
        postMainRequest(requestMainParamList);
    }

    /**
     * 非同期でMetaデータ取得を開始する.
     */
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

    /**
     * 同期でMetaデータ取得を開始する.
     */
    private void fetchMetaData() {
        // Metaリクエストキューの作成
        List<NTThunderMetaRequestParam> requestMetaParamList = mMetaRequestHelper.createRequireRequestList();
        if (requestMetaParamList.isEmpty()) {
            return;
        }
        postMetaRequest(requestMetaParamList);
    }

    /**
     * Mainデータリクエストを開始する.
     */
    private void postMainRequest(List<NTThunderMainRequestParam> mainParams) {
        // When the base class reports it cannot request, the params are neither marked as
        // requesting nor sent.
        if (!checkRequestable()) {
            return;
        }

        List<NTByteRequest> requestMainList = createMainRequestList(mainParams);
        // Params are marked as requesting before the requests are handed over, so a completion
        // callback's removal always comes after this add.
        mMainRequestHelper.addAllRequestingList(mainParams);
        addRequestList(requestMainList);
    }

    /**
     * Metaデータリクエストを開始する.
     */
    private void postMetaRequest(List<NTThunderMetaRequestParam> metaParams) {
        if (!checkRequestable()) {
            return;
        }

        List<NTStringRequest> requestMetaList = createMetaRequestList(metaParams);
        mMetaRequestHelper.addAllRequestingList(metaParams);
        addRequestList(requestMetaList);
    }

    /**
     * Mainのリクエストキューを追加する.
     *
     * @param param 追加するリクエストパラメータ
     * @return リクエストを追加したかどうか
     */
    @Override
    public boolean addMainRequestQueue(NTThunderMainRequestParam param) {
        // The result of the helper's queueing is returned unchanged.
        return mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * Metaのリクエストキューを追加する
     *
     * @param param 追加するリクエストパラメータ
     * @return リクエストを追加したかどうか
     */
    @Override
    public boolean addMetaRequestQueue(NTThunderMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    /**
     * Mainのキャッシュデータを取得する.
     *
     * @param param パラメータ
     * @return Mainのキャッシュデータ
     */
    @Override
    public NTThunderMainRequestResult getMainCacheData(NTThunderMainRequestParam param) {
        // Returns null when nothing is cached for this param; otherwise it pairs the param with
        // its cached info.
        NTThunderMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTThunderMainRequestResult(param, info);
    }

    /**
     * Metaのキャッシュデータを取得する.
     *
     * @param param パラメータ
     * @return Metaのキャッシュデータ
     */
    @Override
    public NTThunderMetaRequestResult getMetaCacheData(NTThunderMetaRequestParam param) {
        NTThunderMetaInfo info = mMetaRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTThunderMetaRequestResult(param, info);
    }

    /**
     * 指定したシリアルが最新のMetaデータかどうかを返す.
     *
     * @param serial シリアル
     * @return 最新のデータなら<code>true</code>
     */
    @Override
    public boolean isLatestMeta(String serial) {
        // False until a meta response has been accepted, after a header mismatch has reset the
        // serial, or when serial is null.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(serial);
    }

    @Override
    public void onDestroy() {
        // Requests are torn down first. shutdown lets a task that was already submitted finish,
        // and afterwards the fetch methods return early because isShutdown is true.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Only cancels requests in flight; queues and caches stay as they are.
        cancelRequest();
    }

    @Override
    public void onPreUpdate() {
        // Drops queued params so that the update pass can queue a fresh set.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] tileIds) {
        // Caches are reduced to the given tiles before fetching. Meta and main fetches can both
        // start in one call, each on its own executor.
        mMetaRequestHelper.reductionCache(tileIds);
        mMainRequestHelper.reductionCache(tileIds);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }

        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    /**
     * Mainリクエスト用のURLを作成する
     *
     * @param params Mainパラメータ
     * @return MainリクエストのURL
     */
    private String makeMainRequestUrl(List<NTThunderMainRequestParam> params) {
        List<String> meshList = new ArrayList<>();
        for (NTThunderMainRequestParam param : params) {
            meshList.add(param.getMeshName());
        }
        // The query is rebuilt from scratch with version v1, cell type 1 and this batch's mesh
        // names.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryVersion("v1");
        mMainUriBuilder.appendQueryCellType("1");
        mMainUriBuilder.appendQueryMeshList(meshList);
        return mMainUriBuilder.makeURL();
    }

    /**
     * Metaリクエスト用のURLを作成する
     *
     * @return MetaリクエストのURL
     */
    private String makeMetaUrl() {
        // Meta URLs carry only the version, so every meta request hits the same URL.
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryVersion("v1");
        return mMetaUriBuilder.makeURL();
    }

    /**
     * Mainデータのリクエストが終わったとき呼ばれる.
     *
     * @param requestMainParams リクエストパラメータ
     * @param result            リクエストの結果
     */
    private void onMainRequestFinished(List<NTThunderMainRequestParam> requestMainParams, NTRequestResult result) {
        // The whole batch is unmarked together, whether the result was success, error or cancel.
        mMainRequestHelper.removeAllRequestingList(requestMainParams);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * Metaデータのリクエストが終わったとき呼ばれる.
     *
     * @param requestMetaParams リクエストパラメータ
     * @param result            リクエストの結果
     */
    private void onMetaRequestFinished(NTThunderMetaRequestParam requestMetaParams, NTRequestResult result) {
        // Only this one param is unmarked, since each meta request covers a single param.
        mMetaRequestHelper.removeRequestingList(requestMetaParams);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * Mainリクエストが成功したとき呼ばれる.
     *
     * @param requestMainParams リクエストパラメータ
     * @param response          リクエストの応答データ
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMainRequest(final List<NTThunderMainRequestParam> requestMainParams, byte[] response) {
        // Maps each requested param to its category name and data; TreeMap keeps the categories
        // sorted by name.
        final Map<NTThunderMainRequestParam, Map<String, byte[]>> cacheMap = new HashMap<>();
        final Map<String, String> serialCache = new HashMap<>();
        // The boolean from forEachZipPart is kept, and a false value later turns the outcome into
        // FAILURE.
        boolean result = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] response) {
                // The header part is matched case-insensitively. If its JSON cannot be read or
                // lacks convert-time, the listener returns false and no serial is recorded.
                if (name.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    try {
                        String jsonStr = new String(response, "UTF-8");
                        String convertTime = new JSONObject(jsonStr).getString(HEADER_CONVERT_TIME);
                        serialCache.put(HEADER_CONVERT_TIME, convertTime);
                    } catch (Exception e) {
                        return false;
                    }
                } else if (name.endsWith(MESH_EXTENSION)) {
                    // Mesh part names are split on the separators. For "a_b/m1.mesh", stripping
                    // ".mesh" gives "a_b/m1"; the category is the text before the first "_" ("a"),
                    // and the mesh is the second "/"-separated segment ("m1").
                    String fileNameWithMesh = name.replace(MESH_EXTENSION, "");
                    String categoryName = fileNameWithMesh.split("_")[0];
                    String meshName = fileNameWithMesh.split("/")[1];
                    // Every requested param with a matching mesh name gets these bytes, so
                    // duplicate mesh names share the same data.
                    for (NTThunderMainRequestParam param : requestMainParams) {
                        if (param.getMeshName().equals(meshName)) {
                            Map<String, byte[]> map = cacheMap.get(param);
                            if (map == null) {
                                map = new TreeMap<>();
                                cacheMap.put(param, map);
                            }
                            map.put(categoryName, response);
                        }
                    }
                }
                return true;
            }
        });

        String currentSerial = serialCache.get(HEADER_CONVERT_TIME);
        // ヘッダーの変換時刻が最新のMetaと異なる場合はキャッシュを破棄する
        if (currentSerial != null) {
            if (mLatestMetaSerial != null && !mLatestMetaSerial.equals(currentSerial)) {
                mLatestMetaSerial = null;
                mCurrentMetaInfo = null;
                mMetaRequestHelper.clearCache();
                mMainRequestHelper.clearCache();
            }
        }

        boolean requestResult = true;
        for (Map.Entry<NTThunderMainRequestParam, Map<String, byte[]>> entry : cacheMap.entrySet()) {
            NTThunderMainRequestParam key = entry.getKey();
            // currentSerial is null when the header was missing or unreadable. A null info marks
            // the request as failed, but the other entries are still cached.
            NTThunderMainInfo info = NTThunderMainInfo.create(currentSerial, entry.getValue());
            if (info != null) {
                mMainRequestHelper.addCache(key, info);
            } else {
                requestResult = false;
            }
        }

        // Either a failed zip walk or any info that could not be created reports FAILURE, even if
        // some meshes were cached.
        if (!result || !requestResult) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * Metaリクエストが成功したとき呼ばれる.
     *
     * @param requestMetaParams リクエストパラメータ
     * @param response          リクエストの応答データ
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMetaRequest(NTThunderMetaRequestParam requestMetaParams, String response) {
        NTThunderMetaInfo metaInfo = NTThunderMetaInfo.create(response);
        // Unparsable meta returns FAILURE and leaves the cache and the current meta state
        // untouched.
        if (metaInfo == null) {
            return NTRequestResult.FAILURE;
        }

        // カレントのデータとリクエストで受け取ったデータが違ったとき、Mainのキャッシュを削除
        if (mCurrentMetaInfo == null || !metaInfo.equals(mCurrentMetaInfo)) {
            mMainRequestHelper.clearCache();
        }

        mMetaRequestHelper.addCache(requestMetaParams, metaInfo);
        // The serial is the same convert time that main responses carry in their header, which is
        // what the comparison in onSuccessMainRequest relies on.
        mLatestMetaSerial = metaInfo.getConvertTime();
        mCurrentMetaInfo = metaInfo;
        return NTRequestResult.SUCCESS;
    }

    /**
     * Updateが終了した時に通知する.
     */
    private void onUpdate() {
        // Without a registered listener, completion is silent.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

}
