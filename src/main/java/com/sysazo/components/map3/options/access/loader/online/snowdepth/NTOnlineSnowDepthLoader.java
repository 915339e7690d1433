/*
 * Fetches snow depth data over the network in two stages: meta requests, which yield the current
 * info and conversion time, and main requests, which download zipped mesh parts. Callers clear
 * both queues with onPreUpdate, queue params, and then call onPostUpdate. That trims both caches
 * to the given node ids and starts a fetch on the matching single-thread executor. A fetch takes
 * the pending params from its NTLoaderRequestHelper, marks them as requesting and hands the
 * requests to the base class. Success, error and cancel callbacks all release the params and
 * notify the status listener. A changed meta result empties the main cache.
 */
package com.sysazo.components.map3.options.access.loader.online.snowdepth;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthKey;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.snowdepth.internal.NTSnowDepthUriBuilder;

import web.WebHeaderListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.keyfocus.ListUtils;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2;

import org.json.JSONObject;

/**
 * 積雪量/雪予報情報をオンラインで取得するローダ.
 */
public class NTOnlineSnowDepthLoader extends NTAbstractOnlineLoader
        implements INTSnowDepthLoader, INTLoaderEvent {

    // META情報のリクエスト結果に対しての優先度.
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    // 本データのリクエスト結果に対しての優先度.
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    // ファイル名（JSON）.
    private static final String HEADER_FILE_NAME = "header";
    // 変換日時のキー.
    private static final String HEADER_CONVERT_TIME = "convert-time";

    // ファイル形式（JSON）.
    private static final String JSON_EXTENSION = ".json";
    // ファイル形式（Mesh）.
    private static final String MESH_EXTENSION = ".mesh";

    // META情報と本データの情報を取得するためのヘルパークラス.
    private NTLoaderRequestHelper<NTSnowDepthMetaRequestParam, NTSnowDepthMetaInfo> mMetaRequestHelper;
    /**
     * Holds the main queue, requesting list and cache. Its queue size is capped at
     * MAX_MAIN_REQUEST_SIZE in the constructor.
     */
    private NTLoaderRequestHelper<NTSnowDepthMainRequestParam, NTSnowDepthMainInfo> mMainRequestHelper;
    // リクエストする本データ情報の数.
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    // META
    private final ExecutorService mMetaExecutor;
    /**
     * Set before a meta task is submitted and cleared in the task's finally block. While it is
     * set, further fetchMetaDataAsync calls are dropped instead of queued.
     */
    private volatile boolean mIsMetaBusy;
    private final NTSnowDepthUriBuilder mMetaUriBuilder;
    // MAIN
    private final int MAX_REQUEST_MAIN_SIZE = 20;
    private final NTSnowDepthUriBuilder mMainUriBuilder;
    private final ExecutorService mMainExecutor;
    /**
     * Does the same for the main executor as mIsMetaBusy does for the meta executor.
     */
    private volatile boolean mIsMainBusy;
    // 最新のMETA情報のタイムスタンプを保持.
    private String mLatestMetaSerial;
    // 最新のMETA情報のメタ情報.
    private NTSnowDepthMetaInfo mCurrentMetaInfo;

    /**
     * Told after every meta or main request finishes. It may stay null, in which case onUpdate
     * does nothing.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineSnowDepthLoader(Context context, String metaUrl, String mainUrl, RequestHandler requestHandler, WebHeaderListener headerListener) {
        super(context, requestHandler, headerListener);

        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        // Only the main helper has a queue limit. The meta helper keeps its default.
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);

        // Meta and main work run on two separate single-thread executors, so a slow main fetch
        // does not hold up a meta fetch.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMetaUriBuilder = new NTSnowDepthUriBuilder(metaUrl);
        mMainUriBuilder = new NTSnowDepthUriBuilder(mainUrl);

        // タイムスタンプの初期化.
        mLatestMetaSerial = null;

        mCurrentMetaInfo = null;
    }

    /**
     * 本データを取得する処理.
     */
    private void fetchMainData() {
        // Returns early when nothing is pending, so postMainRequest never sees an empty list.
        List<NTSnowDepthMainRequestParam> requireData = mMainRequestHelper.createRequireRequestList();
        if (requireData.isEmpty()) {
            return;
        }
        postMainRequest(requireData);
    }

    /**
     * 本データを取得する処理(バックグラウンド).
     */
    private void fetchMainDataAsync() {
        // Only one main fetch task is pending or running at a time. Any params left queued are
        // picked up on a later onPostUpdate.
        if (mIsMainBusy) {
            return;
        }

        // After onDestroy has shut down the executor, this stops execute from being called on it.
        if (mMainExecutor.isShutdown()) {
            return;
        }

        mIsMainBusy = true;

        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMainData();
                } finally {
                    // The flag is cleared in finally, so an exception in fetchMainData does not
                    // leave the loader busy for good.
                    mIsMainBusy = false;
                }
            }
        });
    }

    /**
     * Meta情報を取得する処理.
     */
    private void fetchMetaData() {
        List<NTSnowDepthMetaRequestParam> requireData = mMetaRequestHelper.createRequireRequestList();
        if (requireData.isEmpty()) {
            return;
        }
        postMetaRequest(requireData);
    }

    /**
     * Meta情報を取得する処理(バックグラウンド).
     */
    private void fetchMetaDataAsync() {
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
                try {
                    fetchMetaData();
                } finally {
                    mIsMetaBusy = false;
                }
            }
        });
    }

    /**
     * Builds one byte request for a chunk of main params that share a key. Success, error and
     * cancel all end in onMainRequestFinished with the same list, so the chunk always leaves the
     * requesting list.
     */
    private NTByteRequest createMainRequest(final List<NTSnowDepthMainRequestParam> param) {
        NetworkRequest2.SuccessListener<byte[]> success = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult requestResult = onSuccessMainRequest(param, response);
                onMainRequestFinished(param, requestResult);
            }
        };

        NetworkRequest2.ErrorListener error = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                NTRequestResult requestResult = onRequestError(volleyError);
                onMainRequestFinished(param, requestResult);
            }
        };

        CancelCallbacks.CancelListener cancel = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(param, requestResult);
            }
        };

        // リクエストPathの作成.
        String requestUrl = makeMainRequestUrl(param);
        NTByteRequest request = new NTByteRequest(requestUrl, mWebHeaderListener, success, error, cancel);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Groups the params by NTSnowDepthKey and then cuts each group into chunks of at most
     * MAX_MAIN_REQUEST_SIZE, with one request per chunk. It works on a copy, so the caller's list
     * is not changed. For example, 45 params with one key give chunks that start at 0, 20 and 40,
     * with sizes 20, 20 and 5.
     */
    private List<NTByteRequest> createMainRequestList(final List<NTSnowDepthMainRequestParam> param) {
        List<NTByteRequest> requestList = new ArrayList<>();
        List<NTSnowDepthMainRequestParam> tmpParam = new ArrayList<>(param);
        // 同じメッシュ毎にリクエストを分類.
        while (tmpParam.size() != 0) {
            List<NTSnowDepthMainRequestParam> requestParamList = new ArrayList<>();

            // 最初のキーをセーブ.
            final NTSnowDepthKey primaryKey = tmpParam.get(0).getKey();
            // デフォルトで配列内のキーと最初のキーが合うものを配列に加える.
            for (NTSnowDepthMainRequestParam key : tmpParam) {
                if (primaryKey.equals(key.getKey())) {
                    requestParamList.add(key);
                }
            }
            // 加えたものをリストから削除.
            tmpParam.removeAll(requestParamList);

            // The loop runs only while start is below the group size, so no chunk is empty. This
            // lets makeMainRequestUrl read element 0 safely.
            final int requestParamSize = requestParamList.size();
            int count = 0;
            while ((count * MAX_MAIN_REQUEST_SIZE) < requestParamSize) {
                final int requireRequestSize;
                final int start = count * MAX_MAIN_REQUEST_SIZE;
                // The last chunk takes only what remains. With 45 params and start 40, 40 + 20 >
                // 45, so the size is 45 - 40 = 5.
                if (start + MAX_MAIN_REQUEST_SIZE > requestParamSize) {
                    requireRequestSize = requestParamSize - start;
                } else {
                    requireRequestSize = MAX_MAIN_REQUEST_SIZE;
                }
                List<NTSnowDepthMainRequestParam> chunkRequestParam = new ArrayList<>();
                ListUtils.copySubList(start, requireRequestSize, requestParamList, start, chunkRequestParam);
                requestList.add(createMainRequest(chunkRequestParam));
                count++;
            }
        }
        return requestList;
    }

    /**
     * Creates one string request for each meta param, each with its own callbacks bound to that
     * param. Every request uses the same URL, because makeMetaUrl takes no argument.
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTSnowDepthMetaRequestParam> param) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTSnowDepthMetaRequestParam requestParam : param) {
            NetworkRequest2.SuccessListener<String> success = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult requestResult = onSuccessMetaRequest(requestParam, response);
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            NetworkRequest2.ErrorListener error = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    NTRequestResult requestResult = onRequestError(volleyError);
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            CancelCallbacks.CancelListener cancel = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult requestResult = onRequestCancel();
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };

            // リクエストPathの作成.
            String requestUrl = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(requestUrl, mWebHeaderListener, success, error, cancel);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * 本データのリクエストURLを取得する.
     * @param param リクエストパラメータ.
     * @return リクエストURL.
     */
    private String makeMainRequestUrl(List<NTSnowDepthMainRequestParam> param) {
        // The mesh names are listed in the same order as the params in the chunk.
        List<String> meshNames = new ArrayList<>();
        for (NTSnowDepthMainRequestParam key : param) {
            meshNames.add(key.getMeshName());
        }
        // The main URI builder is shared between requests, so its query is cleared first. Without
        // this, the parameters from the previous chunk would pile up in the URL.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryVersion("v1");
        mMainUriBuilder.appendQueryCellType("1");
        mMainUriBuilder.appendQueryMeshList(meshNames);
        // All params in a chunk share one key, so the first param's convert time applies to the
        // whole chunk.
        mMainUriBuilder.appendQueryConvertTime(param.get(0).getKey().getConvertTime());
        return mMainUriBuilder.makeURL();
    }

    /**
     * META情報のリクエストURLを取得する.
     * @return リクエストURL.
     */
    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryVersion("v1");
        return mMetaUriBuilder.makeURL();
    }

    /**
     * リクエストが終了した時の処理.
     * @param requestInfo リクエスト済みのパラメータ.
     * @param result 処理結果.
     */
    private void onMainRequestFinished(List<NTSnowDepthMainRequestParam> requestInfo,
                                       NTRequestResult result) {
        // リクエスト済みリストから削除.
        mMainRequestHelper.removeAllRequestingList(requestInfo);
        // Notifies the base class first and then the status listener, so the listener sees the
        // requesting list already released.
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * リクエストが終了した時の処理.
     * @param requestInfo リクエスト済みのパラメータ.
     * @param result 処理結果.
     */
    private void onMetaRequestFinished(NTSnowDepthMetaRequestParam requestInfo,
                                       NTRequestResult result) {
        // リクエスト済みリストから削除.
        mMetaRequestHelper.removeRequestingList(requestInfo);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * 本データのリクエストが成功した時の処理.
     * @param requestParam 成功したリクエストパラメータ.
     * @param response レスポンス結果.
     * @return 処理結果.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTSnowDepthMainRequestParam> requestParam,
                                                 final byte[] response) {
        // partCache maps each requested param to its mesh parts. The part maps are TreeMaps, so
        // the parts are kept in ascending order of part name.
        final Map<NTSnowDepthMainRequestParam, Map<String, byte[]>> partCache = new HashMap<>();
        final Map<String, String> startTimeMap = new HashMap<>();

        // dataDecode is the value returned by ZipUtils.forEachZipPart. A header part that fails to
        // decode or parse makes the listener return false.
        boolean dataDecode = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] buffer) {
                if (name.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    try {
                        String encodeBody = new String(buffer, "UTF-8");
                        JSONObject rootJson = new JSONObject(encodeBody);
                        String startTime = rootJson.getString(HEADER_CONVERT_TIME);
                        startTimeMap.put(HEADER_CONVERT_TIME, startTime);
                    } catch (Exception e) {
                        return false;
                    }
                } else if (name.endsWith(MESH_EXTENSION)) {
                    // For an entry named "p1_x/M100.mesh", the code strips the extension to get
                    // "p1_x/M100". The part is the text before the first underscore, "p1". The
                    // mesh name is the segment after the first slash, "M100". Names are expected
                    // to contain a slash.
                    String removeExtension = name.replace(MESH_EXTENSION, "");
                    String part = removeExtension.split("_")[0];
                    String meshName = removeExtension.split("/")[1];
                    for (NTSnowDepthMainRequestParam param : requestParam) {
                        String key = param.getMeshName();
                        // Every param whose mesh name matches receives the buffer, so a part can
                        // be stored under more than one param.
                        if (key.equals(meshName)) {
                            Map<String, byte[]> partData = partCache.get(param);
                            if (partData == null) {
                                partData = new TreeMap<>();
                                partCache.put(param, partData);
                            }
                            partData.put(part, buffer);
                        }
                    }
                }
                return true;
            }
        });

        // Stays true when no mesh part matched anything, in which case the result depends only on
        // dataDecode.
        boolean parseData = true;
        for (Map.Entry<NTSnowDepthMainRequestParam, Map<String, byte[]>> entry : partCache.entrySet()) {
            NTSnowDepthMainRequestParam param = entry.getKey();
            Map<String, byte[]> partData = entry.getValue();
            // The convert time is null if no header part was seen. Parts that parse are cached
            // even when another param in the same response fails.
            NTSnowDepthMainInfo parsedData = NTSnowDepthMainInfo.create(startTimeMap.get(HEADER_CONVERT_TIME), partData);
            if (parsedData != null) {
                mMainRequestHelper.addCache(param, parsedData);
            } else {
                parseData = false;
            }
        }
        // Returns SUCCESS only when both the zip walk and every parse succeeded. Anything else is
        // reported as FAILURE, although the cache entries added above are kept.
        if (dataDecode && parseData) {
            return NTRequestResult.SUCCESS;
        }
        return NTRequestResult.FAILURE;
    }

    /**
     * META情報のリクエストが成功した時の処理.
     * @param requestParam 成功したリクエストパラメータ.
     * @param response レスポンス結果.
     * @return 処理結果.
     */
    private NTRequestResult onSuccessMetaRequest(final NTSnowDepthMetaRequestParam requestParam,
                                                 final String response) {
        // Returns FAILURE, without touching any state, if the response cannot be parsed.
        NTSnowDepthMetaInfo parsedData = NTSnowDepthMetaInfo.create(response);
        if (parsedData == null) {
            return NTRequestResult.FAILURE;
        }
        // The main cache is cleared on the first meta result and whenever a new result is not
        // equal to the held one, so main data made from older meta info is not served.
        if (mCurrentMetaInfo == null
                || !parsedData.equals(mCurrentMetaInfo)) {
            // 取得した最新の情報と保持している情報が一致していない場合、保持している本データ情報を消す.
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(requestParam, parsedData);

        // 最新タイムスタンプを保持しておく.
        mLatestMetaSerial = parsedData.getConvertTime();
        mCurrentMetaInfo = parsedData;

        return NTRequestResult.SUCCESS;
    }

    /**
     * データ更新時に呼び出される.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * 本データのリクエストを実行.
     */
    private void postMainRequest(final List<NTSnowDepthMainRequestParam> requestParam) {
        // If requests cannot be made now, nothing is marked as requesting and no request is built.
        if (!checkRequestable()) {
            return;
        }

        List<NTByteRequest> requestList = createMainRequestList(requestParam);

        // リクエスト済みリストに追加.
        mMainRequestHelper.addAllRequestingList(requestParam);
        // The params are marked as requesting before the requests are handed over, so a callback
        // that finishes early still finds them to remove.
        addRequestList(requestList);
    }

    /**
     * META情報のリクエストを実行.
     */
    private void postMetaRequest(final List<NTSnowDepthMetaRequestParam> requestParam) {
        if (!checkRequestable()) {
            return;
        }

        List<NTStringRequest> requestList = createMetaRequestList(requestParam);

        // リクエスト済みリストに追加.
        mMetaRequestHelper.addAllRequestingList(requestParam);
        addRequestList(requestList);
    }

    /**
     * Returns whatever the helper reports about accepting the param. The main helper's queue is
     * capped at 20.
     */
    @Override
    public boolean addMainRequestQueue(NTSnowDepthMainRequestParam params) {
        return mMainRequestHelper.addRequestQueue(params);
    }

    @Override
    public boolean addMetaRequestQueue(NTSnowDepthMetaRequestParam params) {
        return mMetaRequestHelper.addRequestQueue(params);
    }

    @Override
    public NTSnowDepthMainRequestResult getMainCacheData(NTSnowDepthMainRequestParam params) {
        // Returns null on a cache miss. Otherwise it pairs the cached info with the param that was
        // asked for.
        NTSnowDepthMainInfo info = mMainRequestHelper.getCacheData(params);
        if (info == null) {
            return null;
        }
        return new NTSnowDepthMainRequestResult(params, info);
    }

    @Override
    public NTSnowDepthMetaRequestResult getMetaCacheData(NTSnowDepthMetaRequestParam params) {
        NTSnowDepthMetaInfo info = mMetaRequestHelper.getCacheData(params);
        if (info == null) {
            return null;
        }
        return new NTSnowDepthMetaRequestResult(params, info);
    }

    @Override
    public boolean isLatestMeta(String updateTime) {
        // Returns false until the first successful meta response, and false for a null updateTime.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(updateTime);
    }

    @Override
    public void onDestroy() {
        // In-flight requests are torn down first. After shutdown, the isShutdown checks make any
        // later fetch call do nothing.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] nodeIds) {
        // The caches are trimmed to the given node ids before fetching, so data trimmed here can
        // be requested again through the queues.
        mMetaRequestHelper.reductionCache(nodeIds);
        mMainRequestHelper.reductionCache(nodeIds);
        // A fetch starts only when params were queued since the last onPreUpdate.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Clears only the queues. Cached data and the requesting lists are kept.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

}
