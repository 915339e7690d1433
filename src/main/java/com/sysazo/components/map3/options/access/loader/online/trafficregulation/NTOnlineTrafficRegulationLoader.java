/*
 * Fetches traffic regulation data for map meshes and caches one parsed result per request param.
 * onPreUpdate empties the request queue, addMainRequestQueue fills it, and onPostUpdate trims the
 * cache and starts a fetch on a single-thread executor when the queue is not empty. The fetch
 * groups params by key, cuts each group into chunks of at most 20, builds one URL per chunk with a
 * shared URI builder and hands the byte requests to the base class. Success, error and cancel all
 * pass through onMainRequestFinished, which frees the params from the requesting list and notifies
 * the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficregulation;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationKey;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.trafficcongestion.internal.NTTrafficInfoUriBuilder;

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

import app.keyfocus.ListUtils;

import net.norvivia.NetworkRequest2;

/**
 * Loads traffic regulation data per mesh (GeoJSON from the traffic information server). Queued params are batched into requests by key, and the
 * results are cached in the request helper.
 */
public class NTOnlineTrafficRegulationLoader extends NTAbstractOnlineLoader implements INTTrafficRegulationLoader, INTLoaderEvent {

    /**
     * HIGH priority is set on every request this loader creates.
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.HIGH;

    private static final String JSON_EXTENSION = ".json";

    /**
     * The offset parameter is sent as 0 on every URL.
     */
    private static final int URL_PARAM_OFFSET = 0;

    /**
     * Used only as the request helper's queue limit; chunking uses MAX_REQUEST_MESH_SIZE.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    private final int MAX_REQUEST_MESH_SIZE = 20;
    /**
     * Holds the queue, the requesting list and the cache; it is created once in the constructor.
     */
    private NTLoaderRequestHelper<NTTrafficRegulationMainRequestParam, NTTrafficRegulationMainInfo> mMainRequestHelper;

    private final ExecutorService mMainExecutor;
    /**
     * Marks a fetch task as queued or running, so further onPostUpdate calls add no second task;
     * volatile because the executor thread resets it.
     */
    private volatile boolean mIsMainBusy = false;

    private final NTTrafficInfoUriBuilder mMainUriBuilder;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * baseUrl and webQueryListener go only to the URI builder.
     */
    public NTOnlineTrafficRegulationLoader(final Context context, final String baseUrl,
            final RequestHandler requestHandler, final WebHeaderListener webHeaderListener,
            final WebQueryListener webQueryListener) {
        super(context, requestHandler, webHeaderListener);

        // メインリクエストヘルパーを生成.
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);

        // メインリクエスト用のExecutorサービス.
        mMainExecutor = Executors.newSingleThreadExecutor();

        // メインリクエストのURLビルダー.
        mMainUriBuilder = new NTTrafficInfoUriBuilder(baseUrl, webQueryListener);
    }

    /**
     * メインデータリクエストをポストする.
     *
     * @param requests リクエストリスト
     */
    private void postMainRequest(final List<NTTrafficRegulationMainRequestParam> requests) {
        // Without a requestable state the params are neither marked as requesting nor sent.
        if (!checkRequestable()) {
            return;
        }
        // リクエストを作成
        final List<NTByteRequest> requestList = createMainRequestList(requests);

        // リクエストヘルパーを更新.
        mMainRequestHelper.addAllRequestingList(requests);

        // 通信開始.
        addRequestList(requestList);
    }

    /**
     * リクエストリストを生成する.
     *
     * @param requests リクエストリスト
     * @return NTByteRequestリスト
     */
    private List<NTByteRequest> createMainRequestList(final List<NTTrafficRegulationMainRequestParam> requests) {
        // Works on a copy so the caller's list stays intact. Each outer pass takes the key of the
        // first remaining param, collects every param with an equal key and removes them all, so
        // one URL never mixes keys and the loop ends when every key is handled.
        List<NTByteRequest> resultList = new ArrayList<>();

        // KeyごとにMAX_REQUEST_MESH_SIZEだけ分割する.
        List<NTTrafficRegulationMainRequestParam> copyParams = new ArrayList<>(requests);
        while (copyParams.size() != 0) {
            List<NTTrafficRegulationMainRequestParam> divideParams = new ArrayList<>();

            // Paramを仕分けする.
            int calcCount = 0;
            NTTrafficRegulationKey key = copyParams.get(0).getKey();
            for (NTTrafficRegulationMainRequestParam param : copyParams) {
                if (key.equals(param.getKey())) {
                    divideParams.add(param);
                }
            }
            // 仕分け済みのデータを削除.
            copyParams.removeAll(divideParams);

            // MAX_REQUEST_MESH_SIZEごとに分割.
            int requestParamCount = divideParams.size();
            // For 45 params of one key, paramIndex is 0, 20, 40 and addCount 20, 20, 5, giving
            // three requests; addCount is the chunk size and is shorter only for the last chunk.
            while (calcCount * MAX_REQUEST_MESH_SIZE < requestParamCount) {
                List<NTTrafficRegulationMainRequestParam> newParamListPiece = new ArrayList<>();

                int paramIndex = calcCount * MAX_REQUEST_MESH_SIZE;
                int addCount = paramIndex + MAX_REQUEST_MESH_SIZE > requestParamCount
                        ? requestParamCount - paramIndex : MAX_REQUEST_MESH_SIZE;

                // ListUtils.copySubList fills newParamListPiece from this window of divideParams.
                ListUtils.copySubList(paramIndex, addCount, divideParams, paramIndex, newParamListPiece);

                // 一回のmesh数チェックに掛かった分をリクエストに追加する.
                final List<NTTrafficRegulationMainRequestParam> newParamList = newParamListPiece;
                NTByteRequest request = createMainRequest(newParamList);
                resultList.add(request);

                calcCount++;
            }
        }
        return resultList;
    }

    /**
     * 交通規制情報のリクエストを返す.
     *
     * @param params リクエストパラメータ
     * @return 交通規制情報のリクエスト
     */
    private NTByteRequest createMainRequest(final List<NTTrafficRegulationMainRequestParam> params) {
        // The URL is built now, at creation, so it is fixed before the next chunk changes the
        // shared builder.
        final String url = makeMainRequestUrl(params);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] response) {
                NTRequestResult result = onSuccessMainRequest(params, response);
                onMainRequestFinished(params, result);
            }
        }, new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(final VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(params, result);
            }
        }, new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(params, result);
            }
        });
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * 交通規制情報リクエストの結果をキャッシュする. The response is a zip with one "<mesh>.json"
     * GeoJSON part per mesh.
     *
     * @param params   リクエストパラメータ
     * @param response 通信の結果
     * @return 処理結果
     */
    private NTRequestResult onSuccessMainRequest(final List<NTTrafficRegulationMainRequestParam> params, final byte[] response) {
        // dataMap gathers text per param while parts stream in and is parsed only after the whole
        // zip is read; a map is needed because the anonymous listener can only reach effectively
        // final locals.
        final Map<NTTrafficRegulationMainRequestParam, String> dataMap = new HashMap<>();

        boolean result = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(final String partName, final byte[] response) {
                // Parts without the .json suffix are passed over and still count as handled.
                if (!partName.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                // A part "m1.json" yields meshName "m1"; a part named just ".json" gives an empty
                // name and is passed over.
                final String meshName = partName.replace(JSON_EXTENSION, "");
                if (TextUtils.isEmpty(meshName)) {
                    return true;
                }
                // 一致するrequestParamすべてに情報を追加する.
                for (NTTrafficRegulationMainRequestParam request : params) {
                    // Every matching param gets the same text, so duplicate mesh names in one
                    // chunk are all served; params with no matching part stay out of dataMap.
                    if (request.getMeshName().equals(meshName)) {
                        // new String without a charset decodes with the platform default, UTF-8 on
                        // Android; a later part for the same param replaces the earlier text.
                        dataMap.put(request, new String(response));
                    }
                }
                return true;
            }
        });

        // Only params that received a part are checked; one that does not parse makes the result
        // FAILURE, while the others are still cached.
        boolean allDataExist = true;
        for (Map.Entry<NTTrafficRegulationMainRequestParam, String> entry : dataMap.entrySet()) {
            final NTTrafficRegulationMainInfo info = NTTrafficRegulationMainInfo.create(entry.getValue());
            if (info != null) {
                mMainRequestHelper.addCache(entry.getKey(), info);
            } else {
                allDataExist = false;
            }
        }

        // A failure reported by forEachZipPart or any unparsable entry gives FAILURE.
        if (result && allDataExist) {
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * リクエストを完了する.
     *
     * @param params          リクエストパラメータ
     * @param processedResult 処理結果
     */
    private void onMainRequestFinished(final List<NTTrafficRegulationMainRequestParam> params, final NTRequestResult processedResult) {
        // 通信中リストから削除.
        mMainRequestHelper.removeAllRequestingList(params);

        // Runs for success, error and cancel alike: the result goes to the base class, then the
        // listener is notified.
        onEndMapRequest(processedResult);
        onUpdate();
    }

    /**
     * リクエストURLを生成する.
     *
     * @param params リクエストパラメータ
     * @return リクエストURL
     */
    private String makeMainRequestUrl(final List<NTTrafficRegulationMainRequestParam> params) {
        // Mesh names keep the chunk's order; the key comes from the first param, which holds
        // because createMainRequestList puts only params with equal keys in a chunk.
        List<String> meshNameArray = new ArrayList<>();
        for (NTTrafficRegulationMainRequestParam param : params) {
            meshNameArray.add(param.getMeshName());
        }
        NTTrafficRegulationKey key = params.get(0).getKey();
        // The builder is shared between requests, so the previous query is cleared first.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNameArray);
        // Closure mode, offset and data time follow the mesh list; makeURL then produces the final
        // string.
        mMainUriBuilder.appendQueryRegulationMode(key.getClosureMode());
        mMainUriBuilder.appendQueryOffsetParam(URL_PARAM_OFFSET);
        mMainUriBuilder.appendQueryRequestDateParam(key.getDataTime());
        return mMainUriBuilder.makeURL();
    }

    /**
     * 状態の変更をリスナーに通知する.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * メインデータの取得を開始する.
     */
    private void fetchMainDataAsync() {
        // The busy check and set let only one fetch task wait or run at a time; calls during that
        // time are dropped, not deferred. Checking isShutdown keeps execute from being called
        // after onDestroy, where the executor would throw RejectedExecutionException.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // Reset only after fetchMainData returns, so the next onPostUpdate can start a
                    // new task.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * 同期メインデータの取得.
     */
    private void fetchMainData() {
        // Runs on the executor thread; an empty list from the helper means nothing to send.
        List<NTTrafficRegulationMainRequestParam> mainQueue = mMainRequestHelper.createRequireRequestList();
        if (mainQueue.isEmpty()) {
            return;
        }
        postMainRequest(mainQueue);
    }

    @Override
    public void onDestroy() {
        // Network requests are torn down, then the executor is shut down; a task already running
        // still finishes.
        destroyRequest();
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Only in-flight requests are cancelled; the queue and the cache stay.
        cancelRequest();
    }

    @Override
    public void onPreUpdate() {
        // リクエストキューのみを初期化.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(final String[] moveMeshCodes) {
        // The cache is trimmed by the given mesh codes first; with nothing queued, no fetch is
        // started.
        mMainRequestHelper.reductionCache(moveMeshCodes);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void setOnChangeLoaderStatusListener(final NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public boolean addMainRequestQueue(final NTTrafficRegulationMainRequestParam key) {
        // Returns the helper's answer on whether the param was queued; the queue limit is
        // MAX_MAIN_REQUEST_SIZE.
        return mMainRequestHelper.addRequestQueue(key);
    }

    @Override
    public NTTrafficRegulationMainRequestResult getMainCacheData(final NTTrafficRegulationMainRequestParam key) {
        // A cache miss gives null; a hit is wrapped with the param that asked for it.
        NTTrafficRegulationMainInfo info = mMainRequestHelper.getCacheData(key);
        if (info == null) {
            return null;
        }
        return new NTTrafficRegulationMainRequestResult(key, info);
    }
}
