/*
 * Fetches pollen data over the network in two stages: a meta request that fixes the current base
 * time, and main requests that return mesh data as a ZIP. Callers queue params into two
 * NTLoaderRequestHelper instances. onPostUpdate trims the caches and, for each non-empty queue,
 * runs a fetch on that queue's single-thread executor, which turns pending params into requests
 * and hands them to addRequestList. The success, error and cancel callbacks parse responses into
 * the helper caches, release the params from the requesting lists and notify the status listener.
 * Main requests are built only while a valid meta info is held. A main response whose header base
 * time differs from the latest meta serial clears both caches and the meta state.
 */
package com.sysazo.components.map3.options.access.loader.online.pollen;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenKey;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.request.NTPollenMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.pollen.internal.NTPollenUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import app.keyfocus.ListUtils;

import net.norvivia.NetworkRequest2;

/**
 * 花粉情報のデータを取得するクラス．<br>
 */
public class NTOnlinePollenLoader extends NTAbstractOnlineLoader implements INTPollenLoader, INTLoaderEvent {

    /**
     * Part names inside a main response ZIP are matched against "header.json", compared ignoring
     * case, and against the ".mesh" suffix.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";
    private static final String MESH_EXTENSION = ".mesh";

    /**
     * Meta requests use the FORCE priority and main requests use LOW.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    // メイン情報取得の際に含めるメッシュの最大サイズ.
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    // リクエストするメッシュの最大サイズ.
    private final int MAX_REQUEST_MESH_SIZE = 20;

    // Meta情報リクエストヘルパ.
    private NTLoaderRequestHelper<NTPollenMetaRequestParam, NTPollenMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();

    // メイン情報リクエストヘルパ.
    private NTLoaderRequestHelper<NTPollenMainRequestParam, NTPollenMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    // Meta情報取得URLビルダ.
    private final NTPollenUriBuilder mMetaUriBuilder;

    // メイン情報取得URLビルダ.
    private final NTPollenUriBuilder mMainUriBuilder;

    // Metaの取得スレッド.
    private final ExecutorService mMetaExecutor;

    // Metaの取得中フラグ.
    private volatile boolean mIsMetaBusy = false;

    // Mainの取得スレッド.
    private final ExecutorService mMainExecutor;

    // Mainの取得中フラグ.
    private volatile boolean mIsMainBusy = false;

    // 最新のMetaのシリアル.
    private String mLatestMetaSerial;

    // 現在のMetaのキャッシュ情報.
    private NTPollenMetaInfo mCurrentMetaInfo;

    /**
     * Called after every finished request, whatever its outcome. It may be null, and then nothing
     * is notified.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * コンストラクタ.
     *
     * @param metaUrl        Meta情報取得URL.
     * @param mainUrl        Main情報取得URL.
     * @param handler        リクエストハンドラ.
     * @param headerListener ヘッダリスナ.
     * @param queryListener  クエリリスナ.
     */
    public NTOnlinePollenLoader(Context context, String metaUrl, String mainUrl, RequestHandler handler, WebHeaderListener headerListener, WebQueryListener queryListener) {
        // Both URL builders get the same queryListener, so the user pairs appear in meta URLs and
        // in main URLs.
        super(context, handler, headerListener, queryListener);
        // The same limit of 20 caps the main helper's queue and sets the batch size in
        // createMainRequestList.
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        // Meta and main fetches use separate single-thread executors, so each kind runs at most
        // one fetch task at a time without blocking the other.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mMainExecutor = Executors.newSingleThreadExecutor();
        mMetaUriBuilder = new NTPollenUriBuilder(metaUrl, queryListener);
        mMainUriBuilder = new NTPollenUriBuilder(mainUrl, queryListener);
        // While the serial is null, isLatestMeta is false for every base time, until the first
        // meta success.
        mLatestMetaSerial = null;
        mCurrentMetaInfo = null;
    }

    /**
     * メイン情報のリクエストを生成します。<br>
     *
     * @param paramList メイン情報リクエストパラメータ一覧.
     * @return リクエスト.
     */
    private NTByteRequest createMainRequest(final List<NTPollenMainRequestParam> paramList) {
        // All three callbacks end in onMainRequestFinished, so the batch leaves the requesting
        // list on success, error or cancel alike.
        NetworkRequest2.SuccessListener<byte[]> success = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] responseData) {
                NTRequestResult result = onSuccessMainRequest(paramList, responseData);
                onMainRequestFinished(paramList, result);
            }
        };
        NetworkRequest2.ErrorListener error = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(paramList, result);
            }
        };
        CancelCallbacks.CancelListener cancel = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(paramList, result);
            }
        };
        // The URL is built now from the shared mMainUriBuilder. That is why requests must be
        // created one after another, as they are on the main executor.
        final String url = makeMainRequestUrl(paramList);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, success, error, cancel);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * メイン情報のリクエスト一覧を生成します。<br>
     *
     * @param paramList メイン情報リクエストパラメータ一覧.
     * @return リクエスト一覧.
     */
    private List<NTByteRequest> createMainRequestList(final List<NTPollenMainRequestParam> paramList) {
        List<NTByteRequest> requestList = new ArrayList<>();
        // Working on a copy keeps removeAll from changing the caller's list.
        List<NTPollenMainRequestParam> copyParamList = new ArrayList<>(paramList);
        // 同じキーのものだけまとめてリクエストします。
        while (copyParamList.size() != 0) {
            List<NTPollenMainRequestParam> sameBaseTimeParamList = new ArrayList<>();
            // The first remaining param's key defines the group, and removeAll takes the whole
            // group out, so each pass shrinks the copy.
            NTPollenKey key = copyParamList.get(0).getKey();
            for (NTPollenMainRequestParam param : copyParamList) {
                if (key.equals(param.getKey())) {
                    sameBaseTimeParamList.add(param);
                }
            }
            copyParamList.removeAll(sameBaseTimeParamList);
            // 最大サイズごとに分割してリクエストを生成します。
            int totalSize = sameBaseTimeParamList.size();
            // Splits the group into batches of at most 20. For example, with 45 params: i=0 gives
            // offset 0 and size 20, i=1 gives offset 20 and size 20, i=2 gives offset 40, where
            // 40+20>45 cuts the size to 5, and i=3 stops because 60≥45.
            for (int i = 0; i * MAX_MAIN_REQUEST_SIZE < totalSize; i++) {
                int size = MAX_MAIN_REQUEST_SIZE;
                int offset = i * MAX_MAIN_REQUEST_SIZE;
                if (offset + size > totalSize) {
                    size = totalSize - offset;
                }
                List<NTPollenMainRequestParam> tempList = new ArrayList<>();
                ListUtils.copySubList(offset, size, sameBaseTimeParamList, offset, tempList);
                requestList.add(createMainRequest(tempList));
            }
        }
        return requestList;
    }

    /**
     * Builds one request per meta param, each with its own callbacks. Every URL is the same
     * because makeMetaUrl ignores the param.
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTPollenMetaRequestParam> paramList) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTPollenMetaRequestParam param : paramList) {
            NetworkRequest2.SuccessListener<String> success = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String responseData) {
                    NTRequestResult result = onSuccessMetaRequest(param, responseData);
                    onMetaRequestFinished(param, result);
                }
            };
            NetworkRequest2.ErrorListener error = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(param, result);
                }
            };
            CancelCallbacks.CancelListener cancel = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(param, result);
                }
            };
            final String url = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, success, error, cancel);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * The check does not depend on the param, so the result is either the whole list or an empty
     * one.
     */
    private List<NTPollenMainRequestParam> createRequestableMainParamList(List<NTPollenMainRequestParam> paramList) {
        final List<NTPollenMainRequestParam> list = new ArrayList<>();
        for (NTPollenMainRequestParam param : paramList) {
            if (mCurrentMetaInfo == null || !mCurrentMetaInfo.isValid()) {
                continue;
            }
            list.add(param);
        }
        return list;
    }

    private void fetchMainData() {
        List<NTPollenMainRequestParam> paramList = mMainRequestHelper.createRequireRequestList();
        if (paramList.isEmpty()) {
            return;
        }
        postMainRequest(paramList);
    }

    /**
     * The busy flag is set before execute, so calls made before the task finishes are dropped. The
     * flag clears once fetchMainData has posted its requests, not when they complete. Checking
     * isShutdown avoids the RejectedExecutionException that execute throws after onDestroy.
     */
    private void fetchMainDataAsync() {
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                mIsMainBusy = false;
            }
        });
    }

    private void fetchMetaData() {
        List<NTPollenMetaRequestParam> paramList = mMetaRequestHelper.createRequireRequestList();
        if (paramList.isEmpty()) {
            return;
        }
        postMetaRequest(paramList);
    }

    /**
     * Follows the same busy-flag and shutdown rules as fetchMainDataAsync, but on the meta
     * executor.
     */
    private void fetchMetaDataAsync() {
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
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
     * メイン情報のリクエストURLを生成します。<br>
     *
     * @param paramList メイン情報リクエストパラメータ一覧.
     * @return リクエストURL.
     */
    private String makeMainRequestUrl(List<NTPollenMainRequestParam> paramList) {
        List<String> meshNames = new ArrayList<>();
        for (NTPollenMainRequestParam param : paramList) {
            meshNames.add(param.getMeshName());
        }
        // The first param's key stands for the whole list. This holds because
        // createMainRequestList only passes non-empty batches that share one key.
        NTPollenKey key = paramList.get(0).getKey();

        // The builder is reused for every main URL, so clearing first keeps the previous batch's
        // pairs out of this one.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNames);
        mMainUriBuilder.appendQueryCellType("1");
        mMainUriBuilder.appendQueryVersion("v1");
        mMainUriBuilder.appendQueryBaseTime(key.getBaseTime());
        mMainUriBuilder.appendQueryStartTime(key.getStartTime());
        mMainUriBuilder.appendQueryEndTime(key.getEndTime());
        return mMainUriBuilder.makeURL();
    }

    /**
     * MetaのリクエストURLを生成します。<br>
     *
     * @return リクエストURL.
     */
    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryCellType("1");
        mMetaUriBuilder.appendQueryVersion("v1");
        return mMetaUriBuilder.makeURL();
    }

    /**
     * Releasing the params first lets them be fetched again if they are re-queued, before the
     * superclass and the listener are told.
     */
    private void onMainRequestFinished(List<NTPollenMainRequestParam> paramList, NTRequestResult result) {
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onMetaRequestFinished(NTPollenMetaRequestParam param, NTRequestResult result) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メイン情報のレスポンスを解釈します。<br>
     *
     * @param paramList    メイン情報リクエストパラメータ一覧.
     * @param responseData ZIPバイトデータ.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTPollenMainRequestParam> paramList, byte[] responseData) {
        // Each param maps to a TreeMap keyed by the number segment of the part name. Keys sort as
        // strings, so "10" comes before "2".
        final Map<NTPollenMainRequestParam, Map<String, byte[]>> result = new HashMap<>();
        // The boolean from forEachZipPart is stored as isZipEmpty. Further down, a false value
        // makes the whole request a FAILURE.
        boolean isZipEmpty = ZipUtils.forEachZipPart(responseData, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String partName, byte[] bytes) {
                if (partName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    NTPollenMetaInfo info = NTPollenMetaInfo.create(new String(bytes));
                    // A header whose base time is not the latest serial resets the meta state and
                    // both caches and drops the partial results. The listener then returns false
                    // to ZipUtils.
                    if (info != null && !isLatestMeta(info.getBaseTime())) {
                        mCurrentMetaInfo = null;
                        mLatestMetaSerial = null;
                        mMetaRequestHelper.clearCache();
                        mMainRequestHelper.clearCache();
                        result.clear();
                        return false;
                    }
                } else if (partName.endsWith(MESH_EXTENSION)) {
                    // A part named "3/M.mesh" gives names {"3","M"}, so num is "3" and the mesh is
                    // "M". replace strips every ".mesh", not only the suffix. A name with no slash
                    // leaves one element, and names[1] throws.
                    String[] names = partName.replace(MESH_EXTENSION, "").split("/");
                    String num = names[0];
                    String mesh = names[1];
                    // Every param with a matching mesh name receives the same byte array.
                    for (NTPollenMainRequestParam param : paramList) {
                        if (param.getMeshName().equals(mesh)) {
                            Map<String, byte[]> zipMap = result.get(param);
                            if (zipMap == null) {
                                zipMap = new TreeMap<>();
                                result.put(param, zipMap);
                            }
                            zipMap.put(num, bytes);
                        }
                    }
                }
                return true;
            }
        });

        // A null from NTPollenMainInfo.create marks a failure but does not stop the other entries
        // from being cached. Params with no parts in the ZIP get nothing cached and do not count
        // as failures.
        boolean isMeshEmpty = false;
        for (Map.Entry<NTPollenMainRequestParam, Map<String, byte[]>> entry : result.entrySet()) {
            NTPollenMainRequestParam param = entry.getKey();
            NTPollenMainInfo info = NTPollenMainInfo.create(entry.getValue());
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
            } else {
                isMeshEmpty = true;
            }
        }
        if (!isZipEmpty || isMeshEmpty) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * Metaのレスポンスを解釈します。<br>
     *
     * @param metaParam Meta情報リクエストパラメータ.
     * @param json      Metaのレスポンス.
     */
    private NTRequestResult onSuccessMetaRequest(NTPollenMetaRequestParam metaParam, String json) {
        // If the JSON does not parse, the result is FAILURE and the cache, serial and current meta
        // are left unchanged.
        NTPollenMetaInfo info = NTPollenMetaInfo.create(json);
        if (info == null) {
            return NTRequestResult.FAILURE;
        }
        // Main data is cleared the first time and whenever the new meta differs by equals, so mesh
        // data always belongs to the current meta.
        if (mCurrentMetaInfo == null || !info.equals(mCurrentMetaInfo)) {
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(metaParam, info);
        // The base time becomes the serial that isLatestMeta and the main-response header check
        // compare against.
        mLatestMetaSerial = info.getBaseTime();
        mCurrentMetaInfo = info;
        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * メイン情報のリクエストを登録します。<br>
     *
     * @param requestQueueList リクエストキューのリスト.
     */
    private void postMainRequest(List<NTPollenMainRequestParam> requestQueueList) {
        if (!checkRequestable()) {
            return;
        }
        // When no valid meta is held, the list is empty, no batches are created and nothing is
        // marked as requesting.
        List<NTPollenMainRequestParam> requestableQueueList = createRequestableMainParamList(requestQueueList);
        List<NTByteRequest> requestList = createMainRequestList(requestableQueueList);
        // Params are marked as requesting before the requests are queued, so a callback that fires
        // at once still finds them to remove.
        mMainRequestHelper.addAllRequestingList(requestableQueueList);
        addRequestList(requestList);
    }

    /**
     * Metaのリクエストを登録します。<br>
     *
     * @param requestQueueList リクエストキューのリスト.
     */
    private void postMetaRequest(List<NTPollenMetaRequestParam> requestQueueList) {
        if (!checkRequestable()) {
            return;
        }
        // Same flow as postMainRequest, without the meta-validity filter.
        List<NTStringRequest> requestList = createMetaRequestList(requestQueueList);
        mMetaRequestHelper.addAllRequestingList(requestQueueList);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTPollenMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTPollenMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    /**
     * Returns null when nothing is cached. Otherwise the info is wrapped together with its param.
     */
    @Override
    public NTPollenMainRequestResult getMainCacheData(NTPollenMainRequestParam param) {
        NTPollenMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        if (mainInfo == null) {
            return null;
        }
        return new NTPollenMainRequestResult(param, mainInfo);
    }

    @Override
    public NTPollenMetaRequestResult getMetaCacheData(NTPollenMetaRequestParam param) {
        NTPollenMetaInfo metaInfo = mMetaRequestHelper.getCacheData(param);
        if (metaInfo == null) {
            return null;
        }
        return new NTPollenMetaRequestResult(param, metaInfo);
    }

    @Override
    public boolean isLatestMeta(String baseTime) {
        // Exact string equality is used, and a null serial always yields false.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(baseTime);
    }

    @Override
    public void onDestroy() {
        // shutdown rejects new tasks but lets a running fetch finish. The flags are reset so their
        // state does not depend on that task.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Only outstanding requests are cancelled. The executors stay alive, so a later
        // onPostUpdate can fetch again.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] bossIds) {
        // Caches are trimmed to the given ids before any fetch is scheduled. Fetches are scheduled
        // only for queues that still hold params.
        mMetaRequestHelper.reductionCache(bossIds);
        mMainRequestHelper.reductionCache(bossIds);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Only params queued after this call and before onPostUpdate get fetched.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // Holds a single listener, replaced on each call. Passing null turns notifications off.
        mLoaderListener = listener;
    }
}
