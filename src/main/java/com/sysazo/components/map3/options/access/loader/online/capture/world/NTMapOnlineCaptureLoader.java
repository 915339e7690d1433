/*
 * Fetches and caches, for the "jp" region only, the data needed to capture a set of map meshes:
 * palette metadata, map (vFormat) metadata, the main palette and then the mesh data. Each piece is
 * read from the local DB providers first and fetched over the network only when missing, and
 * results go to the heap mesh loader and to the listener. updateCapture reserves mesh codes on a
 * single-thread executor and calls fetchNecessaryData, which posts at most one stage. Each success
 * callback stores its result, marks its stage COMPLET and calls fetchNecessaryData again, so one
 * call walks the whole chain through network callbacks. A failed stage drops back to NONE, and a
 * later updateCapture resumes from that stage.
 */
package com.sysazo.components.map3.options.access.loader.online.capture.world;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTMapCaptureLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.NTMapRequestStates;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.map.world.NTOnlineMapLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.map.world.database.NTMapProvider;
import com.sysazo.components.map3.options.access.loader.online.palette.world.NTOnlinePaletteLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.palette.world.database.NTPaletteProvider;
import com.sysazo.components.map3.render.manager.palette.tool.NTPaletteCreator;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.gson.Gson;

import request.CancelCallbacks;
import request.MapRequest;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2;

/**
 * オンラインキャプチャデータ読み込みクラス.
 */
public class NTMapOnlineCaptureLoader
        extends NTAbstractOnlineLoader
        implements INTMapCaptureLoader {

    /**
     * Single worker thread, so the DB scan and first post of each updateCapture run one at a time,
     * in submission order.
     */
    private final ExecutorService mExecutor;

    /**
     * DB cache of map meta rows and of per-mesh main data (JSON with a region string), read by
     * getRequestMeshList and loadVFormatMeta and written by the vFormat and meta callbacks.
     */
    private final NTMapProvider mMapProvider;
    /**
     * DB cache of palette meta JSON and main palette bytes keyed by mPaletteKey, region and
     * serial.
     */
    private final NTPaletteProvider mPaletteProvider;
    /**
     * Receives mesh bytes from both the DB and the network under their mesh code; handed out by
     * getHeapLoader.
     */
    private NTNvHeapMeshLoader mHeapMeshLoader;
    private NTOnlineMapLoaderHelper mMapLoaderHelper;
    private NTOnlinePaletteLoaderHelper mPaletteLoaderHelper;
    /**
     * Builds the URLs for all four request kinds (palette meta, palette, vFormat meta, vFormat).
     */
    private NTMapOnlineCaptureLoaderHelper mCaptureLoaderHelper;
    /**
     * Each stage moves NONE to PROCESS when posted, to COMPLET on success and back to NONE on any
     * other result. The post methods require NONE, so a COMPLET stage is never posted again by
     * this class.
     */
    private NTMapRequestStates mPaletteMetaRequestState;
    private NTMapRequestStates mPaletteMainRequestState;
    private NTMapRequestStates mMetaRequestState;

    /**
     * Last known "jp" map meta, seeded from the DB by loadVFormatMeta and compared by serial in
     * the meta callback to decide whether the DB row must be rewritten.
     */
    private NTMapMetaInfo mMapMetaInfo;
    /**
     * Set only by the palette meta callback. postPalette and loadPalette dereference it, and
     * fetchNecessaryData reaches them only once palette meta is COMPLET.
     */
    private NTPaletteKey mPaletteKey;
    /**
     * Replaced by every updateCapture; the meta and palette callbacks read this field when they
     * fire, not the list that was current when they were posted.
     */
    private List<String> requestMeshList;

    /**
     * Mesh codes already sent or about to be sent. Codes are added in getRequestMeshList and
     * removed in endVFormatRequest or cancelAll, so a code in flight is not requested twice.
     */
    private final Set<String> mRequestingList;

    /**
     * One lock per stage, held by the matching create method around its post call.
     */
    private Lock mPaletteMetaLock;
    private Lock mPaletteLock;
    private Lock mMetaLock;

    /**
     * Called without a null check from callbacks and loadPalette, so it must be set before the
     * first updateCapture.
     */
    private INTMapCaptureLoader.NTMapVFormatRequestListener mListener;

    /**
     * The only region whose map, palette and mesh data are read or stored; data for other regions
     * is ignored.
     */
    private final String REGION_JP = "jp";
    /**
     * Language key used to pick the palette serial from the palette meta response.
     */
    private final String LANG_JA = "ja";

    /**
     * Set when a task is queued and cleared when it finishes. The task only scans the DB and
     * posts, so the flag does not cover the time the network requests take.
     */
    private boolean mIsBusy = false;

    /**
     * コンストラクタ.
     *
     * @param context          コンテキスト
     * @param mapUrl           マップのURL
     * @param mapSubscid       マップのサブスクリプション
     * @param paletteUrl       パレットのURL
     * @param paletteSubscId   パレットのサブスクリプション
     * @param extraParam       未使用
     * @param vformatCacheSize mVFormatのキャッシュDBの数
     * @param headerListener   ヘッダー
     * @param queryListener    クエリ
     * @param requestHandler   リクエストハンドラ
     */
    public NTMapOnlineCaptureLoader(Context context, String mapUrl, String mapSubscid, String paletteUrl, String paletteSubscId, String extraParam, int vformatCacheSize, WebHeaderListener headerListener, WebQueryListener queryListener, RequestHandler requestHandler) {
        super(context, requestHandler, headerListener);

        mExecutor = Executors.newSingleThreadExecutor();

        // Touched from the executor task, the request callbacks and cancelAll, hence the
        // synchronized wrapper.
        mRequestingList = Collections.synchronizedSet(new HashSet<String>());

        // メッシュリスト
        requestMeshList = new ArrayList<String>();

        // リクエスト状態の初期化
        mPaletteMetaRequestState = mPaletteMainRequestState = mMetaRequestState = NTMapRequestStates.NONE;

        // メッシュロード用
        mHeapMeshLoader = new NTNvHeapMeshLoader(1);

        // 地図情報のプロバイダの作成
        mMapProvider = new NTMapProvider(context);
        // キャッシュの数を決める
        mMapProvider.setMaxCacheSize(vformatCacheSize);

        // パレット情報のプロバイダを作成
        mPaletteProvider = new NTPaletteProvider(context);

        // 地図ローダーヘルパー
        mMapLoaderHelper = new NTOnlineMapLoaderHelper(context, mapUrl, mapSubscid, queryListener);

        // パレットローダーヘルパー
        mPaletteLoaderHelper = new NTOnlinePaletteLoaderHelper(context, paletteUrl, paletteSubscId, queryListener);

        mCaptureLoaderHelper = new NTMapOnlineCaptureLoaderHelper(context, mapUrl, mapSubscid, paletteUrl, paletteSubscId, queryListener);

        // Separate locks let different stages be posted independently while each stage's own
        // check-and-post stays serialized.
        mPaletteMetaLock = new ReentrantLock();
        mPaletteLock = new ReentrantLock();
        mMetaLock = new ReentrantLock();
    }

    /**
     * 再帰処理の判定も含めてパレットのメタデータをリクエストする.
     */
    private void createPaletteMetaRequest() {
        if (!checkRequestable()) {
            return;
        }
        // Callers that come through here are serialized, so a second caller sees PROCESS inside
        // postPaletteMeta and posts nothing.
        mPaletteMetaLock.lock();
        postPaletteMeta();
        mPaletteMetaLock.unlock();
    }

    /**
     * 再帰処理の判定も含めてパレットデータをリクエストする.
     *
     * @param serial パレットシリアル
     */
    private void createPaletteRequest(String serial) {
        if (!checkRequestable()) {
            return;
        }
        mPaletteLock.lock();
        postPalette(serial);
        mPaletteLock.unlock();
    }

    /**
     * 再帰処理でmVFormatのメタデータをリクエストする.
     *
     * @param serial パレットシリアル
     */
    private void createMetaRequest(final String serial) {
        if (!checkRequestable()) {
            return;
        }
        mMetaLock.lock();
        postVFormatMeta(serial);
        mMetaLock.unlock();
    }

    /**
     * Maps a palette meta result to the stage state: SUCCESS locks it as COMPLET, and every other
     * result returns it to NONE so the next fetchNecessaryData posts it again. The three end
     * methods share this pattern and are synchronized on the loader.
     */
    private synchronized void endPaletteMetaRequest(NTRequestResult result) {
        switch (result) {
            case SUCCESS: {
                mPaletteMetaRequestState = NTMapRequestStates.COMPLET;
                break;
            }
            case FAILURE:
            case NO_CONNECTION:
            case TIMEOUT:
            case CANCEL:
                mPaletteMetaRequestState = NTMapRequestStates.NONE;
                break;
        }
        onEndMapRequest(result);
    }

    /**
     * Same mapping for the main palette stage; NONE lets the third branch of fetchNecessaryData
     * request the palette again.
     */
    private synchronized void endPaletteRequest(NTRequestResult result) {
        switch (result) {
            case SUCCESS: {
                mPaletteMainRequestState = NTMapRequestStates.COMPLET;
                break;
            }
            case FAILURE:
            case NO_CONNECTION:
            case TIMEOUT:
            case CANCEL:
                mPaletteMainRequestState = NTMapRequestStates.NONE;
                break;
        }
        onEndMapRequest(result);
    }

    /**
     * Same mapping for the vFormat meta stage; NONE makes the next pass reload the DB meta and
     * post the meta request again.
     */
    private synchronized void endMetaRequest(NTRequestResult result) {
        switch (result) {
            case SUCCESS: {
                mMetaRequestState = NTMapRequestStates.COMPLET;
                break;
            }
            case FAILURE:
            case NO_CONNECTION:
            case TIMEOUT:
            case CANCEL:
                mMetaRequestState = NTMapRequestStates.NONE;
                break;
        }
        onEndMapRequest(result);
    }

    /**
     * 必要なデータをパレットのメタ、mVFormatのメタ、パレット、mVFormatの順に取得する.
     *
     * @param paletteSerial   パレットシリアル
     * @param requestMeshList リクエストするメッシュコードリスト
     */
    private void fetchNecessaryData(final String paletteSerial, List<String> requestMeshList) {

        // パレットのメタが未取得なのでWeb問い合わせ
        if (mPaletteMetaRequestState != NTMapRequestStates.COMPLET) {
            // The branches are checked in order and at most one runs, so each call advances only
            // the first unfinished stage. On a fresh loader only this branch runs; its callback
            // calls back in, the meta stage then runs, then the palette stage, then the vFormat
            // request.
            createPaletteMetaRequest();
        } else if (mMetaRequestState == NTMapRequestStates.NONE) {
            // mVFormatのメタデータを更新
            loadVFormatMeta();

            // WebMetaを問い合わせに向かう.
            createMetaRequest(paletteSerial);
        } else if (!loadPalette() && mPaletteMainRequestState == NTMapRequestStates.NONE) {// パレットがDBに無いのでリクエスト
            // メインパレットの取得
            createPaletteRequest(paletteSerial);
        } else {
            // Reached when loadPalette found the palette in the DB (it has then already called
            // onPaletteSuccess) or when the palette stage is PROCESS or COMPLET. An empty list
            // means every code was already reserved, so success is reported without a request.
            if (requestMeshList.isEmpty()) {
                // すべて挿入済みの場合
                mListener.onVFormatSuccess();
                // Passing the empty list releases nothing and only reports the end of the request.
                endVFormatRequest(requestMeshList, NTRequestResult.SUCCESS);
            } else {
                // mVFormatをリクエストする.
                postVFormat();
            }
        }
    }

    /**
     * Takes the first DB meta row that parses and whose region is "jp". If none matches,
     * mMapMetaInfo keeps its previous value, possibly null.
     */
    public void loadVFormatMeta() {
        List<String> metaLists = mMapProvider.findMetaData();
        for (String meta : metaLists) {
            NTMapMetaInfo metaInfo = NTMapMetaInfo.create(meta);
            // リージョンが一致しない場合はcontinue
            if (metaInfo == null || !metaInfo.getRegion().equals(REGION_JP)) {
                continue;
            }
            mMapMetaInfo = metaInfo;
            break;
        }
    }

    /**
     * For each code, any "jp" data cached in the DB is pushed to the heap loader first, then the
     * code is reserved. Cached codes are still requested unless already reserved. Example: with A
     * in flight, meshCodes [A, B] pushes cached data for both but returns only [B].
     */
    private List<String> getRequestMeshList(List<String> meshCodes) {
        // DBにあるものはヒープに積み、リクエスト中でないものを順番に取得.
        final List<String> requestMeshList = new ArrayList<>(meshCodes.size());
        for (String meshCode : meshCodes) {

            // DBのデータをヒープに登録
            String jsonData = mMapProvider.findMainData(meshCode);
            if (jsonData != null) {
                Map<NTMapRegion, byte[]> mapDatas = mMapLoaderHelper.decodeJsonData(jsonData);
                if (!mapDatas.isEmpty()) {
                    Set<NTMapRegion> regions = mapDatas.keySet();
                    for (NTMapRegion region : regions) {
                        if (region.getRegion().equals(REGION_JP)) {
                            mHeapMeshLoader.push(meshCode, mapDatas.get(region));
                        }
                    }
                }
            }

            // Set.add returns false for a code already reserved by an earlier call or a duplicate
            // in this list, and such a code is left out of the request.
            if (!mRequestingList.add(meshCode)) {
                continue;
            }
            requestMeshList.add(meshCode);
        }
        return requestMeshList;
    }


    /**
     * Releases the given codes so a later updateCapture can reserve and request them again; a null
     * list releases nothing.
     */
    private void endVFormatRequest(List<String> keyAnnotationsList, NTRequestResult result) {
        if (keyAnnotationsList != null) {
            mRequestingList.removeAll(keyAnnotationsList);
        }
        switch (result) {
            case SUCCESS:
            case FAILURE:
            case NO_CONNECTION:
            case TIMEOUT:
            case CANCEL:
                break;
        }
        onEndMapRequest(result);
    }

    /**
     * mVFormatのMETAリクエスト.
     *
     * @param paletteSerial パレットシリアル
     */
    private void postVFormatMeta(final String paletteSerial) {
        // Only one meta request at a time; PROCESS or COMPLET makes this a no-op.
        if (mMetaRequestState != NTMapRequestStates.NONE) {
            return;
        }
        // Marked before posting so a second pass through fetchNecessaryData cannot post a
        // duplicate.
        mMetaRequestState = NTMapRequestStates.PROCESS;
        NetworkRequest2.SuccessListener successListener = new NetworkRequest2.SuccessListener<String>() {
            @Override
            public void onSuccess(String json) {
                final NTMapMetaInfoGroup metaInfoGroup = NTMapMetaInfoGroup.create(json);

                if (metaInfoGroup == null || !metaInfoGroup.isValid()) {
                    endMetaRequest(NTRequestResult.FAILURE);
                    return;
                }

                // The group is validated only as a whole, then the "jp" entry is read directly.
                final NTMapMetaInfo metaInfo = metaInfoGroup.getMetaInfo(REGION_JP);
                // シリアルが変わった場合のみDBのメタデータを更新
                if (mMapMetaInfo == null || !metaInfo.getSerial().equals(mMapMetaInfo.getSerial())) {
                    mMapProvider.deleteMetaDataByRegion(metaInfo.getRegion());
                    String metaJson = new Gson().toJson(metaInfo);
                    mMapProvider.insertMetaData(metaInfo.getRegion(), metaJson);
                }
                // Replaced even when the serial matched, so the field holds the server's copy.
                mMapMetaInfo = metaInfo;

                // メタデータの取得に成功したので次のデータへ進む.
                endMetaRequest(NTRequestResult.SUCCESS);

                // endMetaRequest runs first so this pass sees COMPLET and moves on to the palette
                // stage instead of the meta stage.
                fetchNecessaryData(paletteSerial, requestMeshList);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError err) {
                NTRequestResult requestResult;
                // In Volley NoConnectionError is a subclass of NetworkError, so it also maps to
                // NO_CONNECTION; anything else that is not a TimeoutError counts as FAILURE.
                if (err instanceof NetworkError) {
                    requestResult = NTRequestResult.NO_CONNECTION;
                } else if (err instanceof TimeoutError) {
                    requestResult = NTRequestResult.TIMEOUT;
                } else {
                    requestResult = NTRequestResult.FAILURE;
                }
                endMetaRequest(requestResult);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                endMetaRequest(NTRequestResult.CANCEL);
            }
        };
        // FORCE priority is applied to every request kind this loader posts.
        String url = mCaptureLoaderHelper.makeVFormatMetaUrl();
        MapRequest<String> request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.FORCE);
        addRequest(request);
    }

    /**
     * パレットリクエスト.
     *
     * @param requestSerial パレットシリアル
     * @return リクエストを発行した場合true
     */
    public boolean postPalette(String requestSerial) {
        // Returns false and posts nothing when a palette request is running or has already
        // succeeded.
        if (mPaletteMainRequestState != NTMapRequestStates.NONE) {
            return false;
        }
        mPaletteMainRequestState = NTMapRequestStates.PROCESS;
        NetworkRequest2.SuccessListener successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] zipData) {
                // The archive may hold several regions. An empty map, a missing "jp" entry or an
                // unparseable palette each end the stage with FAILURE, leaving it NONE for a
                // retry.
                Map<NTMapRegion, byte[]> dataMap = mPaletteLoaderHelper.unZipPaletteDataWhole(zipData);

                if (dataMap.isEmpty()) {
                    // 変なデータが帰ってきた場合は失敗
                    endPaletteRequest(NTRequestResult.FAILURE);
                    return;
                }

                // A new NTMapRegion is used as the lookup key, so the lookup relies on
                // NTMapRegion's equality matching by region string.
                final byte[] jadData = dataMap.get(new NTMapRegion(REGION_JP));
                if (jadData == null) {
                    // JPがDBに含まれていない場合は、取得に失敗したとみなします
                    endPaletteRequest(NTRequestResult.FAILURE);
                    return;
                }

                // NTPaletteMainInfo作成
                NTPaletteMainInfo mainInfo = NTPaletteMainInfo.create(jadData);

                if (mainInfo == null) {
                    // 構造解析に失敗した場合は、失敗。
                    endPaletteRequest(NTRequestResult.FAILURE);
                    return;
                }

                // パレットデータの挿入
                final NTPaletteProvider paletteProvider = mPaletteProvider;
                // Stored under the current mPaletteKey and the requested serial, which is where
                // loadPalette later looks.
                paletteProvider.insertMainData(mPaletteKey, REGION_JP, jadData, requestSerial);
                // jadデータのロード
                mListener.onPaletteSuccess(NTPaletteCreator.loadFromZipData(mPaletteKey.getDensity(), mainInfo.getPaletteData()));

                // パレットリクエストの終わり
                endPaletteRequest(NTRequestResult.SUCCESS);

                // パレットの取得に成功したのでmVFormatの取得
                fetchNecessaryData(requestSerial, requestMeshList);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError err) {
                NTRequestResult requestResult;
                if (err instanceof NetworkError) {
                    requestResult = NTRequestResult.NO_CONNECTION;
                } else if (err instanceof TimeoutError) {
                    requestResult = NTRequestResult.TIMEOUT;
                } else {
                    requestResult = NTRequestResult.FAILURE;
                }
                endPaletteRequest(requestResult);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                endPaletteRequest(NTRequestResult.CANCEL);
            }
        };

        // The URL is built from the palette key and serial at post time, so the response belongs
        // to that key even if mPaletteKey changes later.
        final MapRequest<byte[]> request = new NTByteRequest(mCaptureLoaderHelper.makePaletteUrl(mPaletteKey, requestSerial), mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.FORCE);
        addRequest(request);
        return true;
    }

    /**
     * パレットのMETAリクエスト.
     *
     * @return リクエストを発行した場合true
     */
    public boolean postPaletteMeta() {
        // Palette meta is fetched at most once successfully per loader instance; after COMPLET
        // this returns false.
        if (mPaletteMetaRequestState != NTMapRequestStates.NONE) {
            return false;
        }
        mPaletteMetaRequestState = NTMapRequestStates.PROCESS;
        NetworkRequest2.SuccessListener successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(final byte[] result) {
                // Decoded with the platform default charset.
                String json = new String(result);
                final NTPaletteMetaInfoGroup metaInfoGroup = NTPaletteMetaInfoGroup.createFromJson(json);

                if (metaInfoGroup == null || !metaInfoGroup.isValid()) {
                    endPaletteMetaRequest(NTRequestResult.FAILURE);
                    return;
                }

                // Only the default detail of the "jp" entry is used; its "ja" serial replaces the
                // serial the caller passed for the rest of this chain.
                final NTPaletteMetaInfoDetail mainDefaultDetail = metaInfoGroup.getMetaInfo(REGION_JP).getDefaultDetail();
                final String paletteSerial = mainDefaultDetail.getSerials().get(LANG_JA);
                // The key combines the screen density with the default language and palette name,
                // so the cached palette matches this device's density.
                mPaletteKey = new NTPaletteKey(mContext.getResources().getDisplayMetrics().density, mainDefaultDetail.getDefaultLang(), mainDefaultDetail.getPaletteName());

                // The raw response JSON is stored, not a re-serialized object.
                mPaletteProvider.insertMetaData(json);

                // パレットのメタデータリクエストに成功したので次のデータへ進む.
                endPaletteMetaRequest(NTRequestResult.SUCCESS);

                // Goes on with the serial from the response, so the next stage (vFormat meta) is
                // requested with it.
                fetchNecessaryData(paletteSerial, requestMeshList);
            }
        };
        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(com.android.volley.VolleyError err) {
                NTRequestResult requestResult;
                if (err instanceof NetworkError) {
                    requestResult = NTRequestResult.NO_CONNECTION;
                } else if (err instanceof TimeoutError) {
                    requestResult = NTRequestResult.TIMEOUT;
                } else {
                    requestResult = NTRequestResult.FAILURE;
                }
                endPaletteMetaRequest(requestResult);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                endPaletteMetaRequest(NTRequestResult.CANCEL);
            }
        };
        String url = mCaptureLoaderHelper.makePaletteMetaUrl();
        final MapRequest<byte[]> request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.FORCE);
        addRequest(request);

        return true;
    }

    /**
     * Posts one request for all codes in requestMeshList at once and ends them together: success,
     * failure, error or cancel each release the whole list through endVFormatRequest.
     */
    public boolean postVFormat() {
        // Captured at post time so the callbacks release exactly the codes sent, even if
        // updateCapture later replaces the field.
        final List<String> meshList = requestMeshList;
        final NetworkRequest2.SuccessListener successListener = new NetworkRequest2.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] zipData) {
                Map<String, Map<NTMapRegion, byte[]>> meshCodes = null;

                // 絞り込む
                Map<String, Map<String, String>> result = mMapLoaderHelper.unZipAnnotationDataWhole(zipData);
                // Archive contents are grouped by mesh code, then split per region for the codes
                // in meshList only.
                if (!result.isEmpty()) {
                    // リージョンごとに分ける
                    meshCodes = mCaptureLoaderHelper.unZipMapDataByRegion(meshList, result);
                }

                // An empty result is ended as a failure, which releases the codes so a later pass
                // requests them again.
                if (meshCodes != null && !meshCodes.isEmpty()) {
                    // Codes without "jp" data are skipped but still released as part of the
                    // success below.
                    for (Map.Entry<String, Map<NTMapRegion, byte[]>> mapIter : meshCodes.entrySet()) {
                        String meshCode = mapIter.getKey();
                        Map<NTMapRegion, byte[]> datas = mapIter.getValue();

                        // 取得成功
                        final byte[] jadData = datas.get(new NTMapRegion(REGION_JP));
                        if (jadData != null) {
                            mHeapMeshLoader.push(meshCode, jadData);

                            // mVFormat挿入
                            mMapProvider.deleteMainDataByMesh(meshCode);
                            insertVFormatDB(meshCode, datas);
                        }
                    }
                } else {
                    // すべて失敗した扱いにする
                    endVFormatRequest(meshList, NTRequestResult.FAILURE);
                    return;
                }

                // 表示
                mListener.onVFormatSuccess();

                // すべて挿入済みの場合
                endVFormatRequest(meshList, NTRequestResult.SUCCESS);
            }
        };

        // Errors and cancels here are reported through endVFormatRequest, so the mesh list is
        // released.
        final NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(com.android.volley.VolleyError err) {
                NTRequestResult requestResult;
                if (err instanceof NetworkError) {
                    requestResult = NTRequestResult.NO_CONNECTION;
                } else if (err instanceof TimeoutError) {
                    requestResult = NTRequestResult.TIMEOUT;
                } else {
                    requestResult = NTRequestResult.FAILURE;
                }
                endVFormatRequest(meshList, requestResult);
            }
        };
        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                endVFormatRequest(meshList, NTRequestResult.CANCEL);
            }
        };
        String url = mCaptureLoaderHelper.makeVFormatUrl(meshList);
        MapRequest<byte[]> request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.FORCE);
        addRequest(request);
        // The method returns false after posting; callers here ignore the value.
        return false;
    }

    /**
     * 一括登録.
     *
     * @param meshCode  メッシュコード
     * @param annoFor01 リージョンごとのデータ
     */
    private void insertVFormatDB(String meshCode, Map<NTMapRegion, byte[]> annoFor01) {
        // DB登録用のデータに変換する.
        Map<String, String> jsonParseDatasMap = mMapLoaderHelper.createJsonParseDataMap(annoFor01);
        // mVFormat用のjsonデータを作成
        String dataJson = new Gson().toJson(jsonParseDatasMap);

        // RegionのJson用文字列作成
        Set<String> inRegion = jsonParseDatasMap.keySet();
        // The region string is built from the same key set stored in the JSON, so the row's region
        // column matches its data.
        String regionJson = mMapLoaderHelper.createSplitRegionStr(inRegion);

        // DB挿入
        mMapProvider.insertMainData(meshCode, regionJson, dataJson);
    }

    /*
     * Public Method.
     */

    /**
     * リクエストリスナーをセットします。.
     *
     * @param listener リスナー.
     */
    @Override
    public void setNTMapVFormatRequestListener(INTMapCaptureLoader.NTMapVFormatRequestListener listener) {
        // Replaces any previous listener; callbacks already posted will call the new one.
        mListener = listener;
    }

    /**
     * メッシュからデータを取得し、Interface経由で返します.
     *
     * @param serial    パレットシリアル
     * @param meshCodes メッシュコードリスト
     * @return リクエストの予約に成功した場合true
     */
    @Override
    public boolean updateCapture(final String serial, final List<String> meshCodes) {
        // Runs before the busy check, so the heap capacity is resized to twice the mesh count even
        // when the call is rejected; 10 codes give capacity 20.
        mHeapMeshLoader.adjustCapacity(meshCodes.size() * 2);

        // Rejects overlapping calls and calls after onDestroy, returning false so the caller can
        // retry later.
        if (mIsBusy || mExecutor.isShutdown()) {
            return false;
        }
        // Set on the caller's thread before queueing so a second call right after is rejected.
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The field is replaced before fetchNecessaryData, and the stage callbacks later
                // read this same field.
                requestMeshList = getRequestMeshList(meshCodes);

                fetchNecessaryData(serial, requestMeshList);
                // Cleared once the first post is made; responses arrive later through the
                // callbacks.
                mIsBusy = false;
            }
        });
        return true;
    }

    @Override
    public void cancelAll() {
        // Cancelled requests report CANCEL through their cancel listeners where the request layer
        // calls them.
        cancelRequest();
        // The reserved codes are also released here.
        mRequestingList.clear();
    }

    @Override
    public void onDestroy() {
        // After shutdown, isShutdown makes updateCapture return false.
        mExecutor.shutdown();
        mHeapMeshLoader.destroy();
        destroyRequest();
        mMapProvider.destroy();
        mPaletteProvider.destroy();
        mIsBusy = false;
    }

    @Override
    public INTNvMeshLoader getHeapLoader() {
        // The same instance that DB lookups and vFormat responses push mesh data into.
        return mHeapMeshLoader;
    }

    public boolean loadPalette() {
        // Looks up the "jp" palette for the current key; a null result means nothing usable is
        // cached and the caller requests it.
        final NTPaletteMainInfo paletteDatas = NTPaletteMainInfo.create(mPaletteProvider.findMainData(mPaletteKey, new NTMapRegion(REGION_JP)));

        // Returning false lets fetchNecessaryData post the palette request if that stage is NONE.
        if (paletteDatas == null) {
            return false;
        }

        // パレットロード
        mListener.onPaletteSuccess(NTPaletteCreator.loadFromZipData(mPaletteKey.getDensity(), paletteDatas.getPaletteData()));
        return true;
    }
}
