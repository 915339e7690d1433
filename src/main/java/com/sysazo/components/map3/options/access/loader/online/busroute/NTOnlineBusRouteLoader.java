/*
 * Loads bus route meta information and per-mesh route bodies, reading the local database first and
 * then the network, and keeps both in in-memory caches that callers query by request parameter.
 * Callers queue params between onPreUpdate, which clears the queues, and onPostUpdate, which trims
 * the caches to the kept keys and starts the fetches. Each kind of fetch runs on its own
 * single-thread executor: params not yet checked are looked up in the database once, and only the
 * ones still missing become network requests. A meta response that differs from the stored one
 * wipes every stored body. A body response is decrypted with a key derived from the current meta
 * identifier, unzipped per mesh, parsed, stored and cached. Each completed, failed or cancelled
 * request ends by notifying the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.busroute;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteKey;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.busroute.database.NTBusRouteProvider;
import com.sysazo.components.map3.options.access.loader.online.busroute.internal.NTBusRouteUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import app.keyfocus.ListUtils;
import app.util2.AesCipher;

import web.WebHeaderListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2;

import maps.util.ZipUtils;

public class NTOnlineBusRouteLoader extends NTAbstractOnlineLoader
        implements INTBusRouteLoader, INTLoaderEvent {

    /**
     * Meta requests go out with FORCE priority and body requests with LOW; body requests are only
     * built, and body responses only decoded, while a current meta is loaded.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * Entry names inside a decrypted body archive: "header.json" is skipped, and every other entry
     * ending in ".zip" is named after the mesh it holds.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String ZIP_EXTENSION = ".zip";
    private static final String JSON_EXTENSION = ".json";
    /**
     * Upper bound on meshes per body request; createMainRequestList cuts each course's params into
     * batches of at most this many.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * 空のデータとして保持する場合の情報
     */
    private static final byte[] EMPTY_PBF_ZIP_DATA = "empty".getBytes();

    /**
     * メッシュの取得数に対するリクエストの最大数
     */
    private final int MAX_REQUEST_MAIN_SIZE = 20;

    /**
     * Notified through onUpdate whenever cached data may have changed; it may be null, and
     * onUpdate then does nothing.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /* DB関連オブジェクト */
    private NTBusRouteProvider mDatabaseProvider;

    /**
     * The builders keep query state between calls, so each URL method clears the query before
     * appending to it.
     */
    private NTBusRouteUriBuilder mMetaUriBuilder;
    private NTBusRouteUriBuilder mMainUriBuilder;

    /* Meta関連 */
    private final ExecutorService mMetaExecutor;
    /**
     * Set before a meta fetch is submitted and cleared in the task's finally block, so at most one
     * meta fetch is queued or running; a call that arrives while it is set is dropped, not
     * deferred.
     */
    private volatile boolean mIsMetaBusy;

    /* Main関連 */
    private final ExecutorService mMainExecutor;
    /**
     * Same rule as the meta flag, applied to body fetches on the body executor.
     */
    private volatile boolean mIsMainBusy;

    /**
     * Meta from the last network success or database hit. Its identifier is the input to the body
     * decryption key, and body requests are only built while it is non-null; a failed decryption
     * resets it to null.
     */
    private NTBusRouteMetaInfo mCurrentMetaInfo;
    /**
     * Serial of the last meta loaded from the network, compared by isLatestMeta. A database hit in
     * loadMetaRequest does not set it, and a failed body decryption sets it to an empty string.
     */
    private String mLatestMetaSerial;

    // キャッシュヘルパ
    private NTLoaderRequestHelper<NTBusRouteMetaRequestParam, NTBusRouteMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * Each request helper holds, per param, the request queue, the list of params in flight and
     * the parsed cache.
     */
    private NTLoaderRequestHelper<NTBusRouteMainRequestParam, NTBusRouteMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * The check-database helpers record params whose database row has already been read, so a
     * later fetch of the same param goes straight to the network; a successful network result
     * removes the mark.
     */
    private NTLoaderCheckDatabaseHelper<NTBusRouteMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper
            .createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MAIN_SIZE);
    private NTLoaderCheckDatabaseHelper<NTBusRouteMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    /**
     * コンストラクタ.
     *
     * @param context             コンテキスト
     * @param metaUri             メタ情報を取得するベースURI
     * @param mainUri             本体情報を取得するベースURI
     * @param messageHandler      メッセージハンドラ
     * @param NTWebHeaderListener WebHeaderリスナー
     */
    public NTOnlineBusRouteLoader(Context context,
            String metaUri, String mainUri,
            RequestHandler messageHandler, WebHeaderListener NTWebHeaderListener) {
        // The database provider and the two URL builders are created once and shared by every
        // fetch and callback.
        super(context, messageHandler, NTWebHeaderListener);
        mDatabaseProvider = new NTBusRouteProvider(context);
        // With one thread per executor, the database reads and request posting for meta run one
        // after another, and the same holds for bodies.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMetaUriBuilder = new NTBusRouteUriBuilder(metaUri);
        mMainUriBuilder = new NTBusRouteUriBuilder(mainUri);
    }

    // ===============================================================
    // リクエスト作成
    // ===============================================================

    private List<NTByteRequest> createMainRequestList(List<NTBusRouteMainRequestParam> paramList) {
        // Groups params by key so that each request carries a single course type, then cuts each
        // group into batches. Example: 45 params with key A and 3 with key B give (45+19)/20 = 3
        // batches of 20, 20 and 5 for A and one batch of 3 for B, which makes 4 requests.
        final List<NTByteRequest> requestList = new ArrayList<>();
        final ArrayList<NTBusRouteMainRequestParam> workList = new ArrayList<>(paramList);
        final int maxSize = MAX_MAIN_REQUEST_SIZE;
        while (workList.size() != 0) {
            // コースごとにリストを分ける
            ArrayList<NTBusRouteMainRequestParam> courseList = new ArrayList<>();
            // The first remaining param's key selects all equal-keyed params; removeAll then drops
            // them from the work list, so the loop ends once each key has been handled.
            NTBusRouteKey key = workList.get(0).getKey();
            for (NTBusRouteMainRequestParam param : workList) {
                if (key.equals(param.getKey())) {
                    courseList.add(param);
                }
            }
            workList.removeAll(courseList);
            // 指定した数にわける
            final int courseListSize = courseList.size();
            // Ceiling division: a course of 40 gives 2 batches, and a course of 41 gives 3.
            final int separateSize = (courseListSize + (maxSize - 1)) / maxSize;
            for (int i = 0; i < separateSize; i++) {
                ArrayList<NTBusRouteMainRequestParam> list = new ArrayList<>();
                final int startIndex = i * maxSize;
                int length;
                // Only the last batch can be shorter. With 45 params, the batch starting at 40
                // gets 45 - 40 = 5.
                if (startIndex + maxSize > courseListSize) {
                    length = courseListSize - startIndex;
                } else {
                    length = maxSize;
                }
                ListUtils.copySubList(startIndex, length, courseList, startIndex, list);
                NTByteRequest request = createMainRequest(list);
                requestList.add(request);
            }
        }
        return requestList;
    }

    /**
     * All three callbacks finish the whole batch through onMainRequestFinished, so every param in
     * it leaves the requesting list together, whatever the outcome.
     */
    private NTByteRequest createMainRequest(final List<NTBusRouteMainRequestParam> paramList) {
        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                NTRequestResult state = onSuccessMainRequest(paramList, bytes);
                onMainRequestFinished(state, paramList);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult state = onRequestError(error);
                onMainRequestFinished(state, paramList);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult state = onRequestCancel();
                onMainRequestFinished(state, paramList);
            }
        };
        NTByteRequest request = new NTByteRequest(
                makeMainRequestUrl(paramList), mWebHeaderListener,
                successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private List<NTStringRequest> createMetaRequestList(
            final List<NTBusRouteMetaRequestParam> paramList) {
        // Builds one request per meta param, and each callback closes over its own param.
        final List<NTStringRequest> requestList = new ArrayList<>();
        for (final NTBusRouteMetaRequestParam param : paramList) {
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String jsonString) {
                    NTRequestResult state = onSuccessMetaRequest(param, jsonString);
                    onMetaRequestFinished(state, param);
                }
            };
            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult state = onRequestError(error);
                    onMetaRequestFinished(state, param);
                }
            };
            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult state = onRequestCancel();
                    onMetaRequestFinished(state, param);
                }
            };
            NTStringRequest request = new NTStringRequest(
                    makeMetaUrl(param), mWebHeaderListener,
                    successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }
        return requestList;
    }

    // ===============================================================
    // リクエスト結果処理
    // ===============================================================

    private NTRequestResult onSuccessMetaRequest(NTBusRouteMetaRequestParam param, String json) {
        // Unparseable or invalid JSON fails the request without changing any state.
        final NTBusRouteMetaInfo metaInfo = NTBusRouteMetaInfo.createFromJson(json);
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }
        NTBusRouteMetaInfo metaInfoInDb = NTBusRouteMetaInfo
                .createFromJson(mDatabaseProvider.findMetaData());
        // When the database has no meta, or the serial or identifier differs, the new meta is
        // stored and all stored and cached bodies are dropped, so bodies fetched under the old
        // meta are not reused.
        if (metaInfoInDb == null || !metaInfo.getSerial().equals(metaInfoInDb.getSerial())
                || !metaInfo.getIdentifier().equals(metaInfoInDb.getIdentifier())) {
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
            mDatabaseProvider.deleteAllMainData();
            mMainRequestHelper.clearCache();
        }
        // The meta is cached under its param and becomes current. Removing the database-checked
        // mark lets a later fetch of this param read the database again.
        mMetaRequestHelper.addCache(param, metaInfo);
        mLatestMetaSerial = metaInfo.getSerial();
        mCurrentMetaInfo = metaInfo;
        mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * Decrypts the batch response, unzips one entry per mesh, parses and stores each one, and on
     * full success fills the meshes the archive lacked with empty markers.
     */
    private NTRequestResult onSuccessMainRequest(
            final List<NTBusRouteMainRequestParam> paramList, byte[] bytes) {
        paramList.get(0).getKey();
        // 一時保持map（ここまで解凍）
        final Map<NTBusRouteMainRequestParam, byte[]> workMap = new HashMap<>();
        // 本体のpbf.zip 解凍処理
        if (mCurrentMetaInfo == null) {
            return NTRequestResult.FAILURE;
        }
        boolean isUnzipSuccess;
        byte[] decodeBytes = null;
        try {
            // Any exception from decryption is swallowed and treated like a null result.
            decodeBytes = AesCipher.decryptCbc(
                    NTNvDigestUtil.encrypt(mCurrentMetaInfo.getIdentifier()), bytes);
        } catch (Exception e) {
            // 復号に失敗した場合はnullのまま扱う
        }
        // A failed decryption drops all meta and body state, in the database and in both caches.
        // Because createRequestableMainParamList needs a current meta, no body is requested again
        // until a meta has been reloaded.
        if (decodeBytes == null) {
            isUnzipSuccess = false;
            mCurrentMetaInfo = null;
            mLatestMetaSerial = "";
            mDatabaseProvider.deleteMetaDataDatabase();
            mDatabaseProvider.deleteAllMainData();
            mMetaRequestHelper.clearCache();
            mMainRequestHelper.clearCache();
            workMap.clear();
        } else {
            // Each entry ending in ".zip" other than the header is matched to the first param
            // whose mesh name equals the entry name without ".zip", for example "X.zip" matches
            // mesh X. Entries with no matching param are ignored. isUnzipSuccess takes the return
            // value of forEachZipPart.
            isUnzipSuccess = ZipUtils.forEachZipPart(decodeBytes, new ZipUtils.PartListener() {
                @Override
                public boolean onPartCompletion(String entryName, byte[] unzipedBytes) {
                    if (entryName.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        return true;
                    } else if (!entryName.endsWith(ZIP_EXTENSION)) {
                        return true;
                    }
                    final String meshName = entryName.replace(ZIP_EXTENSION, "");
                    for (NTBusRouteMainRequestParam param : paramList) {
                        if (param.getMeshName().equals(meshName)) {
                            workMap.put(param, unzipedBytes);
                            break;
                        }
                    }
                    return true;
                }
            });
        }
        // 本体ZIPをPBFとして解析
        boolean isParseSuccess = true;
        // A parsed entry is stored in the database as its raw unzipped bytes and cached as parsed
        // data. A single parse failure fails the whole batch, but the entries already stored stay
        // stored.
        for (Map.Entry<NTBusRouteMainRequestParam, byte[]> entry : workMap.entrySet()) {
            final NTBusRouteMainRequestParam param = entry.getKey();
            final byte[] unzipedBytes = entry.getValue();
            NTBusRouteMainInfo parseData = NTBusRouteMainInfo.createFromProtoBufZip(unzipedBytes);
            if (parseData != null) {
                mDatabaseProvider.insertMainData(param.getKey(), param.getMeshName(),
                        unzipedBytes);
                mMainRequestHelper.addCache(param, parseData);
                mMainCheckDBHelper.removeCheckedDatabase(param);
            } else {
                isParseSuccess = false;
            }
        }
        // リクエストしたが存在しない場合は空のデータで補完
        if (isUnzipSuccess && isParseSuccess) {
            ArrayList<NTBusRouteMainRequestParam> otherParamList = new ArrayList<>(paramList);
            otherParamList.removeAll(workMap.keySet());
            for (NTBusRouteMainRequestParam param : otherParamList) {
                mDatabaseProvider.insertMainData(param.getKey(), param.getMeshName(),
                        EMPTY_PBF_ZIP_DATA);
                mMainRequestHelper.addCache(param, NTBusRouteMainInfo.createDefaultValue());
                mMainCheckDBHelper.removeCheckedDatabase(param);
            }
            return NTRequestResult.SUCCESS;
        }
        return NTRequestResult.FAILURE;
    }

    /**
     * Takes the param off the requesting list, reports the result to the base class, then notifies
     * the listener.
     */
    private void onMetaRequestFinished(NTRequestResult state, NTBusRouteMetaRequestParam param) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(state);
        onUpdate();
    }

    private void onMainRequestFinished(NTRequestResult state,
            List<NTBusRouteMainRequestParam> paramList) {
        // Same sequence as the meta finish, but for every param in the batch at once.
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(state);
        onUpdate();
    }

    // ===============================================================
    // 更新処理
    // ===============================================================

    /**
     * メタを非同期で取得する.
     */
    private void fetchMetaDataAsync() {
        // Returns early while a fetch is pending, and after onDestroy has shut the executor down.
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
            return;
        }
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMetaData();
                } finally {
                    mIsMetaBusy = false;
                }
            }
        });
    }

    /**
     * メタをすべて取得する.
     * 基本DBから取得するため
     * メインスレッドで処理しない
     */
    private void fetchMetaData() {
        // Works through the params the helper reports as required: database hits are served at
        // once, and the rest are posted to the network.
        List<NTBusRouteMetaRequestParam> requireList = mMetaRequestHelper.createRequireRequestList();
        if (requireList.isEmpty()) {
            return;
        }
        List<NTBusRouteMetaRequestParam> existParamList = loadMetaRequest(requireList);
        if (existParamList.isEmpty()) {
            return;
        }
        postMetaRequest(existParamList);
    }

    private List<NTBusRouteMetaRequestParam> loadMetaRequest(
            List<NTBusRouteMetaRequestParam> paramList) {
        List<NTBusRouteMetaRequestParam> existParamList = new ArrayList<>();
        for (NTBusRouteMetaRequestParam param : paramList) {
            // キャッシュ
            NTBusRouteMetaInfo responseData = null;
            // The database is read only for params with an empty serial that have not been checked
            // yet. Any other param goes to the network.
            if (param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                responseData = NTBusRouteMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
            }
            if (responseData != null) {
                mMetaRequestHelper.addCache(param, responseData);
                mCurrentMetaInfo = responseData;
                // Listeners are notified for each database hit, from the executor thread.
                onUpdate();
            } else {
                // A miss is marked as checked before it is posted, so if the request fails, the
                // retry skips the database and goes to the network.
                mMetaCheckDBHelper.addCheckedDatabase(param);
                existParamList.add(param);
            }
        }
        return existParamList;
    }

    /**
     * 本体を非同期で取得する.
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

    /**
     * 本体をすべて取得する.
     * 基本DBから取得するため
     * メインスレッドで処理しない
     */
    private void fetchMainData() {
        List<NTBusRouteMainRequestParam> requireList = mMainRequestHelper.createRequireRequestList();
        if (requireList.isEmpty()) {
            return;
        }
        List<NTBusRouteMainRequestParam> existParamList = loadMainRequest(requireList);
        if (existParamList.isEmpty()) {
            return;
        }
        postMainRequest(existParamList);
    }

    private List<NTBusRouteMainRequestParam> loadMainRequest(
            List<NTBusRouteMainRequestParam> paramList) {
        // Body counterpart of loadMetaRequest. The database is read once per param, and misses and
        // unreadable rows are returned for network requests.
        List<NTBusRouteMainRequestParam> existParamList = new ArrayList<>();
        for (final NTBusRouteMainRequestParam param : paramList) {
            // キャッシュ
            byte[] cacheByte = null;
            NTBusRouteMainInfo resultData = null;
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                cacheByte = mDatabaseProvider.findMainData(param.getKey(), param.getMeshName());
                if (cacheByte != null) {
                    // 空の場合と空のデータを保持する場合
                    if (Arrays.equals(cacheByte, EMPTY_PBF_ZIP_DATA)) {
                        resultData = NTBusRouteMainInfo.createDefaultValue();
                    } else {
                        resultData = NTBusRouteMainInfo.createFromProtoBufZip(cacheByte);
                    }
                    // 空のデータ以外でパースに失敗した場合はDBのデータを削除
                    if (resultData == null) {
                        // A stored row that no longer parses is deleted, so the network copy
                        // fetched next can replace it.
                        mDatabaseProvider.deleteMainDataDatabase(param.getKey(),
                                param.getMeshName());
                    }
                }
            }
            if (resultData != null) {
                mMainRequestHelper.addCache(param, resultData);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                existParamList.add(param);
            }
        }
        return existParamList;
    }

    private void postMetaRequest(final List<NTBusRouteMetaRequestParam> requestParamList) {
        // If the base class refuses requests, nothing is sent and nothing is marked as requesting.
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requestList = createMetaRequestList(requestParamList);
        // Params are marked as requesting before their requests are queued; each finish callback
        // unmarks them.
        mMetaRequestHelper.addAllRequestingList(requestParamList);
        addRequestList(requestList);
    }

    private void postMainRequest(final List<NTBusRouteMainRequestParam> requestParamList) {
        if (!checkRequestable()) {
            return;
        }
        // The filter does not depend on the param, so it keeps either all params or none: none
        // while no meta is current or no serial is recorded. An empty list yields no requests.
        List<NTBusRouteMainRequestParam> paramList = createRequestableMainParamList(
                requestParamList);
        List<NTByteRequest> requestList = createMainRequestList(paramList);
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    private List<NTBusRouteMainRequestParam> createRequestableMainParamList(
            List<NTBusRouteMainRequestParam> requestParamList) {
        List<NTBusRouteMainRequestParam> paramList = new ArrayList<>();
        for (NTBusRouteMainRequestParam param : requestParamList) {
            if (mCurrentMetaInfo != null && mLatestMetaSerial != null) {
                paramList.add(param);
            }
        }
        return paramList;
    }

    // ===============================================================
    // URL作成
    // ===============================================================

    private String makeMetaUrl(@SuppressWarnings("unused") NTBusRouteMetaRequestParam param) {
        // The param is not used, so every meta request gets the same URL.
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * The URL lists every mesh name in the batch plus the course type of the first param, which
     * holds for the whole batch because batches share one key. It needs a non-empty list, which
     * createMainRequestList never violates.
     */
    private String makeMainRequestUrl(List<NTBusRouteMainRequestParam> paramList) {
        ArrayList<String> meshNameList = new ArrayList<>();
        for (NTBusRouteMainRequestParam param : paramList) {
            meshNameList.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNameList);
        mMainUriBuilder.appendQueryCourseType(paramList.get(0).getKey().getCourseTypeValue());
        mMainUriBuilder.appendQueryCoordUnit();
        mMainUriBuilder.appendQueryDatum();
        return mMainUriBuilder.makeURL();
    }

    // ===============================================================
    // INTBusRouteLoader
    // ===============================================================

    @Override
    public boolean addMetaRequestQueue(NTBusRouteMetaRequestParam param) {
        // Returns the helper's verdict on queuing the param. onPreUpdate empties the queue on each
        // cycle.
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMainRequestQueue(NTBusRouteMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTBusRouteMetaRequestResult getMetaCacheData(NTBusRouteMetaRequestParam param) {
        // Returns null when the param is not cached; otherwise the cached data is wrapped together
        // with its param.
        NTBusRouteMetaInfo data = mMetaRequestHelper.getCacheData(param);
        if (data == null) {
            return null;
        } else {
            NTBusRouteMetaRequestResult result = new NTBusRouteMetaRequestResult(param, data);
            return result;
        }
    }

    @Override
    public NTBusRouteMainRequestResult getMainCacheData(NTBusRouteMainRequestParam param) {
        NTBusRouteMainInfo data = mMainRequestHelper.getCacheData(param);
        if (data == null) {
            return null;
        } else {
            NTBusRouteMainRequestResult result = new NTBusRouteMainRequestResult(param,
                    data);
            return result;
        }
    }

    @Override
    public boolean isLatestMeta(String currentMetaSerial) {
        // TextUtils.equals treats two nulls as equal, so before any network meta has loaded,
        // isLatestMeta(null) returns true.
        return TextUtils.equals(mLatestMetaSerial, currentMetaSerial);
    }

    @Override
    public void clearCache() {
        // Only database rows are deleted; the in-memory caches and the database-checked marks are
        // left as they are.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    // ===============================================================
    // INTLoaderEvent
    // ===============================================================

    @Override
    public void onPreUpdate() {
        // Emptying the queues means callers must queue, in each update cycle, everything they
        // still need.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] keepKeyArray) {
        // The caches are trimmed to the kept keys first, and then a fetch starts only for a queue
        // that holds something.
        mMetaRequestHelper.reductionCache(keepKeyArray);
        mMainRequestHelper.reductionCache(keepKeyArray);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, the isShutdown checks make later fetch calls return without submitting
        // anything.
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    private void onUpdate() {
        // Copying the field to a local keeps the null check and the call on the same listener.
        // onUpdate runs on executor threads and in request callbacks.
        final NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

}
