/*
 * Downloads typhoon main data over the network and keeps parsed results in a cache keyed by
 * request parameter. Callers queue parameters with addMainRequestQueue between onPreUpdate, which
 * empties the queue, and onPostUpdate. onPostUpdate trims the cache and, if anything is queued,
 * starts one background fetch on a single-thread executor. That fetch asks the helper which
 * parameters need a request, builds one string request per parameter and hands them to the base
 * loader. Each request's success, error or cancel callback removes its parameter from the
 * requesting list, reports the result and notifies the status listener; getMainCacheData then
 * serves the parsed info.
 */
package com.sysazo.components.map3.options.access.loader.online.typhoon;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.NTTyphoonMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.typhoon.internal.NTTyphoonUriBuilder;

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

/**
 * 台風データの読み込みを行う。
 */
public class NTOnlineTyphoonLoader extends NTAbstractOnlineLoader implements INTTyphoonLoader, INTLoaderEvent {

    /**
     * メインのリクエスト優先度
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * メインのURLを生成するビルダー
     */
    private final NTTyphoonUriBuilder mMainUriBuilder;
    /**
     * メインリクエストの最大数
     */
    private final int MAX_MAIN_REQUEST_SIZE = 10;
    /**
     * メインリクエストを管理するヘルパー
     */
    private NTLoaderRequestHelper<NTTyphoonMainRequestParam, NTTyphoonMainInfo> mMainRequestHelper;
    /**
     * 非同期実行用
     */
    private final ExecutorService mMainExecutor;
    /**
     * 非同期リクエスト中か
     */
    private volatile boolean mIsMainBusy;

    /**
     * ローダーの変化を通知するリスナー
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * コンストラクタ
     *
     * @param context            コンテキスト
     * @param baseURL            接続先URL
     * @param volleyQueue        リクエストキュー
     * @param webHeaderListener  ヘッダー情報
     * @param webQueryListener   問いあわせ情報
     */
    public NTOnlineTyphoonLoader(Context context, String baseURL, RequestHandler volleyQueue, WebHeaderListener webHeaderListener, WebQueryListener webQueryListener) {
        // createMainRequest later reads the header listener through the inherited
        // mWebHeaderListener field.
        super(context, volleyQueue, webHeaderListener, webQueryListener);

        mMainRequestHelper = new NTLoaderRequestHelper<>();
        // The queue limit is 10 parameters; addMainRequestQueue passes the helper's boolean result
        // back to the caller.
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);

        // A single worker thread runs fetch tasks one at a time, and mIsMainBusy keeps more than
        // one task from being pending.
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMainUriBuilder = new NTTyphoonUriBuilder(baseURL, webQueryListener);
    }

    /**
     * メインデータのリクエストを生成する。
     *
     * @param param リクエストパラメータ
     * @return リクエスト
     */
    private NTStringRequest createMainRequest(final NTTyphoonMainRequestParam param) {
        NetworkRequest2.SuccessListener<String> responseListener = new NetworkRequest2.SuccessListener<String>() {
            @Override
            public void onSuccess(final String response) {
                // A body that fails to parse still ends in onMainRequestFinished, so the parameter
                // leaves the requesting list on every outcome, not just success.
                NTRequestResult result = onSuccessMainRequest(param, response);
                onMainRequestFinished(param, result);
            }
        };

        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(final VolleyError error) {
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
        // The URL does not depend on param, so every request in a batch targets the same address;
        // param only keys the cache and the requesting list.
        String url = makeMainRequestUrl();
        NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, responseListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * {@link List<NTTyphoonMainRequestParam>} -> {@link List<NTStringRequest>}に変換
     *
     * @param paramList リクエストパラメータのリスト
     * @return リクエストのリスト
     */
    private List<NTStringRequest> createMainRequestList(List<NTTyphoonMainRequestParam> paramList) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (NTTyphoonMainRequestParam param : paramList) {
            NTStringRequest request = createMainRequest(param);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * メインリクエストの終了時に呼ばれる。
     *
     * @param param  リクエストパラメータ
     * @param result 実行結果
     */
    private void onMainRequestFinished(NTTyphoonMainRequestParam param, NTRequestResult result) {
        // デフォルトの処理呼び出し
        mMainRequestHelper.removeRequestingList(param);
        // The parameter is removed from the requesting list before the base loader and the status
        // listener are told, so code reacting to the change no longer sees it as requesting.
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メインリクエストの成功時に呼ばれる
     *
     * @param param リクエストパラメータ
     * @param body  取得した文字列
     * @return リクエスト結果(成功/失敗)
     */
    private NTRequestResult onSuccessMainRequest(NTTyphoonMainRequestParam param, String body) {
        NTTyphoonMainInfo info = NTTyphoonMainInfo.create(body);
        // A null from NTTyphoonMainInfo.create means the body gave no usable info; nothing is
        // cached and the result is FAILURE.
        if (info == null) {
            return NTRequestResult.FAILURE;
        }

        mMainRequestHelper.addCache(param, info);
        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    @Override
    public boolean addMainRequestQueue(NTTyphoonMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * キャッシュのクリーニングを行い、キューにリクエストがあれば非同期で送信する。
     *
     * @param removedParamList 削除するリクエストパラメータ
     */
    @Override
    public void onPostUpdate(String[] removedParamList) {
        mMainRequestHelper.reductionCache(removedParamList);
        // With an empty queue no task is scheduled, so an idle update costs only the cache
        // reduction.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    /**
     * リクエストキューをクリアする。
     */
    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * メインのリクエストを送信する。同期リクエスト。
     */
    private void fetchMainData() {
        List<NTTyphoonMainRequestParam> paramList = mMainRequestHelper.createRequireRequestList();
        if (paramList.isEmpty()) {
            return;
        }
        postMainRequest(paramList);
    }

    /**
     * メインのリクエストを非同期で送信する。
     */
    private void fetchMainDataAsync() {
        // Skips when a task is already pending or running, or after onDestroy has shut the
        // executor down, since execute on a shut-down executor throws RejectedExecutionException.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        // The flag is set on the calling thread before submission, so a second onPostUpdate
        // arriving before the task starts is skipped. The task clears it once fetchMainData
        // returns, which is when requests are handed off, not when responses arrive.
        mIsMainBusy = true;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                mIsMainBusy = false;
            }
        };
        mMainExecutor.execute(task);
    }

    @Override
    public NTTyphoonMainRequestResult getMainCacheData(NTTyphoonMainRequestParam param) {
        NTTyphoonMainInfo mainCacheInfo = mMainRequestHelper.getCacheData(param);
        // Returns null when the helper has no cached info for param, so callers must treat null as
        // data not yet available.
        if (mainCacheInfo == null) {
            return null;
        }
        return new NTTyphoonMainRequestResult(param, mainCacheInfo);
    }

    /**
     * メインのフェッチ用URL文字列を生成する。
     *
     * @return URL文字列
     */
    private String makeMainRequestUrl() {
        // The builder is shared, and makeURL appends the user queries on every call, so earlier
        // parameters are cleared first to keep them from piling up.
        mMainUriBuilder.clearQuery();
        return mMainUriBuilder.makeURL();
    }

    private void postMainRequest(List<NTTyphoonMainRequestParam> paramList) {
        // When requests are not allowed, nothing is marked as requesting and no request is built.
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requestList = createMainRequestList(paramList);
        // Parameters are marked as requesting before the requests are queued, so a callback that
        // fires quickly still finds its parameter to remove.
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    @Override
    public void setOnChangeLoaderStatusListener(final NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, fetchMainDataAsync returns early through its isShutdown check.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }
}
