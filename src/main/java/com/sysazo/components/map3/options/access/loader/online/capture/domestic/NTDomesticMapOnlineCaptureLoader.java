/*
 * Downloads domestic map mesh data for a capture layer, stores it in a local database and pushes
 * it into a heap mesh loader. updateCapture queues work on a single-thread executor: meshes
 * already in the database go straight to the heap loader, and the others are reserved in
 * mRequestingList and collected in requestMeshList. Requests are chained through two state fields.
 * While the palette state is NONE, downloadVFormat goes through postPalette, which first fetches
 * server metadata. Metadata success posts the palette request, and palette success downloads
 * requestMeshList. Any failed, timed-out or cancelled step resets its state to NONE, so the next
 * updateCapture retries from that step.
 */
package com.sysazo.components.map3.options.access.loader.online.capture.domestic;

import request.CancelCallbacks;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTMapCaptureLoader;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.NTMapRequestStates;
import com.sysazo.components.map3.options.access.loader.online.NTMapUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTMapMeshRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.database.NTDomesticMapProvider;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.database.NTDomesticPaletteProvider;
import com.sysazo.components.map3.render.manager.palette.tool.NTPaletteCreator;
import com.sysazo.components.map3.render.ndk.INTNvMeshLoader;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import net.norvivia.NetworkRequest2;

import request.ZipRequest;
import request.MapRequest;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

/**
 * 国内地図オンラインキャプチャローダー.
 */
public class NTDomesticMapOnlineCaptureLoader extends NTAbstractOnlineLoader implements INTMapCaptureLoader {

    private NTMapMetaInfo mMapMetaInfo;
    private ExecutorService mExecutor;
    /**
     * Holds a finished URL string built once in the constructor, not a builder; every metadata
     * request reuses it.
     */
    private final String mMapMetaUrlBuilder;
    private final NTMapUriBuilder mMapMainUriBuilder;
    /**
     * Synchronized set of mesh names with a download in flight; getRequestMeshList uses it to skip
     * names already requested.
     */
    private final Set<String> mRequestingList;
    private NTDomesticMapProvider mMapProvider;
    private NTNvHeapMeshLoader mHeapMeshLoader;
    private NTMapUriBuilder mPaletteUriBuilder;
    private NTDomesticPaletteProvider mPaletteProvider;
    private NTPaletteKey mPaletteKey;

    /**
     * Meshes waiting for download; replaced by the executor task and read by the palette success
     * callback.
     */
    private List<String> requestMeshList = new ArrayList<>();

    private Lock mPaletteLock;
    private Lock mMetaLock;
    /**
     * NONE means not started or failed, PROCESS means in flight, COMPLET means done; only NONE
     * lets a new request start.
     */
    private NTMapRequestStates mPaletteRequestState;
    private NTMapRequestStates mMetaRequestState;
    private INTMapCaptureLoader.NTMapVFormatRequestListener mListener;

    /** ベースマップロード中.(IsBusy=trueの時には処理を通さない) */
    private volatile boolean mIsBusy = false;

    public NTDomesticMapOnlineCaptureLoader(Context context,
                                            String mapMetaUrl,
                                            String mapMainUrl,
                                            String paletteUrl,
                                            String trafficUrl,
                                            int maxCache,
                                            WebHeaderListener onWebHeaderListener,
                                            WebQueryListener onWebQueryListener,
                                            RequestHandler onNetworkRequesterListener) {
        super(context, onNetworkRequesterListener, onWebHeaderListener);
        mExecutor = Executors.newSingleThreadExecutor();
        mRequestingList = Collections.synchronizedSet(new HashSet<String>());
        mPaletteLock = new ReentrantLock();
        mMetaLock = new ReentrantLock();
        mPaletteRequestState = NTMapRequestStates.NONE;
        mMetaRequestState = NTMapRequestStates.NONE;

        // Starts at 1 and is resized on every updateCapture call.
        int heapMeshCapacity = 1;

        mHeapMeshLoader = new NTNvHeapMeshLoader(heapMeshCapacity);
        mMapProvider = new NTDomesticMapProvider(context);
        mMapProvider.setMaxCacheSize(maxCache);
        // Seeded from locally stored metadata; its serial is compared with the server's to decide
        // when cached meshes must be discarded.
        mMapMetaInfo = NTMapMetaInfo.createDomestic(mMapProvider.findMetaData());
        // メタデータURL
        NTMapUriBuilder metaUrlBuilder = new NTMapUriBuilder(mapMetaUrl, onWebQueryListener);
        mMapMetaUrlBuilder = metaUrlBuilder.makeURL();
        // メインデータURLBuilder
        mMapMainUriBuilder = new NTMapUriBuilder(mapMainUrl, onWebQueryListener);

        // パレット
        mPaletteProvider = new NTDomesticPaletteProvider(context);
        mPaletteUriBuilder = new NTMapUriBuilder(paletteUrl, onWebQueryListener);
        // One key, made from screen density and the Japanese language code, serves the palette
        // database lookup, the database insert and the density query parameter.
        mPaletteKey = new NTPaletteKey(
                mContext.getResources().getDisplayMetrics().density,
                Locale.JAPANESE.getLanguage(), "");
    }

    /**
     * {@link INTMapCaptureLoader.NTMapVFormatRequestListener} を設定する.
     *
     * @param listener {@link INTMapCaptureLoader.NTMapVFormatRequestListener}
     */
    @Override
    public void setNTMapVFormatRequestListener(INTMapCaptureLoader.NTMapVFormatRequestListener listener) {
        mListener = listener;
    }

    @Override
    public boolean updateCapture(String paletteSerial, List<String> meshList) {
        // Runs before the busy check, so capacity is adjusted even when the update is rejected; 10
        // meshes give a capacity of 20.
        mHeapMeshLoader.adjustCapacity(meshList.size() * 2);

        // ロード中でなく、Executorが停止していない場合にのみ、ダウンロードを行う.
        if (!mIsBusy && !mExecutor.isShutdown()) {
            // Set on the caller thread before submitting, so a second call arriving before the
            // task runs returns false instead of queueing a duplicate task.
            mIsBusy = true;

            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The result replaces the shared requestMeshList, which the palette success
                    // path later downloads. Meshes still waiting for the palette are kept in it.
                    List<String> newList = getRequestMeshList(meshList);
                    // Before the palette completes, earlier meshes may not have been downloaded
                    // yet, so they are carried into the new list.
                    if (mPaletteRequestState != NTMapRequestStates.COMPLET) {
                        newList.addAll(requestMeshList);
                    }
                    requestMeshList = newList;
                    downloadVFormat(paletteSerial, requestMeshList);
                    // Cleared once downloadVFormat returns, which is when its requests have been
                    // queued, not when the downloads finish.
                    mIsBusy = false;
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 地図内部のピクセルデータ形式で
     * パレットデータを生成する.
     *
     * @return INTNvPaletteのインスタンス、パレットがない場合はnull
     */
    public INTNvPalette createPalette() {
        // Reads only the cached palette from the database and issues no network request; returns
        // null when none was stored or it cannot be parsed.
        NTPaletteMainInfo paletteMainInfo = NTPaletteMainInfo.create(
                mPaletteProvider.findMainData(mPaletteKey));
        if (paletteMainInfo == null) {
            return null;
        }
        return NTPaletteCreator.loadFromZipData(mPaletteKey.getDensity(), paletteMainInfo.getPaletteData());
    }

    /**
     * パレットデータをキャプチャレイヤーに送信する.
     * 優先度はFORCEにする.
     *
     * @return パレットデータのリクエストを発行した場合はtrue、それ以外はfalseを返す
     */
    public boolean postPalette(final String paletteSerial) {
        // Metadata must come first. Its success callback calls postPalette again, and that second
        // call is the one that issues the palette request.
        if (mMetaRequestState == NTMapRequestStates.NONE) {
            createMetaRequest(paletteSerial);
            return false;
        }

        // PROCESS or COMPLET means a palette request is already running or done, so no duplicate
        // is posted.
        if (mPaletteRequestState != NTMapRequestStates.NONE) {
            return false;
        }
        mPaletteRequestState = NTMapRequestStates.PROCESS;

        // リクエスト中でないのでダウンロードに行く
        NetworkRequest2.SuccessListener<byte[]> paletteSuccessListener =
                new NetworkRequest2.SuccessListener<byte[]>() {
                    @Override
                    public void onSuccess(byte[] response) {
                        // 得られたBinaryDataからZip内のエントリ数を取得する
                        long zipCount;
                        // A null entry list becomes -1 so that unreadable data falls into the same
                        // failure branch as an empty zip.
                        List<String> zipEntries = ZipUtils.listZipEntries(response);
                        if (zipEntries == null) {
                            zipCount = -1;
                        } else {
                            zipCount = zipEntries.size();
                        }
                        // Zip内エントリ数が不正な場合は終了
                        if (zipCount <= 0) {
                            endPaletteRequest(NTRequestResult.FAILURE);
                            return;
                        }
                        // 2つ以上のFileを含む場合にパレットを生成する
                        else if (zipCount > 1) {
                            // パレットを生成する
                            NTPaletteMainInfo paletteMainInfo = NTPaletteMainInfo.create(response);
                            if (paletteMainInfo == null) {
                                endPaletteRequest(NTRequestResult.FAILURE);
                                return;
                            }
                            // パレットデータベースへ保存する
                            mPaletteProvider.insertMainData(mPaletteKey, response);

                            // イベント送信する
                            INTNvPalette palette =
                                    NTPaletteCreator.loadFromZipData(mPaletteKey.getDensity(), paletteMainInfo.getPaletteData());
                            mListener.onPaletteSuccess(palette);
                        }

                        // Marking COMPLET first stops later updateCapture tasks from carrying old
                        // meshes forward. requestMeshList is read at callback time, so meshes
                        // added since the palette was posted are included.
                        endPaletteRequest(NTRequestResult.SUCCESS);
                        downloadVFormat(paletteSerial, requestMeshList);
                    }
                };

        NetworkRequest2.ErrorListener paletteErrorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // Each error type maps to its own result, and all of them reset the palette state
                // to NONE so a later call can retry.
                if (error instanceof NetworkError) {
                    endPaletteRequest(NTRequestResult.NO_CONNECTION);
                } else if (error instanceof TimeoutError) {
                    endPaletteRequest(NTRequestResult.TIMEOUT);
                } else {
                    endPaletteRequest(NTRequestResult.FAILURE);
                }
            }
        };


        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                endPaletteRequest(NTRequestResult.CANCEL);
            }
        };


        String createPaletteUrl = makePaletteUrl(paletteSerial);
        MapRequest mapRequest = new NTByteRequest(createPaletteUrl,
                mWebHeaderListener, paletteSuccessListener, paletteErrorListener,
                cancelListener);
        // Metadata and palette requests use FORCE priority, while mesh requests use MAX.
        mapRequest.setMapRequestPriority(RequestPriority.FORCE);
        addRequest(mapRequest);

        return true;
    }

    @Override
    public void cancelAll() {
        cancelRequest();
        // Clearing the reservations lets getRequestMeshList select those meshes again on the next
        // update.
        mRequestingList.clear();
    }

    /**
     * Heap済みのメッシュデータにアクセスするオブジェクトを取得する。
     *
     * @return INTNvMeshLoaderのインスタンス
     */
    @Override
    public INTNvMeshLoader getHeapLoader() {
        return mHeapMeshLoader;
    }

    @Override
    public void onDestroy() {

        // After shutdown, updateCapture sees isShutdown and returns false without queueing work.
        mExecutor.shutdown();
        mHeapMeshLoader.destroy();

        destroyRequest();

        mMapProvider.destroy();

        mPaletteProvider.destroy();

        mIsBusy = false;
    }

    private void downloadVFormat(String paletteSerial, final List<String> requestList) {
        // Without a palette, the mesh download is not issued. Control goes to the metadata or
        // palette request instead, and the meshes stay in requestMeshList for the palette success
        // path.
        if (mPaletteRequestState == NTMapRequestStates.NONE) {
            createPaletteRequest(paletteSerial);
            return;
        }
        // Every requested mesh was already cached, so the listener is told of success without any
        // network request; ending with an empty list removes nothing from mRequestingList.
        if (requestList.isEmpty()) {
            mListener.onVFormatSuccess();
            endVFormatRequest(requestList, NTRequestResult.SUCCESS);
            return;
        }

        String mapUrl = makeVFormatRequestUrl(requestList);
        NetworkRequest2.SuccessListener<NTMapMeshRequest.NTMapMeshResponse> successListener =
                new NetworkRequest2.SuccessListener<NTMapMeshRequest.NTMapMeshResponse>() {
                    @Override
                    public void onSuccess(NTMapMeshRequest.NTMapMeshResponse response) {
                        insertDB(response);
                        NTMapMetaInfo headerMeta = NTMapMetaInfo.createDomestic(response.getHeaderJson());
                        // insertDB already stores nothing when the header is invalid; this second
                        // check turns that case into a FAILURE, so the listener is not told of
                        // success.
                        if (headerMeta == null || !headerMeta.isValid()) {
                            endVFormatRequest(requestList, NTRequestResult.FAILURE);
                            return;
                        }
                        mListener.onVFormatSuccess();

                        endVFormatRequest(requestList, NTRequestResult.SUCCESS);
                    }
                };

        NetworkRequest2.ErrorListener errorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                if (error instanceof NetworkError) {
                    // On error the list is passed on, so these meshes leave mRequestingList
                    // and can be picked again by a later request.
                    endVFormatRequest(requestList, NTRequestResult.NO_CONNECTION);
                } else if (error instanceof TimeoutError) {
                    endVFormatRequest(requestList, NTRequestResult.TIMEOUT);
                } else {
                    endVFormatRequest(requestList, NTRequestResult.FAILURE);
                }
            }
        };

        // No cancel listener is given, so a cancelled mesh request does not pass through
        // endVFormatRequest; cancelAll empties mRequestingList directly.
        ZipRequest<NTMapMeshRequest.NTMapMeshResponse> mapRequest = new NTMapMeshRequest(mapUrl,
                mWebHeaderListener, successListener, errorListener,
                null);
        mapRequest.setMapRequestPriority(RequestPriority.MAX);
        addRequest(mapRequest);
    }

    private void createPaletteRequest(final String paletteSerial) {
        // checkRequestable is inherited; when it refuses, nothing is posted and the palette state
        // stays NONE.
        if (!checkRequestable()) {
            return;
        }

        // The lock serializes entry into postPalette, so two threads cannot both see NONE and post
        // two palette requests.
        mPaletteLock.lock();
        postPalette(paletteSerial);
        mPaletteLock.unlock();
    }

    private void createMetaRequest(final String paletteSerial) {
        if (!checkRequestable()) {
            return;
        }
        mMetaLock.lock();
        // The same pattern applies here: the lock guards the NONE check and the switch to PROCESS
        // inside checkServerVersion.
        checkServerVersion(paletteSerial);
        mMetaLock.unlock();
    }

    private void checkServerVersion(final String paletteSerial) {
        if (mMetaRequestState != NTMapRequestStates.NONE) {
            return;
        }
        mMetaRequestState = NTMapRequestStates.PROCESS;


        NetworkRequest2.SuccessListener<String> metaSuccessListener =
                new NetworkRequest2.SuccessListener<String>() {
                    @Override
                    public void onSuccess(String response) {

                        NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(response);
                        if (metaInfo == null || !metaInfo.isValid()) {
                            endMetaRequest(NTRequestResult.FAILURE);
                            return;
                        }

                        // サーバーバージョンが変わっていたらデータベースリセット
                        if (mMapMetaInfo == null || !metaInfo.getSerial().equals(mMapMetaInfo.getSerial())) {
                            mMapProvider.insertMetaData(metaInfo.getSerial(), response);
                            mMapProvider.deleteMainDataDatabase();
                        }
                        mMapMetaInfo = metaInfo;

                        endMetaRequest(NTRequestResult.SUCCESS);
                        // Only a successful metadata fetch chains on to the palette request;
                        // errors and cancels just reset the metadata state.
                        postPalette(paletteSerial);
                    }
                };
        NetworkRequest2.ErrorListener metaErrorListener = new NetworkRequest2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {

                if (error instanceof NetworkError) {
                    endMetaRequest(NTRequestResult.NO_CONNECTION);
                } else if (error instanceof TimeoutError) {
                    endMetaRequest(NTRequestResult.TIMEOUT);
                } else {
                    endMetaRequest(NTRequestResult.FAILURE);
                }
            }
        };


        CancelCallbacks.CancelListener cancelListener = new CancelCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                endMetaRequest(NTRequestResult.CANCEL);
            }
        };

        // リクエストの追加
        MapRequest<String> request =
                new NTStringRequest(mMapMetaUrlBuilder, mWebHeaderListener, metaSuccessListener, metaErrorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.FORCE);
        addRequest(request);
    }

    /**
     * Synchronized because the shared builder is cleared and refilled. Clearing first keeps
     * density and serial from piling up across calls.
     */
    private synchronized String makePaletteUrl(String paletteSerial) {
        mPaletteUriBuilder.clearQuery();
        mPaletteUriBuilder.appendQueryParameter("density",
                String.valueOf(mPaletteKey.getDensity()));
        mPaletteUriBuilder.appendQueryParameter("serial",
                paletteSerial);
        return mPaletteUriBuilder.makeURL();
    }

    /**
     * リクエストのURLを生成する.
     *
     * @param requestList ダウンロード対象のメッシュ名のリスト
     * @return リクエストのURL
     */
    private synchronized String makeVFormatRequestUrl(List<String> requestList) {
        // The main URL builder is shared, so its query is cleared before each mesh list is
        // appended.
        mMapMainUriBuilder.clearQuery();

        mMapMainUriBuilder.appendQueryMeshList(requestList);
        return mMapMainUriBuilder.makeURL();
    }

    private synchronized void endMetaRequest(NTRequestResult result) {
        // SUCCESS is the only result that marks the metadata as COMPLET; every other result
        // returns it to NONE so postPalette will fetch it again.
        switch (result) {
            case SUCCESS:
                mMetaRequestState = NTMapRequestStates.COMPLET;
                break;
            case FAILURE:
                mMetaRequestState = NTMapRequestStates.NONE;
                break;
            case CANCEL:
                mMetaRequestState = NTMapRequestStates.NONE;
                break;
            case NO_CONNECTION:
                mMetaRequestState = NTMapRequestStates.NONE;
                break;
            case TIMEOUT:
                mMetaRequestState = NTMapRequestStates.NONE;
                break;
        }
        onEndMapRequest(result);
    }

    private synchronized void endPaletteRequest(NTRequestResult result) {
        switch (result) {
            case SUCCESS:
                mPaletteRequestState = NTMapRequestStates.COMPLET;
                break;
            case FAILURE:
                mPaletteRequestState = NTMapRequestStates.NONE;
                break;
            case CANCEL:
                mPaletteRequestState = NTMapRequestStates.NONE;
                break;
            case NO_CONNECTION:
                mPaletteRequestState = NTMapRequestStates.NONE;
                break;
            case TIMEOUT:
                mPaletteRequestState = NTMapRequestStates.NONE;
                break;
        }
        onEndMapRequest(result);

    }

    private void endVFormatRequest(List<String> responseList, NTRequestResult result) {
        if (responseList != null) {
            // Reservations are released whatever the result, so failed meshes can be selected
            // again by a later update.
            mRequestingList.removeAll(responseList);
        }
        // No result changes any state here; only the reservations and onEndMapRequest take effect.
        switch (result) {
            case SUCCESS:
                break;
            case FAILURE:
                break;
            case CANCEL:
                break;
            case NO_CONNECTION:
                break;
            case TIMEOUT:
                break;
        }
        onEndMapRequest(result);
    }

    private void insertDB(NTMapMeshRequest.NTMapMeshResponse response) {
        String metaJson = response.getHeaderJson();

        NTMapMetaInfo metaInfo = NTMapMetaInfo.createDomestic(metaJson);
        // An invalid header also resets the metadata state to NONE, so the next postPalette
        // fetches metadata again before the palette.
        if (metaInfo == null || !metaInfo.isValid()) {
            endMetaRequest(NTRequestResult.FAILURE);
            return;
        }

        // サーバーバージョンが変わっていたらデータベースリセット
        if (mMapMetaInfo == null || !metaInfo.getSerial().equals(mMapMetaInfo.getSerial())) {
            mMapProvider.insertMetaData(metaInfo.getSerial(), metaJson);
            mMapProvider.deleteMainDataDatabase();
        }
        mMapMetaInfo = metaInfo;

        // Each mesh is both stored for later sessions and pushed to the heap loader for immediate
        // use.
        for (NTMapMeshRequest.NTMeshWithBuffer meshBuffer : response.getMeshList()) {
            mMapProvider.insertMainData(meshBuffer.getName(), meshBuffer.getBuffer());
            mHeapMeshLoader.push(meshBuffer.getName(), meshBuffer.getBuffer());
        }
    }

    private List<String> getRequestMeshList(List<String> meshList) {
        final List<String> requestList = new ArrayList<>(meshList.size());

        // For example, with [A,B,C], where A is cached and B is already requested, A is pushed to
        // the heap loader and only [C] is returned.
        for (String name : meshList) {
            byte[] mainData = mMapProvider.findMainData(name);
            if (mainData != null) {
                mHeapMeshLoader.push(name, mainData);
                continue;
            }

            // add returns false for a name already in flight, so that name is not requested twice.
            if (mRequestingList.add(name)) {
                requestList.add(name);
            }
        }
        return requestList;
    }


}
