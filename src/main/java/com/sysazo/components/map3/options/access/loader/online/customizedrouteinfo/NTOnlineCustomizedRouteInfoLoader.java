/*
 * Fetches route info for mesh names from an online service and caches it per request param.
 * Callers queue params with addMainRequestQueue between onPreUpdate, which clears the queue, and
 * onPostUpdate, which trims the cache and, if anything is queued, starts a fetch on a single
 * background thread. A fetch takes the params still to be requested, splits them into batches of
 * at most 20, and sends one string request per batch with the batch's mesh names in the URL. The
 * success, error and cancel paths of every request end in onMainRequestFinished, which clears the
 * batch from the in-flight list, reports the result and notifies the status listener so results
 * can be read with getMainCacheData.
 */
package com.sysazo.components.map3.options.access.loader.online.customizedrouteinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.NTCustomizedRouteInfoMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.parse.NTCustomizedRouteInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.request.NTCustomizedRouteInfoMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.request.NTCustomizedRouteInfoMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.customizedrouteinfo.internal.NTCustomizedRouteInfoUriBuilder;

import web.WebHeaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;
import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

public class NTOnlineCustomizedRouteInfoLoader extends NTAbstractOnlineLoader implements INTCustomizedRouteInfoLoader, INTLoaderEvent {

    /**
     * Batch size for splitting params into requests, and also the helper's queue cap.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 20;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    private final NTCustomizedRouteInfoUriBuilder mMainUriBuilder;
    private final ExecutorService mMainExecutor;

    /**
     * Volatile because it is set to false on the executor thread and read on the caller's thread.
     */
    private volatile boolean mIsMainBusy;
    /**
     * Used here for the queue (addRequestQueue), the in-flight list (addAllRequestingList,
     * removeAllRequestingList) and the per-param cache (addCache, getCacheData).
     */
    private NTLoaderRequestHelper<NTCustomizedRouteInfoMainRequestParam, NTCustomizedRouteInfoMainInfo> mMainRequestHelper;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineCustomizedRouteInfoLoader(Context context,
                                             String baseUri,
                                             RequestHandler requestHandler,
                                             WebHeaderListener headerListener) {
        super(context, requestHandler, headerListener);

        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_REQUEST_MAIN_SIZE);

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMainUriBuilder = new NTCustomizedRouteInfoUriBuilder(baseUri);
    }

    /**
     * All three listeners capture the same batch list, so the batch is cleared from the in-flight
     * list whichever way the request ends; only success parses and caches data first.
     */
    private NTStringRequest createMainRequest(final List<NTCustomizedRouteInfoMainRequestParam> paramList) {
        final SuccessListener<String> succListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String responseData) {
                NTRequestResult result = onSuccessMainRequest(paramList, responseData);
                onMainRequestFinished(paramList, result);
            }
        };

        final ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(paramList, result);
            }
        };

        final CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(paramList, result);
            }
        };

        String url = makeMainRequestUrl(paramList);
        NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, succListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private List<NTStringRequest> createMainRequestList(List<NTCustomizedRouteInfoMainRequestParam> paramList) {
        List<NTStringRequest> resultList = new ArrayList<>();
        int size = paramList.size();
        int groupCount = 0;
        // Cuts the list into consecutive slices of at most 20; for 45 params the slices are
        // [0,20), [20,40) and [40,45), because toIndex is min(fromIndex + 20, size). An empty list
        // yields no requests.
        while (groupCount * MAX_REQUEST_MAIN_SIZE < size) {
            List<NTCustomizedRouteInfoMainRequestParam> requestParamList = new ArrayList<>();
            int fromIndex = groupCount * MAX_REQUEST_MAIN_SIZE;
            int toIndex = fromIndex + (fromIndex + MAX_REQUEST_MAIN_SIZE > size ? size - fromIndex : MAX_REQUEST_MAIN_SIZE);
            // The slice is copied into a new list so each request's listeners hold their own batch
            // rather than a view of the caller's list.
            requestParamList.addAll(paramList.subList(fromIndex, toIndex));
            NTStringRequest request = createMainRequest(requestParamList);
            resultList.add(request);
            groupCount++;
        }
        return resultList;
    }

    private void fetchMainData() {
        List<NTCustomizedRouteInfoMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        postMainRequest(requestList);
    }

    private void fetchMainDataAsync() {
        // Skipped while a task is still marked busy or after onDestroy has shut the executor down,
        // so no task is submitted to a closed executor.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // Cleared once requests are posted, not when responses arrive, so a later
                    // onPostUpdate can start another fetch while responses are still pending.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * Mesh names are collected in batch order; the shared builder is cleared first so the previous
     * batch's mesh parameter is not carried into this URL.
     */
    private String makeMainRequestUrl(List<NTCustomizedRouteInfoMainRequestParam> paramList) {
        List<String> meshList = new ArrayList<>();
        for (NTCustomizedRouteInfoMainRequestParam param : paramList) {
            meshList.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        return mMainUriBuilder.makeURL();
    }

    private void onMainRequestFinished(List<NTCustomizedRouteInfoMainRequestParam> paramList, NTRequestResult result) {
        // The batch leaves the in-flight list before the listener is told, so by the time
        // onChangeStatus runs these params are no longer marked as requesting.
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        onUpdate();
    }
    
    private NTRequestResult onSuccessMainRequest(List<NTCustomizedRouteInfoMainRequestParam> paramList, String responseData) {
        // A null group is treated as a parse failure: nothing is cached and FAILURE is reported.
        NTCustomizedRouteInfoGroup infoGroup = NTCustomizedRouteInfoGroup.create(responseData);
        if (infoGroup != null) {
            for (NTCustomizedRouteInfoMainRequestParam param : paramList) {
                // Each param in the batch gets a cache entry built from the group's route info
                // list for that param's mesh name.
                NTCustomizedRouteInfoMainInfo routeInfo = NTCustomizedRouteInfoMainInfo.create(infoGroup.getRouteInfoList(param.getMeshName()));
                mMainRequestHelper.addCache(param, routeInfo);
            }
            return NTRequestResult.SUCCESS;
        }
        return NTRequestResult.FAILURE;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTCustomizedRouteInfoMainRequestParam> paramList) {
        // When requests are not allowed, the params are not marked as in flight and nothing is
        // sent.
        if (!checkRequestable()){
            return;
        }

        List<NTStringRequest> requestList = createMainRequestList(paramList);
        // The params are marked in flight before the requests are handed off, because any response
        // path removes them again.
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTCustomizedRouteInfoMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTCustomizedRouteInfoMainRequestResult getMainCacheData(NTCustomizedRouteInfoMainRequestParam param) {
        // Returns null when this param has no cached info yet.
        NTCustomizedRouteInfoMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTCustomizedRouteInfoMainRequestResult(param, info);
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown stops new tasks; fetchMainDataAsync checks isShutdown so it submits nothing
        // after this point.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] useCaseIds) {
        // The cache is trimmed to the given use-case ids first; a fetch is started only when
        // params are queued.
        mMainRequestHelper.reductionCache(useCaseIds);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // Clears the queue, so params queued in an earlier cycle are not carried into this one's
        // fetch.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
