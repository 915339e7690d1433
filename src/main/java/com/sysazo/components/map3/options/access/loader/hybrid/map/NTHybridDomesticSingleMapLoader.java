/*
 * Loads domestic map meta data and main mesh data by combining a local database, an offline loader
 * and network requests. Callers queue params, and onPostUpdate starts a fetch on one single-thread
 * executor for each kind. Each fetch takes the helper's required list, serves database hits first,
 * then sends network requests for the rest or hands them to the offline loader. Response listeners
 * store the results and finish through onMetaRequestFinished or onMainRequestFinished, which
 * notify the status listener. The latest meta serial, the current online and offline meta groups
 * and the load mode are shared state. Together they decide whether main data goes online or
 * offline, and a main request is only sent once a server meta response has set a serial.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.map;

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
import com.sysazo.components.map3.options.access.loader.offline.map.NTAbstractOfflineDomesticMapLoader;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.database.NTDomesticMapProvider;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.internal.NTDomesticSingleMapUriBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;
import maps.util.ZipUtils.PartListener;

import web.WebHeaderListener;
import web.WebQueryListener;

public class NTHybridDomesticSingleMapLoader extends NTAbstractOnlineLoader implements INTMapLoader, INTLoaderEvent {

    /**
     * Set only by updateRequestMode. OFFLINE means the online and offline meta serials for
     * JP_REGION match, so main params the offline loader can serve are not fetched online.
     */
    public enum NTMainLoadMode {
        OFFLINE,
        ONLINE
    }

    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";
    /**
     * Both priorities are applied through setMapRequestPriority to every request built in
     * createMainRequest and createMetaRequest.
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final String MESH_EXTENSION = ".vfm";
    /**
     * The single region key used for every serial lookup, main data map entry and serial
     * comparison in this class.
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    /**
     * Passed with the main request helper when the meta check helper is built.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 50;
    private final int MAX_REQUEST_MAIN_SIZE = 1;
    /**
     * Online meta taken from the database or the server. It is null until a meta load succeeds and
     * is reset when a main response header carries a stale serial. While it is null,
     * createRequestableMainParamList rejects every param.
     */
    private NTMapMetaInfoGroup mCurrentMetaInfoGroup;
    /**
     * Assigned only by loadOfflineMetaData, which stops querying the offline loader once this
     * holds a group.
     */
    private NTMapMetaInfoGroup mCurrentOfflineMetaInfoGroup;
    /**
     * Null until updateRequestMode first runs. Null is not OFFLINE, so it behaves like ONLINE in
     * createRequestableMainParamList and excludes the OFFLINE branch of
     * createRequestableOfflineMainParamList.
     */
    private NTMainLoadMode mLoadMode;
    private final NTLoaderCheckDatabaseHelper<NTMapMainRequestParam> mMainCheckDBHelper;
    private final NTLoaderRequestHelper<NTMapMainRequestParam, NTMapMainInfoGroup> mMainRequestHelper;
    private final NTLoaderCheckDatabaseHelper<NTMapMetaRequestParam> mMetaCheckDBHelper;
    private final NTLoaderRequestHelper<NTMapMetaRequestParam, NTMapMetaInfoGroup> mMetaRequestHelper;
    /**
     * Serials from server meta responses, written only by onSuccessMetaRequest and cleared by a
     * stale main header. An empty map makes isLatestMeta false and stops postMainRequest from
     * sending anything online.
     */
    private final Map<NTMapRegion, String> mLatestMetaSerialMap;
    private NTOnChangeLoaderStatusListener mLoaderListener;
    private final NTAbstractOfflineDomesticMapLoader mOfflineLoader;
    private final NTDomesticMapProvider mDatabaseProvider;
    private final ExecutorService mMainExecutor;
    /**
     * Set on the caller thread and cleared on the executor thread, hence volatile. A
     * fetchMainDataAsync call made while this is true is dropped, not queued.
     */
    private volatile boolean mIsMainBusy;
    private final ExecutorService mMetaExecutor;
    /**
     * Same role as mIsMainBusy, for the meta executor.
     */
    private volatile boolean mIsMetaBusy;
    private final NTDomesticSingleMapUriBuilder mMainUriBuilder;
    private final NTDomesticSingleMapUriBuilder mMetaUriBuilder;

    class MetaSuccessListener extends SuccessListener<String> {
        private final NTMapMetaRequestParam mParam;

        MetaSuccessListener(NTMapMetaRequestParam param) {
            this.mParam = param;
        }

        @Override
        public void onSuccess(String response) {
            // The response is parsed and stored first, so the cache is filled before the finish
            // step notifies the listener.
            onMetaRequestFinished(this.mParam, NTHybridDomesticSingleMapLoader.this.onSuccessMetaRequest(this.mParam, response));
        }
    }

    class MetaErrorListener extends ErrorListener {
        private final NTMapMetaRequestParam mParam;

        MetaErrorListener(NTMapMetaRequestParam param) {
            this.mParam = param;
        }

        @Override
        public void onError(VolleyError error) {
            // The offline meta is loaded before finishing, so getMetaCacheData can fall back to
            // the offline group by the time the listener is notified.
            NTHybridDomesticSingleMapLoader.this.loadOfflineMetaData(this.mParam);
            onMetaRequestFinished(this.mParam, NTHybridDomesticSingleMapLoader.this.onRequestError(error));
        }
    }

    class MetaCancelListener implements CancelListener {
        private final NTMapMetaRequestParam mParam;

        MetaCancelListener(NTMapMetaRequestParam param) {
            this.mParam = param;
        }

        @Override
        public void onCancel() {
            onMetaRequestFinished(this.mParam, NTHybridDomesticSingleMapLoader.this.onRequestCancel());
        }
    }

    class MainSuccessListener extends SuccessListener<byte[]> {
        private final NTMapMainRequestParam mParam;

        MainSuccessListener(NTMapMainRequestParam param) {
            this.mParam = param;
        }

        @Override
        public void onSuccess(byte[] response) {
            onMainRequestFinished(this.mParam, NTHybridDomesticSingleMapLoader.this.onSuccessMainRequest(this.mParam, response));
        }
    }

    class MainErrorListener extends ErrorListener {
        private final NTMapMainRequestParam mParam;

        MainErrorListener(NTMapMainRequestParam param) {
            this.mParam = param;
        }

        @Override
        public void onError(VolleyError error) {
            // Unlike a meta error, a main error loads nothing offline. The param is only removed
            // from the requesting list.
            onMainRequestFinished(this.mParam, NTHybridDomesticSingleMapLoader.this.onRequestError(error));
        }
    }

    class MainCancelListener implements CancelListener {
        private final NTMapMainRequestParam mParam;

        MainCancelListener(NTMapMainRequestParam param) {
            this.mParam = param;
        }

        @Override
        public void onCancel() {
            onMainRequestFinished(this.mParam, NTHybridDomesticSingleMapLoader.this.onRequestCancel());
        }
    }

    /**
     * Collects the mesh data of a main response. A header whose serial is not the latest
     * meta serial discards all cached meta and main data.
     */
    class MainDataPartListener implements PartListener {
        private final Map<NTMapMainRequestParam, byte[]> mNewMeshData;
        private final NTMapMainRequestParam mParam;

        MainDataPartListener(Map<NTMapMainRequestParam, byte[]> newMeshData, NTMapMainRequestParam param) {
            this.mNewMeshData = newMeshData;
            this.mParam = param;
        }

        @Override
        public boolean onPartCompletion(String partKey, byte[] partData) {
            // Parts that are neither .json nor .vfm are skipped, and the walk goes on.
            if (partKey.endsWith(NTHybridDomesticSingleMapLoader.JSON_EXTENSION) || partKey.endsWith(NTHybridDomesticSingleMapLoader.MESH_EXTENSION)) {
                // The name match ignores case, so a part named HEADER.JSON also counts as the
                // header.
                if (partKey.equalsIgnoreCase("header.json")) {
                    NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(new String(partData));
                    // A header that cannot be parsed or is not valid is ignored, and the walk
                    // continues with the final return true.
                    if (metaInfo != null && metaInfo.isValid()) {
                        // A matching serial keeps the walk going, so the following mesh parts are
                        // collected.
                        if (NTHybridDomesticSingleMapLoader.this.isLatestMeta(new NTMapMetaInfoGroup(Collections.singletonList(metaInfo)))) {
                            return true;
                        }
                        // Reached when the header serial differs from the latest one, and also for
                        // any valid header while no serial is known, since isLatestMeta returns
                        // false on an empty map. Online meta state, both database tables and both
                        // in-memory caches are dropped, so the next meta fetch has to go to the
                        // server.
                        NTHybridDomesticSingleMapLoader.this.mCurrentMetaInfoGroup = null;
                        NTHybridDomesticSingleMapLoader.this.mLatestMetaSerialMap.clear();
                        NTHybridDomesticSingleMapLoader.this.mDatabaseProvider.deleteMetaDataDatabase();
                        NTHybridDomesticSingleMapLoader.this.mDatabaseProvider.deleteMainDataDatabase();
                        NTHybridDomesticSingleMapLoader.this.mMetaRequestHelper.clearCache();
                        NTHybridDomesticSingleMapLoader.this.mMainRequestHelper.clearCache();
                        // Mesh parts seen before the header are discarded here, and the walk
                        // stops so no data.vfm part after the header is kept under this param.
                        this.mNewMeshData.clear();
                        return false;
                    }
                } else if (partKey.endsWith(NTHybridDomesticSingleMapLoader.MESH_EXTENSION) && partKey.equalsIgnoreCase("data.vfm")) {
                    this.mNewMeshData.put(this.mParam, partData);
                }
            }
            return true;
        }
    }

    class FetchMainDataTask implements Runnable {
        FetchMainDataTask() {
        }

        @Override
        public void run() {
            // The busy flag is cleared only after fetchMainData returns. Params queued during the
            // run wait for the next fetchMainDataAsync call.
            NTHybridDomesticSingleMapLoader.this.fetchMainData();
            NTHybridDomesticSingleMapLoader.this.mIsMainBusy = false;
        }
    }

    class FetchMetaDataTask implements Runnable {
        FetchMetaDataTask() {
        }

        @Override
        public void run() {
            // As with the main task, meta params queued during the run wait for a later
            // fetchMetaDataAsync call.
            NTHybridDomesticSingleMapLoader.this.fetchMetaData();
            NTHybridDomesticSingleMapLoader.this.mIsMetaBusy = false;
        }
    }

    /**
     * The meta and main base URLs feed separate URI builders, and cacheSize sets the database
     * provider's limit. Building an instance also deletes the legacy database file.
     */
    public NTHybridDomesticSingleMapLoader(Context context, String metaBaseUrl, String mainBaseUrl, String databaseDirectoryPath, int cacheSize, NTAbstractOfflineDomesticMapLoader offlineLoader, RequestHandler requestHandler, WebHeaderListener headerListener, WebQueryListener queryListener) {
        super(context, requestHandler, headerListener);
        this.mOfflineLoader = offlineLoader;
        this.mMetaRequestHelper = new NTLoaderRequestHelper();
        this.mMainRequestHelper = new NTLoaderRequestHelper();
        // Unlike the plain main check helper, the meta check helper is built by HybridLoaderHelper
        // from the main request helper and the limit of 50.
        this.mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(this.mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        this.mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper();
        this.mDatabaseProvider = new NTDomesticMapProvider(context);
        this.mDatabaseProvider.setMaxCacheSize(cacheSize);
        this.mMetaExecutor = Executors.newSingleThreadExecutor();
        this.mIsMetaBusy = false;
        this.mMainExecutor = Executors.newSingleThreadExecutor();
        this.mIsMainBusy = false;
        this.mMetaUriBuilder = new NTDomesticSingleMapUriBuilder(metaBaseUrl, queryListener);
        this.mMainUriBuilder = new NTDomesticSingleMapUriBuilder(mainBaseUrl, queryListener);
        this.mLatestMetaSerialMap = new HashMap();
        this.mCurrentMetaInfoGroup = null;
        this.mCurrentOfflineMetaInfoGroup = null;
        this.mLoadMode = null;
        deleteOldDatabase(databaseDirectoryPath);
    }

    private void deleteOldDatabase(String dbDirPath) {
        // java.io.File resolves the child "/cache/vformat/" under dbDirPath, giving
        // dbDirPath/cache/vformat/vformat.db.
        File oldDatabase = new File(new File(dbDirPath, "/cache/vformat/"), "vformat.db");
        if (oldDatabase.exists()) {
            // The delete result is ignored. A file that cannot be removed is tried again the next
            // time a loader is built.
            oldDatabase.delete();
        }
    }

    @Override
    public boolean addMetaRequestQueue(NTMapMetaRequestParam param) {
        // This only queues the param. Nothing is fetched until onPostUpdate starts the meta
        // executor.
        return this.mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMainRequestQueue(NTMapMainRequestParam param) {
        return this.mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * The online cache wins. The offline group is used only when the param allows local data and
     * offline meta has been loaded.
     */
    @Override
    public NTMapMetaRequestResult getMetaCacheData(NTMapMetaRequestParam param) {
        NTMapMetaInfoGroup onlineMetaInfoGroup = this.mMetaRequestHelper.getCacheData(param);
        if (onlineMetaInfoGroup != null) {
            return new NTMapMetaRequestResult(param, onlineMetaInfoGroup);
        }
        if (param.isIgnorableLocalDB() || this.mCurrentOfflineMetaInfoGroup == null) {
            return null;
        }
        return new NTMapMetaRequestResult(param, this.mCurrentOfflineMetaInfoGroup);
    }

    @Override
    public NTMapMainRequestResult getMainCacheData(NTMapMainRequestParam param) {
        // There is no offline fallback here. Offline main data is found only after
        // loadOfflineMainData has copied it into this helper's cache.
        NTMapMainInfoGroup infoGroup = this.mMainRequestHelper.getCacheData(param);
        if (infoGroup != null) {
            return new NTMapMainRequestResult(param, infoGroup);
        }
        return null;
    }

    @Override
    public boolean isLatestMeta(NTMapMetaInfoGroup metaInfoGroup) {
        // No server meta response yet, or cleared by a stale header, means nothing counts as
        // latest.
        if (this.mLatestMetaSerialMap.isEmpty()) {
            return false;
        }
        // Every info in the group must match its region's serial. A group with an empty list
        // returns true once the map has any entry.
        for (NTMapMetaInfo metaInfo : metaInfoGroup.getMapMetaInfoList()) {
            NTMapRegion region = new NTMapRegion(metaInfo.getRegion());
            if (!this.mLatestMetaSerialMap.containsKey(region)) {
                return false;
            }
            // TextUtils.equals treats two null serials as equal.
            if (!TextUtils.equals(metaInfo.getSerial(), this.mLatestMetaSerialMap.get(region))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getMaxCacheSize() {
        return this.mDatabaseProvider.getMaxCacheSize();
    }

    /**
     * The provider call has no result here, so this always reports success.
     */
    @Override
    public boolean setMaxCacheSize(int maxSize) {
        this.mDatabaseProvider.setMaxCacheSize(maxSize);
        return true;
    }

    /**
     * Only the offline loader and the database rows are cleared. The request helpers' in-memory
     * caches, the serial map and the current meta groups keep their values.
     */
    @Override
    public void clearCache() {
        this.mOfflineLoader.clearCache();
        this.mDatabaseProvider.deleteAllMainData();
        this.mDatabaseProvider.deleteAllMetaData();
    }

    /**
     * After the executors are shut down, the isShutdown checks in fetchMetaDataAsync and
     * fetchMainDataAsync ignore further fetch calls.
     */
    @Override
    public void onDestroy() {
        this.mOfflineLoader.onDestroy();
        destroyRequest();
        this.mMetaExecutor.shutdown();
        this.mMainExecutor.shutdown();
        this.mDatabaseProvider.destroy();
        this.mIsMetaBusy = false;
        this.mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Only in-flight requests are cancelled. Queued params stay and are fetched on the next
        // onPostUpdate.
        cancelRequest();
    }

    @Override
    public void onPreUpdate() {
        // Clears both queues before an update, so only params queued afterwards are considered by
        // onPostUpdate.
        this.mMetaRequestHelper.clearRequestQueue();
        this.mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] updatedMeshName) {
        // Both caches are reduced with the updated mesh names before any fetch starts.
        this.mMetaRequestHelper.reductionCache(updatedMeshName);
        this.mMainRequestHelper.reductionCache(updatedMeshName);
        // The two executors run independently, so a main fetch may run before the meta response
        // arrives. Without a serial, that main pass sends nothing online.
        if (this.mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (this.mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        this.mLoaderListener = listener;
    }

    private void fetchMainDataAsync() {
        // The busy test and set happen on the calling thread. Together with the single-thread
        // executor, they keep at most one main fetch task pending or running.
        if (!this.mIsMainBusy && !this.mMainExecutor.isShutdown()) {
            this.mIsMainBusy = true;
            this.mMainExecutor.execute(new FetchMainDataTask());
        }
    }

    /**
     * The pipeline runs in order: params still required, then the database via loadMainRequest,
     * then network or offline via postMainRequest.
     */
    private void fetchMainData() {
        List<NTMapMainRequestParam> paramList = this.mMainRequestHelper.createRequireRequestList();
        if (!paramList.isEmpty()) {
            List<NTMapMainRequestParam> requestList = loadMainRequest(paramList);
            if (!requestList.isEmpty()) {
                postMainRequest(requestList);
            }
        }
    }

    private void fetchMetaDataAsync() {
        // Same guard as fetchMainDataAsync, for meta.
        if (!this.mIsMetaBusy && !this.mMetaExecutor.isShutdown()) {
            this.mIsMetaBusy = true;
            this.mMetaExecutor.execute(new FetchMetaDataTask());
        }
    }

    /**
     * The meta pipeline: required params, database hits in loadMetaRequest, and network requests
     * for the rest in postMetaRequest.
     */
    private void fetchMetaData() {
        List<NTMapMetaRequestParam> paramList = this.mMetaRequestHelper.createRequireRequestList();
        if (!paramList.isEmpty()) {
            List<NTMapMetaRequestParam> requestList = loadMetaRequest(paramList);
            if (!requestList.isEmpty()) {
                postMetaRequest(requestList);
            }
        }
    }

    /**
     * A database hit fills the cache and the current group and notifies the listener, but it does
     * not touch mLatestMetaSerialMap. Only a server response sets that map, so main data still
     * waits for one before going online.
     */
    private List<NTMapMetaRequestParam> loadMetaRequest(List<NTMapMetaRequestParam> paramList) {
        List<NTMapMetaRequestParam> requestList = new ArrayList();
        for (NTMapMetaRequestParam param : paramList) {
            NTMapMetaInfo currentMetaInfo;
            // Params that ignore the local database, or were already checked once, skip the lookup
            // and go straight to the network list.
            if (param.isIgnorableLocalDB() || this.mMetaCheckDBHelper.isCheckedData(param)) {
                currentMetaInfo = null;
            } else {
                // findMetaData takes no param, so every meta param reads the same single stored
                // meta.
                currentMetaInfo = NTMapMetaInfo.createDomestic(this.mDatabaseProvider.findMetaData());
            }
            if (currentMetaInfo != null) {
                NTMapMetaInfoGroup infoGroup = new NTMapMetaInfoGroup(Collections.singletonList(currentMetaInfo));
                this.mMetaRequestHelper.addCache(param, infoGroup);
                this.mCurrentMetaInfoGroup = infoGroup;
                loadOfflineMetaData(param);
                updateRequestMode();
                onUpdate();
            } else {
                // Marking the param as checked makes a later pass send it to the network without
                // reading the database again. onSuccessMetaRequest removes the mark.
                this.mMetaCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            }
        }
        return requestList;
    }

    private List<NTMapMainRequestParam> loadMainRequest(List<NTMapMainRequestParam> paramList) {
        List<NTMapMainRequestParam> requestList = new ArrayList();
        for (NTMapMainRequestParam param : paramList) {
            NTMapMainInfoGroup mainInfoGroup;
            if (this.mMainCheckDBHelper.isCheckedData(param)) {
                mainInfoGroup = null;
            } else {
                // Main rows are looked up by mesh name and wrapped under JP_REGION, matching the
                // shape used in onSuccessMainRequest.
                byte[] mainData = this.mDatabaseProvider.findMainData(param.getMeshName());
                Map<NTMapRegion, byte[]> dataMap = new HashMap();
                dataMap.put(JP_REGION, mainData);
                mainInfoGroup = NTMapMainInfoGroup.createFromData(dataMap);
            }
            // A null or empty group counts as a miss. The param is marked as checked so later
            // passes skip the database, and it is sent on to postMainRequest.
            if (mainInfoGroup == null || mainInfoGroup.getMainInfoMap().isEmpty()) {
                this.mMainCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            } else {
                this.mMainRequestHelper.addCache(param, mainInfoGroup);
                // The listener is notified once for each database hit.
                onUpdate();
            }
        }
        return requestList;
    }

    private void loadOfflineMetaData(NTMapMetaRequestParam param) {
        // Once an offline group is held, the offline loader is not asked again. If its cache has
        // no result yet, the field stays null and the next call retries.
        if (this.mCurrentOfflineMetaInfoGroup == null) {
            this.mOfflineLoader.addMetaRequestQueue(param);
            NTMapMetaRequestResult offlineResult = this.mOfflineLoader.getMetaCacheData(param);
            if (offlineResult != null) {
                this.mCurrentOfflineMetaInfoGroup = offlineResult.getMetaInfoGroup();
            }
        }
    }

    private void loadOfflineMainData(List<NTMapMainRequestParam> paramList) {
        if (!paramList.isEmpty()) {
            // The offline loader filters the list itself before loading storage. Each loaded entry
            // is copied into the main cache and notified separately.
            Map<NTMapMainRequestParam, NTMapMainInfoGroup> offlineMapInfoGroupMap = this.mOfflineLoader.loadStorage(this.mOfflineLoader.createRequestableMainParamList(paramList));
            if (!offlineMapInfoGroupMap.isEmpty()) {
                for (Map.Entry<NTMapMainRequestParam, NTMapMainInfoGroup> entry : offlineMapInfoGroupMap.entrySet()) {
                    this.mMainRequestHelper.addCache(entry.getKey(), entry.getValue());
                    onUpdate();
                }
            }
        }
    }

    /**
     * Without checkRequestable, every param goes to the offline loader. With it, params go online
     * only once a JP serial is known, and the rest go through the offline filter. Example: three
     * params, one in local mode, mode ONLINE with current meta. Two go online, and the local one
     * reaches loadOfflineMainData unless the offline loader reports it as unavailable.
     */
    private void postMainRequest(List<NTMapMainRequestParam> paramList) {
        if (checkRequestable()) {
            List<NTMapMainRequestParam> requestParamList = Collections.emptyList();
            String latestMeta = this.mLatestMetaSerialMap.get(JP_REGION);
            // With no serial, requestParamList stays empty, so every param falls through to the
            // offline filter below.
            if (latestMeta != null) {
                requestParamList = createRequestableMainParamList(paramList);
                List<NTByteRequest> byteRequestList = createMainRequestList(latestMeta, requestParamList);
                // Params are marked as requesting before their requests are queued, so a callback
                // always finds them to remove.
                this.mMainRequestHelper.addAllRequestingList(requestParamList);
                addRequestList(byteRequestList);
            }
            // removeAll leaves only the params that were not sent online.
            if (paramList.size() != requestParamList.size()) {
                List<NTMapMainRequestParam> temp = new ArrayList(paramList);
                temp.removeAll(requestParamList);
                loadOfflineMainData(createRequestableOfflineMainParamList(temp));
            }
        } else {
            loadOfflineMainData(paramList);
        }
    }

    /**
     * Unlike postMainRequest, nothing happens when checkRequestable is false. No offline meta is
     * loaded here in that case.
     */
    private void postMetaRequest(List<NTMapMetaRequestParam> paramList) {
        if (checkRequestable()) {
            List<NTMapMetaRequestParam> requestParamList = createRequestableMetaParamList(paramList);
            List<NTStringRequest> stringRequestList = createMetaRequestList(requestParamList);
            this.mMetaRequestHelper.addAllRequestingList(requestParamList);
            addRequestList(stringRequestList);
            if (paramList.size() != requestParamList.size()) {
                List<NTMapMetaRequestParam> temp = new ArrayList(paramList);
                temp.removeAll(requestParamList);
                // Local-mode params that were left out are served from offline meta, one at a
                // time.
                for (NTMapMetaRequestParam requestParam : createRequestableOfflineMetaParamList(temp)) {
                    loadOfflineMetaData(requestParam);
                }
            }
        }
    }

    /**
     * OFFLINE only when both groups exist and their JP serials are equal. Example: online serial A
     * and offline serial A give OFFLINE, while online A and offline B give ONLINE.
     */
    private void updateRequestMode() {
        if (this.mCurrentOfflineMetaInfoGroup == null) {
            this.mLoadMode = NTMainLoadMode.ONLINE;
        } else if (this.mCurrentMetaInfoGroup == null) {
            this.mLoadMode = NTMainLoadMode.ONLINE;
        } else if (TextUtils.equals(this.mCurrentMetaInfoGroup.getMetaInfo(JP_REGION.getRegion()).getSerial(), this.mCurrentOfflineMetaInfoGroup.getMetaInfo(JP_REGION.getRegion()).getSerial())) {
            this.mLoadMode = NTMainLoadMode.OFFLINE;
        } else {
            this.mLoadMode = NTMainLoadMode.ONLINE;
        }
    }

    private List<NTMapMetaRequestParam> createRequestableMetaParamList(List<NTMapMetaRequestParam> paramList) {
        List<NTMapMetaRequestParam> requestParamList = new ArrayList();
        for (NTMapMetaRequestParam param : paramList) {
            if (!param.isLocalMode()) {
                requestParamList.add(param);
            }
        }
        return requestParamList;
    }

    private List<NTMapMainRequestParam> createRequestableMainParamList(List<NTMapMainRequestParam> paramList) {
        List<NTMapMainRequestParam> requestParamList = new ArrayList();
        for (NTMapMainRequestParam param : paramList) {
            // A param is kept if it is not local, online meta is known, and either the mode is not
            // OFFLINE or the offline loader cannot serve it. Example: in OFFLINE mode, a mesh the
            // offline loader has is left out here and picked up by the offline list.
            if (!param.isLocalMode() && this.mCurrentMetaInfoGroup != null && (this.mLoadMode != NTMainLoadMode.OFFLINE || this.mOfflineLoader.isUnavailableMainParam(param))) {
                requestParamList.add(param);
            }
        }
        return requestParamList;
    }

    private List<NTMapMetaRequestParam> createRequestableOfflineMetaParamList(List<NTMapMetaRequestParam> paramList) {
        List<NTMapMetaRequestParam> requestParamList = new ArrayList();
        for (NTMapMetaRequestParam param : paramList) {
            if (param.isLocalMode()) {
                requestParamList.add(param);
            }
        }
        return requestParamList;
    }

    private List<NTMapMainRequestParam> createRequestableOfflineMainParamList(List<NTMapMainRequestParam> paramList) {
        List<NTMapMainRequestParam> requestParamList = new ArrayList();
        for (NTMapMainRequestParam param : paramList) {
            // This is not the exact complement of the online filter. A non-local param in ONLINE
            // mode while no serial is known passes neither filter and is loaded by neither path in
            // that pass.
            if ((param.isLocalMode() || (this.mCurrentMetaInfoGroup != null && this.mLoadMode == NTMainLoadMode.OFFLINE)) && !this.mOfflineLoader.isUnavailableMainParam(param)) {
                requestParamList.add(param);
            }
        }
        return requestParamList;
    }

    private List<NTStringRequest> createMetaRequestList(List<NTMapMetaRequestParam> paramList) {
        List<NTStringRequest> requestList = new ArrayList();
        for (NTMapMetaRequestParam param : paramList) {
            requestList.add(createMetaRequest(param));
        }
        return requestList;
    }

    private List<NTByteRequest> createMainRequestList(String meta, List<NTMapMainRequestParam> paramList) {
        List<NTByteRequest> requestList = new ArrayList();
        for (NTMapMainRequestParam param : paramList) {
            requestList.add(createMainRequest(meta, param));
        }
        return requestList;
    }

    /**
     * Every meta request uses the same URL from the meta builder. The param only ties the
     * callbacks to the queue entry.
     */
    private NTStringRequest createMetaRequest(NTMapMetaRequestParam param) {
        SuccessListener<String> successListener = new MetaSuccessListener(param);
        ErrorListener errorListener = new MetaErrorListener(param);
        CancelListener cancelListener = new MetaCancelListener(param);
        NTStringRequest stringRequest = new NTStringRequest(makeMetaUrl(), this.mWebHeaderListener, successListener, errorListener, cancelListener);
        stringRequest.setMapRequestPriority(META_PRIORITY);
        return stringRequest;
    }

    private NTByteRequest createMainRequest(String meta, NTMapMainRequestParam param) {
        SuccessListener<byte[]> successListener = new MainSuccessListener(param);
        ErrorListener errorListener = new MainErrorListener(param);
        CancelListener cancelListener = new MainCancelListener(param);
        NTByteRequest byteRequest = new NTByteRequest(makeMainRequestUrl(meta, param), this.mWebHeaderListener, successListener, errorListener, cancelListener);
        byteRequest.setMapRequestPriority(MAIN_PRIORITY);
        return byteRequest;
    }

    private String makeMetaUrl() {
        return this.mMetaUriBuilder.makeURL();
    }

    /**
     * The serial is part of the main URL, so a new meta serial changes every main request URL.
     */
    private String makeMainRequestUrl(String meta, NTMapMainRequestParam param) {
        return this.mMainUriBuilder.makeURL(meta, param.getMeshName());
    }

    /**
     * An unparsable or invalid response returns FAILURE and changes no state.
     */
    private NTRequestResult onSuccessMetaRequest(NTMapMetaRequestParam param, String responseData) {
        NTMapMetaInfo newMetaInfo = NTMapMetaInfo.createDomestic(responseData);
        if (newMetaInfo == null || !newMetaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }
        NTMapMetaInfo currentMetaInfo = NTMapMetaInfo.createDomestic(this.mDatabaseProvider.findMetaData());
        // The new serial is compared with the stored meta, not with mLatestMetaSerialMap. No
        // stored meta counts as an update.
        boolean isUpdate = (currentMetaInfo == null || !newMetaInfo.getSerial().equals(currentMetaInfo.getSerial())) ? true : false;
        NTMapMetaInfoGroup infoGroup = new NTMapMetaInfoGroup(Collections.singletonList(newMetaInfo));
        if (isUpdate) {
            this.mDatabaseProvider.insertMetaData(newMetaInfo.getSerial(), responseData);
            this.mMetaRequestHelper.addCache(param, infoGroup);
            this.mLatestMetaSerialMap.put(JP_REGION, newMetaInfo.getSerial());
            this.mCurrentMetaInfoGroup = infoGroup;
            // Main rows and the main cache belong to the old serial, so they are dropped when the
            // serial changes.
            this.mDatabaseProvider.deleteMainDataDatabase();
            this.mMainRequestHelper.clearCache();
            loadOfflineMetaData(param);
            updateRequestMode();
        } else {
            this.mMetaRequestHelper.addCache(param, new NTMapMetaInfoGroup(Collections.singletonList(newMetaInfo)));
            this.mLatestMetaSerialMap.put(JP_REGION, newMetaInfo.getSerial());
            this.mCurrentMetaInfoGroup = infoGroup;
        }
        // Clearing the checked mark lets a later pass read this param's meta from the database
        // again.
        this.mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * At most one mesh entry is collected, under the request's param. An archive without a
     * data.vfm part caches nothing, and its result then depends only on what forEachZipPart
     * returns.
     */
    private NTRequestResult onSuccessMainRequest(NTMapMainRequestParam param, byte[] response) {
        final Map<NTMapMainRequestParam, byte[]> newMeshData = new HashMap();
        boolean isEndDownload = ZipUtils.forEachZipPart(response, new MainDataPartListener(newMeshData, param));
        boolean isSuccess = true;
        for (Map.Entry<NTMapMainRequestParam, byte[]> meshInfo : newMeshData.entrySet()) {
            NTMapMainRequestParam param2 = meshInfo.getKey();
            byte[] meshData = meshInfo.getValue();
            Map<NTMapRegion, byte[]> dataMap = new HashMap();
            dataMap.put(JP_REGION, meshData);
            NTMapMainInfoGroup infoGroup = NTMapMainInfoGroup.createFromData(dataMap);
            // A valid group is cached, written to the database and unmarked as checked. An invalid
            // one turns the whole result into FAILURE.
            if (infoGroup != null) {
                this.mMainRequestHelper.addCache(param2, infoGroup);
                this.mDatabaseProvider.insertMainData(param2.getMeshName(), meshData);
                this.mMainCheckDBHelper.removeCheckedDatabase(param2);
            } else {
                isSuccess = false;
            }
        }
        // FAILURE if the part walk stopped early, for example on a stale header, or if any
        // collected mesh could not be built into a group.
        if (!isEndDownload || !isSuccess) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    private void onMetaRequestFinished(NTMapMetaRequestParam param, NTRequestResult result) {
        // The param is removed from the requesting list before the result is reported, so a
        // listener that triggers a new fetch can request it again.
        this.mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onMainRequestFinished(NTMapMainRequestParam param, NTRequestResult result) {
        this.mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * This is called from the fetch executors and from the request callbacks, so the listener must
     * accept calls from either.
     */
    private void onUpdate() {
        if (this.mLoaderListener != null) {
            this.mLoaderListener.onChangeStatus();
        }
    }
}
