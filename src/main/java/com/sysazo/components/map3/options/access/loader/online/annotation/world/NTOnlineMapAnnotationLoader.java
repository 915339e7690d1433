/*
 * Loads map annotation data in two stages, meta information and per-mesh main data, reading the
 * local database first and the network for the rest. Callers queue parameters with
 * addMetaRequestQueue and addMainRequestQueue. onPostUpdate trims both caches to the given region
 * names and, for each non-empty queue, runs fetchMetaData or fetchMainData on that kind's
 * single-thread executor. Network callbacks update the database, the caches, the shared serial and
 * meta maps and mIdentifier, then notify the status listener. Main data goes to the network only
 * for keys whose meta came over the network, since only that path fills mLatestMetaSerialMap.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.world;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.database.NTMapAnnotationProvider;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.keyfocus.ListUtils;

import com.google.gson.Gson;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import map.traffic.MapDrawPriority;

/**
 * アノテーション情報の更新を扱うクラスです.<br>
 *
 */
public class NTOnlineMapAnnotationLoader extends NTAbstractOnlineLoader implements INTMapAnnotationLoader, INTLoaderEvent {

    /**
     * createMetaRequestList sets FORCE on every meta request and createMainRequest sets MAX on
     * every main request.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;

    /**
     * These callbacks are handed to the helper's region-wise unpacking of main data, so it can
     * check a region's serials against the latest meta and drop a region's stored data;
     * createMapAnnotationLoaderListener routes them to isLatestMainHeaderMeta and
     * removeUnnecessaryLocalDataByRegion.
     */
    public interface NTMapAnnotationLoaderListener {
        public boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfo info);

        public void removeUnnecessaryData(NTMapAnnotationKey key, String region);
    }

    /**
     * Set through setOnChangeLoaderStatusListener and may stay null, which onUpdate checks before
     * notifying.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Builds request URLs, unpacks and decodes response bytes, and derives the serial map and the
     * current meta map from a meta group.
     */
    NTOnlineMapAnnotationLoaderHelper mLoaderHelper;

    /**
     * Each request helper keeps a queue of wanted parameters, a list of parameters in flight and a
     * cache of loaded groups. createRequireRequestList yields the parameters that still need work.
     */
    private NTLoaderRequestHelper<NTMapAnnotationMetaRequestParam, NTMapAnnotationMetaInfoGroup> mMetaRequestHelper;
    private NTLoaderRequestHelper<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfoGroup> mMainRequestHelper;
    private NTLoaderCheckDatabaseHelper<NTMapAnnotationMetaRequestParam> mMetaCheckDBHelper;
    /**
     * Records main parameters whose database lookup already ran, so later fetches send them to the
     * network. updateLocalMainData removes the mark once network data for that parameter is
     * stored.
     */
    private NTLoaderCheckDatabaseHelper<NTMapAnnotationMainRequestParam> mMainCheckDBHelper;

    // データベース
    private NTMapAnnotationProvider mDatabaseProvider;
    // メタ取得スレッド
    private final ExecutorService mMetaExecutor;
    // メインデータ取得スレッド
    private final ExecutorService mMainExecutor;
    // メタ取得処理の実行中フラグ
    private boolean mIsMetaBusy;
    // メインデータ取得処理の実行中フラグ
    private boolean mIsMainBusy;
    // 最新のメタ更新情報のシリアルマップ
    private Map<NTMapAnnotationKey, Map<NTMapRegion, Map<String, String>>> mLatestMetaSerialMap;
    // 現在保持しているメタ情報マップ
    private Map<NTMapAnnotationKey, Map<NTMapRegion, NTMapAnnotationMetaInfo>> mCurrentMetaInfoMap;

    // メタ情報の識別子
    private String mIdentifier;

    // メインデータ取得リクエスト1つあたりに含めるメインデータリクエストの最大個数
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    // メインデータ取得リクエストの最大メッシュ数
    private final int MAX_REQUEST_MESH_SIZE = 20;

    /**
     * コンストラクタ.
     * @param context コンテキスト
     * @param clientId クライアントID
     * @param password API Key
     */
    public NTOnlineMapAnnotationLoader(Context context, String clientId, String password,
                                       RequestHandler requestHandler, WebHeaderListener headerListener,
                                       WebQueryListener queryListener) {
        // The request handler and header listener go to the base loader. The client ID, password
        // and query listener are used only by the helper built below.
        super(context, requestHandler, headerListener);
        mLoaderHelper = new NTOnlineMapAnnotationLoaderHelper(context, clientId, password, queryListener);

        mMetaRequestHelper = new NTLoaderRequestHelper<NTMapAnnotationMetaRequestParam, NTMapAnnotationMetaInfoGroup>();
        mMainRequestHelper = new NTLoaderRequestHelper<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfoGroup>();
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MESH_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<NTMapAnnotationMainRequestParam>();

        mDatabaseProvider = new NTMapAnnotationProvider(context);
        // Each executor runs one task at a time off the calling thread. With the busy flags, at
        // most one fetch of each kind is submitted at once, and a call made while busy is dropped,
        // not queued.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        // Concurrent maps, because the two executor threads share them: loadMetaRequest writes
        // mCurrentMetaInfoMap while loadMainRequest reads it. This map goes from key to region to
        // detail name to serial, and its only put is in onSuccessMetaRequest.
        mLatestMetaSerialMap = new ConcurrentHashMap<NTMapAnnotationKey, Map<NTMapRegion,Map<String,String>>>();
        // Maps key to region to meta info. A key must be present here before loadMainRequest
        // decodes stored main data and before createRequestableMainParamList lets a main parameter
        // reach the network.
        mCurrentMetaInfoMap = new ConcurrentHashMap<NTMapAnnotationKey, Map<NTMapRegion,NTMapAnnotationMetaInfo>>();
        // Stays null until a meta group is loaded from the database or the network. It is then
        // passed to every unpacking and decoding of main data.
        mIdentifier = null;
    }

    /**
     * 最大数分のメインデータ取得リクエストを作成します.<br>
     * @param allList このリクエストに紐づく全てのメインデータ取得リクエスト
     * @return メインデータ取得リクエスト
     */
    private NTByteRequest createMainRequest(final List<NTMapAnnotationMainRequestParam> allList) {
        // All three outcomes end in onMainRequestFinished with the same chunk, so its parameters
        // leave the requesting list whether the call succeeds, fails or is cancelled.
        final SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                final NTRequestResult result = onSuccessMainRequest(allList, response);
                onMainRequestFinished(result, allList);
            }
        };
        final ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                final NTRequestResult result = onRequestError(e);
                onMainRequestFinished(result, allList);
            }
        };
        final CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult result = onRequestCancel();
                onMainRequestFinished(result, allList);
            }
        };

        // One URL covers the whole chunk of up to MAX_MAIN_REQUEST_SIZE parameters, all with the
        // same annotation key.
        final String url = mLoaderHelper.makeMainRequestUrl(allList);
        final NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);

        return request;
    }

    /**
     * メインデータ取得リクエストを複数作成します.<br>
     * @param paramList このリクエストに紐づく全てのメインデータ取得リクエスト
     * @return メインデータ取得リクエストリスト
     */
    private List<NTByteRequest> createMainRequestList(final List<NTMapAnnotationMainRequestParam> paramList) {
        final ArrayList<NTByteRequest> requestList = new ArrayList<>();

        // Parameters are first grouped by annotation key, then each group is cut into requests of
        // at most MAX_MAIN_REQUEST_SIZE. This works on a copy, so the caller's list is left
        // intact.
        final ArrayList<NTMapAnnotationMainRequestParam> remainRequestParamList = new ArrayList<>(paramList);
        while (remainRequestParamList.size() != 0) {
            final ArrayList<NTMapAnnotationMainRequestParam> currentRequestParamList = new ArrayList<>();
            // The key of the first remaining parameter picks the group. removeAll then drops every
            // member, so each pass shrinks the list and the loop ends.
            final NTMapAnnotationKey key = remainRequestParamList.get(0).getAnnotationKey();
            for (final NTMapAnnotationMainRequestParam param : remainRequestParamList) {
                if (key.equals(param.getAnnotationKey())) {
                    currentRequestParamList.add(param);
                }
            }
            remainRequestParamList.removeAll(currentRequestParamList);

            final int size = currentRequestParamList.size();
            // With 45 parameters for one key, i runs 0, 1, 2 because 0, 20 and 40 are below 45 and
            // 60 is not. This gives chunks 0–19, 20–39 and 40–44.
            for (int i = 0; MAX_MAIN_REQUEST_SIZE * i < size; i++) {
                final List<NTMapAnnotationMainRequestParam> requestList2 = new ArrayList<>();
                final int startIndex = MAX_MAIN_REQUEST_SIZE * i;
                final int count;
                // Only the last chunk can be short: in the example, 40 + 20 > 45, so count = 45 -
                // 40 = 5.
                if (startIndex + MAX_MAIN_REQUEST_SIZE > size) {
                    count = size - startIndex;
                } else {
                    count = MAX_MAIN_REQUEST_SIZE;
                }
                ListUtils.copySubList(startIndex, count, currentRequestParamList, startIndex, requestList2);
                requestList.add(createMainRequest(requestList2));
            }
        }
        return requestList;
    }

    /**
     * メインデータからアノテーションを作成するための情報を取得するリスナーを作成します.
     * @return アノテーション作成リスナー
     */
    private NTMapAnnotationLoaderListener createMapAnnotationLoaderListener() {
        // A fresh listener is built for each main response. It reads the loader's shared maps at
        // the moment the helper calls it.
        return new NTMapAnnotationLoaderListener() {
            @Override
            public boolean isLatestMeta(final NTMapAnnotationKey key, final NTMapAnnotationMetaInfo info) {
                return isLatestMainHeaderMeta(key, info);
            }

            @Override
            public void removeUnnecessaryData(NTMapAnnotationKey key, String region) {
                removeUnnecessaryLocalDataByRegion(key, region);
            }
        };
    }

    /**
     * メタデータ取得リクエストを作成します.<br>
     * @param allList このリクエストに紐づく全てのメタデータ取得リクエスト
     * @return リクエストリスト
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTMapAnnotationMetaRequestParam> allList) {
        final List<NTStringRequest> requestList = new ArrayList<>();

        // Meta parameters are not batched: each gets its own request, and each callback finishes
        // only its own parameter.
        for (final NTMapAnnotationMetaRequestParam param : allList) {
            final SuccessListener<String> successListener = new SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    final NTRequestResult result = onSuccessMetaRequest(param, response);
                    NTOnlineMapAnnotationLoader.this.onMetaRequestFinished(result, param);
                }
            };
            final ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(VolleyError e) {
                    final NTRequestResult result = onRequestError(e);
                    onMetaRequestFinished(result, param);
                }
            };
            final CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    final NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(result, param);
                }
            };

            final String url = mLoaderHelper.makeMetaUrl(param);
            final NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);

            requestList.add(request);
        }
        return requestList;
    }

    /**
     * リクエストパラメータのうちリクエスト可能なものを抽出します.
     * @param originalList リクエストパラメータリスト
     * @return リクエスト可能なパラメータリスト
     */
    private List<NTMapAnnotationMainRequestParam> createRequestableMainParamList(final List<NTMapAnnotationMainRequestParam> originalList) {
        final List<NTMapAnnotationMainRequestParam> requestParamList = new ArrayList<>();
        for (final NTMapAnnotationMainRequestParam param : originalList) {
            final NTMapAnnotationKey key = param.getAnnotationKey();
            // Local-mode parameters are skipped. So is any key missing from either meta map,
            // meaning no network meta response has been stored for it. Skipped parameters are not
            // marked as requesting in postMainRequest.
            if (param.isLocalMode() || !mCurrentMetaInfoMap.containsKey(key) || !mLatestMetaSerialMap.containsKey(key)) {
                continue;
            }
            requestParamList.add(param);
        }
        return requestParamList;
    }

    /**
     * リクエストパラメータのうちリクエスト可能なものを抽出します.
     * @param originalList リクエストパラメータリスト
     * @return リクエスト可能なパラメータリスト
     */
    private List<NTMapAnnotationMetaRequestParam> createRequestableMetaParamList(final List<NTMapAnnotationMetaRequestParam> originalList) {
        final List<NTMapAnnotationMetaRequestParam> requestParamList = new ArrayList<>();
        for (final NTMapAnnotationMetaRequestParam param : originalList) {
            // Only local-mode parameters are dropped, since a meta request does not depend on
            // earlier state.
            if (param.isLocalMode()) {
                continue;
            }
            requestParamList.add(param);
        }
        return requestParamList;
    }

    /**
     * メインデータの取得を開始します.
     */
    private void fetchMainData() {
        // Pipeline: take the queued parameters not yet cached or in flight, serve what the
        // database holds, then post network requests for the rest. It stops early when a stage
        // leaves nothing.
        final List<NTMapAnnotationMainRequestParam> originalMainList = mMainRequestHelper.createRequireRequestList();
        if (originalMainList.isEmpty()) {
            return;
        }
        final List<NTMapAnnotationMainRequestParam> mainList = loadMainRequest(originalMainList);
        if (mainList.isEmpty()) {
            return;
        }
        postMainRequest(mainList);
    }

    /**
     * メインデータの取得を別スレッドで開始します.
     */
    private void fetchMainDataAsync() {
        // The isShutdown check keeps execute from being called after onDestroy, where an executor
        // that has been shut down would throw RejectedExecutionException.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                // Clearing the flag after fetchMainData returns lets the next onPostUpdate submit
                // again.
                mIsMainBusy = false;
            }
        });
    }

    /**
     * メタデータの取得を開始します.
     */
    private void fetchMetaData() {
        final List<NTMapAnnotationMetaRequestParam> originalMetaList = mMetaRequestHelper.createRequireRequestList();
        if (originalMetaList.isEmpty()) {
            return;
        }
        final List<NTMapAnnotationMetaRequestParam> metaList = loadMetaRequest(originalMetaList);
        if (metaList.isEmpty()) {
            return;
        }
        postMetaRequest(metaList);
    }

    /**
     * メタデータの取得を別スレッドで開始します.
     */
    private void fetchMetaDataAsync() {
        // Same guard as fetchMainDataAsync, using the meta executor and its own flag, so meta and
        // main fetches can overlap.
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
     * メインデータの取得リクエスト成功時の処理です.
     * @param allList このリクエストに紐づく全てのメインデータリクエスト
     * @param response レスポンスデータ
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMainRequest(List<NTMapAnnotationMainRequestParam> allList, byte[] response) {
        // Chunks from createMainRequestList hold at least one parameter and share one key, so the
        // first parameter's key stands for the whole chunk.
        final NTMapAnnotationKey key = allList.get(0).getAnnotationKey();
        final NTMapAnnotationLoaderListener helper = createMapAnnotationLoaderListener();
        // 全体データを取得し展開する
        final Map<String, byte[]> bytesMap = mLoaderHelper.unZipAnnotationDataWhole(response, mIdentifier);
        Map<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> annotationBytesMap = new HashMap<>();
        // Success needs all three: a non-empty whole-file map, then a non-null and non-empty map
        // by region. If the first test fails, the region step never runs and the empty map from
        // the line above is kept.
        final boolean success = !bytesMap.isEmpty()
                && (annotationBytesMap = mLoaderHelper.unZipAnnotationDataByRegion(allList, bytesMap, helper)) != null
                && !annotationBytesMap.isEmpty();
        boolean updateLocalDatabaseSuccess = true;
        if (!success) {
            // On failure, this key's in-memory meta maps are dropped, together with every stored
            // meta row, the main row for the first parameter's mesh and both caches. Meta is then
            // reloaded before further main data is requested.
            removeUnnecessaryLocalData(key, allList.get(0).getMeshName());
        } else {
            updateLocalDatabaseSuccess = updateLocalMainData(annotationBytesMap, mIdentifier);
        }
        // A response that unpacked but produced a group that could not be built for some parameter
        // still counts as FAILURE. Parameters that did build are already cached and stored.
        if (!success || !updateLocalDatabaseSuccess) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * メタデータの取得リクエスト成功時の処理です.
     * @param param メタデータ取得リクエストパラメータ
     * @param jsonData メタデータ取得リクエストのレスポンスデータ
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMetaRequest(NTMapAnnotationMetaRequestParam param, String jsonData) {
        // A response that is unparsable or invalid returns FAILURE before any database or memory
        // state changes.
        final NTMapAnnotationMetaInfoGroup metaInfoGroup = NTMapAnnotationMetaInfoGroup.createFromJson(jsonData);
        if (metaInfoGroup == null || !metaInfoGroup.isValid()) {
            return NTRequestResult.FAILURE;
        }
        final NTMapAnnotationMetaInfoGroup oldMetaInfoGroup =
                NTMapAnnotationMetaInfoGroup.createFromJson(mDatabaseProvider.findMetaData());
        // With no stored meta, updatedRegions stays empty and the else branch below stores every
        // region of the new group.
        boolean updateMainData = oldMetaInfoGroup == null;
        Set<String> updatedRegions = new HashSet<>();
        if (!updateMainData) {
            updatedRegions
            = mLoaderHelper.getUpdatedMetaInfoRegion(metaInfoGroup, oldMetaInfoGroup);
            updateMainData = !updatedRegions.isEmpty();
        }

        final NTMapAnnotationKey key = param.getKey();
        // If stored meta exists and no region changed, the database and the main cache are left
        // untouched.
        if (updateMainData) {
            // 更新されたリージョンがある場合はそのリージョンのデータのみ入れ替える
            if (!updatedRegions.isEmpty()) {
                // For example, if only region "A" changed, its meta row is replaced (or just
                // deleted when the new group lacks "A"). Its main rows are also deleted so main
                // data under old serials is fetched again.
                for (final String region : updatedRegions) {
                    mDatabaseProvider.deleteMetaDataByRegion(key, region);
                    final NTMapAnnotationMetaInfo metaInfo = metaInfoGroup.getMetaInfo(region);
                    // 新しいメタデータが存在する場合DBに保存する
                    if (metaInfo != null) {
                        final String completeStr = new Gson().toJson(metaInfo);
                        mDatabaseProvider.insertMetaData(key, region, metaInfo.getIdentifier(), completeStr);
                    }
                    // リージョンのメインデータも消す
                    mDatabaseProvider.deleteMainDataByRegion(key, region);
                }
            } else {
                for (final NTMapAnnotationMetaInfo metaInfo : metaInfoGroup.getMapAnnotationMetaInfoList()) {
                    final String completeStr = new Gson().toJson(metaInfo);
                    mDatabaseProvider.insertMetaData(key, metaInfo.getRegion(), metaInfo.getIdentifier(), completeStr);
                }
            }
            // 空のメインデータを削除する
            mDatabaseProvider.deleteEmptyMainData(key);
            // The main cache is cleared after the database changes, so groups built under the old
            // meta are reloaded instead of served.
            mMainRequestHelper.clearCache();
        }
        // The steps from here run whether or not anything changed, so a network meta response
        // always refreshes the in-memory maps.
        mMetaRequestHelper.addCache(param, metaInfoGroup);
        // Clearing before each put leaves both maps holding only this key. Main parameters for
        // other keys then fail createRequestableMainParamList until their own meta arrives.
        mLatestMetaSerialMap.clear();
        mLatestMetaSerialMap.put(key, mLoaderHelper.createLatestMetaSerialMap(metaInfoGroup));
        mCurrentMetaInfoMap.clear();
        mCurrentMetaInfoMap.put(key, mLoaderHelper.createCurrentMetaInfoMap(metaInfoGroup));
        // The identifier is taken from the first meta info of the group.
        mIdentifier = metaInfoGroup.getMapAnnotationMetaInfoList().get(0).getIdentifier();
        // Removing the checked mark lets a later meta fetch for this parameter read the database
        // again.
        mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * メインデータのリクエスト終了時の処理です.
     * @param result リクエストの結果
     * @param allList このリクエストに紐づく全てのメインデータリクエスト
     */
    private void onMainRequestFinished(NTRequestResult result, List<NTMapAnnotationMainRequestParam> allList) {
        // This clears every parameter of the chunk, reports the outcome to the base loader, then
        // notifies the status listener so callers can read the caches.
        mMainRequestHelper.removeAllRequestingList(allList);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メタデータのリクエスト終了時の処理です.
     * @param result リクエストの結果
     * @param param メタデータリクエストパラメータ
     */
    private void onMetaRequestFinished(NTRequestResult result, NTMapAnnotationMetaRequestParam param) {
        // This mirrors onMainRequestFinished for a single meta parameter.
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * ローダーの状態変更を通知します.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * メインデータを取得するリクエストを作成し、キューに追加します.<br>
     * @param paramList メインデータ取得リクエストパラメータリスト
     */
    private void postMainRequest(List<NTMapAnnotationMainRequestParam> paramList) {
        // When checkRequestable is false, nothing is posted and no parameter is marked as
        // requesting.
        if (!checkRequestable()) {
            return;
        }
        final List<NTMapAnnotationMainRequestParam> requestParam = createRequestableMainParamList(paramList);
        final List<NTByteRequest> requestList = createMainRequestList(requestParam);
        // Only the filtered parameters are marked as requesting, and they are marked before the
        // requests are queued.
        mMainRequestHelper.addAllRequestingList(requestParam);
        addRequestList(requestList);
    }

    /**
     * メタデータを取得するリクエストを作成し、キューに追加します.<br>
     * @param paramList メタデータ取得リクエストパラメータリスト
     */
    private void postMetaRequest(List<NTMapAnnotationMetaRequestParam> paramList) {
        if (!checkRequestable()) {
            return;
        }
        final List<NTMapAnnotationMetaRequestParam> requestParam = createRequestableMetaParamList(paramList);
        final List<NTStringRequest> requestList = createMetaRequestList(requestParam);
        // This is the same order as postMainRequest: mark the filtered parameters, then queue
        // their requests.
        mMetaRequestHelper.addAllRequestingList(requestParam);
        addRequestList(requestList);
    }

    /**
     * データベースやメモリから不要なデータを全て削除します.<br>
     * @param key アノテーションキー
     * @param mesh メッシュ
     */
    private void removeUnnecessaryLocalData(NTMapAnnotationKey key, String mesh) {
        // Dropping both maps for this key blocks main network requests for it until a new meta
        // response is stored. Deleting all meta rows makes the next meta fetch fall through to the
        // network.
        mCurrentMetaInfoMap.remove(key);
        mLatestMetaSerialMap.remove(key);
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteMainDataByMesh(key, mesh);
        mMetaRequestHelper.clearCache();
        mMainRequestHelper.clearCache();
    }

    /**
     * リージョンに関連した、データベースやメモリを消します.<br>
     * @param key アノテーションキー
     * @param region リージョン
     */
    private void removeUnnecessaryLocalDataByRegion(NTMapAnnotationKey key, String region) {
        // Either map may lack the key or the region, e.g. after another key's meta response.
        final Map<NTMapRegion, NTMapAnnotationMetaInfo> currentMetaInfo = mCurrentMetaInfoMap.get(key);
        if (currentMetaInfo != null) {
            currentMetaInfo.remove(new NTMapRegion(region));
        }
        final Map<NTMapRegion, Map<String, String>> latestRegionMap = mLatestMetaSerialMap.get(key);
        final Map<String, String> latestSerialMap =
                latestRegionMap == null ? null : latestRegionMap.get(new NTMapRegion(region));
        if (latestSerialMap != null) {
            // Serial maps are keyed by detail name, and this removes the entry named by the key's
            // language. After that, isLatestMeta returns false for this region because the detail
            // key sets no longer match.
            latestSerialMap.remove(key.getLang());
        }
        // The region's stored meta and main rows are deleted and both caches are cleared, so the
        // region is fetched again.
        mDatabaseProvider.deleteMetaDataByRegion(key, region);
        mDatabaseProvider.deleteMainDataByRegion(key, region);
        mMetaRequestHelper.clearCache();
        mMainRequestHelper.clearCache();
    }

    /**
     * ローカルに保持しているメインデータを更新します.<br>
     * @param bytesMap アノテーションデータ
     * @param identifier メタ情報の識別子
     * @return 全てのアノテーションデータの作成に成功した場合は true
     */
    private boolean updateLocalMainData(Map<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> bytesMap,
                                        String identifier) {
        // One parameter whose group cannot be built makes the result false but does not stop the
        // rest from being cached and stored.
        boolean success = true;
        for (final Entry<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> entry : bytesMap.entrySet()) {
            final NTMapAnnotationMainRequestParam param = entry.getKey();
            final Map<NTMapRegion, byte[]> regionDataMap = entry.getValue();
            final NTMapAnnotationMainInfoGroup annotationGroup
            = NTMapAnnotationMainInfoGroup.createFromData(regionDataMap);
            if (annotationGroup != null) {
                mMainRequestHelper.addCache(param, annotationGroup);
                // Once fresh data is cached, the checked mark is removed, so a later fetch may
                // read this parameter's database row again.
                mMainCheckDBHelper.removeCheckedDatabase(param);
                final Map<String, String> jsonMap
                = mLoaderHelper.createJsonParseDataMap(regionDataMap, annotationGroup, identifier);
                // When the helper returns no JSON map, the group stays cached but nothing is
                // written to the database.
                if (jsonMap != null) {
                    insertMainData(param, jsonMap);
                }
            } else {
                success = false;
            }
        }
        return success;
    }

    /**
     * データベースにメインデータを保存します.<br>
     * @param param リクエストパラメータ
     * @param jsonMap JSON文字列
     */
    private void insertMainData(NTMapAnnotationMainRequestParam param, Map<String, String> jsonMap) {
        // One row is stored per key and mesh. It holds the whole region map as JSON plus a region
        // string built from the map's keys.
        final String jsonStr = new Gson().toJson(jsonMap);
        final String regionStr = mLoaderHelper.createSplitRegionStr(jsonMap.keySet());
        mDatabaseProvider.insertMainData(param.getAnnotationKey(), param.getMeshName(), regionStr, jsonStr);
    }

    /**
     * メタ情報の各詳細のシリアルが最新のメタ情報と一致するか判定します.
     * @param key アノテーションキー
     * @param metaInfo メタ情報
     * @return 全て一致する場合は true
     */
    private boolean isLatestMainHeaderMeta(final NTMapAnnotationKey key, final NTMapAnnotationMetaInfo metaInfo) {
        // Every detail of the meta info must match: for example, details {a:"3", b:"5"} pass only
        // if the latest serial map for this key and region holds a="3" and b="5". A meta info with
        // no details returns true.
        for (Entry<String, NTMapAnnotationMetaInfoDetail> metaEntry : metaInfo.getDetails().entrySet()) {
            final Map<NTMapRegion, Map<String, String>> latestRegionMap = mLatestMetaSerialMap.get(key);
            final Map<String, String> latestSerialMap =
                    latestRegionMap == null ? null : latestRegionMap.get(new NTMapRegion(metaInfo.getRegion()));
            // TextUtils.equals treats two nulls as equal. A detail missing from the latest map
            // fails only when its own serial is non-null.
            if (latestSerialMap == null || !TextUtils.equals(
                    metaEntry.getValue().getSerial(),
                    latestSerialMap.get(metaEntry.getKey())
                    )) {
                return false;
            }
        }
        return true;
    }

    /**
     * メインデータ取得リクエストのうちキャッシュが存在するものはキャッシュに保持し、キャッシュが存在しないものはローカルDBに問い合わせます.<br>
     * @param paramList リクエストパラメータリスト
     * @return ローカルにキャッシュが存在しない場合リクエストを実行するためのパラメータリストを返す
     */
    private List<NTMapAnnotationMainRequestParam> loadMainRequest(final List<NTMapAnnotationMainRequestParam> paramList) {
        final List<NTMapAnnotationMainRequestParam> requestList = new ArrayList<>();
        for (final NTMapAnnotationMainRequestParam param : paramList) {
            NTMapAnnotationMainInfoGroup annotationInfoGroup = null;
            // Parameters already checked skip the database and go to the network.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                final String data = mDatabaseProvider.findMainData(param.getAnnotationKey(), param.getMeshName());
                // Stored data is decoded only when meta for the key is in memory, because decoding
                // uses mIdentifier from that meta.
                if (data != null && mCurrentMetaInfoMap.containsKey(param.getAnnotationKey())) {
                    final Map<NTMapRegion, byte[]> bytesMap = mLoaderHelper.decodeJsonData(mIdentifier, data);
                    if (!bytesMap.isEmpty()) {
                        annotationInfoGroup = NTMapAnnotationMainInfoGroup.createFromData(bytesMap);
                    } else {
                        // A row that decodes to nothing is deleted, so it is not read again.
                        mDatabaseProvider.deleteMainDataByMesh(param.getAnnotationKey(), param.getMeshName());
                    }
                }
            }
            // A database hit is cached and announced at once. A miss, including a row whose group
            // cannot be built, is marked checked and sent to the network.
            if (annotationInfoGroup != null) {
                mMainRequestHelper.addCache(param, annotationInfoGroup);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            }
        }
        return requestList;
    }

    /**
     * メタデータ取得リクエストのうちキャッシュが存在するものはキャッシュに保持し、キャッシュが存在しないものはローカルDBに問い合わせます.<br>
     * @param paramList リクエストパラメータリスト
     * @return ローカルにキャッシュが存在しない場合リクエストを実行するためのパラメータリストを返す
     */
    private List<NTMapAnnotationMetaRequestParam> loadMetaRequest(final List<NTMapAnnotationMetaRequestParam> paramList) {
        final List<NTMapAnnotationMetaRequestParam> requestList = new ArrayList<>();
        for (final NTMapAnnotationMetaRequestParam param : paramList) {
            NTMapAnnotationMetaInfoGroup metaInfoGroup = null;
            // The database is skipped when the parameter says so or when it was already checked.
            if (!param.isIgnorableLocalDB() && !mMetaCheckDBHelper.isCheckedData(param)) {
                metaInfoGroup
                = NTMapAnnotationMetaInfoGroup.createFromJson(mDatabaseProvider.findMetaData());
            }
            if (metaInfoGroup != null) {
                mMetaRequestHelper.addCache(param, metaInfoGroup);
                // This fills mCurrentMetaInfoMap and mIdentifier but not mLatestMetaSerialMap.
                // Meta from the database lets stored main data be decoded, but main network
                // requests still wait for network meta.
                mCurrentMetaInfoMap.put(param.getKey(), mLoaderHelper.createCurrentMetaInfoMap(metaInfoGroup));
                mIdentifier = metaInfoGroup.getMapAnnotationMetaInfoList().get(0).getIdentifier();
                onUpdate();
            } else {
                // A parameter falls through to the network when the database is skipped, when no
                // row exists, or when the row cannot be parsed.
                mMetaCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            }
        }
        return requestList;
    }

    @Override
    public void onPreUpdate() {
        // Empties both wait queues so only parameters queued afterwards are fetched by
        // onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, fetchMetaDataAsync and fetchMainDataAsync return early through their
        // isShutdown checks.
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        // The flags are reset because a task still queued when the executor shut down might never
        // clear them.
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Requests that report cancellation go through the cancel listeners built in this class,
        // which clear their requesting entries and notify.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] regionNames) {
        // The caches are first trimmed to the given region names, then each kind is fetched only
        // if its queue holds something.
        mMetaRequestHelper.reductionCache(regionNames);
        mMainRequestHelper.reductionCache(regionNames);
        // Meta and main fetches are started on their own. A main fetch may run while meta is in
        // flight; main parameters without network meta are filtered out when posted.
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
    public void setMapDrawPriority(MapDrawPriority drawPriority) {
        // do nothing
    }

    @Override
    public boolean addMetaRequestQueue(NTMapAnnotationMetaRequestParam param) {
        // Returns whatever the meta request helper reports for the add; the fetch happens in a
        // later onPostUpdate.
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMainRequestQueue(NTMapAnnotationMainRequestParam param) {
        // Returns whatever the main request helper reports for the add; the fetch happens in a
        // later onPostUpdate.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Only database rows are deleted. The in-memory caches, both meta maps and mIdentifier
        // stay as they are.
        mDatabaseProvider.deleteAllMainData();
        mDatabaseProvider.deleteAllMetaData();
    }

    @Override
    public NTMapAnnotationMetaRequestResult getMetaCacheData(NTMapAnnotationMetaRequestParam param) {
        // Returns null when the parameter has no cached group; otherwise the group is wrapped with
        // its parameter.
        final NTMapAnnotationMetaInfoGroup metaInfoGroup = mMetaRequestHelper.getCacheData(param);
        if (metaInfoGroup == null) {
            return null;
        } else {
            return new NTMapAnnotationMetaRequestResult(param, metaInfoGroup);
        }
    }

    @Override
    public NTMapAnnotationMainRequestResult getMainCacheData(NTMapAnnotationMainRequestParam param) {
        // Returns null when the parameter has no cached group; otherwise the group is wrapped with
        // its parameter.
        final NTMapAnnotationMainInfoGroup mainInfoGroup = mMainRequestHelper.getCacheData(param);
        if (mainInfoGroup == null) {
            return null;
        } else {
            return new NTMapAnnotationMainRequestResult(param, mainInfoGroup);
        }
    }

    @Override
    public boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfoGroup metaInfoGroup) {
        // A key with no network meta response stored is never latest.
        if (!mLatestMetaSerialMap.containsKey(key)) {
            return false;
        }
        final Map<NTMapRegion, Map<String, String>> latestMetaSerialMap = mLatestMetaSerialMap.get(key);
        // Every meta info in the group must match. For example, region "A" with details {x:"7"}
        // passes only if the stored map for "A" has exactly the key set {x} and x="7". An empty
        // group list returns true once the key exists.
        for (final NTMapAnnotationMetaInfo currentMetaInfo : metaInfoGroup.getMapAnnotationMetaInfoList()) {
            final NTMapRegion region = new NTMapRegion(currentMetaInfo.getRegion());
            if (!latestMetaSerialMap.containsKey(region)) {
                return false;
            }
            final Map<String, String> latestMetaSerialMap2 = latestMetaSerialMap.get(region);
            if (latestMetaSerialMap2 == null) {
                return false;
            }
            // Equal key sets guarantee that the lookup by entry key below finds a detail, so
            // getSerial is called on a non-null value.
            if (!latestMetaSerialMap2.keySet().equals(currentMetaInfo.getDetails().keySet())) {
                return false;
            }
            for (final Entry<String, String> entry : latestMetaSerialMap2.entrySet()) {
                if (!TextUtils.equals(currentMetaInfo.getDetails().get(entry.getKey()).getSerial(), entry.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }
}
