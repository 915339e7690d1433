/*
 * Loads map annotation data from local storage through a helper and serves it from in-memory
 * caches. Meta requests are resolved at once: the helper's meta info for a key is stored in a
 * concurrent map, with a shared placeholder group when it is missing or invalid. Main requests
 * wait in a request helper's queue; when onPostUpdate finds queued requests, one background thread
 * groups them by annotation key, drops params whose key has no meta entry or that the helper marks
 * unavailable, loads each group against that key's meta info, caches the results under one fixed
 * region and notifies the listener. onPreUpdate clears the queue and onDestroy stops the thread.
 */
package com.sysazo.components.map3.options.access.loader.offline.annotation;

import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import map.traffic.MapDrawPriority;

public abstract class NTAbstractOfflineDomesticMapAnnotationLoader implements INTMapAnnotationLoader, INTLoaderEvent {

    /**
     * Shared placeholder for keys whose meta info could not be used; getMetaCacheData returns null
     * for it by equals, while the containsKey check in addMetaRequestQueue still counts the key as
     * resolved so the helper is not asked again.
     */
    public static final NTMapAnnotationMetaInfoGroup UNKNOWN_META_INFO_GROUP
            = new NTMapAnnotationMetaInfoGroup(Collections.singletonList(NTMapAnnotationMetaInfo.createDefault()));
    /**
     * Every main result is stored under this one region, and every meta lookup reads only this
     * region's entry.
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Meta groups per annotation key, written by addMetaRequestQueue and read on the executor
     * thread by createRequestableMainParamMap and loadStorage, hence the concurrent map; no code
     * here removes entries.
     */
    private final Map<NTMapAnnotationKey, NTMapAnnotationMetaInfoGroup> mCurrentMetaInfoGroupMap;
    private INTOfflineDomesticMapAnnotationLoaderHelper mLoaderHelper;

    private NTLoaderRequestHelper<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfoGroup> mMainRequestHelper;

    private final ExecutorService mMainExecutor;
    /**
     * Set before a task is submitted and cleared when it finishes, so at most one fetch task is
     * queued or running; a request arriving while busy is handled by a later onPostUpdate.
     */
    private volatile boolean mIsMainBusy;


    public NTAbstractOfflineDomesticMapAnnotationLoader(INTOfflineDomesticMapAnnotationLoaderHelper loaderHelper) {
        mLoaderHelper = loaderHelper;
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mCurrentMetaInfoGroupMap = new ConcurrentHashMap<>();
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
    }

    /**
     * Runs on the executor thread and loads every request the request helper reports as still
     * needing data, one batch per annotation key.
     */
    private void fetchMainData() {
        List<NTMapAnnotationMainRequestParam> requestParamList = mMainRequestHelper.createRequireRequestList();
        if (requestParamList.isEmpty()) {
            return;
        }

        // Grouping by key lets each key's meta info be looked up once and the storage helper load
        // all of a key's params in one call.
        Map<NTMapAnnotationKey, List<NTMapAnnotationMainRequestParam>> paramMap = createRequestableMainParamMap(requestParamList);
        for (Map.Entry<NTMapAnnotationKey, List<NTMapAnnotationMainRequestParam>> entry : paramMap.entrySet()) {
            loadMainData(entry.getKey(), entry.getValue());
        }
    }

    private void fetchMainDataAsync() {
        // After shutdown this check makes the call a no-op instead of letting execute reject the
        // task.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    mIsMainBusy = false;
                }
            });
        }
    }

    private void loadMainData(NTMapAnnotationKey key, List<NTMapAnnotationMainRequestParam> requestParamList) {
        // Params stay in the requesting list only while the storage load and caching below run,
        // and are taken out afterwards whether or not anything was found.
        mMainRequestHelper.addAllRequestingList(requestParamList);

        Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> mainInfo = loadStorage(key, requestParamList);
        if (!mainInfo.isEmpty()) {
            for (Map.Entry<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> entry : mainInfo.entrySet()) {
                // Each result becomes a one-entry region map, so the cached group holds data for
                // the fixed region only.
                HashMap<NTMapRegion, NTMapAnnotationMainInfo> map = new HashMap<>();
                map.put(JP_REGION, entry.getValue());
                NTMapAnnotationMainInfoGroup group = NTMapAnnotationMainInfoGroup.createFromMainInfoMap(map);
                mMainRequestHelper.addCache(entry.getKey(), group);
                // The listener is told once per cached result, so a batch returning three results
                // causes three onChangeStatus calls.
                onUpdate();
            }
        }

        mMainRequestHelper.removeAllRequestingList(requestParamList);
    }

    private void onUpdate() {
        NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

    @Override
    public boolean addMainRequestQueue(NTMapAnnotationMainRequestParam requestParam) {
        return mMainRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public boolean addMetaRequestQueue(NTMapAnnotationMetaRequestParam requestParam) {
        // A key already in the map, placeholder included, returns true without reloading, so a key
        // with invalid meta returns false only on its first request.
        if (mCurrentMetaInfoGroupMap.containsKey(requestParam.getKey())) {
            return true;
        }

        NTMapAnnotationMetaInfo metaInfo = mLoaderHelper.loadMetaInfo(requestParam.getKey());
        // 無効なバージョンの場合
        if (metaInfo == null || !metaInfo.isValid()) {
            mCurrentMetaInfoGroupMap.put(requestParam.getKey(), UNKNOWN_META_INFO_GROUP);
            return false;
        }

        NTMapAnnotationMetaInfoGroup group = new NTMapAnnotationMetaInfoGroup(Collections.singletonList(metaInfo));
        mCurrentMetaInfoGroupMap.put(requestParam.getKey(), group);
        return true;
    }

    @Override
    public void clearCache() {
        // NOP
    }

    /**
     * Returns null until the background load has cached a group for this param.
     */
    @Override
    public NTMapAnnotationMainRequestResult getMainCacheData(NTMapAnnotationMainRequestParam requestParam) {
        NTMapAnnotationMainInfoGroup caches = mMainRequestHelper.getCacheData(requestParam);
        if (caches == null) {
            return null;
        }
        return new NTMapAnnotationMainRequestResult(requestParam, caches);
    }

    @Override
    public NTMapAnnotationMetaRequestResult getMetaCacheData(NTMapAnnotationMetaRequestParam requestParam) {
        NTMapAnnotationMetaInfoGroup group = mCurrentMetaInfoGroupMap.get(requestParam.getKey());
        // Null both for a key never requested and for a key holding the placeholder.
        if (group == null || group.equals(UNKNOWN_META_INFO_GROUP)) {
            return null;
        }
        return new NTMapAnnotationMetaRequestResult(requestParam, group);
    }

    @Override
    public boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfoGroup metaInfoGroup) {
        // Only the fixed region's entry is compared; a key with no stored group gives false before
        // any lookup.
        NTMapAnnotationMetaInfo metaInfo = metaInfoGroup.getMetaInfo(JP_REGION.getRegion());
        return mCurrentMetaInfoGroupMap.containsKey(key) && mCurrentMetaInfoGroupMap.get(key).getMetaInfo(JP_REGION.getRegion()).equals(metaInfo);
    }

    public boolean isUnavailableMainParam(NTMapAnnotationMainRequestParam requestParam) {
        return mLoaderHelper.isUnavailableMainParam(requestParam);
    }

    /**
     * リクエスト可能なパラメータをキーごとにまとめたマップを生成します.
     *
     * @param requestParamList リクエストパラメータリスト
     * @return キーごとのリクエストパラメータリストのマップ
     */
    public Map<NTMapAnnotationKey, List<NTMapAnnotationMainRequestParam>> createRequestableMainParamMap(List<NTMapAnnotationMainRequestParam> requestParamList) {
        // HashMap gives no defined order across keys, but within a key params keep the order of
        // the input list.
        Map<NTMapAnnotationKey, List<NTMapAnnotationMainRequestParam>> map = new HashMap<>();
        for (NTMapAnnotationMainRequestParam param : requestParamList) {
            NTMapAnnotationKey key = param.getAnnotationKey();
            if (!mCurrentMetaInfoGroupMap.containsKey(key)
                    || isUnavailableMainParam(param)) {
                continue;
            }

            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<NTMapAnnotationMainRequestParam>());
            }
            map.get(key).add(param);
        }
        return map;
    }

    public Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> loadStorage(NTMapAnnotationKey currentKey, List<NTMapAnnotationMainRequestParam> requestParamList) {
        // Requires an entry for currentKey, or this line throws a NullPointerException; on the
        // fetch path createRequestableMainParamMap only passes keys that have one.
        NTMapAnnotationMetaInfo currentMetaInfo = mCurrentMetaInfoGroupMap.get(currentKey).getMetaInfo(JP_REGION.getRegion());
        return mLoaderHelper.loadMainInfoMap(currentKey, currentMetaInfo, requestParamList);
    }

    @Override
    public void onDestroy() {
        mLoaderHelper.destroy();
        // shutdown lets an already queued fetch finish but accepts no new task.
        mMainExecutor.shutdown();
    }

    @Override
    public void onPause() {
        // NOP
    }

    @Override
    public void onPostUpdate(String[] dataCodeList) {
        // The cache is reduced using the given data codes first; the background fetch starts only
        // when requests are queued.
        mMainRequestHelper.reductionCache(dataCodeList);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }

        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // Clears the queue at the start of an update cycle, so the fetch in onPostUpdate sees only
        // requests added since.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setMapDrawPriority(MapDrawPriority priority) {
        // NOP
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
