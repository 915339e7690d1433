/*
 * Loads per-mesh ElnoRix data for the map from three tiers: an in-memory cache held by the request
 * helper, a local database, and a server queried over HTTP. Callers queue params between
 * onPreUpdate and onPostUpdate. onPostUpdate trims the cache and, if the queue is not empty, runs
 * fetchMainData on a single background thread. There each queued param is first looked up in the
 * database; fresh records fill the cache, and the rest are grouped by key and mesh scale into URL
 * requests of at most 20 meshes each. Server responses are parsed, cached and written back to the
 * database, and every finished request, whether it succeeded, failed or was cancelled, notifies
 * the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.elnorix;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.common.NTObfuscationUtilsKt;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.NTElnoRixKey;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.NTElnoRixMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseData;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseGroup;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.request.NTElnoRixMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.request.NTElnoRixMainRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.elnorix.database.NTElnoRixMainRecord;
import com.sysazo.components.map3.options.access.loader.online.elnorix.database.NTElnoRixProvider;
import com.sysazo.components.map3.options.access.loader.online.elnorix.internal.NTElnoRixUriBuilder;

import web.WebHeaderListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;
import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

public class NTOnlineElnoRixLoader extends NTAbstractOnlineLoader implements INTElnoRixLoader, INTLoaderEvent {

    /** 1リクエストあたりの最大メッシュ数 */
    private static final int MAX_REQUEST_MESH_SIZE = 20;

    /** メインリクエストの最大数. */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    /** リクエストの優先度. */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.NORMAL;

    /**
     * Age limit in minutes for database records, applied through Calendar.MINUTE in isLatestDate;
     * older records are deleted instead of used.
     */
    private static final int DATE_RETENTION_TIME = 5;

    private final NTDatum mBaseDatum;

    private final NTElnoRixProvider mDatabaseProvider;

    private final NTLoaderCheckDatabaseHelper<NTElnoRixMainRequestParam> mMainCheckDBHelper;
    private final NTLoaderRequestHelper<NTElnoRixMainRequestParam, NTElnoRixMainInfo> mMainRequestHelper;

    /**
     * Parses the timestamp stored with each database record. It is only used from loadMainRequest,
     * which runs on the single main executor thread. Locale.US keeps digit parsing independent of
     * the device locale.
     */
    private final SimpleDateFormat REQUEST_DATE_FORMATTER =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final NTElnoRixUriBuilder mMainUriBuilder;

    private final ExecutorService mMainExecutor;
    /**
     * Set before a fetch task is queued and cleared in a finally block when it ends. While it is
     * set, further fetchMainDataAsync calls are dropped rather than deferred, so at most one fetch
     * task is pending or running at a time.
     */
    private volatile boolean mIsMainBusy;

    /**
     * Read into a local in onUpdate so that a concurrent setOnChangeLoaderStatusListener(null)
     * between the null check and the call cannot cause a NullPointerException.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineElnoRixLoader(Context context, String baseUrl, RequestHandler requestHandler, WebHeaderListener webHeaderListener, NTDatum baseDatum) {
        super(context, requestHandler, webHeaderListener);
        mBaseDatum = baseDatum;
        mMainRequestHelper = new NTLoaderRequestHelper<>(NTLoaderRequestHelper.CacheType.ON_SCREEN);
        // The check-database helper shares state with the request helper and is sized by
        // MAX_MAIN_REQUEST_SIZE. It remembers which params have already been looked up in the
        // database.
        mMainCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
        mDatabaseProvider = new NTElnoRixProvider(context);
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMainUriBuilder = new NTElnoRixUriBuilder(baseUrl);
    }

    /**
     * Builds one HTTP request for a batch that already shares a key and mesh scale. All three
     * outcomes (success, error, cancel) go through onMainRequestFinished, so the batch is always
     * removed from the requesting list.
     */
    private NTStringRequest createMainRequest(final List<NTElnoRixMainRequestParam> paramList) {
        final SuccessListener<String> successListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTRequestResult result = onSuccessMainRequest(paramList, response);
                onMainRequestFinished(paramList, result);
            }
        };

        final ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(paramList, result);
            }
        };

        final CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(paramList, result);
            }
        };

        final String requestUrl = makeMainRequestUrl(paramList);

        final NTStringRequest request = new NTStringRequest(requestUrl, mWebHeaderListener,
                successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Splits params into groups with an equal key and mesh scale, then cuts each group into chunks
     * of MAX_REQUEST_MESH_SIZE. For a group of 45, the chunks are 0–20, 20–40 and 40–45: on the
     * third pass 40+20 exceeds 45, so the chunk length becomes 45−40=5.
     */
    private List<NTStringRequest> createMainRequestList(List<NTElnoRixMainRequestParam> paramList) {
        List<NTStringRequest> requestList = new ArrayList<>();

        // パラメータをキーとメッシュスケールごとに分割する
        List<NTElnoRixMainRequestParam> tempList = new ArrayList<>(paramList);
        while (tempList.size() != 0) {
            // キーとメッシュスケールが一致するものをまとめる
            List<NTElnoRixMainRequestParam> temp = new ArrayList<>();
            NTElnoRixKey key = tempList.get(0).getKey();
            int meshScale = tempList.get(0).getMeshScale();
            for (NTElnoRixMainRequestParam param : tempList) {
                if (key.equals(param.getKey()) && meshScale == param.getMeshScale()) {
                    temp.add(param);
                }
            }
            // Removing the collected group makes the outer loop shrink by at least one element per
            // pass, because the first element always matches itself. This guarantees that the loop
            // ends.
            tempList.removeAll(temp);

            // まとめたものごとにそれぞれ最大メッシュ数分のリクエストを作成する
            int divideCount = 0;
            int size = temp.size();
            while (divideCount * MAX_REQUEST_MESH_SIZE < size) {
                int fromIndex = divideCount * MAX_REQUEST_MESH_SIZE;
                // toIndex holds a chunk length, not an end index, which is why the subList below
                // adds fromIndex back.
                int toIndex = fromIndex + MAX_REQUEST_MESH_SIZE > size ? size - fromIndex : MAX_REQUEST_MESH_SIZE;
                requestList.add(createMainRequest(new ArrayList<>(temp.subList(fromIndex, toIndex + fromIndex))));
                divideCount++;
            }
        }

        return requestList;
    }

    /**
     * Runs on the executor thread. The database is consulted before the network, so only params
     * without fresh local data reach postMainRequest.
     */
    private void fetchMainData() {
        // メインリクエストをセットしサーバーにリクエストする
        List<NTElnoRixMainRequestParam> paramList = mMainRequestHelper.createRequireRequestList();
        if (!paramList.isEmpty()) {
            paramList = loadMainRequest(paramList);
            if (!paramList.isEmpty()) {
                postMainRequest(paramList);
            }
        }
    }

    private void fetchMainDataAsync() {
        // The isShutdown check stops new tasks after onDestroy. Without it, execute would throw
        // RejectedExecutionException.
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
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
    }

    /**
     * Returns true only for dates in the window (now − 5 min, now). For example, at 12:00 a record
     * stamped 11:57 is used, while 11:54, a future stamp, or null (an unparseable timestamp) all
     * count as expired.
     */
    private boolean isLatestDate(Date date) {
        if (date == null) return false;
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.MINUTE, -DATE_RETENTION_TIME);

        return date.after(calendar.getTime()) && date.before(now);
    }

    /**
     * データベースから情報を取得します.
     */
    private List<NTElnoRixMainRequestParam> loadMainRequest(List<NTElnoRixMainRequestParam> paramList) {
        List<NTElnoRixMainRequestParam> resultList = new ArrayList<>();
        for (NTElnoRixMainRequestParam param : paramList) {

            NTElnoRixMainInfo info = null;
            // Params already marked as checked skip the database and go straight back for a server
            // request, so each param hits the database at most once while it stays marked.
            if (!mMainCheckDBHelper.isCheckedData(param)) {
                NTElnoRixMainRecord record = mDatabaseProvider.findMainData(param.getKey(), param.getMeshName());
                if (record != null) {
                    String json = NTObfuscationUtilsKt.decodeBase64ReverseText(record.getJson());

                    Date date = null;
                    try {
                        // If parsing fails, date stays null, isLatestDate returns false, and the
                        // record is deleted as expired.
                        date = REQUEST_DATE_FORMATTER.parse(record.getTimeStamp());
                    } catch (ParseException e) {
                    }
                    if (isLatestDate(date)) {
                        // 型変換
                        NTElnoRixParseGroup parseGroup = NTElnoRixParseGroup.create(json, param.getKey().getCoordUnit(), mBaseDatum);
                        if (parseGroup != null) {
                            info = NTElnoRixMainInfo.create(parseGroup.getElnoRixList(param.getMeshName()));
                        } else {
                            // 型変換に失敗したデータはDBから削除
                            mDatabaseProvider.deleteMainDataDatabase(param.getKey(), param.getMeshName());
                        }
                    } else {
                        // 期限切れデータは削除
                        mDatabaseProvider.deleteMainDataDatabase(param.getKey(), param.getMeshName());
                    }
                }
            }

            // A database hit is served from the cache and triggers a UI refresh for each hit. A
            // miss is marked as checked and returned, so the caller posts it to the server.
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                // UI更新
                onUpdate();
            } else {
                // DB確認済みとして記録し、リクエスト対象に追加
                mMainCheckDBHelper.addCheckedDatabase(param);
                resultList.add(param);
            }
        }
        return resultList;
    }


    /**
     * Requires a non-empty list whose params share one key; only the first param's key supplies
     * tags, product, coordinate unit and optional query. The shared URI builder is cleared first,
     * so queries from the previous batch do not carry over.
     */
    private String makeMainRequestUrl(List<NTElnoRixMainRequestParam> paramList) {
        List<String> meshList = new ArrayList<>();
        for(NTElnoRixMainRequestParam param: paramList){
            meshList.add(param.getMeshName());
        }

        NTElnoRixKey key = paramList.get(0).getKey();

        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQueryTags(key.getTags());
        mMainUriBuilder.appendQueryProduct(key.getProduct());
        mMainUriBuilder.appendQueryCoordUnit(key.getCoordUnit());
        mMainUriBuilder.appendOptionalQueryMap(key.getOptionalQueryMap());

        return mMainUriBuilder.makeUrl();
    }

    /**
     * Common end of every request outcome: the batch leaves the requesting list, the base class is
     * told the result, and the listener refreshes.
     */
    private void onMainRequestFinished(List<NTElnoRixMainRequestParam> paramList, NTRequestResult result) {
        // 処理終了したリクエストリストを削除
        mMainRequestHelper.removeAllRequestingList(paramList);

        onEndMapRequest(result);

        // 更新
        onUpdate();
    }

    /**
     * Taking the key from the first param is valid because createMainRequestList only batches
     * params with equal keys. A parse failure caches nothing and reports FAILURE.
     */
    private NTRequestResult onSuccessMainRequest(List<NTElnoRixMainRequestParam> paramList, String response) {
        NTElnoRixKey key = paramList.get(0).getKey();

        // 型変換
        NTElnoRixParseGroup parseGroup = NTElnoRixParseGroup.create(response, key.getCoordUnit(), mBaseDatum);
        if (parseGroup == null) {
            return NTRequestResult.FAILURE;
        }

        // Cacheにセット
        for (NTElnoRixMainRequestParam param : paramList) {
            List<NTElnoRixParseData> list = parseGroup.getElnoRixList(param.getMeshName());
            NTElnoRixMainInfo info = NTElnoRixMainInfo.create(list);
            // A mesh that yields no info is skipped, so it is neither cached, stored nor unmarked
            // as checked.
            if (info == null) {
                continue;
            }
            mMainRequestHelper.addCache(param, info);

            try {
                String base64Json = NTElnoRixParseGroup.toJsonWithList(list);
                final String json = NTObfuscationUtilsKt.encodeBase64ReverseText(base64Json);
                mDatabaseProvider.insertMainData(param.getKey(), param.getMeshName(), json);
            } catch (ConcurrentModificationException e) {
            }
            // 成功したものは削除
            mMainCheckDBHelper.removeCheckedDatabase(param);
        }
        return NTRequestResult.SUCCESS;
    }

    /**
     * UIの更新を行います.
     */
    private void onUpdate() {
        NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTElnoRixMainRequestParam> paramList) {
        // When requests are not allowed, the params are not added to the requesting list, so
        // nothing is left waiting for callbacks.
        if (!checkRequestable()) {
            return;
        }

        // リクエストをセット
        List<NTStringRequest> mRequestList = createMainRequestList(paramList);

        // リクエストリストに挿入
        mMainRequestHelper.addAllRequestingList(paramList);

        // リクエストキューにいれる
        addRequestList(mRequestList);
    }

    @Override
    public boolean addMainRequestQueue(NTElnoRixMainRequestParam param) {
        // Only queues the param; nothing is fetched until onPostUpdate.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public void clearCache() {
        // Databaseのデータを削除
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public void clearMemoryCache() {
        mMainRequestHelper.clearCache();
    }

    @Override
    public NTElnoRixMainRequestResult getMainCacheData(NTElnoRixMainRequestParam param) {
        // Returns null on a cache miss; the result wraps the param together with the cached info.
        NTElnoRixMainInfo elnoRixResult = mMainRequestHelper.getCacheData(param);
        if (elnoRixResult == null) {
            return null;
        }
        return new NTElnoRixMainRequestResult(param, elnoRixResult);
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown lets a running fetch task finish but refuses new ones; see fetchMainDataAsync.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] currentReferenceMeshNameList) {
        // 基準メッシュリストをもとにキャッシュを削減
        mMainRequestHelper.reductionCache(currentReferenceMeshNameList);

        // リクエストリストがなければ即時リターン
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }

        // データベースまたはサーバーからデータを取得する
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // リクエストキューをクリア
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
