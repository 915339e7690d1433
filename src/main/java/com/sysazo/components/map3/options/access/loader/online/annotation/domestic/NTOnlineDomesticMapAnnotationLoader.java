/*
 * Loads domestic annotation data in two stages: metadata for each annotation key, then main data
 * for each mesh. Callers fill two request queues, and onPostUpdate drains them on two
 * single-thread executors. Each fetch first reads the local database through
 * NTDomesticMapAnnotationProvider and sends network requests only for params it could not serve
 * from there. The metadata's identifier derives the key that decrypts both downloaded and stored
 * main data, so main requests are sent only for keys that have current metadata and a recorded
 * latest serial. Network callbacks update the in-memory caches, the database and the shared
 * concurrent maps, then notify the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.domestic;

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
import com.sysazo.components.map3.options.access.loader.online.annotation.domestic.database.NTDomesticMapAnnotationProvider;
import com.sysazo.components.map3.options.access.loader.online.annotation.domestic.internal.NTDomesticMapAnnotationUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import maps.util.ZipUtils;
import maps.util.ZipUtils.PartListener;

import app.util2.AesCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.keyfocus.ListUtils;

import map.traffic.MapDrawPriority;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2;
import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import web.WebHeaderListener;
import web.WebQueryListener;

/**
 * 国内アノテーションのloader
 */
public class NTOnlineDomesticMapAnnotationLoader extends NTAbstractOnlineLoader implements INTMapAnnotationLoader, INTLoaderEvent {

    /**
     * Inside an unpacked main response, the entry header.json is skipped, and every other .json
     * entry is matched to a request param by its mesh name.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";

    /**
     * メタリクエストの優先度
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;
    /**
     * メインデータリクエストの優先度
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.MAX;

    /**
     * 日本地方を表す地方コード
     */
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    /**
     * リスナー
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * At most 20 params of one annotation key share a main request URL. For example, 45 params of
     * a single key give 3 requests carrying 20, 20 and 5 meshes.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    /**
     * Used only as the mesh limit handed to HybridLoaderHelper when the meta check helper is
     * built.
     */
    private final int MAX_REQUEST_MESH_SIZE = 20;
    /**
     * Request helpers hold the queue, the requesting set and the in-memory cache for meta and main
     * params.
     */
    private final NTLoaderRequestHelper<NTMapAnnotationMetaRequestParam, NTMapAnnotationMetaInfoGroup> mMetaRequestHelper;
    private final NTLoaderRequestHelper<NTMapAnnotationMainRequestParam, NTMapAnnotationMainInfoGroup> mMainRequestHelper;
    /**
     * Check-database helpers record params whose database lookup has already been done, so
     * loadMetaRequest and loadMainRequest do not look them up again. A successful download removes
     * the record.
     */
    private final NTLoaderCheckDatabaseHelper<NTMapAnnotationMetaRequestParam> mMetaCheckDBHelper;
    private final NTLoaderCheckDatabaseHelper<NTMapAnnotationMainRequestParam> mMainCheckDBHelper;

    /**
     * デバイスに保持している最新のメタデータ
     */
    private final Map<NTMapAnnotationKey, Map<NTMapRegion, Map<String, String>>> mLatestMetaSerialMap;
    /**
     * プロバイダ
     */
    private final NTDomesticMapAnnotationProvider mDatabaseProvider;

    /**
     * メインデータスレッド
     */
    private final ExecutorService mMainExecutor;
    /**
     * 現在メインデータスレッドが動作中か
     */
    private volatile boolean mIsMainBusy;

    /**
     * メタデータスレッド
     */
    private final ExecutorService mMetaExecutor;
    /**
     * 現在メタデータスレッドが動作中か
     */
    private volatile boolean mIsMetaBusy;

    /**
     * キーでキー化した現在のメタデータ
     */
    private final Map<NTMapAnnotationKey, NTMapAnnotationMetaInfo> mCurrentMetaInfo;

    /**
     * メタ用URIビルダ
     */
    private final NTDomesticMapAnnotationUriBuilder mMetaUriBuilder;

    /**
     * メイン用URIビルダ
     */
    private final NTDomesticMapAnnotationUriBuilder mMainUriBuilder;


    /**
     * コンストラクタ
     *
     * @param context
     * @param metaBaseUrl         メタ を取得するベースURL
     * @param mainBaseUrl         アノテーションデータを取得するベースURL
     * @param requestHandler      リクエスト
     * @param webHeaderListener   リクエストヘッダー作成
     * @param webQueryListener    URIビルダに渡すリスナー
     */
    public NTOnlineDomesticMapAnnotationLoader(
            final Context context,
            final String metaBaseUrl,
            final String mainBaseUrl,
            final RequestHandler requestHandler,
            final WebHeaderListener webHeaderListener,
            final WebQueryListener webQueryListener) {
        // Context, request handler and header listener go to NTAbstractOnlineLoader, which
        // supplies addRequestList, checkRequestable, cancelRequest, destroyRequest and
        // mWebHeaderListener.
        super(context, requestHandler, webHeaderListener);

        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();

        // The meta check helper is built by HybridLoaderHelper from the main request helper and
        // MAX_REQUEST_MESH_SIZE, while the main check helper is a plain instance.
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MESH_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        mDatabaseProvider = new NTDomesticMapAnnotationProvider(context);

        // Each executor is single-threaded, so at most one fetchMetaData and one fetchMainData run
        // at a time. The busy flags also keep further tasks from being queued behind them.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        // The two builders differ only in base URL. Each one is cleared and refilled for every URL
        // it makes.
        mMetaUriBuilder = new NTDomesticMapAnnotationUriBuilder(metaBaseUrl, webQueryListener);
        mMainUriBuilder = new NTDomesticMapAnnotationUriBuilder(mainBaseUrl, webQueryListener);

        // Both maps are concurrent because executor tasks and request callbacks write them while
        // isLatestMeta and the requestable filters read them.
        mLatestMetaSerialMap = new ConcurrentHashMap<>();
        mCurrentMetaInfo = new ConcurrentHashMap<>();
    }

    /**
     * キャッシュデータが存在する場合のみメイン情報グループを作成する
     *
     * @param identifier  識別子
     * @param binary      暗号化されたデータ
     * @return メイン情報グループ
     */
    private static NTMapAnnotationMainInfoGroup createMainInfoGroup(final String identifier, final byte[] binary) {
        // If there is no identifier (no metadata for the key) or no stored blob, this returns
        // null, and the caller treats that as a cache miss.
        if (identifier == null || binary == null) {
            return null;
        }

        try {
            // The decryption key is derived from the metadata identifier in the same way
            // onSuccessMainRequest derives it before storing. A stored blob therefore decrypts
            // only while the identifier stays the same.
            byte[] decryptData = AesCipher.decryptEcb(NTNvDigestUtil.encrypt(identifier), binary);

            // The group is built from a one-entry map keyed by the Japan region.
            Map<NTMapRegion, byte[]> dataMap = new HashMap<>();
            dataMap.put(JP_REGION, decryptData);

            return NTMapAnnotationMainInfoGroup.createFromData(dataMap);
        } catch (Exception e) {
            // Any exception, such as one from a wrong key or corrupt bytes, yields null.
            // loadMainRequest then deletes that database row so the mesh is fetched again.
            return null;
        }
    }

    /**
     * 国内情報のリクエストを生成する
     *
     * @param paramList  パラメータリスト
     * @return 国内情報のリクエスト
     */
    private NTByteRequest createMainRequest(final List<NTMapAnnotationMainRequestParam> paramList) {

        // All three callbacks end in onMainRequestFinished with the same param list. The params
        // leave the requesting set whether the request succeeds, fails or is cancelled.
        final SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] response) {
                NTRequestResult requestResult = onSuccessMainRequest(paramList, response);
                onMainRequestFinished(requestResult, paramList);
            }
        };

        final ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(final VolleyError error) {
                NTRequestResult requestResult = onRequestError(error);
                onMainRequestFinished(requestResult, paramList);
            }
        };

        final CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(requestResult, paramList);
            }
        };

        // The URL lists every mesh in paramList but only the first param's language.
        // createMainRequestList ensures all params in the list share one annotation key.
        String url = makeMainRequestUrl(paramList);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * 国内情報のリクエストリストを生成する
     *
     * @param paramList パラメータのリスト
     * @return JA用データリクエストリスト
     */
    private List<NTByteRequest> createMainRequestList(final List<NTMapAnnotationMainRequestParam> paramList) {
        // Params are first grouped by annotation key, and each group is then cut into chunks of
        // MAX_MAIN_REQUEST_SIZE.
        List<NTByteRequest> requestList = new ArrayList<>();

        List<NTMapAnnotationMainRequestParam> remainParamList = new ArrayList<>(paramList);
        while (remainParamList.size() != 0) {
            final List<NTMapAnnotationMainRequestParam> parentParamList = new ArrayList<>();
            // Each pass takes the key of the first remaining param, gathers every param with an
            // equal key and removes them all. The first element is always removed, so the loop
            // ends.
            final NTMapAnnotationKey key = remainParamList.get(0).getAnnotationKey();
            for (NTMapAnnotationMainRequestParam param : remainParamList) {
                if (key.equals(param.getAnnotationKey())) {
                    parentParamList.add(param);
                }
            }
            remainParamList.removeAll(parentParamList);

            // The chunk count rounds up. For 45 params it is ceil(2.25) = 3, with from = 0, 20, 40
            // and cnt = 20, 20, 5, so no chunk is empty.
            int numLists = (int) Math.ceil((double) parentParamList.size() / MAX_MAIN_REQUEST_SIZE);
            int requestSize = parentParamList.size();
            for (int i = 0; i < numLists; i++) {
                final int maxItem = MAX_MAIN_REQUEST_SIZE;
                final int from = i * maxItem;
                final int cnt = (from + maxItem > requestSize) ? requestSize - from : maxItem;

                List<NTMapAnnotationMainRequestParam> subList = new ArrayList<>();
                ListUtils.copySubList(from, cnt, parentParamList, from, subList);

                NTByteRequest request = createMainRequest(subList);
                requestList.add(request);
            }

        }

        return requestList;
    }

    /**
     * メタリクエスト作成
     *
     * @param paramList  パラメータリスト
     * @return 作成されたメタリクエストのリスト
     */
    private List<NTStringRequest> createMetaRequestList(final List<NTMapAnnotationMetaRequestParam> paramList) {
        List<NTStringRequest> requestList = new ArrayList<>();
        // One string request is made per meta param. Its URL depends only on the param's language.
        for (final NTMapAnnotationMetaRequestParam param : paramList) {
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(final String response) {
                    NTRequestResult requestResult = onSuccessMetaRequest(param, response);
                    onMetaRequestFinished(requestResult, param);
                }
            };

            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(final VolleyError error) {
                    NTRequestResult requestResult = onRequestError(error);
                    onMetaRequestFinished(requestResult, param);
                }
            };

            CancelListener cancelListener = new CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult requestResult = onRequestCancel();
                    onMetaRequestFinished(requestResult, param);
                }
            };

            // makeMetaUrl clears the shared builder's query before adding the language, so a
            // parameter left from an earlier URL does not leak into this one.
            String url = makeMetaUrl(param);
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }

        return requestList;
    }

    /**
     * リクエストできるパラメータのリストを取得する
     *
     * @param paramList リクエストするパラメータリスト
     * @return リクエストできるパラメータのリスト
     */
    private List<NTMapAnnotationMainRequestParam> createRequestableMainParamList(final List<NTMapAnnotationMainRequestParam> paramList) {
        // The returned list keeps only params that are not in local mode and whose key has both
        // current metadata and a recorded latest serial. Other params are dropped without being
        // marked as requesting.
        List<NTMapAnnotationMainRequestParam> localParamList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam param : paramList) {
            NTMapAnnotationKey key = param.getAnnotationKey();

            // ローカルモードでは無いかつメタ情報を所持している場合のみリクエストする
            if (param.isLocalMode() || !mCurrentMetaInfo.containsKey(key) || !mLatestMetaSerialMap.containsKey(key)) {
                continue;
            }

            localParamList.add(param);
        }

        return localParamList;
    }

    /**
     * リクエストできるパラメーターリストを作成する
     *
     * @param paramList リクエストするパラメータリスト
     * @return リクエストできるパラメーターリスト
     */
    private List<NTMapAnnotationMetaRequestParam> createRequestableMetaParamList(final List<NTMapAnnotationMetaRequestParam> paramList) {
        // Local-mode meta params are dropped, and all others are kept in their original order.
        List<NTMapAnnotationMetaRequestParam> localParamList = new ArrayList<>();
        for (NTMapAnnotationMetaRequestParam param : paramList) {
            if (param.isLocalMode()) {
                continue;
            }

            localParamList.add(param);
        }

        return localParamList;
    }

    /**
     * 国内情報の取得
     */
    private void fetchMainData() {
        // Returns early when the helper reports no pending main params. The database is then not
        // touched.
        List<NTMapAnnotationMainRequestParam> pendingRequestList
                = mMainRequestHelper.createRequireRequestList();
        if (pendingRequestList.isEmpty()) {
            return;
        }

        // Params served from the database are cached here and left out of the list that goes to
        // the network.
        List<NTMapAnnotationMainRequestParam> requestList = loadMainRequest(pendingRequestList);
        if (requestList.isEmpty()) {
            return;
        }

        postMainRequest(requestList);
    }

    /**
     * 国内情報の非同期取得を行う
     */
    private void fetchMainDataAsync() {
        // The busy flag is set before the task is submitted and cleared when it ends, so calls
        // made while a fetch runs are dropped, not queued. The shutdown check keeps execute from
        // throwing RejectedExecutionException after onDestroy.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // The flag is cleared once fetchMainData returns, which may be before the
                    // network responses it posted arrive.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * メタ情報を取得する
     */
    private void fetchMetaData() {
        List<NTMapAnnotationMetaRequestParam> pendingRequestList
                = mMetaRequestHelper.createRequireRequestList();
        if (pendingRequestList.isEmpty()) {
            return;
        }
        List<NTMapAnnotationMetaRequestParam> requestList = loadMetaRequest(pendingRequestList);
        if (requestList.isEmpty()) {
            return;
        }

        postMetaRequest(requestList);
    }

    /**
     * 国内メタ情報を非同期で取得する
     */
    private void fetchMetaDataAsync() {
        // Same single-flight rule as fetchMainDataAsync, applied to the meta executor.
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
     * ローカルのメインデータを読み込む
     *
     * @param paramList  メイン情報リクエストのパラメータリスト
     * @return 読み込めなかったID情報
     */
    private List<NTMapAnnotationMainRequestParam> loadMainRequest(final List<NTMapAnnotationMainRequestParam> paramList) {
        List<NTMapAnnotationMainRequestParam> requestList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam param : paramList) {
            NTMapAnnotationMainInfoGroup mainInfoGroup = null;
            byte[] dbBinary = null;
            // The database is read at most once per param while it stays marked as checked. The
            // assignment inside the condition stores the blob that the branch body uses.
            if (!mMainCheckDBHelper.isCheckedData(param) && null != (dbBinary = mDatabaseProvider.findMainData(param.getAnnotationKey(), param.getMeshName()))) {
                // データベースにメインデータが存在した場合
                if (mCurrentMetaInfo.containsKey(param.getAnnotationKey())) {
                    // The identifier of the current metadata for this key derives the decryption
                    // key. Without metadata the stored blob is left in place and the param goes to
                    // the network list.
                    String identifier = mCurrentMetaInfo.get(param.getAnnotationKey()).getIdentifier();

                    // データの作成を試みる
                    mainInfoGroup = createMainInfoGroup(identifier, dbBinary);

                    // メインデータの作成に失敗した場合はデータベースを削除
                    if (mainInfoGroup == null) {
                        // A blob that cannot be decrypted or parsed is deleted, so the network
                        // copy fetched next replaces it.
                        mDatabaseProvider.deleteMainDataDatabase(param.getAnnotationKey(), param.getMeshName());
                    }
                }
            }

            // On a hit the group is cached and the listener is told. Otherwise the param is marked
            // as checked and returned for a network request. createRequestableMainParamList may
            // still drop it later.
            if (mainInfoGroup != null) {
                mMainRequestHelper.addCache(param, mainInfoGroup);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            }
        }

        return requestList;
    }

    /**
     * ローカルのメタ情報を読み込む
     *
     * @param paramList  メタ情報リクエストのパラメータリスト
     * @return 読み込めなかったID情報
     */
    private List<NTMapAnnotationMetaRequestParam> loadMetaRequest(final List<NTMapAnnotationMetaRequestParam> paramList) {
        List<NTMapAnnotationMetaRequestParam> requestList = new ArrayList<>();
        for (NTMapAnnotationMetaRequestParam param : paramList) {
            NTMapAnnotationMetaInfo mapAnnotationMetaInfo = null;
            // Params that set isIgnorableLocalDB, or that were already checked, skip the database
            // and go straight to the network list.
            if (!param.isIgnorableLocalDB() && !mMetaCheckDBHelper.isCheckedData(param)) {
                // Stored JSON is turned into a domestic meta info and then into the
                // language-specific meta info. A null result counts as not found.
                NTDomesticMapAnnotationMetaInfo metaInfo = NTDomesticMapAnnotationMetaInfo.createFromJson(mDatabaseProvider.findMetaData(param.getKey()));
                mapAnnotationMetaInfo = NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(metaInfo, param.getKey().getLang());
            }

            if (mapAnnotationMetaInfo != null) {
                NTMapAnnotationMetaInfoGroup metaInfoGroup = new NTMapAnnotationMetaInfoGroup(Collections.singletonList(mapAnnotationMetaInfo));
                mMetaRequestHelper.addCache(param, metaInfoGroup);
                // Metadata from the database supplies the identifier for decryption, but it does
                // not set mLatestMetaSerialMap. Main requests for this key are therefore not sent
                // until a network meta request succeeds.
                mCurrentMetaInfo.put(param.getKey(), mapAnnotationMetaInfo);
                onUpdate();
            } else {
                // デバイス内にメタ情報が無い場合は本インスタンス内でリクエストチェック済みとする
                // ライフサイクル内はデータベース内確認リクエストをしない
                mMetaCheckDBHelper.addCheckedDatabase(param);
                requestList.add(param);
            }
        }
        return requestList;
    }

    /**
     * リクエストURLを作成
     *
     * @param paramList メインリクエストデータのパラメータリスト
     * @return 作成されたURL
     */
    private String makeMainRequestUrl(final List<NTMapAnnotationMainRequestParam> paramList) {

        // Mesh names are collected in param order for the mesh query.
        List<String> meshList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam param : paramList) {
            meshList.add(param.getMeshName());
        }

        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        // Needs a non-empty list. createMainRequestList never builds an empty chunk.
        mMainUriBuilder.appendQueryLanguageParam(paramList.get(0).getAnnotationKey().getLang());
        return mMainUriBuilder.makeURL();
    }

    /**
     * メタリクエスURLを作成
     *
     * @param param メタリクエストデータのパラメータ
     * @return 作成されたURL
     */
    private String makeMetaUrl(final NTMapAnnotationMetaRequestParam param) {
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryLanguageParam(param.getKey().getLang());
        return mMetaUriBuilder.makeURL();
    }

    /**
     * リクエスト終了処理
     *
     * @param requestResult 国内情報のリクエスト結果
     * @param paramList     国内情報のリクエストパラメータリスト
     */
    private void onMainRequestFinished(final NTRequestResult requestResult, final List<NTMapAnnotationMainRequestParam> paramList) {
        // Freeing the whole chunk from the requesting set lets those meshes be requested again.
        // The listener is notified on failure and cancel as well as on success.
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * メタ情報のリクエストが終了した際の処理
     *
     * @param requestResult メタ情報のリクエスト結果
     * @param param         メタ情報のリクエストが終了したパラメータ
     */
    private void onMetaRequestFinished(final NTRequestResult requestResult, final NTMapAnnotationMetaRequestParam param) {
        // Same cleanup as for a main request, for the single meta param.
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    /**
     * メインリクエストが成功した際の処理
     *
     * @param response メインリクエストのレスポンス
     * @return リクエストの結果
     */
    private NTRequestResult onSuccessMainRequest(final List<NTMapAnnotationMainRequestParam> paramList, final byte[] response) {

        // バイナリの解凍
        Map<NTMapAnnotationMainRequestParam, byte[]> localCache = new HashMap<>();
        // Every param in the list shares this key, as grouped by createMainRequestList.
        NTMapAnnotationKey key = paramList.get(0).getAnnotationKey();
        NTMapAnnotationMetaInfo metaInfo = mCurrentMetaInfo.get(key);
        boolean unzipSuccess = false;
        boolean createSuccess = true;
        // If the key's metadata has been removed in the meantime, nothing is decrypted or cached,
        // and the result is FAILURE because unzipSuccess stays false.
        if (metaInfo != null) {
            // The key is the one createMainInfoGroup uses. Encrypting with it below keeps stored
            // rows readable by loadMainRequest.
            String enkey = NTNvDigestUtil.encrypt(metaInfo.getIdentifier());
            byte[] decryptData = null;
            try {
                decryptData = AesCipher.decryptEcb(enkey, response);
            } catch (Exception e) {
                // 復号に失敗した場合は不正なデータとして扱う
            }

            if (decryptData != null) {
                // The listener returns true for every entry, so the whole archive is walked. An
                // entry named M.json, with the .json text removed, fills every param whose mesh
                // name is M. Non-json entries are ignored.
                unzipSuccess = ZipUtils.forEachZipPart(decryptData, new PartListener() {
                    @Override
                    public boolean onPartCompletion(String fileName, byte[] data) {
                        boolean isContinue = true;
                        if (fileName.endsWith(JSON_EXTENSION)) {
                            if (fileName.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                                return isContinue;
                            }
                            String mesh = fileName.replace(JSON_EXTENSION, "");
                            for (NTMapAnnotationMainRequestParam param : paramList) {
                                if (param.getMeshName().equals(mesh)) {
                                    // データを取得する
                                    localCache.put(param, data);
                                }
                            }
                        }
                        return isContinue;
                    }
                });
            } else {
                // 不正なデータはデータベースを削除する
                mCurrentMetaInfo.remove(key);
                mLatestMetaSerialMap.remove(key);
                mDatabaseProvider.deleteMetaDataDatabase(key);
                mDatabaseProvider.deleteMainDataDatabase(key);
                mMetaRequestHelper.clearCache();
                mMainRequestHelper.clearCache();
                localCache.clear();
            }

            // Each mesh that was unpacked and matched is built, cached and stored. Requested
            // meshes with no entry in the archive are skipped and do not affect the result.
            for (Entry<NTMapAnnotationMainRequestParam, byte[]> data : localCache.entrySet()) {
                NTMapAnnotationMainRequestParam param = data.getKey();
                byte[] value = data.getValue();

                // データの作成を試みる
                Map<NTMapRegion, byte[]> dataMap = new HashMap<>();
                dataMap.put(JP_REGION, value);
                NTMapAnnotationMainInfoGroup mainInfoGroup = NTMapAnnotationMainInfoGroup.createFromData(dataMap);

                // データ作成に成功した場合、データベースに本データを保存する
                if (mainInfoGroup != null) {
                    // 暗号化してデータベースに保存
                    byte[] encryptData = null;
                    try {
                        // The plain mesh data is encrypted again with the same key before it is
                        // stored. If that fails, only the database write is skipped.
                        encryptData = AesCipher.encryptEcb(enkey, value);
                    } catch (Exception e) {
                        // 暗号化に失敗した場合はデータベースに保存しない
                    }
                    if (encryptData != null) {
                        mDatabaseProvider.insertMainData(param.getAnnotationKey(), param.getMeshName(), encryptData);
                    }

                    // The cache is filled even when the database write was skipped, so the map can
                    // draw the mesh right away.
                    mMainRequestHelper.addCache(param, mainInfoGroup);

                    // データベース確認済みの記録を外す
                    mMainCheckDBHelper.removeCheckedDatabase(param);
                } else {
                    // One mesh that fails to build marks the whole request as FAILURE, but the
                    // meshes that did build stay cached and stored.
                    createSuccess = false;
                }
            }
        }

        // SUCCESS only when metadata was present, decryption and unpacking succeeded, and every
        // matched mesh built.
        return (!unzipSuccess || !createSuccess) ? NTRequestResult.FAILURE : NTRequestResult.SUCCESS;
    }

    /**
     * メタリクエストが成功した際の処理
     *
     * @param param    メタリクエストのパラメータ
     * @param response メタリクエストのレスポンス
     * @return リクエスト結果
     */
    private NTRequestResult onSuccessMetaRequest(final NTMapAnnotationMetaRequestParam param, final String response) {
        // A response that does not parse or is not valid returns FAILURE before any cache, map or
        // database is changed.
        NTDomesticMapAnnotationMetaInfo metaInfo = NTDomesticMapAnnotationMetaInfo.createFromJson(response);
        NTMapAnnotationMetaInfo mapAnnotationMetaInfo = NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(metaInfo, param.getKey().getLang());
        if (mapAnnotationMetaInfo == null || !mapAnnotationMetaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }

        // 保持しているメタ情報
        NTDomesticMapAnnotationMetaInfo holdingDomesticMetaInfo = NTDomesticMapAnnotationMetaInfo.createFromJson(mDatabaseProvider.findMetaData(param.getKey()));
        NTMapAnnotationMetaInfo holdingMetaInfo = NTMapAnnotationMetaInfo.createFromDomesticMetaInfo(holdingDomesticMetaInfo, param.getKey().getLang());

        // Holds the new serial for the request language. It is used both for the comparison and
        // for the serial recorded below.
        NTMapAnnotationMetaInfoDetail serialData = mapAnnotationMetaInfo.getDetails().get(param.getKey().getLang());
        // Stored metadata is replaced when none is stored, the language serial differs, or the
        // identifier differs. This key's main rows are then deleted and the whole main cache is
        // cleared, because they belong to older data or a different key.
        if (holdingMetaInfo == null
                || !serialData.getSerial().equals(holdingMetaInfo.getDetails().get(param.getKey().getLang()).getSerial())
                || !mapAnnotationMetaInfo.getIdentifier().equals(holdingMetaInfo.getIdentifier())) {
            // DBを最新のメタ情報で更新
            mDatabaseProvider.deleteMetaDataDatabase(param.getKey());
            mDatabaseProvider.insertMetaData(param.getKey(), serialData.getSerial(), mapAnnotationMetaInfo.getMetaJson());
            mDatabaseProvider.deleteMainDataDatabase(param.getKey());
            mMainRequestHelper.clearCache();
        }

        // キャッシュにセット
        NTMapAnnotationMetaInfoGroup metaInfoGroup = new NTMapAnnotationMetaInfoGroup(Collections.singletonList(mapAnnotationMetaInfo));
        mMetaRequestHelper.addCache(param, metaInfoGroup);

        // デバイスの最新情報
        Map<String, String> serialToLogicMap = new HashMap<>();
        serialToLogicMap.put(param.getKey().getLang(), serialData.getSerial());
        Map<NTMapRegion, Map<String, String>> map = new HashMap<>();
        map.put(JP_REGION, serialToLogicMap);
        mLatestMetaSerialMap.put(param.getKey(), map);

        // 現在ロードおよび取得しているメタ情報として保持
        mCurrentMetaInfo.put(param.getKey(), mapAnnotationMetaInfo);

        // データベース確認済みの記録を外す
        mMetaCheckDBHelper.removeCheckedDatabase(param);

        return NTRequestResult.SUCCESS;
    }

    /**
     * 状態の更新が起きた際の処理
     */
    private void onUpdate() {
        // The field is read once into a local, so a concurrent setOnChangeLoaderStatusListener
        // cannot change the listener between the null check and the call.
        final NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

    /**
     * 国内情報のリクエストリストをリクエストキューに追加する
     *
     * @param paramList  パラメータのリスト
     */
    private void postMainRequest(final List<NTMapAnnotationMainRequestParam> paramList) {

        // When the base class reports that requests cannot be made, nothing is sent. The params
        // were already marked as database-checked by loadMainRequest.
        if (!checkRequestable()) {
            return;
        }

        // The same filtered list builds the requests and fills the requesting set, so dropped
        // params are never marked as in flight.
        List<NTMapAnnotationMainRequestParam> newParamList = createRequestableMainParamList(paramList);
        final List<NTByteRequest> requestList = createMainRequestList(newParamList);

        // 送信前の設定
        mMainRequestHelper.addAllRequestingList(newParamList);
        // リクエストキューにリスト追加
        addRequestList(requestList);
    }

    /**
     * リクエストをリクエストキューに追加する
     *
     * @param paramList  パラメータのリスト
     */
    private void postMetaRequest(final List<NTMapAnnotationMetaRequestParam> paramList) {
        if (!checkRequestable()) {
            return;
        }

        // Only params that are not in local mode are marked as requesting and sent.
        List<NTMapAnnotationMetaRequestParam> newParamList = createRequestableMetaParamList(paramList);
        final List<NTStringRequest> requestList = createMetaRequestList(newParamList);

        // 送信前の設定
        mMetaRequestHelper.addAllRequestingList(newParamList);
        // リクエストキューにリスト追加
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTMapAnnotationMainRequestParam param) {
        // Returns the helper's answer on whether the param was queued. onPostUpdate later decides
        // whether to fetch.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTMapAnnotationMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Deletes only the database rows. In-memory caches, current metadata and latest serials
        // stay as they are.
        mDatabaseProvider.deleteAllMainData();
        mDatabaseProvider.deleteAllMetaData();
    }

    @Override
    public NTMapAnnotationMainRequestResult getMainCacheData(NTMapAnnotationMainRequestParam param) {
        // Returns null when the helper holds no group for this param, meaning it is not loaded
        // yet.
        NTMapAnnotationMainInfoGroup mainInfoGroup = mMainRequestHelper.getCacheData(param);

        if (mainInfoGroup == null) {
            return null;
        }

        return new NTMapAnnotationMainRequestResult(param, mainInfoGroup);
    }

    @Override
    public NTMapAnnotationMetaRequestResult getMetaCacheData(NTMapAnnotationMetaRequestParam param) {
        NTMapAnnotationMetaInfoGroup metaInfoGroup = mMetaRequestHelper.getCacheData(param);

        if (metaInfoGroup == null) {
            return null;
        }

        return new NTMapAnnotationMetaRequestResult(param, metaInfoGroup);
    }

    @Override
    public boolean isLatestMeta(final NTMapAnnotationKey key, final NTMapAnnotationMetaInfoGroup group) {
        // False until a network meta request for this key has succeeded, because only
        // onSuccessMetaRequest fills this map.
        if (!mLatestMetaSerialMap.containsKey(key)) {
            return false;
        }

        final Map<NTMapRegion, Map<String, String>> newMetaInfo = mLatestMetaSerialMap.get(key);

        for (NTMapAnnotationMetaInfo metaInfo : group.getMapAnnotationMetaInfoList()) {
            // A group region missing from the latest record returns false. A language in the
            // record that is missing from the details is skipped.
            final NTMapRegion region = new NTMapRegion(metaInfo.getRegion());
            if (!newMetaInfo.containsKey(region)) {
                return false;
            }
            for (Entry<String, String> lang2Seria : newMetaInfo.get(region).entrySet()) {
                NTMapAnnotationMetaInfoDetail seria = metaInfo.getDetails().get(lang2Seria.getKey());
                if (seria == null) {
                    continue;
                }
                // Any serial mismatch makes the group stale. For example, a record of ja to "2"
                // against a detail serial of "1" gives false.
                if (!TextUtils.equals(seria.getSerial(), lang2Seria.getValue())) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Requests are cancelled and both executors are shut down. A task that is already running
        // still finishes, and no new task can be submitted afterwards.
        destroyRequest();

        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();

        mDatabaseProvider.destroy();

        // The flags are reset, but fetchMetaDataAsync and fetchMainDataAsync still refuse to start
        // because the executors are shut down.
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Only in-flight network requests are cancelled. Queues, caches and executors are kept.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(final String[] requestIdList) {
        // Both caches are trimmed with the given request ids. A fetch then starts only for a queue
        // that is not empty, and meta and main can run at the same time on their own executors.
        mMetaRequestHelper.reductionCache(requestIdList);
        mMainRequestHelper.reductionCache(requestIdList);

        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // Both queues are emptied, so only params added through addMetaRequestQueue or
        // addMainRequestQueue after this call are fetched by the next onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setMapDrawPriority(MapDrawPriority mapDrawPriority) {
        // 何もしない
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // onUpdate reads this field for every status change, including those raised from request
        // callbacks and executor threads.
        mLoaderListener = listener;
    }

}
