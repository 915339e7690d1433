/*
 * Loads train route data for a map in two stages: one meta document fetched as JSON, then per-mesh
 * main data fetched as encrypted zip archives. Each item is looked up in an in-memory cache, then
 * the local database, and only then on the network. Callers queue request params between
 * onPreUpdate and onPostUpdate. onPostUpdate drains each queue on its own single-thread executor,
 * and the base class's request list carries out the network requests. Main requests depend on the
 * meta: they are decrypted with a key derived from the current meta identifier, and they are
 * dropped while no meta is held. A changed meta wipes the stored main data, and a failed
 * decryption wipes both meta and main data.
 */
package com.sysazo.components.map3.options.access.loader.online.trainroute;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.NTTrainRouteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.NTTrainRouteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.trainroute.database.NTTrainRouteProvider;
import com.sysazo.components.map3.options.access.loader.online.trainroute.internal.NTTrainRouteUriBuilder;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import app.util2.AesCipher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import web.WebHeaderListener;

/**
 * オンライン路線情報取得クラス
 */
public class NTOnlineTrainRouteLoader extends NTAbstractOnlineLoader implements INTTrainRouteLoader, INTLoaderEvent {

    /**
     * Suffix of the per-mesh entries inside the decrypted archive; an entry "X.zip" maps to mesh
     * "X" once the suffix is stripped.
     */
    private static final String ZIP_EXTENSION = ".zip";
    private static final String JSON_EXTENSION = ".json";
    /**
     * Together with JSON_EXTENSION this names the archive's header.json entry, which is skipped
     * rather than treated as a mesh.
     */
    private static final String HEADER_FILE_NAME = "header";

    /**
     * Marker bytes stored in the database for meshes the server returned nothing for.
     * loadMainRequest compares stored data against them byte by byte and turns a match into a
     * default main info, so such meshes are not requested again.
     */
    private static final byte[] EMPTY_PBF_ZIP_DATA = "empty".getBytes();

    /**
     * Serial of the last meta accepted from the server, compared by isLatestMeta. It is null until
     * the first successful meta response and is set to an empty string when main data fails to
     * decrypt.
     */
    private String mLatestMetaSerial;

    /**
     * Set by setDatum and appended to every main request URL.
     */
    private NTDatum mDatum;

    /**
     * Each helper holds a queue, an in-flight list and a cache for its data kind; onPreUpdate
     * clears the queues and onPostUpdate trims the caches by removed layer names.
     */
    private NTLoaderRequestHelper<NTTrainRouteMetaRequestParam, NTTrainRouteMetaInfo> mMetaRequestHelper;
    private NTLoaderRequestHelper<NTTrainRouteMainRequestParam, NTTrainRouteMainInfo> mMainRequestHelper;

    /**
     * Records which requests have already been looked up in the database, so later passes for the
     * same request go straight to the network; the mark is removed once a network response for it
     * is stored.
     */
    private NTLoaderCheckDatabaseHelper<NTTrainRouteMetaRequestParam> mMetaCheckDBHelper;
    private NTLoaderCheckDatabaseHelper<NTTrainRouteMainRequestParam> mMainCheckDBHelper;

    private NTTrainRouteProvider mDatabaseProvider;

    /**
     * Meta whose identifier keys the decryption of main data; set from the database or a network
     * response and cleared when decryption fails.
     */
    private NTTrainRouteMetaInfo mCurrentMetaInfo;

    private final ExecutorService mMetaExecutor;
    /**
     * Set before a fetch task is submitted and cleared when it ends, so at most one meta fetch is
     * queued or running at a time.
     */
    private volatile boolean mIsMetaBusy;

    private final ExecutorService mMainExecutor;
    /**
     * Same role as mIsMetaBusy for the main executor.
     */
    private volatile boolean mIsMainBusy;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Builders are reused across requests; each URL build clears the query before appending new
     * parameters.
     */
    private final NTTrainRouteUriBuilder mMetaUriBuilder;
    private final NTTrainRouteUriBuilder mMainUriBuilder;

    /** 一度にリクエストする最大メッシュ数 */
    private final int MAX_REQUEST_MAIN_SIZE = 20;
    /**
     * Batch size handed to the meta check-database helper in the constructor.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Meta requests carry FORCE priority and main requests LOW; main requests can only be posted
     * after a meta has been loaded.
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * url is the meta endpoint and mainUrl the main data endpoint; each gets its own URI builder.
     */
    public NTOnlineTrainRouteLoader(Context context, String url, String mainUrl,
            RequestHandler requestHandler, WebHeaderListener listener) {
        super(context, requestHandler, listener);

        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();

        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper,
                MAX_MAIN_REQUEST_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

        mDatabaseProvider = new NTTrainRouteProvider(context);

        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMetaUriBuilder = new NTTrainRouteUriBuilder(url);
        mMainUriBuilder = new NTTrainRouteUriBuilder(mainUrl);
    }

    @Override
    public void onDestroy() {
        // Network requests are cancelled first; shutdown() then stops new tasks while already
        // submitted fetches still run, and fetch*Async checks isShutdown so nothing new is
        // submitted afterwards.
        destroyRequest();

        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();

        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Only requests are cancelled; queues, caches and database marks stay, so the next
        // onPostUpdate can resubmit the work.
        cancelRequest();
    }

    @Override
    public void onPreUpdate() {
        // Pending queues are emptied so the update cycle rebuilds them from the add*RequestQueue
        // calls made before onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] removeLayerNames) {
        // Cache entries for removed layers are dropped first; a fetch is started only for a queue
        // that is not empty.
        mMetaRequestHelper.reductionCache(removeLayerNames);
        mMainRequestHelper.reductionCache(removeLayerNames);

        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public boolean addMetaRequestQueue(NTTrainRouteMetaRequestParam paramMultiRequest) {
        return mMetaRequestHelper.addRequestQueue(paramMultiRequest);
    }

    @Override
    public NTTrainRouteMetaRequestResult getMetaCacheData(NTTrainRouteMetaRequestParam paramMultiRequest) {
        // Cache-only lookup: a miss returns null without loading anything; loading happens only
        // through the request queue.
        NTTrainRouteMetaInfo metaInfo = mMetaRequestHelper.getCacheData(paramMultiRequest);
        if (metaInfo == null) {
            return null;
        }
        return new NTTrainRouteMetaRequestResult(paramMultiRequest, metaInfo);
    }

    @Override
    public boolean addMainRequestQueue(NTTrainRouteMainRequestParam paramTileRequest) {
        return mMainRequestHelper.addRequestQueue(paramTileRequest);
    }

    @Override
    public NTTrainRouteMainRequestResult getMainCacheData(NTTrainRouteMainRequestParam paramTileRequest) {
        NTTrainRouteMainInfo mainInfo = mMainRequestHelper.getCacheData(paramTileRequest);
        if (mainInfo == null) {
            return null;
        }
        return new NTTrainRouteMainRequestResult(paramTileRequest, mainInfo);
    }

    @Override
    public void clearCache() {
        // Only database rows are deleted; the in-memory caches and the latest serial are left as
        // they are.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public boolean isLatestMeta(String metaSerial) {
        // サーバー最新のmetaのシリアルの時にtrueを返す。
        return TextUtils.equals(mLatestMetaSerial, metaSerial);
    }

    @Override
    public void setDatum(NTDatum datum) {
        mDatum = datum;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener loaderStatusListener) {
        mLoaderListener = loaderStatusListener;
    }

    /**
     * メタ情報を処理する
     */
    private void fetchMetaData() {
        // ロード要求のリストを作成
        List<NTTrainRouteMetaRequestParam> loadRequestList = mMetaRequestHelper.createRequireRequestList();
        // Nothing is required, so the database is not touched and no request is posted.
        if (loadRequestList.isEmpty()) {
            return;
        }

        // キャッシュ、DBから取得できないリクエストのみにフィルタ
        List<NTTrainRouteMetaRequestParam> requestList = loadMetaRequest(loadRequestList);
        if (!requestList.isEmpty()) {
            postMetaRequest(requestList);
        }
    }

    /**
     * メタ情報を非同期に処理する
     */
    private void fetchMetaDataAsync() {
        // Submission is skipped while a fetch is queued or running; requests queued meanwhile wait
        // for the next onPostUpdate. Checking isShutdown avoids submitting to an executor stopped
        // by onDestroy, which would reject the task.
        if (!mIsMetaBusy && !mMetaExecutor.isShutdown()) {
            mIsMetaBusy = true;
            mMetaExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMetaData();
                    // Cleared only after the whole pass, including posting network requests, has
                    // returned.
                    mIsMetaBusy = false;
                }
            });
        }
    }

    /**
     * データ情報を処理する
     */
    private void fetchMainData() {
        // ロード要求のリストを作成
        List<NTTrainRouteMainRequestParam> loadRequestList = mMainRequestHelper.createRequireRequestList();
        if (loadRequestList.isEmpty()) {
            return;
        }

        // キャッシュ、DBから取得できないリクエストのみにフィルタ
        List<NTTrainRouteMainRequestParam> requestList = loadMainRequest(loadRequestList);
        if (!requestList.isEmpty()) {
            postMainRequest(requestList);
        }
    }

    /**
     * データ情報を非同期に処理する
     */
    private void fetchMainDataAsync() {
        // Same guard as fetchMetaDataAsync, applied to the main executor.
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
     * メタ情報のリクエストを実行する。
     * 
     * @param loadRequestList 読み込み要求リスト
     * @return ネットワークからの取得リクエストリスト
     */
    private List<NTTrainRouteMetaRequestParam> loadMetaRequest(
            List<NTTrainRouteMetaRequestParam> loadRequestList) {
        List<NTTrainRouteMetaRequestParam> requestList = new ArrayList<>();
        for (NTTrainRouteMetaRequestParam request : loadRequestList) {
            // Null means the request goes to the network and is marked as database-checked.
            NTTrainRouteMetaInfo metaInfo = null;
            // シリアル未指定の場合のみデータベースから取得する。
            if (request.getSerial().equals("")
                    && !mMetaCheckDBHelper.isCheckedData(request)) {
                String metaJson = mDatabaseProvider.findMetaData();
                metaInfo = NTTrainRouteMetaInfo.createFromJson(metaJson);
            }
            if (metaInfo != null) {
                // データベースに存在する場合、キャッシュに追加
                mMetaRequestHelper.addCache(request, metaInfo);
                // A meta from the database becomes current at once, so decryption keys and main
                // requests can use it before the server answers.
                mCurrentMetaInfo = metaInfo;
                onUpdate();
            } else {
                // ネットワークから取得
                requestList.add(request);
                mMetaCheckDBHelper.addCheckedDatabase(request);
            }
        }
        return requestList;
    }

    /**
     * データ情報のリクエストを実行する。
     * 
     * @param loadRequestList 読み込み要求リスト
     * @return ネットワークからの取得リクエストリスト
     */
    private List<NTTrainRouteMainRequestParam> loadMainRequest(
            List<NTTrainRouteMainRequestParam> loadRequestList) {
        List<NTTrainRouteMainRequestParam> requestList = new ArrayList<>();
        for (NTTrainRouteMainRequestParam request : loadRequestList) {
            NTTrainRouteMainInfo mainInfo = null;
            // The database is read only on a mesh's first pass; once marked, a retry goes to the
            // network.
            if (!mMainCheckDBHelper.isCheckedData(request)) {
                // データベースから取得
                byte[] mainData = mDatabaseProvider.findMainData(request.getMeshName());
                if (mainData != null) {
                    // A stored empty marker becomes a default info, so a mesh with no data is
                    // cached without being parsed.
                    if (Arrays.equals(mainData, EMPTY_PBF_ZIP_DATA)) {
                        // 空データの場合、空のデータとして登録
                        mainInfo = NTTrainRouteMainInfo.createDefaultValue();
                    } else {
                        // メインファイルの読み込み
                        mainInfo = NTTrainRouteMainInfo.createFromProtoBufZip(mainData);
                    }
                    // Stored data that fails to parse is deleted, so the network result can
                    // replace it on the next pass.
                    if (mainInfo == null) {
                        mDatabaseProvider.deleteMainDataDatabase(request.getMeshName());
                    }
                }
            }

            if (mainInfo != null) {
                // データベースに存在する場合、キャッシュに追加
                mMainRequestHelper.addCache(request, mainInfo);
                onUpdate();
            } else {
                requestList.add(request);
                // Marking here means a later pass for this mesh skips the database.
                mMainCheckDBHelper.addCheckedDatabase(request);
            }
        }
        return requestList;
    }

    private NTRequestResult onSuccessMetaRequest(
            NTTrainRouteMetaRequestParam request, String json) {
        NTTrainRouteMetaInfo metaInfo = NTTrainRouteMetaInfo.createFromJson(json);
        // Invalid JSON, or a meta that fails isValid, returns FAILURE below and leaves every cache
        // and row unchanged.
        if (metaInfo != null && metaInfo.isValid()) {
            NTTrainRouteMetaInfo dbMetaInfo = NTTrainRouteMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
            // A missing stored meta, or a different serial or identifier, replaces the stored meta
            // and discards all main data in the database and in memory, because main data is
            // decrypted with a key derived from the meta identifier.
            if (dbMetaInfo == null
                    || !metaInfo.getSerial().equals(dbMetaInfo.getSerial()) || !metaInfo.getIdentifier().equals(dbMetaInfo.getIdentifier())) {
                // データベースに保存されているmetaファイルのバージョンと、リクエストの結果が異なる場合データを更新
                mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
                mDatabaseProvider.deleteAllMainData();
                mMainRequestHelper.clearCache();
            }
            mMetaRequestHelper.addCache(request, metaInfo);
            // 最新のmetaシリアルを保持しておく。
            mLatestMetaSerial = metaInfo.getSerial();
            mCurrentMetaInfo = metaInfo;
            // Removing the mark lets a later request for the same param read the database again.
            mMetaCheckDBHelper.removeCheckedDatabase(request);

            return NTRequestResult.SUCCESS;
        }

        return NTRequestResult.FAILURE;
    }

    private NTRequestResult onSuccessMainRequest(List<NTTrainRouteMainRequestParam> requestList,
            byte[] mainZipSource) {
        // Read once into a local so that a clear by another path cannot change the key mid-run.
        NTTrainRouteMetaInfo currentMetaInfo = mCurrentMetaInfo;
        // Without a meta there is no decryption key, so the batch fails before any data is
        // touched.
        if (currentMetaInfo == null) {
            return NTRequestResult.FAILURE;
        }

        boolean isSuccess = true;
        final Map<NTTrainRouteMainRequestParam, byte[]> localCache = new HashMap<>();

        // 復号鍵を作成
        String decryptionKey = NTNvDigestUtil.encrypt(currentMetaInfo.getIdentifier());
        byte[] decryptedMainZip = null;
        try {
            // 復号
            decryptedMainZip = AesCipher.decryptCbc(decryptionKey, mainZipSource);
        } catch (Exception e) {
            decryptedMainZip = null;
        }

        if (decryptedMainZip != null) {
            // ZIP展開
            isSuccess = isSuccess && ZipUtils.forEachZipPart(decryptedMainZip, new ZipUtils.PartListener() {
                @Override
                public boolean onPartCompletion(String fileName, byte[] partSource) {
                    if (fileName.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        return true;
                    }

                    if (!fileName.endsWith(ZIP_EXTENSION)) {
                        return true;
                    }

                    String meshName = fileName.replace(ZIP_EXTENSION, "");
                    // Linear scan; only the first param with a matching mesh name receives the
                    // part.
                    for (NTTrainRouteMainRequestParam request : requestList) {
                        if (request.getMeshName().equals(meshName)) {
                            localCache.put(request, partSource);
                            break;
                        }
                    }

                    return true;
                }
            });
        } else {
            // Meta情報、Main情報を削除
            isSuccess = false;
            mCurrentMetaInfo = null;
            mLatestMetaSerial = "";
            mDatabaseProvider.deleteMetaDataDatabase();
            mDatabaseProvider.deleteAllMainData();
            mMetaRequestHelper.clearCache();
            mMainRequestHelper.clearCache();
            localCache.clear();
        }

        // キャッシュに保持されたバイナリファイル群の中でProtoBufのバリデーションに成功したファイルのみをデータベースへ登録
        for (Map.Entry<NTTrainRouteMainRequestParam, byte[]> cacheEntry : localCache.entrySet()) {
            NTTrainRouteMainRequestParam key = cacheEntry.getKey();
            byte[] zipSource = cacheEntry.getValue();

            NTTrainRouteMainInfo mainInfo = NTTrainRouteMainInfo.createFromProtoBufZip(zipSource);
            if (mainInfo != null) {
                mDatabaseProvider.insertMainData(key.getMeshName(), zipSource);
                mMainRequestHelper.addCache(key, mainInfo);
                mMainCheckDBHelper.removeCheckedDatabase(key);
            } else {
                isSuccess = false;
            }
        }

        // Empty markers are stored only when every part parsed. Example: for a batch of A, B and C
        // with an archive holding A.zip and C.zip, B is stored as EMPTY_PBF_ZIP_DATA and cached as
        // a default info. After a failure no markers are written, and missing meshes stay marked
        // as database-checked, so they are retried over the network.
        if (isSuccess) {
            // 取得できたメッシュの差分（今回リクエストしたメッシュー取得できたメッシュ）
            List<NTTrainRouteMainRequestParam> remainderRequestList = new ArrayList<>(requestList);
            remainderRequestList.removeAll(localCache.keySet());

            // 取得できなかったメッシュに空データを登録
            for (NTTrainRouteMainRequestParam key : remainderRequestList) {
                mDatabaseProvider.insertMainData(key.getMeshName(), EMPTY_PBF_ZIP_DATA);
                mMainRequestHelper.addCache(key, NTTrainRouteMainInfo.createDefaultValue());
                mMainCheckDBHelper.removeCheckedDatabase(key);
            }
        }

        return isSuccess ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    /**
     * メタ情報のURLを作成する
     * 
     * @param request メタ要求情報
     * @return URL
     */
    private String makeMetaUrl(NTTrainRouteMetaRequestParam request) {
        // パラメータを設定
        mMetaUriBuilder.clearQuery();
        // URLを作成
        return mMetaUriBuilder.makeURL();
    }

    /**
     * データ情報のURLを作成する
     * 
     * @param requestList データ要求リスト
     * @return URL
     */
    private String makeMainRequestUrl(List<NTTrainRouteMainRequestParam> requestList) {
        // All mesh names of the batch go into one query, so each batch is a single HTTP request.
        // The coordinate unit and the datum from setDatum are appended to it.
        List<String> meshNameList = new ArrayList<>();
        for (NTTrainRouteMainRequestParam request : requestList) {
            meshNameList.add(request.getMeshName());
        }
        // パラメータを設定
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshNameList);
        mMainUriBuilder.appendQueryCoordUnit();
        mMainUriBuilder.appendQueryDatum(mDatum);
        // URLを作成
        return mMainUriBuilder.makeURL();
    }

    /**
     * One string request is built per meta param. Success, error and cancel all end in
     * onMetaRequestFinished, so the param leaves the in-flight list whatever the outcome.
     */
    private List<NTStringRequest> createMetaRequestList(List<NTTrainRouteMetaRequestParam> requestList) {
        List<NTStringRequest> requestListAll = new ArrayList<>();

        for (final NTTrainRouteMetaRequestParam request : requestList) {
            SuccessListener<String> listener = new SuccessListener<String>() {
                @Override
                public void onSuccess(String json) {
                    NTRequestResult mapRequestResult = onSuccessMetaRequest(request, json);
                    onMetaRequestFinished(mapRequestResult, request);
                }
            };

            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult mapRequestResult = onRequestError(error);
                    onMetaRequestFinished(mapRequestResult, request);
                }
            };

            CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult mapRequestResult = onRequestCancel();
                    onMetaRequestFinished(mapRequestResult, request);
                }
            };

            String url = makeMetaUrl(request);

            NTStringRequest strReq = new NTStringRequest(url, mWebHeaderListener, listener,
                    errorListener, cancelListener);
            strReq.setMapRequestPriority(META_PRIORITY);
            requestListAll.add(strReq);
        }
        return requestListAll;
    }

    private List<NTByteRequest> createMainRequestList(List<NTTrainRouteMainRequestParam> requestList) {
        List<NTByteRequest> requestListAll = new ArrayList<>();

        int size = requestList.size();
        // Params are split into batches of MAX_REQUEST_MAIN_SIZE. Example with 45 params: i=0
        // takes indices 0 to 20, i=1 takes 20 to 40, and i=2 takes 40 to 45 because 60 exceeds 45,
        // giving 45-40=5. At i=3, 60 is not below 45, so the loop ends after three requests.
        for (int i = 0; (i * MAX_REQUEST_MAIN_SIZE) < size; i++) {
            final List<NTTrainRouteMainRequestParam> paramList = new ArrayList<>();
            // Despite its name, lastIndex is the number of params in this batch, not an index.
            int lastIndex = (i * MAX_REQUEST_MAIN_SIZE) + MAX_REQUEST_MAIN_SIZE > size ? size
                    - (i * MAX_REQUEST_MAIN_SIZE) : MAX_REQUEST_MAIN_SIZE;

            // MAX_REQUEST_MAIN_SIZEで分割したリストを作成
            paramList.addAll(requestList.subList((i
                    * MAX_REQUEST_MAIN_SIZE), (i
                            * MAX_REQUEST_MAIN_SIZE) + lastIndex));

            SuccessListener<byte[]> listener = new SuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] mainZipSource) {
                    // Each batch's callbacks capture their own paramList, so results and cleanup
                    // apply only to the meshes of that request.
                    NTRequestResult mapRequestResult = onSuccessMainRequest(paramList, mainZipSource);
                    onMainRequestFinished(mapRequestResult, paramList);
                }
            };

            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult mapRequestResult = onRequestError(error);
                    onMainRequestFinished(mapRequestResult, paramList);
                }
            };

            CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult mapRequestResult = onRequestCancel();
                    onMainRequestFinished(mapRequestResult, paramList);
                }
            };

            String url = makeMainRequestUrl(paramList);

            NTByteRequest byteReq = new NTByteRequest(url, mWebHeaderListener, listener,
                    errorListener, cancelListener);
            byteReq.setMapRequestPriority(MAIN_PRIORITY);
            requestListAll.add(byteReq);
        }
        return requestListAll;
    }

    private void postMetaRequest(List<NTTrainRouteMetaRequestParam> requestList) {
        // When checkRequestable refuses, nothing is marked in flight, but the params are already
        // marked as database-checked, so the next pass asks the network directly.
        if (!checkRequestable()) {
            return;
        }

        List<NTStringRequest> requestListAll = createMetaRequestList(requestList);
        // Params are marked in flight before the requests are handed to the base class, so the
        // finish callbacks can remove them.
        mMetaRequestHelper.addAllRequestingList(requestList);
        addRequestList(requestListAll);
    }

    private List<NTTrainRouteMainRequestParam> createRequestableMainParamList(
            List<NTTrainRouteMainRequestParam> paramList) {
        List<NTTrainRouteMainRequestParam> requestableParamList = new ArrayList<>();

        for (NTTrainRouteMainRequestParam requestParam : paramList) {
            // The condition does not depend on the param: the result is every param when a meta
            // and a latest serial are both set, and otherwise empty. mLatestMetaSerial is set only
            // by a network meta response, so a meta read only from the database still blocks main
            // requests until the server meta arrives.
            if (mCurrentMetaInfo != null && mLatestMetaSerial != null) {
                requestableParamList.add(requestParam);
            }
        }
        return requestableParamList;
    }

    private void postMainRequest(List<NTTrainRouteMainRequestParam> requestList) {
        if (!checkRequestable()) {
            return;
        }

        // Dropped params are neither in flight nor cached; they are requested again only if they
        // are queued again.
        List<NTTrainRouteMainRequestParam> cleanedRequestList = createRequestableMainParamList(requestList);
        List<NTByteRequest> requestListAll = createMainRequestList(cleanedRequestList);
        mMainRequestHelper.addAllRequestingList(cleanedRequestList);
        addRequestList(requestListAll);
    }

    /**
     * Every meta outcome, success or not, clears the in-flight entry, reports the result to the
     * base class and notifies the listener.
     */
    private void onMetaRequestFinished(NTRequestResult result, NTTrainRouteMetaRequestParam request) {
        // リクエスト中リストから削除
        mMetaRequestHelper.removeRequestingList(request);

        // 終了処理
        onEndMapRequest(result);

        onUpdate();
    }

    /**
     * Same finishing steps as onMetaRequestFinished, applied to every param of the batch at once.
     */
    private void onMainRequestFinished(NTRequestResult result,
            List<NTTrainRouteMainRequestParam> requestList) {
        // リクエスト中リストから削除
        mMainRequestHelper.removeAllRequestingList(requestList);

        // 終了処理
        onEndMapRequest(result);

        onUpdate();
    }

    private void onUpdate() {
        // Copied into a local so that a listener replaced or cleared by another thread between the
        // check and the call cannot cause a null dereference.
        NTOnChangeLoaderStatusListener loaderListener = mLoaderListener;
        if (loaderListener != null) {
            loaderListener.onChangeStatus();
        }
    }
}
