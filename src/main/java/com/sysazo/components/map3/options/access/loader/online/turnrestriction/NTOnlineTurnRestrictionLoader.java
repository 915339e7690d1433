/*
 * Loads turn-restriction data from the network, with a database and an in-memory cache in front of
 * it. There are two kinds of data: one meta record carrying a serial, and main data stored per
 * mesh name. Callers queue params, then onPostUpdate starts a single-thread fetch for each kind;
 * that fetch serves what it can from the database and posts HTTP requests only for the rest. Main
 * requests are posted only after a meta response has been accepted online. A meta response with a
 * new serial wipes the stored main data and the main cache, and each finished request updates the
 * requesting list and notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.turnrestriction;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.NTTurnRestrictionMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.NTTurnRestrictionMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request.NTTurnRestrictionMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.turnrestriction.database.NTTurnRestrictionProvider;
import com.sysazo.components.map3.options.access.loader.online.turnrestriction.internal.NTTurnRestrictionUriBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import web.WebHeaderListener;

import net.norvivia.NetworkRequest2;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

/**
 * 交通規制オンラインローダークラス
 *
 */
public class NTOnlineTurnRestrictionLoader extends NTAbstractOnlineLoader implements INTTurnRestrictionLoader, INTLoaderEvent {

    /**
     * 交通規制の最大パラメータ数
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 40;

    /**
     * 交通規制のメタリクエストの優先度
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    /**
     * 交通規制のメインリクエストの優先度
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * ファイル拡張子
     */
    private static final String JSON_EXTENSION = ".json";

    /**
     * 空ファイル名
     */
    private static final String EMPTY_FILE_NAME = "empty";

    /**
     * 空データ用JSON
     */
    private static final String EMPTY_MAIN_JSON = "{nodes:[]}";

    /**
     * 直近のメタシリアル
     */
    private String mLatestMetaSerial;

    /**
     * 直近のメタ情報
     */
    private NTTurnRestrictionMetaInfo mCurrentMetaInfo;

    /**
     * 状態変更を通知するリスナー
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * メタリクエストのヘルパークラス
     */
    private final NTLoaderRequestHelper<NTTurnRestrictionMetaRequestParam, NTTurnRestrictionMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * メインリクエストのヘルパークラス
     */
    private final NTLoaderRequestHelper<NTTurnRestrictionMainRequestParam, NTTurnRestrictionMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * メタリクエストのデータベースヘルパー
     */
    private final NTLoaderCheckDatabaseHelper<NTTurnRestrictionMetaRequestParam> mMetaCheckDBHelper;

    /**
     * メインリクエストのデータベースヘルパー
     */
    private final NTLoaderCheckDatabaseHelper<NTTurnRestrictionMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    /**
     * データストアプロバイダークラス
     */
    private final NTTurnRestrictionProvider mDatabaseProvider;

    /**
     * メタ用リクエストスレッド
     */
    private final ExecutorService mMetaExecutor;

    /**
     * メタ用リクエスト中かどうか
     */
    private volatile boolean mIsMetaBusy;

    /**
     * メイン用リクエストスレッド
     */
    private final ExecutorService mMainExecutor;

    /**
     * メイン用リクエスト中かどうか
     */
    private volatile boolean mIsMainBusy;

    /**
     * メタURL
     */
    private final String mMetaUrl;

    /**
     * メインURL
     */
    private final String mMainUrl;

    /**
     * コンストラクタ.
     *
     * @param context        コンテキスト
     * @param metaUrl        メタURL
     * @param mainUrl        メインURL
     * @param priorityMap    リクエストプライオリティ変換テーブル
     * @param headerListener ヘッダリスナ
     */
    public NTOnlineTurnRestrictionLoader(Context context, String metaUrl, String mainUrl, RequestHandler priorityMap, WebHeaderListener headerListener) {
        // The base loader takes the context, priority map and header listener; requests built
        // later pass the inherited mWebHeaderListener.
        super(context, priorityMap, headerListener);

        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);

        // The provider is bound to this context and is released only in onDestroy.
        mDatabaseProvider = new NTTurnRestrictionProvider(context);

        // Each kind gets its own single-thread executor, so a slow meta fetch never holds up main
        // fetches and each kind runs at most one fetch task at a time.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        // The busy flags are cleared here, set by fetch*Async and reset in that task's finally
        // block.
        mIsMetaBusy = false;

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        // Both base URLs stay fixed for the loader's lifetime: the meta URL feeds makeMetaUrl and
        // the main URL feeds makeMainRequestUrl.
        mMetaUrl = metaUrl;
        mMainUrl = mainUrl;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Request create
    ///////////////////////////////////////////////////////////////////////////

    /**
     * メインのリクエスト配列を作成する
     *
     * @param params リクエスト配列
     * @return メインリクエスト配列
     */
    private List<NTByteRequest> createMainRequestList(final List<NTTurnRestrictionMainRequestParam> params) {
        // Builds one request per param, in the same order; an empty param list yields an empty
        // request list.
        List<NTByteRequest> requestList = new ArrayList<>();
        for (final NTTurnRestrictionMainRequestParam param : params) {
            NTByteRequest request = createMainRequest(param);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * メインのリクエストを作成する
     *
     * @param param リクエスト
     * @return メインリクエスト
     */
    private NTByteRequest createMainRequest(final NTTurnRestrictionMainRequestParam param) {
        // Each listener captures its param, so the result is tied to the mesh it was built for.
        // Success, error and cancel all end in onMainRequestFinished, so the param leaves the
        // requesting list on every path.
        NetworkRequest2.SuccessListener<byte[]> success = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                final NTRequestResult result = onSuccessMainRequest(param, response);
                onMainRequestFinished(result, param);
            }
        };
        NetworkRequest2.ErrorListener error = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // Errors are turned into a result by the base loader's onRequestError and are not
                // retried here.
                final NTRequestResult result = NTOnlineTurnRestrictionLoader.this.onRequestError(error);
                onMainRequestFinished(result, param);
            }
        };
        CancelListener cancel = new CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult result = NTOnlineTurnRestrictionLoader.this.onRequestCancel();
                onMainRequestFinished(result, param);
            }
        };
        // The URL is built from the param's mesh name, so each param gets its own request.
        String url = makeMainRequestUrl(param);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, success, error, cancel);
        // Main requests use LOW priority, while meta requests use FORCE, so a meta fetch is not
        // queued behind tile downloads.
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * メタのリクエスト配列を作成する
     *
     * @param params リクエスト配列
     * @return メタリクエスト配列
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTTurnRestrictionMetaRequestParam> params) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTTurnRestrictionMetaRequestParam param : params) {
            // The meta listeners follow the same pattern as the main ones: every outcome ends in
            // onMetaRequestFinished for the captured param.
            NetworkRequest2.SuccessListener<String> success = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    final NTRequestResult result = onSuccessMetaRequest(param, response);
                    onMetaRequestFinished(result, param);
                }
            };
            NetworkRequest2.ErrorListener error = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    final NTRequestResult result = NTOnlineTurnRestrictionLoader.this.onRequestError(error);
                    onMetaRequestFinished(result, param);
                }
            };
            CancelListener cancel = new CancelListener() {
                @Override
                public void onCancel() {
                    final NTRequestResult result = NTOnlineTurnRestrictionLoader.this.onRequestCancel();
                    onMetaRequestFinished(result, param);
                }
            };
            // The meta URL does not depend on param, so N queued meta params produce N requests to
            // the same URL.
            String url = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, success, error, cancel);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * メタ情報取得済みの場合のみリクエスト可能なパラメータ配列を作成する
     */
    private List<NTTurnRestrictionMainRequestParam> createRequestableMainParamList(final List<NTTurnRestrictionMainRequestParam> list) {
        final List<NTTurnRestrictionMainRequestParam> result = new ArrayList<>();
        for (final NTTurnRestrictionMainRequestParam param : list) {
            // The test does not depend on param, so either every param passes or none do. Before
            // any online meta success, mLatestMetaSerial is null and the result is empty, so
            // postMainRequest sends nothing.
            if (mCurrentMetaInfo == null || mLatestMetaSerial == null) {
                continue;
            }
            result.add(param);
        }
        return result;
    }
    ///////////////////////////////////////////////////////////////////////////
    // Request handle
    ///////////////////////////////////////////////////////////////////////////

    /**
     * メタのリクエストを実行する
     */
    private void fetchMetaData() {
        // The helper decides which queued params still need loading; an empty list ends the task
        // at once.
        final List<NTTurnRestrictionMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        // The database is tried first; only params it could not serve are posted to the network.
        final List<NTTurnRestrictionMetaRequestParam> loadMetaResult = loadMetaRequest(requestList);
        if (loadMetaResult.isEmpty()) {
            return;
        }
        postMetaRequest(loadMetaResult);
    }

    /**
     * メインのリクエストを実行する
     */
    private void fetchMainData() {
        // Same flow as fetchMetaData: take the params still needed, serve from the database, then
        // post the rest.
        final List<NTTurnRestrictionMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }
        final List<NTTurnRestrictionMainRequestParam> loadMainResult = loadMainRequest(requestList);
        if (loadMainResult.isEmpty()) {
            return;
        }
        postMainRequest(loadMainResult);
    }

    /**
     * メインのリクエストをスレッドで実行する
     */
    private void fetchMainDataAsync() {
        // A fetch task already queued or running makes this a no-op. Params queued meanwhile wait
        // for the next onPostUpdate.
        if (mIsMainBusy) {
            return;
        }
        // After onDestroy the executor is shut down, and execute would throw
        // RejectedExecutionException, so the call returns early instead.
        if (mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The flag clears when posting is done, not when the network responds;
                    // in-flight params are tracked by the helper's requesting list.
                    NTOnlineTurnRestrictionLoader.this.fetchMainData();
                } finally {
                    NTOnlineTurnRestrictionLoader.this.mIsMainBusy = false;
                }
            }
        });
    }

    /**
     * メタのリクエストをスレッドで実行する
     */
    private void fetchMetaDataAsync() {
        if (mIsMetaBusy) {
            return;
        }
        // The same shutdown guard as the main path, so a meta fetch triggered after onDestroy is
        // silently dropped.
        if (mMetaExecutor.isShutdown()) {
            return;
        }
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NTOnlineTurnRestrictionLoader.this.fetchMetaData();
                } finally {
                    NTOnlineTurnRestrictionLoader.this.mIsMetaBusy = false;
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // Cache
    ///////////////////////////////////////////////////////////////////////////

    /**
     * メインリクエスト取り込み処理
     *
     * @param requestList メインリクエスト配列
     * @return 未処理のリクエスト配列
     */
    private List<NTTurnRestrictionMainRequestParam> loadMainRequest(final List<NTTurnRestrictionMainRequestParam> requestList) {
        final List<NTTurnRestrictionMainRequestParam> result = new ArrayList<>();
        for (final NTTurnRestrictionMainRequestParam param : requestList) {
            NTTurnRestrictionMainInfo info = null;
            // The database is read only for a param not yet marked checked. For example, with
            // params A and B where only A is stored, A is cached and [B] is returned; B is then
            // marked, so the next pass skips the database for B and sends it to the network.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                info = NTTurnRestrictionMainInfo.create(mDatabaseProvider.findMainData(param.getMeshName()));
            }
            // A null info, whether nothing was stored or the database read was skipped, sends the
            // param to the network.
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                // The listener is notified per database hit, so data can appear before any network
                // request is made.
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                result.add(param);
            }
        }
        return result;
    }

    /**
     * メタリクエスト取り込み処理
     *
     * @param requestList メタリクエスト配列
     * @return 未処理のリクエスト配列
     */
    private List<NTTurnRestrictionMetaRequestParam> loadMetaRequest(final List<NTTurnRestrictionMetaRequestParam> requestList) {
        final List<NTTurnRestrictionMetaRequestParam> result = new ArrayList<>();
        for (final NTTurnRestrictionMetaRequestParam param : requestList) {
            NTTurnRestrictionMetaInfo info = null;
            // Only a param that passes the serial check and is not yet marked checked reads the
            // stored meta record. Every other param is marked checked and returned for the
            // network.
            if (param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                info = NTTurnRestrictionMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
            }
            if (info != null) {
                mMetaRequestHelper.addCache(param, info);
                // A database hit sets mCurrentMetaInfo but not mLatestMetaSerial, so main requests
                // still wait for an online meta success.
                mCurrentMetaInfo = info;
                onUpdate();
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(param);
                result.add(param);
            }
        }
        return result;
    }

    /**
     * メインリクエストのURLを作成する
     */
    private String makeMainRequestUrl(final NTTurnRestrictionMainRequestParam param) {
        // A new builder is made per call, using the fixed main URL and the param's mesh name.
        return new NTTurnRestrictionUriBuilder(mMainUrl).makeURL(param.getMeshName());
    }

    /**
     * メタリクエストのURLを作成する
     */
    private String makeMetaUrl() {
        return new NTTurnRestrictionUriBuilder(mMetaUrl).makeMetaDataURL();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Request listener
    ///////////////////////////////////////////////////////////////////////////

    /**
     * メインのリクエスト完了時処理
     *
     * @param result リクエスト結果
     * @param param  リクエストパラメータ
     */
    private void onMainRequestFinished(NTRequestResult result, final NTTurnRestrictionMainRequestParam param) {
        // The param is removed from the requesting list before notifying, so a listener that
        // reacts by queueing again sees the param as free. The listener is notified on failure and
        // cancel too.
        mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メタのリクエスト完了時処理
     *
     * @param result リクエスト結果
     * @param param  リクエストパラメータ
     */
    private void onMetaRequestFinished(NTRequestResult result, final NTTurnRestrictionMetaRequestParam param) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メインリクエスト成功時処理
     *
     * @param param       リクエストパラメータ
     * @param responseObj レスポンスオブジェクト
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMainRequest(final NTTurnRestrictionMainRequestParam param, byte[] responseObj) {
        // An empty body is treated as a mesh with no restrictions. EMPTY_MAIN_JSON is stored, so a
        // later database read yields data and the mesh is not requested again.
        if (responseObj.length == 0) {
            mMainRequestHelper.addCache(param, NTTurnRestrictionMainInfo.createEmptyInfo());
            mDatabaseProvider.insertMainData(param.getMeshName(), EMPTY_MAIN_JSON);
            // This undoes the addCheckedDatabase made in loadMainRequest for this param.
            mMainCheckDBHelper.removeCheckedDatabase(param);
            return NTRequestResult.SUCCESS;
        }
        final Map<NTTurnRestrictionMainRequestParam, String> contents = new HashMap<>();
        // The response is read as a zip, and each part is passed to the listener. Returning true
        // from the listener keeps the iteration going.
        boolean forEachResult = ZipUtils.forEachZipPart(responseObj, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(final String fileName, final byte[] fileData) {
                // Parts whose names do not end in .json are skipped.
                if (!fileName.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                // The part name minus the extension must equal the param's mesh name, for example
                // "A.json" gives "A". Parts for other meshes are ignored, so contents holds at
                // most one entry.
                String meshName = fileName.replace(JSON_EXTENSION, "");
                // The bytes are decoded with the platform default charset.
                String contentJsonString = new String(fileData);
                if (param.getMeshName().equals(meshName)) {
                    contents.put(param, contentJsonString);
                }
                return true;
            }
        });

        boolean successParse = true;
        for (Map.Entry<NTTurnRestrictionMainRequestParam, String> mainParamEntry : contents.entrySet()) {
            NTTurnRestrictionMainRequestParam mainParam = mainParamEntry.getKey();
            String jsonString = mainParamEntry.getValue();
            final NTTurnRestrictionMainInfo mainInfo = NTTurnRestrictionMainInfo.create(jsonString);
            NTTurnRestrictionMetaInfo.createFromJson(jsonString);
            // An unparsable part does not stop the loop, but it makes the whole result FAILURE and
            // leaves nothing cached or stored for that mesh.
            if (mainInfo == null) {
                successParse = false;
                continue;
            }
            mMainRequestHelper.addCache(mainParam, mainInfo);
            // Stored JSON lets loadMainRequest serve this mesh from the database after the
            // in-memory cache is reduced.
            mDatabaseProvider.insertMainData(mainParam.getMeshName(), jsonString);
            mMainCheckDBHelper.removeCheckedDatabase(mainParam);
        }

        // If no .json part matches the mesh, contents stays empty, successParse stays true, and
        // the result follows forEachResult alone.
        return (forEachResult && successParse) ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    /**
     * メタリクエスト成功時処理
     *
     * @param param       リクエストパラメータ
     * @param responseObj レスポンスオブジェクト
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMetaRequest(final NTTurnRestrictionMetaRequestParam param, String responseObj) {
        final NTTurnRestrictionMetaInfo newInfo = NTTurnRestrictionMetaInfo.createFromJson(responseObj);
        // A response that does not parse or is not valid leaves the stored meta, caches and serial
        // untouched.
        if (newInfo == null || !newInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }
        final NTTurnRestrictionMetaInfo nowInfo = NTTurnRestrictionMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
        // The new serial is compared with the stored one. For example, a stored "A" with an
        // incoming "B" replaces the meta and drops all main data so meshes are fetched again; an
        // incoming "A" keeps it.
        boolean metaUpdate = (nowInfo == null || !newInfo.getSerial().equals(nowInfo.getSerial()));
        if (metaUpdate) {
            mDatabaseProvider.insertMetaData(newInfo.getSerial(), newInfo.getMetaJson());
            mDatabaseProvider.deleteAllMainData();
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(param, newInfo);
        // This is the only place mLatestMetaSerial is set, which is what lets
        // createRequestableMainParamList pass params and isLatestMeta match.
        mLatestMetaSerial = newInfo.getSerial();
        mCurrentMetaInfo = newInfo;
        mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * キャッシュ更新時処理
     */
    private void onUpdate() {
        // Reading the field once means a listener swapped or cleared in between cannot be called
        // after the null check fails.
        final NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Request post
    ///////////////////////////////////////////////////////////////////////////

    /**
     * メインリクエストを実行する
     *
     * @param params メインリクエスト配列
     */
    private void postMainRequest(final List<NTTurnRestrictionMainRequestParam> params) {
        // When checkRequestable() from the base loader returns false, nothing is posted and the
        // requesting list is left unchanged.
        if (!checkRequestable()) {
            return;
        }
        List<NTTurnRestrictionMainRequestParam> requestable = createRequestableMainParamList(params);
        List<NTByteRequest> requestList = createMainRequestList(requestable);
        // Params are registered as requesting before the requests are handed over, so a completion
        // callback's removeRequestingList always follows the matching add.
        mMainRequestHelper.addAllRequestingList(requestable);
        addRequestList(requestList);
    }

    /**
     * メタリクエストを実行する
     *
     * @param params メタリクエスト配列
     */
    private void postMetaRequest(final List<NTTurnRestrictionMetaRequestParam> params) {
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requestList = createMetaRequestList(params);
        // All given meta params are marked requesting together with their requests.
        mMetaRequestHelper.addAllRequestingList(params);
        addRequestList(requestList);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public method
    ///////////////////////////////////////////////////////////////////////////

    /**
     * メインリクエストを追加する
     *
     * @param param メインリクエスト
     * @return 実行したかどうか
     */
    @Override
    public boolean addMainRequestQueue(final NTTurnRestrictionMainRequestParam param) {
        // Only the queue is filled here; nothing is fetched until onPostUpdate sees a non-zero
        // queue count.
        return mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * メタリクエストを追加する
     *
     * @param param メタリクエスト
     * @return 実行したかどうか
     */
    @Override
    public boolean addMetaRequestQueue(final NTTurnRestrictionMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    /**
     * キャッシュをクリアする
     */
    @Override
    public void clearCache() {
        // Only the database rows are deleted. The in-memory caches and mLatestMetaSerial keep
        // their values.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    /**
     * メインのキャッシュデータを取得する
     *
     * @param param メインリクエストパラメータ
     * @return メインリクエスト結果
     */
    @Override
    public NTTurnRestrictionMainRequestResult getMainCacheData(final NTTurnRestrictionMainRequestParam param) {
        // A null is returned when the helper has no entry for param; otherwise the param and its
        // info are wrapped in a result.
        final NTTurnRestrictionMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTTurnRestrictionMainRequestResult(param, info);
    }

    /**
     * メタのキャッシュデータを取得する
     *
     * @param param メタリクエストパラメータ
     * @return メタリクエスト結果
     */
    @Override
    public NTTurnRestrictionMetaRequestResult getMetaCacheData(final NTTurnRestrictionMetaRequestParam param) {
        final NTTurnRestrictionMetaInfo meta = mMetaRequestHelper.getCacheData(param);
        if (meta == null) {
            return null;
        }
        return new NTTurnRestrictionMetaRequestResult(param, meta);
    }

    /**
     * 最新のメタかどうか
     *
     * @param serial シリアル
     * @return 最新かどうか
     */
    @Override
    public boolean isLatestMeta(final String serial) {
        // TextUtils.equals is null-safe, so before any online meta success only a null serial
        // counts as latest.
        return TextUtils.equals(mLatestMetaSerial, serial);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Event
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onPause() {
        // Pausing cancels outstanding requests through the base loader; queued params and caches
        // are kept.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        // Requests are torn down first, then the executors are shut down so later fetch*Async
        // calls return early, then the database is released. shutdown() does not interrupt a task
        // that is already running.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPreUpdate() {
        // Both queues are emptied, so only params queued after this call and before onPostUpdate
        // are dispatched.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] meshList) {
        // Both caches are reduced against meshList before fetching, and a fetch task starts only
        // for a kind whose queue is non-empty.
        mMetaRequestHelper.reductionCache(meshList);
        mMainRequestHelper.reductionCache(meshList);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // Setting null stops the notifications sent by onUpdate.
        mLoaderListener = listener;
    }
}
