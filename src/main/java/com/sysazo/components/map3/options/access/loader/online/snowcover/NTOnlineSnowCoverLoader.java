/*
 * Fetches snow cover main information over the network and keeps parsed results in a per-parameter
 * cache held by NTLoaderRequestHelper. A cycle runs as onPreUpdate clearing the request queue,
 * callers enqueueing parameters through addMainRequestQueue, then onPostUpdate trimming the cache
 * and, if anything is queued, handing a fetch to a single background thread. That thread turns the
 * required parameters into one string request each, marks them as in flight and submits them
 * through the base loader. Success, error and cancel callbacks all end in onMainRequestFinished,
 * which clears the in-flight mark, reports the result and notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.snowcover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.NTSnowCoverMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.snowcover.internal.NTSnowCoverUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.norvivia.NetworkRequest2;
import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

public class NTOnlineSnowCoverLoader extends NTAbstractOnlineLoader implements INTSnowCoverLoader, INTLoaderEvent {

    private final static RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    private final int MAX_MAIN_REQUEST_SIZE = 10;

    private NTLoaderRequestHelper<NTSnowCoverMainRequestParam, NTSnowCoverMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<NTSnowCoverMainRequestParam, NTSnowCoverMainInfo>();

    private final NTSnowCoverUriBuilder mMainUriBuilder;

    /**
     * A single thread means at most one fetchMainData runs at a time; mIsMainBusy also drops new
     * fetches while one is waiting or running.
     */
    private final ExecutorService mMainExecutor;
    private volatile boolean mIsMainBusy;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineSnowCoverLoader(
            Context context,
            String baseUrl,
            RequestHandler requestHandler,
            WebHeaderListener webHeaderListener,
            WebQueryListener webQueryListener) {
        super(context, requestHandler, webHeaderListener, webQueryListener);

        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMainUriBuilder = new NTSnowCoverUriBuilder(baseUrl, webQueryListener);
    }

    private NTStringRequest createMainRequest(final NTSnowCoverMainRequestParam param) {
        // レスポンス成功時のリスナー
        final NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                // A parse failure still reaches onMainRequestFinished with FAILURE, so the
                // parameter leaves the in-flight list either way.
                final NTRequestResult requestResult = onSuccessMainRequest(param, response);

                onMainRequestFinished(param, requestResult);
            }
        };

        // レスポンス失敗時のリスナー
        final NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                final NTRequestResult requestResult = onRequestError(error);

                onMainRequestFinished(param, requestResult);
            }
        };

        // リクエスト中キャンセル動作.
        final CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult requestResult = onRequestCancel();

                onMainRequestFinished(param, requestResult);
            }
        };

        // The URL does not depend on param, so every request in a batch targets the same address.
        final String url = makeMainRequestUrl();

        final NTStringRequest request = new NTStringRequest(
                url,
                mWebHeaderListener,
                successListener,
                errorListener,
                cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private List<NTStringRequest> createMainRequestList(List<NTSnowCoverMainRequestParam> paramList) {
        List<NTStringRequest> requestList = new ArrayList<NTStringRequest>();
        for (NTSnowCoverMainRequestParam param : paramList) {
            requestList.add(createMainRequest(param));
        }
        return requestList;
    }

    /**
     * Main情報を更新します。
     */
    private void fetchMainData() {

        List<NTSnowCoverMainRequestParam> requestParamList = mMainRequestHelper.createRequireRequestList();
        // When the helper yields no parameters nothing is posted, and the caller still clears the
        // busy flag.
        if (requestParamList.isEmpty()) {
            return;
        }

        // メインリクエスト
        postMainRequest(requestParamList);
    }

    /**
     * 非同期でMain情報を更新します。
     */
    private void fetchMainDataAsync() {

        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }

        // Set before execute, so an onPostUpdate arriving while the task waits in the executor
        // returns early.
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                // Cleared once requests are handed to the base loader, not when responses arrive,
                // so a later onPostUpdate can post another batch while earlier ones are still in
                // flight.
                mIsMainBusy = false;
            }
        });
    }

    private String makeMainRequestUrl() {
        // The builder is one shared field reused for every request, so its query is cleared before
        // each URL is made.
        mMainUriBuilder.clearQuery();
        return mMainUriBuilder.makeURL();
    }

    /**
     * 地図リクエスト終了時に呼ばれるメソッドです.
     */
    private void onMainRequestFinished(NTSnowCoverMainRequestParam param, NTRequestResult requestResult) {
        // Runs before the listener is notified, so the parameter is no longer in flight when the
        // listener reacts.
        mMainRequestHelper.removeRequestingList(param);

        // リクエスト終了.
        onEndMapRequest(requestResult);

        onUpdate();
    }

    /**
     * メインリクエストが成功した時の処理を行います。
     */
    private NTRequestResult onSuccessMainRequest(NTSnowCoverMainRequestParam param, String response) {
        final NTSnowCoverMainInfo mainInfo = NTSnowCoverMainInfo.create(response);
        // A response that NTSnowCoverMainInfo.create turns into null counts as a failure and
        // leaves the cache untouched.
        if (mainInfo == null) {
            return NTRequestResult.FAILURE;
        }
        mMainRequestHelper.addCache(param, mainInfo);
        return NTRequestResult.SUCCESS;
    }

    /**
     * ローダーの状態変化を通知します。
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTSnowCoverMainRequestParam> paramList) {
        // When requests are not allowed, the parameters are neither marked as in flight nor sent.
        if (!checkRequestable()) {
            return;
        }

        final List<NTStringRequest> requestList = createMainRequestList(paramList);

        mMainRequestHelper.addAllRequestingList(paramList);

        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTSnowCoverMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTSnowCoverMainRequestResult getMainCacheData(
            NTSnowCoverMainRequestParam param) {
        final NTSnowCoverMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        if (mainInfo == null) {
            return null;
        }
        // Returns null when no info is cached for param, as is the case until a response for it
        // has been parsed.
        return new NTSnowCoverMainRequestResult(param, mainInfo);
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown lets an already submitted fetch finish, but fetchMainDataAsync returns early
        // from now on because it checks isShutdown.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] displayLayerIdList) {
        mMainRequestHelper.reductionCache(displayLayerIdList);

        // The cache is trimmed against the displayed layer ids on every call, even when the queue
        // is empty and no fetch follows.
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
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
