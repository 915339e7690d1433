/*
 * Loads the domestic map palette. It checks a local SQLite copy first, then requests it online,
 * keeping at most one local and one online palette in memory. Main requests are queued in
 * NTLoaderRequestHelper. onPostUpdate starts fetchMainData on a single background thread, and that
 * method resolves requests from memory or the database before posting network requests for the
 * rest. Network outcomes are parsed from the zip response and stored in the database and cache.
 * All outcomes go through onMainRequestFinished, which notifies the status listener. Meta
 * information is never fetched: a fixed default meta group is always returned.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.domestic;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTDomesticPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.database.NTDomesticPaletteProvider;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.internal.NTDomesticPaletteUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2;

/**
 * 国内向けパレット情報のオンラインローダ。
 */
public class NTOnlineDomesticPaletteLoader extends NTAbstractOnlineLoader implements INTPaletteLoader, INTLoaderEvent {

    /**
     * Built once and returned by every getMetaCacheData call, whatever the parameter.
     */
    private static final NTPaletteMetaInfoGroup DEFAULT_META = NTPaletteMetaInfoGroup.createFromMetaInfo(NTDomesticPaletteMetaInfo.createDomesticMetaInfo());

    private final static RequestPriority MAIN_PRIORITY = RequestPriority.FORCE;

    /**
     * 対象としている地域。
     * 国内のみのためDEFAULTでよい。
     */
    private final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    /**
     * Caps the main request queue at 20 entries, set on the helper in the constructor.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    private final NTLoaderRequestHelper<NTDomesticPaletteMainRequestParam, NTPaletteMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    private final NTDomesticPaletteProvider mDatabaseProvider;

    private final NTDomesticPaletteUriBuilder mMainUriBuilder;

    private final ExecutorService mMainExecutor;
    /**
     * Volatile so that the background task's reset to false is seen by the thread that calls
     * fetchMainDataAsync.
     */
    private volatile boolean mIsMainBusy;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    private final NTOnlineDomesticPaletteResource mPaletteResource;

    /**
     * The palette last handed out by getMainCacheData. It is compared by identity to avoid
     * returning the same object twice.
     */
    private NTPaletteMainInfo mCurrentPaletteInfo;

    /**
     * Set only after a successful online response. Its presence alone is what isLatestSerial
     * reports.
     */
    private NTPaletteMetaInfoGroup mLatestMetaGroup;

    /**
     * コンストラクタ。
     *
     * @param context              コンテキスト
     * @param baseUrl              接続URL
     * @param requestHandler       リクエストハンドラ
     * @param headerListener       ヘッダ設定
     * @param queryParamsListener  クエリ設定
     */
    public NTOnlineDomesticPaletteLoader(Context context, String baseUrl, RequestHandler requestHandler, WebHeaderListener headerListener, WebQueryListener queryParamsListener) {
        super(context, requestHandler, headerListener, queryParamsListener);
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mDatabaseProvider = new NTDomesticPaletteProvider(context);

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mPaletteResource = new NTOnlineDomesticPaletteResource();

        mMainUriBuilder = new NTDomesticPaletteUriBuilder(baseUrl, queryParamsListener);
    }

    /**
     * Cancels pending requests before clearing the palettes, so callbacks from old requests do not
     * arrive into a freshly reset state.
     */
    @Override
    public void resetPaletteOnMemoryCache() {
        super.cancelRequest();
        mPaletteResource.reset();
        mCurrentPaletteInfo = null;
        mLatestMetaGroup = null;
    }

    @Override
    public NTPaletteMainRequestResult getMainCacheData(NTPaletteMainRequestParam param) {
        // 優先パレットが前回返したものと異なる場合のみ結果を返す。
        NTPaletteMainInfo onlinePaletteInfo = mPaletteResource.getPriorityPalette();
        // Reference comparison: a new result is returned only when the priority palette object
        // changed, e.g. when an online palette replaces the local one. Repeated calls otherwise
        // return null.
        if (onlinePaletteInfo != null && onlinePaletteInfo != mCurrentPaletteInfo) {
            mCurrentPaletteInfo = onlinePaletteInfo;
            return new NTPaletteMainRequestResult(param, onlinePaletteInfo);
        }
        return null;
    }

    @Override
    public NTPaletteMetaRequestResult getMetaCacheData(NTPaletteMetaRequestParam param) {
        return new NTPaletteMetaRequestResult(param, DEFAULT_META);
    }

    @Override
    public boolean addMainRequestQueue(NTPaletteMainRequestParam requestParam) {
        // The key is paired with the current priority serial, so the request parameter changes
        // once a palette is loaded.
        NTDomesticPaletteMainRequestParam domesticRequestParam = convertFromMainParam(requestParam);
        return mMainRequestHelper.addRequestQueue(domesticRequestParam);
    }

    @Override
    public boolean addMetaRequestQueue(NTPaletteMetaRequestParam param) {
        // メタ情報の通信は行わないので何もしない。
        return true;
    }

    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] updateMeshes) {
        // The helper cache is cleared on each update. The queue is left intact, and the next fetch
        // rebuilds the cache from memory, the database or the network.
        mMainRequestHelper.clearCache();

        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }

        fetchMainDataAsync();
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    /**
     * The argument is not used: the result depends only on whether an online response has been
     * processed since the last reset.
     */
    @Override
    public boolean isLatestSerial(NTPaletteMetaInfoGroup metaInfoGroup) {
        return mLatestMetaGroup != null;
    }

    @Override
    public void onDestroy() {
        // Requests are torn down before the executor and database are closed, so their callbacks
        // do not reach a closed provider.
        destroyRequest();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMainBusy = false;
    }

    @Override
    public void clearCache() {
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void fetchMainData() {
        // The helper decides which queued parameters still need data. An empty result means
        // nothing to do.
        List<NTDomesticPaletteMainRequestParam> requireList = mMainRequestHelper.createRequireRequestList();
        if (requireList.isEmpty()) {
            return;
        }

        List<NTDomesticPaletteMainRequestParam> requestList = loadMainRequest(requireList);
        if (requestList.isEmpty()) {
            return;
        }

        postMainRequest(requestList);
    }

    /**
     * The busy flag keeps at most one fetch task queued or running. Calls made while it is set are
     * dropped rather than deferred, and nothing is submitted after onDestroy shuts the executor
     * down.
     */
    private void fetchMainDataAsync() {
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                // Cleared after fetchMainData returns, which is when the network requests have
                // been posted, not when they complete.
                mIsMainBusy = false;
            }
        });
    }

    private NTDomesticPaletteMainRequestParam convertFromMainParam(NTPaletteMainRequestParam param) {
        String serial = mPaletteResource.getPriorityPaletteSerial();

        if (serial == null) {
            // Before any palette is loaded there is no serial, so an empty string is used in the
            // parameter.
            serial = "";
        }

        return new NTDomesticPaletteMainRequestParam(param.getKey(), serial);
    }

    /**
     * The success, error and cancel listeners each turn their outcome into an NTRequestResult and
     * pass it to onMainRequestFinished. This keeps the requesting-list cleanup on every path.
     */
    private NTByteRequest createMainRequest(final NTDomesticPaletteMainRequestParam param) {

        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult result = onSuccessMainRequest(param, response);
                onMainRequestFinished(param, result);
            }
        };

        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                NTRequestResult result = onRequestError(volleyError);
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

        // The URL is built when the request is created, using the priority serial at that moment.
        String url = makeMainRequestUrl(param);

        NTByteRequest request = new NTByteRequest(
                url,
                mWebHeaderListener,
                successListener,
                errorListener,
                cancelListener
        );

        request.setMapRequestPriority(MAIN_PRIORITY);

        return request;
    }

    private List<NTByteRequest> createMainRequestList(List<NTDomesticPaletteMainRequestParam> paramList) {
        List<NTByteRequest> result = new ArrayList<>();
        for (NTDomesticPaletteMainRequestParam param : paramList) {
            result.add(createMainRequest(param));
        }
        return result;
    }

    /**
     * Decides per parameter whether a network request is needed. Once a local palette is in
     * memory, each parameter is cached with it and also kept for the network. Otherwise the stored
     * blob for the key is read from the database. If it parses, it becomes the local palette and
     * is cached. If not, the parameter is kept for the network.
     */
    private List<NTDomesticPaletteMainRequestParam> loadMainRequest(List<NTDomesticPaletteMainRequestParam> domesticRequestParamList) {
        List<NTDomesticPaletteMainRequestParam> list = new ArrayList<>();
        for (NTDomesticPaletteMainRequestParam requestParam : domesticRequestParamList) {
            NTPaletteMainInfo serialValue = null;

            if (mPaletteResource.localPalette != null) {
                serialValue = mPaletteResource.localPalette;
                list.add(requestParam);
            } else {
                byte[] data = mDatabaseProvider.findMainData(requestParam.getKey());
                // Passing Boolean.TRUE marks this palette as created from stored data. A null
                // result falls through to the network path below.
                serialValue = NTPaletteMainInfo.create(data, Boolean.TRUE);
                mPaletteResource.localPalette = serialValue;
            }

            if (serialValue != null) {
                mMainRequestHelper.addCache(requestParam, serialValue);
                onUpdate();
            } else {
                list.add(requestParam);
            }
        }

        return list;
    }

    private void postMainRequest(List<NTDomesticPaletteMainRequestParam> paramList) {
        if (!checkRequestable()) {
            return;
        }

        // オンライン取得済みならリクエストしない。
        if (mPaletteResource.onlinePalette != null) {
            return;
        }

        List<NTByteRequest> requestList = createMainRequestList(paramList);
        // Parameters are marked as requesting before the requests are sent. onMainRequestFinished
        // removes each mark when its callback fires.
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    private String makeMainRequestUrl(NTDomesticPaletteMainRequestParam param) {
        // The builder is shared by every request, so the previous request's query must be cleared
        // first.
        mMainUriBuilder.clearQuery();

        mMainUriBuilder.appendQuerySerialParam(mPaletteResource.getPriorityPaletteSerial());
        String name = param.getKey().getName();
        // A palette named "e3_default" is requested without a name parameter; every other name is
        // sent.
        if (!name.equals("e3_default")) {
            mMainUriBuilder.appendQueryNameParam(name);
        }
        mMainUriBuilder.appendQueryDensityParam(param.getKey().getDensity());
        mMainUriBuilder.appendQueryLanguageParam(param.getKey().getLang());

        return mMainUriBuilder.makeURL();
    }

    private NTRequestResult onSuccessMainRequest(NTDomesticPaletteMainRequestParam param, byte[] response) {
        // The response is read as a zip archive. A null entry list counts as -1, so unreadable and
        // empty archives both fail.
        List<String> entryList = ZipUtils.listZipEntries(response);

        int entryCount = entryList == null ? -1 : entryList.size();
        if (entryCount <= 0) {
            return NTRequestResult.FAILURE;
        } else if (entryCount > 1) {
            NTPaletteMainInfo info = NTPaletteMainInfo.create(response);
            if (info == null) {
                return NTRequestResult.FAILURE;
            }
            mDatabaseProvider.insertMainData(param.getKey(), response);
            mMainRequestHelper.addCache(param, info);
            mPaletteResource.onlinePalette = info;
            NTDomesticPaletteMetaInfo metaInfo = NTDomesticPaletteMetaInfo.createDomesticMetaInfo(info.getSerial(), param.getKey().getName());
            mLatestMetaGroup = new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
        } else {
            byte[] mainData = mDatabaseProvider.findMainData(param.getKey());
            if (mainData != null) {
                NTPaletteMainInfo info = NTPaletteMainInfo.create(mainData);
                mMainRequestHelper.addCache(param, info);
                mPaletteResource.onlinePalette = info;
                NTDomesticPaletteMetaInfo metaInfo = NTDomesticPaletteMetaInfo.createDomesticMetaInfo(info.getSerial(), param.getKey().getName());
                mLatestMetaGroup = new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
            }
        }

        // Reached also when the single-entry case finds no stored data; nothing is cached then,
        // but the result is still SUCCESS.
        return NTRequestResult.SUCCESS;
    }

    /**
     * Runs on every outcome. Removing the parameter from the requesting list lets the helper
     * request it again later, and onUpdate tells the listener to poll getMainCacheData.
     */
    private void onMainRequestFinished(NTDomesticPaletteMainRequestParam param, NTRequestResult result) {
        mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * Holds the palette read from the database and the one received online. getPriorityPalette and
     * getPriorityPaletteSerial prefer the online one whenever it is set.
     */
    public static class NTOnlineDomesticPaletteResource {

        private NTPaletteMainInfo localPalette;

        private NTPaletteMainInfo onlinePalette;

        private NTOnlineDomesticPaletteResource() {
        }

        public NTPaletteMainInfo getPriorityPalette() {
            if (this.onlinePalette != null) {
                return this.onlinePalette;
            } else {
                return this.localPalette;
            }
        }

        public String getPriorityPaletteSerial() {
            if (this.onlinePalette != null) {
                return this.onlinePalette.getSerial();
            } else if (this.localPalette != null) {
                return this.localPalette.getSerial();
            }
            // Null only when neither palette is loaded; convertFromMainParam turns this into an
            // empty string.
            return null;
        }

        public void reset() {
            this.onlinePalette = null;
            this.localPalette = null;
        }
    }

}
