/*
 * Loads postal-code boundary data from the network in two stages: a meta record (serial and
 * identifier) fetched as text, and per-mesh shape JSON fetched in batches as AES-encrypted zip
 * bytes, using a key derived from the current meta identifier. Callers queue parameters, and
 * onPostUpdate starts the work on two single-thread executors. Each fetch first serves what the
 * database provider already holds, then posts network requests for the rest. Responses fill the
 * request helpers' in-memory caches and the database, and the status listener is told of each
 * change. The current meta info is shared by both paths: main requests are held back without it,
 * and it supplies the decryption key.
 */
package com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.NTPostalCodeShapeCodeMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.NTPostalCodeShapeCodeMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode.database.NTPostalCodeShapeCodeProvider;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode.internal.NTPostalCodeShapeCodeUriBuilder;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import app.util2.AesCipher;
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
 * 郵便番号境界線のオンラインローダ実装クラス.
 */
public class NTOnlinePostalCodeShapeCodeLoader extends NTAbstractOnlineLoader implements INTPostalCodeShapeCodeLoader, INTLoaderEvent {

    /**
     * 該当ファイルの拡張子
     */
    private static final String JSON_EXTENSION = ".json";

    /**
     * 該当ファイル名
     */
    private static final String HEADER_FILE_NAME = "header";

    /**
     * META情報リクエストの優先度
     */
    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    /**
     * MAIN情報リクエストの優先度
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * メタ情報のリクエストURLビルダー.
     */
    private final NTPostalCodeShapeCodeUriBuilder mMetaUriBuilder;

    /**
     * メイン情報のリクエストURLビルダー.
     */
    private final NTPostalCodeShapeCodeUriBuilder mMainUriBuilder;

    /**
     * メイン情報リクエストの最大投函数.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * リクエストごとの最大メッシュ数
     */
    private final int MAX_REQUEST_MESH_SIZE = 20;

    /**
     * メイン情報のリクエストヘルパー.
     */
    private final NTLoaderRequestHelper<NTPostalCodeShapeCodeMainRequestParam, NTPostalCodeShapeCodeMainInfo> mMainRequestHelper;

    /**
     * メタ情報のリクエストヘルパー.
     */
    private final NTLoaderRequestHelper<NTPostalCodeShapeCodeMetaRequestParam, NTPostalCodeShapeCodeMetaInfo> mMetaRequestHelper;

    /**
     * メタ情報へのチェックキューヘルパー.
     */
    private final NTLoaderCheckDatabaseHelper<NTPostalCodeShapeCodeMetaRequestParam> mMetaCheckDBHelper;

    /**
     * メイン情報へのチェックキューヘルパー.
     */
    private final NTLoaderCheckDatabaseHelper<NTPostalCodeShapeCodeMainRequestParam> mMainCheckDBHelper;

    /**
     * データベースプロバイダ.
     */
    private final NTPostalCodeShapeCodeProvider mDatabaseProvider;

    /**
     * メタ情報の非同期実行を行うためのExecutorService.
     */
    private final ExecutorService mMetaExecutor;

    /**
     * メタ情報を非同期取得中かどうか.
     */
    private volatile boolean mIsMetaBusy;

    /**
     * メイン情報の非同期実行を行うためのExecutorService.
     */
    private final ExecutorService mMainExecutor;

    /**
     * メイン情報を非同期取得中かどうか.
     */
    private volatile boolean mIsMainBusy;

    /**
     * 最新のメタ情報のシリアル.
     */
    private String mLatestMetaSerial;

    /**
     * 現在の有効なメタ情報.
     */
    private NTPostalCodeShapeCodeMetaInfo mCurrentMetaInfo;

    /**
     * ローダ状態監視リスナ.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Builds the helpers, database provider, executors and URL builders; no request is sent until
     * parameters are queued and onPostUpdate runs.
     */
    public NTOnlinePostalCodeShapeCodeLoader(Context context, String metaUrl, String mainUrl, RequestHandler handler, WebHeaderListener webHeaderListener, WebQueryListener webQueryListener) {
        // The handler and both web listeners go to the base loader, which owns request submission,
        // checkRequestable and onEndMapRequest.
        super(context, handler, webHeaderListener, webQueryListener);
        // ヘルパークラスのインスタンス生成
        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();
        // データベースプロバイダのインスタンス生成
        mDatabaseProvider = new NTPostalCodeShapeCodeProvider(context);
        // Executorのインスタンス生成
        mMetaExecutor = Executors.newSingleThreadExecutor();
        // Both busy flags start false so that the first fetchMetaDataAsync or fetchMainDataAsync
        // call can submit a task.
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        // ビルダークラスのインスタンス生成
        mMetaUriBuilder = new NTPostalCodeShapeCodeUriBuilder(metaUrl, webQueryListener);
        // The two builders differ only in base URL; both get the same query listener.
        mMainUriBuilder = new NTPostalCodeShapeCodeUriBuilder(mainUrl, webQueryListener);
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener loaderListener) {
        // Stored for onUpdate; until this is set, status changes are not reported.
        mLoaderListener = loaderListener;
    }

    @Override
    public boolean addMainRequestQueue(NTPostalCodeShapeCodeMainRequestParam param) {
        // Only enqueues the parameter; nothing is fetched until onPostUpdate sees a non-empty
        // queue.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTPostalCodeShapeCodeMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTPostalCodeShapeCodeMainRequestResult getMainCacheData(NTPostalCodeShapeCodeMainRequestParam param) {
        // Reads only the in-memory cache; it neither reads the database nor sends a request, so a
        // mesh not yet loaded gives null.
        NTPostalCodeShapeCodeMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        if (mainInfo == null) {
            return null;
        }
        return new NTPostalCodeShapeCodeMainRequestResult(param, mainInfo);
    }

    @Override
    public NTPostalCodeShapeCodeMetaRequestResult getMetaCacheData(NTPostalCodeShapeCodeMetaRequestParam param) {
        // Same in-memory lookup as getMainCacheData, for the meta helper.
        NTPostalCodeShapeCodeMetaInfo metaInfo = mMetaRequestHelper.getCacheData(param);
        if (metaInfo == null) {
            return null;
        }
        return new NTPostalCodeShapeCodeMetaRequestResult(param, metaInfo);
    }

    @Override
    public void clearCache() {
        // データベースキャッシュ全削除
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public void onDestroy() {
        // リクエスト待ち行列のキャンセル
        destroyRequest();
        // Executorの解放
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        // データベースプロバイダの開放
        mDatabaseProvider.destroy();
        // 状態の初期化
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // リクエストのキャンセル
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] requestKeyArray) {
        // Both caches are reduced using the same key array, keeping only entries the keys still
        // refer to, as the helper decides.
        mMetaRequestHelper.reductionCache(requestKeyArray);
        mMainRequestHelper.reductionCache(requestKeyArray);
        // メタリクエストキューに値があるならば
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            // 非同期フェッチ実行
            fetchMetaDataAsync();
        }
        // メインリクエストキューに値があるならば
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        // 非同期フェッチ実行
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // リクエストキューを削除しリクエストに引っかからないようにする
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public boolean isLatestMeta(String serial) {
        // False while no meta response has been taken, and also after clearLatestMetaSerial; meta
        // loaded only from the database does not set this serial.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(serial);
    }

    /**
     * データベースチェックと供に、非同期でのMAINデータのフェッチを実施する.
     */
    private void fetchMainDataAsync() {
        // The flag is set on the calling thread before submission, so a second call while a task
        // is pending or running returns; queue contents added meanwhile wait for the next
        // onPostUpdate.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                // Reset only after fetchMainData returns, which keeps at most one main fetch task
                // in the executor.
                mIsMainBusy = false;
            }
        });
    }

    /**
     * データベースチェックと供に、非同期でのMETAデータのフェッチを実施する.
     */
    private void fetchMetaDataAsync() {
        // Same single-task guard as fetchMainDataAsync, using the meta flag and executor.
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
     * MAINデータのフェッチを実施する.
     */
    private void fetchMainData() {
        // 要求キューのリストを取得
        List<NTPostalCodeShapeCodeMainRequestParam> mainParamList = mMainRequestHelper.createRequireRequestList();
        // An empty list means nothing queued needs loading, so neither the database nor the
        // network is touched.
        if (mainParamList.isEmpty()) {
            return;
        }
        // データベースチェックしたリストを取得
        List<NTPostalCodeShapeCodeMainRequestParam> requestList = loadMainRequest(mainParamList);
        if (requestList.isEmpty()) {
            return;
        }
        // リクエスト処理実行
        postMainRequest(requestList);
    }

    /**
     * METAデータのフェッチを実施する.
     */
    private void fetchMetaData() {
        // 要求キューのリストを取得
        List<NTPostalCodeShapeCodeMetaRequestParam> metaParamList = mMetaRequestHelper.createRequireRequestList();
        if (metaParamList.isEmpty()) {
            return;
        }
        // データベースチェックしたリストを取得
        List<NTPostalCodeShapeCodeMetaRequestParam> requestList = loadMetaRequest(metaParamList);
        if (requestList.isEmpty()) {
            return;
        }
        // リクエスト処理実行
        postMetaRequest(requestList);
    }

    /**
     * データベース上にあるデータをキャッシュに登録し、ないものを抽出する.
     *
     * @param paramList リクエストパラメータリスト
     * @return リクエストリスト
     */
    private List<NTPostalCodeShapeCodeMainRequestParam> loadMainRequest(List<NTPostalCodeShapeCodeMainRequestParam> paramList) {
        // Each parameter ends up either cached from the database or in the returned list, never
        // both.
        List<NTPostalCodeShapeCodeMainRequestParam> requestList = new ArrayList<>();
        for (NTPostalCodeShapeCodeMainRequestParam param : paramList) {
            NTPostalCodeShapeCodeMainInfo mainInfo = null;
            // 前回のデータベースチェックをしていないならば
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                // キャッシュヒットしなかった場合はデータベースのチェックを行う
                String jsonString = mDatabaseProvider.findMainData(param.getMeshName());
                // MAINインフォの作成
                mainInfo = NTPostalCodeShapeCodeMainInfo.create(jsonString);
            }
            // データベースチェックをしたのにも関わらずmainInfoにないということは問題があるということで、
            // チェックせずにリクエストを送らせる
            if (mainInfo != null) {
                // データベースにあった場合はキャッシュにつける
                mMainRequestHelper.addCache(param, mainInfo);
                // リスナートリガー
                onUpdate();
            } else {
                // 前回チェックを追加
                mMainCheckDBHelper.addCheckedDatabase(param);
                // リクエストを追加
                requestList.add(param);
            }
        }
        return requestList;
    }

    /**
     * データベース上にあるデータをキャッシュに登録し、ないものを抽出する.
     *
     * @param paramList リクエストパラメータリスト
     * @return リクエストリスト
     */
    private List<NTPostalCodeShapeCodeMetaRequestParam> loadMetaRequest(List<NTPostalCodeShapeCodeMetaRequestParam> paramList) {
        List<NTPostalCodeShapeCodeMetaRequestParam> requestList = new ArrayList<>();
        for (NTPostalCodeShapeCodeMetaRequestParam param : paramList) {
            NTPostalCodeShapeCodeMetaInfo metaInfo = null;
            // シリアルの指定を行わない場合
            if (param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                // シリアルの指定を行わないMETAリクエストは最新データベースのものを使うようにする
                String jsonString = mDatabaseProvider.findMetaData();
                // METAインフォの作成
                metaInfo = NTPostalCodeShapeCodeMetaInfo.create(jsonString);
            }
            // データベースチェックをしたのにも関わらずmetaInfoにないということは問題があるということで、
            // チェックせずにリクエストを送らせる
            if (metaInfo != null) {
                // キャッシュに登録
                mMetaRequestHelper.addCache(param, metaInfo);
                // 現在使えるCurrentMetaInfoの更新
                mCurrentMetaInfo = metaInfo;
                // リスナートリガー
                onUpdate();
            } else {
                // メタ情報をチェックしていたリストへ保存
                mMetaCheckDBHelper.addCheckedDatabase(param);
                // リクエストリストに追加
                requestList.add(param);
            }
        }
        return requestList;
    }

    /**
     * 最大リクエストごとにリクエストリストを作成する.
     *
     * @param paramList リクエストパラメータリスト
     * @return NTByteRequestリスト
     */
    private List<NTByteRequest> createMainRequestList(List<NTPostalCodeShapeCodeMainRequestParam> paramList) {
        // Splits the list into batches of at most MAX_MAIN_REQUEST_SIZE. Example with 45
        // parameters: i=0 gives [0,20), i=1 gives [20,40), i=2 has 60>45 so subSize is 5 and gives
        // [40,45), and i=3 stops since 60 is not below 45. An empty list yields no requests.
        int maxSize = paramList.size();
        List<NTByteRequest> requests = new ArrayList<>();
        for (int i = 0; i * MAX_MAIN_REQUEST_SIZE < maxSize; i++) {
            int subSize = MAX_MAIN_REQUEST_SIZE;
            if ((i + 1) * MAX_MAIN_REQUEST_SIZE > maxSize) {
                subSize = maxSize - (i * MAX_MAIN_REQUEST_SIZE);
            }
            // The copy detaches the batch from paramList, since subList is only a view of it, and
            // the callbacks keep this batch until the request ends.
            List<NTPostalCodeShapeCodeMainRequestParam> subParamList = new ArrayList<>(paramList.subList(i * MAX_MAIN_REQUEST_SIZE, (i * MAX_MAIN_REQUEST_SIZE) + subSize));
            NTByteRequest request = createMainRequest(subParamList);
            requests.add(request);
        }
        return requests;
    }

    /**
     * MAINデータリクエスト.
     *
     * @param paramList リクエストパラメータ
     */
    private NTByteRequest createMainRequest(final List<NTPostalCodeShapeCodeMainRequestParam> paramList) {
        // 取得処理
        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {

            @Override
            public void onSuccess(byte[] response) {
                // Success, error and cancel all end in onMainRequestFinished with the same batch
                // list, so the batch leaves the requesting list whatever the outcome.
                NTRequestResult result = onSuccessMainRequest(paramList, response);
                onMainRequestFinished(paramList, result);
            }
        };
        // リクエストエラー時
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(paramList, result);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(paramList, result);
            }
        };
        // URLの形成
        String url = makeMainRequestUrl(paramList);
        // リクエストの作成
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener,
                cancelListener);
        // Main data is sent at LOW priority, while meta requests use FORCE.
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * メタ情報のリクエストリスト作成.
     *
     * @param paramList リクエストパラメータ
     * @return NTStringRequestリスト
     */
    private List<NTStringRequest> createMetaRequestList(List<NTPostalCodeShapeCodeMetaRequestParam> paramList) {
        List<NTStringRequest> requests = new ArrayList<>();
        // One request per meta parameter; each response is cached under its own parameter.
        for (final NTPostalCodeShapeCodeMetaRequestParam param : paramList) {
            // 取得処理
            NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    NTRequestResult result = onSuccessMetaRequest(param, response);
                    onMetaRequestFinished(param, result);
                }
            };
            // リクエストエラー時
            NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    NTRequestResult result = onRequestError(error);
                    onMetaRequestFinished(param, result);
                }
            };
            CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
                @Override
                public void onCancel() {
                    NTRequestResult result = onRequestCancel();
                    onMetaRequestFinished(param, result);
                }
            };
            // URLの形成
            String url = makeMetaUrl();
            // リクエストの作成
            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener,
                    cancelListener);
            // FORCE priority lets meta requests go ahead of main requests, which depend on the
            // meta identifier.
            request.setMapRequestPriority(META_PRIORITY);
            requests.add(request);
        }
        return requests;
    }

    /**
     * リクエスト可能なMAINリクエストパラメータリストの作成.
     *
     * @param paramList リクエストするリクエストパラメータリスト
     * @return リクエスト可能なリクエストパラメータリスト
     */
    private List<NTPostalCodeShapeCodeMainRequestParam> createRequestableMainParamList(List<NTPostalCodeShapeCodeMainRequestParam> paramList) {
        List<NTPostalCodeShapeCodeMainRequestParam> requestParams = new ArrayList<>();
        for (NTPostalCodeShapeCodeMainRequestParam param : paramList) {
            // META情報を取得していないならば
            if (mCurrentMetaInfo == null) {
                continue;
            }
            requestParams.add(param);
        }
        return requestParams;
    }

    /**
     * META用のリクエストをPOSTする.
     *
     * @param paramList リクエストパラメータリスト
     */
    private void postMetaRequest(List<NTPostalCodeShapeCodeMetaRequestParam> paramList) {
        // When the base loader refuses, nothing is marked as requesting and the parameters are not
        // sent.
        if (!checkRequestable()) {
            // リクエストを行わせることを許可しない場合
            return;
        }
        List<NTStringRequest> requests = createMetaRequestList(paramList);
        // リクエストヘルパーの実行中に格納
        mMetaRequestHelper.addAllRequestingList(paramList);
        // リクエストキューの投入
        addRequestList(requests);
    }

    /**
     * リクエストの要求.
     *
     * @param paramList リクエストパラメータリスト
     */
    private void postMainRequest(List<NTPostalCodeShapeCodeMainRequestParam> paramList) {
        if (!checkRequestable()) {
            // リクエストを行わせることを許可しない場合
            return;
        }
        // MetaInfoのチェック
        List<NTPostalCodeShapeCodeMainRequestParam> postalCodeShapeCodeParamList = createRequestableMainParamList(paramList);
        // リクエストリストの取得
        List<NTByteRequest> requestList = createMainRequestList(postalCodeShapeCodeParamList);
        // リクエストキューに格納
        mMainRequestHelper.addAllRequestingList(postalCodeShapeCodeParamList);
        // リクエストキューの投入
        addRequestList(requestList);
    }

    /**
     * リクエストURLの作成.
     *
     * @param paramList リクエストパラメータリスト
     * @return リクエストURL
     */
    private String makeMainRequestUrl(List<NTPostalCodeShapeCodeMainRequestParam> paramList) {
        List<String> meshList = new ArrayList<>();
        for (NTPostalCodeShapeCodeMainRequestParam param : paramList) {
            meshList.add(param.getMeshName());
        }
        // クエリの追加
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        // The datum is fixed to TOKYO for every main request.
        mMainUriBuilder.appendQueryDatum(NTDatum.TOKYO);
        // URLの作成
        return mMainUriBuilder.makeURL();
    }

    /**
     * リクエストURLの作成.
     *
     * @return リクエストURL
     */
    private String makeMetaUrl() {
        // クエリの追加
        mMetaUriBuilder.clearQuery();
        // URLの作成
        return mMetaUriBuilder.makeURL();
    }

    /**
     * リクエスト成功時.
     *
     * @param paramList リクエストパラメータリスト
     * @param resource  取得データ
     */
    private NTRequestResult onSuccessMainRequest(final List<NTPostalCodeShapeCodeMainRequestParam> paramList, byte[] resource) {
        // A local copy keeps one meta info for key derivation throughout, even if another thread
        // replaces the field.
        NTPostalCodeShapeCodeMetaInfo metaInfo = mCurrentMetaInfo;
        if (metaInfo == null) {
            // Without meta info there is no key, so the response is dropped and no cache or
            // database entry changes.
            return NTRequestResult.FAILURE;
        }
        byte[] decrypted = null;
        final Map<NTPostalCodeShapeCodeMainRequestParam, String> localCache = new HashMap<>();
        // The AES-CBC key is the digest of the meta identifier; data encrypted under another
        // identifier will not decrypt.
        String digest = NTNvDigestUtil.encrypt(metaInfo.getIdentifier());
        try {
            decrypted = AesCipher.decryptCbc(digest, resource);
        } catch (Exception e) {
            // Do nothing.
        }
        boolean successParse = ZipUtils.forEachZipPart(decrypted, new ZipUtils.PartListener() {
            @Override
            public boolean onPartCompletion(String fileName, byte[] partBytes) {
                // Parts not ending in .json are skipped.
                if (fileName.endsWith(JSON_EXTENSION)) {
                    if (fileName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        NTPostalCodeShapeCodeMetaInfo metaInfo = NTPostalCodeShapeCodeMetaInfo.create(new String(partBytes));
                        // A valid header whose serial differs from mLatestMetaSerial, including
                        // while that serial is null, resets the meta state. Example: meta loaded
                        // only from the database leaves the serial null, so any valid header
                        // clears it.
                        if (metaInfo != null && metaInfo.isValid() && !isLatestMeta(metaInfo.getSerial())) {
                            // 現在のMetaInfoを削除
                            clearCurrentMetaInfo(NTOnlinePostalCodeShapeCodeLoader.this);
                            // 最新のメタシリアルを削除
                            clearLatestMetaSerial(NTOnlinePostalCodeShapeCodeLoader.this);
                            // 保持しているMeta情報を削除
                            mDatabaseProvider.deleteMetaDataDatabase();
                            // キャッシュの初期化
                            getMetaRequestHelper(NTOnlinePostalCodeShapeCodeLoader.this).clearCache();
                            getMainRequestHelper(NTOnlinePostalCodeShapeCodeLoader.this).clearCache();
                            // 該当ローカルキャッシュの削除
                            localCache.clear();
                            return true;
                        }
                    } else {
                        // ローカルキャッシュにデータを登録する
                        String meshName = fileName.replace(JSON_EXTENSION, "");
                        String jsonData = new String(partBytes);
                        // Every parameter in the batch with that mesh name gets the data; a part
                        // matching none is ignored.
                        for (NTPostalCodeShapeCodeMainRequestParam param : paramList) {
                            if (param.getMeshName().equals(meshName)) {
                                localCache.put(param, jsonData);
                            }
                        }
                    }
                }
                // The listener returns true for every part, including ignored ones.
                return true;
            }
        });

        boolean successResult = true;
        // A mesh with no part in the zip is neither cached nor counted as a failure.
        for (Map.Entry<NTPostalCodeShapeCodeMainRequestParam, String> entry : localCache.entrySet()) {
            NTPostalCodeShapeCodeMainRequestParam param = entry.getKey();
            String jsonData = entry.getValue();
            NTPostalCodeShapeCodeMainInfo mainInfo = NTPostalCodeShapeCodeMainInfo.create(jsonData);
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                mDatabaseProvider.insertMainData(param.getMeshName(), jsonData);
                // Removing the mark lets a later request for this mesh read it from the database
                // again.
                mMainCheckDBHelper.removeCheckedDatabase(param);
            } else {
                // A bad entry marks the result as failed, but valid entries are still stored.
                successResult = false;
            }
        }
        // The result fails if the zip walk reported failure or any JSON entry did not parse.
        if (!successParse || !successResult) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * リクエスト成功時.
     *
     * @param param    リクエストパラメータ
     * @param response 取得データ
     */
    private NTRequestResult onSuccessMetaRequest(NTPostalCodeShapeCodeMetaRequestParam param, String response) {
        NTPostalCodeShapeCodeMetaInfo metaInfo = NTPostalCodeShapeCodeMetaInfo.create(response);
        // An unparsable or invalid response fails without changing any state.
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }
        // A new serial means main data stored under the old meta no longer applies. Example:
        // current serial s1, response s2, so s2 is stored and all main rows and cached main
        // entries are removed; a second s2 response skips this block.
        if (mCurrentMetaInfo == null || !metaInfo.getSerial().equals(mCurrentMetaInfo.getSerial())) {
            // メタ情報の登録
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getIdentifier(), metaInfo.getMetaJson());
            // MainInfoの削除
            mDatabaseProvider.deleteMainDataDatabase();
            // キャッシュの初期化
            mMainRequestHelper.clearCache();
        }
        // キャッシュに登録
        mMetaRequestHelper.addCache(param, metaInfo);
        // 最新データの更新
        mLatestMetaSerial = metaInfo.getSerial();
        // 現在のMetaInfoの更新
        mCurrentMetaInfo = metaInfo;
        // データベースチェックの削除
        mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * リクエストの終了.
     *
     * @param paramList リクエストパラメータリスト
     * @param result    リクエスト結果
     */
    private void onMainRequestFinished(List<NTPostalCodeShapeCodeMainRequestParam> paramList, NTRequestResult result) {
        // リクエストヘルパーのリクエスト中リストから削除
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        // アップデート処理の実行
        onUpdate();
    }

    /**
     * リクエストの終了.
     *
     * @param param  リクエストパラメータ
     * @param result リクエスト結果
     */
    private void onMetaRequestFinished(NTPostalCodeShapeCodeMetaRequestParam param, NTRequestResult result) {
        // リクエストヘルパーのリクエスト中リストから削除
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        // アップデート処理の実行
        onUpdate();
    }

    /**
     * 情報更新時の処理.
     */
    private void onUpdate() {
        // Called from the executor threads during database loading and from request callbacks, so
        // the listener cannot rely on one thread.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * These static methods give other code, including the zip part listener above, access to the
     * private state of a given loader instance.
     */
    public static NTPostalCodeShapeCodeProvider getDatabaseProvider(NTOnlinePostalCodeShapeCodeLoader loader) {
        return loader.mDatabaseProvider;
    }

    /**
     * Returns the helper with raw generics, so callers get unchecked types.
     */
    public static NTLoaderRequestHelper getMetaRequestHelper(NTOnlinePostalCodeShapeCodeLoader loader) {
        return loader.mMetaRequestHelper;
    }

    public static NTLoaderRequestHelper getMainRequestHelper(NTOnlinePostalCodeShapeCodeLoader loader) {
        return loader.mMainRequestHelper;
    }

    /**
     * Runs the fetch on the calling thread, bypassing the executor and the busy flag.
     */
    public static void runFetchMainData(NTOnlinePostalCodeShapeCodeLoader loader) {
        loader.fetchMainData();
    }

    public static void runFetchMetaData(NTOnlinePostalCodeShapeCodeLoader loader) {
        loader.fetchMetaData();
    }

    public static void clearLatestMetaSerial(NTOnlinePostalCodeShapeCodeLoader loader) {
        loader.mLatestMetaSerial = null;
    }

    public static void clearCurrentMetaInfo(NTOnlinePostalCodeShapeCodeLoader loader) {
        loader.mCurrentMetaInfo = null;
    }

    /**
     * Clears the flag so that the next fetchMetaDataAsync call can submit a task again.
     */
    public static void resetMetaBusy(NTOnlinePostalCodeShapeCodeLoader loader) {
        loader.mIsMetaBusy = false;
    }

    public static void resetMainBusy(NTOnlinePostalCodeShapeCodeLoader loader) {
        loader.mIsMainBusy = false;
    }

    /**
     * The raw List is passed unchecked; it must hold main request parameters, as removal from the
     * requesting list expects.
     */
    public static void notifyMainRequestFinished(NTOnlinePostalCodeShapeCodeLoader loader, List paramList, NTRequestResult result) {
        loader.onMainRequestFinished(paramList, result);
    }

    public static void notifyMetaRequestFinished(NTOnlinePostalCodeShapeCodeLoader loader, NTPostalCodeShapeCodeMetaRequestParam params, NTRequestResult result) {
        loader.onMetaRequestFinished(params, result);
    }

    /**
     * Runs the full decrypt, unzip and store step on the calling thread; the list must hold main
     * request parameters.
     */
    public static NTRequestResult handleMainSuccess(NTOnlinePostalCodeShapeCodeLoader loader, List param, byte[] response) {
        return loader.onSuccessMainRequest(param, response);
    }

    public static NTRequestResult handleMetaSuccess(NTOnlinePostalCodeShapeCodeLoader loader, NTPostalCodeShapeCodeMetaRequestParam params, String response) {
        return loader.onSuccessMetaRequest(params, response);
    }
}
