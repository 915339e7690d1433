/*
 * Loads map palette data, in the form of meta groups parsed from JSON and per-region main data
 * parsed from bytes, first from a local database and then over the network. Callers queue params
 * between onPreUpdate and onPostUpdate, and onPostUpdate starts one background pass per kind on
 * its own single-thread executor. Each pass takes the required params from a request helper,
 * serves what the database holds into the helper's in-memory cache, and sends network requests for
 * the rest. Successful responses are written to the database and the cache. Every completion,
 * whether success, failure or cancel, notifies the status listener so callers can read the cache
 * again.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.world;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.palette.world.database.NTPaletteProvider;

import web.WebHeaderListener;
import web.WebQueryListener;

import net.norvivia.NetworkRequest2;

import app.keyfocus.ListUtils;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NTOnlinePaletteLoader extends NTAbstractOnlineLoader implements INTPaletteLoader, INTLoaderEvent {

    /**
     * メタリクエストの振られる優先度.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    /**
     * 地図データリクエストの振られる優先度.
     */
    private static final RequestPriority MAIN_PRIORITY = META_PRIORITY;

    /**
     * 地図データのリクエストエリア上限値.
     */
    private static final int MAX_REQUEST_REGION_SIZE = 3;

    /**
     * メインデータのリクエスト上限サイズ.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 3;

    /**
     * Runs fetchMetaData one pass at a time; mIsMetaBusy is set before a pass is submitted and
     * cleared when it returns, so a second onPostUpdate during a pass does not queue another one.
     */
    private final ExecutorService mMetaExecutor;
    private volatile boolean mIsMetaBusy;
    /**
     * Same pairing as the meta executor and flag, for main data; while mIsMainBusy is true,
     * fetchMainDataAsync does nothing and queued main params wait for a later onPostUpdate.
     */
    private final ExecutorService mMainExecutor;
    private volatile boolean mIsMainBusy;

    /**
     * パレット更新ヘルパー.
     */
    private NTOnlinePaletteLoaderHelper mLoaderHelper;
    /**
     * メタデータリクエストヘルパー.
     */
    private NTLoaderRequestHelper<NTPaletteMetaRequestParam, NTPaletteMetaInfoGroup> mMetaRequestHelper;
    /**
     * メインデータリクエストヘルパー.
     */
    private NTLoaderRequestHelper<NTPaletteMainRequestParam, NTPaletteMainInfo> mMainRequestHelper;
    /**
     * metaデータの存在チェック用ヘルパー.
     */
    private NTLoaderCheckDatabaseHelper<NTPaletteMetaRequestParam> mMetaCheckDBHelper;
    /**
     * mainデータの存在チェック用ヘルパー.
     */
    private NTLoaderCheckDatabaseHelper<NTPaletteMainRequestParam> mMainCheckDBHelper;
    /**
     * データベースプロバイダ.
     */
    private NTPaletteProvider mDatabaseProvider;

    /**
     * 現在のメタグループ.
     */
    private NTPaletteMetaInfoGroup mCurrentMetaGroup = null;

    /**
     * 最新のシリアルを持つメタグループ.
     */
    private NTPaletteMetaInfoGroup mLatestMetaGroup = null;

    /**
     * ロードの状態を知らせるリスナー.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * コンストラクタ.
     *
     * @param context          コンテキスト
     * @param key              APIキー
     * @param url              リクエストURL
     * @param requestHandler   リクエストハンドラ
     * @param headerListener   HTTPヘッダーリスナー
     * @param webQueryListener HTTPクエリリスナー
     */
    public NTOnlinePaletteLoader(Context context,
                          String key,
                          String url,
                          RequestHandler requestHandler,
                          WebHeaderListener headerListener,
                          WebQueryListener webQueryListener) {
        // Both executors start idle and both busy flags start false, so the first onPostUpdate
        // with a non-empty queue always submits a pass.
        super(context, requestHandler, headerListener, webQueryListener);
        mLoaderHelper = new NTOnlinePaletteLoaderHelper(context, key, url, webQueryListener);
        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_REGION_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        mDatabaseProvider = new NTPaletteProvider(context);
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
    }

    @Override
    public boolean addMainRequestQueue(NTPaletteMainRequestParam param) {
        // Only queues the param; nothing is loaded until onPostUpdate starts a fetch.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTPaletteMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Empties only the database tables; the request helpers' in-memory caches are not touched
        // here.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public void resetPaletteOnMemoryCache() {
    }

    @Override
    public NTPaletteMainRequestResult getMainCacheData(NTPaletteMainRequestParam param) {
        // Reads only the in-memory cache filled by loadMainRequest or onSuccessMainRequest; null
        // means not loaded yet, and no database or network work is started.
        final NTPaletteMainInfo data = mMainRequestHelper.getCacheData(param);
        if (data == null) {
            return null;
        }
        return new NTPaletteMainRequestResult(param, data);
    }

    @Override
    public NTPaletteMetaRequestResult getMetaCacheData(NTPaletteMetaRequestParam param) {
        final NTPaletteMetaInfoGroup data = mMetaRequestHelper.getCacheData(param);
        if (data == null) {
            return null;
        }
        return new NTPaletteMetaRequestResult(param, data);
    }

    @Override
    public boolean isLatestSerial(NTPaletteMetaInfoGroup group) {
        // True only after a network meta response has succeeded on this instance and equals group;
        // groups loaded from the database set mCurrentMetaGroup but never mLatestMetaGroup.
        return mLatestMetaGroup != null && mLatestMetaGroup.equals(group);
    }

    @Override
    public void onDestroy() {
        // Outstanding requests are destroyed before the executors shut down; after shutdown the
        // isShutdown checks make later fetch calls do nothing.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] types) {
        // Both caches are trimmed by the given types before any fetch starts, so the passes below
        // work against the reduced caches.
        mMetaRequestHelper.reductionCache(types);
        mMainRequestHelper.reductionCache(types);

        // A fetch is started only when that kind has queued params, which keeps idle updates from
        // submitting empty passes.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Clearing the queues here means only params added between this call and onPostUpdate are
        // fetched in that update.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener loaderStatusListener) {
        mLoaderListener = loaderStatusListener;
    }

    private void fetchMetaDataAsync() {
        // The check-then-set on the volatile flag is meant to be called from one thread; once the
        // flag is set, later calls return until run() clears it.
        if (!mIsMetaBusy && !mMetaExecutor.isShutdown()) {
            mIsMetaBusy = true;
            mMetaExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMetaData();
                    mIsMetaBusy = false;
                }
            });
        }
    }

    private void fetchMainDataAsync() {
        // Same guard as fetchMetaDataAsync, using the main executor and flag.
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

    /**
     * Runs on the meta executor thread in three steps: take the required params, serve what the
     * database has, then request the rest; each empty result ends the pass early.
     */
    private void fetchMetaData() {
        final List<NTPaletteMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }

        // The returned list holds only params the database could not serve, and each of them is
        // now marked as checked.
        final List<NTPaletteMetaRequestParam> unCheckedList = loadMetaRequest(requestList);
        if (unCheckedList.isEmpty()) {
            return;
        }

        postMetaRequest(unCheckedList);
    }

    /**
     * Same three steps as fetchMetaData, for main data on the main executor thread.
     */
    private void fetchMainData() {
        final List<NTPaletteMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }

        // Params already marked as checked are dropped by loadMainRequest, so they are neither
        // read from the database again nor requested again in this pass.
        final List<NTPaletteMainRequestParam> unCheckedList = loadMainRequest(requestList);
        if (unCheckedList.isEmpty()) {
            return;
        }

        postMainRequest(unCheckedList);
    }

    /**
     * Returns the params that still need a network request, and fills the meta cache for the rest.
     */
    private List<NTPaletteMetaRequestParam> loadMetaRequest(List<NTPaletteMetaRequestParam> requestList) {
        final List<NTPaletteMetaRequestParam> unCheckedList = new ArrayList<>();

        for (final NTPaletteMetaRequestParam param : requestList) {

            // データベースからロード.
            NTPaletteMetaInfoGroup data = null;
            // A param marked through-local-DB, or one already checked, skips the read and so goes
            // to the network; findMetaData takes no argument, so every remaining param gets the
            // same stored group.
            if (!param.isThroughLocalDB() && !mMetaCheckDBHelper.isCheckedData(param)) {
                data = NTPaletteMetaInfoGroup.createFromJson(mDatabaseProvider.findMetaData());
            }
            if (data != null) {
                mMetaRequestHelper.addCache(param, data);
                // A group read from the database becomes the current group but not the latest one,
                // so isLatestSerial stays false for it until a network response arrives.
                mCurrentMetaGroup = data;
                onUpdate();
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(param);
                unCheckedList.add(param);
            }

        }

        return unCheckedList;
    }

    /**
     * Returns the params the database could not serve; each hit is cached and reported to the
     * listener right away, one notification per param.
     */
    private List<NTPaletteMainRequestParam> loadMainRequest(List<NTPaletteMainRequestParam> requestList) {
        final List<NTPaletteMainRequestParam> unCheckedList = new ArrayList<>();

        for (final NTPaletteMainRequestParam param : requestList) {

            // チェック済みのデータは対象外.
            if (mMainCheckDBHelper.isCheckedData(param)) {
                continue;
            }

            // データベースからロード.
            NTPaletteMainInfo dataObject = null;
            // Rows are looked up by the param's key and region, the same pair used when
            // onSuccessMainRequest stores them.
            final byte[] data = mDatabaseProvider.findMainData(param.getKey(), param.getRegion());
            if (data != null) {
                dataObject = NTPaletteMainInfo.create(data);
            }

            if (dataObject != null) {
                mMainRequestHelper.addCache(param, dataObject);
                onUpdate();
            } else {
                // A miss is marked as checked before the network request so a later pass does not
                // read the database for it again; onSuccessMainRequest removes the mark once data
                // arrives.
                mMainCheckDBHelper.addCheckedDatabase(param);
                unCheckedList.add(param);
            }

        }
        return unCheckedList;
    }

    private void postMetaRequest(List<NTPaletteMetaRequestParam> requestList) {
        // When checkRequestable refuses, the params are dropped without being marked as
        // requesting, and they stay marked as checked from loadMetaRequest.
        if (!checkRequestable()) {
            return;
        }

        final List<NTStringRequest> mapRequestList = createMetaRequestList(requestList);
        // Params are marked as requesting before the requests are added, so the marks are in place
        // before any completion callback removes them.
        mMetaRequestHelper.addAllRequestingList(requestList);
        addRequestList(mapRequestList);
    }

    private void postMainRequest(List<NTPaletteMainRequestParam> requestList) {
        if (!checkRequestable()) {
            return;
        }

        final List<NTByteRequest> mainRequestList = createMainRequestList(requestList);
        // Same ordering as postMetaRequest: mark the whole list as requesting, then hand the
        // requests to addRequestList.
        mMainRequestHelper.addAllRequestingList(requestList);
        addRequestList(mainRequestList);
    }

    /**
     * Builds one string request per param; each callback captures its own param so completion
     * removes just that param from the requesting list.
     */
    private List<NTStringRequest> createMetaRequestList(List<NTPaletteMetaRequestParam> requestList) {
        final List<NTStringRequest> requests = new ArrayList<>();
        for (final NTPaletteMetaRequestParam param : requestList) {
            final NetworkRequest2.SuccessListener<String> okListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    final NTRequestResult result = onSuccessMetaRequest(param, response);
                    onMetaRequestFinished(param, result);
                }
            };
            final NetworkRequest2.ErrorListener errListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    final NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(param, result);
                }
            };
            final CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    final NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(param, result);
                }
            };
            // The URL is built from the whole list passed in, not from the single param of this
            // iteration.
            final String url = mLoaderHelper.makeMetaUrl(requestList);
            final NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, okListener, errListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requests.add(request);
        }
        return requests;
    }

    /**
     * Groups params by key, then splits each group into requests of at most MAX_MAIN_REQUEST_SIZE
     * params; for example seven params with key A and two with key B give chunks of 3, 3 and 1 for
     * A and one of 2 for B, four requests in all.
     */
    private List<NTByteRequest> createMainRequestList(List<NTPaletteMainRequestParam> requestList) {
        final List<NTByteRequest> byteMapRequestList = new ArrayList<>();
        // 異なるキーの場合は分けてrequestを発行する
        final List<NTPaletteMainRequestParam> copyRequestList = new ArrayList<>(requestList);
        while (!copyRequestList.isEmpty()) {
            final List<NTPaletteMainRequestParam> paramsByKeyList = new ArrayList<>();
            // The first remaining param sets the key for this round; removeAll below then takes
            // out that whole group, so the loop ends once every key has had its round.
            final NTPaletteKey key = copyRequestList.get(0).getKey();
            for (final NTPaletteMainRequestParam value : copyRequestList) {
                if (key.equals(value.getKey())) {
                    paramsByKeyList.add(value);
                }
            }

            copyRequestList.removeAll(paramsByKeyList);

            final int size = paramsByKeyList.size();
            for (int i = 0; i * MAX_MAIN_REQUEST_SIZE < size; i++) {
                final List<NTPaletteMainRequestParam> paramList = new ArrayList<>();
                // The last chunk may be short: with size 7 and i = 2, 9 > 7 gives 7 - 6 = 1, while
                // earlier chunks get the full 3.
                final int requestSize = ((i + 1) * MAX_MAIN_REQUEST_SIZE) > size ? size - (i * MAX_MAIN_REQUEST_SIZE) : MAX_MAIN_REQUEST_SIZE;
                ListUtils.copySubList(i * MAX_MAIN_REQUEST_SIZE, requestSize, paramsByKeyList, i * MAX_MAIN_REQUEST_SIZE, paramList);
                final NTByteRequest request = createMainRequest(paramList);
                byteMapRequestList.add(request);
            }
        }
        return byteMapRequestList;
    }

    /**
     * All three callbacks capture the same chunk, so whatever the outcome, every param in it
     * leaves the requesting list together.
     */
    private NTByteRequest createMainRequest(final List<NTPaletteMainRequestParam> requestList) {
        final NetworkRequest2.SuccessListener<byte[]> okListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                final NTRequestResult result = onSuccessMainRequest(requestList, response);
                onMainRequestFinished(requestList, result);
            }
        };

        final NetworkRequest2.ErrorListener errListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                final NTRequestResult result = onRequestError(error);
                onMainRequestFinished(requestList, result);
            }
        };

        final CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult result = onRequestCancel();
                onMainRequestFinished(requestList, result);
            }
        };
        final String url = mLoaderHelper.makeMainRequestUrl(requestList);
        final NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, okListener, errListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Runs for success, error and cancel alike; the requesting mark is removed before the listener
     * is told, so a status change always follows a finished request.
     */
    private void onMetaRequestFinished(NTPaletteMetaRequestParam param, NTRequestResult result) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * Same order as onMetaRequestFinished, applied to every param of the chunk at once.
     */
    private void onMainRequestFinished(List<NTPaletteMainRequestParam> requestList, NTRequestResult result) {
        mMainRequestHelper.removeAllRequestingList(requestList);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * An unparsable or invalid response returns FAILURE before anything is written, leaving the
     * database and caches as they were.
     */
    private NTRequestResult onSuccessMetaRequest(NTPaletteMetaRequestParam param, String response) {
        final NTPaletteMetaInfoGroup data = NTPaletteMetaInfoGroup.createFromJson(response);
        if (data == null || !data.isValid()) {
            return NTRequestResult.FAILURE;
        }

        final NTPaletteMetaInfoGroup dbData = NTPaletteMetaInfoGroup.createFromJson(mDatabaseProvider.findMetaData());
        // With no stored group, the response counts as a full update: it is stored, updateList
        // stays empty so no rows are deleted, and the main cache is cleared.
        boolean isAllUpdate = dbData == null;
        Map<NTMapRegion, Map<String, List<String>>> updateList = new HashMap<>();
        if (!isAllUpdate) {
            updateList = mLoaderHelper.getUpdatedPaletteMap(data, dbData);
            // With a stored group, the response is written only when getUpdatedPaletteMap reports
            // differences; an empty map leaves the stored group and main data untouched.
            isAllUpdate = !updateList.isEmpty();
        }
        if (isAllUpdate) {
            mDatabaseProvider.insertMetaData(response);
            // パレットDBから該当データを削除.
            for (final Map.Entry<NTMapRegion, Map<String, List<String>>> updatePaletteMap : updateList.entrySet()) {
                final NTMapRegion mapRegion = updatePaletteMap.getKey();
                for (final Map.Entry<String, List<String>> updateKeyEntry : updatePaletteMap.getValue().entrySet()) {
                    final String key = updateKeyEntry.getKey();
                    for (final String idList : updateKeyEntry.getValue()) {
                        // Deletes stored main rows for each region and key named in the
                        // differences, so loadMainRequest no longer finds old data for them.
                        mDatabaseProvider.deleteMainDataDatabaseByRegionAndName(
                                mapRegion.getRegion(), key);
                    }
                }
            }
            // Clearing the main cache makes callers miss on main data, so it is loaded again
            // against the new meta.
            mMainRequestHelper.clearCache();
        }

        mMetaRequestHelper.addCache(param, data);
        mLatestMetaGroup = data;
        mCurrentMetaGroup = data;
        // Removing the checked mark lets the next meta pass read the database again for this
        // param.
        mMetaCheckDBHelper.removeCheckedDatabase(param);

        return NTRequestResult.SUCCESS;
    }

    private NTRequestResult onSuccessMainRequest(List<NTPaletteMainRequestParam> requestList, byte[] response) {
        // An empty map, meaning the archive gave no regions, counts as FAILURE for the whole
        // chunk.
        final Map<NTMapRegion, byte[]> unZipData = mLoaderHelper.unZipPaletteDataWhole(response);
        if (unZipData.isEmpty()) {
            return NTRequestResult.FAILURE;
        }

        for (final Map.Entry<NTMapRegion, byte[]> entry : unZipData.entrySet()) {
            final byte[] data = entry.getValue();
            final NTPaletteMainInfo dataObject = NTPaletteMainInfo.create(data);
            if (dataObject == null) {
                // One region that fails to parse ends the loop with FAILURE; regions handled
                // before it stay stored and cached.
                return NTRequestResult.FAILURE;
            }

            final NTMapRegion mapRegion = entry.getKey();

            for (final NTPaletteMainRequestParam param : requestList) {
                // Only params whose region matches are stored; a region in the response that no
                // param asked for is skipped, and a param whose region is missing stays uncached
                // and marked as checked.
                if (mapRegion.equals(param.getRegion())) {
                    mDatabaseProvider.insertMainData(param.getKey(), mapRegion.getRegion(), data, dataObject.getSerial());
                    mMainRequestHelper.addCache(param, dataObject);
                    mMainCheckDBHelper.removeCheckedDatabase(param);
                }
            }
        }
        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        // The listener is optional; without one, loads still fill the caches but nobody is told.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }
}
