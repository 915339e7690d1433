/*
 * Loads postal-code shape area polygon data in two stages, a meta record and then per-code main
 * data, each with its own request helper, single-thread executor and busy flag. Callers queue
 * params, and onPostUpdate trims the in-memory caches and starts a fetch task for each non-empty
 * queue. A fetch builds the list of params still needed, serves what it can from the database, and
 * sends network requests for the rest. A successful meta response sets the current meta, whose
 * identifier is the source of the key that decrypts main responses, so main requests are only sent
 * once meta has come from the network. Every cache change and every finished request calls the
 * status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.postalcodeshapeareapolygon;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request.NTPostalCodeShapeAreaPolygonMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapeareapolygon.database.NTPostalCodeShapeAreaPolygonProvider;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapeareapolygon.internal.NTPostalCodeShapeAreaPolygonUriBuilder;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import app.util2.AesCipher;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2;

import maps.util.ZipUtils;

public class NTOnlinePostalCodeShapeAreaPolygonLoader extends NTAbstractOnlineLoader
        implements INTPostalCodeShapeAreaPolygonLoader, INTLoaderEvent {

    private static final String ZIP_EXTENSION = ".zip";

    private static final String JSON_EXTENSION = ".json";

    /**
     * Joined with JSON_EXTENSION to name the "header.json" zip part, which onSuccessMainRequest
     * skips.
     */
    private static final String HEADER_FILE_NAME = "header";

    private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * Batch size in createMainRequestList: each HTTP request carries at most 20 codes, so 45 codes
     * become three requests of 20, 20 and 5.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Passed with the main request helper to HybridLoaderHelper.createCheckDatabaseHelper when the
     * meta check helper is built.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 20;

    // リクエストターゲットとなりうるクラスを保持しておくHelper
    private final NTLoaderRequestHelper<NTPostalCodeShapeAreaPolygonMetaRequestParam, NTPostalCodeShapeAreaPolygonMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * Each helper holds the queued params, the params now being requested and an in-memory cache
     * of results keyed by param.
     */
    private final NTLoaderRequestHelper<NTPostalCodeShapeAreaPolygonMainRequestParam, NTPostalCodeShapeAreaPolygonMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();

    // DB確認済みのリクエストを管理するHelper
    private final NTLoaderCheckDatabaseHelper<NTPostalCodeShapeAreaPolygonMetaRequestParam> mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_REQUEST_MAIN_SIZE);
    /**
     * Records main params already looked up in the database and missed, so later cycles skip the
     * lookup and go to the network; a param is removed once its network data is stored.
     */
    private final NTLoaderCheckDatabaseHelper<NTPostalCodeShapeAreaPolygonMainRequestParam> mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<>();

    /**
     * The meta record is read without a key, while main data is stored and looked up by postal
     * code.
     */
    private final NTPostalCodeShapeAreaPolygonProvider mDatabaseProvider;

    // Metaデータ取得時に使うシングルスレッドのExecutor
    private final ExecutorService mMetaExecutor = Executors.newSingleThreadExecutor();

    /**
     * Keeps fetchMetaDataAsync from queuing a second task while one is pending; cleared when the
     * task ends and in onDestroy.
     */
    private volatile boolean mIsMetaBusy = false;

    // Mainデータ取得時に使うシングルスレッドのExecutor
    private final ExecutorService mMainExecutor = Executors.newSingleThreadExecutor();

    private volatile boolean mIsMainBusy = false;

    private final NTPostalCodeShapeAreaPolygonUriBuilder mMetaUriBuilder;

    private final NTPostalCodeShapeAreaPolygonUriBuilder mMainUriBuilder;

    /**
     * Meta last loaded from the database or network. Its identifier is the source of the main
     * decryption key, and while it is null no main request is sent.
     */
    private NTPostalCodeShapeAreaPolygonMetaInfo mCurrentMetaInfo;

    /**
     * Serial of the meta last fetched from the network. It stays null until the first meta
     * success, so isLatestMeta is false until then and createRequestableMainParamList returns an
     * empty list.
     */
    private String mLatestMetaSerial;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlinePostalCodeShapeAreaPolygonLoader(Context context, String metaRequestUrl, String mainRequestUrl, RequestHandler requestHandler, WebHeaderListener webHeaderListener, WebQueryListener queryListener) {
        // Both URI builders share the query listener handed to the base class.
        super(context, requestHandler, webHeaderListener, queryListener);

        // DBの準備
        mDatabaseProvider = new NTPostalCodeShapeAreaPolygonProvider(context);

        // URL生成
        mMetaUriBuilder = new NTPostalCodeShapeAreaPolygonUriBuilder(metaRequestUrl, queryListener);
        mMainUriBuilder = new NTPostalCodeShapeAreaPolygonUriBuilder(mainRequestUrl, queryListener);
    }

    @Override
    public boolean addMainRequestQueue(NTPostalCodeShapeAreaPolygonMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTPostalCodeShapeAreaPolygonMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }


    @Override
    public void clearCache() {
        // Only the database is cleared here; the helpers' in-memory caches keep their entries.
        mDatabaseProvider.deleteAllMetaData();
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTPostalCodeShapeAreaPolygonMainRequestResult getMainCacheData(NTPostalCodeShapeAreaPolygonMainRequestParam param) {
        // Reads only the in-memory cache; the database is consulted during fetchMainData, not
        // here.
        NTPostalCodeShapeAreaPolygonMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        if (mainInfo == null) {
            return null;
        }
        return new NTPostalCodeShapeAreaPolygonMainRequestResult(param, mainInfo);
    }

    @Override
    public NTPostalCodeShapeAreaPolygonMetaRequestResult getMetaCacheData(NTPostalCodeShapeAreaPolygonMetaRequestParam param) {
        NTPostalCodeShapeAreaPolygonMetaInfo metaInfo = mMetaRequestHelper.getCacheData(param);
        if (metaInfo == null) {
            return null;
        }
        return new NTPostalCodeShapeAreaPolygonMetaRequestResult(param, metaInfo);
    }

    @Override
    public boolean isLatestMeta(String serial) {
        // Null-safe, so this is false for any serial before the first network meta success.
        return mLatestMetaSerial != null && mLatestMetaSerial.equals(serial);
    }

    @Override
    public void onDestroy() {
        // In-flight requests are dropped first. shutdown lets a task already submitted finish, but
        // fetch*Async checks isShutdown and queues nothing afterwards.
        destroyRequest();
        mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Pausing only cancels network requests; queues, caches and executors are kept.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] removeSerials) {
        // Cache entries for the removed serials are dropped before any new fetch starts.
        mMetaRequestHelper.reductionCache(removeSerials);
        mMainRequestHelper.reductionCache(removeSerials);

        // リクエストされているものがあるならリクエストを開始
        if (mMetaRequestHelper.getRequestQueueCount() != 0) {
            fetchMetaDataAsync();
        }
        if (mMainRequestHelper.getRequestQueueCount() != 0) {
            fetchMainDataAsync();
        }
    }

    @Override
    public void onPreUpdate() {
        // The queues are emptied before each update cycle so that only params re-added during the
        // cycle are fetched in onPostUpdate.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

    private void fetchMetaDataAsync() {
        if (mIsMetaBusy || mMetaExecutor.isShutdown()) {
            return;
        }
        // Set before execute, so a second call made before the task starts returns early.
        mIsMetaBusy = true;
        mMetaExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMetaData();
                // Cleared once requests are handed off, not when responses arrive, so a later
                // cycle can start while requests are still in flight.
                mIsMetaBusy = false;
            }
        });
    }

    private void fetchMetaData() {
        // DBリクエストを考慮するのでリクエストタスクに入るか分からない為リクエストに必要なリクエストリストを生成
        List<NTPostalCodeShapeAreaPolygonMetaRequestParam> requestList = mMetaRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }

        // Load処理
        List<NTPostalCodeShapeAreaPolygonMetaRequestParam> noDatabaseList = loadMetaRequest(requestList);
        if (noDatabaseList.isEmpty()) {
            return;
        }
        // Only params the database could not serve reach the network.
        postMetaRequest(noDatabaseList);
    }

    private void fetchMainDataAsync() {
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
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

    private void fetchMainData() {
        List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        if (requestList.isEmpty()) {
            return;
        }

        List<NTPostalCodeShapeAreaPolygonMainRequestParam> noDatabaseList = loadMainRequest(requestList);
        if (noDatabaseList.isEmpty()) {
            return;
        }
        // Only params the database could not serve reach the network.
        postMainRequest(noDatabaseList);
    }

    private void postMetaRequest(List<NTPostalCodeShapeAreaPolygonMetaRequestParam> requestList) {
        // When requests are not allowed, nothing is marked as requesting and nothing is sent.
        if (!checkRequestable()) {
            return;
        }
        List<NTStringRequest> requests = createMetaRequestList(requestList);
        // Params are marked as requesting before the requests are queued; onMetaRequestFinished
        // removes them again.
        mMetaRequestHelper.addAllRequestingList(requestList);
        addRequestList(requests);
    }

    private void postMainRequest(List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList) {
        if (!checkRequestable()) {
            return;
        }
        // Empty when meta is not ready, which yields no requests and marks nothing as requesting.
        // loadMainRequest has already marked these params as checked, so the next cycle skips the
        // database for them.
        List<NTPostalCodeShapeAreaPolygonMainRequestParam> reIncludeList = createRequestableMainParamList(requestList);
        List<NTByteRequest> requests = createMainRequestList(reIncludeList);
        mMainRequestHelper.addAllRequestingList(reIncludeList);
        addRequestList(requests);
    }

    private List<NTPostalCodeShapeAreaPolygonMetaRequestParam> loadMetaRequest(List<NTPostalCodeShapeAreaPolygonMetaRequestParam> requestList) {
        List<NTPostalCodeShapeAreaPolygonMetaRequestParam> noDatabaseList = new ArrayList<>();

        for (NTPostalCodeShapeAreaPolygonMetaRequestParam param : requestList) {
            NTPostalCodeShapeAreaPolygonMetaInfo metaInfo = null;
            // The database meta is only tried for a param with an empty serial, and only once per
            // param. Any param with a serial, or one already checked, goes to the network.
            if (param.getSerial().equals("") && !mMetaCheckDBHelper.isCheckedData(param)) {
                metaInfo = NTPostalCodeShapeAreaPolygonMetaInfo.create(mDatabaseProvider.findMetaData());
            }
            // データベースから引っ張ってこれたかどうか
            if (metaInfo != null) {
                mMetaRequestHelper.addCache(param, metaInfo);
                // Meta from the database becomes current, so main responses can be decrypted, but
                // mLatestMetaSerial is left unchanged and main requests still wait for network
                // meta.
                mCurrentMetaInfo = metaInfo;
                onUpdate();
            } else {
                // Marked as checked so the next cycle sends this param to the network without a
                // second database read.
                mMetaCheckDBHelper.addCheckedDatabase(param);
                noDatabaseList.add(param);
            }
        }
        return noDatabaseList;
    }

    private List<NTPostalCodeShapeAreaPolygonMainRequestParam> loadMainRequest(List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList) {
        List<NTPostalCodeShapeAreaPolygonMainRequestParam> noDatabaseList = new ArrayList<>();

        for (NTPostalCodeShapeAreaPolygonMainRequestParam param : requestList) {
            NTPostalCodeShapeAreaPolygonMainInfo mainInfo = null;
            // Looked up by code, at most once per param until onSuccessMainRequest removes the
            // checked mark.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                mainInfo = NTPostalCodeShapeAreaPolygonMainInfo.createFromProtoBufZip(
                        mDatabaseProvider.findMainData(param.getCode()));
            }
            // リクエストとキャッシュのチェック後に使うListを振り分ける。
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                onUpdate();
            } else {
                mMainCheckDBHelper.addCheckedDatabase(param);
                noDatabaseList.add(param);
            }
        }
        return noDatabaseList;
    }

    private String makeMetaUrl() {
        // Cleared first because the builder is reused; the meta URL gets no query parameters from
        // this class.
        mMetaUriBuilder.clearQuery();
        return mMetaUriBuilder.makeURL();
    }

    private String makeMainRequestUrl(List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList) {
        List<String> codeList = new ArrayList<>();
        for (NTPostalCodeShapeAreaPolygonMainRequestParam param : requestList) {
            codeList.add(param.getCode());
        }
        // The shared builder is cleared so codes from the previous batch do not carry over.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(codeList);
        // 座標系はNTDatum.TOKYO
        mMainUriBuilder.appendQueryDatum(NTDatum.TOKYO);
        return mMainUriBuilder.makeURL();
    }

    private NTByteRequest createMainRequest(final List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList) {
        // All three listeners end in onMainRequestFinished, so the batch leaves the requesting
        // list whatever the outcome.
        NetworkRequest2.SuccessListener<byte[]> successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult result = onSuccessMainRequest(requestList, response);
                onMainRequestFinished(requestList, result);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(requestList, result);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(requestList, result);
            }
        };

        // The URL carries exactly this batch's codes.
        String theURL = makeMainRequestUrl(requestList);
        NTByteRequest request = new NTByteRequest(theURL, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private List<NTByteRequest> createMainRequestList(List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList) {
        final List<NTByteRequest> requests = new ArrayList<>();
        int requestCount = requestList.size();
        int requestTimes = 0;
        // For 45 codes the offsets are 0, 20 and 40, and lastIndex is 20, 20 and 5. An empty list
        // gives no requests.
        while (requestTimes * MAX_MAIN_REQUEST_SIZE < requestCount) {
            int offset = requestTimes * MAX_MAIN_REQUEST_SIZE;
            List<NTPostalCodeShapeAreaPolygonMainRequestParam> addList = new ArrayList<>();
            int lastIndex;
            if (offset + MAX_MAIN_REQUEST_SIZE <= requestCount) {
                lastIndex = MAX_MAIN_REQUEST_SIZE;
            } else {
                lastIndex = requestCount - offset;
            }
            // The sublist is copied into a new list, so each request's listeners keep their own
            // batch.
            addList.addAll(requestList.subList(offset, offset + lastIndex));
            NTByteRequest request = createMainRequest(addList);
            requests.add(request);
            requestTimes++;
        }
        return requests;
    }

    private NTStringRequest createMetaRequest(final NTPostalCodeShapeAreaPolygonMetaRequestParam requestParam) {
        // As with main requests, every outcome ends in onMetaRequestFinished.
        NetworkRequest2.SuccessListener<String> successListener = new NetworkRequest2.SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTRequestResult result = onSuccessMetaRequest(requestParam, response);
                onMetaRequestFinished(requestParam, result);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMetaRequestFinished(requestParam, result);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMetaRequestFinished(requestParam, result);
            }
        };

        // Every meta request goes to the same URL; the param only decides which cache entry
        // receives the result.
        String theURL = makeMetaUrl();
        NTStringRequest request = new NTStringRequest(theURL, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(META_PRIORITY);
        return request;
    }

    private List<NTStringRequest> createMetaRequestList(List<NTPostalCodeShapeAreaPolygonMetaRequestParam> requestList) {
        List<NTStringRequest> requests = new ArrayList<>();
        for (NTPostalCodeShapeAreaPolygonMetaRequestParam param : requestList) {
            NTStringRequest request = createMetaRequest(param);
            requests.add(request);
        }
        return requests;
    }

    private NTRequestResult onSuccessMetaRequest(NTPostalCodeShapeAreaPolygonMetaRequestParam requestParam, String response) {
        NTPostalCodeShapeAreaPolygonMetaInfo metaInfo = NTPostalCodeShapeAreaPolygonMetaInfo.create(response);
        // An unparsable or invalid response stores nothing and leaves the param marked as checked.
        if (metaInfo == null || !metaInfo.isValid()) {
            return NTRequestResult.FAILURE;
        }

        NTPostalCodeShapeAreaPolygonMetaInfo cacheInfo = NTPostalCodeShapeAreaPolygonMetaInfo.create(mDatabaseProvider.findMetaData());
        // When the serial differs from the stored one, or nothing is stored yet, the new meta
        // replaces the stored one, and stored and cached main data is wiped so that data from an
        // older serial is not served with the new meta.
        if (cacheInfo == null || !metaInfo.getSerial().equals(cacheInfo.getSerial())) {
            mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getIdentifier(), metaInfo.getMetaJson());
            mDatabaseProvider.deleteMainDataDatabase();
            // メインデータのcacheも消す
            mMainRequestHelper.clearCache();
        }

        mMetaRequestHelper.addCache(requestParam, metaInfo);

        mLatestMetaSerial = metaInfo.getSerial();
        mCurrentMetaInfo = metaInfo;
        // Removing the checked mark lets a later empty-serial request for this param read the
        // database again.
        mMetaCheckDBHelper.removeCheckedDatabase(requestParam);
        return NTRequestResult.SUCCESS;
    }

    private NTRequestResult onSuccessMainRequest(List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList, byte[] response) {
        // Read once, so the null check and getIdentifier use the same object even if the field
        // changes meanwhile.
        NTPostalCodeShapeAreaPolygonMetaInfo currentMetaInfo = mCurrentMetaInfo;
        if (currentMetaInfo == null) {
            return NTRequestResult.FAILURE;
        }

        final Map<NTPostalCodeShapeAreaPolygonMainRequestParam, byte[]> localCache = new HashMap<>();
        // The key comes from whichever meta is current when the response arrives, not from the
        // meta current when the request was sent.
        String encryptedId = NTNvDigestUtil.encrypt(currentMetaInfo.getIdentifier());
        byte[] tempProtoBufZip;
        try {
            // Any exception is treated like a failed decryption and takes the null branch below.
            tempProtoBufZip = AesCipher.decryptCbc(encryptedId, response);
        } catch (Exception e) {
            e.printStackTrace();
            tempProtoBufZip = null;
        }

        boolean isParseSuccess;
        if (tempProtoBufZip != null) {
            // プロトコルバッファをローカルキャッシュに追加
            isParseSuccess = ZipUtils.forEachZipPart(tempProtoBufZip, new ZipUtils.PartListener() {
                @Override
                public boolean onPartCompletion(String partName, byte[] bytes) {
                    if (partName.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        // ヘッダーファイルは除外
                        return true;
                    }
                    if (!partName.endsWith(ZIP_EXTENSION)) {
                        // zip以外はスキップ
                        return true;
                    }
                    // replace removes ".zip" wherever it occurs in the name, so "A.zip" becomes
                    // "A", which is compared with each requested code.
                    partName = partName.replace(ZIP_EXTENSION, "");
                    // A part whose name matches no requested code is dropped, and the first
                    // matching param takes the bytes.
                    for (NTPostalCodeShapeAreaPolygonMainRequestParam param : requestList) {
                        if (param.getCode().equals(partName)) {
                            localCache.put(param, bytes);
                            break;
                        }
                    }
                    return true;
                }
            });
        } else {
            // 復号できない場合はメタ情報とキャッシュを破棄
            mCurrentMetaInfo = null;
            // With all meta and main data cleared and mCurrentMetaInfo null, no more main requests
            // are sent until meta is fetched again.
            mLatestMetaSerial = "";
            mDatabaseProvider.deleteMetaDataDatabase();
            mDatabaseProvider.deleteAllMainData();
            mMetaRequestHelper.clearCache();
            mMainRequestHelper.clearCache();
            isParseSuccess = false;
        }

        // Starts true, and a single part that fails to parse makes the whole result FAILURE,
        // though the other parts are still stored.
        boolean isInsertSuccess = true;
        // プロトコルバッファから各種情報をInfoとして生成
        Set<Map.Entry<NTPostalCodeShapeAreaPolygonMainRequestParam, byte[]>> entrySet = localCache.entrySet();
        // The map is empty after a decryption failure or when no part matched, and the loop then
        // does nothing.
        for (Map.Entry<NTPostalCodeShapeAreaPolygonMainRequestParam, byte[]> entry : entrySet) {
            NTPostalCodeShapeAreaPolygonMainRequestParam param = entry.getKey();
            byte[] mainDataProtoBufZip = entry.getValue();
            NTPostalCodeShapeAreaPolygonMainInfo mainInfo = NTPostalCodeShapeAreaPolygonMainInfo.createFromProtoBufZip(mainDataProtoBufZip);
            if (mainInfo == null) {
                isInsertSuccess &= false;
                continue;
            }
            mMainRequestHelper.addCache(param, mainInfo);
            // The raw zip bytes are stored, which is the form loadMainRequest parses with
            // createFromProtoBufZip.
            mDatabaseProvider.insertMainData(param.getCode(), mainDataProtoBufZip);
            // Removing the checked mark lets a later cycle reload this code from the database
            // after the in-memory cache has been trimmed.
            mMainCheckDBHelper.removeCheckedDatabase(param);
        }

        // SUCCESS needs both a successful zip walk and a clean parse of every matched part;
        // requested codes missing from the zip do not change the result.
        return isParseSuccess && isInsertSuccess ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private List<NTPostalCodeShapeAreaPolygonMainRequestParam> createRequestableMainParamList(List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList) {
        // Both are needed: the current meta supplies the decryption key, and a non-null latest
        // serial shows that meta has come from the network.
        if (mCurrentMetaInfo == null || mLatestMetaSerial == null) {
            return new ArrayList<>();
        }
        return requestList;
    }

    private void onMainRequestFinished(List<NTPostalCodeShapeAreaPolygonMainRequestParam> requestList, NTRequestResult result) {
        // Params leave the requesting list before the listener runs, so an update it triggers can
        // request any that are still missing.
        mMainRequestHelper.removeAllRequestingList(requestList);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onMetaRequestFinished(NTPostalCodeShapeAreaPolygonMetaRequestParam requestParam, NTRequestResult result) {
        mMetaRequestHelper.removeRequestingList(requestParam);
        // Same order as onMainRequestFinished: leave the requesting list, report the result, then
        // notify.
        onEndMapRequest(result);
        onUpdate();
    }

    private void onUpdate() {
        // The listener is optional, and with none set, status changes are dropped.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }
}
