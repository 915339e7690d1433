/*
 * Loads map meta and main data for an online map, answering from an in-memory cache per request,
 * then a local database, then network requests. Callers queue request params; onPreUpdate clears
 * the queues and onPostUpdate trims the caches and starts a fetch on a single-thread executor for
 * each data kind. A fetch first serves what the database holds and sends the rest to the network.
 * Responses are written to the database and the caches, and every finished request notifies the
 * status listener. Main requests reach the network only after a meta response has filled both meta
 * maps.
 */
package com.sysazo.components.map3.options.access.loader.online.map.world;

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
import com.sysazo.components.map3.options.access.loader.online.map.world.database.NTMapProvider;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

/**
 * オンラインマップ取得クラス.
 */
public class NTOnlineMapLoader extends NTAbstractOnlineLoader implements INTMapLoader, INTLoaderEvent {

    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;   // メタ情報リクエストの優先度

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;     // メイン情報リクエストの優先度

    /**
     * Passed only to HybridLoaderHelper, together with the main request helper, when the meta
     * check-database helper is built.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 30;

    /**
     * Batch size used by createMainRequestList; a batch becomes one network request.
     */
    private static final int MAX_REQUEST_MAIN_SIZE = 10;    // 1リクエストあたりのメイン情報の最大件数

    /**
     * Builds request URLs and unzips or decodes response and database payloads.
     */
    private NTOnlineMapLoaderHelper mLoaderHelper;

    /**
     * Holds the queue, in-flight set and cache for meta params; the cache answers
     * getMetaCacheData.
     */
    private NTLoaderRequestHelper<NTMapMetaRequestParam, NTMapMetaInfoGroup> mMetaRequestHelper;

    /**
     * Same role as the meta helper, for main params; its cache is cleared whenever stored meta
     * data changes.
     */
    private NTLoaderRequestHelper<NTMapMainRequestParam, NTMapMainInfoGroup> mMainRequestHelper;

    /**
     * Remembers meta params whose database lookup already missed, so later fetches send them
     * straight to the network.
     */
    private NTLoaderCheckDatabaseHelper<NTMapMetaRequestParam> mMetaCheckDBHelper;

    /**
     * Remembers main params whose database lookup already missed; an entry is removed once network
     * data for that param is stored.
     */
    private NTLoaderCheckDatabaseHelper<NTMapMainRequestParam> mMainCheckDBHelper;

    /**
     * Database holding meta JSON per region and main JSON per mesh; it is destroyed in onDestroy.
     */
    private NTMapProvider mDatabaseProvider;

    /**
     * Single thread, so meta fetches run one after another and never overlap.
     */
    private final ExecutorService mMetaExecutor;

    /**
     * Plain boolean: set on the caller's thread and cleared on the executor thread.
     */
    private boolean mIsMetaBusy;

    private final ExecutorService mMainExecutor;

    private boolean mIsMainBusy;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Region to serial of the newest meta response. It is replaced as a whole in
     * onSuccessMetaRequest, and volatile makes the new map visible to other threads.
     */
    private volatile Map<NTMapRegion, String> mLatestMetaSerialMap;

    /**
     * Region to current meta info. While it is empty, createRequestableMainParamList lets no main
     * request through.
     */
    private Map<NTMapRegion, NTMapMetaInfo> mCurrentMetaInfoMap;

    public NTOnlineMapLoader(Context context, String mapServerUrl, String applicationId, String rootPath,
                             int cacheSize, RequestHandler requestHandler, WebHeaderListener headerListener,
                             WebQueryListener queryListener) {
        super(context, requestHandler, headerListener);
        mLoaderHelper = new NTOnlineMapLoaderHelper(context, mapServerUrl, applicationId, queryListener);
        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        // The meta check-database helper is built from the main request helper and the main batch
        // limit, unlike the main one, which is created empty.
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        mDatabaseProvider = new NTMapProvider(context);
        mDatabaseProvider.setMaxCacheSize(cacheSize);
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mLatestMetaSerialMap = new ConcurrentHashMap<>();
        mCurrentMetaInfoMap = new ConcurrentHashMap<>();
        // Runs on every construction; a missing file is simply skipped.
        deleteOldDatabase(rootPath);
    }

    /**
     * 旧データベース削除.
     */
    private void deleteOldDatabase(String rootPath) {
        // java.io.File resolves the child path under rootPath even though it starts with a slash,
        // giving rootPath/cache/vformat.
        File cacheDir = new File(rootPath, "/cache/vformat/");
        File oldDbFile = new File(cacheDir, "vformat.db");
        if (!oldDbFile.exists()) {
            return;
        }
        // The result of delete is ignored, so a failed delete leaves the file in place without
        // notice.
        oldDbFile.delete();
    }

    /**
     * マップメイン情報のリクエストを生成.<br>
     *
     * @param requestList メイン情報のリクエストのリスト
     * @return マップメイン情報のリクエスト
     */
    private NTByteRequest createMainRequest(final List<NTMapMainRequestParam> requestList) {
        // Success, error and cancel all end in onMainRequestFinished, so the batch always leaves
        // the in-flight set and the listener is told however the request ends.
        final SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult requestResult = NTOnlineMapLoader.this.onSuccessMainRequest(requestList, response);
                NTOnlineMapLoader.this.onMainRequestFinished(requestList, requestResult);
            }
        };
        final ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = NTOnlineMapLoader.this.onRequestError(error);
                NTOnlineMapLoader.this.onMainRequestFinished(requestList, result);
            }
        };
        final CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = NTOnlineMapLoader.this.onRequestCancel();
                NTOnlineMapLoader.this.onMainRequestFinished(requestList, result);
            }
        };
        // The whole batch of up to ten params goes in one URL and comes back as one zipped byte
        // response.
        String url = mLoaderHelper.makeMainRequestUrl(requestList);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * マップメイン情報のリクエストを生成.<br>
     *
     * @return マップメイン情報のリクエストのリスト
     */
    private List<NTByteRequest> createMainRequestList(List<NTMapMainRequestParam> requestList) {
        List<NTByteRequest> requets = new ArrayList<>();
        int totalSize = requestList.size();
        int count = 0;
        // Cuts the list into batches of ten. With 23 params the passes cover 0–9, 10–19 and 20–22:
        // on the third pass startIndex is 20 and 30 > 23, so the length is 3. An empty list gives
        // no requests.
        while (count * MAX_REQUEST_MAIN_SIZE < totalSize) {
            int startIndex = count * MAX_REQUEST_MAIN_SIZE;
            // Despite its name, endIndex holds the batch length, which is why the subList end is
            // startIndex + endIndex.
            int endIndex = startIndex + MAX_REQUEST_MAIN_SIZE > totalSize ? totalSize - startIndex : MAX_REQUEST_MAIN_SIZE;
            List<NTMapMainRequestParam> mainRequestList = new ArrayList<>();
            // Copies the sublist, so the batch handed to the callbacks does not depend on the
            // caller's list.
            mainRequestList.addAll(requestList.subList(startIndex, startIndex + endIndex));
            requets.add(createMainRequest(mainRequestList));
            count++;
        }
        return requets;
    }

    /**
     * マップ情報取得リスナー生成.<br>
     *
     * @return マップ情報取得リスナー
     */
    private NTMapLoaderListener createMapLoaderListener() {
        // Handed to the unzip helper, so it can check region serials and purge stale regions
        // through this loader.
        return new NTMapLoaderListener() {
            @Override
            public boolean isLatestMeta(NTMapMetaInfo metaHeaderDto) {
                return NTOnlineMapLoader.this.isLatestMainHeaderMeta(metaHeaderDto);
            }

            @Override
            public void removeUnnecessaryData(String region) {
                NTOnlineMapLoader.this.removeUnnecessaryLocalDataByRegion(region);
            }
        };
    }

    /**
     * マップメタ情報のリクエストを生成.<br>
     *
     * @return リクエストリスト
     */
    private List<NTStringRequest> createMetaRequestList(List<NTMapMetaRequestParam> metaRequestList) {
        List<NTStringRequest> requests = new ArrayList<>();
        // Meta params are not batched; each one gets its own request, and its callbacks capture
        // that param.
        for (final NTMapMetaRequestParam param : metaRequestList) {
            SuccessListener<String> successListener = new SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult requestResult = NTOnlineMapLoader.this.onSuccessMetaRequest(param, response);
                    NTOnlineMapLoader.this.onMetaRequestFinished(param, requestResult);
                }
            };
            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult result = NTOnlineMapLoader.this.onRequestError(error);
                    NTOnlineMapLoader.this.onMetaRequestFinished(param, result);
                }
            };
            CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = NTOnlineMapLoader.this.onRequestCancel();
                    NTOnlineMapLoader.this.onMetaRequestFinished(param, result);
                }
            };
            String url = mLoaderHelper.makeMetaUrl(param);
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requests.add(request);
        }
        return requests;
    }

    /**
     * リクエスト可能なメイン情報のリクエストのリストを生成.<br>
     *
     * @param mainRequestList メイン情報のリクエストのリスト
     * @return リクエスト可能なメイン情報のリクエストのリスト
     */
    private List<NTMapMainRequestParam> createRequestableMainParamList(List<NTMapMainRequestParam> mainRequestList) {
        List<NTMapMainRequestParam> requestList = new ArrayList<>();
        // If either meta map is empty, main data cannot be checked against a serial, so nothing is
        // sent and postMainRequest queues an empty list.
        if (mCurrentMetaInfoMap.isEmpty() || mLatestMetaSerialMap.isEmpty()) {
            return requestList;
        }
        for (NTMapMainRequestParam param : mainRequestList) {
            // Local-mode params are never sent to the network and never enter the in-flight set.
            if (param.isLocalMode()) {
                continue;
            }
            requestList.add(param);
        }
        return requestList;
    }

    /**
     * リクエスト可能なメタ情報のリクエストのリストを生成.<br>
     *
     * @param metaRequestList メタ情報のリクエストのリスト
     * @return リクエスト可能なメタ情報のリクエストのリスト
     */
    private List<NTMapMetaRequestParam> createRequestableMetaParamList(List<NTMapMetaRequestParam> metaRequestList) {
        List<NTMapMetaRequestParam> requestList = new ArrayList<>();
        for (NTMapMetaRequestParam param : metaRequestList) {
            if (param.isLocalMode()) {
                continue;
            }
            requestList.add(param);
        }
        return requestList;
    }

    /**
     * マップ情報のメタ取得.<br>
     */
    private void fetchMetaData() {
        // An empty list from the helper means there is nothing to fetch, so the database is never
        // opened.
        List<NTMapMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        // Only params the database could not answer come back and go on to the network.
        List<NTMapMetaRequestParam> dbRequestList = loadMetaRequest(requestList);

        if (dbRequestList.isEmpty()) {
            return;
        }
        postMetaRequest(dbRequestList);
    }

    /**
     * マップ情報のメタ取得の非同期処理.<br>
     */
    private void fetchMetaDataAsync() {
        // While a fetch is queued or running, further calls are dropped; the next onPostUpdate
        // tries again. After shutdown no task is submitted.
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
            return;
        }
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMetaData();
                // Cleared once requests are queued, without waiting for their responses; the
                // in-flight set keeps those params from being fetched twice.
                mIsMetaBusy = false;
            }
        });
    }

    /**
     * マップ情報のメイン取得.<br>
     */
    private void fetchMainData() {
        List<NTMapMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        // Main database hits are cached at once; only misses are posted.
        List<NTMapMainRequestParam> dbRequestList = loadMainRequest(requestList);

        if (dbRequestList.isEmpty()) {
            return;
        }
        postMainRequest(dbRequestList);
    }

    /**
     * マップ情報のメイン取得の非同期処理.<br>
     */
    private void fetchMainDataAsync() {
        // Same guard as fetchMetaDataAsync, with its own flag and executor, so a meta fetch and a
        // main fetch can run at the same time.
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
     * 最新のヘッダメタ情報かどうかを確認.<br>
     *
     * @return 最新かどうか
     */
    private boolean isLatestMainHeaderMeta(NTMapMetaInfo metaHeaderDto) {
        // TextUtils.equals treats two nulls as equal. So a meta with a null serial counts as
        // latest for a region that has no entry in the serial map.
        NTMapRegion region = new NTMapRegion(metaHeaderDto.getRegion());
        if (!TextUtils.equals(metaHeaderDto.getSerial(), mLatestMetaSerialMap.get(region))) {
            // 最新のメタデータのシリアルと異なる場合は最新ではない
            return false;
        }

        return true;
    }

    /**
     * 一括情報取得の非同期処理.<br>
     *
     * @param requestList マップ情報のリクエスト
     */
    private void postMainRequest(List<NTMapMainRequestParam> requestList) {
        // If the base class's checkRequestable check fails, nothing is marked in-flight and no
        // request is queued.
        if (!checkRequestable()) {
            return;
        }
        List<NTMapMainRequestParam> filterRequestList = createRequestableMainParamList(requestList);
        List<NTByteRequest> requests = createMainRequestList(filterRequestList);
        // Params are marked in-flight before the requests are handed over, so a callback that
        // fires at once finds them there to remove.
        mMainRequestHelper.addAllRequestingList(filterRequestList);
        addRequestList(requests);
    }

    /**
     * マップ情報リクエストの非同期処理(メタ).<br>
     *
     * @param requestList メタ情報のリクエスト
     */
    private void postMetaRequest(List<NTMapMetaRequestParam> requestList) {
        if (!checkRequestable()) {
            return;
        }
        List<NTMapMetaRequestParam> filterRequestList = createRequestableMetaParamList(requestList);
        List<NTStringRequest> requests = createMetaRequestList(filterRequestList);
        mMetaRequestHelper.addAllRequestingList(filterRequestList);
        addRequestList(requests);
    }

    /**
     * マップ情報のリクエスト完了を通知(一括情報).<br>
     *
     * @param requestList  メイン情報のリクエストのリスト
     * @param requestError リクエストエラー
     */
    private void onMainRequestFinished(List<NTMapMainRequestParam> requestList, NTRequestResult requestError) {
        // Clears the batch from the in-flight set, passes the result to the base class, then
        // notifies the listener.
        mMainRequestHelper.removeAllRequestingList(requestList);
        onEndMapRequest(requestError);
        onUpdate();
    }

    /**
     * マップ情報のリクエスト完了を通知(メタ).<br>
     *
     * @param param メタ情報のリクエストパラメータ
     * @param error リクエストエラー
     */
    private void onMetaRequestFinished(NTMapMetaRequestParam param, NTRequestResult error) {
        // The meta counterpart of onMainRequestFinished, for a single param.
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(error);
        onUpdate();
    }

    /**
     * マップ情報のリクエストが完了した場合の通知(一括情報).<br>
     *
     * @param requestList メイン情報のリクエストのリスト
     * @param response    レスポンス
     * @return 更新されたか
     */
    private NTRequestResult onSuccessMainRequest(List<NTMapMainRequestParam> requestList, byte[] response) {
        final NTMapLoaderListener loaderListener = createMapLoaderListener();
        boolean isUnZipSuccess = true;

        // An empty map means the zip could not be read, and the result becomes FAILURE.
        Map unZipData = mLoaderHelper.unZipAnnotationDataWhole(response);
        if (unZipData.isEmpty()) {
            isUnZipSuccess = false;
        }

        Map<NTMapMainRequestParam, Map<NTMapRegion, byte[]>> unZipDataMap = new HashMap<>();
        if (isUnZipSuccess) {
            // Splits the data per request param and region; through loaderListener it may also
            // purge regions whose serial is not the latest.
            unZipDataMap = mLoaderHelper.unZipAnnotationDataByRegion(requestList, unZipData, loaderListener);
            if (unZipDataMap.isEmpty()) {
                isUnZipSuccess = false;
            }
        }

        boolean isUpdate = true;
        if (isUnZipSuccess) {
            isUpdate = updateLocalMainData(unZipDataMap);
        } else {
            // Any unzip failure wipes both meta maps, all stored meta, the main rows of the first
            // param's mesh and both caches. The list is never empty, since batches come from
            // non-empty sublists.
            removeUnnecessaryLocalData(requestList.get(0).getMeshName());
        }

        // SUCCESS needs a readable zip and every entry parsing in updateLocalMainData; one bad
        // entry makes the whole batch FAILURE.
        if (isUnZipSuccess && isUpdate) {
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * マップ情報のリクエストが完了した場合の通知(メタ).<br>
     *
     * @param requestParam リクエストパラメータ
     * @param response     内容
     * @return 更新されたか
     */
    private NTRequestResult onSuccessMetaRequest(NTMapMetaRequestParam requestParam, String response) {
        NTMapMetaInfoGroup metaInfoGroup = NTMapMetaInfoGroup.create(response);
        // An unparsable or invalid response changes nothing and returns FAILURE.
        if (metaInfoGroup == null || !metaInfoGroup.isValid()) {
            return NTRequestResult.FAILURE;
        }
        // Stored meta is the baseline. If nothing is stored or it cannot be parsed, the group is
        // null and every region of the response is written.
        NTMapMetaInfoGroup oldMetaInfoGroup = NTMapMetaInfoGroup.create(mDatabaseProvider.findMetaData());
        boolean isUpdateWholeRegion = oldMetaInfoGroup == null ? true : false;
        Set<String> updateRegions = new HashSet<>();
        if (!isUpdateWholeRegion) {
            // Example: if only region A's meta changed, updateRegions is {A}. Only A's meta row is
            // replaced and A's main rows are dropped. If no region changed, nothing is written and
            // the main cache is kept.
            updateRegions = mLoaderHelper.getUpdatedMetaInfoRegion(metaInfoGroup, oldMetaInfoGroup);
            if (!updateRegions.isEmpty()) {
                isUpdateWholeRegion = true;
            }
        }
        if (isUpdateWholeRegion) {
            if (!updateRegions.isEmpty()) {
                for (String updateRegion : updateRegions) {
                    // Deleted even if the new group has no meta for this region, so a region
                    // missing from the response loses its stored meta.
                    mDatabaseProvider.deleteMetaDataByRegion(updateRegion);
                    NTMapMetaInfo metaInfo = metaInfoGroup.getMetaInfo(updateRegion);
                    if (metaInfo != null) {
                        String privateMetaInfo = new Gson().toJson(metaInfo);
                        mDatabaseProvider.insertMetaData(updateRegion, privateMetaInfo);
                    }
                    // Main rows for a changed region are deleted, so data built on the old meta is
                    // fetched again rather than served.
                    mDatabaseProvider.deleteMainDataByRegion(updateRegion);
                }
            } else {
                // Reached only when no meta was stored, so plain inserts are enough.
                for (NTMapMetaInfo metaInfo : metaInfoGroup.getMapMetaInfoList()) {
                    String privateMetaInfo = new Gson().toJson(metaInfo);
                    mDatabaseProvider.insertMetaData(metaInfo.getRegion(), privateMetaInfo);
                }
            }
            // メイン情報のキャッシュを全てクリア.
            mMainRequestHelper.clearCache();
        }
        // Cached even when the database is unchanged, so getMetaCacheData can answer this param.
        mMetaRequestHelper.addCache(requestParam, metaInfoGroup);
        // Built in full before the swap, so readers of the volatile field never see a half-filled
        // map.
        Map<NTMapRegion, String> latestMetaSerialMap = new ConcurrentHashMap<>();
        for (NTMapMetaInfo metaInfo : metaInfoGroup.getMapMetaInfoList()) {
            latestMetaSerialMap.put(new NTMapRegion(metaInfo.getRegion()), metaInfo.getSerial());
        }
        mLatestMetaSerialMap = latestMetaSerialMap;

        // Clears the old map object before replacing the reference, so any holder of the old map
        // sees it empty.
        mCurrentMetaInfoMap.clear();
        mCurrentMetaInfoMap = mLoaderHelper.createCurrentMetaInfoMap(metaInfoGroup);
        // This param's next fetch will check the database again, which now holds the new meta.
        mMetaCheckDBHelper.removeCheckedDatabase(requestParam);
        return NTRequestResult.SUCCESS;
    }

    /**
     * データベースを更新.<br>
     *
     * @param data 更新データ
     */
    public boolean updateLocalMainData(Map<NTMapMainRequestParam, Map<NTMapRegion, byte[]>> data) {
        // A failed entry sets the result to false, but the entries after it are still cached and
        // stored.
        boolean isUpdate = true;
        for (Map.Entry<NTMapMainRequestParam, Map<NTMapRegion, byte[]>> entry : data.entrySet()) {
            NTMapMainRequestParam requestParam = entry.getKey();
            Map unZipData = entry.getValue();

            NTMapMainInfoGroup mainInfoGroup = NTMapMainInfoGroup.createFromData(unZipData);
            if (mainInfoGroup == null) {
                isUpdate = false;
                continue;
            }
            // The param leaves the checked-database set, so its next fetch can read it back from
            // the database.
            mMainRequestHelper.addCache(requestParam, mainInfoGroup);
            mMainCheckDBHelper.removeCheckedDatabase(requestParam);
            Map<String, String> unZipJsonData = mLoaderHelper.createJsonParseDataMap(unZipData);
            // Without a JSON form the data stays in the memory cache but is not stored in the
            // database.
            if (unZipJsonData == null) {
                continue;
            }
            insertMainData(requestParam, unZipJsonData);
        }
        return isUpdate;
    }

    /**
     * メイン情報をデータベースに登録.<br>
     *
     * @param param     要求パラメータ
     * @param unZipData 登録データ
     */
    private void insertMainData(NTMapMainRequestParam param, Map<String, String> unZipData) {
        // Stored under the mesh name, along with a string built from the regions in the data,
        // which region deletes can use.
        String mapInfo = new Gson().toJson(unZipData);
        String meshName = param.getMeshName();
        String splitRegion = mLoaderHelper.createSplitRegionStr(unZipData.keySet());
        mDatabaseProvider.insertMainData(meshName, splitRegion, mapInfo);
    }

    /**
     * アップデートを通知.<br>
     */
    private void onUpdate() {
        // No listener is set until setOnChangeLoaderStatusListener is called, so notifications
        // before that are dropped.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * データベースからメタ情報を取得.<br>
     *
     * @param mapRequestList マップ情報のリクエストのリスト
     * @return データベース未取得のマップ情報のリクエスト
     */
    private List<NTMapMetaRequestParam> loadMetaRequest(List<NTMapMetaRequestParam> mapRequestList) {
        List<NTMapMetaRequestParam> notDataBaseList = new ArrayList<>();
        for (NTMapMetaRequestParam requestParam : mapRequestList) {
            NTMapMetaInfoGroup metaInfo = null;
            // Params that may ignore the local database, or that already missed once, skip the
            // lookup. findMetaData takes no argument, so every param reads the same stored group.
            if (!requestParam.isIgnorableLocalDB() && !mMetaCheckDBHelper.isCheckedData(requestParam)) {
                metaInfo = NTMapMetaInfoGroup.create(mDatabaseProvider.findMetaData());
            }
            if (metaInfo != null) {
                mMetaRequestHelper.addCache(requestParam, metaInfo);
                // Fills the current meta map but not the serial map, so main requests still wait
                // for a network meta response.
                mCurrentMetaInfoMap = mLoaderHelper.createCurrentMetaInfoMap(metaInfo);
                // The listener is notified once for each param served from the database.
                onUpdate();
            } else {
                // Marked as checked, so the next fetch sends this param to the network without
                // another database read.
                mMetaCheckDBHelper.addCheckedDatabase(requestParam);
                notDataBaseList.add(requestParam);
            }
        }
        return notDataBaseList;
    }

    /**
     * データベースから取得(一括情報).<br>
     */
    private List<NTMapMainRequestParam> loadMainRequest(List<NTMapMainRequestParam> mapRequestList) {
        List<NTMapMainRequestParam> notDataBaseList = new ArrayList<>();
        for (NTMapMainRequestParam requestParam : mapRequestList) {
            boolean isDataBase = mMainCheckDBHelper.isCheckedData(requestParam);
            NTMapMainInfoGroup mainInfoGroup = null;
            if (!isDataBase) {
                // Rows are looked up by mesh name only.
                String json = mDatabaseProvider.findMainData(requestParam.getMeshName());
                if (json != null) {
                    Map jsonDataMap = mLoaderHelper.decodeJsonData(json);
                    if (!jsonDataMap.isEmpty()) {
                        mainInfoGroup = NTMapMainInfoGroup.createFromData(jsonDataMap);
                    } else {
                        // A row that decodes to nothing is deleted, so the next fetch does not
                        // read it again.
                        mDatabaseProvider.deleteMainDataByMesh(requestParam.getMeshName());
                    }
                } else {
                    mDatabaseProvider.deleteMainDataByMesh(requestParam.getMeshName());
                }
            }
            if (mainInfoGroup != null) {
                mMainRequestHelper.addCache(requestParam, mainInfoGroup);
                onUpdate();
            } else {
                // Only a database miss is marked as checked; a hit is cached, and the cache
                // answers later reads.
                mMainCheckDBHelper.addCheckedDatabase(requestParam);
                notDataBaseList.add(requestParam);
            }
        }
        return notDataBaseList;
    }

    /**
     * 不要データをローカルから削除.<br>
     */
    private void removeUnnecessaryLocalData(String unnecessaryMesh) {
        // Clears meta and main state in memory and in the database, so the next meta fetch starts
        // over.
        mCurrentMetaInfoMap.clear();
        mLatestMetaSerialMap.clear();
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteMainDataByMesh(unnecessaryMesh);
        mMetaRequestHelper.clearCache();
        mMainRequestHelper.clearCache();
    }

    /**
     * 不要データをローカルから削除(領域指定).<br>
     *
     * @param region 領域
     */
    private void removeUnnecessaryLocalDataByRegion(String region) {
        // Both maps key on NTMapRegion, so the string is wrapped before removal. Both caches are
        // cleared in full, not just for this region.
        mCurrentMetaInfoMap.remove(new NTMapRegion(region));
        mLatestMetaSerialMap.remove(new NTMapRegion(region));
        mDatabaseProvider.deleteMetaDataByRegion(region);
        mDatabaseProvider.deleteMainDataByRegion(region);
        mMetaRequestHelper.clearCache();
        mMainRequestHelper.clearCache();
    }

    @Override
    public boolean addMainRequestQueue(NTMapMainRequestParam requestParam) {
        // Returns the helper's result; queued params are only fetched on the next onPostUpdate.
        return mMainRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public boolean addMetaRequestQueue(NTMapMetaRequestParam requestParam) {
        return mMetaRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public void clearCache() {
        // Clears only the database; the in-memory caches and meta maps are kept.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTMapMainRequestResult getMainCacheData(NTMapMainRequestParam requestParam) {
        // Reads only the in-memory cache and returns null on a miss; it never starts a fetch.
        NTMapMainInfoGroup mainInfoGroup = mMainRequestHelper.getCacheData(requestParam);
        if (mainInfoGroup == null) {
            return null;
        }
        return new NTMapMainRequestResult(requestParam, mainInfoGroup);
    }

    @Override
    public int getMaxCacheSize() {
        return mDatabaseProvider.getMaxCacheSize();
    }

    @Override
    public NTMapMetaRequestResult getMetaCacheData(NTMapMetaRequestParam requestParam) {
        NTMapMetaInfoGroup mapMetaInfoGroup = mMetaRequestHelper.getCacheData(requestParam);
        if (mapMetaInfoGroup == null) {
            return null;
        }
        return new NTMapMetaRequestResult(requestParam, mapMetaInfoGroup);
    }

    @Override
    public boolean isLatestMeta(NTMapMetaInfoGroup metaInfo) {
        // An empty serial map means no meta response has arrived since startup or since the last
        // purge, so nothing counts as latest.
        if (mLatestMetaSerialMap == null || mLatestMetaSerialMap.isEmpty()) {
            return false;
        }
        // Every region in the group must appear in the serial map with an equal serial. A group
        // with no meta info passes whenever the map is not empty.
        for (NTMapMetaInfo meta : metaInfo.getMapMetaInfoList()) {
            NTMapRegion region = new NTMapRegion(meta.getRegion());
            if (!mLatestMetaSerialMap.containsKey(region)) {
                return false;
            }
            if (!TextUtils.equals(meta.getSerial(), mLatestMetaSerialMap.get(region))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Requests are destroyed before the executors shut down. After shutdown, the async fetch
        // methods return at once.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPreUpdate() {
        // Drops queued params before callers queue them again for this update; in-flight requests
        // are not touched.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] requestUrl) {
        // Each helper trims its cache against the given URLs before anything is fetched.
        mMetaRequestHelper.reductionCache(requestUrl);
        mMainRequestHelper.reductionCache(requestUrl);

        // Meta and main fetches start independently, each only if its queue is not empty.
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public boolean setMaxCacheSize(int maxCacheSize) {
        // Always returns true; any limits on the value are left to the provider.
        mDatabaseProvider.setMaxCacheSize(maxCacheSize);
        return true;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    /**
     * マップ情報の取得完了コールバック.<br>
     */
    public interface NTMapLoaderListener {

        /**
         * 最新のヘッダメタ情報かどうかをチェック.<br>
         *
         * @return 最新かどうか
         */
        public boolean isLatestMeta(NTMapMetaInfo metaInfo);

        /**
         * 無用のデータを除去.<br>
         */
        public void removeUnnecessaryData(String region);
    }
}
