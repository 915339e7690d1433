/*
 * Serves the domestic palette from offline data on the palette loader interface. Meta information
 * is fixed when the loader is built, so meta requests are answered at once and nothing is fetched
 * for them. Main requests are queued in the request helper; onPostUpdate starts one background
 * fetch on a single thread, which reads each queued key through the helper, caches what it finds
 * and notifies the listener. onPreUpdate clears the queue before an update cycle, and onDestroy
 * releases the helper and stops the thread.
 */
package com.sysazo.components.map3.options.access.loader.offline.palette;

import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTDomesticPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * オフラインの国内図パレットのローダー. The offline data holds the domestic default palette only,
 * without a serial, so its meta information is always the domestic default one and is always the
 * latest; palettes are read through the helper on a single thread.
 */
public abstract class NTAbstractOfflineDomesticPaletteLoader implements INTPaletteLoader, INTLoaderEvent {

    /**
     * Offline palettes are stored without a serial.
     */
    private static final String OFFLINE_SERIAL = "";

    /**
     * Every read of offline data goes through this helper; it is destroyed in onDestroy.
     */
    private final INTOfflineDomesticPaletteLoaderHelper mLoaderHelper;
    /**
     * Built once from the domestic default meta info; every meta request gets this same group, and
     * isLatestSerial compares against it.
     */
    private final NTPaletteMetaInfoGroup mMetaInfoGroup;
    /**
     * Holds the queue of pending params, the list of params being loaded and the cache of loaded
     * palettes that getMainCacheData reads.
     */
    private final NTLoaderRequestHelper<NTPaletteMainRequestParam, NTPaletteMainInfo> mMainRequestHelper;
    private final ExecutorService mMainExecutor;
    /**
     * Volatile because the executor thread clears it while caller threads read it in
     * fetchMainDataAsync.
     */
    private volatile boolean mIsMainBusy;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTAbstractOfflineDomesticPaletteLoader(INTOfflineDomesticPaletteLoaderHelper loaderHelper) {
        mLoaderHelper = loaderHelper;
        mMetaInfoGroup = NTPaletteMetaInfoGroup.createFromMetaInfo(NTDomesticPaletteMetaInfo.createDomesticMetaInfo());
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        // One thread, so fetches run one at a time in the order they are submitted.
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
    }

    private void onUpdate() {
        // The listener is read once into a local, so a concurrent
        // setOnChangeLoaderStatusListener(null) between the check and the call cannot cause a null
        // dereference.
        final NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

    private void fetchMainDataAsync() {
        // At most one fetch is queued on the single thread; nothing is scheduled after shutdown.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            // Set before submitting, so a second onPostUpdate before the task runs does not queue
            // another fetch; the task clears it when done.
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

    private void fetchMainData() {
        final List<NTPaletteMainRequestParam> paramList = mMainRequestHelper.createRequireRequestList();
        if (paramList.isEmpty()) {
            return;
        }
        mMainRequestHelper.addAllRequestingList(paramList);
        for (NTPaletteMainRequestParam param : paramList) {
            // Offline data has no serial, so each request is rebuilt from its key alone with
            // OFFLINE_SERIAL.
            final NTDomesticPaletteMainRequestParam domesticParam
                    = new NTDomesticPaletteMainRequestParam(param.getKey(), OFFLINE_SERIAL);
            // An unavailable param is skipped: nothing is cached and the listener is not called.
            if (isUnavailableMainParam(domesticParam)) {
                continue;
            }
            final NTPaletteMainInfo info = loadStorage(param.getKey(), domesticParam);
            // With no palette, nothing is cached. The listener fires once per cached palette, so
            // three palettes found means three onChangeStatus calls.
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                onUpdate();
            }
        }
        mMainRequestHelper.removeAllRequestingList(paramList);
    }

    public boolean isUnavailableMainParam(NTDomesticPaletteMainRequestParam param) {
        return mLoaderHelper.isUnavailableMainParam(param);
    }

    /**
     * The params the offline data can answer, by palette key (a later param of the same key
     * replaces an earlier one).
     */
    public Map<NTPaletteKey, NTDomesticPaletteMainRequestParam> createRequestableMainParamMap(List<NTDomesticPaletteMainRequestParam> paramList) {
        // Insertion order is kept by first occurrence. For params [A1, B, A2] with keys A, B, A,
        // the result is {A=A2, B=B}, with A first.
        final Map<NTPaletteKey, NTDomesticPaletteMainRequestParam> map = new LinkedHashMap<>();
        for (NTDomesticPaletteMainRequestParam param : paramList) {
            if (isUnavailableMainParam(param)) {
                continue;
            }
            map.put(param.getKey(), param);
        }
        return map;
    }

    /**
     * Reads the key's palette from the offline data; null when there is none.
     */
    public NTPaletteMainInfo loadStorage(NTPaletteKey key, NTDomesticPaletteMainRequestParam param) {
        return mLoaderHelper.loadMainInfoMap(key, param);
    }

    @Override
    public NTPaletteMainRequestResult getMainCacheData(NTPaletteMainRequestParam param) {
        final NTPaletteMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTPaletteMainRequestResult(param, info);
    }

    @Override
    public NTPaletteMetaRequestResult getMetaCacheData(NTPaletteMetaRequestParam param) {
        // The same fixed group is returned for any param, with no reading of offline data.
        return new NTPaletteMetaRequestResult(param, mMetaInfoGroup);
    }

    @Override
    public boolean addMainRequestQueue(NTPaletteMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTPaletteMetaRequestParam param) {
        // The meta information is at hand; nothing is fetched.
        return true;
    }

    @Override
    public boolean isLatestSerial(NTPaletteMetaInfoGroup group) {
        // True only when the given group equals the fixed domestic default group.
        return mMetaInfoGroup.equals(group);
    }

    @Override
    public void clearCache() {
        // NOP: the offline data stays as it is.
    }

    @Override
    public void resetPaletteOnMemoryCache() {
        // Drops the loaded palettes, so later requests are read again from offline data.
        mMainRequestHelper.clearCache();
    }

    @Override
    public void onPreUpdate() {
        // Pending params are dropped before an update; only what is queued after this point is
        // fetched in onPostUpdate.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] displayMesh) {
        // With an empty queue, no task is submitted.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPause() {
        // NOP
    }

    @Override
    public void onDestroy() {
        // The helper is destroyed first, then the executor is shut down. An already queued task
        // still runs, and fetchMainDataAsync checks isShutdown because execute after shutdown
        // throws RejectedExecutionException.
        mLoaderHelper.destroy();
        mMainExecutor.shutdown();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
