/*
 * Loads satellite map tiles (main data) and their metadata through two parallel pipelines, each
 * with a single-thread executor, a busy flag, a request helper holding the queue, cache and
 * in-flight list, and a helper recording params already looked up in the database. onPreUpdate
 * empties both queues, callers refill them with the add methods, and onPostUpdate trims the caches
 * to the given URLs and starts a fetch for each non-empty queue. A fetch first tries the local
 * database and sends network requests only for params not found there. Main tiles are requested
 * over the network only once a network meta response has set the serial and a request tile size
 * exists. A meta response with a new serial also wipes the stored and cached tiles.
 */
package com.sysazo.components.map3.options.access.loader.online.satellite;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.NTMapSatelliteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.NTMapSatelliteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.satellite.database.NTMapSatelliteProvider;
import com.sysazo.components.map3.options.access.loader.online.satellite.internal.NTMapSatelliteUriBuilder;

import web.WebHeaderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.GeoUtils;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

/**
 * サテライトタイルローダー実装クラス.
 */
public class NTMapSatelliteLoader extends NTAbstractOnlineLoader
        implements INTMapSatelliteLoader, INTLoaderEvent {

    /**
     * Shared URL builder; makeMainRequestUrl sets the tile size on it before each tile URL is
     * built.
     */
    private final NTMapSatelliteUriBuilder mUriBuilder;
    /**
     * Database holding at most the latest meta JSON with its serial, plus tile bytes keyed by
     * tile.
     */
    private NTMapSatelliteProvider mDatabaseProvider;

    /**
     * Density-dependent tile size from GeoUtils, used both to decode tile bytes into bitmaps and
     * to choose the tile size to request.
     */
    private final int mCreateBitmapSize;
    /**
     * Stays null until a meta is loaded from the database or network; postMainRequest sends
     * nothing while it is empty.
     */
    private String mRequestTileSize;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Meta requests get a higher priority than tile requests, since tiles cannot be requested
     * without meta.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;

    private final ExecutorService mMainExecutor;
    /**
     * Volatile because it is set on the calling thread and cleared on the executor thread; it
     * keeps a second fetch from being scheduled while one is pending or running.
     */
    private volatile boolean mIsMainBusy;

    private NTLoaderRequestHelper<NTMapSatelliteMainRequestParam, NTMapSatelliteMainInfo> mMainRequestHelper
            = new NTLoaderRequestHelper<>();

    private final ExecutorService mMetaExecutor;
    private volatile boolean mIsMetaBusy;

    private NTLoaderRequestHelper<NTMapSatelliteMetaRequestParam, NTMapSatelliteMetaInfo> mMetaRequestHelper
            = new NTLoaderRequestHelper<>();

    private NTLoaderCheckDatabaseHelper<NTMapSatelliteMainRequestParam> mMainCheckDBHelper;
    private NTLoaderCheckDatabaseHelper<NTMapSatelliteMetaRequestParam> mMetaCheckDBHelper;

    /**
     * Serial of the last valid network meta response only; meta read from the database does not
     * set it, so isLatestMeta stays false until the network answers.
     */
    private String mLatestMetaSerial;
    /**
     * Set from either database or network meta; createRequestableMainParamList requires it and the
     * latest serial to be non-null.
     */
    private NTMapSatelliteMetaInfo mCurrentMetaInfo;

    /**
     * Handed to the hybrid helper when the main check-database helper is built.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 10;

    /**
     * コンストラクタ.
     *
     * @param context         コンテキスト
     * @param baseUrl         ベースとなるURL
     * @param handler         リクエストハンドラ
     * @param headerListener  ヘッダーの設定を行うインターフェース
     */
    public NTMapSatelliteLoader(Context context, String baseUrl, RequestHandler handler, WebHeaderListener headerListener) {
        // All fields are set in the constructor, so no fetch can run before the executors and
        // database provider exist.
        super(context, handler, headerListener);
        mMainCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        mMetaCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        mDatabaseProvider = new NTMapSatelliteProvider(context);
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mUriBuilder = new NTMapSatelliteUriBuilder(baseUrl);
        mCreateBitmapSize = GeoUtils.getDensityTileSize(context);
        mRequestTileSize = null;
    }

    @Override
    public boolean addMainRequestQueue(NTMapSatelliteMainRequestParam param) {
        // Queued params are only acted on when onPostUpdate finds the queue non-empty.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTMapSatelliteMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Clears the meta and tile rows in the database; the in-memory caches of the request
        // helpers are not cleared here.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTMapSatelliteMainRequestResult getMainCacheData(NTMapSatelliteMainRequestParam param) {
        // Returns null when nothing is cached for the param; otherwise wraps the param with its
        // cached info.
        NTMapSatelliteMainInfo satelliteMapInfo = mMainRequestHelper.getCacheData(param);
        return satelliteMapInfo != null ? new NTMapSatelliteMainRequestResult(param, satelliteMapInfo) : null;
    }

    @Override
    public NTMapSatelliteMetaRequestResult getMetaCacheData(NTMapSatelliteMetaRequestParam param) {
        NTMapSatelliteMetaInfo satelliteMapInfo = mMetaRequestHelper.getCacheData(param);
        return satelliteMapInfo != null ? new NTMapSatelliteMetaRequestResult(param, satelliteMapInfo) : null;
    }

    @Override
    public boolean isLatestMeta(String metaSerial) {
        // Null-safe comparison: false before any network meta has succeeded, or when the argument
        // is null.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(metaSerial);
    }

    @Override
    public void onDestroy() {
        // Pending requests are dropped first, then the executors are shut down, so later
        // fetch*Async calls see isShutdown and do nothing.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Cancellation runs each request's cancel listener, which calls the matching finished
        // handler and removes the param from the in-flight list.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] urls) {
        // 使われていないキャッシュデータをクリアする
        mMetaRequestHelper.reductionCache(urls);
        // The same URL array trims both caches; it runs before fetching so trimmed entries can be
        // requested again.
        mMainRequestHelper.reductionCache(urls);
        // キューにリクエストがあればデータ取得を開始する
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            // The meta fetch is started before the tile fetch, but they run on separate executors
            // and may overlap.
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // リクエストキューを全て一旦削除する
        mMetaRequestHelper.clearRequestQueue();
        // Emptying both queues lets the following add calls and onPostUpdate work only on what the
        // caller queues for this update.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    /**
     * バックグラウンドでのメタデータ取得を開始する.
     */
    private void fetchMetaDataAsync() {
        // If a fetch is already pending, this call schedules nothing; the queued params wait for
        // the next onPostUpdate.
        if (!mIsMetaBusy && !mMetaExecutor.isShutdown()) {
            mIsMetaBusy = true;
            mMetaExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMetaData();
                    // The flag is cleared only after fetchMetaData returns, which covers the
                    // database lookup and the posting of requests.
                    mIsMetaBusy = false;
                }
            });
        }
    }

    /**
     * メタデータを取得する.
     */
    private void fetchMetaData() {
        // The helper supplies the params it reports as still needing data; an empty list ends the
        // fetch without touching the database.
        List<NTMapSatelliteMetaRequestParam> requireMetaRequestList = mMetaRequestHelper.createRequireRequestList();
        if (!requireMetaRequestList.isEmpty()) {
            // Only params not found in the database go on to the network.
            List<NTMapSatelliteMetaRequestParam> loadFailedList = loadMetaRequest(requireMetaRequestList);
            if (!loadFailedList.isEmpty()) {
                postMetaRequest(loadFailedList);
            }
        }
    }

    /**
     * バックグラウンドでのメインデータ取得を開始する.
     */
    private void fetchMainDataAsync() {
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // Cleared after database lookups and request posting, letting a later
                    // onPostUpdate schedule another run.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * メインデータを取得し更新する.
     */
    private void fetchMainData() {
        // Same flow as fetchMetaData: ask the helper, try the database, post what is left.
        List<NTMapSatelliteMainRequestParam> requireMainRequestList = mMainRequestHelper.createRequireRequestList();
        if (!requireMainRequestList.isEmpty()) {
            List<NTMapSatelliteMainRequestParam> loadFailedList = loadMainRequest(requireMainRequestList);
            if (!loadFailedList.isEmpty()) {
                postMainRequest(loadFailedList);
            }
        }
    }

    //------------------------------ DB接続関連 ------------------------------//

    /**
     * リクエストを行う前にデータベースからメインデータを探しに行く.
     *
     * @return データベースから取得できなかったパラメーター
     */
    private List<NTMapSatelliteMainRequestParam> loadMainRequest(List<NTMapSatelliteMainRequestParam> requireRequestList) {
        List<NTMapSatelliteMainRequestParam> loadFailedList = new ArrayList<>();
        for (NTMapSatelliteMainRequestParam param : requireRequestList) {
            NTMapSatelliteMainInfo info = null;
            // A param already recorded as checked skips the database read and, with info still
            // null, goes straight to the failed list for a network request.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                final byte[] data = mDatabaseProvider.findMainData(param.getTile());
                // Tile bytes are decoded at the density size; a null info means no usable stored
                // data.
                info = NTMapSatelliteMainInfo.create(data, mCreateBitmapSize);
            }
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                // The listener is notified once per tile found, not once per batch.
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                loadFailedList.add(param);
            }
        }
        return loadFailedList;
    }

    /**
     * リクエストを行う前にデータベースからメタデータを探しに行く.
     *
     * @return データベースから取得できなかったパラメーター
     */
    private List<NTMapSatelliteMetaRequestParam> loadMetaRequest(List<NTMapSatelliteMetaRequestParam> requireRequestList) {
        List<NTMapSatelliteMetaRequestParam> loadFailedList = new ArrayList<>();
        for (NTMapSatelliteMetaRequestParam param : requireRequestList) {
            NTMapSatelliteMetaInfo info = null;
            // The database is read only for a param whose serial equals the empty string and that
            // has not already been checked; other params always go to the network.
            if (param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                final String data = mDatabaseProvider.findMetaData();
                info = NTMapSatelliteMetaInfo.create(data);
            }
            if (info != null) {
                mMetaRequestHelper.addCache(param, info);
                mCurrentMetaInfo = info;
                // A stored meta sets the tile size too, but network tile requests still wait for
                // mLatestMetaSerial.
                mRequestTileSize = getRequestTileSize(info.getTileSize());
                onUpdate();
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(param);
                loadFailedList.add(param);
            }
        }
        return loadFailedList;
    }

    //------------------------------ リクエスト条件整理関連 ------------------------------//

    /**
     * リクエストが実行可能な項目を返す.
     *
     * @return リクエストが実行可能な項目
     */
    private List<NTMapSatelliteMainRequestParam> createRequestableMainParamList(List<NTMapSatelliteMainRequestParam> requestList) {
        List<NTMapSatelliteMainRequestParam> list = new ArrayList<>();
        for (NTMapSatelliteMainRequestParam param : requestList) {
            // The condition does not depend on the param, so the result is either every param or
            // none; it is empty until a network meta has succeeded.
            if (mCurrentMetaInfo != null && mLatestMetaSerial != null) {
                list.add(param);
            }
        }
        return list;
    }

    //------------------------------ リクエスト生成関連 ------------------------------//

    private List<NTByteRequest> createMainRequestList(List<NTMapSatelliteMainRequestParam> requestList) {
        List<NTByteRequest> dataRequestList = new ArrayList<>();
        // Each param gets its own success, error and cancel listeners; every path ends in
        // onMainRequestFinished, so the param always leaves the in-flight list.
        for (final NTMapSatelliteMainRequestParam requestParam : requestList) {
            SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] result) {
                    // Decoding, caching and storing happen in onSuccessMainRequest before the
                    // finished handler reports the result.
                    NTRequestResult requestResult = onSuccessMainRequest(requestParam, result);
                    onMainRequestFinished(requestParam, requestResult);
                }
            };
            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult requestResult = onRequestError(error);
                    onMainRequestFinished(requestParam, requestResult);
                }
            };
            CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult requestResult = onRequestCancel();
                    onMainRequestFinished(requestParam, requestResult);
                }
            };
            String url = makeMainRequestUrl(requestParam);
            NTByteRequest byteRequest = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            byteRequest.setMapRequestPriority(MAIN_PRIORITY);
            dataRequestList.add(byteRequest);
        }
        return dataRequestList;
    }

    /**
     * makeMetaUrl takes no param, so every meta param in the list yields a request to the same
     * URL.
     */
    private List<NTStringRequest> createMetaRequestList(List<NTMapSatelliteMetaRequestParam> requestList) {
        List<NTStringRequest> dataRequestList = new ArrayList<>();
        for (final NTMapSatelliteMetaRequestParam requestParam : requestList) {
            SuccessListener<String> successListener = new SuccessListener<String>() {
                @Override
                public void onSuccess(String result) {
                    NTRequestResult requestResult = onSuccessMetaRequest(requestParam, result);
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult requestResult = onRequestError(error);
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult requestResult = onRequestCancel();
                    onMetaRequestFinished(requestParam, requestResult);
                }
            };
            String url = makeMetaUrl();
            NTStringRequest stringRequest = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            stringRequest.setMapRequestPriority(META_PRIORITY);
            dataRequestList.add(stringRequest);
        }
        return dataRequestList;
    }

    //------------------------------ リクエスト成功時の処理関連 ------------------------------//

    /**
     * 生成するビットマップサイズ以下のタイルサイズから、リクエストに使う画像サイズを取得する.
     */
    private String getRequestTileSize(List<String> tileSizes) {
        // Returns null for a null or empty list, leaving tile requests blocked.
        String tileSize = null;
        if (tileSizes != null && tileSizes.size() != 0) {
            // Picks the last size in list order that fits: with a bitmap size of 512,
            // ["256","512"] gives "512" and ["512","256"] gives "256"; with 300 both give "256". A
            // non-numeric entry ends the loop and keeps whatever was picked before it.
            try {
                for (String size : tileSizes) {
                    if (mCreateBitmapSize >= Integer.parseInt(size)) {
                        tileSize = size;
                    }
                }
            } catch (Exception e) {
            }
        }
        return tileSize;
    }

    private NTRequestResult onSuccessMainRequest(NTMapSatelliteMainRequestParam param, byte[] byteData) {
        // データの解析を行う
        NTMapSatelliteMainInfo info = NTMapSatelliteMainInfo.create(byteData, mCreateBitmapSize);
        // Undecodable bytes are neither cached nor stored, and FAILURE is passed on to
        // onEndMapRequest.
        if (info == null) {
            return NTRequestResult.FAILURE;
        }

        // キャッシュの追加
        mMainRequestHelper.addCache(param, info);
        // DBへの追加
        mDatabaseProvider.insertMainData(param.getTile(), byteData);
        // DB取得チェックリストから削除する
        mMainCheckDBHelper.removeCheckedDatabase(param);

        return NTRequestResult.SUCCESS;
    }

    private NTRequestResult onSuccessMetaRequest(NTMapSatelliteMetaRequestParam param, String jsonData) {
        // データの解析を行う
        NTMapSatelliteMetaInfo info = NTMapSatelliteMetaInfo.create(jsonData);
        // An invalid meta leaves the stored meta, tile size and latest serial unchanged.
        if (info == null || !info.isValid()) {
            return NTRequestResult.FAILURE;
        }

        // データベースに保持しているシリアルと一致しない場合は、データベースに最新データを保存する
        boolean isChanged = false;
        // If nothing usable is stored, create yields null and the response counts as changed.
        NTMapSatelliteMetaInfo metaInfo = NTMapSatelliteMetaInfo.create(mDatabaseProvider.findMetaData());
        if (metaInfo != null) {
            if (!info.getSerial().equals(metaInfo.getSerial())) {
                isChanged = true;
            }
        } else {
            isChanged = true;
        }
        if (isChanged) {
            mDatabaseProvider.insertMetaData(info.getSerial(), info.getMetaJson());
            // メインデータも削除する
            mDatabaseProvider.deleteMainDataDatabase();
            mMainRequestHelper.clearCache();
        }

        // キャッシュに保存する
        mMetaRequestHelper.addCache(param, info);
        // This is the only place the latest serial is set, which opens the gate in
        // createRequestableMainParamList.
        mLatestMetaSerial = info.getSerial();
        mCurrentMetaInfo = info;
        // The tile size is recomputed from every valid network meta.
        mRequestTileSize = getRequestTileSize(info.getTileSize());

        // DB取得チェックリストから削除する
        mMetaCheckDBHelper.removeCheckedDatabase(param);

        return NTRequestResult.SUCCESS;
    }

    private void onMainRequestFinished(NTMapSatelliteMainRequestParam param, NTRequestResult requestResult) {
        // Removing the param from the in-flight list lets the helper list it again on a later
        // fetch if no data was cached.
        mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(requestResult);
        // The listener is notified on every outcome, including failure and cancel.
        onUpdate();
    }

    private void onMetaRequestFinished(NTMapSatelliteMetaRequestParam param, NTRequestResult requestResult) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    private void onUpdate() {
        // Without a registered listener, updates are silently skipped.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTMapSatelliteMainRequestParam> requiredRequestList) {
        // Both a requestable state from the base class and a tile size are required; with a null
        // tile size nothing is posted, and the params stay marked as checked in the database
        // helper.
        if (checkRequestable() && !TextUtils.isEmpty(mRequestTileSize)) {
            List<NTMapSatelliteMainRequestParam> requestParamList = createRequestableMainParamList(requiredRequestList);
            List<NTByteRequest> dataRequestList = createMainRequestList(requestParamList);
            // Params are marked in flight before the requests are handed over, so a quick response
            // finds them in the list to remove.
            mMainRequestHelper.addAllRequestingList(requestParamList);
            addRequestList(dataRequestList);
        }
    }

    private void postMetaRequest(List<NTMapSatelliteMetaRequestParam> requiredRequestList) {
        if (checkRequestable()) {
            List<NTStringRequest> requestList = createMetaRequestList(requiredRequestList);
            // Unlike tiles, meta params need no earlier meta, only a requestable state.
            mMetaRequestHelper.addAllRequestingList(requiredRequestList);
            addRequestList(requestList);
        }
    }

    //------------------------------ リクエストURL生成メソッド関連 ------------------------------//

    private String makeMainRequestUrl(NTMapSatelliteMainRequestParam param) {
        // タイルサイズを変更してリクエストするようにする
        mUriBuilder.setRequestTileSize(mRequestTileSize);
        // Because the builder is shared, the tile size set here applies to this URL and any built
        // after it.
        return mUriBuilder.makeTileURL(param.getTile());
    }

    private String makeMetaUrl() {
        // The meta URL is the same for every meta request.
        return mUriBuilder.getSpeckUrl();
    }

}
