/*
 * Loads traffic congestion data from the network. Params are queued through addMainRequestQueue.
 * onPostUpdate then trims the cache and, if anything is queued, schedules one fetch on a
 * single-thread executor. The fetch groups the required params by key, sends one zip request per
 * batch of at most 20 meshes and marks them as requesting. Each response's JSON parts are stored
 * in the helper's cache as one info per param. Success, error and cancel each end the same way:
 * the params leave the requesting list, the map request is closed and the status listener is
 * notified.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficcongestion;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionKey;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestResult;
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

import map.traffic.TrafficInfoSource;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import app.keyfocus.ListUtils;

import net.norvivia.NetworkRequest2;

public class NTOnlineTrafficCongestionLoader extends NTAbstractOnlineLoader implements INTTrafficCongestionLoader, INTLoaderEvent {

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.HIGH;

    private static final String JSON_EXTENSION = ".json";
    private static final String VICS_SUFFIX = "_vics";
    private static final String PROBE_SUFFIX = "_probe";

    private static final int URL_PARAM_OFFSET = 0;

    /**
     * Passed to the helper as its queue size limit.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    /**
     * Upper bound on params sent in one HTTP request; createMainRequestList slices each key group
     * by this.
     */
    private final int MAX_REQUEST_MESH_SIZE = 20;
    /**
     * Holds the request queue, the requesting list and the cache keyed by request param.
     */
    private NTLoaderRequestHelper<NTTrafficCongestionMainRequestParam, NTTrafficCongestionMainInfo> mMainRequestHelper;

    private final ExecutorService mMainExecutor;
    /**
     * Set in a synchronized method but cleared on the executor thread, hence volatile.
     */
    private volatile boolean mIsMainBusy = false;

    /**
     * Reused for every URL, so makeMainRequestUrl clears its query before adding a batch's
     * parameters.
     */
    private final NTTrafficInfoUriBuilder mMainUriBuilder;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineTrafficCongestionLoader(final Context context, final String baseUrl,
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
    private void postMainRequest(final List<NTTrafficCongestionMainRequestParam> requests) {
        // When the base class refuses requests, nothing is built and no params are marked as
        // requesting.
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
    private List<NTByteRequest> createMainRequestList(final List<NTTrafficCongestionMainRequestParam> requests) {
        List<NTByteRequest> resultList = new ArrayList<>();

        // KeyごとにMAX_REQUEST_MESH_SIZEだけ分割する.
        List<NTTrafficCongestionMainRequestParam> copyParams = new ArrayList<>(requests);
        // Each pass removes at least the first remaining param, which always matches its own key,
        // so the loop ends.
        while (copyParams.size() != 0) {
            List<NTTrafficCongestionMainRequestParam> divideParams = new ArrayList<>();

            // Paramを仕分けする.
            int calcCount = 0;
            NTTrafficCongestionKey key = copyParams.get(0).getKey();
            for (NTTrafficCongestionMainRequestParam param : copyParams) {
                if (key.equals(param.getKey())) {
                    divideParams.add(param);
                }
            }
            // 仕分け済みのデータを削除.
            copyParams.removeAll(divideParams);

            // MAX_REQUEST_MESH_SIZEごとに分割.
            int requestParamCount = divideParams.size();
            // Example: 45 params of one key give chunks starting at 0, 20 and 40, and the loop
            // stops when calcCount reaches 3 (60 ≥ 45).
            while (calcCount * MAX_REQUEST_MESH_SIZE < requestParamCount) {
                List<NTTrafficCongestionMainRequestParam> newParamListPiece = new ArrayList<>();

                int paramIndex = calcCount * MAX_REQUEST_MESH_SIZE;
                // For the last chunk of 45, paramIndex is 40, so 40 + 20 > 45 and addCount is 45 −
                // 40 = 5.
                int addCount = paramIndex + MAX_REQUEST_MESH_SIZE > requestParamCount
                        ? requestParamCount - paramIndex : MAX_REQUEST_MESH_SIZE;

                ListUtils.copySubList(paramIndex, addCount, divideParams, paramIndex, newParamListPiece);

                // 一回のmesh数チェックに掛かった分をリクエストに追加する.
                final List<NTTrafficCongestionMainRequestParam> newParamList = newParamListPiece;
                // Each request keeps its own chunk list, which its callbacks later use to update
                // the helper.
                NTByteRequest request = createMainRequest(newParamList);
                resultList.add(request);

                calcCount++;
            }
        }
        return resultList;
    }

    /**
     * 渋滞情報のリクエストを返す.
     *
     * @param params リクエストパラメータ
     * @return 渋滞情報のリクエスト
     */
    private NTByteRequest createMainRequest(final List<NTTrafficCongestionMainRequestParam> params) {
        final String url = makeMainRequestUrl(params);
        // Success, error and cancel all end in onMainRequestFinished with the same params, so the
        // batch leaves the requesting list whatever the outcome.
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
     * 渋滞情報リクエストの結果をマージする.
     *
     * @param params   リクエストパラメータ
     * @param response 通信の結果
     * @return 処理結果
     */
    private NTRequestResult onSuccessMainRequest(final List<NTTrafficCongestionMainRequestParam> params, final byte[] response) {
        // Collects, for each param, the JSON text per traffic source found in the zip.
        final Map<NTTrafficCongestionMainRequestParam, Map<TrafficInfoSource, String>> dataMap = new HashMap<>();

        boolean result = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(final String partName, final byte[] response) {
                // Parts not ending in .json are skipped. The callback returns true for every part,
                // so it never signals failure itself.
                if (!partName.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                // Example: "5339_vics.json" becomes "5339_vics", then mesh "5339" with source
                // VICS.
                String strippedPartName = partName.replace(JSON_EXTENSION, "");

                // 渋滞情報のバイナリを取得して保存
                // 指定されたNTTrafficCongestionParamのみを使用する.
                // vics.jsonやprobe.jsonでこなせるようにする.
                String trimmedMeshName = null;
                TrafficInfoSource trafficInfoSource = null;
                if (strippedPartName.endsWith(VICS_SUFFIX)) {
                    trimmedMeshName = strippedPartName.replace(VICS_SUFFIX, "");
                    trafficInfoSource = TrafficInfoSource.VICS;
                } else if (strippedPartName.endsWith(PROBE_SUFFIX)) {
                    trimmedMeshName = strippedPartName.replace(PROBE_SUFFIX, "");
                    trafficInfoSource = TrafficInfoSource.PROBE;
                }

                // Parts with neither suffix, or with nothing before the suffix (such as
                // "_vics.json"), are ignored.
                if (TextUtils.isEmpty(trimmedMeshName) || trafficInfoSource == null) {
                    return true;
                }

                // 一致するrequestParamすべてに情報を追加する.
                for (NTTrafficCongestionMainRequestParam request : params) {
                    if (request.getMeshName().equals(trimmedMeshName)) {
                        Map<TrafficInfoSource, String> data = dataMap.get(request);
                        if (data == null) {
                            data = new HashMap<>();
                        }
                        // The part bytes are decoded with the platform default charset.
                        data.put(trafficInfoSource, new String(response));
                        dataMap.put(request, data);
                    }
                }
                return true;
            }
        });

        // All params in a batch share one key because createMainRequestList grouped them by key.
        // Each chunk holds at least one param, so index 0 exists.
        NTTrafficCongestionKey key = params.get(0).getKey();

        boolean allDataExist = true;
        // Only params that received at least one part are checked. A param whose mesh had no part
        // is absent from dataMap and does not lower allDataExist.
        for (Map.Entry<NTTrafficCongestionMainRequestParam, Map<TrafficInfoSource, String>> entry : dataMap.entrySet()) {
            NTTrafficCongestionMainRequestParam param = entry.getKey();

            Map<TrafficInfoSource, String> data = entry.getValue();
            String vicsData = data.get(TrafficInfoSource.VICS);
            String probeData = data.get(TrafficInfoSource.PROBE);

            // キャッシュ
            NTTrafficCongestionMainInfo info = null;
            // Which sources are combined follows the key's flags. With neither flag set, info
            // stays null and the result becomes FAILURE.
            if (key.isVicsEnabled() && key.isProveEnabled()) {
                info = NTTrafficCongestionMainInfo.createAll(vicsData, probeData);
            } else if (key.isVicsEnabled() && !key.isProveEnabled()) {
                info = NTTrafficCongestionMainInfo.createVics(vicsData);
            } else if (!key.isVicsEnabled() && key.isProveEnabled()) {
                info = NTTrafficCongestionMainInfo.createProbe(probeData);
            }
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
            } else {
                allDataExist = false;
            }
        }

        // SUCCESS needs the zip walk to report true and every param that has data to yield a
        // non-null info.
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
    private void onMainRequestFinished(final List<NTTrafficCongestionMainRequestParam> params, final NTRequestResult processedResult) {
        // 通信中リストから削除.
        mMainRequestHelper.removeAllRequestingList(params);

        // The base class is told the request ended before the listener is notified, so listeners
        // see the updated cache.
        onEndMapRequest(processedResult);
        onUpdate();
    }

    /**
     * リクエストURLを生成する.
     *
     * @param params リクエストパラメータ
     * @return リクエストURL
     */
    private String makeMainRequestUrl(final List<NTTrafficCongestionMainRequestParam> params) {
        // Mesh names are taken in chunk order and joined by the builder into one query value.
        List<String> meshNameArray = new ArrayList<>();
        for (NTTrafficCongestionMainRequestParam param : params) {
            meshNameArray.add(param.getMeshName());
        }
        NTTrafficCongestionKey key = params.get(0).getKey();
        // Without clearing, the shared builder would still carry the previous batch's mesh and
        // source parameters.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNameArray);
        // When neither source is enabled, no source parameter is added.
        if (key.isVicsEnabled() && key.isProveEnabled()) {
            mMainUriBuilder.appendQuerySourceParam(NTTrafficInfoUriBuilder.NTTrafficInfoRequestSource.ALL);
        } else if (key.isVicsEnabled()) {
            mMainUriBuilder.appendQuerySourceParam(NTTrafficInfoUriBuilder.NTTrafficInfoRequestSource.VICS);
        } else if (key.isProveEnabled()) {
            mMainUriBuilder.appendQuerySourceParam(NTTrafficInfoUriBuilder.NTTrafficInfoRequestSource.PROBE);
        }
        // The offset sent is always 0.
        mMainUriBuilder.appendQueryOffsetParam(URL_PARAM_OFFSET);
        mMainUriBuilder.appendQueryRequestDateParam(key.getRequestDate());
        return mMainUriBuilder.makeURL();
    }

    /**
     * 状態の変更をリスナーに通知する.
     */
    private void onUpdate() {
        // The listener is optional; with none set, status changes are silently dropped.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * メインデータの取得を開始する.
     */
    private synchronized void fetchMainDataAsync() {
        // The flag plus synchronized allows at most one fetch to be queued at a time. After
        // onDestroy shuts the executor down, nothing more is scheduled.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // The flag is cleared once requests are posted, not when their responses
                    // arrive.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * 同期メインデータの取得.
     */
    private void fetchMainData() {
        // Takes from the helper the params it reports as still needed.
        List<NTTrafficCongestionMainRequestParam> mainQueue = mMainRequestHelper.createRequireRequestList();
        if (mainQueue.isEmpty()) {
            return;
        }
        postMainRequest(mainQueue);
    }

    @Override
    public void onDestroy() {
        // Requests are torn down before the executor stops, and the flag is reset in case a fetch
        // was pending.
        destroyRequest();
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPreUpdate() {
        // リクエストキューのみを初期化.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(final String[] moveMeshCodes) {
        // The cache is reduced using the moved mesh codes before checking whether anything is
        // queued, and this runs even when the queue is empty.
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
    public boolean addMainRequestQueue(final NTTrafficCongestionMainRequestParam key) {
        // Returns the helper's answer; the queue is bounded by MAX_MAIN_REQUEST_SIZE.
        return mMainRequestHelper.addRequestQueue(key);
    }

    @Override
    public NTTrafficCongestionMainRequestResult getMainCacheData(final NTTrafficCongestionMainRequestParam key) {
        // Returns null when nothing is cached for the param, for example before its batch has
        // succeeded.
        NTTrafficCongestionMainInfo info = mMainRequestHelper.getCacheData(key);
        if (info == null) {
            return null;
        }
        return new NTTrafficCongestionMainRequestResult(key, info);
    }
}
