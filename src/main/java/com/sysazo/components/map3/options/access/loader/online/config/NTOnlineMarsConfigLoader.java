/*
 * Fetches the Mars config main data over the network and caches it per request parameter. Callers
 * queue parameters with addMainRequestQueue and read results with getMainCacheData. onPostUpdate
 * trims the cache to the given keys and, when anything is queued, schedules a fetch on a
 * single-thread executor. A fetch turns the helper's required-request list into string requests at
 * FORCE priority, marks them as in flight, and submits them. Whether a request succeeds, fails or
 * is cancelled, the parameter leaves the in-flight list, the result is reported and the status
 * listener is notified. onPreUpdate clears the queue, onPause cancels requests, and onDestroy also
 * shuts the executor down.
 */
package com.sysazo.components.map3.options.access.loader.online.config;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.config.NTMapMarsConfigMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.config.request.NTMapMarsConfigMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.config.internal.NTMapMarsConfigUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2;

public class NTOnlineMarsConfigLoader extends NTAbstractOnlineLoader
        implements INTMapMarsConfigLoader, INTLoaderEvent {

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.FORCE;

    /**
     * Passed to the helper as its maximum request queue size, so the queue is capped at one
     * parameter.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 1;
    private final NTMapMarsConfigUriBuilder mMainUriBuilder;
    private final ExecutorService mMainExecutor;
    /**
     * Set before a fetch task is submitted and cleared once that task's work is done, so repeated
     * onPostUpdate calls do not stack several fetch tasks.
     */
    private boolean mIsMainBusy;

    private NTLoaderRequestHelper<NTMapMarsConfigMainRequestParam, NTMapMarsConfigMainInfo> mMainRequestHelper
            = new NTLoaderRequestHelper<>();

    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineMarsConfigLoader(Context context, String mainUri, RequestHandler requestHandler, WebHeaderListener headerListener, WebQueryListener queryStatusListener
    ) {
        super(context, requestHandler, headerListener, queryStatusListener
        );
        // MainLoaderの初期化
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        // A single thread runs the fetches one after another, off the thread that calls
        // onPostUpdate.
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMainUriBuilder = new NTMapMarsConfigUriBuilder(mainUri, queryStatusListener);
    }

    @Override
    public boolean addMainRequestQueue(NTMapMarsConfigMainRequestParam mapRequestParam) {
        return mMainRequestHelper.addRequestQueue(mapRequestParam);
    }

    @Override
    public NTMapMarsConfigMainRequestResult getMainCacheData(NTMapMarsConfigMainRequestParam mapRequestParam) {
        NTMapMarsConfigMainInfo data = mMainRequestHelper.getCacheData(mapRequestParam);
        // Null means no cache entry exists yet, so the caller gets null instead of a result
        // holding empty data.
        if (data == null) {
            return null;
        }
        return new NTMapMarsConfigMainRequestResult(mapRequestParam, data);
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown lets a running fetch finish but accepts no new task; fetchMainDataAsync checks
        // isShutdown so that it stops scheduling afterwards.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(final String[] arrayKey) {
        // The cache is reduced even when nothing is queued; the fetch itself is skipped when the
        // queue count is 0.
        mMainRequestHelper.reductionCache(arrayKey);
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
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener l) {
        mLoaderListener = l;
    }

    /**
     * 遅延させずにMainのデータをフェッチする.
     */
    private void fetchMainData() {
        List<NTMapMarsConfigMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        postMainRequest(requestList);
    }

    /**
     * Mainのデータを非同期でフェッチする.
     */
    private void fetchMainDataAsync() {
        // The shutdown check stops execute from being called after onDestroy, where it would be
        // rejected.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // Clearing the flag only after fetchMainData returns lets the next
                    // onPostUpdate schedule another fetch.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * 地図リクエストパラメータからURLを生成する
     *
     * @param mapRequestParam 地図リクエストパラメータ
     * @return URL
     */
    private String makeMainRequestUrl(NTMapMarsConfigMainRequestParam mapRequestParam) {
        // The builder is shared by every main request, so the previous format parameter must be
        // cleared first.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryFormat(mapRequestParam.getFormat());
        return mMainUriBuilder.makeURL();
    }

    /**
     * 地図情報の通信完了後処理
     *
     * @param mapRequestParam 地図リクエストパラメータ
     * @param requestResult   通信結果
     */
    private void onMainRequestFinished(final NTMapMarsConfigMainRequestParam mapRequestParam,
                                       NTRequestResult requestResult) {
        // The parameter leaves the in-flight list before the result is reported and listeners run,
        // so they see helper state without it.
        mMainRequestHelper.removeRequestingList(mapRequestParam);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * 通信成功時の処理
     *
     * @param mapRequestParam 通信成功した地図情報
     * @param responseData    通信レスポンス
     */
    private NTRequestResult onSuccessMainRequest(NTMapMarsConfigMainRequestParam mapRequestParam,
                                                 String responseData) {
        // キャッシュに情報登録
        NTMapMarsConfigMainInfo cacheData = NTMapMarsConfigMainInfo.createFromData(responseData);
        // A response that cannot be parsed is still cached, as the default value, so
        // getMainCacheData returns non-null for this parameter afterwards.
        if (cacheData == null) {
            cacheData = NTMapMarsConfigMainInfo.createDefaultValue();
        }
        mMainRequestHelper.addCache(mapRequestParam, cacheData);
        return NTRequestResult.SUCCESS;
    }

    /**
     * アップデート処理.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * 地図リクエストの作成
     *
     * @param mapRequestParam 地図リクエストパラメータ
     * @return 地図リクエスト
     */
    private NTStringRequest createMainRequest(final NTMapMarsConfigMainRequestParam mapRequestParam) {
        // All three listeners end in onMainRequestFinished, so the parameter is released however
        // the request ends.
        NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
            @Override
            public void onSuccess(String responseData) {
                NTRequestResult requestResult = onSuccessMainRequest(mapRequestParam, responseData);
                onMainRequestFinished(mapRequestParam, requestResult);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult requestResult = onRequestError(error);
                onMainRequestFinished(mapRequestParam, requestResult);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(mapRequestParam, requestResult);
            }
        };
        // The URL is fixed when the request is created, from this parameter's format.
        String mapRequestUrl = makeMainRequestUrl(mapRequestParam);
        NTStringRequest stringRequest = new NTStringRequest(mapRequestUrl, mWebHeaderListener, successListener, errorListener, cancelListener
        );
        stringRequest.setMapRequestPriority(MAIN_PRIORITY);
        return stringRequest;
    }

    /**
     * 複数地図リクエストの作成
     *
     * @param requestParamList 地図リクエストパラメータ
     */
    private List<NTStringRequest> createMainRequestList(final List<NTMapMarsConfigMainRequestParam> requestParamList
    ) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (NTMapMarsConfigMainRequestParam mapRequestParam : requestParamList) {
            requestList.add(createMainRequest(mapRequestParam));
        }
        return requestList;
    }

    /**
     * 地図リクエストの作成、リクエストのポスト、キャッシュヘルパーの更新などを行います.
     */
    private void postMainRequest(final List<NTMapMarsConfigMainRequestParam> mapMetaRequestParamList) {
        // When requests are not allowed, nothing is created or marked in flight, and this round's
        // parameters are not sent.
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> stringRequestList = createMainRequestList(mapMetaRequestParamList);
        // Marking the parameters in flight before submitting the requests lets a callback that
        // arrives right after submission find its parameter to remove.
        mMainRequestHelper.addAllRequestingList(mapMetaRequestParamList);
        addRequestList(stringRequestList);
    }
}
