/*
 * Loads annotation-along-line map data in two stages. The first stage fetches a meta record
 * (serial and identifier) as JSON, and the second fetches per-mesh main data as an encrypted zip
 * bundle. Callers queue params between onPreUpdate and onPostUpdate, and onPostUpdate prunes the
 * caches to the given meshes and starts a background fetch for each stage with a non-empty queue.
 * Each fetch first tries the local database, then posts network requests for what remains, and the
 * response listeners fill the in-memory cache, persist to the database and notify the status
 * listener. Main responses can only be decrypted once a current meta record exists, and a change
 * of meta serial or identifier wipes all stored main data.
 */
package com.sysazo.components.map3.options.access.loader.online.annotationalongline;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.NTAnnotationAlongLineMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.NTAnnotationAlongLineMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request.NTAnnotationAlongLineMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.annotationalongline.database.NTAnnotationAlongLineProvider;
import com.sysazo.components.map3.options.access.loader.online.annotationalongline.internal.NTAnnotationAlongLineUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import web.WebHeaderListener;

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

import maps.util.ZipUtils;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import app.util2.AesCipher;

/**
 * Implements both the loader interface and the update-cycle events, and relies on the base class
 * for request posting, cancellation and result bookkeeping.
 */
public class NTOnlineAnnotationAlongLineLoader extends NTAbstractOnlineLoader implements INTAnnotationAlongLineLoader, INTLoaderEvent {

    //***********************************
    // member variables.
    //***********************************

    /**
     * headerファイルの名前です.
     */
    private static final String HEADER_FILE_NAME = "header";

    /**
     * zipの拡張子です.
     */
    private static final String ZIP_EXTENSION = ".zip";

    /**
     * jsonの拡張子です.
     */
    private static final String JSON_EXTENSION = ".json";

    /**
     * メタ情報のリクエストの優先度
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    /**
     * 通常の主要となるリクエストの優先度
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.HIGH;

    /**
     * 空のPBFのZipを表すデータ.
     */
    private static final byte[] EMPTY_PBF_ZIP_DATA = "empty".getBytes();

    /**
     * 1リクエストのメッシュ数.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * 最大リクエストデータ数<br>
     * 最大値を超える場合は分割してリクエストを行う
     */
    private final int MAX_REQUEST_MAIN_SIZE = 20;

    /**
     * meta情報ヘルパー.
     */
    private NTLoaderRequestHelper<NTAnnotationAlongLineMetaRequestParam, NTAnnotationAlongLineMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * main情報ヘルパー.
     */
    private NTLoaderRequestHelper<NTAnnotationAlongLineMainRequestParam, NTAnnotationAlongLineMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    /**
     * meta情報DBチェックヘルパー.
     */
    private NTLoaderCheckDatabaseHelper<NTAnnotationAlongLineMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MAIN_SIZE);

    /**
     * main情報DBチェックヘルパー.
     */
    private NTLoaderCheckDatabaseHelper<NTAnnotationAlongLineMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    /**
     * リスナ
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * DBアクセスプロバイダー.
     */
    private NTAnnotationAlongLineProvider mDatabaseProvider;

    /**
     * Metaエクゼキューター.
     */
    private final ExecutorService mMetaExecutor;

    /**
     * Metaの処理がすでに実行されているかを保持します.
     */
    private volatile boolean mIsMetaBusy;

    /**
     * Mainエクゼキューター.
     */
    private final ExecutorService mMainExecutor;

    /**
     * Mainの処理がすでに実行されているかを保持します.
     */
    private volatile boolean mIsMainBusy;

    /**
     * META取得のURIを構築するオブジェクトです
     */
    private final NTAnnotationAlongLineUriBuilder mMetaUriBuilder;

    /**
     * MAIN取得のURIを構築するオブジェクトです
     */
    private final NTAnnotationAlongLineUriBuilder mMainUriBuilder;

    /**
     * 最新のMETA情報
     */
    private NTAnnotationAlongLineMetaInfo mCurrentMetaInfo;

    /**
     * 最新のMetaの識別情報
     */
    private String mLatestMetaSerial;

    /**
     * 最新の測地系
     */
    private NTDatum mDatum;

    //***********************************
    // member methods.
    //***********************************

    /**
     * コンストラクタ.
     *
     * @param context        コンテキスト
     * @param metaUriBase META情報URIベース
     * @param mainUriBase MAIN情報URIベース
     * @param handler        リクエストハンドラ
     * @param headerListener ヘッダーリスナ
     */
    public NTOnlineAnnotationAlongLineLoader(final Context context,
                                             final String metaUriBase,
                                             final String mainUriBase,
                                             final RequestHandler handler,
                                             final WebHeaderListener headerListener) {
        super(context, handler, headerListener);
        mDatabaseProvider = new NTAnnotationAlongLineProvider(context);

        // Each stage gets its own single-thread executor, so meta and main fetches can run side by
        // side while each stage runs at most one fetch task at a time. The matching busy flag
        // guards this.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        // Separate builders are kept because meta and main use different base URIs. Each builder
        // is reset with clearQuery before every URL it builds.
        mMetaUriBuilder = new NTAnnotationAlongLineUriBuilder(metaUriBase);
        mMainUriBuilder = new NTAnnotationAlongLineUriBuilder(mainUriBase);
    }

    @Override
    public void setOnChangeLoaderStatusListener(final NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    @Override
    public boolean addMainRequestQueue(final NTAnnotationAlongLineMainRequestParam args) {
        return mMainRequestHelper.addRequestQueue(args);
    }

    @Override
    public boolean addMetaRequestQueue(final NTAnnotationAlongLineMetaRequestParam args) {
        return mMetaRequestHelper.addRequestQueue(args);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDatum(final NTDatum datum) {
        mDatum = datum;
    }

    @Override
    public void onPreUpdate() {
        // Dropping the queues here means only params added during the current update cycle are
        // fetched by onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(final String[] meshCodes) {
        // 不要なキャッシュ、リクエストを省きます.
        mMetaRequestHelper.reductionCache(meshCodes);
        // Both helpers are pruned to the given mesh codes before fetching, so work is not started
        // for meshes that were dropped.
        mMainRequestHelper.reductionCache(meshCodes);
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            // If a fetch for this stage is still running, the call is skipped and the queued
            // params wait for a later onPostUpdate.
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPause() {
        // Cancelled requests reach their CancelListener, which routes through the finish handlers
        // so the requesting lists are released.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, the async fetch methods see isShutdown and schedule nothing further. The
        // busy flags are reset so the loader's state reads idle.
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public NTAnnotationAlongLineMainRequestResult getMainCacheData(final NTAnnotationAlongLineMainRequestParam args) {
        // Returns null when the mesh is not cached yet. The caller then queues the param and waits
        // for onChangeStatus.
        NTAnnotationAlongLineMainInfo result = mMainRequestHelper.getCacheData(args);
        if (result == null) {
            return null;
        }
        return new NTAnnotationAlongLineMainRequestResult(args, result);
    }

    @Override
    public NTAnnotationAlongLineMetaRequestResult getMetaCacheData(final NTAnnotationAlongLineMetaRequestParam args) {
        NTAnnotationAlongLineMetaInfo result = mMetaRequestHelper.getCacheData(args);
        if (result == null) {
            return null;
        }
        return new NTAnnotationAlongLineMetaRequestResult(args, result);
    }

    @Override
    public boolean isLatestMeta(final String identifier) {
        // Null-safe comparison. mLatestMetaSerial is only set by a successful network meta
        // response, or reset by a failed main decryption.
        return TextUtils.equals(mLatestMetaSerial, identifier);
    }

    @Override
    public void clearCache() {
        // Only database rows are removed. The in-memory caches of both helpers keep their entries.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    /**
     * メタ情報取得処理
     */
    private void fetchMetaDataAsync() {
        if (!mIsMetaBusy && !mMetaExecutor.isShutdown()) {
            // The flag is set before queueing and cleared when fetchMetaData returns. It covers
            // only the executor task, not the network responses, which arrive later through the
            // listeners.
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
     * MAIN情報取得処理
     */
    private void fetchMainDataAsync() {
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            // Same guard as the meta stage. It stops a second main fetch from being queued while
            // one is still running on the executor.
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
     * MetaデータのFetch処理を行います.
     */
    private void fetchMetaData() {
        // メタのリクエストリストを作成.
        List<NTAnnotationAlongLineMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        // When the helper yields nothing to fetch, neither the database nor the network is
        // touched.
        if (requestList.isEmpty()) {
            return;
        }

        // DBを確認してあればキャッシュに追加して、ない場合のリクエストリストを返す.
        List<NTAnnotationAlongLineMetaRequestParam> loadRequest = loadMetaRequest(requestList);
        // Every param was served from the database, so no network request is needed.
        if (loadRequest.isEmpty()) {
            return;
        }

        // リクエストリストからリクエストを作成して追加、実行.
        postMetaRequest(loadRequest);
    }

    /**
     * mainデータのfetch処理を行います.
     */
    private void fetchMainData() {
        List<NTAnnotationAlongLineMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }

        List<NTAnnotationAlongLineMainRequestParam> loadRequest = loadMainRequest(requestList);
        if (loadRequest.isEmpty()) {
            return;
        }

        postMainRequest(loadRequest);
    }

    /**
     * MetaRequestのリクエストリストをキャッシュにあるものは除外して、DBからキャッシュに追加します.
     *
     * @param requestList metaリクエストリスト
     * @return DBにもないリクエストリスト
     */
    private List<NTAnnotationAlongLineMetaRequestParam> loadMetaRequest(final List<NTAnnotationAlongLineMetaRequestParam> requestList) {
        // Collects the params the database could not satisfy. These are the ones sent to the
        // network.
        final List<NTAnnotationAlongLineMetaRequestParam> requestMetaList = new ArrayList<>();
        for (NTAnnotationAlongLineMetaRequestParam request : requestList) {
            String metaData;
            NTAnnotationAlongLineMetaInfo info = null;

            String serial = request.getSerial();
            // Only a param with an empty serial that has not yet been checked reads the stored
            // meta JSON. A param that carries a serial always goes to the network.
            if (serial.equals("") && !mMetaCheckDBHelper.isCheckedData(request)) {
                // 指定された識別子がないもののみDB Checkを対象とする.
                metaData = mDatabaseProvider.findMetaData();
                info = NTAnnotationAlongLineMetaInfo.createFromJson(metaData);
            }

            // DBに有効なmetaデータがあった場合はキャッシュに追加
            if (info != null) {
                mMetaRequestHelper.addCache(request, info);
                // A database hit makes this meta current, so main responses can be decrypted
                // without a network meta fetch. mLatestMetaSerial is not set here, however, so the
                // main-request filter still waits for a network meta success.
                mCurrentMetaInfo = info;
                onUpdate();
            } else {
                // Marking the param as checked makes the next cycle skip the database read and go
                // straight to the network.
                mMetaCheckDBHelper.addCheckedDatabase(request);
                requestMetaList.add(request);
            }
        }
        return requestMetaList;
    }

    /**
     * MainRequestのリクエストリストをキャッシュにあるものは除外して、DBからキャッシュに追加します.
     *
     * @param requestList mainリクエストリスト
     * @return DBにもないリクエストリスト
     */
    private List<NTAnnotationAlongLineMainRequestParam> loadMainRequest(final List<NTAnnotationAlongLineMainRequestParam> requestList) {
        final List<NTAnnotationAlongLineMainRequestParam> requestMainList = new ArrayList<>();
        for (NTAnnotationAlongLineMainRequestParam request : requestList) {
            NTAnnotationAlongLineMainInfo info = null;
            byte[] mainData;

            // The database is read at most once per param until removeCheckedDatabase clears the
            // mark after a successful download.
            if (!mMainCheckDBHelper.isCheckedData(request)) {
                mainData = mDatabaseProvider.findMainData(request.getMeshName());
                if (mainData != null) {
                    // 知られている空のデータであればDefaultValueを設定.
                    if (Arrays.equals(mainData, EMPTY_PBF_ZIP_DATA)) {
                        info = NTAnnotationAlongLineMainInfo.createDefaultValue();
                    } else {
                        info = NTAnnotationAlongLineMainInfo.createFromProtoBufZip(mainData);
                    }
                    // DBに保存していたMainデータに問題があった場合削除する.
                    if (info == null) {
                        // An undecodable row is deleted and the param falls through to the network
                        // list, so a fresh download can replace it.
                        mDatabaseProvider.deleteMainDataDatabase(request.getMeshName());
                    }
                }
            }
            if (info != null) {
                mMainRequestHelper.addCache(request, info);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(request);
                requestMainList.add(request);
            }
        }
        return requestMainList;
    }

    /**
     * Mainデータリクエストのリクエスト後処理を行います.
     *
     * @param result  リクエスト後の結果
     * @param request Mainリクエストリスト
     */
    private void onMainRequestFinished(final NTRequestResult result, final List<NTAnnotationAlongLineMainRequestParam> request) {
        // Releasing the params from the requesting list lets them be requested again, for example
        // after a failure or a cancel.
        mMainRequestHelper.removeAllRequestingList(request);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * MainRequestが成功した場合に呼ばれます.
     *
     * @param requestList リクエストリスト
     * @param data        受信データ
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMainRequest(final List<NTAnnotationAlongLineMainRequestParam> requestList, final byte[] data) {
        // Takes a snapshot because a meta response can replace the field concurrently. With no
        // meta yet, the response cannot be decrypted, so it is discarded as a failure.
        final NTAnnotationAlongLineMetaInfo metaInfo = mCurrentMetaInfo;
        if (metaInfo == null) {
            return NTRequestResult.FAILURE;
        }
        final Map<NTAnnotationAlongLineMainRequestParam, byte[]> zipMap = new HashMap<>();
        byte[] zipData = null;
        // The IV is derived from the current meta identifier, so a response encrypted under
        // another meta identity fails to decrypt here.
        final String iv = NTNvDigestUtil.encrypt(metaInfo.getIdentifier());
        try {
            zipData = AesCipher.decryptCbc(iv, data);
        } catch (Exception e) {
            // 復号に失敗した場合はzipDataをnullのままとする.
        }

        boolean isAllSuccess = false;
        if (zipData != null) {
            // isAllSuccess is what forEachZipPart returns. The callback returns true for every
            // entry, so it never stops the walk itself.
            isAllSuccess = ZipUtils.forEachZipPart(zipData, new ZipUtils.PartListener() {
                @Override
                public boolean onPartCompletion(final String fileName, final byte[] data) {
                    // header.json and any entry not ending in .zip are skipped. For example,
                    // "5339.zip" yields mesh name "5339", which is matched against the requested
                    // params.
                    if (fileName.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        return true;
                    }
                    if (!fileName.endsWith(ZIP_EXTENSION)) {
                        return true;
                    }

                    String meshName = fileName.replace(ZIP_EXTENSION, "");
                    // Only the first param with that mesh name receives the part. Parts for meshes
                    // that were not requested in this chunk are dropped.
                    for (NTAnnotationAlongLineMainRequestParam request : requestList) {
                        if (request.getMeshName().equals(meshName)) {
                            zipMap.put(request, data);
                            break;
                        }
                    }
                    return true;
                }
            });
        } else {
            // 復号に失敗した場合は関連した全情報を削除する.
            mCurrentMetaInfo = null;
            mLatestMetaSerial = "";
            mDatabaseProvider.deleteMetaDataDatabase();
            mDatabaseProvider.deleteAllMainData();
            mMetaRequestHelper.clearCache();
            mMainRequestHelper.clearCache();
            zipMap.clear();
        }

        NTRequestResult requestResult;
        boolean isAllSetCache = true;
        for (Map.Entry<NTAnnotationAlongLineMainRequestParam, byte[]> entry : zipMap.entrySet()) {
            NTAnnotationAlongLineMainRequestParam request = entry.getKey();
            byte[] mainData = entry.getValue();
            // Each inner zip is parsed before anything is stored. Only parts that parse are
            // written raw to the database and cached, and their checked mark is removed.
            NTAnnotationAlongLineMainInfo mainInfo = NTAnnotationAlongLineMainInfo.createFromProtoBufZip(mainData);
            if (mainInfo != null) {
                // Zipデータをそのまま保存.
                mDatabaseProvider.insertMainData(request.getMeshName(), mainData);
                mMainRequestHelper.addCache(request, mainInfo);
                mMainCheckDBHelper.removeCheckedDatabase(request);
            } else {
                // A single unparsable part makes the whole response a failure, although the parts
                // that did parse stay cached and stored.
                isAllSetCache = false;
            }
        }

        if (isAllSuccess && isAllSetCache) {
            //成功
            ArrayList<NTAnnotationAlongLineMainRequestParam> failureRequest = new ArrayList<>(requestList);
            // Example: requested A, B and C, and the bundle held only A.zip and B.zip. C then gets
            // the empty sentinel in the database plus a default cache entry, so it is not
            // requested again.
            failureRequest.removeAll(zipMap.keySet());
            // 結果に含まれなかったメッシュは空のデータを登録し、リクエストしないようにする.
            for (NTAnnotationAlongLineMainRequestParam request : failureRequest) {
                mDatabaseProvider.insertMainData(request.getMeshName(), EMPTY_PBF_ZIP_DATA);
                mMainRequestHelper.addCache(request, NTAnnotationAlongLineMainInfo.createDefaultValue());
                mMainCheckDBHelper.removeCheckedDatabase(request);
            }
            // On failure, meshes missing from the bundle get no placeholder. They are released by
            // onMainRequestFinished and can be retried.
            requestResult = NTRequestResult.SUCCESS;
        } else {
            //失敗
            requestResult = NTRequestResult.FAILURE;
        }
        return requestResult;
    }

    /**
     * mainのリクエストリストからリクエストオブジェクトを作成します.<br>
     * MAX_MAIN_REQUEST_SIZE件ごとに分割してリクエストを作成します.
     *
     * @param requestList mainのリクエストリスト
     * @return リクエストオブジェクト
     */
    private List<NTByteRequest> createMainRequestList(final List<NTAnnotationAlongLineMainRequestParam> requestList) {
        final List<NTByteRequest> requests = new ArrayList<>();
        final int length = requestList.size();
        // Splits the list into chunks of MAX_MAIN_REQUEST_SIZE. For example, 45 params give slices
        // [0,20), [20,40) and [40,45), while an empty list gives no requests.
        for (int i = 0; i * MAX_MAIN_REQUEST_SIZE < length; i++) {
            final int start = i * MAX_MAIN_REQUEST_SIZE;
            int size = MAX_MAIN_REQUEST_SIZE;
            if (start + size > length) {
                size = length - start;
            }
            // size分のリクエストを切り出す.
            final List list = new ArrayList();
            // The slice is copied into a new list because subList is a view of the caller's list.
            // The listeners keep this list after the call returns.
            list.addAll(requestList.subList(start, start + size));
            final NTByteRequest request = createMainRequest(list);
            requests.add(request);
        }
        return requests;
    }

    /**
     * Mainのリクエストを作成します.
     *
     * @param requestList mainのリクエストリスト
     * @return リクエストオブジェクト
     */
    private NTByteRequest createMainRequest(final List<NTAnnotationAlongLineMainRequestParam> requestList) {
        // All three listeners capture the same chunk list, so success, error and cancel each
        // release exactly the params sent in this request.
        final SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] response) {
                final NTRequestResult requestResult = onSuccessMainRequest(requestList, response);
                onMainRequestFinished(requestResult, requestList);
            }
        };

        final ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(final VolleyError volleyError) {
                final NTRequestResult requestResult = onRequestError(volleyError);
                onMainRequestFinished(requestResult, requestList);
            }
        };

        final CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(requestResult, requestList);
            }
        };

        // The URL is built when the request is created, using the datum set at that moment.
        final String requestUrl = makeMainRequestUrl(requestList);
        final NTByteRequest request = new NTByteRequest(requestUrl, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Metaのリクエストリストからリクエストオブジェクトを作成します.
     *
     * @param requestList Metaのリクエスト
     * @return リクエストオブジェクトのリスト
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTAnnotationAlongLineMetaRequestParam> requestList) {
        final List<NTStringRequest> requests = new ArrayList<>();
        // One request is created per meta param, and each request's listeners report back for that
        // param alone.
        for (final NTAnnotationAlongLineMetaRequestParam request : requestList) {
            final SuccessListener<String> successListener = new SuccessListener<String>() {
                @Override
                public void onSuccess(final String response) {
                    final NTRequestResult requestResult = onSuccessMetaRequest(request, response);
                    onMetaRequestFinished(requestResult, request);
                }
            };

            final ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(final VolleyError volleyError) {
                    final NTRequestResult requestResult = onRequestError(volleyError);
                    onMetaRequestFinished(requestResult, request);
                }
            };

            final CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    final NTRequestResult requestResult = onRequestCancel();
                    onMetaRequestFinished(requestResult, request);
                }
            };

            // makeMetaUrl builds the meta base URI with its query cleared, so every meta request
            // gets the same URL.
            String requestUrl = makeMetaUrl(request);
            final NTStringRequest mapRequest = new NTStringRequest(requestUrl, mWebHeaderListener, successListener, errorListener, cancelListener);
            mapRequest.setMapRequestPriority(META_PRIORITY);
            requests.add(mapRequest);
        }
        return requests;
    }

    /**
     * Mainのリクエストを作成、リクエスト処理を行います.
     */
    private void postMainRequest(final List<NTAnnotationAlongLineMainRequestParam> requestList) {
        // 待機可能状態か否かを確認.
        if (!checkRequestable()) {
            // If the base class reports that requests cannot be posted now, nothing is sent. These
            // params were already marked as database-checked, so a later cycle goes straight to
            // the network for them.
            return;
        }

        // Until a current meta record and a latest serial both exist, this returns an empty list,
        // so nothing is marked as requesting or sent.
        List<NTAnnotationAlongLineMainRequestParam> requestableParamList = createRequestableMainParamList(requestList);
        List<NTByteRequest> requests = createMainRequestList(requestableParamList);
        // The params are marked as requesting before the requests are queued, so responses
        // arriving right away find them in the requesting list when they release them.
        mMainRequestHelper.addAllRequestingList(requestableParamList);
        addRequestList(requests);
    }

    /**
     * Metaのリクエストを作成、リクエスト処理を行います.
     */
    private void postMetaRequest(final List<NTAnnotationAlongLineMetaRequestParam> requestList) {
        // 待機可能状態か否かを確認.
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requests = createMetaRequestList(requestList);
        // The meta params are marked as requesting before posting, mirroring the main path, and
        // each is released on its own in onMetaRequestFinished.
        mMetaRequestHelper.addAllRequestingList(requestList);
        addRequestList(requests);
    }

    /**
     * Meta情報のURL生成処理
     *
     * @param metaParam メタ情報のリクエストパラメータ
     * @return URL
     */
    private String makeMetaUrl(final NTAnnotationAlongLineMetaRequestParam metaParam) {
        // Only the query is cleared and no parameters are appended. The returned URL therefore
        // does not depend on metaParam.
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    /**
     * Meta情報のリクエスト後処理
     *
     * @param requestResult リクエストの結果
     * @param request       メタ情報のリクエスト
     */
    private void onMetaRequestFinished(final NTRequestResult requestResult, final NTAnnotationAlongLineMetaRequestParam request) {
        // Only this single param is released, because each meta request carries exactly one param.
        mMetaRequestHelper.removeRequestingList(request);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * Main情報のURL生成処理
     *
     * @param requestList リクエストリスト
     * @return リクエストURL
     */
    private String makeMainRequestUrl(final List<NTAnnotationAlongLineMainRequestParam> requestList) {
        List<String> meshList = new ArrayList<>();
        for (final NTAnnotationAlongLineMainRequestParam request : requestList) {
            meshList.add(request.getMeshName());
        }
        // The query lists the mesh names in request order, followed by the current datum.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQueryDatum(mDatum);
        return mMainUriBuilder.makeURL();
    }

    /**
     * Meta情報のWEBからの取得完了処理
     *
     * @param metaParam メタ情報リクエスト
     * @param metaJson  取得したメタ情報のJSON
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMetaRequest(final NTAnnotationAlongLineMetaRequestParam metaParam, final String metaJson) {
        NTAnnotationAlongLineMetaInfo metaInfo = NTAnnotationAlongLineMetaInfo.createFromJson(metaJson);
        // Unparsable JSON, or meta that fails isValid, is a failure, and nothing is cached or
        // stored.
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }
        NTAnnotationAlongLineMetaInfo dbInfo = NTAnnotationAlongLineMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
        // 識別情報に変更がある場合.
        if (dbInfo == null || !metaInfo.getSerial().equals(dbInfo.getSerial()) || !metaInfo.getIdentifier().equals(dbInfo.getIdentifier())) {
            // Meta情報の置き換え.
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
            // 切り替わった際にmainデータを復号情報などが変化するため、全てを削除する.
            mDatabaseProvider.deleteAllMainData();
            mMainRequestHelper.clearCache();
        }
        // Cache, latest serial and current meta are updated even when the stored meta matched,
        // which allows main requests to pass the requestable filter.
        mMetaRequestHelper.addCache(metaParam, metaInfo);
        mLatestMetaSerial = metaInfo.getSerial();
        mCurrentMetaInfo = metaInfo;
        // Clearing the checked mark lets the database be consulted again for this param later.
        mMetaCheckDBHelper.removeCheckedDatabase(metaParam);
        return NTRequestResult.SUCCESS;
    }

    /**
     * 更新状態の変化を呼び出し側に通知します.
     */
    private void onUpdate() {
        // Called from the executor threads and from the network callbacks. The listener must
        // therefore not assume it runs on a particular thread.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private List<NTAnnotationAlongLineMainRequestParam> createRequestableMainParamList(final List<NTAnnotationAlongLineMainRequestParam> args) {
        List<NTAnnotationAlongLineMainRequestParam> requestableList = new ArrayList<>();
        for (NTAnnotationAlongLineMainRequestParam item : args) {
            // The condition depends only on loader state, not on the item, so either every param
            // is kept or none is.
            if (mCurrentMetaInfo == null || mLatestMetaSerial == null) {
                continue;
            }
            requestableList.add(item);
        }
        return requestableList;
    }

}
