/*
 * Fetches holiday display data over the network for date ranges and caches each parsed result
 * under its request parameter. Callers queue parameters with addMainRequestQueue; onPostUpdate
 * trims the cache and, when something is queued, runs fetchMainData on a single background thread,
 * which asks the helper for the needed params and submits one string request per param. Every
 * request's success, error or cancel callback ends in onMainRequestFinished, which releases the
 * param, reports the result and notifies the status listener, after which getMainCacheData can
 * return the cached info. onPreUpdate empties the queue, onPause cancels requests, and onDestroy
 * stops requests and the executor.
 */
package com.sysazo.components.map3.options.access.loader.online.holiday;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.NTHolidayMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.holiday.internal.NTHolidayUriBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;
import net.norvivia.NetworkRequest2;
import web.WebHeaderListener;

/**
 * インターネット上から祝日の表示情報を取得するローダー。
 */
public class NTOnlineHolidayLoader extends NTAbstractOnlineLoader implements INTHolidayLoader, INTLoaderEvent {

    /** メインリクエストのキュー最大数。 */
    private final int MAX_MAIN_REQUEST_SIZE = 1;

    /**
     * Notified after every finished request whatever its outcome; may be null, in which case
     * nothing is notified.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Keeps the request queue, the list of params in flight and the cache keyed by param; the
     * queue limit is set to one below.
     */
    private NTLoaderRequestHelper<NTHolidayMainRequestParam, NTHolidayMainInfo> mMainRequestHelper;

    private final ExecutorService mMainExecutor;
    /**
     * Volatile so that the reset made on the executor thread is seen by the thread calling
     * fetchMainDataAsync.
     */
    private volatile boolean mIsMainBusy;

    private final NTHolidayUriBuilder mMainUriBuilder;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.FORCE;

    /**
     * コンストラクタ。
     *
     * @param context          コンテキスト。
     * @param baseUrl          リクエスト先のURL。
     * @param requestHandler   リクエストハンドラ。
     * @param webHeaderListener ヘッダ付加リスナ。
     */
    public NTOnlineHolidayLoader(Context context, String baseUrl, RequestHandler requestHandler, WebHeaderListener webHeaderListener) {
        super(context, requestHandler, webHeaderListener);

        mMainRequestHelper = new NTLoaderRequestHelper<NTHolidayMainRequestParam, NTHolidayMainInfo>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMainUriBuilder = new NTHolidayUriBuilder(baseUrl);
    }

    /**
     * All three callbacks end in onMainRequestFinished for the same param, so success, error and
     * cancel each release it from the requesting list.
     */
    private NTStringRequest createMainRequest(final NTHolidayMainRequestParam param) {
        NetworkRequest2.SuccessListener<String> listener = new NetworkRequest2.SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTRequestResult result = onSuccessMainRequest(param, response);
                onMainRequestFinished(param, result);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(param, result);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(param, result);
            }
        };
        // The URL is built here, before the next param's call clears the shared URI builder.
        String url = makeMainRequestUrl(param);
        NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, listener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private List<NTStringRequest> createMainRequestList(List<NTHolidayMainRequestParam> requestList) {
        List<NTStringRequest> requests = new ArrayList<NTStringRequest>();
        for (NTHolidayMainRequestParam param : requestList) {
            NTStringRequest request = createMainRequest(param);
            requests.add(request);
        }
        return requests;
    }

    private void fetchMainData() {
        final List<NTHolidayMainRequestParam> reqList = mMainRequestHelper.createRequireRequestList();
        if (reqList.isEmpty()) return;

        postMainRequest(reqList);
    }

    /**
     * メインデータを非同期で取得します。
     */
    private void fetchMainDataAsync() {
        // Skips when a fetch is already pending or the loader has been destroyed; execute after
        // shutdown would be rejected.
        if (mIsMainBusy || mMainExecutor.isShutdown()) return;
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                mIsMainBusy = false;
            }
        });
    }

    /**
     * メインデータのURLを作成します。
     *
     * @param param メインリクエストパラメータ。
     * @return リクエストURL。
     */
    private String makeMainRequestUrl(NTHolidayMainRequestParam param) {
        // The builder is reused for every request, so the previous param's dates must be removed
        // first.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryStartDate(param.getStartDate());
        mMainUriBuilder.appendQueryEndDate(param.getEndDate());
        return mMainUriBuilder.makeURL();
    }

    private void onMainRequestFinished(NTHolidayMainRequestParam param, NTRequestResult result) {
        mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    private NTRequestResult onSuccessMainRequest(NTHolidayMainRequestParam param, String data) {
        NTHolidayMainInfo info = NTHolidayMainInfo.create(data);
        // A response that cannot be parsed counts as FAILURE and nothing is cached for the param.
        if (info == null) return NTRequestResult.FAILURE;

        mMainRequestHelper.addCache(param, info);
        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTHolidayMainRequestParam> requestList) {
        // When requests are not allowed, the params are neither marked as requesting nor sent.
        if (!checkRequestable()) return;
        List<NTStringRequest> reqList = createMainRequestList(requestList);
        mMainRequestHelper.addAllRequestingList(requestList);
        addRequestList(reqList);
    }

    @Override
    public boolean addMainRequestQueue(NTHolidayMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTHolidayMainRequestResult getMainCacheData(NTHolidayMainRequestParam param) {
        NTHolidayMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) return null;
        return new NTHolidayMainRequestResult(param, info);
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled before the executor is shut down; shutdown blocks new fetch
        // tasks, which fetchMainDataAsync detects with isShutdown.
        destroyRequest();
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] requestStatusList) {
        mMainRequestHelper.reductionCache(requestStatusList);

        // An empty queue means there is nothing to fetch, so no background task is submitted.
        if (mMainRequestHelper.getRequestQueueCount() == 0) return;
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // Empties the queue at the start of each update; params queued afterwards are fetched from
        // onPostUpdate.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

}
