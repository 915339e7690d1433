/*
 * Fetches wind data for map meshes from a server in batches and caches the decoded results.
 * Callers queue request parameters with addMainRequestQueue between onPreUpdate, which empties the
 * queue, and onPostUpdate, which trims the cache and starts a fetch on a single background thread.
 * The fetch takes the pending parameters from the helper, groups them by key, splits each group
 * into chunks of up to twenty and sends one zipped-byte request per chunk. Each reply is unpacked
 * into per-parameter info in the helper's cache, the parameters leave the requesting list and the
 * status listener is told, after which getMainCacheData can return them.
 */
package com.sysazo.components.map3.options.access.loader.online.windblow;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowKey;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.windblow.internal.NTWindblowUriBuilder;

import web.WebHeaderListener;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import app.keyfocus.ListUtils;

import org.json.JSONObject;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NTOnlineWindblowLoader extends NTAbstractOnlineLoader implements INTWindblowLoader, INTLoaderEvent {

    private static final String JSON_EXTENSION = ".json";

    private static final String MESH_EXTENSION = ".mesh";

    private static final String HEADER_CHARSET = "UTF-8";
    private static final String HEADER_CONVERT_TIME = "convert_time";

    /**
     * Largest number of parameters placed in one request URL; createMainRequestList cuts each key
     * group into chunks of this size.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Limit passed to the helper as its queue size in the constructor.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 20;

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    private final NTLoaderRequestHelper<NTWindblowMainRequestParam, NTWindblowMainInfo> mMainRequestHelper;

    private final NTWindblowUriBuilder mMainUriBuilder;

    private final ExecutorService mMainExecutor;

    /**
     * Set before a fetch task is queued and cleared in that task's finally block, so at most one
     * fetch waits on the executor at a time; volatile because the executor thread writes it and
     * caller threads read it.
     */
    private volatile boolean mIsMainBusy;

    /**
     * May stay null; onUpdate checks before notifying.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineWindblowLoader(final Context _context, final String _serverUrl, final RequestHandler _requestHandler, final WebHeaderListener _headerListener) {
        super(_context, _requestHandler, _headerListener);

        mMainRequestHelper = new NTLoaderRequestHelper<NTWindblowMainRequestParam, NTWindblowMainInfo>();
        mMainRequestHelper.setMaxQueueSize(MAX_REQUEST_MAIN_SIZE);

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMainUriBuilder = new NTWindblowUriBuilder(_serverUrl);
    }

    /**
     * Every request must cover parameters with one key, because makeMainRequestUrl reads range and
     * target time from the first parameter only. The outer loop takes the key of the first
     * remaining parameter, collects all parameters with an equal key and removes them from the
     * working copy, so it ends once every key is handled; an empty input yields an empty list.
     */
    private List<NTByteRequest> createMainRequestList(final List<NTWindblowMainRequestParam> _paramList) {
        final List<NTByteRequest> requestList = new ArrayList<>();
        final List<NTWindblowMainRequestParam> copyList = new ArrayList<>(_paramList);
        while (!copyList.isEmpty()) {
            final List<NTWindblowMainRequestParam> conditionList = new ArrayList<>();
            final NTWindblowKey firstParamKey = copyList.get(0).getKey();
            for (final NTWindblowMainRequestParam param : copyList) {
                if (firstParamKey.equals(param.getKey())) {
                    conditionList.add(param);
                }
            }
            copyList.removeAll(conditionList);
            final int listSize = conditionList.size();
            int loadCount = 0;
            while (loadCount * MAX_MAIN_REQUEST_SIZE < listSize) {
                final int start = loadCount * MAX_MAIN_REQUEST_SIZE;
                // Here end is the number of items in this chunk, not an end index. With 45
                // parameters of one key: start 0 gives 20, start 20 gives 20, start 40 gives 45 -
                // 40 = 5, so three requests.
                final int end = (start + MAX_MAIN_REQUEST_SIZE > listSize) ? listSize - start : MAX_MAIN_REQUEST_SIZE;
                final List<NTWindblowMainRequestParam> subList = new ArrayList<>();
                ListUtils.copySubList(start, end, conditionList, start, subList);
                requestList.add(createMainRequest(subList));
                loadCount++;
            }
        }
        return requestList;
    }

    /**
     * Runs on the executor thread; postMainRequest is only reached through here.
     */
    private void fetchMainData() {
        final List<NTWindblowMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        postMainRequest(requestList);
    }

    private void fetchMainDataAsync() {
        // After onDestroy shuts the executor down, no further fetch is scheduled.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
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
    }

    /**
     * Expects a non-empty list whose parameters share one key. The shared builder is cleared
     * first, so queries from an earlier request are not carried into this URL.
     */
    private String makeMainRequestUrl(final List<NTWindblowMainRequestParam> _paramList) {
        final NTWindblowKey key = _paramList.get(0).getKey();
        final List<String> meshList = new ArrayList<>();
        for (final NTWindblowMainRequestParam param : _paramList) {
            meshList.add(param.getMeshName());
        }

        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQueryRange(key.getDataRange());
        mMainUriBuilder.appendQueryTargetTime(key.getTargetTime());
        return mMainUriBuilder.makeURL();
    }

    /**
     * Runs for success, error and cancel alike, so the parameters always leave the requesting list
     * and can be requested again; the result goes to the base class and the listener is notified.
     */
    private void onMainRequestFinished(final List<NTWindblowMainRequestParam> _paramList, final NTRequestResult _result) {
        mMainRequestHelper.removeAllRequestingList(_paramList);
        onEndMapRequest(_result);
        onUpdate();
    }

    /**
     * The reply is a zip. A part ending in .json supplies convert_time, and a part that cannot be
     * read as such makes the part listener return false. The replace call removes every occurrence
     * of .mesh, and split gives segments 1 and 2 as hour and mesh code. A name shaped like
     * dir/hour/mesh.mesh therefore files its bytes under hour for each parameter whose mesh name
     * equals mesh. Other parts are ignored.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTWindblowMainRequestParam> _paramList, final byte[] _data) {
        final Map<NTWindblowMainRequestParam, Map<String, byte[]>> localCache = new HashMap<>();
        final Map<String, String> convertTime = new HashMap<>();
        final boolean success = ZipUtils.forEachZipPart(_data, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String partName, byte[] bytes) {

                // 変換時間判定
                if (partName.endsWith(JSON_EXTENSION)) {
                    try {
                        final String jsonString = new String(bytes, HEADER_CHARSET);
                        final JSONObject jsonObject = new JSONObject(jsonString);
                        final String convertTimeString = jsonObject.getString(HEADER_CONVERT_TIME);
                        convertTime.put(HEADER_CONVERT_TIME, convertTimeString);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }

                if (partName.endsWith(MESH_EXTENSION)) {
                    final String[] meshName = partName.replace(MESH_EXTENSION, "").split("/");
                    final String targetHour = meshName[1];
                    final String targetMeshCode = meshName[2];
                    for (NTWindblowMainRequestParam param : _paramList) {
                        if (param.getMeshName().equals(targetMeshCode)) {
                            Map<String, byte[]> targetData = localCache.get(param);
                            if (targetData == null) {
                                // TreeMap keeps each parameter's hourly data ordered by the hour
                                // string.
                                targetData = new TreeMap<String, byte[]>();
                                localCache.put(param, targetData);
                            }
                            targetData.put(targetHour, bytes);
                        }
                    }
                }
                return true;
            }
        });

        // Only parameters that received mesh parts are here, so a parameter with no parts is
        // neither cached nor counted as a failure. If no JSON part was seen, create receives a
        // null convert time.
        boolean allSuccess = true;
        for (final Map.Entry<NTWindblowMainRequestParam, Map<String, byte[]>> bytesEntry : localCache.entrySet()) {
            final NTWindblowMainRequestParam param = bytesEntry.getKey();
            final Map<String, byte[]> bytesMap = bytesEntry.getValue();

            final NTWindblowMainInfo mainInfo = NTWindblowMainInfo.create(convertTime.get(HEADER_CONVERT_TIME), bytesMap);
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
            } else {
                allSuccess = false;
            }
        }
        return (success && allSuccess) ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void postMainRequest(final List<NTWindblowMainRequestParam> _requestList) {
        if (!checkRequestable()) {
            return;
        }
        final List<NTByteRequest> requestList = createMainRequestList(_requestList);
        // Marked as requesting before the requests are added, so that a parameter whose request is
        // in flight is recorded in the requesting list while it is sent.
        mMainRequestHelper.addAllRequestingList(_requestList);
        for (final NTByteRequest request : requestList) {
            addRequest(request);
        }
    }

    @Override
    public boolean addMainRequestQueue(final NTWindblowMainRequestParam _param) {
        return mMainRequestHelper.addRequestQueue(_param);
    }

    @Override
    public NTWindblowMainRequestResult getMainCacheData(final NTWindblowMainRequestParam _param) {
        final NTWindblowMainInfo cacheData = mMainRequestHelper.getCacheData(_param);
        if (cacheData == null) {
            return null;
        }
        return new NTWindblowMainRequestResult(_param, cacheData);
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // Later fetchMainDataAsync calls see a shut-down executor and do nothing.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Cancelled requests reach their cancel listeners, which finish them through
        // onMainRequestFinished.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(final String[] _requestIdList) {
        // Trims the cache by the given ids first, then starts a fetch only if something is queued.
        mMainRequestHelper.reductionCache(_requestIdList);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener _listener) {
        mLoaderListener = _listener;
    }

    /**
     * All three listeners capture the same chunk of parameters, so whichever way the request ends,
     * that chunk is released together.
     */
    private NTByteRequest createMainRequest(final List<NTWindblowMainRequestParam> _paramList) {
        final NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] _data) {
                final NTRequestResult result = onSuccessMainRequest(_paramList, _data);
                onMainRequestFinished(_paramList, result);
            }
        };
        final NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError _error) {
                final NTRequestResult result = onRequestError(_error);
                onMainRequestFinished(_paramList, result);
            }
        };
        final CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult result = onRequestCancel();
                onMainRequestFinished(_paramList, result);
            }
        };
        final String url = makeMainRequestUrl(_paramList);
        final NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

}
