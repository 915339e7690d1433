/*
 * Loads the domestic palette from the database, the server or offline storage, and keeps each
 * source's result in a resource object whose priority is online, then database, then offline.
 * Callers queue params with addMainRequestQueue. onPostUpdate clears the helper cache and, if
 * params are queued, runs fetchMainData on one worker thread. That method serves what it can from
 * the database and passes the rest to postMainRequest, which either loads offline data or sends
 * network requests whose callbacks store results and notify the listener. getMainCacheData hands
 * out the priority palette only when it differs from the one it last returned.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.palette;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTDomesticPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.offline.palette.NTAbstractOfflineDomesticPaletteLoader;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.database.NTDomesticPaletteProvider;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.internal.NTDomesticPaletteUriBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import maps.util.ZipUtils;

import web.WebHeaderListener;
import web.WebQueryListener;

/**
 * 国内地図におけるパレットのローダです。<br>
 * オンライン時はサーバから、取得できない場合はDB・オフラインデータからパレットを取得します。
 *
 */
public class NTHybridDomesticPaletteLoader extends NTAbstractOnlineLoader implements INTPaletteLoader, INTLoaderEvent {

    /**
     * Applied in the constructor as the helper's maximum queue size.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    // オフラインのデフォルトパレットを読み込む際のパレット名
    private static final String OFFLINE_PALETTE_NAME = "";

    // リクエストの優先順位
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.FORCE;

    // デフォルトのメタ情報
    private static final NTPaletteMetaInfoGroup DEFAULT_META = NTPaletteMetaInfoGroup
            .createFromMetaInfo(NTDomesticPaletteMetaInfo.createDomesticMetaInfo());

    // 日本地域
    private static final NTMapRegion JP_REGION = NTMapRegion.DEFAULT;

    // [mOfflineLoader] パレットのオフライン用ローダ。
    private final NTAbstractOfflineDomesticPaletteLoader mOfflineLoader;
    // [mDatabaseProvider] データベースファイルのアクセスラッパー。
    private final NTDomesticPaletteProvider mDatabaseProvider;
    // [mMainExecutor] 親パレット取得用スレッド。
    private final ExecutorService mMainExecutor;
    // [mPaletteResource] 内部のパレットを保持する領域。
    private final NTHybridDomesticPaletteResource mPaletteResource;

    // [mMainRequestHelper] 親パレット取得リクエストのキャッシュヘルパー。
    private final NTLoaderRequestHelper<NTDomesticPaletteMainRequestParam, NTPaletteMainInfo> mMainRequestHelper;
    // [mMainUriBuilder] 親パレット取得リクエストのURIビルダー。
    private final NTDomesticPaletteUriBuilder mMainUriBuilder;

    // [mIsMainBusy] 親パレットの取得処理実行中か否か。
    private volatile boolean mIsMainBusy;
    // [mCurrentPaletteInfo] 現在のパレット。
    private NTPaletteMainInfo mCurrentPaletteInfo;
    // [mLatestMetaGroup] 最新のメタ情報。
    private NTPaletteMetaInfoGroup mLatestMetaGroup;
    // [mLoaderListener] パレットの取得状況変化時のコールバックリスナ。
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * パレット状態を保持するクラス。
     * パレットにも優先順位があるため、現在使用すべきパレットを取得する。
     *
     */
    public static class NTHybridDomesticPaletteResource {
        /**
         * オンラインで取得したパレット。
         */
        private NTPaletteMainInfo onlinePalette;
        /**
         * DBから取得したパレット。
         */
        private NTPaletteMainInfo localPalette;
        /**
         * 地図のオフライン用パレット。
         */
        private NTPaletteMainInfo offlinePalette;

        /**
         * Private, so only the enclosing loader creates it; the loader then writes the three slots
         * directly.
         */
        private NTHybridDomesticPaletteResource() {
        }

        /**
         * 優先順位に従ってパレット情報を返す。
         *
         * @return 優先順位に従うパレット情報
         */
        public NTPaletteMainInfo getPriorityPalette() {
            // Falls through online, then database, then offline; returns null when all three are
            // empty.
            if (onlinePalette != null) {
                return onlinePalette;
            }
            if (localPalette != null) {
                return localPalette;
            }
            return offlinePalette;
        }

        /**
         * 優先順位に従ってパレットシリアルを返す。
         *
         * @return 優先順位に従うパレットシリアル
         */
        public String getPriorityPaletteSerial() {
            // Same order as getPriorityPalette; null when no slot is filled, which
            // convertFromMainParam turns into an empty serial.
            if (onlinePalette != null) {
                return onlinePalette.getSerial();
            } else if (localPalette != null) {
                return localPalette.getSerial();
            } else if (offlinePalette != null) {
                return offlinePalette.getSerial();
            }
            return null;
        }

        /**
         * 内部パレットのリセットを行う。
         */
        public void reset() {
            // Afterwards both priority getters return null until a load fills a slot again.
            onlinePalette = null;
            localPalette = null;
            offlinePalette = null;
        }
    }

    /**
     * コンストラクタ
     *
     * @param context      コンテキスト
     * @param baseUrl リクエストのベースURL
     * @param offlineLoader オフライン時のローダ
     * @param requestHandler リクエストのハンドラ
     * @param headerListener リクエスト時のヘッダ情報リスナ
     * @param queryListener リクエスト時のクエリ情報リスナ
     */
    public NTHybridDomesticPaletteLoader(final Context context, final String baseUrl, NTAbstractOfflineDomesticPaletteLoader offlineLoader,
                                         RequestHandler requestHandler, WebHeaderListener headerListener, WebQueryListener queryListener) {
        super(context, requestHandler, headerListener, queryListener);
        mOfflineLoader = offlineLoader;
        // リクエストの処理管理
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        // Caps the main request queue at MAX_MAIN_REQUEST_SIZE, which is 20.
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        // データベースプロバイダ生成
        mDatabaseProvider = new NTDomesticPaletteProvider(context);
        // 親パレット取得用のスレッド
        mMainExecutor = Executors.newSingleThreadExecutor();
        // Starts false so the first fetchMainDataAsync call can submit work.
        mIsMainBusy = false;
        // パレットのキャッシュデータ所持
        mPaletteResource = new NTHybridDomesticPaletteResource();
        // リクエストURL生成
        mMainUriBuilder = new NTDomesticPaletteUriBuilder(baseUrl, queryListener);
    }

    /**
     * 親パレット取得リクエストのリクエストリスト作成時に使用するパラメータを生成する。
     *
     * @param param 親パレット取得リクエストのパラメータ
     * @return 親パレット取得リクエストのリクエストリスト作成時に使用するパラメータ
     */
    private NTDomesticPaletteMainRequestParam convertFromMainParam(NTPaletteMainRequestParam param) {
        // The serial comes from whichever slot has priority when the param is queued; with no
        // palette held yet, the param carries "".
        final String serial = mPaletteResource.getPriorityPaletteSerial();
        return new NTDomesticPaletteMainRequestParam(param.getKey(), serial != null ? serial : "");
    }

    /**
     * 親パレットリクエストを生成する。
     *
     * @param param リクエスト時のパラメータ
     * @return 親パレットリクエスト
     */
    @SuppressWarnings("Convert2Lambda")
    private NTByteRequest createMainRequest(final NTDomesticPaletteMainRequestParam param) {
        // On success the response is parsed and stored, and the request is then finished with the
        // returned result.
        final SuccessListener<byte[]> success = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                final NTRequestResult result = onSuccessMainRequest(param, response);
                onMainRequestFinished(param, result);
            }
        };

        final ErrorListener error = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // A network error first tries offline storage for just this param, so the offline
                // slot can still be filled before the request is finished as an error.
                loadOfflineMainData(Collections.singletonList(param));
                final NTRequestResult result = onRequestError(error);
                onMainRequestFinished(param, result);
            }
        };

        // A cancel only finishes the request; unlike an error, it does not fall back to offline
        // data.
        final CancelListener cancel = new CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult result = onRequestCancel();
                onMainRequestFinished(param, result);
            }
        };
        // The URL is built now, so it carries the serial that has priority at creation time, not
        // at send time.
        final String url = makeMainRequestUrl(param);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, success, error, cancel);
        // Every main request is sent with FORCE priority.
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * 親パレットリクエストのリストを生成する。
     *
     * @param requestParamList 親パレットリクエストのパラメータリスト
     * @return 親パレットリクエストのリスト
     */
    private List<NTByteRequest> createMainRequestList(final List<NTDomesticPaletteMainRequestParam> requestParamList) {
        // Builds one request per param, in list order.
        List<NTByteRequest> requestList = new ArrayList<>();
        for (NTDomesticPaletteMainRequestParam param : requestParamList) {
            requestList.add(createMainRequest(param));
        }
        return requestList;
    }

    /**
     * 親パレットのリクエストが完了した際に実行する。
     *
     * @param param リクエスト時のパラメータ
     * @param result リクエストの結果
     */
    private void onMainRequestFinished(NTDomesticPaletteMainRequestParam param, NTRequestResult result) {
        // リクエストキューより除去
        mMainRequestHelper.removeRequestingList(param);
        // リクエストの結果対応
        onEndMapRequest(result);
        // ローダの取得状況の変化を通知
        onUpdate();
    }

    /**
     * 親パレットリクエストが成功した際に実行する。
     *
     * @param param リクエスト時のパラメータ
     * @param response リクエストのレスポンス
     */
    private NTRequestResult onSuccessMainRequest(NTDomesticPaletteMainRequestParam param, byte[] response) {
        // zip解凍してエントリ数を確認する
        final List<?> entries = ZipUtils.listZipEntries(response);
        // A null entry list maps to -1, so an unreadable archive fails the same way an empty one
        // does.
        final long entrySize = entries == null ? -1 : entries.size();
        if (entrySize <= 0) {
            return NTRequestResult.FAILURE;
        } else if (entrySize > 1) {
            // More than one entry means the response is a full palette. If it parses, it is
            // written to the database, the helper cache and the online slot, and a meta group is
            // built from its serial and the key name.
            final NTPaletteMainInfo info = NTPaletteMainInfo.create(response);
            if (info != null) {
                // 親パレットのデータ取得成功時はキャッシュを作成・更新する
                // DBへ保存
                mDatabaseProvider.insertMainData(param.getKey(), response);
                // キャッシュへ保存
                mMainRequestHelper.addCache(param, info);
                // 内部パレットを更新
                mPaletteResource.onlinePalette = info;
                // メタ情報を更新
                final NTDomesticPaletteMetaInfo metaInfo
                        = NTDomesticPaletteMetaInfo.createDomesticMetaInfo(info.getSerial(), param.getKey().getName());
                // A non-null group is all that isLatestSerial checks, so one successful parse
                // makes it return true until a reset.
                mLatestMetaGroup = new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
            } else {
                // An archive that lists entries but does not parse is a failure, and nothing is
                // stored.
                return NTRequestResult.FAILURE;
            }
        } else {
            // エントリ数が1の場合はDBに保存済みのデータを使用する
            final byte[] data = mDatabaseProvider.findMainData(param.getKey());
            // When the database has no copy, nothing changes, yet the request is still reported as
            // a success.
            if (data != null) {
                final NTPaletteMainInfo info = NTPaletteMainInfo.create(data);
                mMainRequestHelper.addCache(param, info);
                mPaletteResource.onlinePalette = info;
                final NTDomesticPaletteMetaInfo metaInfo
                        = NTDomesticPaletteMetaInfo.createDomesticMetaInfo(info.getSerial(), param.getKey().getName());
                mLatestMetaGroup = new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
            }
        }
        // Reached by both the multi-entry success path and the single-entry path.
        return NTRequestResult.SUCCESS;
    }

    /**
     * ローダの取得状況の変化を通知する。
     */
    private void onUpdate() {
        // The listener is optional; with none set, status changes are dropped.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * 親パレットの取得を行う本体処理。
     */
    private void fetchMainData() {
        // 取得が必要なパラメータの抽出
        final List<NTDomesticPaletteMainRequestParam> paramList = mMainRequestHelper.createRequireRequestList();
        // The helper gives only the params that still need data; an empty list means there is
        // nothing to do.
        if (!paramList.isEmpty()) {
            // DBからデータを取得
            final List<NTDomesticPaletteMainRequestParam> requestParams = loadMainRequest(paramList);
            // Only params that the database step hands back reach the network.
            if (!requestParams.isEmpty()) {
                // 残ったパラメータのリクエストを発行
                postMainRequest(requestParams);
            }
        }
    }

    /**
     * 親パレットの取得がスレッドで非同期に実行されるようにする。
     */
    private void fetchMainDataAsync() {
        // While the flag is set, further calls submit nothing; after onDestroy shuts the executor
        // down, no calls submit anything.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // Cleared on the worker thread once the fetch returns, so a later call can
                    // submit again.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * 親パレットをDBから取得する処理を行う。
     *
     * @param paramList クエリに使用するパラメータリスト
     * @return リクエストを発行するクエリパラメータリスト
     */
    private List<NTDomesticPaletteMainRequestParam> loadMainRequest(List<NTDomesticPaletteMainRequestParam> paramList) {
        // DBから親パレットを取得してキャッシュする
        List<NTDomesticPaletteMainRequestParam> noMainDataParams = new ArrayList<>();
        // Worked case: with two params and a stored palette, the first reads the database and is
        // cached but not returned; the second finds localPalette set, is cached and is returned.
        // One param goes on to the network.
        for (NTDomesticPaletteMainRequestParam param : paramList) {
            NTPaletteMainInfo info;
            // Once a database palette is held, it is cached for this param, but the param is still
            // returned so the server is asked too.
            if (mPaletteResource.localPalette != null) {
                info = mPaletteResource.localPalette;
                noMainDataParams.add(param);
            } else {
                final byte[] data = mDatabaseProvider.findMainData(param.getKey());
                // Only a param seen while the slot is empty reads the database. The result, even
                // null, goes into the slot, so a miss makes the next param read again.
                info = NTPaletteMainInfo.create(data, Boolean.TRUE);
                mPaletteResource.localPalette = info;
            }
            // Each param that gets data is cached and reported to the listener separately.
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                onUpdate();
            } else {
                // Params with no stored data are returned for a network request.
                noMainDataParams.add(param);
            }
        }
        return noMainDataParams;
    }

    /**
     * 親パレットをオフライン取得を行う処理を行う。
     *
     * @param paramList クエリに使用するパラメータリスト
     */
    private void loadOfflineMainData(List<NTDomesticPaletteMainRequestParam> paramList) {
        // The offline loader picks which params it can serve and keys each by its palette key.
        final Map<NTPaletteKey, NTDomesticPaletteMainRequestParam>
                requestableMap = mOfflineLoader.createRequestableMainParamMap(paramList);
        for (Map.Entry<NTPaletteKey, NTDomesticPaletteMainRequestParam> entry : requestableMap.entrySet()) {
            final NTPaletteKey key = entry.getKey();
            final NTDomesticPaletteMainRequestParam param = entry.getValue();
            NTPaletteMainInfo info;
            // Once an offline palette is held, it is reused for every later param instead of
            // reading storage again.
            if (mPaletteResource.offlinePalette != null) {
                info = mPaletteResource.offlinePalette;
            } else {
                info = mOfflineLoader.loadStorage(key, param);
                // On a miss, it retries with the same density, language and worldwide flag but
                // with OFFLINE_PALETTE_NAME as the name, keeping the param's serial.
                if (info == null) {
                    // 名前を空にしたキーでデフォルトの親パレットを読み込む
                    final NTPaletteKey defaultKey = new NTPaletteKey(key.getDensity(), key.getLang(), OFFLINE_PALETTE_NAME, key.isWorldwideEnable());
                    final NTDomesticPaletteMainRequestParam defaultParam = new NTDomesticPaletteMainRequestParam(defaultKey, param.getSerial());
                    info = mOfflineLoader.loadStorage(defaultKey, defaultParam);
                }
                // Stored even when null, so a later entry will try storage again.
                mPaletteResource.offlinePalette = info;
            }
            // A param is cached and reported only when some palette was found.
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                onUpdate();
            }
        }
    }

    /**
     * 親パレットのリクエストを発行する。
     * リクエストできない場合はオフラインデータを取得する。
     *
     * @param paramList クエリに使用するパラメータリスト
     */
    private void postMainRequest(List<NTDomesticPaletteMainRequestParam> paramList) {
        // When requests cannot be sent, the params are served from offline storage instead.
        if (!checkRequestable()) {
            loadOfflineMainData(paramList);
            return;
        }
        // オンラインで取得済みの場合はリクエストしない
        if (mPaletteResource.onlinePalette != null) {
            // Once an online palette exists, no more requests are sent, and these params get no
            // network request.
            return;
        }
        final List<NTByteRequest> requestList = createMainRequestList(paramList);
        // Marked as requesting before the requests are queued; onMainRequestFinished removes each
        // one when its success, error or cancel callback finishes.
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    /**
     * 親パレットのリクエストURLを作成する。
     *
     * @param param クエリのパラメータ
     * @return URL
     */
    private String makeMainRequestUrl(NTDomesticPaletteMainRequestParam param) {
        // 優先順位に従うシリアルを設定
        mMainUriBuilder.clearQuery();
        // The builder is a shared field, so its query is cleared first; otherwise parameters from
        // the previous request would remain. The serial is read from the priority slot at build
        // time.
        mMainUriBuilder.appendQuerySerialParam(mPaletteResource.getPriorityPaletteSerial());
        // デフォルト以外の名前の場合のみ名前を指定する
        final String name = param.getKey().getName();
        // The name "e3_default" is left out of the URL; any other name is sent.
        if (!name.equals("e3_default")) {
            mMainUriBuilder.appendQueryNameParam(name);
        }
        mMainUriBuilder.appendQueryDensityParam(param.getKey().getDensity());
        mMainUriBuilder.appendQueryLanguageParam(param.getKey().getLang());
        return mMainUriBuilder.makeURL();
    }

    /**
     * パレットの取得状況変化時のコールバックリスナを設定する
     *
     * @param listener コールバックリスナ
     */
    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        mLoaderListener = listener;
    }

    /**
     * 親パレットのリクエストをキューに追加する。
     *
     * @param param キャッシュ対象のパラメータ
     * @return キューに追加したか否か
     */
    @Override
    public boolean addMainRequestQueue(NTPaletteMainRequestParam param) {
        // 優先順位に従うシリアルを付与したパラメータに変換
        final NTDomesticPaletteMainRequestParam mainParam = convertFromMainParam(param);
        // The result is whatever the helper reports; the serial inside the param is fixed at this
        // point.
        return mMainRequestHelper.addRequestQueue(mainParam);
    }

    /**
     * メタ情報をキャッシュする。
     * 何もせずに処理成功を返す。
     *
     * @param param キャッシュ対象のパラメータ
     * @return キューに追加したか否か（trueを返す）
     */
    @Override
    public boolean addMetaRequestQueue(NTPaletteMetaRequestParam param) {
        // Meta params are not queued; the call always reports success.
        return true;
    }

    /**
     * キャッシュされたデータを削除する。
     * オフラインローダのキャッシュとDBで保存管理しているパレットデータを削除する。
     */
    @Override
    public void clearCache() {
        // Clears the offline loader's cache and the stored database palettes. The in-memory slots,
        // the current palette and the meta group are left as they are; resetPaletteOnMemoryCache
        // clears those.
        mOfflineLoader.clearCache();
        mDatabaseProvider.deleteAllMainData();
    }

    /**
     * 保持しているパレットデータを結果として返す。
     *
     * @param param リクエストパラメータ
     * @return パレットデータ
     */
    @Override
    public NTPaletteMainRequestResult getMainCacheData(NTPaletteMainRequestParam param) {
        // キャッシュ取得して結果返却
        final NTPaletteMainInfo info = mPaletteResource.getPriorityPalette();
        // The param plays no part in the lookup. The comparison is by identity: once a palette
        // object has been returned, later calls return null until a different object takes
        // priority, for example when an online palette replaces a database one.
        if (info == null || info == mCurrentPaletteInfo) {
            return null;
        } else {
            mCurrentPaletteInfo = info;
            return new NTPaletteMainRequestResult(param, info);
        }
    }

    /**
     * デフォルトのメタ情報を結果として返す。
     *
     * @param param リクエストパラメータ
     * @return パレットのメタ情報
     */
    @Override
    public NTPaletteMetaRequestResult getMetaCacheData(NTPaletteMetaRequestParam param) {
        // Always returns DEFAULT_META, whatever the param or the latest meta group.
        return new NTPaletteMetaRequestResult(param, DEFAULT_META);
    }

    /**
     * 最新のメタ情報を保持しているか否かを返す。
     *
     * @param param 判定対象のメタ情報
     * @return 最新のシリアルか否か
     */
    @Override
    public boolean isLatestSerial(NTPaletteMetaInfoGroup param) {
        // The param is ignored; this returns true once any online success has set
        // mLatestMetaGroup, until a reset clears it.
        return mLatestMetaGroup != null;
    }

    /**
     * 以後使用しないことをオフラインローダに通知して処理を終了する。
     */
    @Override
    public void onDestroy() {
        // Order of teardown: offline loader, network requests, worker executor, database.
        mOfflineLoader.onDestroy();
        destroyRequest();
        // shutdown lets a submitted fetch finish but stops fetchMainDataAsync from submitting new
        // ones.
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        // Cleared here in case a submitted fetch had not yet reset the flag.
        mIsMainBusy = false;
    }

    /**
     * オフラインローダを一時停止し、リクエストをキャンセルする。
     */
    @Override
    public void onPause() {
        mOfflineLoader.onPause();
        // Only network requests are cancelled; the worker and the palette slots are left as they
        // are.
        cancelRequest();
    }

    /**
     * 更新手続き完了後の関数として実行する。<br>
     */
    @Override
    public void onPostUpdate(final String[] serials) {
        // キャッシュクリア
        mMainRequestHelper.clearCache();

        // リクエスト数がないならリターン
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            // The helper cache has already been cleared even when nothing is queued and no fetch
            // starts.
            return;
        }

        // 取得処理を非同期で開始
        fetchMainDataAsync();
    }

    /**
     * 更新手続き開始前の関数として実行する。<br>
     */
    @Override
    public void onPreUpdate() {
        // オフラインローダに更新開始を通知
        mOfflineLoader.onPreUpdate();

        // リクエストの整理
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * メモリ上のパレットを破棄するリセット処理を行う。
     * リクエストの終了も合わせて行う。
     * 必要な場合、キャッシュされたデータの削除を別途行う必要がある。
     */
    @Override
    public void resetPaletteOnMemoryCache() {
        // リクエストを終了する
        super.cancelRequest();
        // 内部パレットの領域のリセット。
        mOfflineLoader.resetPaletteOnMemoryCache();
        // All three slots are emptied; clearing mCurrentPaletteInfo next makes getMainCacheData
        // return the next palette without comparing it to the old one.
        mPaletteResource.reset();
        // パレットのメモリ上のキャッシュデータ削除
        mCurrentPaletteInfo = null;
        // With the group null, isLatestSerial returns false until the next online success.
        mLatestMetaGroup = null;
    }
}
