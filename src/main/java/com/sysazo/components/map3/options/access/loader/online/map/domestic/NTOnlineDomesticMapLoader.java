/*
 * Loads map meta data and mesh ("main") data for one region, reading a local database first and
 * the network second, and keeps the results in two request helpers that act as in-memory caches.
 * onPostUpdate trims those caches and starts a meta fetch and a main fetch, each on its own
 * single-thread executor behind a volatile busy flag. Each fetch takes the params its helper still
 * needs, serves database hits from cache, and sends the rest as network requests; mesh requests go
 * out only once a meta and its serial are known. A new meta serial wipes stored mesh data, and a
 * stale header inside a mesh zip wipes everything. Every request outcome removes its params from
 * the requesting list and notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.map.request.NTMapMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.database.NTDomesticMapProvider;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.internal.NTDomesticMapUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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

/**
 * Loader that handle the online map data.
 *
 */
public class NTOnlineDomesticMapLoader extends NTAbstractOnlineLoader implements INTMapLoader, INTLoaderEvent {

    /**
     * Meta requests carry no query, so makeMetaUrl clears this builder and yields the same URL on
     * every call.
     */
    private final NTDomesticMapUriBuilder mMetaUriBuilder;
    /**
     * Shared by every mesh batch: each batch clears and refills its query, so URLs are built one
     * after another on the main executor thread.
     */
    private final NTDomesticMapUriBuilder mMainUriBuilder;
    /**
     * Each executor runs one task at a time; together with its busy flag, at most one fetch of
     * each kind is pending or running.
     */
    private final ExecutorService mMetaExecutor;
    /**
     * Set before the task is submitted and cleared in the task's finally block, so a fetch call
     * made meanwhile is dropped, not queued.
     */
    private volatile boolean mIsMetaBusy;
    private final ExecutorService mMainExecutor;
    private volatile boolean mIsMainBusy;
    /**
     * May be null; onUpdate checks before calling it.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Every serial, database row and data map in this loader is keyed under this single region.
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    /**
     * Number of meshes put into one network request when batching in createMainRequestList.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 10;
    /**
     * Used only as an argument to the helper factory in the constructor.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 30;

    /**
     * Meta requests get a higher priority than mesh requests, since mesh requests cannot be sent
     * until a meta is known.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;

    // 現在適用中のメタ.
    private NTMapMetaInfo mCurrentMetaInfo;
    // 最新のメタSerial情報を保持しているマップ.
    private final Map<NTMapRegion, String> mLatestMetaSerialMap;

    // Database Object
    private NTDomesticMapProvider mDatabaseProvider;

    // META Data Request Helper.
    private NTLoaderRequestHelper<NTMapMetaRequestParam, NTMapMetaInfoGroup> mMetaRequestHelper;
    // MAIN Data Request Helper.
    private NTLoaderRequestHelper<NTMapMainRequestParam, NTMapMainInfoGroup> mMainRequestHelper;

    // META Data Check Db Helper.
    private NTLoaderCheckDatabaseHelper<NTMapMetaRequestParam> mMetaCheckDBHelper;
    // MAIN Data Check Db Helper.
    private NTLoaderCheckDatabaseHelper<NTMapMainRequestParam> mMainCheckDBHelper;

    /**
     * Zip entry names in a mesh response: header.json holds meta JSON, and each name ending in
     * .mesh holds one mesh's data.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String MESH_EXTENSION = ".mesh";
    private static final String JSON_EXTENSION = ".json";

    /**
     * Constructor object.
     *
     * @param context      {@link Context} context
     * @param metaUrlBase  URI of the access for meta
     * @param mainUrlBase  URI of the access for main
     */
    public NTOnlineDomesticMapLoader(final Context context, final String metaUrlBase, final String mainUrlBase, final String dirRoot, final int maxCacheSize, final RequestHandler requestHandler, final WebHeaderListener headerListener, final WebQueryListener queryListener) {
        super(context, requestHandler, headerListener);
        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        // The database provider stores meta JSON and mesh bytes and enforces the given cache size
        // limit.
        mDatabaseProvider = new NTDomesticMapProvider(context);
        mDatabaseProvider.setMaxCacheSize(maxCacheSize);
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMetaUriBuilder = new NTDomesticMapUriBuilder(metaUrlBase, queryListener);
        mMainUriBuilder = new NTDomesticMapUriBuilder(mainUrlBase, queryListener);
        mLatestMetaSerialMap = new HashMap<>();
        // Removes a legacy database file under dirRoot at construction; its directory is left in
        // place.
        deleteOldDatabase(dirRoot);
    }

    /**
     * Returns early after onDestroy has shut the executor down, since submitting to a shut-down
     * executor would throw RejectedExecutionException.
     */
    private void fetchMetaDataAsync() {
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
            return;
        }
        // The flag is set on the calling thread, so a second call made before the task starts is
        // already rejected.
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMetaData();
                } finally {
                    // Cleared in finally so that an exception inside fetchMetaData does not block
                    // every later meta fetch.
                    mIsMetaBusy = false;
                }
            }
        });
    }

    /**
     * Runs on the meta executor: database lookups first, then network requests only for the params
     * the database could not satisfy.
     */
    private void fetchMetaData() {
        List<NTMapMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }

        List<NTMapMetaRequestParam> remoteList = loadMetaRequest(requestList);
        if (remoteList.isEmpty()) {
            return;
        }

        postMetaRequest(remoteList);
    }

    /**
     * The database is read only while no serial is known yet and the param has not been checked
     * before; otherwise the param goes straight to the network list. For example, at start-up a
     * stored meta with serial S is cached and recorded as {JP: S}, and from then on every meta
     * param skips the database and is requested remotely.
     */
    private List<NTMapMetaRequestParam> loadMetaRequest(final List<NTMapMetaRequestParam> requestList) {
        List<NTMapMetaRequestParam> remoteList = new ArrayList<>();
        for (NTMapMetaRequestParam requestParam : requestList) {
            NTMapMetaInfo metaInfo = null;
            if (!mLatestMetaSerialMap.containsKey(JP_REGION) && !mMetaCheckDBHelper.isCheckedData(requestParam)) {
                metaInfo = NTMapMetaInfo.createDomestic(mDatabaseProvider.findMetaData());
            }
            if (metaInfo != null) {
                // DBに保存しているメタ情報をキャッシュにする.
                final NTMapMetaInfoGroup metaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));
                // Caching the meta and setting mCurrentMetaInfo and the serial is what lets
                // createRequestableMainParamList release mesh params.
                mMetaRequestHelper.addCache(requestParam, metaInfoGroup);
                // 現在のメタ情報を更新.
                mCurrentMetaInfo = metaInfo;
                mLatestMetaSerialMap.put(JP_REGION, metaInfo.getSerial());
                onUpdate();
            } else {
                // DBにメタ情報がなければ通信待ちリストに追加する.
                mMetaCheckDBHelper.addCheckedDatabase(requestParam);
                remoteList.add(requestParam);
            }
        }
        return remoteList;
    }

    /**
     * When checkRequestable returns false, nothing is sent and the params are not added to the
     * requesting list.
     */
    private void postMetaRequest(final List<NTMapMetaRequestParam> requestList) {
        if (!checkRequestable()) {
            return;
        }
        // Local-mode params are dropped here, so they are neither requested nor added to the
        // requesting list.
        final List<NTMapMetaRequestParam> remoteList = createRequestableMetaParamList(requestList);
        final List<NTStringRequest> requests = createMetaRequestList(remoteList);
        // Added to the requesting list before the requests are queued, so the finish callbacks
        // always find the params to remove.
        mMetaRequestHelper.addAllRequestingList(remoteList);
        addRequestList(requests);
    }

    /**
     * Builds one string request per param; its success, error and cancel listeners all end in
     * onMetaRequestFinished, so the param leaves the requesting list whatever the outcome.
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTMapMetaRequestParam> requestList) {
        List<NTStringRequest> requestQueue = new ArrayList<>();
        for (final NTMapMetaRequestParam param : requestList) {
            SuccessListener<String> success = new SuccessListener<String>() {
                @Override
                public void onSuccess(final String responseBody) {
                    NTRequestResult result = onSuccessMetaRequest(param, responseBody);
                    onMetaRequestFinished(param, result);
                }
            };
            ErrorListener error = new ErrorListener() {
                @Override
                public void onError(final VolleyError volleyError) {
                    NTRequestResult result = NTOnlineDomesticMapLoader.this.onRequestError(volleyError);
                    onMetaRequestFinished(param, result);
                }
            };
            CancelListener cancel = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = NTOnlineDomesticMapLoader.this.onRequestCancel();
                    onMetaRequestFinished(param, result);
                }
            };
            String url = makeMetaUrl();
            final NTStringRequest stringRequest = new NTStringRequest(url, mWebHeaderListener, success, error, cancel);
            stringRequest.setMapRequestPriority(META_PRIORITY);
            requestQueue.add(stringRequest);
        }
        return requestQueue;
    }

    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * Returns FAILURE without touching the caches when the body cannot be parsed into a valid
     * meta; the param then stays marked as checked.
     */
    private NTRequestResult onSuccessMetaRequest(final NTMapMetaRequestParam param, final String responseBody) {
        final NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(responseBody);
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }

        // When the database holds no meta or holds one with a different serial, the new meta is
        // stored and all mesh data in the database and main cache is dropped, because those meshes
        // belong to the old serial. With an equal serial the database is left untouched.
        NTMapMetaInfo dbMetaInfo = NTMapMetaInfo.createDomestic(mDatabaseProvider.findMetaData());
        if (dbMetaInfo == null || !metaInfo.getSerial().equals(dbMetaInfo.getSerial())) {
            // METADBのシリアル番号が違う場合には
            // 現在、保存している地図データは全てダウンロードしなおすはずなので、
            // 地図データのDBをクリアする.
            // META情報をDB保存.
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), responseBody);
            mDatabaseProvider.deleteMainDataDatabase();
            mMainRequestHelper.clearCache();
        }

        // キャッシュに情報を保存.
        NTMapMetaInfoGroup metaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));
        mMetaRequestHelper.addCache(param, metaInfoGroup);
        // Once the serial map holds a region, loadMetaRequest stops reading meta from the
        // database.
        mLatestMetaSerialMap.put(JP_REGION, metaInfo.getSerial());
        // 現在のメタ情報を更新.
        mCurrentMetaInfo = metaInfo;

        mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * Same guard as fetchMetaDataAsync, applied to the main executor and its busy flag.
     */
    private void fetchMainDataAsync() {
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMainData();
                } finally {
                    mIsMainBusy = false;
                }
            }
        });
    }

    private void fetchMainData() {
        List<NTMapMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }

        List<NTMapMainRequestParam> remoteList = loadMainRequest(requestList);
        if (remoteList.isEmpty()) {
            return;
        }

        postMainRequest(remoteList);
    }

    /**
     * Reads a param's mesh from the database only when it has not been checked before; a hit needs
     * a non-null group with a non-empty map. A hit is cached and reported; a miss is marked
     * checked and queued for the network, so later passes skip the database for it.
     */
    private List<NTMapMainRequestParam> loadMainRequest(final List<NTMapMainRequestParam> requestList) {
        List<NTMapMainRequestParam> remoteList = new ArrayList<>();
        for (NTMapMainRequestParam requestParam : requestList) {
            NTMapMainInfoGroup mainInfoGroup = null;
            if (!mMainCheckDBHelper.isCheckedData(requestParam)) {
                byte[] dbData = mDatabaseProvider.findMainData(requestParam.getMeshName());
                HashMap<NTMapRegion, byte[]> map = new HashMap<>();
                map.put(JP_REGION, dbData);
                mainInfoGroup = NTMapMainInfoGroup.createFromData(map);
            }

            if (mainInfoGroup != null && !(mainInfoGroup.getMainInfoMap().isEmpty())) {
                mMainRequestHelper.addCache(requestParam, mainInfoGroup);
                onUpdate();
            } else {
                // DBに地図データがなければチェック済みDBにMainデータを追加する.
                mMainCheckDBHelper.addCheckedDatabase(requestParam);
                remoteList.add(requestParam);
            }
        }
        return remoteList;
    }

    /**
     * A false checkRequestable drops these params for this pass, while they stay marked as checked
     * in mMainCheckDBHelper.
     */
    private void postMainRequest(final List<NTMapMainRequestParam> requestList) {
        // リクエスト実行可能かチェック.
        if (!checkRequestable()) {
            return;
        }

        // Yields nothing until a meta and serial are known, so no request is built and the params
        // stay marked; a later pass then sends them to the network without re-reading the
        // database.
        final List<NTMapMainRequestParam> remoteList = createRequestableMainParamList(requestList);
        final List<NTByteRequest> requests = createMainRequestList(remoteList);
        mMainRequestHelper.addAllRequestingList(remoteList);
        addRequestList(requests);
    }

    /**
     * Splits the params into batches of MAX_REQUEST_MAIN_SIZE. With 23 params: i=0 gives [0,10),
     * i=1 gives [10,20), and i=2 has only 3 left, giving [20,23). At i=3, 30 is not below 23, so
     * the loop ends with three requests. An empty list yields none.
     */
    private List<NTByteRequest> createMainRequestList(final List<NTMapMainRequestParam> requestList) {
        List<NTByteRequest> requestQueue = new ArrayList<>();
        int limitIndex = 0;
        int requestSize = requestList.size();
        for (int i = 0; ((i * MAX_REQUEST_MAIN_SIZE) < requestSize); i++) {
            limitIndex = i * MAX_REQUEST_MAIN_SIZE;
            // Copied because subList is a view of requestList, while the callbacks keep this batch
            // list after the method returns.
            List<NTMapMainRequestParam> containerParamList = new ArrayList<>();
            int subListEndIndex = requestSize - limitIndex < MAX_REQUEST_MAIN_SIZE ? requestSize - limitIndex : MAX_REQUEST_MAIN_SIZE;
            subListEndIndex += limitIndex;
            containerParamList.addAll(requestList.subList(limitIndex, subListEndIndex));
            NTByteRequest request = createMainRequest(containerParamList);
            requestQueue.add(request);
        }

        return requestQueue;
    }

    /**
     * The same batch list goes to all three listeners, so the whole batch leaves the requesting
     * list on success, error or cancel.
     */
    private NTByteRequest createMainRequest(final List<NTMapMainRequestParam> paramList) {
        SuccessListener<byte[]> success = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] responseBody) {
                NTRequestResult result = onSuccessMainRequest(paramList, responseBody);
                onMainRequestFinished(paramList, result);
            }
        };
        ErrorListener error = new ErrorListener() {
            @Override
            public void onError(final VolleyError volleyError) {
                NTRequestResult result = NTOnlineDomesticMapLoader.this.onRequestError(volleyError);
                onMainRequestFinished(paramList, result);
            }
        };
        CancelListener cancel = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = NTOnlineDomesticMapLoader.this.onRequestCancel();
                onMainRequestFinished(paramList, result);
            }
        };
        String request = makeMainRequestUrl(paramList);
        NTByteRequest byteRequest = new NTByteRequest(request, mWebHeaderListener, success, error, cancel);
        byteRequest.setMapRequestPriority(MAIN_PRIORITY);
        return byteRequest;
    }

    /**
     * The query is cleared first so meshes from the previous batch are not carried into this URL.
     */
    private String makeMainRequestUrl(final List<NTMapMainRequestParam> paramList) {
        ArrayList<String> meshList = new ArrayList<>();
        for (NTMapMainRequestParam param : paramList) {
            meshList.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        return mMainUriBuilder.makeURL();
    }

    /**
     * Walks the zip parts and looks only at .json and .mesh entries. An invalid header.json is
     * ignored and the walk goes on.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTMapMainRequestParam> paramList, final byte[] responseBody) {
        Map<NTMapMainRequestParam, byte[]> resultMap = new HashMap<>();
        boolean zipCheck = ZipUtils.forEachZipPart(responseBody, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] data) {
                if (name.endsWith(JSON_EXTENSION) || name.endsWith(MESH_EXTENSION)) {
                    if (name.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        // METAファイルはJSONを保存しているのでJSONで判断.
                        final NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(new String(data));
                        if (metaInfo != null && metaInfo.isValid()) {
                            NTMapMetaInfoGroup tmpMetaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));
                            // A header.json in the zip whose serial is not the latest known one
                            // resets everything: the current meta, the serial map, both databases,
                            // both caches, and the meshes collected from earlier parts of this
                            // response. Because isLatestMeta returns false while no serial is
                            // known, a header that arrives before any meta has been applied also
                            // triggers this reset. The walk then stops, so no later mesh is kept.
                            if (!isLatestMeta(tmpMetaInfoGroup)) {
                                // METAファイル情報が古い時の処理.
                                // 現在のメタ、serialMap、DBの情報、キャッシュ情報をクリアする.
                                mCurrentMetaInfo = null;
                                mLatestMetaSerialMap.clear();
                                mDatabaseProvider.deleteMetaDataDatabase();
                                mDatabaseProvider.deleteMainDataDatabase();
                                mMetaRequestHelper.clearCache();
                                mMainRequestHelper.clearCache();
                                resultMap.clear();
                                return false;
                            }
                        }
                    } else if (name.endsWith(MESH_EXTENSION)) {
                        // replace removes every ".mesh" occurrence, so "533945.mesh" becomes
                        // "533945". The result is matched against every param in the batch, and
                        // meshes nobody asked for are ignored.
                        final String meshName = name.replace(MESH_EXTENSION, "");
                        for (NTMapMainRequestParam param : paramList) {
                            if (param.getMeshName().equals(meshName)) {
                                resultMap.put(param, data);
                            }
                        }
                    }
                }
                return true;
            }
        });
        // Each collected mesh is parsed on its own; one that fails sets mainCheck to false, but
        // the others are still cached, stored and unmarked. Params whose mesh was absent from the
        // zip get no cache entry and stay marked.
        boolean mainCheck = true;
        // DBにメインデータを保存する.
        for (Map.Entry<NTMapMainRequestParam, byte[]> entry : resultMap.entrySet()) {
            final NTMapMainRequestParam key = entry.getKey();
            byte[] value = entry.getValue();
            HashMap<NTMapRegion, byte[]> map = new HashMap<>();
            map.put(JP_REGION, value);
            NTMapMainInfoGroup mainInfoGroup = NTMapMainInfoGroup.createFromData(map);
            if (mainInfoGroup != null) {
                mMainRequestHelper.addCache(key, mainInfoGroup);
                mDatabaseProvider.insertMainData(key.getMeshName(), value);
                mMainCheckDBHelper.removeCheckedDatabase(key);
            } else {
                mainCheck = false;
            }
        }
        // A false result from the zip walk or any unparsable mesh makes the whole batch FAILURE,
        // even though the meshes stored above remain.
        if (!zipCheck || !mainCheck) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * Removes the batch from the requesting list, passes the result to onEndMapRequest and
     * notifies the status listener.
     */
    private void onMainRequestFinished(final List<NTMapMainRequestParam> paramList, final NTRequestResult result) {
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * The single-param counterpart of onMainRequestFinished, used by meta requests.
     */
    private void onMetaRequestFinished(final NTMapMetaRequestParam param, final NTRequestResult result) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * Unlike the main variant, this one does not need a known meta; it filters out only local-mode
     * params.
     */
    private List<NTMapMetaRequestParam> createRequestableMetaParamList(final List<NTMapMetaRequestParam> requestList) {
        List<NTMapMetaRequestParam> result = new ArrayList<>();
        for (NTMapMetaRequestParam param : requestList) {
            if (param.isLocalMode()) {
                continue;
            }
            result.add(param);
        }
        return result;
    }

    private List<NTMapMainRequestParam> createRequestableMainParamList(final List<NTMapMainRequestParam> requestList) {
        List<NTMapMainRequestParam> result = new ArrayList<>();
        if (mCurrentMetaInfo == null || mLatestMetaSerialMap == null || mLatestMetaSerialMap.isEmpty()) {
            return result;
        }

        for (NTMapMainRequestParam param : requestList) {
            if (param.isLocalMode()) {
                // ローカルモードの場合には抜ける.
                continue;
            }
            result.add(param);
        }
        return result;
    }

    /**
     * Returns false while no serial is known, and false when any meta in the group has a region
     * with no recorded serial or a different serial. TextUtils.equals treats two nulls as equal,
     * and an empty group against a non-empty map gives true.
     */
    @Override
    public boolean isLatestMeta(final NTMapMetaInfoGroup mapMetaInfoGroup) {
        if (mLatestMetaSerialMap == null || mLatestMetaSerialMap.isEmpty()) {
            return false;
        }
        for (NTMapMetaInfo mapMetaInfo : mapMetaInfoGroup.getMapMetaInfoList()) {
            // 各リージョンのMetaInfoを取得する.
            final NTMapRegion region = new NTMapRegion(mapMetaInfo.getRegion());
            if (!mLatestMetaSerialMap.containsKey(region)) {
                return false;
            }
            if (!TextUtils.equals(mapMetaInfo.getSerial(), mLatestMetaSerialMap.get(region))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called on the executor threads during database loads and from the request callbacks, so the
     * listener must accept calls from either.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    @Override
    public void setOnChangeLoaderStatusListener(final NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public boolean addMetaRequestQueue(NTMapMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMainRequestQueue(NTMapMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * Deletes only the rows held by the database provider; the helpers' in-memory caches,
     * mCurrentMetaInfo and the serial map are kept.
     */
    @Override
    public void clearCache() {
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTMapMetaRequestResult getMetaCacheData(NTMapMetaRequestParam param) {
        NTMapMetaInfoGroup metaInfoGroup = mMetaRequestHelper.getCacheData(param);
        if (metaInfoGroup == null) {
            return null;
        }
        return new NTMapMetaRequestResult(param, metaInfoGroup);
    }

    @Override
    public NTMapMainRequestResult getMainCacheData(NTMapMainRequestParam param) {
        NTMapMainInfoGroup mapMainInfoGroup = mMainRequestHelper.getCacheData(param);
        if (mapMainInfoGroup == null) {
            return null;
        }
        return new NTMapMainRequestResult(param, mapMainInfoGroup);
    }

    @Override
    public int getMaxCacheSize() {
        return mDatabaseProvider.getMaxCacheSize();
    }

    @Override
    public boolean setMaxCacheSize(int maxCacheSize) {
        mDatabaseProvider.setMaxCacheSize(maxCacheSize);
        return true;
    }

    /**
     * Empties both pending queues; params added afterwards through addMetaRequestQueue and
     * addMainRequestQueue are what onPostUpdate's fetches pick up.
     */
    @Override
    public void onPreUpdate() {
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * The meta and main fetches are started independently, so a main pass can run before any meta
     * arrives, and in that case it sends no network requests.
     */
    @Override
    public void onPostUpdate(final String[] serials) {
        // 各キャッシュを削減する.
        mMetaRequestHelper.reductionCache(serials);
        mMainRequestHelper.reductionCache(serials);
        // 各データを取得する.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    /**
     * Cancels requests through the base loader; the executors, queues and caches are left as they
     * are.
     */
    @Override
    public void onPause() {
        cancelRequest();
    }

    /**
     * After shutdown, the isShutdown checks turn every later fetch call into a no-op. Both flags
     * are reset so no stale busy state is left.
     */
    @Override
    public void onDestroy() {
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    /**
     * Does nothing when the legacy file is absent; otherwise only the file is deleted.
     */
    private void deleteOldDatabase(final String dirRoot) {
        final File old = new File(dirRoot, "/cache/vformat/");
        final File oldDb = new File(old, "vformat.db");
        if (!oldDb.exists()) {
            return;
        }
        oldDb.delete();
    }

}
