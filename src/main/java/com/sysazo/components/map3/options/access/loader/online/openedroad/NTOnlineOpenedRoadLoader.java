/*
 * Loads opened-road data in two stages, a meta record and per-mesh main data, and keeps both in
 * memory caches and an on-device database. Callers queue params, and onPostUpdate starts
 * fetchMetaData and fetchMainData on two single-thread executors. Each of these first serves what
 * it can from the database and then posts network requests for the rest. Main data needs a held
 * meta record: the meta's serial gates main requests and its identifier supplies the key for
 * decrypting main responses. Every request outcome passes through a finish method that releases
 * the requesting mark and notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.openedroad;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadKey;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.request.NTOpenedRoadMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.openedroad.database.NTOpenedRoadProvider;
import com.sysazo.components.map3.options.access.loader.online.openedroad.internal.NTOpenedRoadUriBuilder;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import app.util2.AesCipher;
import app.keyfocus.ListUtils;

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

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import maps.util.ZipUtils;

/**
 * 開通道路情報読み込みクラス。
 */
public class NTOnlineOpenedRoadLoader extends NTAbstractOnlineLoader implements INTOpenedRoadLoader, INTLoaderEvent {

    /**
     * Zip part named "header.json" in a main response; it is skipped rather than mapped to a mesh.
     */
    private static final String HEADER_FILE_NAME = "header";
    /**
     * Suffix that marks a main-response zip part as one mesh's data; stripping it gives the mesh
     * name.
     */
    private static final String ZIP_EXTENSION = ".zip";
    private static final String JSON_EXTENSION = ".json";

    /**
     * Meta requests run at FORCE priority while main requests use LOW; main requests are only
     * built once meta is held.
     */
    private final static RequestPriority META_PRIORITY = RequestPriority.FORCE;
    private final static RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * Marker bytes stored in the database for a mesh with no data; loadMainRequest compares stored
     * bytes against it with Arrays.equals and turns a match into the default main info instead of
     * parsing.
     */
    private static final byte[] EMPTY_PBF_ZIP_DATA = "empty".getBytes();

    /**
     * 最大リクエスト取得上限.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    private final int MAX_REQUEST_MAIN_SIZE = 20;
    /**
     * メタ情報. <br>
     */
    private NTOpenedRoadMetaInfo mCurrentMetaInfo;
    /**
     * 最新のメタ情報のシリアル.
     */
    private String mLatestMetaSerial;

    /**
     * Datum appended to both meta and main URLs; it stays null until setDatum is called and is
     * read each time a URL is built.
     */
    private NTDatum mDatum;
    /**
     * メタ情報リクエスト依頼クラス.
     */
    private NTLoaderRequestHelper<NTOpenedRoadMetaRequestParam, NTOpenedRoadMetaInfo> mMetaRequestHelper;
    /**
     * 本体リクエスト依頼クラス.
     */
    private NTLoaderRequestHelper<NTOpenedRoadMainRequestParam, NTOpenedRoadMainInfo> mMainRequestHelper;

    /**
     * DBチェックヘルパー.
     */
    private NTLoaderCheckDatabaseHelper<NTOpenedRoadMetaRequestParam> mMetaCheckDBHelper;
    /**
     * DBチェックヘルパー.
     */
    private NTLoaderCheckDatabaseHelper<NTOpenedRoadMainRequestParam> mMainCheckDBHelper;

    /**
     * データベースを抽象化したクラス.
     */
    private NTOpenedRoadProvider mDatabaseProvider;

    /**
     * メタリクエストのデータ収集処理を実行するエグゼキュータ本体.
     */
    private final ExecutorService mMetaExecutor;
    /**
     * Set before a meta fetch is submitted and cleared when it ends, so fetchMetaDataAsync never
     * queues a second fetch while one is pending; volatile because it is written on the executor
     * thread and read on the caller's.
     */
    private volatile boolean mIsMetaBusy;

    /**
     * 本体リクエストのデータ収集処理を実行するエグゼキュータ本体.
     */
    private final ExecutorService mMainExecutor;
    /**
     * Same guard for the main executor, managed by fetchMainDataAsync.
     */
    private volatile boolean mIsMainBusy;

    /**
     * メタ情報URLビルダー.
     */
    private final NTOpenedRoadUriBuilder mMetaUriBuilder;
    /**
     * 本体情報URLビルダー.
     */
    private final NTOpenedRoadUriBuilder mMainUriBuilder;

    /**
     * Receives onChangeStatus after cache changes and after each request finishes; it may be null,
     * which onUpdate tolerates.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * コンストラクタ.
     *
     * @param context         {@link Context}
     * @param metaUrl         メタリクエストURL
     * @param mainURL         本体リクエストURL
     * @param requestHandler  {@link RequestHandler}
     * @param webHeaderListener webヘッダーリスナー
     */
    public NTOnlineOpenedRoadLoader(final Context context, String metaUrl, String mainURL, RequestHandler requestHandler, WebHeaderListener webHeaderListener) {
        super(context, requestHandler, webHeaderListener);

        mMetaRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper = new NTLoaderRequestHelper<>();

        mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MAIN_SIZE);
        mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

        mDatabaseProvider = new NTOpenedRoadProvider(context);

        // Each executor has one thread, so meta fetches run one after another, as do main fetches,
        // while the two kinds can overlap.
        mMetaExecutor = Executors.newSingleThreadExecutor();
        mIsMetaBusy = false;
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMetaUriBuilder = new NTOpenedRoadUriBuilder(metaUrl);
        mMainUriBuilder = new NTOpenedRoadUriBuilder(mainURL);
    }

    /**
     * 本体情報リクエスト作成.
     */
    private NTByteRequest createMainRequest(final List<NTOpenedRoadMainRequestParam> paramList) {

        // All three listeners end in onMainRequestFinished with the same paramList, so the
        // requesting marks for this chunk are released on success, error and cancel alike.
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                NTRequestResult result = onSuccessMainRequest(paramList, data);
                onMainRequestFinished(result, paramList);
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(result, paramList);
            }
        };

        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(result, paramList);
            }
        };

        String url = makeMainRequestUrl(paramList);

        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Splits params into requests that each hold one key and at most MAX_MAIN_REQUEST_SIZE params;
     * one key per request matters because makeMainRequestUrl and onSuccessMainRequest read the key
     * only from the first param.
     */
    private List<NTByteRequest> createMainRequestList(List<NTOpenedRoadMainRequestParam> paramList) {
        List<NTByteRequest> requestList = new ArrayList<>();

        // The list is copied because matched params are removed from it below, which must not
        // alter the caller's list.
        paramList = new ArrayList<>(paramList);

        while (paramList.size() != 0) {
            final List<NTOpenedRoadMainRequestParam> partParams = new ArrayList<>();
            // Takes the first remaining param's key and gathers every param with an equal key;
            // removing that group shrinks the list, so the loop ends once every key has been
            // handled.
            NTOpenedRoadKey key = paramList.get(0).getKey();

            for (final NTOpenedRoadMainRequestParam param : paramList) {
                if (key.equals(param.getKey())) {
                    partParams.add(param);
                }
            }
            paramList.removeAll(partParams);

            int requestParamCount = partParams.size();

            // For 45 params of one key: chunk 0 has start 0 and size 20, chunk 1 has start 20 and
            // size 20, chunk 2 has start 40 and size 5 because 40 + 20 exceeds 45, and the loop
            // stops at start 60. No chunk is ever empty.
            for (int requestSize = 0; requestSize * MAX_MAIN_REQUEST_SIZE < requestParamCount; requestSize++) {
                int start = requestSize * MAX_MAIN_REQUEST_SIZE;
                int size = start + MAX_MAIN_REQUEST_SIZE > requestParamCount ? requestParamCount - start : MAX_MAIN_REQUEST_SIZE;

                final List<NTOpenedRoadMainRequestParam> requestParts = new ArrayList<>();

                ListUtils.copySubList(start, size, partParams, start, requestParts);
                NTByteRequest request = createMainRequest(requestParts);
                requestList.add(request);
            }

        }

        return requestList;
    }

    /**
     * メタリクエストのリクエスト作成.
     */
    private List<NTStringRequest> createMetaRequestList(List<NTOpenedRoadMetaRequestParam> paramList) {
        List<NTStringRequest> requestList = new ArrayList<>();

        // One request per param, each with its own listeners bound to that param, so its finish
        // call releases only that param.
        for (final NTOpenedRoadMetaRequestParam param : paramList) {

            SuccessListener<String> successListener = new SuccessListener<String>() {
                @Override
                public void onSuccess(String json) {
                    NTRequestResult requestResult = onSuccessMetaRequest(param, json);
                    onMetaRequestFinished(requestResult, param);
                }
            };

            ErrorListener errorListener = new ErrorListener() {
                @Override
                public void onError(VolleyError error) {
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

            String url = makeMetaUrl(param);

            NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
            request.setMapRequestPriority(META_PRIORITY);
            requestList.add(request);
        }

        return requestList;
    }

    /**
     * リクエスト可能な本体情報パラメータリストリストを作成.
     *
     * @param paramList パラメータリスト.
     * @return リクエスト可能な本体情報パラメータリスト.
     */
    private List<NTOpenedRoadMainRequestParam> createRequestableMainParamList(List<NTOpenedRoadMainRequestParam> paramList) {
        // Adds every param when both the current meta and the latest serial are set, and none
        // otherwise. Only onSuccessMetaRequest sets the serial, so meta loaded from the database
        // alone does not release main requests.
        List<NTOpenedRoadMainRequestParam> requestableParamList = new ArrayList<>();
        for (NTOpenedRoadMainRequestParam param : paramList) {
            // メタ取得後でないとリクエストできない
            if (mCurrentMetaInfo != null && mLatestMetaSerial != null) {
                requestableParamList.add(param);
            }
        }
        return requestableParamList;
    }

    /**
     * 本体分のデータ収集.
     */
    private void fetchMainData() {
        // 未取得分を取り出す
        List<NTOpenedRoadMainRequestParam> unloadedParamList = mMainRequestHelper.createRequireRequestList();
        if (unloadedParamList.isEmpty()) {
            return;
        }
        // 本体DB読み込み
        List<NTOpenedRoadMainRequestParam> requestParamList = loadMainRequest(unloadedParamList);
        if (requestParamList.isEmpty()) {
            return;
        }
        NTOpenedRoadMetaInfo metaInfo = mCurrentMetaInfo;
        // Without meta there is no mesh availability to check; postMainRequest then finds no
        // requestable params, so nothing is sent.
        if (metaInfo == null) {
            postMainRequest(requestParamList);
            return;
        }
        // 処理可能なものだけを残す
        List<NTOpenedRoadMainRequestParam> requestableParamList = new ArrayList<>();
        for (NTOpenedRoadMainRequestParam requestParam : requestParamList) {
            // Meshes the meta marks unavailable get the empty marker in the database and the
            // default info in cache without any network request. Their checked mark is dropped so
            // a later load reads that marker.
            if (metaInfo.isAvailableMesh(requestParam.getMeshName())) {
                requestableParamList.add(requestParam);
            } else {
                mDatabaseProvider.insertMainData(requestParam.getKey(), requestParam.getMeshName(), EMPTY_PBF_ZIP_DATA);
                NTOpenedRoadMainInfo roadInfo = NTOpenedRoadMainInfo.createDefaultValue();
                mMainRequestHelper.addCache(requestParam, roadInfo);
                mMainCheckDBHelper.removeCheckedDatabase(requestParam);
            }
        }
        postMainRequest(requestableParamList);
    }

    /**
     * 本体分のデータを別スレッドで取得する.
     */
    private void fetchMainDataAsync() {
        // Returns at once while a main fetch is pending or after onDestroy has shut the executor
        // down.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        // Set on the caller's thread before submission, so a second call arriving before the task
        // starts is rejected.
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
     * メタ分のデータ収集.
     */
    private void fetchMetaData() {
        // 未取得分を取り出す
        List<NTOpenedRoadMetaRequestParam> loadedParamList = mMetaRequestHelper.createRequireRequestList();
        if (loadedParamList.isEmpty()) {
            return;
        }
        // メタ情報読み込み
        List<NTOpenedRoadMetaRequestParam> requestParamList = loadMetaRequest(loadedParamList);
        if (requestParamList.isEmpty()) {
            return;
        }
        postMetaRequest(requestParamList);
    }

    /**
     * メタ分のデータを別スレッドで取得する.
     */
    private void fetchMetaDataAsync() {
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
     * キャッシュから本体を取得できるかチェックする.
     */
    private List<NTOpenedRoadMainRequestParam> loadMainRequest(List<NTOpenedRoadMainRequestParam> paramList) {
        List<NTOpenedRoadMainRequestParam> requestParamList = new ArrayList<>();
        for (NTOpenedRoadMainRequestParam param : paramList) {
            NTOpenedRoadMainInfo info = null;
            // A param already marked as checked skips the database and goes straight to the
            // request list; the mark is cleared only after a network result has been stored for
            // it.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                byte[] data = mDatabaseProvider.findMainData(param.getKey(), param.getMeshName());
                if (data != null) {
                    // A stored empty marker becomes default info; other bytes are parsed, and a
                    // row that fails to parse is deleted so it is not read again.
                    if (Arrays.equals(data, EMPTY_PBF_ZIP_DATA)) {
                        info = NTOpenedRoadMainInfo.createDefaultValue();
                    } else {
                        info = NTOpenedRoadMainInfo.createFromProtoBufZip(data);
                    }
                    if (info == null) {
                        mDatabaseProvider.deleteMainDataDatabase(param.getKey(), param.getMeshName());
                    }
                }
            }

            // A cache hit notifies the listener at once; a miss is marked checked and returned for
            // a network request.
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                requestParamList.add(param);
            }

        }
        return requestParamList;
    }

    /**
     * キャッシュからメタを取得できるかチェックする.
     */
    private List<NTOpenedRoadMetaRequestParam> loadMetaRequest(List<NTOpenedRoadMetaRequestParam> paramList) {
        List<NTOpenedRoadMetaRequestParam> requestParamList = new ArrayList<>();

        for (NTOpenedRoadMetaRequestParam param : paramList) {
            NTOpenedRoadMetaInfo info = null;
            // Only a param whose serial is empty and that has not yet been checked reads the
            // stored meta JSON; any other param goes to the network.
            if (param.getSerial().equals("")
                    && !mMetaCheckDBHelper.isCheckedData(param)) {
                info = NTOpenedRoadMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
            }

            if (info != null) {
                mMetaRequestHelper.addCache(param, info);
                // Meta read from the database becomes current but leaves mLatestMetaSerial
                // unchanged, so main requests still wait for a network meta response.
                mCurrentMetaInfo = info;
                onUpdate();
            } else {
                mMetaCheckDBHelper.addCheckedDatabase(param);
                requestParamList.add(param);
            }
        }
        return requestParamList;
    }

    private String makeMainRequestUrl(List<NTOpenedRoadMainRequestParam> paramList) {
        List<String> meshList = new ArrayList<>();
        for (NTOpenedRoadMainRequestParam param : paramList) {
            String meshName = param.getMeshName();
            meshList.add(meshName);
        }
        // The builder is a shared field, so old queries are cleared before each URL is built. The
        // request date comes from the first param, which is valid because each chunk shares one
        // key and is never empty.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQueryRequestDateParam(paramList.get(0).getKey().getRequestDate());
        mMainUriBuilder.appendQueryCoordUnit();
        mMainUriBuilder.appendQueryDatum(mDatum);
        return mMainUriBuilder.makeURL();
    }

    private String makeMetaUrl(NTOpenedRoadMetaRequestParam param) {
        // Cleared first so that repeated calls on the shared builder do not append the datum
        // twice.
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryDatum(mDatum);
        return mMetaUriBuilder.makeURL();
    }

    /**
     * リクエスト終了時の処理.
     */
    private void onMainRequestFinished(NTRequestResult result, List<NTOpenedRoadMainRequestParam> paramList) {
        // Releases the requesting marks first, then reports the result to the base loader and
        // notifies the listener.
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メタリクエスト終了時の処理.
     */
    private void onMetaRequestFinished(NTRequestResult result, NTOpenedRoadMetaRequestParam param) {
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * 本体情報リクエスト、成功時処理.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTOpenedRoadMainRequestParam> paramList, byte[] data) {

        NTOpenedRoadKey key = paramList.get(0).getKey();
        // A single read keeps the same meta for the whole method even if another path replaces the
        // field; without meta the response cannot be decrypted and counts as failure.
        final NTOpenedRoadMetaInfo metaInfo = mCurrentMetaInfo;
        if (metaInfo == null) {
            return NTRequestResult.FAILURE;
        }
        Map<NTOpenedRoadMainRequestParam, byte[]> localCache = new HashMap<>();
        boolean isSuccess = true;
        boolean isUpdate = true;

        // The decryption key comes from the current meta identifier, which is why
        // onSuccessMetaRequest wipes main data when the identifier changes.
        String identifier = NTNvDigestUtil.encrypt(metaInfo.getIdentifier());

        byte[] zipData = null;
        // A decrypt exception leaves zipData null and takes the reset branch below.
        try {
            zipData = AesCipher.decryptCbc(identifier, data);
        } catch (Exception e) {
        }

        if (zipData != null) {
            // Parts are kept by mesh name: a part "abc.zip" becomes "abc" and is stored against
            // the first param with that mesh, while "header.json" and parts without the suffix are
            // ignored. The boolean returned by forEachZipPart becomes isSuccess.
            isSuccess = ZipUtils.forEachZipPart(zipData, new ZipUtils.PartListener() {
                @Override
                public boolean onPartCompletion(String name, byte[] partData) {

                    if (name.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        return true;
                    }

                    if (!name.endsWith(ZIP_EXTENSION)) {
                        return true;
                    }
                    String meshName = name.replace(ZIP_EXTENSION, "");
                    for (NTOpenedRoadMainRequestParam param : paramList) {
                        if (param.getMeshName().equals(meshName)) {
                            localCache.put(param, partData);
                            break;
                        }
                    }
                    return true;
                }
            });

        } else {
            // Decryption failed, so meta and main data are dropped from memory and from the
            // database. With mCurrentMetaInfo null, no main request is built until a new meta
            // arrives.
            mCurrentMetaInfo = null;
            mLatestMetaSerial = "";
            mDatabaseProvider.deleteMetaDataDatabase();
            mDatabaseProvider.deleteAllMainData();
            mMetaRequestHelper.clearCache();
            mMainRequestHelper.clearCache();
            localCache.clear();
            isSuccess = false;
        }

        //キャッシュの内容をペアレントに移す
        for (Map.Entry<NTOpenedRoadMainRequestParam, byte[]> entry : localCache.entrySet()) {
            NTOpenedRoadMainRequestParam param = entry.getKey();
            byte[] pbfZipData = entry.getValue();

            NTOpenedRoadMainInfo mainInfo = null;
            // Each part is parsed before it is stored. A part that fails leaves the others stored
            // but sets isUpdate false, so the whole result is a failure and no defaults are filled
            // in.
            if ((mainInfo = NTOpenedRoadMainInfo.createFromProtoBufZip(pbfZipData)) != null) {
                mDatabaseProvider.insertMainData(param.getKey(), param.getMeshName(), pbfZipData);
                mMainRequestHelper.addCache(param, mainInfo);
                mMainCheckDBHelper.removeCheckedDatabase(param);
            } else {
                isUpdate = false;
            }
        }
        //もしも通信は成功したけど、リクエストした内容がレスポンスに含まれてなかったらデータ無しとしてデフォルトデータを挿入しておく
        if (isSuccess && isUpdate) {
            ArrayList<NTOpenedRoadMainRequestParam> defaultList = new ArrayList<>(paramList);
            defaultList.removeAll(localCache.keySet());
            for (NTOpenedRoadMainRequestParam param : defaultList) {
                mDatabaseProvider.insertMainData(param.getKey(), param.getMeshName(), EMPTY_PBF_ZIP_DATA);
                mMainRequestHelper.addCache(param, NTOpenedRoadMainInfo.createDefaultValue());
                mMainCheckDBHelper.removeCheckedDatabase(param);
            }
            return NTRequestResult.SUCCESS;
        }

        return NTRequestResult.FAILURE;
    }

    /**
     * メタリクエスト作成し成功時処理.
     */
    private NTRequestResult onSuccessMetaRequest(NTOpenedRoadMetaRequestParam param, String json) {
        // A response that does not parse or fails isValid is rejected without touching stored
        // state.
        NTOpenedRoadMetaInfo metaInfo = NTOpenedRoadMetaInfo.createFromJson(json);
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }

        // The new meta is compared with the stored record, so a later fetch of the same serial and
        // identifier keeps cached main data. Any difference replaces the stored meta and wipes all
        // main data.
        NTOpenedRoadMetaInfo oldMetaInfo = NTOpenedRoadMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
        // 以前保持していたデータと違うなら一度全削除を実行する。
        if (oldMetaInfo == null || !metaInfo.getSerial().equals(oldMetaInfo.getSerial()) || !metaInfo.getIdentifier().equals(oldMetaInfo.getIdentifier())) {

            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
            mDatabaseProvider.deleteAllMainData();
            mMainRequestHelper.clearCache();
        }
        mMetaRequestHelper.addCache(param, metaInfo);
        // Setting the latest serial here is what lets createRequestableMainParamList release main
        // requests.
        mLatestMetaSerial = metaInfo.getSerial();
        mCurrentMetaInfo = metaInfo;
        mMetaCheckDBHelper.removeCheckedDatabase(param);
        return NTRequestResult.SUCCESS;
    }

    /**
     * 値が変化したことを伝える.
     */
    private void onUpdate() {
        // Copied to a local so a listener swap between the null check and the call cannot lead to
        // a null dereference.
        NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTOpenedRoadMainRequestParam> requestMainRequestListsQueue) {
        // Returns without queueing when the base loader's checkRequestable reports false; the
        // params then stay unmarked.
        if (!checkRequestable()) {
            return;
        }

        List<NTOpenedRoadMainRequestParam> requestableParamList = createRequestableMainParamList(requestMainRequestListsQueue);
        List<NTByteRequest> requestList = createMainRequestList(requestableParamList);

        // Params are marked requesting before the requests are handed over, so a finish callback
        // that removes the marks comes after they were set.
        mMainRequestHelper.addAllRequestingList(requestableParamList);
        addRequestList(requestList);
    }

    private void postMetaRequest(List<NTOpenedRoadMetaRequestParam> requestParamList) {
        if (!checkRequestable()) {
            return;
        }

        List<NTStringRequest> requestList = createMetaRequestList(requestParamList);

        mMetaRequestHelper.addAllRequestingList(requestParamList);
        addRequestList(requestList);
    }

    /**
     * キャッシュクリア.
     */
    @Override
    public void clearCache() {
        // Only database rows are deleted; entries already in the in-memory caches remain.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    /**
     * 本体リクエストキューに追加.
     */
    @Override
    public boolean addMainRequestQueue(NTOpenedRoadMainRequestParam param) {
        // The helper's boolean result is returned unchanged.
        return mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * メタリクエストキューに追加.
     */
    @Override
    public boolean addMetaRequestQueue(NTOpenedRoadMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    /**
     * 本体キャッシュデータを取得.
     */
    @Override
    public NTOpenedRoadMainRequestResult getMainCacheData(NTOpenedRoadMainRequestParam param) {
        // Returns null when the helper holds nothing for the param; otherwise pairs the param with
        // its info.
        NTOpenedRoadMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTOpenedRoadMainRequestResult(param, info);
    }

    /**
     * メタキャッシュデータを取得.
     */
    @Override
    public NTOpenedRoadMetaRequestResult getMetaCacheData(NTOpenedRoadMetaRequestParam param) {
        NTOpenedRoadMetaInfo info = mMetaRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTOpenedRoadMetaRequestResult(param, info);
    }

    /**
     * @return true/false 渡したメタのシリアルが最新の内容か.
     */
    @Override
    public boolean isLatestMeta(String serial) {
        // TextUtils.equals treats two nulls as equal, so before any meta success a null serial
        // counts as latest.
        return TextUtils.equals(mLatestMetaSerial, serial);
    }

    @Override
    public void onDestroy() {
        // After shutdown, both async fetch methods return early through isShutdown, and the busy
        // flags are reset.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Pausing cancels pending requests through the base loader.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] removeKeys) {
        // Cache entries for removeKeys are dropped first, then a fetch starts for each helper
        // whose queue is non-empty, meta before main.
        mMetaRequestHelper.reductionCache(removeKeys);
        mMainRequestHelper.reductionCache(removeKeys);

        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // Clears both queues so only params added before the next onPostUpdate are fetched.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setDatum(NTDatum datum) {
        // Read each time a URL is built, so it affects only requests created afterwards.
        mDatum = datum;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

}
