/*
 * Serves offline domestic map data through the loader interface, using a helper for storage
 * access. Meta info is loaded synchronously on the first meta request and kept; if it is missing
 * or invalid, the shared unknown marker is stored instead, and main loads are then blocked. Main
 * requests are queued in a request helper, and onPostUpdate trims the cache to the given list and,
 * when the queue is non-empty, schedules a background fetch on a single-thread executor. The fetch
 * drops requests the storage helper marks unavailable, loads the rest into the cache and notifies
 * the listener for each entry. onDestroy releases the helper and shuts the executor down.
 */
package com.sysazo.components.map3.options.access.loader.offline.map;

import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * オフラインの国内図のローダー.
 */
public abstract class NTAbstractOfflineDomesticMapLoader implements INTMapLoader, INTLoaderEvent {

    /**
     * バージョン不明のメタ情報.
     */
    public static final NTMapMetaInfo UNKNOWN_META_INFO = NTMapMetaInfo.createDefault();

    /**
     * Region whose serial is compared with the current meta in isLatestMeta.
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    private final INTOfflineDomesticMapLoaderHelper mLoaderHelper;
    /**
     * Null until the first addMetaRequestQueue call, then either the loaded meta or
     * UNKNOWN_META_INFO; nothing in this class resets it afterwards.
     */
    private NTMapMetaInfo mCurrentMetaInfo;
    private final NTLoaderRequestHelper<NTMapMainRequestParam, NTMapMainInfoGroup> mMainRequestHelper;
    private final ExecutorService mMainExecutor;
    /**
     * Set on the caller's thread and cleared on the worker thread, so further onPostUpdate calls
     * do not queue extra fetches while one is pending.
     */
    private volatile boolean mIsMainBusy;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * コンストラクタ.
     */
    public NTAbstractOfflineDomesticMapLoader(INTOfflineDomesticMapLoaderHelper helper) {
        mLoaderHelper = helper;
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mCurrentMetaInfo = null;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
    }

    private void onUpdate() {
        // 更新通知.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * Runs on the executor thread via fetchMainDataNow.
     */
    private void fetchMainData() {
        List<NTMapMainRequestParam> requireParamList = mMainRequestHelper.createRequireRequestList();
        if (requireParamList.isEmpty()) {
            return;
        }
        List<NTMapMainRequestParam> requestableParamList = createRequestableMainParamList(requireParamList);
        loadMainData(requestableParamList);
    }

    /**
     * Skipped while a fetch is pending or after shutdown; the flag is cleared only after the
     * task's fetch has returned.
     */
    private void fetchMainDataAsync() {
        if (mIsMainBusy) {
            return;
        }
        if (mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainDataNow(NTAbstractOfflineDomesticMapLoader.this);
                resetMainBusy(NTAbstractOfflineDomesticMapLoader.this);
            }
        });
    }

    /**
     * The storage read is bracketed by adding the params to the requesting list and removing them
     * afterward.
     */
    private void loadMainData(List<NTMapMainRequestParam> paramList) {
        mMainRequestHelper.addAllRequestingList(paramList);

        Map<NTMapMainRequestParam, NTMapMainInfoGroup> resultMap = loadStorage(paramList);
        if (!resultMap.isEmpty()) {
            for (Map.Entry<NTMapMainRequestParam, NTMapMainInfoGroup> entry : resultMap.entrySet()) {
                mMainRequestHelper.addCache(entry.getKey(), entry.getValue());
                // The listener is notified once for every cached entry, not once per batch.
                onUpdate();
            }
        }

        mMainRequestHelper.removeAllRequestingList(paramList);
    }

    /**
     * ストレージからデータを読み出す.
     */
    public Map<NTMapMainRequestParam, NTMapMainInfoGroup> loadStorage(List<NTMapMainRequestParam> paramList) {
        return mLoaderHelper.loadMainInfoMap(paramList);
    }

    /**
     * 読み出し可能な本体リクエストのリストを生成.
     *
     * @param paramList オリジナルの本体リクエストリスト.
     * @return 読み出し可能な本体リクエストリスト.
     */
    public List<NTMapMainRequestParam> createRequestableMainParamList(List<NTMapMainRequestParam> paramList) {
        List<NTMapMainRequestParam> availableList = new ArrayList<>();
        for (NTMapMainRequestParam param : paramList) {
            // Identity comparison against the shared marker instance.
            if (mCurrentMetaInfo == null || mCurrentMetaInfo == UNKNOWN_META_INFO) {
                continue;
            }
            if (isUnavailableMainParam(param)) {
                continue;
            }
            availableList.add(param);
        }
        return availableList;
    }

    /**
     * 読み出し不能な本体リクエストか判定する.
     */
    public boolean isUnavailableMainParam(NTMapMainRequestParam param) {
        return mLoaderHelper.isUnavailableMainParam(param);
    }

    @Override
    public void onPause() {
        // オフラインなので、何もしません。
    }

    @Override
    public void onDestroy() {
        mLoaderHelper.destroy();
        mMainExecutor.shutdown();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    /**
     * Clears pending requests before the caller queues a fresh set for this update.
     */
    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] memList) {
        // Cache reduction runs even when nothing new is queued.
        mMainRequestHelper.reductionCache(memList);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public boolean addMainRequestQueue(NTMapMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * Meta is loaded only once: after the first call, even a failed one, mCurrentMetaInfo is
     * non-null, so later calls return true without retrying.
     */
    @Override
    public boolean addMetaRequestQueue(NTMapMetaRequestParam param) {
        if (mCurrentMetaInfo != null) {
            return true;
        }

        NTMapMetaInfo metaInfo = mLoaderHelper.loadMetaInfo();
        if (metaInfo == null || !metaInfo.isValid()) {
            mCurrentMetaInfo = UNKNOWN_META_INFO;
            return false;
        } else {
            mCurrentMetaInfo = metaInfo;
            return true;
        }
    }

    /**
     * The cache size cannot be configured here; setting returns false and the size is reported as
     * 0.
     */
    @Override
    public boolean setMaxCacheSize(int size) {
        return false;
    }

    @Override
    public int getMaxCacheSize() {
        return 0;
    }

    @Override
    public void clearCache() {
        // この実装では、何もしません。
    }

    @Override
    public NTMapMainRequestResult getMainCacheData(NTMapMainRequestParam param) {
        NTMapMainInfoGroup result = mMainRequestHelper.getCacheData(param);
        return result == null ? null : new NTMapMainRequestResult(param, result);
    }

    /**
     * Returns null until valid meta has been loaded; otherwise it wraps the current meta alone in
     * a group.
     */
    @Override
    public NTMapMetaRequestResult getMetaCacheData(NTMapMetaRequestParam param) {
        if (mCurrentMetaInfo == null || mCurrentMetaInfo.equals(UNKNOWN_META_INFO)) {
            return null;
        }
        NTMapMetaInfoGroup group = new NTMapMetaInfoGroup(Collections.singletonList(mCurrentMetaInfo));
        return new NTMapMetaRequestResult(param, group);
    }

    /**
     * True only when the current serial equals the group's meta entry for the default region.
     */
    @Override
    public boolean isLatestMeta(NTMapMetaInfoGroup group) {
        return mCurrentMetaInfo != null
                && mCurrentMetaInfo.getSerial().equals(group.getMetaInfo(JP_REGION.getRegion()));
    }

    /**
     * Static helpers let the anonymous Runnable reach private members of the loader.
     */
    public static void resetMainBusy(NTAbstractOfflineDomesticMapLoader loader) {
        loader.mIsMainBusy = false;
    }

    public static void fetchMainDataNow(NTAbstractOfflineDomesticMapLoader loader) {
        loader.fetchMainData();
    }
}
