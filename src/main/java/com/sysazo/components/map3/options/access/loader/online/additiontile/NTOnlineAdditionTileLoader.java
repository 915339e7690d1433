/*
 * Loads optional-layer tiles in two queued stages, each on its own single-thread executor.
 * onPostUpdate starts a meta batch, which builds meta info from the server info and compares its
 * serial with the one stored for each key; on a mismatch it drops stored and in-memory tile data,
 * and it records the latest serial that main requests wait for. It also starts a main batch, which
 * passes each queued tile through a zoom-range check, a database lookup and then a network
 * request. That request's success, error or cancel callback caches the result and notifies the
 * status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.additiontile;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.additiontile.database.NTAdditionTileProvider;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import config.NTConnectionErrorHandlingType;

import maps.util.GeoUtils;

import net.norvivia.NetworkRequest2;

public class NTOnlineAdditionTileLoader extends NTAbstractOnlineLoader implements INTAdditionTileLoader, INTLoaderEvent {

    private static final int MAX_MAIN_REQUEST_SIZE = 20;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;

    private NTLoaderRequestHelper<NTAdditionTileMetaRequestParam, NTAdditionTileMetaInfo> mMetaRequestHelper;
    private NTLoaderRequestHelper<NTAdditionTileMainRequestParam, NTAdditionTileMainInfo> mMainRequestHelper;
    private NTLoaderCheckDatabaseHelper<NTAdditionTileMetaRequestParam> mMetaCheckDBHelper;
    private NTLoaderCheckDatabaseHelper<NTAdditionTileMainRequestParam> mMainCheckDBHelper;
    private NTAdditionTileProvider mDatabaseProvider;

    private final ExecutorService mMetaExecutor;
    /**
     * Set before a batch is queued and cleared when its run finishes, so fetchMetaDataAsync skips
     * scheduling while the flag is up. It is volatile because it is written on the executor thread
     * and read on the caller's.
     */
    private volatile boolean mIsMetaBusy;
    private final ExecutorService mMainExecutor;
    private volatile boolean mIsMainBusy;

    private final NTAdditionTileServerInfoListener mServerInfo;

    /**
     * Written by checkLocalMeta. Main requests are posted only once both this and mCurrentMetaInfo
     * are set, and isLatestMeta compares ids against it.
     */
    private String mLatestMetaSerial;
    private NTAdditionTileMetaInfo mCurrentMetaInfo;

    /**
     * Tile size for the device density, passed to NTAdditionTileMainInfo.create when decoding tile
     * bytes from the database or the network.
     */
    private final int mCreateBitmapSize;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineAdditionTileLoader(final Context context, final NTAdditionTileServerInfoListener serverInfo, final RequestHandler requestHandler) {
        super(context, requestHandler, serverInfo);
        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        mDatabaseProvider = new NTAdditionTileProvider(context);
        // One worker per stage means batches of the same kind run one after another and never
        // overlap.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mServerInfo = serverInfo;
        mCreateBitmapSize = GeoUtils.getDensityTileSize(context);
    }

    @Override
    public boolean addMetaRequestQueue(final NTAdditionTileMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMainRequestQueue(final NTAdditionTileMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTAdditionTileServerInfoListener getServerInfo() {
        return mServerInfo;
    }

    /**
     * メタ情報バッチ処理
     */
    private void fetchMetaDataAsync() {
        // Returns while a batch is queued or running, and after onDestroy has shut the executor
        // down, where execute would reject the task.
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
            return;
        }
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMetaData();
                mIsMetaBusy = false;
            }
        });
    }

    private void fetchMetaData() {
        final List<NTAdditionTileMetaRequestParam> paramList = mMetaRequestHelper.createRequireRequestList();
        if (paramList.isEmpty()) {
            return;
        }
        checkServerInfoMeta(paramList);
    }

    /**
     * 本体情報バッチ処理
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
                mIsMainBusy = false;
            }
        });
    }

    private void fetchMainData() {
        final List<NTAdditionTileMainRequestParam> requireRequestList = mMainRequestHelper.createRequireRequestList();
        if (requireRequestList.isEmpty()) {
            return;
        }
        // Each step passes on only what it could not settle itself: out-of-range zooms get empty
        // data, tiles found in the database are cached, and only the rest go to the network.
        final List<NTAdditionTileMainRequestParam> validRequestList = checkValidRequest(requireRequestList);
        if (validRequestList.isEmpty()) {
            return;
        }
        final List<NTAdditionTileMainRequestParam> postParamList = loadMainRequest(validRequestList);
        if (postParamList.isEmpty()) {
            return;
        }
        postMainRequest(postParamList);
    }

    /**
     * サーバ情報からメタ情報を作成し、ローカルと比較します<br>
     * 前回と差異があれば本体キャッシュをクリアします
     */
    private void checkServerInfoMeta(List<NTAdditionTileMetaRequestParam> paramList) {
        // The meta info is built from the server info alone, not downloaded, so one object serves
        // every param in the batch. If it cannot be built, nothing is checked and main requests
        // stay blocked.
        NTAdditionTileMetaInfo info = NTAdditionTileMetaInfo.create(mServerInfo);
        if (info == null) {
            return;
        }
        for (final NTAdditionTileMetaRequestParam param : paramList) {
            checkLocalMeta(param, info);
        }
    }

    /**
     * メタ更新であればキャッシュ、DBの本体データを削除し、最新版のメタデータを保存します。
     */
    private void checkLocalMeta(NTAdditionTileMetaRequestParam param, NTAdditionTileMetaInfo info) {
        NTAdditionTileMetaInfo cache = NTAdditionTileMetaInfo.create(mDatabaseProvider.findMetaData(param.getKey()));
        // Stored meta is replaced when it is missing, its serial differs, or the new serial is
        // empty. For example, stored "v1" against server "v2" deletes that key's tiles from the
        // database and clears the whole in-memory tile cache, so old tiles are loaded again.
        if (cache == null || !info.getSerial().equals(cache.getSerial()) || info.getSerial().equals("")) {
            mDatabaseProvider.insertMetaData(param.getKey(), info.getSerial(), info.getMetaJson());
            mDatabaseProvider.deleteMainDataDatabase(param.getKey());
            mMainRequestHelper.clearCache();
        }
        // These steps run whether or not the meta changed, so every processed param ends with
        // cached meta, and the first one unblocks createRequestableMainParamList.
        mMetaRequestHelper.addCache(param, info);
        mLatestMetaSerial = info.getSerial();
        mCurrentMetaInfo = info;
        mMetaCheckDBHelper.removeCheckedDatabase(param);
    }


    @Override
    public NTAdditionTileMetaRequestResult getMetaCacheData(NTAdditionTileMetaRequestParam param) {
        // Returns null until a meta batch has cached info for this param.
        final NTAdditionTileMetaInfo info = mMetaRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        } else {
            return new NTAdditionTileMetaRequestResult(param, info);
        }
    }

    @Override
    public NTAdditionTileMainRequestResult getMainCacheData(NTAdditionTileMainRequestParam param) {
        final NTAdditionTileMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        } else {
            return new NTAdditionTileMainRequestResult(param, info);
        }
    }

    @Override
    public void clearMainDataCache(String id) {
        // Only database rows are removed; tiles already in the in-memory cache are still returned
        // by getMainCacheData.
        mDatabaseProvider.deleteMainDataDatabase(new NTAdditionTileKey(id));
    }

    @Override
    public boolean isLatestMeta(String id) {
        // Returns false until a meta batch has processed at least one param.
        if (mLatestMetaSerial == null) {
            return false;
        }
        return mLatestMetaSerial.equals(id);
    }

    /**
     * 有効ズームレベルでないリクエストに対して、空の本体データを挿入します。
     */
    private List<NTAdditionTileMainRequestParam> checkValidRequest(List<NTAdditionTileMainRequestParam> requireRequestList) {
        List<NTAdditionTileMainRequestParam> result = new ArrayList<>();
        for (final NTAdditionTileMainRequestParam param : requireRequestList) {
            int zoomLevel = param.getTile().zoom;
            int minZoomLevel = mServerInfo.getMinZoomLevel();
            int maxZoomLevel = mServerInfo.getMaxZoomLevel();
            // Both bounds are inclusive. With a range of 5 to 18, zoom 18 is kept, while zoom 4
            // gets empty data at once and never reaches the database or the network.
            if (minZoomLevel <= zoomLevel && zoomLevel <= maxZoomLevel) {
                result.add(param);
            } else {
                NTAdditionTileMainInfo data = NTAdditionTileMainInfo.createEmpty();
                mMainRequestHelper.addCache(param, data);
                onUpdate();
            }
        }
        return result;
    }

    /**
     * DBから本体データを読み込み、見つからなかったリクエストを返します。
     */
    private List<NTAdditionTileMainRequestParam> loadMainRequest(List<NTAdditionTileMainRequestParam> paramList) {
        final List<NTAdditionTileMainRequestParam> postList = new ArrayList<>();
        for (final NTAdditionTileMainRequestParam param : paramList) {
            NTAdditionTileMainInfo info = null;
            // Params already marked as checked skip the lookup and go straight to the post list,
            // so a tile missing from the database is not read again. The mark is cleared once a
            // network response is stored.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                info = NTAdditionTileMainInfo.create(mDatabaseProvider.findMainData(param.getKey(), param.getTile()), mCreateBitmapSize);
            }
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                onUpdate();
                continue;
            }
            mMainCheckDBHelper.addCheckedDatabase(param);
            postList.add(param);
        }
        return postList;
    }

    private void postMainRequest(List<NTAdditionTileMainRequestParam> postParamList) {
        // When checkRequestable reports false, nothing is posted or marked as requesting, and
        // these params stay marked as checked.
        if (!checkRequestable()) {
            return;
        }
        final List<NTAdditionTileMainRequestParam> requestableMainParamList = createRequestableMainParamList(postParamList);
        final List<NTByteRequest> requestList = createMainRequestList(requestableMainParamList);
        // Params are marked as requesting before the requests are handed on, so a callback that
        // fires early still finds its entry to remove.
        mMainRequestHelper.addAllRequestingList(requestableMainParamList);
        addRequestList(requestList);
    }


    private List<NTAdditionTileMainRequestParam> createRequestableMainParamList(List<NTAdditionTileMainRequestParam> paramList) {
        final List<NTAdditionTileMainRequestParam> result = new ArrayList<>();
        for (final NTAdditionTileMainRequestParam param : paramList) {
            // The test does not depend on param, so either every param passes or none does. None
            // pass until checkLocalMeta has run at least once.
            if (mCurrentMetaInfo != null && mLatestMetaSerial != null) {
                result.add(param);
            }
        }
        return result;
    }

    private List<NTByteRequest> createMainRequestList(List<NTAdditionTileMainRequestParam> paramList) {
        final List<NTByteRequest> result = new ArrayList<>();
        for (final NTAdditionTileMainRequestParam param : paramList) {
            result.add(createMainRequest(param));
        }
        return result;
    }

    private NTByteRequest createMainRequest(final NTAdditionTileMainRequestParam param) {
        // Success, error and cancel all end in onMainRequestFinished, so however a request ends,
        // its param leaves the requesting list.
        final NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                final NTRequestResult result = onSuccessMainRequest(param, response);
                onMainRequestFinished(param, result);
            }
        };
        final NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                final NTRequestResult result = onErrorMainRequest(param, error);
                onMainRequestFinished(param, result);
            }
        };
        final CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult result = onRequestCancel();
                onMainRequestFinished(param, result);
            }
        };
        final String url = makeMainRequestUrl(param);
        final NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        // Main tile requests always go out at MAX priority.
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private String makeMainRequestUrl(final NTAdditionTileMainRequestParam param) {
        return mServerInfo.getRequestUrl(param.getTile());
    }

    private NTRequestResult onSuccessMainRequest(final NTAdditionTileMainRequestParam param, final byte[] response) {
        final NTAdditionTileMainInfo info = NTAdditionTileMainInfo.create(response, mCreateBitmapSize);
        // A response that cannot be decoded is neither cached nor written to the database.
        if (info == null) {
            // NTAdditionTileMainInfoが正常に生成されなかった場合はリクエスト失敗とする。
            return NTRequestResult.FAILURE;
        }
        mMainRequestHelper.addCache(param, info);
        // The raw response bytes are stored rather than the decoded info. The checked mark is
        // dropped so a later cache miss reads the database again.
        mDatabaseProvider.insertMainData(param.getKey(), param.getTile(), response);
        mMainCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    private NTRequestResult onErrorMainRequest(final NTAdditionTileMainRequestParam param, final VolleyError volleyError) {
        final int httpStatusCode = getHttpStatusCode(volleyError);
        final NTConnectionErrorHandlingType handlingType = mServerInfo.getErrorHandlingType(httpStatusCode);
        switch (handlingType) {
            // A status that the server info maps to empty data goes through the success path with
            // EMPTY_DATA, so it is cached and stored like a real tile. Every other type is handed
            // to onRequestError.
            case SUCCESS_EMPTY_DATA:
                return onSuccessMainRequest(param, NTAdditionTileMainInfo.EMPTY_DATA);
            default:
                return onRequestError(volleyError);
        }
    }

    private void onMainRequestFinished(NTAdditionTileMainRequestParam param, NTRequestResult result) {
        mMainRequestHelper.removeRequestingList(param);
        // The result is reported to the base class before the listener is told the status changed.
        onEndMapRequest(result);
        onUpdate();
    }


    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    @Override
    public void onPreUpdate() {
        // Requests added after this call through addMetaRequestQueue and addMainRequestQueue are
        // what the next onPostUpdate processes.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(final String[] serverIds) {
        // Caches are first trimmed to the given server ids, then each stage starts only if its
        // queue holds requests. The two stages run on separate executors, so a main batch may run
        // before meta is ready; in that case createRequestableMainParamList posts none of its
        // tiles.
        mMetaRequestHelper.reductionCache(serverIds);
        mMainRequestHelper.reductionCache(serverIds);

        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public void onPause() {
        // Only network requests are cancelled here; the executors are left untouched.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, the isShutdown checks stop new batches, and the busy flags are reset so
        // no batch appears to be running.
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void clearCache() {
        // Removes all stored meta and tiles from the database only; the in-memory caches of both
        // request helpers are kept.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }
}
