/*
 * Loads map annotation data in two stages: a meta record for each key, then main data for each
 * mesh. Each stage draws on a local database, an offline loader and network requests. Callers
 * queue params through the two request helpers. onPostUpdate then starts one pass per stage on
 * that stage's single-thread executor; the pass first reads the database under a shared lock and
 * posts network requests for what remains. Meta results set mCurrentMetaInfo and each key's load
 * mode, which decide how its main requests are routed and which key decrypts them, so meta must be
 * in place for a key before its main data can be fetched online.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.annotation;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTDomesticMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.offline.annotation.NTAbstractOfflineDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.annotation.domestic.database.NTDomesticMapAnnotationProvider;
import com.sysazo.components.map3.options.access.loader.online.annotation.domestic.internal.NTDomesticMapAnnotationUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import map.traffic.MapDrawPriority;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2;

import app.util2.AesCipher;
import app.keyfocus.ListUtils;

/**
 * Acts as both the annotation loader and the loader event sink. Read methods only consult caches.
 * onPreUpdate, the add*RequestQueue calls and onPostUpdate are expected in that order, and they
 * drive the background passes.
 */
public class NTHybridDomesticMapAnnotationLoader extends NTAbstractOnlineLoader implements INTMapAnnotationLoader, INTLoaderEvent {

    /**
     * Each request gets its stage's priority just before it is queued. Meta requests use a
     * different level from main requests.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;
    /**
     * The only region used when wrapping data into groups, recording latest serials and reading
     * offline meta details.
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;
    /**
     * A main response archive holds one entry per mesh, named after the mesh with the JSON
     * extension. An entry called header plus that extension is skipped.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";

    /**
     * Set for each key by updateRequestMode. OFFLINE routes that key's main params to the offline
     * loader unless it reports the mesh unavailable. ONLINE sends them to the network.
     */
    public static enum NTMainLoadMode {
        OFFLINE,
        ONLINE,
    }

    /**
     * Stays null until set, and onUpdate skips the notification while it is null.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Passed to the helper factory that builds the meta database-check helper.
     */
    private final int MAX_REQUEST_MESH_SIZE = 20;
    /**
     * Caps the meshes per main request. For example, 45 params for one key become three requests
     * of 20, 20 and 5 meshes.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    private final NTAbstractOfflineDomesticMapAnnotationLoader mOfflineLoader;

    /**
     * Each request helper holds a request queue, a list of params in flight and a result cache for
     * its stage.
     */
    private final NTLoaderRequestHelper<NTMapAnnotationMetaRequestParam, NTMapAnnotationMetaInfoGroup> mMetaRequestHelper;
    private final NTLoaderRequestHelper<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfoGroup> mMainRequestHelper;
    /**
     * The check-database helpers remember params that were looked up in the database without a
     * usable result. Later passes then skip the lookup until a network success removes the mark.
     */
    private final NTLoaderCheckDatabaseHelper<NTMapAnnotationMetaRequestParam> mMetaCheckDBHelper;
    private final NTLoaderCheckDatabaseHelper<NTMapAnnotationMainRequestParam> mMainCheckDBHelper;
    private final NTDomesticMapAnnotationProvider mDatabaseProvider;
    /**
     * Both database passes use tryLock rather than lock. If the other stage holds the lock, a pass
     * does nothing more and does not wait.
     */
    private final Lock mLockDatabase;
    private final ExecutorService mMetaExecutor;
    /**
     * Set before a pass is submitted and cleared when it finishes, so at most one pass per stage
     * is pending. The flag is volatile because the caller's thread and the executor thread both
     * write it.
     */
    private volatile boolean mIsMetaBusy;
    private final ExecutorService mMainExecutor;
    private volatile boolean mIsMainBusy;
    private final NTDomesticMapAnnotationUriBuilder mMetaUriBuilder;
    private final NTDomesticMapAnnotationUriBuilder mMainUriBuilder;

    /**
     * Maps key to region to language to serial, taken from the last successful online meta
     * response. isLatestMeta compares against it, and a failed main decryption drops the key's
     * entry.
     */
    private final Map<NTMapAnnotationKey, Map<NTMapRegion, Map<String, String>>> mLatestMetaSerialMap;
    /**
     * The meta in force for each key, loaded from the database or the network. Main requests need
     * an entry here, and its identifier is the source of the main data decryption key.
     */
    private final Map<NTMapAnnotationKey, NTMapAnnotationMetaInfo> mCurrentMetaInfo;
    /**
     * The offline loader's meta for each key. loadOfflineMetaData fills it once per key, and
     * getMetaCacheData falls back to it.
     */
    private final Map<NTMapAnnotationKey, NTMapAnnotationMetaInfoGroup> mCurrentOfflineMetaInfo;
    private final Map<NTMapAnnotationKey, NTMainLoadMode> mLoadModeMap;

    public NTHybridDomesticMapAnnotationLoader(Context context,
                                               String metaBaseUrl,
                                               String mainBaseUrl,
                                               NTAbstractOfflineDomesticMapAnnotationLoader offlineLoader,
                                               RequestHandler requestHandler,
                                               WebHeaderListener headerListener,
                                               WebQueryListener queryListener) {
        // The base class receives the request handler and header listener; addRequestList,
        // checkRequestable and the request result callbacks used below come from it.
        super(context, requestHandler, headerListener);
        mOfflineLoader = offlineLoader;

        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MESH_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        mDatabaseProvider = new NTDomesticMapAnnotationProvider(context);
        mLockDatabase = new ReentrantLock();

        // One single-thread executor per stage runs that stage's passes one at a time, so meta
        // passes and main passes run independently of each other.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        // Each builder's query is cleared and rebuilt for every URL, so a builder carries no
        // parameters from one URL to the next.
        mMetaUriBuilder = new NTDomesticMapAnnotationUriBuilder(metaBaseUrl, queryListener);
        mMainUriBuilder = new NTDomesticMapAnnotationUriBuilder(mainBaseUrl, queryListener);

        mLatestMetaSerialMap = new HashMap<>();

        // These three maps are read and written by the executor passes and by the request
        // listeners, so they are concurrent maps.
        mCurrentMetaInfo = new ConcurrentHashMap<>();
        mCurrentOfflineMetaInfo = new ConcurrentHashMap<>();
        mLoadModeMap = new ConcurrentHashMap<>();
    }

    /**
     * Derives the AES key by applying NTNvDigestUtil.encrypt to the meta identifier, then decrypts
     * in ECB mode and wraps the bytes under JP_REGION. It returns null for a null argument, for
     * any exception, or when the group factory returns null. loadMainRequest treats that null as
     * unreadable stored data.
     */
    private static NTMapAnnotationMainInfoGroup createMainInfoGroup(String identifier, byte[] data) {
        if (identifier == null || data == null) {
            return null;
        }
        try {
            final String key = NTNvDigestUtil.encrypt(identifier);
            final byte[] decryptData = AesCipher.decryptEcb(key, data);
            Map<NTMapRegion, byte[]> mainDataMap = new HashMap<>();
            mainDataMap.put(JP_REGION, decryptData);
            return NTMapAnnotationMainInfoGroup.createFromData(mainDataMap);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Groups params by annotation key in order of first appearance, then splits each group into
     * chunks of MAX_MAIN_REQUEST_SIZE. For example, [A1, B1, A2] gives one request for [A1, A2]
     * and another for [B1]. Each request needs a single key because its URL carries one language
     * and its response is decrypted with one key's identifier.
     */
    private List<NTByteRequest> createMainRequestList(List<NTMapAnnotationMainRequestParam> requestParamList) {
        List<NTByteRequest> requestList = new ArrayList<>();
        List<NTMapAnnotationMainRequestParam> tempParamList = new ArrayList<>(requestParamList);
        while (tempParamList.size() != 0) {
            final List<NTMapAnnotationMainRequestParam> resultParamList = new ArrayList<>();
            final NTMapAnnotationKey annotationKey = tempParamList.get(0).getAnnotationKey();
            for (NTMapAnnotationMainRequestParam param : tempParamList) {
                if (annotationKey.equals(param.getAnnotationKey())) {
                    resultParamList.add(param);
                }
            }
            // removeAll works by equals, so equal duplicates leave the working list together and
            // end up in the same group.
            tempParamList.removeAll(resultParamList);
            final int fullSize = resultParamList.size();
            // The chunk count rounds up; 45 params give ceil(2.25) = 3 chunks.
            final int loopSize = (int) Math.ceil((double) fullSize / MAX_MAIN_REQUEST_SIZE);
            for (int i = 0; i < loopSize; i++) {
                int start = MAX_MAIN_REQUEST_SIZE * i;
                // Only the last chunk can be short. With 45 params and i = 2, start is 40, and 40
                // + 20 exceeds 45, so the size is 5.
                int size = start + MAX_MAIN_REQUEST_SIZE > fullSize ? fullSize - start : MAX_MAIN_REQUEST_SIZE;
                List<NTMapAnnotationMainRequestParam> requestListParam = new ArrayList<>();
                // Each chunk is copied into its own list, because the listeners of the request
                // built from it keep that list.
                ListUtils.copySubList(start, size, resultParamList, start, requestListParam);
                requestList.add(createMainRequest(requestListParam));
            }
        }
        return requestList;
    }

    /**
     * All three listeners end in onMainRequestFinished, so the chunk's params leave the in-flight
     * list whatever the outcome. The params list captured here is the same one used to build the
     * URL.
     */
    private NTByteRequest createMainRequest(final List<NTMapAnnotationMainRequestParam> requestParamList) {
        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult requestResult = onSuccessMainRequest(requestParamList, response);
                onMainRequestFinished(requestResult, requestParamList);
            }
        };

        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // After a network error the offline loader is asked for the same meshes. Any data
                // it has is cached before the request is finished.
                loadOfflineMainData(requestParamList);
                NTRequestResult requestResult = onRequestError(error);
                onMainRequestFinished(requestResult, requestParamList);
            }
        };

        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(requestResult, requestParamList);
            }
        };

        // The URL is fixed when the request is created. Later queries built on mMainUriBuilder do
        // not change it.
        final String url = makeMainRequestUrl(requestParamList);
        final NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Builds one string request per meta param, with no batching; its listeners mirror the main
     * request listeners for that single param.
     */
    private List<NTStringRequest> createMetaRequestList(List<NTMapAnnotationMetaRequestParam> requestParamList) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTMapAnnotationMetaRequestParam requestParam : requestParamList) {
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult requestResult = onSuccessMetaRequest(requestParam, response);
                    onMetaRequestFinished(requestResult, requestParam);
                }
            };

            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // Loading the offline meta on error lets getMetaCacheData fall back to it for
                    // this key.
                    loadOfflineMetaData(requestParam);
                    NTRequestResult requestResult = onRequestError(error);
                    onMetaRequestFinished(requestResult, requestParam);
                }
            };

            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult requestResult = onRequestCancel();
                    onMetaRequestFinished(requestResult, requestParam);
                }
            };

            final String url = makeMetaUrl(requestParam);
            final NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * Keeps only params that are not in local mode; createRequestableOfflineMetaParamList below
     * keeps the complement.
     */
    private List<NTMapAnnotationMetaRequestParam> createRequestableMetaParamList(List<NTMapAnnotationMetaRequestParam> requestParamList) {
        List<NTMapAnnotationMetaRequestParam> requestedList = new ArrayList<>();
        for (NTMapAnnotationMetaRequestParam requestParam : requestParamList) {
            if (requestParam.isLocalMode()) {
                continue;
            }
            requestedList.add(requestParam);
        }
        return requestedList;
    }

    private List<NTMapAnnotationMetaRequestParam> createRequestableOfflineMetaParamList(List<NTMapAnnotationMetaRequestParam> requestParamList) {
        List<NTMapAnnotationMetaRequestParam> requestedList = new ArrayList<>();
        for (NTMapAnnotationMetaRequestParam requestParam : requestParamList) {
            if (requestParam.isLocalMode() != true) {
                continue;
            }
            requestedList.add(requestParam);
        }
        return requestedList;
    }

    /**
     * A param is requested online only if it is not in local mode and its key has current meta. A
     * key in OFFLINE mode must also have the offline loader report this mesh as unavailable.
     */
    private List<NTMapAnnotationMainRequestParam> createRequestableMainParamList(List<NTMapAnnotationMainRequestParam> requestParamList) {
        List<NTMapAnnotationMainRequestParam> requestedList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam requestParam : requestParamList) {
            final NTMapAnnotationKey key = requestParam.getAnnotationKey();
            if (requestParam.isLocalMode()) {
                continue;
            }
            // Without current meta there is no identifier to decrypt a response. The offline
            // filter below also drops such a non-local param, so it is neither requested nor
            // loaded in this pass.
            if (!mCurrentMetaInfo.containsKey(key)) {
                continue;
            }
            final NTMapAnnotationMainRequestParam param = requestParam;
            // Offline data covers this mesh, so no online request is needed
            if (mLoadModeMap.get(requestParam.getAnnotationKey()) == NTMainLoadMode.OFFLINE
                    && !mOfflineLoader.isUnavailableMainParam(param)) {
                continue;
            }
            requestedList.add(requestParam);
        }
        return requestedList;
    }

    /**
     * Local-mode params go straight to the availability check. Non-local params also need current
     * meta and OFFLINE mode for their key. Meshes the offline loader reports as unavailable are
     * always dropped.
     */
    private List<NTMapAnnotationMainRequestParam> createRequestableOfflineMainParamList(List<NTMapAnnotationMainRequestParam> requestParamList) {
        List<NTMapAnnotationMainRequestParam> requestedList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam requestParam : requestParamList) {
            final NTMapAnnotationKey key = requestParam.getAnnotationKey();
            if (!requestParam.isLocalMode()) {
                if (!mCurrentMetaInfo.containsKey(key)) {
                    continue;
                }
                if (mLoadModeMap.get(requestParam.getAnnotationKey()) != NTMainLoadMode.OFFLINE) {
                    continue;
                }
            }
            final NTMapAnnotationMainRequestParam param = requestParam;
            if (mOfflineLoader.isUnavailableMainParam(param)) {
                continue;
            }
            requestedList.add(requestParam);
        }
        return requestedList;
    }

    /**
     * Mesh names keep the order of the params. The language is taken from the first param, which
     * holds for the whole list because createMainRequestList groups by key and passes only
     * non-empty chunks.
     */
    private String makeMainRequestUrl(List<NTMapAnnotationMainRequestParam> requestParamList) {
        List<String> meshList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam param : requestParamList) {
            meshList.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQueryLanguageParam(requestParamList.get(0).getAnnotationKey().getLang());
        return mMainUriBuilder.makeURL();
    }

    private String makeMetaUrl(NTMapAnnotationMetaRequestParam param) {
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryLanguageParam(param.getKey().getLang());
        return mMetaUriBuilder.makeURL();
    }

    /**
     * Takes the params out of the in-flight list before ending the request and notifying the
     * listener.
     */
    private void onMainRequestFinished(NTRequestResult requestResult, List<NTMapAnnotationMainRequestParam> params) {
        mMainRequestHelper.removeAllRequestingList(params);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    private void onMetaRequestFinished(NTRequestResult requestResult, NTMapAnnotationMetaRequestParam params) {
        mMetaRequestHelper.removeRequestingList(params);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * If the loader cannot request, this returns with nothing loaded, unlike postMainRequest.
     * Otherwise network params are marked in flight before their requests are added, and
     * filtered-out local-mode params go to the offline loader.
     */
    private void postMetaRequest(List<NTMapAnnotationMetaRequestParam> requestParamList) {
        if (!checkRequestable()) {
            return;
        }

        final List<NTMapAnnotationMetaRequestParam> requestList = createRequestableMetaParamList(requestParamList);
        final List<NTStringRequest> metaRequestList = createMetaRequestList(requestList);
        mMetaRequestHelper.addAllRequestingList(requestList);
        addRequestList(metaRequestList);
        // A size difference means some params were filtered out, and only then is the leftover
        // list built and checked.
        if (requestParamList.size() != requestList.size()) {
            requestParamList = new ArrayList<>(requestParamList);
            requestParamList.removeAll(requestList);
            for (final NTMapAnnotationMetaRequestParam requestParam : createRequestableOfflineMetaParamList(requestParamList)) {
                loadOfflineMetaData(requestParam);
            }
        }
    }

    /**
     * If the loader cannot request, every param goes to the offline loader. Otherwise the network
     * gets the requestable params, and any remaining params that pass the offline filter are
     * loaded offline.
     */
    private void postMainRequest(List<NTMapAnnotationMainRequestParam> requestParamList) {
        if (!checkRequestable()) {
            loadOfflineMainData(requestParamList);
            return;
        }

        final List<NTMapAnnotationMainRequestParam> requestList = createRequestableMainParamList(requestParamList);
        final List<NTByteRequest> mainRequestList = createMainRequestList(requestList);
        mMainRequestHelper.addAllRequestingList(requestList);

        addRequestList(mainRequestList);

        if (requestParamList.size() != requestList.size()) {
            requestParamList = new ArrayList<>(requestParamList);
            requestParamList.removeAll(requestList);
            loadOfflineMainData(createRequestableOfflineMainParamList(requestParamList));
        }
    }

    /**
     * The offline loader groups the params by key and loads them from its storage. Each result is
     * wrapped under JP_REGION, cached in the main helper, and the listener is notified once per
     * mesh. An empty list does nothing.
     */
    private void loadOfflineMainData(List<NTMapAnnotationMainRequestParam> requestParamList) {
        if (!requestParamList.isEmpty()) {
            final Map<NTMapAnnotationKey, List<NTMapAnnotationMainRequestParam>> paramMap = mOfflineLoader.createRequestableMainParamMap(requestParamList);
            for (Map.Entry<NTMapAnnotationKey, List<NTMapAnnotationMainRequestParam>> entry : paramMap.entrySet()) {
                final NTMapAnnotationKey key = entry.getKey();
                final List<NTMapAnnotationMainRequestParam> params = entry.getValue();
                final Map<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> infoMap = mOfflineLoader.loadStorage(key, params);
                if (!infoMap.isEmpty()) {
                    for (Map.Entry<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfo> infoEntry : infoMap.entrySet()) {
                        Map<NTMapRegion, NTMapAnnotationMainInfo> mainInfoMap = new HashMap<>();
                        mainInfoMap.put(JP_REGION, infoEntry.getValue());
                        NTMapAnnotationMainInfoGroup mainInfoGroup = NTMapAnnotationMainInfoGroup.createFromMainInfoMap(mainInfoMap);
                        mMainRequestHelper.addCache(infoEntry.getKey(), mainInfoGroup);
                        onUpdate();
                    }
                }
            }
        }
    }

    /**
     * Acts only the first time a key is seen. It queues the param in the offline loader and reads
     * that loader's cache; if the cache returns null, nothing is recorded and a later call tries
     * again.
     */
    private void loadOfflineMetaData(NTMapAnnotationMetaRequestParam requestParam) {
        if (!mCurrentOfflineMetaInfo.containsKey(requestParam.getKey())) {
            mOfflineLoader.addMetaRequestQueue(requestParam);
            final NTMapAnnotationMetaRequestResult requestResult = mOfflineLoader.getMetaCacheData(requestParam);
            if (requestResult != null) {
                mCurrentOfflineMetaInfo.put(requestParam.getKey(), requestResult.getMetaInfoGroup());
            }
        }
    }

    /**
     * Returns the params that still need the network. If the lock is held, it returns an empty
     * list, so fetchMainData posts nothing in this pass. Each param either has its decoded stored
     * data cached, or is marked as checked and returned.
     */
    private List<NTMapAnnotationMainRequestParam> loadMainRequest(List<NTMapAnnotationMainRequestParam> requestParamList) {
        List<NTMapAnnotationMainRequestParam> requestList = new ArrayList<>();
        if (!mLockDatabase.tryLock()) {
            return requestList;
        }
        for (NTMapAnnotationMainRequestParam requestParam : requestParamList) {
            byte[] dataBinary = null;
            NTMapAnnotationMainInfoGroup requestResult = null;
            // Params already marked as checked skip the database and go straight to the returned
            // list.
            if (!mMainCheckDBHelper.isCheckedData(requestParam)) {
                dataBinary = mDatabaseProvider.findMainData(requestParam.getAnnotationKey(), requestParam.getMeshName());
            }
            // Stored bytes are decoded only when the key has current meta, because that meta's
            // identifier yields the key. Without meta, the param is returned even if bytes were
            // found.
            if (dataBinary != null && mCurrentMetaInfo.containsKey(requestParam.getAnnotationKey())) {
                requestResult = createMainInfoGroup(mCurrentMetaInfo.get(requestParam.getAnnotationKey()).getIdentifier(), dataBinary);
                // Stored data that cannot be decoded is discarded
                if (requestResult == null) {
                    mDatabaseProvider.deleteMainDataDatabase(requestParam.getAnnotationKey(), requestParam.getMeshName());
                }
            }
            if (requestResult != null) {
                mMainRequestHelper.addCache(requestParam, requestResult);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(requestParam);
                requestList.add(requestParam);
            }
        }
        mLockDatabase.unlock();
        return requestList;
    }

    /**
     * Mirrors loadMainRequest for meta. Params flagged isIgnorableLocalDB skip the database
     * entirely. When stored meta is found, it is cached and made current, offline meta is loaded,
     * the key's load mode is updated and the listener notified.
     */
    private List<NTMapAnnotationMetaRequestParam> loadMetaRequest(List<NTMapAnnotationMetaRequestParam> requestParamList) {
        List<NTMapAnnotationMetaRequestParam> requestList = new ArrayList<>();
        if (!mLockDatabase.tryLock()) {
            return requestList;
        }
        for (NTMapAnnotationMetaRequestParam requestParam : requestParamList) {
            NTMapAnnotationMetaInfo metaInfo = null;
            NTMapAnnotationMetaInfoGroup requestResult = null;
            if (!requestParam.isIgnorableLocalDB()) {
                if (!mMetaCheckDBHelper.isCheckedData(requestParam)) {
                    metaInfo = NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(
                            NTDomesticMapAnnotationMetaInfo.createFromJson(mDatabaseProvider.findMetaData(requestParam.getKey())),
                            requestParam.getKey().getLang());
                }
            }
            if (metaInfo != null) {
                requestResult = new NTMapAnnotationMetaInfoGroup(Collections.singletonList(metaInfo));
                mMetaRequestHelper.addCache(requestParam, requestResult);
                mCurrentMetaInfo.put(requestParam.getKey(), metaInfo);
                // The offline meta must be loaded before updateRequestMode, or that method finds
                // no offline entry and selects ONLINE.
                loadOfflineMetaData(requestParam);
                updateRequestMode(requestParam.getKey());
                onUpdate();
            } else {
                // A miss is marked as checked so later passes skip this database lookup until a
                // network success clears the mark.
                mMetaCheckDBHelper.addCheckedDatabase(requestParam);
                requestList.add(requestParam);
            }

        }
        mLockDatabase.unlock();
        return requestList;
    }

    // Uses offline data when its serial matches the current online meta serial
    private void updateRequestMode(NTMapAnnotationKey key) {
        final NTMapAnnotationMetaInfo info = mCurrentMetaInfo.get(key);
        final NTMapAnnotationMetaInfoGroup offlineInfo = mCurrentOfflineMetaInfo.get(key);
        // A key missing either its online or its offline meta falls back to ONLINE.
        if (info == null || offlineInfo == null) {
            mLoadModeMap.put(key, NTMainLoadMode.ONLINE);
            return;
        }
        // The online detail is looked up by the key's language, and the offline detail by
        // JP_REGION's region and the same language.
        final NTMapAnnotationMetaInfoDetail detail = info.getDetails().get(key.getLang());
        final NTMapAnnotationMetaInfoDetail offlineDetail = offlineInfo.getMetaInfo(JP_REGION.getRegion()).getDetails().get(key.getLang());
        if (TextUtils.equals(detail.getSerial(), offlineDetail.getSerial())) {
            mLoadModeMap.put(key, NTMainLoadMode.OFFLINE);
        } else {
            mLoadModeMap.put(key, NTMainLoadMode.ONLINE);
        }
    }

    /**
     * Every param in the list shares the first param's key. With no current meta for that key the
     * result is FAILURE and nothing is stored. Otherwise the response is decrypted and unpacked,
     * and each entry is matched to params by mesh name. Parsed meshes are re-encrypted with the
     * same key, stored, cached and unmarked so the database is read again. Meshes absent from the
     * archive are left out.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTMapAnnotationMainRequestParam> requestParamList, byte[] result) {
        boolean isSuccess = false;
        final NTMapAnnotationKey annotationKey = requestParamList.get(0).getAnnotationKey();
        final NTMapAnnotationMetaInfo metaInfo = mCurrentMetaInfo.get(annotationKey);
        if (metaInfo != null) {
            final Map<NTMapAnnotationMainRequestParam, byte[]> dataListMap = new HashMap<>();
            // The key is derived as in createMainInfoGroup, and it is used both to decrypt the
            // response and to encrypt what is stored.
            final String identifier = NTNvDigestUtil.encrypt(metaInfo.getIdentifier());
            byte[] data = null;
            try {
                data = AesCipher.decryptEcb(identifier, result);
            } catch (Exception e) {
                data = null;
            }
            if (data != null) {
                // The response is an archive with one JSON file per mesh plus a header file
                isSuccess = ZipUtils.forEachZipPart(data, new ZipUtils.PartListener() {
                    @Override
                    public boolean onPartCompletion(String name, byte[] data) {
                        if (!name.endsWith(JSON_EXTENSION)) {
                            return true;
                        }
                        if (name.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                            return true;
                        }
                        // The mesh name is the entry name with the extension removed. Every param
                        // with that mesh name receives the same bytes.
                        final String meshName = name.replace(JSON_EXTENSION, "");
                        for (NTMapAnnotationMainRequestParam resultParam : requestParamList) {
                            if (resultParam.getMeshName().equals(meshName)) {
                                dataListMap.put(resultParam, data);
                            }
                        }
                        return true;
                    }
                });
            } else {
                // A response that cannot be decrypted drops the key's meta, latest serial and
                // stored rows. It also clears both helper caches for every key, so later reads
                // find no cached meta or main data.
                mCurrentMetaInfo.remove(annotationKey);
                mLatestMetaSerialMap.remove(annotationKey);
                mDatabaseProvider.deleteMetaDataDatabase(annotationKey);
                mDatabaseProvider.deleteMainDataDatabase(annotationKey);
                mMetaRequestHelper.clearCache();
                mMainRequestHelper.clearCache();
                dataListMap.clear();
                isSuccess = false;
            }
            boolean isRequiredCreate = true;
            for (Map.Entry<NTMapAnnotationMainRequestParam, byte[]> entry : dataListMap.entrySet()) {
                final NTMapAnnotationMainRequestParam requestParam = entry.getKey();
                final byte[] dataBinary = entry.getValue();
                final Map<NTMapRegion, byte[]> mainDataMap = new HashMap<>();
                mainDataMap.put(JP_REGION, dataBinary);
                NTMapAnnotationMainInfoGroup mainInfoGroup = NTMapAnnotationMainInfoGroup.createFromData(mainDataMap);
                if (mainInfoGroup != null) {
                    byte[] encrypt = null;
                    try {
                        encrypt = AesCipher.encryptEcb(identifier, dataBinary);
                    } catch (Exception e) {
                        encrypt = null;
                    }
                    if (encrypt != null) {
                        mDatabaseProvider.insertMainData(requestParam.getAnnotationKey(), requestParam.getMeshName(), encrypt);
                        mMainRequestHelper.addCache(requestParam, mainInfoGroup);
                        mMainCheckDBHelper.removeCheckedDatabase(requestParam);
                    }
                } else {
                    // A mesh whose data cannot be parsed turns the result into FAILURE, but meshes
                    // that did parse are still stored and cached.
                    isRequiredCreate = false;
                }
            }
            // Success requires the archive walk to report success and every matched mesh to parse.
            isSuccess = isSuccess && isRequiredCreate;
        }
        return isSuccess ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    /**
     * Parses the response and rejects it if it is missing or invalid. The serial for the key's
     * language and the identifier are compared with the meta stored in the database. The stored
     * meta is always cached and recorded as the key's latest serial. Stored main data is cleared
     * only when the meta changed.
     */
    private NTRequestResult onSuccessMetaRequest(NTMapAnnotationMetaRequestParam result, String response) {
        NTMapAnnotationMetaInfo metaInfo = NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(
                NTDomesticMapAnnotationMetaInfo.createFromJson(response), result.getKey().getLang());
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }
        String workSerial = "";
        String workId = "";
        String workLang = result.getKey().getLang();
        NTMapAnnotationMetaInfo workInfo = NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(
                NTDomesticMapAnnotationMetaInfo.createFromJson(mDatabaseProvider.findMetaData(result.getKey())),
                result.getKey().getLang());
        NTMapAnnotationMetaInfoDetail metaInfoDetail = metaInfo.getDetails().get(workLang);
        if (workInfo != null) {
            NTMapAnnotationMetaInfoDetail workDetail = null;
            workDetail = workInfo.getDetails().get(workLang);
            workSerial = workDetail.getSerial();
            workId = workInfo.getIdentifier();
        }
        // Stored meta is replaced and stored main data dropped when the serial or identifier changed
        if (workInfo == null || !metaInfoDetail.getSerial().equals(workSerial) || !metaInfo.getIdentifier().equals(workId)) {
            mDatabaseProvider.deleteMetaDataDatabase(result.getKey());
            mDatabaseProvider.insertMetaData(result.getKey(), metaInfoDetail.getSerial(), metaInfo.getMetaJson());
            mDatabaseProvider.deleteMainDataDatabase(result.getKey());
            // Clears the main cache for every key, not only this one.
            mMainRequestHelper.clearCache();
            mCurrentMetaInfo.put(result.getKey(), metaInfo);
            // Offline meta is loaded first so that updateRequestMode compares the new serial with
            // it.
            loadOfflineMetaData(result);
            updateRequestMode(result.getKey());
        }
        NTMapAnnotationMetaInfoGroup requestResult = new NTMapAnnotationMetaInfoGroup(Collections.singletonList(metaInfo));
        mMetaRequestHelper.addCache(result, requestResult);
        // The key's entry becomes a single map from this language to the new serial under
        // JP_REGION.
        mLatestMetaSerialMap.remove(result.getKey());
        Map<String, String> workMetaInfoDetailMap = new HashMap<>();
        workMetaInfoDetailMap.put(result.getKey().getLang(), metaInfoDetail.getSerial());
        Map<NTMapRegion, Map<String, String>> workMetaInfoMap = new HashMap<>();
        workMetaInfoMap.put(JP_REGION, workMetaInfoDetailMap);
        mLatestMetaSerialMap.put(result.getKey(), workMetaInfoMap);
        mCurrentMetaInfo.put(result.getKey(), metaInfo);

        // Clearing the mark lets the next pass read the meta just written to the database.
        mMetaCheckDBHelper.removeCheckedDatabase(result);

        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public boolean addMetaRequestQueue(NTMapAnnotationMetaRequestParam requestParam) {
        return mMetaRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public boolean addMainRequestQueue(NTMapAnnotationMainRequestParam requestParam) {
        return mMainRequestHelper.addRequestQueue(requestParam);
    }

    /**
     * Without a cached online result, this returns the offline loader's meta unless the param asks
     * to ignore local data.
     */
    @Override
    public NTMapAnnotationMetaRequestResult getMetaCacheData(NTMapAnnotationMetaRequestParam requestParam) {
        final NTMapAnnotationMetaInfoGroup cacheData = mMetaRequestHelper.getCacheData(requestParam);
        if (cacheData == null) {
            if (!requestParam.isIgnorableLocalDB() && mCurrentOfflineMetaInfo.containsKey(requestParam.getKey())) {
                return new NTMapAnnotationMetaRequestResult(requestParam, mCurrentOfflineMetaInfo.get(requestParam.getKey()));
            }
            return null;
        }
        return new NTMapAnnotationMetaRequestResult(requestParam, cacheData);
    }

    @Override
    public NTMapAnnotationMainRequestResult getMainCacheData(NTMapAnnotationMainRequestParam requestParam) {
        final NTMapAnnotationMainInfoGroup cacheData = mMainRequestHelper.getCacheData(requestParam);
        if (cacheData == null) {
            return null;
        }
        return new NTMapAnnotationMainRequestResult(requestParam, cacheData);
    }

    /**
     * Returns false if no online serial is recorded for the key. Every region in the group must
     * have an entry, and each recorded language that the group has must match its serial; recorded
     * languages the group lacks are skipped. For example, a recorded serial 5 against a group
     * detail serial 4 gives false.
     */
    @Override
    public boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfoGroup metaInfoGroup) {
        if (!mLatestMetaSerialMap.containsKey(key)) {
            return false;
        }
        Map<NTMapRegion, Map<String, String>> metaSerial = mLatestMetaSerialMap.get(key);
        for (NTMapAnnotationMetaInfo metaInfo : metaInfoGroup.getMapAnnotationMetaInfoList()) {
            final NTMapRegion region = new NTMapRegion(metaInfo.getRegion());
            if (!metaSerial.containsKey(region)) {
                return false;
            }
            for (Map.Entry<String, String> serialEntry : metaSerial.get(region).entrySet()) {
                NTMapAnnotationMetaInfoDetail metaInfoDetail = metaInfo.getDetails().get(serialEntry.getKey());
                if (metaInfoDetail == null) {
                    continue;
                }
                if (!TextUtils.equals(metaInfoDetail.getSerial(), serialEntry.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears the offline loader and every database row; the in-memory helper caches and maps are
     * not touched here.
     */
    @Override
    public void clearCache() {
        mOfflineLoader.clearCache();
        mDatabaseProvider.deleteAllMainData();
        mDatabaseProvider.deleteAllMetaData();
    }

    /**
     * Empties both request queues so that callers can queue afresh before onPostUpdate.
     */
    @Override
    public void onPreUpdate() {
        mOfflineLoader.onPreUpdate();
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * Trims both caches to the given keys, then starts a background pass only for a stage whose
     * queue is not empty.
     */
    @Override
    public void onPostUpdate(String[] cacheKeys) {
        mMetaRequestHelper.reductionCache(cacheKeys);
        mMainRequestHelper.reductionCache(cacheKeys);

        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    /**
     * The busy flag is set before submitting, so a second call while a pass is pending returns.
     * The shutdown check stops submission after onDestroy, where execute would throw a
     * RejectedExecutionException.
     */
    private void fetchMetaDataAsync() {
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

    /**
     * Takes what the queue requires, drops what the database serves, and posts the rest to the
     * network. Each step returns early on an empty list.
     */
    private void fetchMetaData() {
        List<NTMapAnnotationMetaRequestParam> requestParamList = mMetaRequestHelper.createRequireRequestList();
        if (requestParamList.isEmpty()) {
            return;
        }
        requestParamList = loadMetaRequest(requestParamList);
        if (requestParamList.isEmpty()) {
            return;
        }
        postMetaRequest(requestParamList);
    }

    /**
     * Same pattern as fetchMetaDataAsync, for the main executor and flag.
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

    /**
     * Same sequence as fetchMetaData, for main data.
     */
    private void fetchMainData() {
        List<NTMapAnnotationMainRequestParam> requestParamList = mMainRequestHelper.createRequireRequestList();
        if (requestParamList.isEmpty()) {
            return;
        }
        requestParamList = loadMainRequest(requestParamList);
        if (requestParamList.isEmpty()) {
            return;
        }
        postMainRequest(requestParamList);
    }

    /**
     * The offline loader is paused before this loader's requests are cancelled.
     */
    @Override
    public void onPause() {
        mOfflineLoader.onPause();
        cancelRequest();
    }

    /**
     * After shutdown, later fetch*Async calls return early; a pass already submitted may still
     * run, since shutdown does not interrupt tasks. The flags are reset last.
     */
    @Override
    public void onDestroy() {
        mOfflineLoader.onDestroy();
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    /**
     * The draw priority goes only to the offline loader; this loader's requests keep their fixed
     * stage priorities.
     */
    @Override
    public void setMapDrawPriority(MapDrawPriority priority) {
        mOfflineLoader.setMapDrawPriority(priority);
    }

}
