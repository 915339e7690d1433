/*
 * Loads domestic map meta and mesh ("main") data by combining a local database, HTTP requests and
 * an offline loader, and reports each change through a status listener. Callers clear the queues
 * in onPreUpdate, enqueue params, then call onPostUpdate. onPostUpdate trims the caches and hands
 * the work to two single-thread executors, one for meta and one for main data. Each fetch checks
 * the database provider first, then posts network requests for misses, or falls back to the
 * offline loader when requests are not possible or the load mode selects offline data. Meta
 * responses set the current serial, and main responses arrive as ZIP archives whose header is
 * checked against that serial.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.map;

import android.content.Context;
import android.text.TextUtils;

import net.norvivia.NetworkRequest2;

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

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

public class NTHybridDomesticMapLoader extends NTAbstractOnlineLoader implements INTMapLoader, INTLoaderEvent {
    // メタ優先度
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    // メイン優先度
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;
    // ファイル名
    private static final String HEADER_FILE_NAME = "header";
    /**
     * ZIP entries are filtered by these suffixes. A .mesh entry's name without the suffix is
     * matched against each param's mesh name, so "abc.mesh" matches mesh "abc".
     */
    private static final String JSON_EXTENSION = ".json";
    private static final String MESH_EXTENSION = ".mesh";
    // 地域
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;
    // オフラインローダー
    private final NTAbstractOfflineDomesticMapLoader mOfflineLoader;
    // リクエストヘルパ
    private final NTLoaderRequestHelper<NTMapMetaRequestParam, NTMapMetaInfoGroup> mMetaRequestHelper;
    /**
     * Holds the queue, the in-flight list and the in-memory cache of main info groups per param.
     * getMainCacheData reads this cache, and the stale-header path clears it.
     */
    private final NTLoaderRequestHelper<NTMapMainRequestParam, NTMapMainInfoGroup> mMainRequestHelper;
    // チェックヘルパ
    private final NTLoaderCheckDatabaseHelper<NTMapMetaRequestParam> mMetaCheckDBHelper;
    /**
     * Records params whose database lookup already missed, so loadMainRequest skips the database
     * for them on later passes. An entry is removed once a network response stores that mesh.
     */
    private final NTLoaderCheckDatabaseHelper<NTMapMainRequestParam> mMainCheckDBHelper;
    // データプロバイダ
    private final NTDomesticMapProvider mDatabaseProvider;
    // シングルスレッド
    private final ExecutorService mMetaExecutor;
    /**
     * Set on the caller's thread before the task is queued and cleared on the executor thread when
     * fetchMetaData returns. This keeps at most one meta fetch queued or running at a time, and
     * volatile makes the executor's reset visible to callers.
     */
    private volatile boolean mIsMetaBusy;
    // シングルスレッド
    private final ExecutorService mMainExecutor;
    /**
     * Same guard for main fetches. A call that arrives while busy is dropped, not retried; a later
     * onPostUpdate with a non-empty queue starts a new fetch.
     */
    private volatile boolean mIsMainBusy;
    // URLビルダー
    private final NTDomesticMapUriBuilder mMetaUriBuilder;
    /**
     * Each builder is reused for every URL, so makeMainRequestUrl and makeMetaUrl clear its query
     * before building.
     */
    private final NTDomesticMapUriBuilder mMainUriBuilder;
    // 最新メタ情報マップ
    private final Map<NTMapRegion, String> mLatestMetaSerialMap;
    // カレントメタ情報グループ
    private NTMapMetaInfoGroup mCurrentMetaInfoGroup;
    // オフラインのカレントメタ情報グループ
    private NTMapMetaInfoGroup mCurrentOfflineMetaInfoGroup;
    // リクエストモード
    public enum NTMainLoadMode {
        /**
         * mLoadMode is null until updateRequestMode first runs. The filters only test for OFFLINE,
         * so null behaves like ONLINE.
         */
        OFFLINE, ONLINE;
    }
    // リクエストモード
    private NTMainLoadMode mLoadMode;
    // ローダーイベントリスナー
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * The database provider is sized with maxCacheSize before use. Removing the old vformat
     * database under databasePath is the last step.
     */
    public NTHybridDomesticMapLoader(Context context, String metaUrl, String mainUrl, String databasePath, int maxCacheSize,                                                 // CHECKSTYLE:SKIP
                             NTAbstractOfflineDomesticMapLoader offlineLoader,
                             RequestHandler requestHandler,
                             WebHeaderListener headerListener,
                             WebQueryListener queryListener) {
        super(context, requestHandler, headerListener);

        mOfflineLoader = offlineLoader;

        // リクエストヘルパ
        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();

        // チェックオブジェクト
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MAIN_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

        // DBプロバイダ
        mDatabaseProvider = new NTDomesticMapProvider(context);
        mDatabaseProvider.setMaxCacheSize(maxCacheSize);

        // メタ実行スレッド
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;

        // メイン実行スレッド
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        // URLビルダーの生成
        mMetaUriBuilder = new NTDomesticMapUriBuilder(metaUrl, queryListener);
        mMainUriBuilder = new NTDomesticMapUriBuilder(mainUrl, queryListener);

        // オブジェクト
        mLatestMetaSerialMap = new HashMap<>();
        // With no meta group yet, createRequestableMainParamList drops every non-local param, so
        // online main data waits until meta has loaded.
        mCurrentMetaInfoGroup = null;
        mCurrentOfflineMetaInfoGroup = null;
        mLoadMode = null;

        // 古いデータベース全削除
        deleteOldDatabase(databasePath);
    }
    private static final int MAX_REQUEST_MAIN_SIZE = 20;
    /**
     * Batch size for one main request URL. createMainRequestList splits params into groups of at
     * most this many meshes.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Splits the params into batches of MAX_MAIN_REQUEST_SIZE and builds one byte request per
     * batch, whose URL lists that batch's mesh names. For 45 params it makes batches [0,20),
     * [20,40) and [40,45): on the third pass fromIndex is 40, and 40 + 20 exceeds 45, so toIndex
     * becomes 40 + 5. An empty list gives an empty result, because the first fromIndex of 0
     * already reaches the size.
     */
    private List<NTByteRequest> createMainRequestList(final List<NTMapMainRequestParam> requestList) {
        // リクエストリスト
        final List<NTByteRequest> byteRequestList = new ArrayList<>();
        // 取得リクエストリスト
        int requestCount = 0;
        int requstListSize = requestList.size();
        while (true) {
            int fromIndex = requestCount * MAX_MAIN_REQUEST_SIZE;
            if (fromIndex >= requstListSize) {
                // 現在要求しているインデックスがリスト数を超えたらループを抜ける
                break;
            }
            // 要求する数算出
            int spare = requstListSize - fromIndex;
            int toIndex;
            if (fromIndex + MAX_MAIN_REQUEST_SIZE > requstListSize) {
                // 最大リクエスト数を超える場合は残りリスト数まで
                toIndex = fromIndex + spare;
            } else {
                toIndex = fromIndex + MAX_MAIN_REQUEST_SIZE;
            }
            // リクエストリストの追加
            final List<NTMapMainRequestParam> addRequestList = new ArrayList<>();
            // The sublist is copied into a new list that each listener keeps as its batch. The
            // same list goes to onMainRequestFinished, which removes exactly these params from the
            // requesting list.
            addRequestList.addAll(requestList.subList(fromIndex, toIndex));
            // Success, error and cancel all end in onMainRequestFinished. So in every case the
            // batch leaves the requesting list and the listener is notified.
            final NetworkRequest2.SuccessListener<byte[]> listener = new NetworkRequest2.SuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] data) {
                    // リクエスト成功処理
                    NTRequestResult result = onSuccessMainRequest(addRequestList, data);
                    // 終了通知
                    onMainRequestFinished(addRequestList, result);
                }
            };
            final NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // リクエストエラー処理
                    NTRequestResult result = onRequestError(error);
                    // 終了通知
                    onMainRequestFinished(addRequestList, result);
                }
            };
            final CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    // リクエストキャンセル処理
                    NTRequestResult result = onRequestCancel();
                    // 終了通知
                    onMainRequestFinished(addRequestList, result);
                }
            };
            String mapUrl = makeMainRequestUrl(addRequestList);
            NTByteRequest request = new NTByteRequest(mapUrl, mWebHeaderListener, listener, errorListener, cancelListener);
            request.setMapRequestPriority(MAIN_PRIORITY);
            byteRequestList.add(request);
            requestCount++;
        }
        return byteRequestList;
    }

    /**
     * Builds one string request per meta param. All of them target the same meta URL, since
     * makeMetaUrl adds no query.
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTMapMetaRequestParam> requestList) {
        final List<NTStringRequest> stringRequestList = new ArrayList<>();
        // リクエストリスト
        for (final NTMapMetaRequestParam param : requestList) {
            final NetworkRequest2.SuccessListener<String> listener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String data) {
                    // リクエスト成功処理
                    NTRequestResult result = onSuccessMetaRequest(param, data);
                    // 終了通知
                    onMetaRequestFinished(param, result);
                }
            };
            final NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                // The offline meta is loaded before the finish notification. This way
                // getMetaCacheData can already fall back to the offline group when listeners react
                // to the update.
                @Override
                public void onError(VolleyError error) {
                    // リクエストエラー処理でオフラインロード
                    loadOfflineMetaData(param);
                    // リクエストエラー処理
                    NTRequestResult result = onRequestError(error);
                    // 終了通知
                    onMetaRequestFinished(param, result);
                }
            };
            final CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    // リクエストキャンセル処理
                    NTRequestResult result = onRequestCancel();
                    // 終了通知
                    onMetaRequestFinished(param, result);
                }
            };
            String mapUrl = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(mapUrl, mWebHeaderListener, listener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            stringRequestList.add(request);
        }
        return stringRequestList;
    }

    /**
     * Keeps only params not in local mode; these are the ones postMetaRequest sends over the
     * network.
     */
    private List<NTMapMetaRequestParam> createRequestableMetaParamList(final List<NTMapMetaRequestParam> requestList) {
        final List<NTMapMetaRequestParam> metaParamList = new ArrayList<>();
        for (final NTMapMetaRequestParam metaParam : requestList) {
            if (!metaParam.isLocalMode()) {
                metaParamList.add(metaParam);
            }
        }
        return metaParamList;
    }

    /**
     * A param goes online only when it is not local, a current meta group exists, and it is not
     * the case that the mode is OFFLINE and the offline loader can serve it. So in OFFLINE mode
     * only params the offline loader reports as unavailable are requested. In ONLINE or null mode
     * every non-local param is requested.
     */
    private List<NTMapMainRequestParam> createRequestableMainParamList(final List<NTMapMainRequestParam> requestList) {
        final List<NTMapMainRequestParam> requestableParamList = new ArrayList<>();
        for (final NTMapMainRequestParam param : requestList) {
            if (!param.isLocalMode() && (mCurrentMetaInfoGroup != null)) {
                if (!((mLoadMode == NTMainLoadMode.OFFLINE) && (!mOfflineLoader.isUnavailableMainParam(param)))) {
                    requestableParamList.add(param);
                }
            }
        }
        return requestableParamList;
    }

    /**
     * Complement of createRequestableMetaParamList: it keeps the local-mode params, which
     * postMetaRequest hands to loadOfflineMetaData.
     */
    private List<NTMapMetaRequestParam> createRequestableOfflineMetaParamList(final List<NTMapMetaRequestParam> requestList) {
        final List<NTMapMetaRequestParam> metaParamList = new ArrayList<>();
        for (final NTMapMetaRequestParam metaParam : requestList) {
            if (metaParam.isLocalMode()) {
                metaParamList.add(metaParam);
            }
        }
        return metaParamList;
    }

    /**
     * Selects params for the offline loader: local-mode params, or any param when meta is known
     * and the mode is OFFLINE, minus those the offline loader reports as unavailable. A non-local
     * param seen before any meta group exists matches neither this filter nor the online one, so
     * it is not loaded in that pass.
     */
    private List<NTMapMainRequestParam> createRequestableOfflineMainParamList(final List<NTMapMainRequestParam> requestList) {
        final List<NTMapMainRequestParam> requestableParamList = new ArrayList<>();
        for (final NTMapMainRequestParam param : requestList) {
            if (param.isLocalMode() || ((mCurrentMetaInfoGroup != null) && (mLoadMode == NTMainLoadMode.OFFLINE))) {
                if (!mOfflineLoader.isUnavailableMainParam(param)) {
                    requestableParamList.add(param);
                }
            }
        }
        return requestableParamList;
    }

    /**
     * Removes vformat.db under databasePath/cache/vformat/ if it exists. The directory itself is
     * left in place.
     */
    private void deleteOldDatabase(String databasePath) {
        // 未使用Vformatデータベース削除
        File vFormatCacheDir = new File(databasePath, "/cache/vformat/");
        File vFormatDatabase = new File(vFormatCacheDir, "vformat.db");
        if (!vFormatDatabase.exists()) {
            return;
        }
        vFormatDatabase.delete();
    }

    /**
     * Runs on the main executor. It takes the params still required, serves what it can from the
     * database and posts requests for the rest, stopping early when either list is empty.
     */
    private void fetchMainData() {
        List<NTMapMainRequestParam> requireMainParamList = mMainRequestHelper.createRequireRequestList();
        if (requireMainParamList.isEmpty()) {
            return;
        }
        // データベースチェック
        List<NTMapMainRequestParam> inspectionMainParamList = loadMainRequest(requireMainParamList);
        if (inspectionMainParamList.isEmpty()) {
            return;
        }
        // リクエストポスト
        postMainRequest(inspectionMainParamList);
    }

    /**
     * Queues fetchMainData on the single main thread. The call is ignored when a fetch is already
     * pending or onDestroy has shut the executor down.
     */
    private void fetchMainDataAsync() {
        if (mIsMainBusy) {
            return;
        }
        if (mMainExecutor.isShutdown()) {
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
     * Same flow as fetchMainData, for meta data on the meta executor.
     */
    private void fetchMetaData() {
        List<NTMapMetaRequestParam> requireMetaParamList = mMetaRequestHelper.createRequireRequestList();
        if (requireMetaParamList.isEmpty()) {
            return;
        }
        // データベースチェック
        List<NTMapMetaRequestParam> inspectionMetaParamList = loadMetaRequest(requireMetaParamList);
        if (inspectionMetaParamList.isEmpty()) {
            return;
        }
        // リクエストポスト
        postMetaRequest(inspectionMetaParamList);
    }

    private void fetchMetaDataAsync() {
        if (mIsMetaBusy) {
            return;
        }
        if (mMetaExecutor.isShutdown()) {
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
     * Returns the params that still need the network. A param not yet checked is looked up in the
     * database by mesh name. A hit is cached in mMainRequestHelper and triggers a status
     * notification. A miss, or an empty group, marks the param checked and returns it. A param
     * already checked skips the database and goes straight into the result, so after one database
     * miss a mesh goes to the network directly until a response clears its mark.
     */
    private List<NTMapMainRequestParam> loadMainRequest(final List<NTMapMainRequestParam> requestList) {
        List<NTMapMainRequestParam> paramList = new ArrayList<>();
        for (NTMapMainRequestParam param : requestList) {
            // データ取得
            NTMapMainInfoGroup mainInfoGroup = null;
            // データを読み込み
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                // データを読み込み
                byte[] data = mDatabaseProvider.findMainData(param.getMeshName());
                // The stored bytes are wrapped under JP_REGION because createFromData takes a
                // region-keyed map; this loader only fills that one region.
                Map<NTMapRegion, byte[]> dataMap = new HashMap<>();
                dataMap.put(JP_REGION, data);
                mainInfoGroup = NTMapMainInfoGroup.createFromData(dataMap);
            }

            if ((mainInfoGroup == null) || mainInfoGroup.getMainInfoMap().isEmpty()) {
                mMainCheckDBHelper.addCheckedDatabase(param);
                paramList.add(param);
            } else {
                mMainRequestHelper.addCache(param, mainInfoGroup);
                onUpdate();
            }
        }
        return paramList;
    }

    /**
     * Works like loadMainRequest, except that params with isIgnorableLocalDB bypass the database
     * and go to the network. A database hit becomes the current meta group, triggers the one-time
     * offline meta load and recomputes the load mode, so main params filtered afterwards see that
     * mode.
     */
    private List<NTMapMetaRequestParam> loadMetaRequest(final List<NTMapMetaRequestParam> requestList) {
        List<NTMapMetaRequestParam> paramList = new ArrayList<>();
        for (NTMapMetaRequestParam param : requestList) {
            // データ取得
            NTMapMetaInfo metaInfo = null;

            // データを読み込み
            if (!param.isIgnorableLocalDB() && !mMetaCheckDBHelper.isCheckedData(param)) {
                // データを読み込み
                final String metaData = mDatabaseProvider.findMetaData();
                // Every meta param reads the same stored record, since findMetaData takes no key.
                metaInfo = NTMapMetaInfo.createDomestic(metaData);
            }

            if (metaInfo == null) {
                mMetaCheckDBHelper.addCheckedDatabase(param);
                paramList.add(param);
            } else {
                // データベースからキャッシュ配置
                final NTMapMetaInfoGroup metaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));
                mMetaRequestHelper.addCache(param, metaInfoGroup);
                mCurrentMetaInfoGroup = metaInfoGroup;
                // オフラインメタデータロード
                loadOfflineMetaData(param);
                // リクエストモード更新
                updateRequestMode();
                onUpdate();
            }
        }
        return paramList;
    }

    /**
     * Asks the offline loader which params it can serve and loads those from storage. Each result
     * is cached, with one notification per entry. Empty input does nothing.
     */
    private void loadOfflineMainData(final List<NTMapMainRequestParam> requestList) {
        if (!requestList.isEmpty()) {
            List<NTMapMainRequestParam> paramList = mOfflineLoader.createRequestableMainParamList(requestList);
            Map<NTMapMainRequestParam, NTMapMainInfoGroup> dataMap = mOfflineLoader.loadStorage(paramList);
            if (!dataMap.isEmpty()) {
                for (Map.Entry<NTMapMainRequestParam, NTMapMainInfoGroup> entry : dataMap.entrySet()) {
                    mMainRequestHelper.addCache(entry.getKey(), entry.getValue());
                    onUpdate();
                }
            }
        }
    }

    /**
     * Loads the offline meta group at most once. While none is held, the param is queued on the
     * offline loader and its cache is read immediately. A null result leaves the field null, so a
     * later call tries again.
     */
    private void loadOfflineMetaData(final NTMapMetaRequestParam param) {
        if (mCurrentOfflineMetaInfoGroup == null) {
            // データ読み込み
            mOfflineLoader.addMetaRequestQueue(param);
            // オフラインデータ解析
            NTMapMetaRequestResult result = mOfflineLoader.getMetaCacheData(param);
            if (result != null) {
                mCurrentOfflineMetaInfoGroup = result.getMetaInfoGroup();
            }
        }
    }

    /**
     * Unpacks the ZIP response for one batch, collecting .mesh entries whose names match a param's
     * mesh name, then parses, caches and stores each one. Returns SUCCESS only when the ZIP walk
     * reported success and every collected mesh parsed. If one mesh in a batch fails, the good
     * ones are still cached but the result is FAILURE.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTMapMainRequestParam> requestList, byte[] bytes) {
        final Map<NTMapMainRequestParam, byte[]> mainMap = new HashMap<>();

        // ZIPを展開
        boolean isSuccessZipDecompilation = ZipUtils.forEachZipPart(bytes,
                new ZipUtils.PartListener() {
                    // header.json is matched case-insensitively, while mesh names must match
                    // exactly. Any other entry is ignored by returning true.
                    @Override
                    public boolean onPartCompletion(String fileName, byte[] data) {
                        if (fileName.endsWith(JSON_EXTENSION) || fileName.endsWith(MESH_EXTENSION)) {
                            if (fileName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                                // HEADERファイルを検索
                                String jsonString = new String(data);
                                NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(jsonString);
                                // データチェック
                                if (metaInfo == null || !metaInfo.isValid()) {
                                    // An unreadable or invalid header is skipped and the walk
                                    // continues, so meshes are still taken from such a response.
                                    return true;
                                }
                                // メタデータを作成
                                final NTMapMetaInfoGroup metaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));
                                // 最新でないリクエストは、データベース、キャッシュのクリア、再リクエスト
                                if (!isLatestMeta(metaInfoGroup)) {
                                    // A header whose serial is not the latest recorded one marks
                                    // the mesh data as stale. Meta and main data are then dropped
                                    // from memory and the database, so nothing from the old serial
                                    // stays cached. Until a meta response has recorded a serial
                                    // the map is empty and isLatestMeta returns false, so any
                                    // header counts as stale.
                                    mCurrentMetaInfoGroup = null;
                                    mLatestMetaSerialMap.clear();
                                    // メイン・メタ全て削除
                                    mDatabaseProvider.deleteMetaDataDatabase();
                                    mDatabaseProvider.deleteMainDataDatabase();
                                    // キャッシュクリア
                                    mMetaRequestHelper.clearCache();
                                    mMainRequestHelper.clearCache();
                                    // 処理待ち
                                    mainMap.clear();
                                    // mainMap is emptied so that meshes already gathered from this
                                    // response are not cached. false is handed back to the ZIP
                                    // walker.
                                    return false;
                                }
                            } else if (fileName.endsWith(MESH_EXTENSION)) {
                                // replace removes every ".mesh" occurrence from the name. If
                                // several params share a mesh name, all of them receive the same
                                // bytes.
                                String meshName = fileName.replace(MESH_EXTENSION, "");
                                // メッシュデータの特定
                                for (NTMapMainRequestParam param : requestList) {
                                    if (param.getMeshName().equals(meshName)) {
                                        mainMap.put(param, data);
                                    }
                                }
                            }
                        }
                        // 正常終了
                        return true;
                    }
                });

        // データ展開取得
        boolean isSuccessCreateMainInfoGroup = true;
        // Parsing happens after the walk, so a response whose header proved stale caches nothing,
        // because mainMap was emptied.
        for (Map.Entry<NTMapMainRequestParam, byte[]> entry : mainMap.entrySet()) {
            final NTMapMainRequestParam param = entry.getKey();
            final byte[] data = entry.getValue();
            final Map<NTMapRegion, byte[]> dataMap = new HashMap<>();
            dataMap.put(JP_REGION, data);
            // データ解析
            final NTMapMainInfoGroup mainInfoGroup = NTMapMainInfoGroup.createFromData(dataMap);
            // A mesh that fails to parse is neither cached nor stored and keeps its check mark.
            if (mainInfoGroup == null) {
                isSuccessCreateMainInfoGroup = false;
                continue;
            }
            mMainRequestHelper.addCache(param, mainInfoGroup);
            // The raw bytes, not the parsed group, are written, so loadMainRequest can rebuild the
            // group later through createFromData.
            mDatabaseProvider.insertMainData(param.getMeshName(), data);
            // チェックデータベース管理から削除
            mMainCheckDBHelper.removeCheckedDatabase(param);
        }
        // 全て正常に処理されたら成功とする
        if (isSuccessZipDecompilation && isSuccessCreateMainInfoGroup) {
            return NTRequestResult.SUCCESS;
        } else {
            return NTRequestResult.FAILURE;
        }
    }

    /**
     * Parses the meta JSON; null or invalid data returns FAILURE without touching any state. The
     * new serial is compared with the meta stored in the database. If they differ, the JSON is
     * saved and becomes current, the main database and main cache are wiped, and the offline meta
     * and load mode are refreshed. An equal serial only caches the group and records it as the
     * latest.
     */
    private NTRequestResult onSuccessMetaRequest(final NTMapMetaRequestParam param, String jsonString) {
        final NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(jsonString);

        if (metaInfo == null) {
            return NTRequestResult.FAILURE;
        }

        if (!metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }

        boolean exist = true;
        // A null parse result for the stored meta is treated as a serial change.
        NTMapMetaInfo beforeMetaInfo = NTMapMetaInfo.createDomestic(mDatabaseProvider.findMetaData());

        // シリアルが変更されていないかを確認
        if (beforeMetaInfo == null || !metaInfo.getSerial().equals(beforeMetaInfo.getSerial())) {
            // シリアル更新あり
            exist = false;
        }

        // メタ情報グループ作成
        NTMapMetaInfoGroup metaInfoGroup = new NTMapMetaInfoGroup(Collections.singletonList(metaInfo));

        // リクエスト結果があたらしい場合はDB更新
        if (!exist) {
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), jsonString);
            mMetaRequestHelper.addCache(param, metaInfoGroup);
            // 最新シリアルを更新
            mLatestMetaSerialMap.put(JP_REGION, metaInfo.getSerial());
            // 最新情報を更新
            mCurrentMetaInfoGroup = metaInfoGroup;
            // メインDB削除
            mDatabaseProvider.deleteMainDataDatabase();
            // Meshes cached under the old serial would fail the header check against the new one,
            // so both main stores are cleared here.
            mMainRequestHelper.clearCache();
            // オフラインロード
            loadOfflineMetaData(param);
            // リクエストモード更新
            updateRequestMode();
        } else {
            // メタ情報キャッシュに登録
            mMetaRequestHelper.addCache(param, new NTMapMetaInfoGroup(Collections.singletonList(metaInfo)));
            // 最新シリアルを更新
            mLatestMetaSerialMap.put(JP_REGION, metaInfo.getSerial());
            // 最新情報を更新
            mCurrentMetaInfoGroup = metaInfoGroup;
        }

        // チェックデータベース管理から削除
        mMetaCheckDBHelper.removeCheckedDatabase(param);

        // Every path that passes validation removes the param's check mark and returns SUCCESS.
        return NTRequestResult.SUCCESS;
    }

    /**
     * Builds one main URL listing all mesh names of the batch, in list order.
     */
    private String makeMainRequestUrl(final List<NTMapMainRequestParam> requestList) {
        // メッシュ名一覧
        List<String> meshNameList = new ArrayList<>();
        for (NTMapMainRequestParam param : requestList) {
            meshNameList.add(param.getMeshName());
        }

        // Without clearing, mesh names from the previous batch would stay in the shared builder's
        // query.
        mMainUriBuilder.clearQuery();
        // メッシュ名一覧セット
        mMainUriBuilder.appendQueryMeshList(meshNameList);

        return mMainUriBuilder.makeURL();
    }

    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * Removes the whole batch from the requesting list, passes the result to onEndMapRequest and
     * notifies the listener.
     */
    private void onMainRequestFinished(final List<NTMapMainRequestParam> requestList, final NTRequestResult result) {
        mMainRequestHelper.removeAllRequestingList(requestList);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onMetaRequestFinished(final NTMapMetaRequestParam param, final NTRequestResult result) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * The listener is null until setOnChangeLoaderStatusListener is called; until then updates are
     * skipped.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * When checkRequestable fails, nothing is posted or loaded offline, unlike postMainRequest.
     * Otherwise the non-local params are marked as requesting and queued, and any local-mode
     * remainder is served by loadOfflineMetaData.
     */
    private void postMetaRequest(final List<NTMapMetaRequestParam> metaParamList) {
        if (!checkRequestable()) {
            // リクエスト不能のため何もしない
            return;
        }
        // リクエスト実行
        List<NTMapMetaRequestParam> requestableMetaParamList = createRequestableMetaParamList(metaParamList);
        List<NTStringRequest> metaRequestList = createMetaRequestList(requestableMetaParamList);
        // リクエストヘルパに追加
        mMetaRequestHelper.addAllRequestingList(requestableMetaParamList);
        // リクエストリスト追加
        addRequestList(metaRequestList);

        // Equal sizes mean every param went online, so the offline branch is skipped. In the other
        // branch, removeAll relies on the params' equals to find the rest.
        if (metaParamList.size() == requestableMetaParamList.size()) {
            // 完全に置き換わっていたらオフラインリクエストは処理しない
        } else {
            // 処理されていないリクエスト取得
            List<NTMapMetaRequestParam> remnantMetaParamList = new ArrayList<>(metaParamList);
            remnantMetaParamList.removeAll(requestableMetaParamList);
            // オフラインデータ処理
            List<NTMapMetaRequestParam> requestableOfflineParamList = createRequestableOfflineMetaParamList(remnantMetaParamList);
            for (NTMapMetaRequestParam param : requestableOfflineParamList) {
                loadOfflineMetaData(param);
            }
        }
    }

    /**
     * When requests are impossible, every param goes to the offline loader. Otherwise the
     * mode-filtered params go online in batches, and the rest are filtered again for offline
     * loading.
     */
    private void postMainRequest(final List<NTMapMainRequestParam> mainParamList) {
        if (!checkRequestable()) {
            // リクエスト不能のため素材を読み込む
            loadOfflineMainData(mainParamList);
            return;
        }
        // 現在のモードで、適切なリクエストのみ生成
        List<NTMapMainRequestParam> requestableMainParamList = createRequestableMainParamList(mainParamList);
        List<NTByteRequest> mainRequestList = createMainRequestList(requestableMainParamList);
        // リクエストヘルパに追加
        mMainRequestHelper.addAllRequestingList(requestableMainParamList);
        // リクエストリスト追加
        addRequestList(mainRequestList);

        if (mainParamList.size() == requestableMainParamList.size()) {
            // 完全に置き換わっていたらオフラインリクエストは処理しない
        } else {
            // 処理されていないリクエスト取得
            List<NTMapMainRequestParam> remnantMainParamList = new ArrayList<>(mainParamList);
            remnantMainParamList.removeAll(requestableMainParamList);
            // オフラインデータ処理
            List<NTMapMainRequestParam> requestableOfflineParamList = createRequestableOfflineMainParamList(remnantMainParamList);
            loadOfflineMainData(requestableOfflineParamList);
        }
    }

    /**
     * 現在のリクエストモードを更新
     */
    private void updateRequestMode() {
        // OFFLINE is chosen only when both online and offline meta groups exist and their
        // JP_REGION serials match, for example "A" and "A". A missing group, or serials "A" and
        // "B", gives ONLINE. TextUtils.equals also treats two null serials as equal.
        if (mCurrentMetaInfoGroup == null) {
            // デフォルトではオンラインデータ
            mLoadMode = NTMainLoadMode.ONLINE;
            return;
        }

        if (mCurrentOfflineMetaInfoGroup == null) {
            // デフォルトではオンラインデータ
            mLoadMode = NTMainLoadMode.ONLINE;
            return;
        }

        // オンラインとオフラインのデータが一致する場合のみオフラインで読み出す
        String currentMetaSerial = mCurrentMetaInfoGroup.getMetaInfo(JP_REGION.getRegion()).getSerial();
        String offlineMetaSerial = mCurrentOfflineMetaInfoGroup.getMetaInfo(JP_REGION.getRegion()).getSerial();
        if (TextUtils.equals(currentMetaSerial, offlineMetaSerial)) {
            mLoadMode = NTMainLoadMode.OFFLINE;
        } else {
            mLoadMode = NTMainLoadMode.ONLINE;
        }
    }

    /**
     * Only enqueues; nothing is fetched until onPostUpdate.
     */
    @Override
    public boolean addMainRequestQueue(NTMapMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTMapMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    /**
     * Clears the offline loader's cache and all stored main and meta rows. The in-memory helper
     * caches are not touched here.
     */
    @Override
    public void clearCache() {
        mOfflineLoader.clearCache();
        mDatabaseProvider.deleteAllMainData();
        mDatabaseProvider.deleteAllMetaData();
    }

    /**
     * Returns null when nothing is cached for the param.
     */
    @Override
    public NTMapMainRequestResult getMainCacheData(NTMapMainRequestParam param) {
        NTMapMainInfoGroup mainInfoGroup = mMainRequestHelper.getCacheData(param);
        if (mainInfoGroup == null) {
            return null;
        }
        return new NTMapMainRequestResult(param, mainInfoGroup);
    }

    @Override
    public int getMaxCacheSize() {
        return mDatabaseProvider.getMaxCacheSize();
    }

    /**
     * Falls back to the offline meta group when no online meta is cached, unless the param ignores
     * the local database.
     */
    @Override
    public NTMapMetaRequestResult getMetaCacheData(NTMapMetaRequestParam param) {
        NTMapMetaInfoGroup metaInfoGroup = mMetaRequestHelper.getCacheData(param);
        if (metaInfoGroup == null) {
            if (!param.isIgnorableLocalDB() && mCurrentOfflineMetaInfoGroup != null) {
                return new NTMapMetaRequestResult(param, mCurrentOfflineMetaInfoGroup);
            }
            return null;
        }
        return new NTMapMetaRequestResult(param, metaInfoGroup);
    }

    /**
     * True only when every info in the group has a recorded serial for its region, equal to its
     * own. An empty serial map, or an info whose region was never recorded, gives false. Only
     * JP_REGION keys are ever stored in the map.
     */
    @Override
    public boolean isLatestMeta(NTMapMetaInfoGroup metaInfoGroup) {
        if (mLatestMetaSerialMap.isEmpty()) {
            return false;
        }
        for (NTMapMetaInfo info : metaInfoGroup.getMapMetaInfoList()) {
            NTMapRegion region = new NTMapRegion(info.getRegion());
            if (!mLatestMetaSerialMap.containsKey(region)) {
                return false;
            }
            if (!TextUtils.equals(info.getSerial(), mLatestMetaSerialMap.get(region))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Destroys the offline loader, cancels pending requests and shuts down both executors. After
     * this, fetchMetaDataAsync and fetchMainDataAsync return early, because the executors report
     * shutdown. The busy flags are reset last.
     */
    @Override
    public void onDestroy() {
        mOfflineLoader.onDestroy();
        // リクエストキューを全てキャンセル
        destroyRequest();
        // メタ実行スレッドシャットダウン
        mMetaExecutor.shutdown();
        // メイン実行スレッドシャットダウン
        mMainExecutor.shutdown();
        // データプロバイダ解放
        mDatabaseProvider.destroy();
        // ビジー解除
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    /**
     * Cancels outstanding requests; caches, queues and executors are left as they are.
     */
    @Override
    public void onPause() {
        cancelRequest();
    }

    /**
     * Trims both in-memory caches to requireList, then starts a fetch for each helper whose queue
     * is not empty. The fetches run on their executors, so this returns without waiting.
     */
    @Override
    public void onPostUpdate(String[] requireList) {
        // 要求しないキャッシュ削除
        mMetaRequestHelper.reductionCache(requireList);
        mMainRequestHelper.reductionCache(requireList);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            // メタリクエスト
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            // メインリクエスト送信
            fetchMainDataAsync();
        }
    }

    /**
     * Empties both request queues, so the next onPostUpdate fetches only params added after this
     * call.
     */
    @Override
    public void onPreUpdate() {
        // リクエストヘルパリストクリア
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * Applies the size to the database provider and returns true in every case.
     */
    @Override
    public boolean setMaxCacheSize(int maxCacheSize) {
        mDatabaseProvider.setMaxCacheSize(maxCacheSize);
        return true;
    }

    /**
     * The listener is called through onUpdate from executor tasks as well as from request
     * callbacks.
     */
    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
