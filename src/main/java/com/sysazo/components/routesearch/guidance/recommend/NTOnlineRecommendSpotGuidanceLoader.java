/*
 * Sends recommended-spot guidance requests built from NTRecommendSpotGuidanceRequestParam values
 * and hands parsed results to one listener. load turns a valid param into a query URL, wraps it in
 * an NTRecommendSpotGuidanceRequest and adds it to this loader's SpotGuidanceRequestQueue while
 * fewer than MAX_REQ requests are active. Params in flight sit in mProcessingRequestParams so an
 * equal param is not sent twice; the success and error callbacks remove them, and only success
 * reaches the listener. cancel drops queued work and tracking, destroy also stops the dispatcher
 * threads and the executor, and finalize calls destroy.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.util2.UrlBuilder;

import web.ConfigSource;

/**
 * おまかせ音声結果のロードクラス.<br>
 * 条件を満たす詳細な対象地点の一覧を取得する.
 */
public class NTOnlineRecommendSpotGuidanceLoader {
    /**
     * オンライン結果読み込み終了時のコールバックリスナー
     */
    public static interface OnRecommendSpotGuidanceLoadListener {
        /**
         * おまかせ音声結果受信.
         *
         * @param requestParam 結果取得の要求パラメータ(同じものをリクエスト時に指定している)
         * @param information  おまかせ音声情報
         */
        void onReceivedRecommendSpotGuidanceInformation(NTRecommendSpotGuidanceRequestParam requestParam,
                                                        NTRecommendSpotGuidanceInformation information);
    }

    private static final String TAG = NTOnlineRecommendSpotGuidanceLoader.class.getSimpleName();

    /**
     * Shared with every request: its activeCount is raised in load and lowered by its post
     * callback, and the object itself is the tag that cancelAll matches.
     */
    private final SpotGuidanceRequestQueue mRequestQueue;
    private final String mBaseUrl;
    /**
     * Lookups use NTRecommendSpotGuidanceRequestParam.equals, so a new but equal param counts as
     * already in flight.
     */
    private final ConcurrentLinkedQueue<NTRecommendSpotGuidanceRequestParam> mProcessingRequestParams = new ConcurrentLinkedQueue<>();
    private OnRecommendSpotGuidanceLoadListener mListener;

    private final ConfigSource mRequestConfig;

    /**
     * コンストラクタ.
     *
     * @param context       アプリケーションコンテキスト
     * @param baseUrl       リクエストベースURL
     * @param requestConfig リクエストパラメータ(ヘッダ情報)
     */
    public NTOnlineRecommendSpotGuidanceLoader(Context context, String baseUrl, ConfigSource requestConfig) {
        mRequestQueue = new SpotGuidanceRequestQueue(context);
        mBaseUrl = baseUrl;
        mRequestConfig = requestConfig;
    }

    /**
     * 読み込みキャンセル.
     */
    public void cancel() {
        mRequestQueue.requestQueue.cancelAll(mRequestQueue);
        // Resetting to zero lets the next load send again up to MAX_REQ without relying on post
        // callbacks from the cancelled requests.
        mRequestQueue.activeCount.set(0);
        // Clearing lets the same params be loaded again.
        mProcessingRequestParams.clear();
    }

    /**
     * load creates a fresh listener for each request; it supplies the headers and, through the two
     * adapters, receives the outcome together with its param.
     */
    public NTRecommendSpotGuidanceRequest.SpotGuidanceListener createRequestEventListener() {
        return new NTRecommendSpotGuidanceRequest.SpotGuidanceListener() {

            @Override
            public Map<String, String> getHeaders() {
                // gzip goes in first and the config headers are copied over it, so an
                // Accept-Encoding value from the config replaces gzip; with a null config only
                // gzip is sent.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept-Encoding", "gzip");
                Map<String, String> requestParamHeaders = null;
                if (null != mRequestConfig) {
                    requestParamHeaders = mRequestConfig.getHeaders();
                }
                if (null != requestParamHeaders) {
                    headers.putAll(requestParamHeaders);
                }
                return headers;
            }

            @Override
            public void onSuccess(NTRecommendSpotGuidanceRequestParam requestParam, NTRecommendSpotGuidanceInformation information) {
                mProcessingRequestParams.remove(requestParam);

                // Read once into a local so a setListener(null) between the check and the call
                // cannot cause a NullPointerException.
                OnRecommendSpotGuidanceLoadListener listener = mListener;
                if (listener != null) {
                    listener.onReceivedRecommendSpotGuidanceInformation(requestParam, information);
                }
            }

            @Override
            public void onError(NTRecommendSpotGuidanceRequestParam requestParam, VolleyError error) {
                // An error only ends tracking, so the param can be retried; the listener hears
                // nothing.
                mProcessingRequestParams.remove(requestParam);
            }
        };
    }

    /**
     * インスタンス破棄.
     */
    public void destroy() {
        mRequestQueue.requestQueue.cancelAll(mRequestQueue);
        mRequestQueue.activeCount.set(0);

        // ディスパッチャスレッドを停止する
        RequestQueue queue = mRequestQueue.requestQueue.queue;
        CacheDispatcher cacheDispatcher = queue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.l = true;
            cacheDispatcher.interrupt();
        }
        NetworkDispatcher[] dispatchers = queue.h;
        for (NetworkDispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.l = true;
                dispatcher.interrupt();
            }
        }

        // After shutdown, SpotGuidanceRequestQueue.post returns early, so runnables handed to it
        // by ending requests are dropped.
        mRequestQueue.executor.shutdown();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    /**
     * 指定したリクエストパラメータ情報を元におまかせ案内対象地点結果を取得する.<br>
     * このメソッド呼び出し結果は非同期に処理される. <br>
     * 同じリクエストパラメータで読み込み中の場合は何もしない.
     *
     * @param requestParam リクエストパラメータ
     */
    public void load(NTRecommendSpotGuidanceRequestParam requestParam) {
        // baseUrl 未設定
        if (mBaseUrl == null || mBaseUrl.isEmpty()) {
            return;
        }

        // requestParam の無効判定
        if (requestParam == null || !requestParam.isValid()) {
            return;
        }

        // リクエスト送信済判定
        if (mProcessingRequestParams.contains(requestParam)) {
            // Equal means all seven param fields match, tags included.
            return;
        }

        final SpotGuidanceRequestQueue requestQueue = mRequestQueue;
        final String baseUrl = mBaseUrl;
        final NTRecommendSpotGuidanceRequest.SpotGuidanceListener requestedlistener = createRequestEventListener();

        UrlBuilder urlBuilder = new UrlBuilder(baseUrl);
        // For example, latitude 12345 and longitude 67890 give the coord value 12345,67890.
        urlBuilder.appendQuery("coord", requestParam.getLatitude() + "," + requestParam.getLongitude());
        NTDatum datum = requestParam.getDatum();
        String datumValue;
        // isValid has already rejected a null datum, so the switch always sees a value; every
        // datum other than WGS84 is sent as tokyo.
        switch (datum) {
            case WGS84:
                datumValue = "wgs84";
                break;
            default:
                datumValue = "tokyo";
                break;
        }
        urlBuilder.appendQuery("datum", datumValue);
        urlBuilder.appendIntQuery(requestParam.getRadius(), "radius");
        NTRecommendSpotGuidanceSettingDefine.SortOrder sortOrder = requestParam.getSortOrder();
        String sortOrderValue;
        // Non-null after isValid; only TAG sends tag, and any other order sends distance.
        switch (sortOrder) {
            case TAG:
                sortOrderValue = "tag";
                break;
            default:
                sortOrderValue = "distance";
                break;
        }
        urlBuilder.appendQuery("sort-order", sortOrderValue);
        String tags = requestParam.getTags();
        // Tags are optional: null or empty leaves include-tags out of the URL.
        if (!TextUtils.isEmpty(tags)) {
            urlBuilder.appendQuery("include-tags", tags);
        }
        String requestUrl = urlBuilder.toString();

        // The same listener gives the headers and sits in both adapters, which pair the outcome
        // with this requestParam.
        NTRecommendSpotGuidanceRequest request = new NTRecommendSpotGuidanceRequest(requestUrl,
            requestedlistener,
            new NTRecommendSpotGuidanceRequest.ResponseListenerAdapter(requestParam, requestedlistener),
            new NTRecommendSpotGuidanceRequest.ErrorListenerAdapter(requestParam, requestedlistener));

        // With MAX_REQ, that is 4, requests active, the request is dropped and the param is not
        // recorded, so calling load again later with it will try again.
        if (requestQueue.activeCount.get() < SpotGuidanceRequestQueue.MAX_REQ) {
            requestQueue.activeCount.incrementAndGet();
            // The end listener lets the queue's post lower activeCount, and the tag lets cancelAll
            // find this request.
            request.setEndRequestListener(requestQueue);
            request.setTag(requestQueue);
            requestQueue.requestQueue.add(request);

            // Recorded only once queued, so a dropped request never blocks a later load.
            mProcessingRequestParams.add(requestParam);
        }
    }

    /**
     * おまかせ地点案内結果リスナーの設定.<br>
     * リクエストのロードが成功した時に委譲される.<br>
     *
     * @param listener 結果読み込み終了時のコールバックリスナー
     */
    public void setListener(OnRecommendSpotGuidanceLoadListener listener) {
        mListener = listener;
    }
}
