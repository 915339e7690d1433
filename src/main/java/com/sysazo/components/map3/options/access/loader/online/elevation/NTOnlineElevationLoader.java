/*
 * Loads elevation mesh data over the network and caches it per request parameter. Callers queue
 * parameters with addMainRequestQueue between onPreUpdate and onPostUpdate. onPostUpdate trims the
 * cache and, when the queue is non-empty, schedules a fetch on a single background thread. The
 * fetch takes the parameters the helper still needs and splits them into batches of ten. Each
 * batch is sent as one request whose URL lists the batch's mesh names. A zip response is split
 * into parts, and each parsed mesh is stored in the helper's cache. Every outcome (success, error
 * or cancel) releases the batch, reports the end and notifies the status listener, and
 * getMainCacheData then reads the cached results.
 */
package com.sysazo.components.map3.options.access.loader.online.elevation;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.NTElevationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.elevation.internal.NTElevationUriBuilder;

import web.WebHeaderListener;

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

import net.norvivia.NetworkRequest2;

/**
 * オンライン地形情報ローダー.
 */
public class NTOnlineElevationLoader extends NTAbstractOnlineLoader implements INTElevationLoader, INTLoaderEvent {

    /**
     * These are zip part names: header.json is skipped, and ".mesh" parts carry mesh data named
     * after the mesh.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String MESH_EXTENSION = ".mesh";
    private static final String JSON_EXTENSION = ".json";

    /** メインリクエストの優先度. */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /** メインリクエストの最大数. */
    private final int MAX_MAIN_REQUEST_SIZE = 10;

    /**
     * This is the batch size for splitting parameters into network requests. It is separate from
     * the queue limit set on the helper.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 10;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    private NTLoaderRequestHelper<NTElevationMainRequestParam, NTElevationMainInfo> mMainRequestHelper;

    private final ExecutorService mMainExecutor;
    /**
     * The flag is volatile because the caller's thread sets it and the executor thread clears it.
     * It keeps more than one fetch from being queued at a time.
     */
    private volatile boolean mIsMainBusy;
    private final NTElevationUriBuilder mMainUriBuilder;

    public NTOnlineElevationLoader(Context context, String apiUrl, RequestHandler requestHandler, WebHeaderListener headerListener) {
        super(context, requestHandler, headerListener);

        // メインリクエストのヘルパーを生成.
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);

        // A single thread runs fetches one after another, off the caller's thread.
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMainUriBuilder = new NTElevationUriBuilder(apiUrl);
    }

    private void fetchMainData() {
        // The helper picks which queued parameters still need fetching. If the list is empty,
        // nothing is posted.
        List<NTElevationMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        postMainRequest(requestList);
    }

    private String makeMainRequestUrl(List<NTElevationMainRequestParam> paramList) {
        List<String> meshNameList = new ArrayList<>();
        for (NTElevationMainRequestParam param : paramList) {
            meshNameList.add(param.getMeshName());
        }
        // The URI builder is a shared field, so the previous batch's query must be cleared.
        // Without this, each URL would also carry the earlier batches' meshes.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNameList);
        mMainUriBuilder.appendQueryVersion("v1");
        mMainUriBuilder.appendQueryCellType("2");
        return mMainUriBuilder.makeURL();
    }

    private List<NTByteRequest> createMainRequestList(final List<NTElevationMainRequestParam> paramList) {
        List<NTByteRequest> requestList = new ArrayList<>();
        int paramSize = paramList.size();
        int count = 0;
        int tmpSize;
        // Example with 23 parameters: offsets 0 and 10 each give size 10, and offset 20 gives
        // 23-20=3 because 20+10>23. Offset 30 is not below 23, so the loop stops, leaving three
        // requests. An empty list produces none.
        while ((tmpSize = count * MAX_REQUEST_MAIN_SIZE) < paramSize) {
            int size = tmpSize + MAX_REQUEST_MAIN_SIZE > paramSize ? paramSize - tmpSize : MAX_REQUEST_MAIN_SIZE;
            List<NTElevationMainRequestParam> requestParamList = new ArrayList<>();
            // Each batch is copied into its own list so every request's callbacks keep a separate
            // list rather than a view of paramList.
            requestParamList.addAll(paramList.subList(tmpSize, tmpSize + size));
            requestList.add(createMainRequest(requestParamList));
            count++;
        }
        return requestList;
    }

    private NTByteRequest createMainRequest(final List<NTElevationMainRequestParam> paramList) {
        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                // All three callbacks end in onMainRequestFinished, so the batch is released
                // whatever the outcome.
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
        // Each URL is built while the request is created, so batches take turns using the shared
        // URI builder.
        String url = makeMainRequestUrl(paramList);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private NTRequestResult onSuccessMainRequest(final List<NTElevationMainRequestParam> paramList, byte[] response) {
        final Map<NTElevationMainRequestParam, byte[]> rawDataMap = new HashMap<>();
        boolean isSuccess = ZipUtils.forEachZipPart(response, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String fullPath, byte[] rawData) {
                if (!fullPath.endsWith(JSON_EXTENSION) && !fullPath.endsWith(MESH_EXTENSION)) {
                    return true;
                }
                // The header part is compared case-insensitively against the whole path and
                // skipped.
                if (fullPath.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    return true;
                }
                // "533945.mesh" becomes "533945". It is matched against every parameter in the
                // batch, so each parameter with that mesh name gets the same bytes.
                String meshName = fullPath.replace(MESH_EXTENSION, "");
                for (NTElevationMainRequestParam param : paramList) {
                    if (!param.getMeshName().equals(meshName)) {
                        continue;
                    }
                    rawDataMap.put(param, rawData);
                }
                return true;
            }
        });

        // A mesh that is missing from the zip does not cause FAILURE. Only an unparseable part
        // (create returns null) or a false result from forEachZipPart does.
        boolean isDataSuccess = true;
        for (Map.Entry<NTElevationMainRequestParam, byte[]> entry : rawDataMap.entrySet()) {
            NTElevationMainRequestParam param = entry.getKey();
            byte[] data = entry.getValue();
            NTElevationMainInfo info = NTElevationMainInfo.create(data);
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
            } else {
                isDataSuccess = false;
            }
        }
        return (isSuccess && isDataSuccess) ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private void onMainRequestFinished(List<NTElevationMainRequestParam> paramList, NTRequestResult result) {
        // Removing the parameters from the requesting list lets them be requested again in a later
        // cycle if they are still not cached.
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        onUpdate();
    }

    private void postMainRequest(List<NTElevationMainRequestParam> paramList) {
        // When requests are not allowed, this returns before any parameter is marked as requesting
        // or any request is added.
        if (!checkRequestable()) {
            return;
        }
        List<NTByteRequest> requestList = createMainRequestList(paramList);
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    private void fetchMainDataAsync() {
        // Skips when a fetch is already scheduled, or after onDestroy has shut the executor down.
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
                    // Cleared on the executor thread once fetchMainData finishes, even if it throws.
                    mIsMainBusy = false;
                }
            }
        });
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    @Override
    public boolean addMainRequestQueue(NTElevationMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public NTElevationMainRequestResult getMainCacheData(NTElevationMainRequestParam param) {
        // Returns null when the mesh is not cached yet; the caller can queue the parameter with
        // addMainRequestQueue.
        NTElevationMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTElevationMainRequestResult(param, info);
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, fetchMainDataAsync sees isShutdown and stops scheduling.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPreUpdate() {
        // The queue is emptied at the start of each update cycle, so callers must queue again
        // whatever they still need before onPostUpdate.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] cacheKeyList) {
        mMainRequestHelper.reductionCache(cacheKeyList);
        // When nothing was queued this cycle, only the cache is trimmed and no fetch is scheduled.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

}
