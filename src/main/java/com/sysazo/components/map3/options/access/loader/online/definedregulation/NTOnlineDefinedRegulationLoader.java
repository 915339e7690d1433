/*
 * Fetches two kinds of regulation data, a single metadata record carrying a serial and per-mesh
 * main data keyed by NTDefinedRegulationKey, using an on-device database as a persistent cache in
 * front of network requests. Callers queue parameters between onPreUpdate, which empties the
 * queues, and onPostUpdate, which trims the in-memory caches and starts a fetch on one of two
 * single-thread executors. Each fetch asks its request helper which parameters still need data,
 * serves database hits straight into the memory cache, and posts network requests for the rest.
 * Responses fill the memory cache and database and notify the status listener. A metadata serial
 * that differs from the stored one discards all main data.
 */
package com.sysazo.components.map3.options.access.loader.online.definedregulation;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationKey;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request.NTDefinedRegulationMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.definedregulation.database.NTDefinedRegulationProvider;
import com.sysazo.components.map3.options.access.loader.online.definedregulation.internal.NTDefinedRegulationUriBuilder;

import app.keyfocus.ListUtils;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2;

/**
 * Relies on the base online loader for request plumbing: checkRequestable gates posting,
 * addRequestList enqueues, onEndMapRequest receives every outcome, and cancelRequest and
 * destroyRequest are driven by onPause and onDestroy.
 */
public class NTOnlineDefinedRegulationLoader extends NTAbstractOnlineLoader implements INTDefinedRegulationLoader, INTLoaderEvent {

    /**
     * メインデータ取得の優先度
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * メタデータ取得の優先度
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    /**
     * メインリクエスト最大数
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * 1回のリクエストに含まれるメッシュ数の最大値
     */
    private final int MAX_REQUEST_MESH_SIZE = 20;

    /**
     * Header json file name from zip.
     */
    private static final String HEADER_FILE_NAME = "header";

    /**
     * Used both to skip non-JSON zip parts and to turn a part name into a mesh name, so a part
     * named abc.json maps to mesh abc; replace removes every occurrence of the extension, not only
     * the trailing one.
     */
    private static final String JSON_EXTENSION = ".json";

    /**
     * メタデータ取得時のRequestHelper.
     */
    private NTLoaderRequestHelper<NTDefinedRegulationMetaRequestParam, NTDefinedRegulationMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * メインデータ取得時のRequestHelper.
     */
    private NTLoaderRequestHelper<NTDefinedRegulationMainRequestParam, NTDefinedRegulationMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * メタデータ取得時のデータベース利用可否を判断するHelper.
     */
    private NTLoaderCheckDatabaseHelper<NTDefinedRegulationMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);

    /**
     * メインデータ取得時のデータベース利用可否を判断するHelper.
     */
    private NTLoaderCheckDatabaseHelper<NTDefinedRegulationMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    /**
     * データベースProvider.
     */
    private NTDefinedRegulationProvider mDatabaseProvider;

    /**
     * メタデータ取得時のスレッド.
     */
    private final ExecutorService mMetaExecutor = Executors.newSingleThreadExecutor();

    /**
     * メタデータ取得時のスレッドが稼働中か否か.
     */
    private volatile boolean mIsMetaBusy = false;

    /**
     * メインデータ取得時のスレッド.
     */
    private final ExecutorService mMainExecutor = Executors.newSingleThreadExecutor();

    /**
     * メインデータ取得時のスレッドが稼働中か否か.
     */
    private volatile boolean mIsMainBusy = false;

    /**
     * メタデータ取得時のURI.
     */
    private final NTDefinedRegulationUriBuilder mMetaUriBuilder;

    /**
     * 定義道路規制データ取得時のURI.
     */
    private final NTDefinedRegulationUriBuilder mMainUriBuilder;

    /**
     * Serial from the last successful metadata response, and the only value isLatestMeta compares
     * against; it stays null until such a response arrives and goes back to null when a zip header
     * reports a different serial.
     */
    private String mLatestMetaSerial;

    /**
     * Set from a database hit in loadMetaRequest or from a network response, and cleared alongside
     * the serial when a zip header invalidates the data.
     */
    private NTDefinedRegulationMetaInfo mCurrentMetaInfo;

    /**
     * May be null; onUpdate checks it before each notification.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * コンストラクタ.
     *
     * @param context                     コンテキスト
     * @param metaUrl                     メタデータ取得用URL
     * @param mainUrl                     定義道路規制データ取得用URL
     * @param requestHandler              リクエストハンドラー
     * @param headerListener              ヘッダー差込リスナー
     * @param queryListener               クエリ差込リスナー
     */
    public NTOnlineDefinedRegulationLoader(
            Context context,
            String metaUrl,
            String mainUrl,
            RequestHandler requestHandler,
            WebHeaderListener headerListener,
            WebQueryListener queryListener) {
        super(context, requestHandler, headerListener);
        // The provider is owned by this loader and released in onDestroy, so it must not be used
        // after that call.
        mDatabaseProvider = new NTDefinedRegulationProvider(context);
        // Separate builders are needed because makeMetaUrl and makeMainRequestUrl each clear and
        // refill their own builder's query; one shared builder would mix mesh and category queries
        // into the metadata URL.
        mMetaUriBuilder = new NTDefinedRegulationUriBuilder(metaUrl, queryListener);
        mMainUriBuilder = new NTDefinedRegulationUriBuilder(mainUrl, queryListener);
    }

    /**
     * Gathers the mesh JSON parts of one zipped main response into map, matched to the batch's
     * parameters; a header part whose serial differs from the latest one wipes every cache tier
     * instead.
     */
    private class MainPartListener implements ZipUtils.PartListener {

        private List<NTDefinedRegulationMainRequestParam> mParamList;
        /**
         * Maps each parameter to the JSON of its mesh; read by onSuccessMainRequest once the whole
         * zip has been walked.
         */
        private Map<NTDefinedRegulationMainRequestParam, String> map = new HashMap<>();

        MainPartListener(List<NTDefinedRegulationMainRequestParam> paramList) {
            mParamList = paramList;
        }

        @Override
        public boolean onPartCompletion(String fileName, byte[] data) {
            // Parts without the JSON extension are ignored; every path through this method returns
            // true.
            if (!fileName.endsWith(JSON_EXTENSION)) {
                return true;
            }
            // The header part is matched case-insensitively against header.json, so Header.JSON
            // counts too.
            if (fileName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                NTDefinedRegulationMetaInfo metaInfo = NTDefinedRegulationMetaInfo.createFromJson(new String(data));
                // isLatestMeta is false while no serial is known, so before any metadata response
                // a valid header always triggers the wipe; with latest serial 5, header 6 wipes
                // and header 5 leaves everything as is.
                if (metaInfo != null && metaInfo.isValid() && !isLatestMeta(metaInfo.getSerial())) {
                    mCurrentMetaInfo = null;
                    mLatestMetaSerial = null;
                    mDatabaseProvider.deleteAllMetaData();
                    mDatabaseProvider.deleteAllMainData();
                    mMetaRequestHelper.clearCache();
                    mMainRequestHelper.clearCache();
                    // Meshes collected before the header belong to the discarded data and are
                    // dropped; parts that follow the header are still collected.
                    map.clear();
                    return true;
                }
            } else {
                String mesh = fileName.replace(JSON_EXTENSION, "");
                String json = new String(data);
                // Every parameter whose mesh name matches receives the JSON, so two parameters
                // with the same mesh but different keys both get this part.
                for (NTDefinedRegulationMainRequestParam param : mParamList) {
                    if (param.getMeshName().equals(mesh)) {
                        map.put(param, json);
                    }
                }
            }
            return true;
        }
    }

    /**
     * メインリクエスト単位の作成.
     *
     * @param paramList リクエストパラメータ
     * @return リクエスト
     */
    private NTByteRequest createMainRequest(final List<NTDefinedRegulationMainRequestParam> paramList) {
        // リクエスト成功時にコールされるリスナー
        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                // Success, error and cancel all end in onMainRequestFinished, so the batch is
                // released from the requesting list whatever the outcome.
                NTRequestResult requestResult = onSuccessMainRequest(paramList, result);
                onMainRequestFinished(paramList, requestResult);
            }
        };

        // リクエストにエラーが発生した時にコールされるリスナー
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult requestResult = onRequestError(error);
                onMainRequestFinished(paramList, requestResult);
            }
        };

        // 取得中断時にコールされるリスナー
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(paramList, requestResult);
            }
        };

        // The URL carries all meshes of the batch but only the first parameter's key, which holds
        // because createMainRequestList puts one key per batch.
        String url = makeMainRequestUrl(paramList);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        // Main data goes out at LOW priority while metadata uses FORCE, so metadata requests are
        // marked more urgent.
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * 定義道路規制リクエストのリスト作成.
     *
     * @param paramList 定義道路規制のリクエストパラメータ
     * @return 定義道路規制のリクエストのリスト
     */
    private List<NTByteRequest> createMainRequestList(List<NTDefinedRegulationMainRequestParam> paramList) {
        // Groups parameters by key and splits each group into requests of at most
        // MAX_MAIN_REQUEST_SIZE parameters, so one request never mixes keys.
        List<NTByteRequest> requestList = new ArrayList<>();

        List<NTDefinedRegulationMainRequestParam> mainRequestList = new ArrayList<>(paramList);
        while (!mainRequestList.isEmpty()) {
            List<NTDefinedRegulationMainRequestParam> categoryList = new ArrayList<>();
            // The first remaining parameter's key defines the next group; removing that group
            // below shrinks the list on each pass, which ends the loop.
            NTDefinedRegulationKey key = mainRequestList.get(0).getKey();
            for (NTDefinedRegulationMainRequestParam param : mainRequestList) {
                if (key.equals(param.getKey())) {
                    categoryList.add(param);
                }
            }
            mainRequestList.removeAll(categoryList);
            int size = categoryList.size();
            int listMaxCount = MAX_MAIN_REQUEST_SIZE;
            // Ceiling division: 45 parameters with a limit of 20 give (45 + 19) / 20 = 3 requests.
            int requestCount = (size + listMaxCount - 1) / listMaxCount;
            for (int i = 0; i < requestCount; i++) {
                int start = i * listMaxCount;
                // Only the last chunk is short: for 45 parameters, chunk 2 starts at 40, and 40 +
                // 20 exceeds 45, so count is 5.
                int count = start + listMaxCount > size ? size - start : listMaxCount;
                List<NTDefinedRegulationMainRequestParam> requestParam = new ArrayList<>();
                ListUtils.copySubList(start, count, categoryList, start, requestParam);
                requestList.add(createMainRequest(requestParam));
            }
        }
        return requestList;
    }

    /**
     * メタデータリクエスト単位の作成.
     *
     * @param paramList リクエストパラメータ
     * @return リクエスト
     */
    private List<NTStringRequest> createMetaRequestList(List<NTDefinedRegulationMetaRequestParam> paramList) {
        // Builds one string request per metadata parameter; all of them hit the same query-free
        // URL and differ only in the parameter their callbacks report back.
        List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTDefinedRegulationMetaRequestParam param : paramList) {
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String result) {
                    NTRequestResult requestResult = onSuccessMetaRequest(param, result);
                    onMetaRequestFinished(param, requestResult);
                }
            };

            // リクエストにエラーが発生した時にコールされるリスナー
            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult requestResult = onRequestError(error);
                    onMetaRequestFinished(param, requestResult);
                }
            };

            // 取得中断時にコールされるリスナー
            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult requestResult = onRequestCancel();
                    onMetaRequestFinished(param, requestResult);
                }
            };

            String url = makeMetaUrl();
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    /**
     * Runs on the metadata executor; database hits are served there, and only misses reach the
     * network.
     */
    private void fetchMetaData() {
        List<NTDefinedRegulationMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        // リクエスト対象パラメータが空の場合は処理を行わない
        if (requestList.isEmpty()) {
            return;
        }

        // メタデータの取得
        List<NTDefinedRegulationMetaRequestParam> postRequestList = loadMetaRequest(requestList);
        // Empty when every parameter was served from the database or the loop posted nothing, so
        // no network work is needed.
        if (postRequestList.isEmpty()) {
            // POSTリクエスト対象パラメータが空の場合は処理を行わない
            return;
        }

        postMetaRequest(postRequestList);
    }


    /**
     * The busy flag is set before execute, so while a task is queued or running further calls from
     * onPostUpdate are ignored; it clears once the database lookup and posting finish, not when
     * the network responses arrive.
     */
    private void fetchMetaDataAsync() {
        // After onDestroy shuts the executor down, execute would throw RejectedExecutionException,
        // so the check turns later calls into no-ops.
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

    /**
     * Same flow as fetchMetaData, for main data on its own executor.
     */
    private void fetchMainData() {
        List<NTDefinedRegulationMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        // リクエスト対象パラメータが空の場合は処理を行わない
        if (requestList.isEmpty()) {
            return;
        }

        // 定義道路規制データの取得
        List<NTDefinedRegulationMainRequestParam> postRequestList = loadMainRequest(requestList);
        if (postRequestList.isEmpty()) {
            // POSTリクエスト対象パラメータが空の場合は処理を行わない
            return;
        }

        postMainRequest(postRequestList);
    }

    /**
     * Same single-task guard as fetchMetaDataAsync, using the main busy flag and executor.
     */
    private void fetchMainDataAsync() {
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * Each parameter is looked up in the database at most once until a network response clears its
     * checked mark; a miss, meaning no row or JSON that create rejects, marks it checked and sends
     * it to the network list.
     */
    private List<NTDefinedRegulationMainRequestParam> loadMainRequest(List<NTDefinedRegulationMainRequestParam> paramList) {
        List<NTDefinedRegulationMainRequestParam> postList = new ArrayList<>();
        for (NTDefinedRegulationMainRequestParam param : paramList) {
            NTDefinedRegulationMainInfo info = null;
            // データベースにアクセスしない場合はnullを返す
            boolean isCheckDB = !mMainCheckDBHelper.isCheckedData(param);
            if (isCheckDB) {
                String infoJson = mDatabaseProvider.findMainData(param.getKey(), param.getMeshName());
                info = NTDefinedRegulationMainInfo.create(infoJson);
            }

            if (info != null) { // data hit
                mMainRequestHelper.addCache(param, info);
                // Each hit notifies the listener at once rather than after the whole loop.
                onUpdate();
            } else { // fail to check database
                mMainCheckDBHelper.addCheckedDatabase(param); // checked database
                postList.add(param);
            }
        }
        return postList;
    }

    private List<NTDefinedRegulationMetaRequestParam> loadMetaRequest(List<NTDefinedRegulationMetaRequestParam> paramList) {
        List<NTDefinedRegulationMetaRequestParam> postList = new ArrayList<>();
        for (NTDefinedRegulationMetaRequestParam param : paramList) {
            NTDefinedRegulationMetaInfo info = null;
            // データベースにアクセスしない場合はnullを返す
            boolean isCheckDB = param.getSerial().isEmpty() && !mMetaCheckDBHelper.isCheckedData(param);
            if (isCheckDB) {
                String infoJson = mDatabaseProvider.findMetaData();
                info = NTDefinedRegulationMetaInfo.createFromJson(infoJson);
            }

            if (info != null) { // data hit
                mMetaRequestHelper.addCache(param, info);
                // A database hit also becomes the current metadata, but it does not set
                // mLatestMetaSerial; only a network response does.
                mCurrentMetaInfo = info;
                onUpdate();
            } else { // fail to check database
                mMetaCheckDBHelper.addCheckedDatabase(param); // checked database
                postList.add(param);
            }
        }
        return postList;
    }

    /**
     * Requires a non-empty list because the key comes from element 0; the builder is cleared first
     * so no query from an earlier batch carries over.
     */
    private String makeMainRequestUrl(List<NTDefinedRegulationMainRequestParam> requestList) {
        List<String> meshList = new ArrayList<>();
        for (NTDefinedRegulationMainRequestParam param : requestList) {
            meshList.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);

        NTDefinedRegulationKey key = requestList.get(0).getKey();
        mMainUriBuilder.appendQueryCategory(key.getRegulationCategory());
        mMainUriBuilder.appendQueryCategoryParam(key.getCategoryQueries());

        return mMainUriBuilder.makeURL();
    }

    /**
     * Clearing the query first means the metadata URL is always the base URL plus whatever the
     * query listener adds.
     */
    private String makeMetaUrl() {
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * リクエスト完了時にコールされる.
     *
     * @param requestParamList 完了したリクエストのリスト
     * @param requestResult    リクエスト結果
     */
    private void onMainRequestFinished(List<NTDefinedRegulationMainRequestParam> requestParamList, NTRequestResult requestResult) {
        // The whole batch leaves the requesting list on every outcome, so parameters with no
        // cached data can be requested again in a later round.
        mMainRequestHelper.removeAllRequestingList(requestParamList);
        onEndMapRequest(requestResult);
        onUpdate();
    }


    /**
     * リクエスト完了時にコールされる.
     *
     * @param requestParam 完了したリクエスト
     * @param requestResult    リクエスト結果
     */
    private void onMetaRequestFinished(NTDefinedRegulationMetaRequestParam requestParam, NTRequestResult requestResult) {
        // Only this one parameter is released, matching the one-request-per-parameter layout of
        // createMetaRequestList.
        mMetaRequestHelper.removeRequestingList(requestParam);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * メインリクエスト成功時にコールされる.
     *
     * @param requestParamList 完了したリクエストのリスト
     * @param data             レスポンスデータ
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMainRequest(List<NTDefinedRegulationMainRequestParam> requestParamList, byte[] data) {
        // Walks the zip with a fresh listener per response, so mesh results from different batches
        // never mix.
        MainPartListener mainPartListener = new MainPartListener(requestParamList);
        boolean resultParseAll = ZipUtils.forEachZipPart(data, mainPartListener);

        boolean resultInsertAll = true;
        // Each parsed mesh goes into the memory cache and the database, and its checked mark is
        // removed so a later lookup may use the stored row.
        for (Map.Entry<NTDefinedRegulationMainRequestParam, String> entry : mainPartListener.map.entrySet()) {
            NTDefinedRegulationMainRequestParam requestParam = entry.getKey();
            String json = entry.getValue();
            NTDefinedRegulationMainInfo info = NTDefinedRegulationMainInfo.create(json);
            if (info != null) {
                mMainRequestHelper.addCache(requestParam, info); // add cache
                mDatabaseProvider.insertMainData(requestParam.getKey(), requestParam.getMeshName(), json); // insert database
                mMainCheckDBHelper.removeCheckedDatabase(requestParam); // remove checked database
            } else
                resultInsertAll &= false;
        }

        // A false result from forEachZipPart or any rejected entry reports FAILURE; meshes missing
        // from the zip do not affect the result.
        if (!resultParseAll || !resultInsertAll) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * メタデータリクエスト成功時にコールされる.
     *
     * @param requestParam 完了したリクエスト
     * @param data         レスポンスデータ
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMetaRequest(NTDefinedRegulationMetaRequestParam requestParam, String data) {
        NTDefinedRegulationMetaInfo metaInfo = NTDefinedRegulationMetaInfo.createFromJson(data);
        // Invalid or unparsable metadata leaves the caches, database and serial unchanged.
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }

        // Compares with the serial stored in the database rather than mLatestMetaSerial; with
        // stored serial 7, a response of 7 keeps all main data and a response of 8 replaces the
        // metadata and deletes the main data in memory and on disk.
        NTDefinedRegulationMetaInfo currentMetaInfo = NTDefinedRegulationMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
        if (currentMetaInfo == null || !metaInfo.getSerial().equals(currentMetaInfo.getSerial())) {
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson()); // insert database
            mDatabaseProvider.deleteAllMainData(); // delete & insert database
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(requestParam, metaInfo); // add cache
        // From here isLatestMeta matches this serial, which zip headers of later main responses
        // are checked against.
        mLatestMetaSerial = metaInfo.getSerial();
        mCurrentMetaInfo = metaInfo;
        mMetaCheckDBHelper.removeCheckedDatabase(requestParam); // remove checked database
        return NTRequestResult.SUCCESS;
    }

    /**
     * Called after database hits and after every finished request, possibly from executor or
     * network callback threads.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * 定義道路規制のPOSTリクエスト.
     *
     * @param paramList definedregulationのリクエストパラメータ
     */
    private void postMainRequest(List<NTDefinedRegulationMainRequestParam> paramList) {
        // 通信可能判定
        if (!checkRequestable()) {
            // The parameters are dropped for this round; loadMainRequest has already marked them
            // checked, so the next round sends them to the network without a database lookup.
            return;
        }

        // POSTリクエストの作成
        List<NTByteRequest> requestList = createMainRequestList(paramList);

        // The batch is marked as requesting before addRequestList, so the removal done in
        // onMainRequestFinished always follows the addition.
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    /**
     * メタデータのPOSTリクエスト.
     *
     * @param paramList meta情報のリクエストパラメータ
     */
    private void postMetaRequest(List<NTDefinedRegulationMetaRequestParam> paramList) {
        // 通信可能判定
        if (!checkRequestable()) {
            // As with main data, loadMetaRequest has already marked these parameters checked.
            return;
        }

        // POSTリクエストの作成
        List<NTStringRequest> requestList = createMetaRequestList(paramList);

        // Marked before enqueueing for the same reason as in postMainRequest.
        mMetaRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTDefinedRegulationMainRequestParam param) {
        // Queued parameters are picked up only by the fetch that the next onPostUpdate starts.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTDefinedRegulationMetaRequestParam param) {
        // Same queueing for metadata, consumed by fetchMetaData.
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Deletes only the database rows; the memory caches and the latest serial are left as they
        // are.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTDefinedRegulationMainRequestResult getMainCacheData(NTDefinedRegulationMainRequestParam param) {
        // Reads only the memory cache; a null result means the data is not loaded yet, and queuing
        // the parameter is what loads it.
        NTDefinedRegulationMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTDefinedRegulationMainRequestResult(param, info);
    }

    @Override
    public NTDefinedRegulationMetaRequestResult getMetaCacheData(NTDefinedRegulationMetaRequestParam param) {
        // Reads only the memory cache, like getMainCacheData.
        NTDefinedRegulationMetaInfo info = mMetaRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTDefinedRegulationMetaRequestResult(param, info);
    }

    @Override
    public boolean isLatestMeta(String serial) {
        // False while no metadata response has succeeded and after a zip header resets the serial.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(serial);
    }

    @Override
    public void onDestroy() {
        // リクエストの破棄
        destroyRequest();

        // スレッドの破棄
        mMetaExecutor.shutdown();
        // shutdown lets an already queued fetch finish but refuses new ones, which the isShutdown
        // checks turn into no-ops.
        mMainExecutor.shutdown();

        // プロバイダの破棄
        mDatabaseProvider.destroy();

        // Resetting the flags leaves no stale busy state, and new work is still refused because
        // the executors are shut down.
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // リクエストのキャンセル
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] tileKeys) {
        // Both helpers trim their caches against the tile keys of this update before any new fetch
        // starts.
        mMetaRequestHelper.reductionCache(tileKeys);
        mMainRequestHelper.reductionCache(tileKeys);

        // リクエストキューが空になるまで検索する
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }

        // リクエストキューが空になるまで検索する
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Emptying the queues here means each update fetches only what was queued between
        // onPreUpdate and onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // Passing null stops notifications, since onUpdate skips a null listener.
        mLoaderListener = listener;
    }
}
