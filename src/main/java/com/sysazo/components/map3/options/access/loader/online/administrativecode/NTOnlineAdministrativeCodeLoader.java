/*
 * Fetches administrative-code data over the network in two stages: a meta request whose parsed
 * result carries a serial, and main requests whose zip responses hold one JSON part per mesh.
 * Callers queue params with the add methods, and onPostUpdate schedules fetches on two
 * single-thread executors, each guarded by a volatile busy flag. Each fetch turns queued params
 * into requests and hands them to addRequestList, and every success, error or cancel listener
 * clears the requesting mark, reports through onEndMapRequest and notifies the status listener.
 * The meta serial is shared state: main requests wait until meta info exists, and a changed serial
 * clears the main cache.
 */
package com.sysazo.components.map3.options.access.loader.online.administrativecode;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeKey;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request.NTAdministrativeCodeMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.administrativecode.internal.NTAdministrativeCodeUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;

import web.WebHeaderListener;
import web.WebQueryListener;

import app.keyfocus.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

/**
 * 地域コードローダー実装クラス
 */
public class NTOnlineAdministrativeCodeLoader extends NTAbstractOnlineLoader implements INTAdministrativeCodeLoader, INTLoaderEvent {

    /**
     * Only a zip part named "header.json", matched ignoring case, is read as meta info inside a
     * main response.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";

    /**
     * Passed to setMaxQueueSize of the main helper only; the meta helper gets no such cap.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    /**
     * Most mesh params one main request may carry: 45 params sharing one key become requests of
     * 20, 20 and 5.
     */
    private final int MAX_REQUEST_MESH_SIZE = 20;

    /**
     * Each executor has one thread, so fetch tasks of one kind never run side by side.
     */
    private final ExecutorService mMetaExecutor;
    private final ExecutorService mMainExecutor;
    /**
     * Set on the caller's thread and cleared on the executor thread, hence volatile; while true,
     * further fetch*Async calls return at once.
     */
    private volatile boolean mIsMetaBusy;
    private volatile boolean mIsMainBusy;
    /**
     * Each builder is reused across requests, so every URL build starts with clearQuery.
     */
    private final NTAdministrativeCodeUriBuilder mMetaUriBuilder;
    private final NTAdministrativeCodeUriBuilder mMainUriBuilder;
    /**
     * Null until a meta request succeeds, and reset to null when a main zip carries a header with
     * another serial; while null, no main request is posted.
     */
    private NTAdministrativeCodeMetaInfo mCurrentMetaInfo;

    private NTLoaderRequestHelper<NTAdministrativeCodeMetaRequestParam, NTAdministrativeCodeMetaInfo> mMetaRequestHelper;
    private NTLoaderRequestHelper<NTAdministrativeCodeMainRequestParam, NTAdministrativeCodeMainInfo> mMainRequestHelper;
    /**
     * Meta requests run at FORCE priority and main requests at LOW, so the serial is normally
     * known before main data is requested.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    /**
     * Compared by isLatestMeta against the serial in a main zip's header.
     */
    private String mLatestMetaSerial;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineAdministrativeCodeLoader(Context context, String metaUrl, String mainUrl,
                                             RequestHandler handler,
                                             WebHeaderListener headerListener,
                                             WebQueryListener queryListener) {
        super(context, handler, headerListener, queryListener);
        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();

        // Only the main helper gets a queue cap.
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMetaUriBuilder = new NTAdministrativeCodeUriBuilder(metaUrl, queryListener);
        mMainUriBuilder = new NTAdministrativeCodeUriBuilder(mainUrl, queryListener);
    }

    @Override
    public boolean addMetaRequestQueue(NTAdministrativeCodeMetaRequestParam request) {
        // Queuing starts no fetch; fetching begins in onPostUpdate.
        return mMetaRequestHelper.addRequestQueue(request);
    }

    @Override
    public boolean addMainRequestQueue(NTAdministrativeCodeMainRequestParam request) {
        return mMainRequestHelper.addRequestQueue(request);
    }

    /**
     * Clearing both queues here means a cycle's queue holds only params added after this call and
     * before onPostUpdate.
     */
    @Override
    public void onPreUpdate() {
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] removeKeys) {
        // Cache entries for removeKeys are trimmed before fetching.
        mMetaRequestHelper.reductionCache(removeKeys);
        mMainRequestHelper.reductionCache(removeKeys);
        // Meta and main fetches are scheduled independently; if main runs before any meta result
        // exists, createRequestableMainParamList drops all params and that pass posts nothing.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPause() {
        // Requests are cancelled through the base class; their cancel listeners still run the
        // matching finish callbacks.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown lets a task already submitted finish but refuses new ones; the isShutdown
        // checks in fetch*Async then return early.
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        // Flags are reset so no stale busy state remains after destroy.
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    private void onUpdate() {
        // Called after every finished request, whatever its result; a null listener is allowed.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public NTAdministrativeCodeMetaRequestResult getMetaCacheData(NTAdministrativeCodeMetaRequestParam request) {
        // Returns null when the helper holds no entry for the request, otherwise wraps the request
        // and its data.
        NTAdministrativeCodeMetaInfo result = mMetaRequestHelper.getCacheData(request);
        if (result == null) {
            return null;
        }
        return new NTAdministrativeCodeMetaRequestResult(request, result);
    }

    @Override
    public NTAdministrativeCodeMainRequestResult getMainCacheData(NTAdministrativeCodeMainRequestParam request) {
        NTAdministrativeCodeMainInfo result = mMainRequestHelper.getCacheData(request);
        if (result == null) {
            return null;
        }

        NTAdministrativeCodeMainRequestResult requestResult = new NTAdministrativeCodeMainRequestResult(
                request, result);
        return requestResult;
    }

    /**
     * 該当のメタシリアルが最新かどうかを返す
     *
     * @param metaSerial メタシリアル
     * @return 最新のメタシリアルかどうか
     */
    @Override
    public boolean isLatestMeta(String metaSerial) {
        // False before any meta success and after a stale header reset, since both leave the
        // serial null.
        return mLatestMetaSerial != null
                && mLatestMetaSerial.equals(metaSerial);
    }

    /**
     * メタ情報取得スレッド
     */
    private void fetchMetaDataAsync() {
        // Skips scheduling when a fetch is already pending or the executor was shut down.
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
     * メタ情報を取得する。
     */
    private void fetchMetaData() {
        List<NTAdministrativeCodeMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        // Nothing to post, so no request is built and nothing is marked requesting.
        if (requestList.isEmpty()) {
            return;
        }
        postMetaRequest(requestList);
    }

    /**
     * メインデータ取得スレッド
     */
    private void fetchMainDataAsync() {
        // Same guard as the meta path, using the main executor and flag.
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
                    // Cleared in finally so one failing fetch does not block all later main
                    // fetches.
                    mIsMainBusy = false;
                }
            }
        });
    }

    /**
     * メインデータを取得する。
     */
    private void fetchMainData() {
        List<NTAdministrativeCodeMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        // An empty list ends the pass without touching checkRequestable or the helpers.
        if (requestList.isEmpty()) {
            return;
        }
        postMainRequest(requestList);
    }

    /**
     * リクエストパラメータを元に、メタリクエストを生成する。
     *
     * @param requestParams リクエストパラメータ群
     * @return 生成したリクエスト群
     */
    private List<NTStringRequest> createMetaRequestList(
            List<NTAdministrativeCodeMetaRequestParam> requestParams) {
        // One string request per meta param; every one gets the same URL because makeMetaUrl takes
        // no input.
        List<NTStringRequest> requestList = new ArrayList<>();
        for (NTAdministrativeCodeMetaRequestParam param : requestParams) {
            // Each set of listeners captures its own param, so the finish callback clears the
            // right requesting entry.
            final NTAdministrativeCodeMetaRequestParam requestParam = param;
            SuccessListener<String> success = new SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult requestResult = onSuccessMetaRequest(requestParam, response);
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            ErrorListener error = new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // Error and cancel results come from the base class and still go through
                    // onMetaRequestFinished.
                    NTRequestResult requestResult = onRequestError(error);
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            CancelListener cancel = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult requestResult = onRequestCancel();
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            // The same builder is reset and reused for each request in the loop.
            String uri = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(uri, mWebHeaderListener, success, error, cancel);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * リクエストパラメータを元に、メインデータリクエストを生成する。
     * 最大リクエスト数を超える場合自動的にMapRequestを分割する。
     *
     * @param requestParams リクエストパラメータ群
     * @return 生成したリクエスト群
     */
    private List<NTByteRequest> createMainRequestList(
            List<NTAdministrativeCodeMainRequestParam> requestParams) {
        List<NTByteRequest> requestList = new ArrayList<>();

        // A copy is taken because matching params are removed from it while grouping.
        List<NTAdministrativeCodeMainRequestParam> paramList = new ArrayList<>(requestParams);
        // Params are grouped by key: with keys A, B, A the first pass takes both A params, the
        // second takes B. Grouping is needed because makeMainRequestUrl reads the zoom level from
        // the first param's key only.
        while (paramList.size() != 0) {
            List<NTAdministrativeCodeMainRequestParam> addParamList = new ArrayList<>();
            NTAdministrativeCodeKey key = paramList.get(0).getKey();
            for (NTAdministrativeCodeMainRequestParam param : paramList) {
                if (key.equals(param.getKey())) {
                    addParamList.add(param);
                }
            }
            // Removing the group shrinks paramList, so the outer loop ends once every key has been
            // handled.
            paramList.removeAll(addParamList);

            int size = addParamList.size();
            int i = 0;
            // Chunks the group: with size 45, i=0 gives from 0 size 20, i=1 from 20 size 20, i=2
            // from 40 size 45-40=5, and i=3 stops since 60 is not below 45.
            while ((i * MAX_REQUEST_MESH_SIZE) < size) {
                int fromIndex = i * MAX_REQUEST_MESH_SIZE;
                // The last chunk takes only the remainder so it never runs past the group's end.
                int requestSize = fromIndex + MAX_REQUEST_MESH_SIZE > size ? size - fromIndex : MAX_REQUEST_MESH_SIZE;
                List<NTAdministrativeCodeMainRequestParam> subList = new ArrayList<>();
                ListUtils.copySubList(fromIndex, requestSize, addParamList, fromIndex, subList);
                requestList.add(createMainRequest(subList));
                i++;
            }
        }
        return requestList;
    }

    /**
     * リクエストパラメータを元に、メインデータリクエストを生成する。
     *
     * @param requestParams リクエストパラメータ群
     * @return 生成したリクエスト
     */
    private NTByteRequest createMainRequest(List<NTAdministrativeCodeMainRequestParam> requestParams) {
        // Listeners capture the whole chunk so they can unmark all its params at once.
        final List<NTAdministrativeCodeMainRequestParam> requestParamList = requestParams;
        SuccessListener<byte[]> success = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult requestResult = onSuccessMainRequest(requestParamList, response);
                onMainRequestFinished(requestParamList, requestResult);
            }
        };
        ErrorListener error = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult requestResult = onRequestError(error);
                onMainRequestFinished(requestParamList, requestResult);
            }
        };
        CancelListener cancel = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(requestParamList, requestResult);
            }
        };
        // The URL lists this chunk's mesh names plus the shared zoom level.
        String uri = makeMainRequestUrl(requestParamList);
        NTByteRequest request = new NTByteRequest(uri, mWebHeaderListener, success, error, cancel);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * リクエストの中から、リクエストすべきパラメータのみを取り出す。
     * ・メタ情報が未取得の場合はリクエストを行わない。
     *
     * @param requestParams リクエストパラメータ群
     * @return ローダーがリクエストを行うべきリクエストパラメータ群
     */
    private List<NTAdministrativeCodeMainRequestParam> createRequestableMainParamList(
            List<NTAdministrativeCodeMainRequestParam> requestParams) {
        List<NTAdministrativeCodeMainRequestParam> createList = new ArrayList<>();
        for (NTAdministrativeCodeMainRequestParam param1 : requestParams) {
            // The check depends only on meta state, so the result is either empty or a copy of all
            // params.
            if (mCurrentMetaInfo == null) {
                continue;
            }
            createList.add(param1);
        }
        return createList;
    }

    /**
     * リクエストパラメータを用いて、メタ情報リクエストを発行する。
     *
     * @param requestParams リクエストパラメータ群
     */
    private void postMetaRequest(List<NTAdministrativeCodeMetaRequestParam> requestParams) {
        // When the base class refuses requests, nothing is built or marked requesting.
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requestList = createMetaRequestList(requestParams);
        // Params are marked requesting before the requests are handed over, so a finish callback
        // always finds them to remove.
        mMetaRequestHelper.addAllRequestingList(requestParams);
        addRequestList(requestList);
    }

    /**
     * リクエストパラメータを用いて、メインデータリクエストを発行する。
     *
     * @param requestParams リクエストパラメータ群
     */
    private void postMainRequest(List<NTAdministrativeCodeMainRequestParam> requestParams) {
        if (!checkRequestable()) {
            return;
        }

        // Only params that pass the meta check are chunked and marked requesting; the others are
        // not marked.
        List<NTAdministrativeCodeMainRequestParam> requestableList = createRequestableMainParamList(requestParams);
        List<NTByteRequest> requestList = createMainRequestList(requestableList);
        mMainRequestHelper.addAllRequestingList(requestableList);
        addRequestList(requestList);
    }

    /**
     * メインリクエストが完了した際のコールバック
     *
     * @param param リクエストしたパラメータ
     * @param result リクエストの結果
     */
    private void onMainRequestFinished(List<NTAdministrativeCodeMainRequestParam> param, NTRequestResult result) {
        // Unmarks every param of the chunk, even those whose mesh had no part in the zip.
        mMainRequestHelper.removeAllRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メインリクエストのロード処理を行う。
     *
     * @param requestResult リクエストしたパラメータ
     * @param zipData Zip形式のデータ
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMainRequest(final List<NTAdministrativeCodeMainRequestParam> requestResult, final byte[] zipData) {
        // Keyed by param so each param that shares a mesh name receives the same JSON text.
        final Map<NTAdministrativeCodeMainRequestParam, String> jsonMap = new HashMap<>();
        // The zip walk's boolean result is combined with the JSON parse result further down.
        boolean isZipSuccess = ZipUtils.forEachZipPart(zipData, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String filename, byte[] partBytes) {
                // Non-JSON parts are skipped. Returning true keeps the iteration going; a stale
                // header returns false and stops it.
                if (!filename.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                if (filename.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    String json = new String(partBytes);
                    NTAdministrativeCodeMetaInfo metaInfo = NTAdministrativeCodeMetaInfo.create(json);
                    // A missing or invalid header is ignored and the walk continues.
                    if (metaInfo == null || !metaInfo.isValid()) {
                        return true;
                    }
                    if (!isLatestMeta(metaInfo.getSerial())) {
                        // ヘッダファイルが存在しており、かつ最新情報と異なる場合キャッシュを破棄する。
                        mCurrentMetaInfo = null;
                        mLatestMetaSerial = null;
                        mMetaRequestHelper.clearCache();
                        mMainRequestHelper.clearCache();
                        // Parts read before the stale header are dropped so none of this archive
                        // reaches the cache.
                        jsonMap.clear();
                        return false;
                    }
                    return true;
                }
                // The part name minus ".json" is the mesh name: "5339.json" gives "5339".
                String tileName = filename.replace(JSON_EXTENSION, "");
                String data = new String(partBytes);
                for (NTAdministrativeCodeMainRequestParam param : requestResult) {
                    if (param.getMeshName().equals(tileName)) {
                        jsonMap.put(param, data);
                    }
                }
                return true;
            }
        });

        // One failed parse marks the whole request failed, but the other entries are still cached.
        boolean isJsonSuccess = true;
        for (Map.Entry<NTAdministrativeCodeMainRequestParam, String> entry : jsonMap.entrySet()) {
            NTAdministrativeCodeMainRequestParam request = entry.getKey();
            String json = entry.getValue();
            NTAdministrativeCodeMainInfo mainInfo = NTAdministrativeCodeMainInfo.create(json);
            if (mainInfo == null) {
                isJsonSuccess = false;
                continue;
            }
            mMainRequestHelper.addCache(request, mainInfo);
        }

        // FAILURE if the zip walk or any JSON parse failed; otherwise SUCCESS, even when some
        // params got no part.
        if (!isZipSuccess || !isJsonSuccess) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * メタリクエストが完了した際のコールバック
     *
     * @param param リクエストしたパラメータ
     * @param result リクエストの結果
     */
    private void onMetaRequestFinished(NTAdministrativeCodeMetaRequestParam param, NTRequestResult result) {
        // Meta requests carry one param, so only that entry is unmarked.
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メタリクエストのロード処理を行う。
     *
     * @param requestResult リクエストしたパラメータ
     * @param response レスポンス文字列
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMetaRequest(
            NTAdministrativeCodeMetaRequestParam requestResult,
            String response) {
        NTAdministrativeCodeMetaInfo result = NTAdministrativeCodeMetaInfo.create(response);
        // A bad response changes no state, so earlier meta info and caches stay in use.
        if (result == null || !result.isValid()) {
            return NTRequestResult.FAILURE;
        }

        // Main cache is cleared on the first meta result or a new serial: current "A" and response
        // "A" keep it, response "B" clears it.
        if (mCurrentMetaInfo == null || !result.getSerial().equals(mCurrentMetaInfo.getSerial())) {
            // メタ情報のキャッシュが存在しないか、サーバーと異なる場合は、メインキャッシュは旧データにアクセスしないようキャッシュを削除
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(requestResult, result);
        // Stored after the cache so isLatestMeta reflects this response for later zip headers.
        mLatestMetaSerial = result.getSerial();
        mCurrentMetaInfo = result;
        return NTRequestResult.SUCCESS;
    }

    /**
     * メイン情報URIを生成する。
     *
     * @param requestParams リクエストパラメータ群
     * @return 生成したURI
     */
    private String makeMainRequestUrl(List<NTAdministrativeCodeMainRequestParam> requestParams) {
        // Mesh names keep the chunk's order.
        List<String> meshNames = new ArrayList<>();
        for (NTAdministrativeCodeMainRequestParam param : requestParams) {
            meshNames.add(param.getMeshName());
        }
        // The builder is reset because it still holds the previous chunk's query.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNames);
        // Chunks always hold at least one param, and all share one key, so the first param's zoom
        // level applies to all.
        int level = requestParams.get(0).getKey().getZoomLevel();
        mMainUriBuilder.appendQueryCodeLevel(level);
        return mMainUriBuilder.makeURL();
    }

    /**
     * メタ情報URIを生成する。
     *
     * @return 生成したURI
     */
    private String makeMetaUrl() {
        // The meta URL carries no query of its own, so only leftover state is cleared.
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }
}
