/*
 * Fetches landmark meta data (JSON) and main data (a zip of .glb parts) over the network, with a
 * local database and in-memory caches in front of it. Callers clear the queues in onPreUpdate,
 * queue params through addMetaRequestQueue and addMainRequestQueue, and then call onPostUpdate,
 * which trims the caches and starts a background fetch for each kind that has queued work. Each
 * fetch takes the params its request helper reports as required, serves what it can from the
 * database, and posts network requests for the rest. Responses fill the cache and the database and
 * notify the status listener. A new meta serial wipes all stored main data, and main data is saved
 * under the latest meta serial.
 */
package com.sysazo.components.map3.options.access.loader.online.landmark;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkKey;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.landmark.database.NTLandmarkProvider;
import com.sysazo.components.map3.options.access.loader.online.landmark.internal.NTLandmarkUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import app.keyfocus.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import maps.util.ZipUtils;
import maps.util.ZipUtils.PartListener;

/**
 * Request plumbing such as checkRequestable, addRequestList, onEndMapRequest, cancelRequest and
 * destroyRequest is inherited from NTAbstractOnlineLoader and shared by the meta and main
 * pipelines.
 */
public class NTOnlineLandmarkLoader extends NTAbstractOnlineLoader implements INTLandmarkLoader, INTLoaderEvent {

    private static final String GLB_EXTENSION = ".glb";

    /**
     * Upper bound on landmark names per main request; createMainRequestList splits larger same-key
     * groups into chunks of this size.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    private final int MAX_REQUEST_LANDMARK_NAME_SIZE = 20;

    /**
     * Meta requests are tagged with a higher priority than main requests, and only meta is needed
     * before main data is meaningful.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * One helper per data kind holds its request queue, its in-flight (requesting) list and its
     * in-memory cache.
     */
    private final NTLoaderRequestHelper<NTLandmarkMetaRequestParam, NTLandmarkMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    private final NTLoaderRequestHelper<NTLandmarkMainRequestParam, NTLandmarkMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    private final NTLoaderCheckDatabaseHelper<NTLandmarkMetaRequestParam> mMetaCheckDBHelper;
    /**
     * Records main params already looked up in the database, so the next fetch goes to the network
     * instead of rereading; onSuccessMainRequest removes the mark after storing fresh data.
     */
    private final NTLoaderCheckDatabaseHelper<NTLandmarkMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    private final NTLandmarkProvider mDatabaseProvider;

    /**
     * One single-thread executor per data kind, so fetches of the same kind never run in parallel.
     */
    private final ExecutorService mMetaExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set before a fetch task is submitted and cleared when it returns, so repeated onPostUpdate
     * calls do not pile up tasks; onDestroy also resets it.
     */
    private volatile boolean mIsMetaBusy = false;
    private final ExecutorService mMainExecutor = Executors.newSingleThreadExecutor();
    private volatile boolean mIsMainBusy = false;

    private NTLandmarkMetaInfo mCurrentMetaInfo;
    private NTOnChangeLoaderStatusListener mLoaderListener;
    private final NTLandmarkUriBuilder mMetaUriBuilder;
    private final NTLandmarkUriBuilder mMainUriBuilder;
    /**
     * Serial of the last meta received from the network, and null until then; a meta loaded from
     * the database does not set it, and it is stored alongside every downloaded main data row.
     */
    private String mLatestMetaSerial;

    public NTOnlineLandmarkLoader(final Context context,
                                  final String explorerMetaUrl, final String explorerMainUrl,
                                  final RequestHandler handler,
                                  final WebHeaderListener webHeaderListener,
                                  final WebQueryListener webQueryListener) {
        super(context, handler, webHeaderListener, webQueryListener);
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        mDatabaseProvider = new NTLandmarkProvider(context);
        // Both builders are reused for every URL, so each URL maker clears the query before
        // appending.
        mMetaUriBuilder = new NTLandmarkUriBuilder(explorerMetaUrl, mWebQueryListener);
        mMainUriBuilder = new NTLandmarkUriBuilder(explorerMainUrl, mWebQueryListener);
    }

    /**
     * ランドマークのメインデータリクエストを取得.
     *
     * @param mainRequestParamList ランドマークのメイン（バイナリ）データ取得用パラメータ
     */
    private List<NTByteRequest> createMainRequestList(final List<NTLandmarkMainRequestParam> mainRequestParamList) {
        final List<NTByteRequest> requestList = new ArrayList<>();

        // Works on a copy because the loop removes params as it groups them, which would otherwise
        // change the caller's list.
        final List<NTLandmarkMainRequestParam> copyParamList = new ArrayList<>(mainRequestParamList);

        // Each pass removes at least the first remaining param's key group, so the loop ends.
        while (!copyParamList.isEmpty()) {
            final List<NTLandmarkMainRequestParam> sameKeyParamList = new ArrayList<>();
            final NTLandmarkKey key = copyParamList.get(0).getKey();
            for (final NTLandmarkMainRequestParam param : copyParamList) {
                // Collects every param whose key equals the first param's key; groups are emitted
                // in order of first appearance.
                if (key.equals(param.getKey())) {
                    // Add param that is same key.
                    sameKeyParamList.add(param);
                }
            }
            // Clear same key param.
            copyParamList.removeAll(sameKeyParamList);

            // Request landmark main data.
            final int totalSize = sameKeyParamList.size();
            // Example: 45 params give loopCount 2 and chunks 0–19, 20–39 and 40–44. With 40 params
            // loopCount is also 2, but j = 2 starts at 40 and hits the break below.
            final int loopCount = totalSize / MAX_MAIN_REQUEST_SIZE;
            for (int j = 0; j <= loopCount; j++) {
                final int startIndex = j * MAX_MAIN_REQUEST_SIZE;
                if (startIndex >= totalSize) {
                    break;
                }

                int length = MAX_MAIN_REQUEST_SIZE;
                // The last chunk is shortened to what remains, e.g. 45 - 40 = 5.
                if (startIndex + length > totalSize) {
                    length = totalSize - startIndex;
                }

                final List<NTLandmarkMainRequestParam> tmpList = new ArrayList<>();
                ListUtils.copySubList(startIndex, length, sameKeyParamList, startIndex, tmpList);

                // Each chunk becomes one byte request, so one request never mixes keys or exceeds
                // 20 names.
                final NTByteRequest byteRequest = createMainRequest(tmpList);
                requestList.add(byteRequest);
            }
        }
        return requestList;
    }

    /**
     * ランドマークのメインデータリクエストを取得.
     *
     * @param requestParamList ランドマークのメイン（バイナリ）データ取得用パラメータ
     */
    private NTByteRequest createMainRequest(final List<NTLandmarkMainRequestParam> requestParamList) {
        final String requestUrl = makeMainRequestUrl(requestParamList);
        // Success, error and cancel all end in onMainRequestFinished for the whole chunk, so its
        // params always leave the requesting list whatever the outcome.
        final NTByteRequest request = new NTByteRequest(requestUrl, mWebHeaderListener, new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult result = onSuccessMainRequest(requestParamList, response);
                onMainRequestFinished(requestParamList, result);
            }
        }, new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(requestParamList, result);
            }
        }, new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(requestParamList, result);
            }
        });
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * ランドマークのメインデータリクエストURL生成.
     */
    private String makeMainRequestUrl(final List<NTLandmarkMainRequestParam> paramList) {
        // Names keep the chunk's param order.
        final List<String> names = new ArrayList<>();
        for (final NTLandmarkMainRequestParam param : paramList) {
            names.add(param.getLandmarkName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryLandmarkNameList(names);

        // Uses the first param's key for the extension; this holds for the whole list because
        // createMainRequestList only passes single-key, non-empty chunks.
        final NTLandmarkKey key = paramList.get(0).getKey();
        final String extension = key.getExtension();
        mMainUriBuilder.appendQueryExtension(extension);
        return mMainUriBuilder.makeURL();
    }

    /**
     * ランドマークのメタデータリクエストを取得.
     *
     * @param metaRequestParamList ランドマークのメタ（JSON）データ取得用パラメータ
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTLandmarkMetaRequestParam> metaRequestParamList) {
        final List<NTStringRequest> requestList = new ArrayList<>();
        // One request per param, all to the same URL with an empty query; the param itself is used
        // only in the callbacks to record the result.
        for (final NTLandmarkMetaRequestParam param : metaRequestParamList) {
            final String url = makeMetaUrl();
            final NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, new SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult result = onSuccessMetaRequest(param, response);
                    onMetaRequestFinished(param, result);
                }
            }, new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(param, result);
                }
            }, new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(param, result);
                }
            });
            // Each meta request carries META_PRIORITY, in contrast to MAIN_PRIORITY on main
            // requests.
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    private void fetchMainDataAsync() {
        // Skips when a fetch is already running or after onDestroy has shut the executor down.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // Cleared as soon as fetchMainData returns; the network requests it posted
                    // complete later through their callbacks.
                    mIsMainBusy = false;
                }
            });
        }
    }

    private void fetchMainData() {
        // Nothing required means nothing to load or post.
        final List<NTLandmarkMainRequestParam> requestParamList = mMainRequestHelper.createRequireRequestList();
        if (requestParamList.isEmpty()) {
            return;
        }
        // Only params not served from the database go on to the network.
        final List<NTLandmarkMainRequestParam> mainRequestParamList = loadMainRequest(requestParamList);
        if (mainRequestParamList.isEmpty()) {
            return;
        }
        postMainRequest(mainRequestParamList);
    }

    private void fetchMetaDataAsync() {
        // Same guard as the main fetch: one meta task at a time, none after shutdown.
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

    private void fetchMetaData() {
        // Same shape as fetchMainData: required params, database pass, then network for the
        // remainder.
        final List<NTLandmarkMetaRequestParam> requestParamList = mMetaRequestHelper.createRequireRequestList();
        if (requestParamList.isEmpty()) {
            return;
        }
        final List<NTLandmarkMetaRequestParam> metaRequestParamList = loadMetaRequest(requestParamList);
        if (metaRequestParamList.isEmpty()) {
            return;
        }
        postMetaRequest(metaRequestParamList);
    }

    /**
     * Loads main data from the database; returns the params that still have to be requested.
     */
    private List<NTLandmarkMainRequestParam> loadMainRequest(final List<NTLandmarkMainRequestParam> requestParamList) {
        final List<NTLandmarkMainRequestParam> mainRequestParamList = new ArrayList<>();
        for (final NTLandmarkMainRequestParam param : requestParamList) {
            NTLandmarkMainInfo info = null;
            // A param already checked skips the database and falls through to the network path.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                final byte[] data = mDatabaseProvider.findMainData(param.getKey(), param.getLandmarkName(), param.getSerial());
                if (data != null) {
                    info = NTLandmarkMainInfo.create(data);
                } else {
                    // No row for this key, name and serial: rows stored under this landmark name
                    // are removed before the data is requested again.
                    mDatabaseProvider.deleteMainDataDatabase(param.getLandmarkName());
                }
            }
            if (info != null) {
                // A database hit fills the cache, notifies the listener and skips the network for
                // this param.
                mMainRequestHelper.addCache(param, info);
                onUpdate();
                continue;
            }
            // Marks the param as checked so the next fetch goes to the network instead of reading
            // the database again.
            mMainCheckDBHelper.addCheckedDatabase(param);
            mainRequestParamList.add(param);
        }
        return mainRequestParamList;
    }

    /**
     * Loads meta data from the database (only for params without serial);
     * returns the params that still have to be requested.
     */
    private List<NTLandmarkMetaRequestParam> loadMetaRequest(final List<NTLandmarkMetaRequestParam> requestParamList) {
        final List<NTLandmarkMetaRequestParam> metaRequestParamList = new ArrayList<>();
        for (final NTLandmarkMetaRequestParam param : requestParamList) {
            NTLandmarkMetaInfo info = null;
            // Only params with an empty serial read the single stored meta; a param carrying a
            // serial always goes to the network.
            if (param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                info = NTLandmarkMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
            }
            if (info != null) {
                mMetaRequestHelper.addCache(param, info);
                // A database hit also becomes the current meta, but it does not update
                // mLatestMetaSerial.
                mCurrentMetaInfo = info;
                onUpdate();
                continue;
            }
            mMetaCheckDBHelper.addCheckedDatabase(param);
            metaRequestParamList.add(param);
        }
        return metaRequestParamList;
    }

    private void onMetaRequestFinished(final NTLandmarkMetaRequestParam param, final NTRequestResult result) {
        // Releases the param from the in-flight list, reports the result to the base class, then
        // tells the listener something changed.
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onMainRequestFinished(final List<NTLandmarkMainRequestParam> paramList, final NTRequestResult result) {
        // Releases the whole chunk at once, because one response covers every name in it.
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        onUpdate();
    }

    private NTRequestResult onSuccessMainRequest(final List<NTLandmarkMainRequestParam> paramList, final byte[] response) {
        final Map<NTLandmarkMainRequestParam, byte[]> localCache = new HashMap<>();
        // Walks each zip entry; returning true from the listener continues to the next entry.
        final boolean unzipResult = ZipUtils.forEachZipPart(response, new PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] part) {
                if (!name.endsWith(GLB_EXTENSION)) {
                    //拡張子ではないものは無視します。
                    return true;
                }

                // Strips ".glb" to get the landmark name, e.g. "tower.glb" becomes "tower"; every
                // param in the chunk with that name receives the part.
                final String landmarkName = name.replace(GLB_EXTENSION, "");
                for (final NTLandmarkMainRequestParam param : paramList) {
                    if (param.getLandmarkName().equals(landmarkName)) {
                        localCache.put(param, part);
                    }
                }
                return true;
            }
        });

        boolean parseAll = true;
        // Params without a matching part are absent from localCache and do not change parseAll.
        for (final Map.Entry<NTLandmarkMainRequestParam, byte[]> entry : localCache.entrySet()) {
            final NTLandmarkMainRequestParam param = entry.getKey();
            final byte[] data = entry.getValue();
            final NTLandmarkMainInfo info = NTLandmarkMainInfo.create(data);
            if (info != null) {
                // Parsed data goes to the in-memory cache and to the database under
                // mLatestMetaSerial, and the checked mark is removed so a later lookup can read it
                // from the database.
                mMainRequestHelper.addCache(param, info);
                mDatabaseProvider.insertMainData(param.getKey(), param.getLandmarkName(), mLatestMetaSerial, data);
                mMainCheckDBHelper.removeCheckedDatabase(param);
            } else {
                // failed to create main data.
                parseAll = false;
            }
        }

        // SUCCESS only when the zip was walked successfully and every matched part parsed;
        // otherwise FAILURE, though the parts that parsed stay cached.
        return unzipResult && parseAll ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private NTRequestResult onSuccessMetaRequest(final NTLandmarkMetaRequestParam param, final String response) {
        final NTLandmarkMetaInfo info = NTLandmarkMetaInfo.createFromJson(response);
        // A response that fails to parse or is not valid counts as FAILURE and leaves the stored
        // meta and main data untouched.
        if (info == null || !info.isValid()) {
            return NTRequestResult.FAILURE;
        }

        final NTLandmarkMetaInfo oldInfo = NTLandmarkMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
        // A changed or first-ever serial replaces the stored meta and drops all main data from the
        // database and from the in-memory cache, so main data is never kept across serials.
        if (oldInfo == null || !info.getSerial().equals(oldInfo.getSerial())) {
            mDatabaseProvider.insertMetaData(info.getSerial(), info.getMetaJson());
            mDatabaseProvider.deleteAllMainData();
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(param, info);

        // From here on, isLatestMeta matches this serial and new main data is stored under it.
        mLatestMetaSerial = info.getSerial();
        mCurrentMetaInfo = info;

        // Removes the checked mark so a later empty-serial param can read this stored meta from
        // the database.
        mMetaCheckDBHelper.removeCheckedDatabase(param);

        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        // No listener is required; status changes are silently dropped when none is set.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void postMetaRequest(List<NTLandmarkMetaRequestParam> metaRequestParamList) {
        // When the base class refuses new requests, nothing is marked in flight.
        if (!checkRequestable()) {
            return;
        }
        final List<NTStringRequest> requestList = createMetaRequestList(metaRequestParamList);
        // Params are marked in flight before the requests are queued, so a callback that arrives
        // early always finds them to remove.
        mMetaRequestHelper.addAllRequestingList(metaRequestParamList);
        addRequestList(requestList);
    }

    private void postMainRequest(List<NTLandmarkMainRequestParam> mainRequestParamList) {
        if (!checkRequestable()) {
            return;
        }
        // The flat param list is marked in flight, while requests go out per key chunk.
        final List<NTByteRequest> requestList = createMainRequestList(mainRequestParamList);
        mMainRequestHelper.addAllRequestingList(mainRequestParamList);
        addRequestList(requestList);
    }


    @Override
    public boolean addMainRequestQueue(final NTLandmarkMainRequestParam requestParam) {
        // Returns whatever the helper reports for the enqueue.
        return mMainRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public boolean addMetaRequestQueue(final NTLandmarkMetaRequestParam requestParam) {
        return mMetaRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public void clearCache() {
        // Clears only the database tables; the in-memory caches in the request helpers keep their
        // data.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTLandmarkMainRequestResult getMainCacheData(final NTLandmarkMainRequestParam requestParam) {
        // Returns null when the param has no cached main data.
        final NTLandmarkMainInfo cacheData = mMainRequestHelper.getCacheData(requestParam);
        if (cacheData == null) {
            return null;
        }
        return new NTLandmarkMainRequestResult(requestParam, cacheData);
    }

    @Override
    public NTLandmarkMetaRequestResult getMetaCacheData(final NTLandmarkMetaRequestParam requestParam) {
        // Returns null when the param has no cached meta data.
        final NTLandmarkMetaInfo cacheData = mMetaRequestHelper.getCacheData(requestParam);
        if (cacheData == null) {
            return null;
        }
        return new NTLandmarkMetaRequestResult(requestParam, cacheData);
    }

    @Override
    public boolean isLatestMeta(final String serial) {
        // False until a meta has arrived from the network in this loader's lifetime.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(serial);
    }

    @Override
    public void onDestroy() {
        // Requests are torn down first, then the executors stop accepting tasks, which the
        // isShutdown checks in the async fetchers rely on.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Cancels in-flight network requests through the base class; queues and caches are left as
        // they are.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] removeKeyArray) {
        // Drops cache entries for the removed keys before deciding whether any work remains.
        mMetaRequestHelper.reductionCache(removeKeyArray);
        mMainRequestHelper.reductionCache(removeKeyArray);

        // A fetch starts only when that kind has queued params.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Empties both queues so each update cycle queues only what it currently needs.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(final NTOnChangeLoaderStatusListener listener) {
        // The listener is invoked from onUpdate on whichever thread triggers the update.
        mLoaderListener = listener;
    }
}
