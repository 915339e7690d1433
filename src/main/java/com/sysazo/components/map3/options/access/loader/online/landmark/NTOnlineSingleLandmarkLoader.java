/*
 * Loads landmark meta and main data for the map, first from a local database and otherwise over
 * the network. Callers queue request params through addMetaRequestQueue and addMainRequestQueue.
 * onPostUpdate then trims the caches to the given ids and starts a fetch on that kind's
 * single-thread executor for each non-empty queue. A fetch takes the params the request helper
 * still needs and serves those found in the database straight into the cache. It turns the rest
 * into network requests whose callbacks cache and store the results. Every finished, failed or
 * cancelled request clears its requesting mark and notifies the status listener through onUpdate.
 */
package com.sysazo.components.map3.options.access.loader.online.landmark;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderCheckDatabaseHelper;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkKey;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.request.NTLandmarkMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.HybridLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.landmark.database.NTLandmarkProvider;
import com.sysazo.components.map3.options.access.loader.online.landmark.internal.NTSingleLandmarkUriBuilder;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.CancelCallbacks.CancelListener;
import request.RequestHandler;
import request.RequestPriority;

import net.norvivia.NetworkRequest2.ErrorListener;
import net.norvivia.NetworkRequest2.SuccessListener;

/**
 * オンラインのランドマークローダ.<br/>
 */
public class NTOnlineSingleLandmarkLoader extends NTAbstractOnlineLoader implements
		INTLandmarkLoader, INTLoaderEvent {

	/** Metaの優先度. */
	private static final RequestPriority META_PRIORITY = RequestPriority.FORCE;

	/** Mainの優先度. */
	private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

	/** Metaのリクエストヘルパー. */
	private final NTLoaderRequestHelper<NTLandmarkMetaRequestParam, NTLandmarkMetaInfo> mMetaRequestHelper;

	/** Mainのリクエストヘルパー. */
	private final NTLoaderRequestHelper<NTLandmarkMainRequestParam, NTLandmarkMainInfo> mMainRequestHelper;

    /** Metaのデータベースチェックヘルパー. */
    private final NTLoaderCheckDatabaseHelper<NTLandmarkMetaRequestParam> mMetaCheckDBHelper;

    /** Mainのデータベースチェックヘルパー. */
    private final NTLoaderCheckDatabaseHelper<NTLandmarkMainRequestParam> mMainCheckDBHelper;
	
	/** ローダーの変更を通知するリスナー. */
	private NTOnChangeLoaderStatusListener mLoaderListener;
	
	/** ランドマークのプロバイダ. */
	private final NTLandmarkProvider mDatabaseProvider;
	
	/** Metaのエグゼキュータ. */
	private final ExecutorService mMetaExecutor;
	
	/** Meta動作中フラグ. */
	private volatile boolean mIsMetaBusy;
	
	/** Mainのエグゼキュータ. */
	private final ExecutorService mMainExecutor;
	
	/** Main動作中フラグ. */
	private volatile boolean mIsMainBusy;
	
	/** Mainのリクエスト数制限値. */
	private final int MAX_MAIN_REQUEST_SIZE = 20;
	
	/** 最新のMetaData Serialの値. */
	private String mLatestMetaSerial;

	/** 現在持っているMetaInfo. */
	private NTLandmarkMetaInfo mCurrentMetaInfo;
	
	/** LandmarkのURL. */
	String mMetaUrl;
	/**
	 * Base path for main data requests, as mMetaUrl is for meta requests; each request builds its
	 * URL from it with a new NTSingleLandmarkUriBuilder.
	 */
	String mMainUrl;

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 * @param metaPath 更新情報を取得するパス.
	 * @param landmarkPath 地図の情報を取得するパス.
	 * @param queue リクエストキュー
	 * @param headerListener ヘッダーリスナ
	 * @param queryListener クエリリスナ
	 */
	public NTOnlineSingleLandmarkLoader(Context context,
			String metaPath,
			String landmarkPath,
			RequestHandler queue,
			WebHeaderListener headerListener, WebQueryListener queryListener) {
		super(context, queue, headerListener, queryListener);

		// Each request helper keeps the queue, the requesting list and the in-memory cache for its
		// kind of data.
		mMetaRequestHelper = new NTLoaderRequestHelper<NTLandmarkMetaRequestParam, NTLandmarkMetaInfo>();
		mMainRequestHelper = new NTLoaderRequestHelper<NTLandmarkMainRequestParam, NTLandmarkMainInfo>();
		mMetaCheckDBHelper = HybridLoaderHelper.createCheckDatabaseHelper(mMainRequestHelper, MAX_MAIN_REQUEST_SIZE);
		// Records params already looked up in the database, so each is read from it at most once
		// until a network success removes the mark.
		mMainCheckDBHelper = new NTLoaderCheckDatabaseHelper<NTLandmarkMainRequestParam>();
		mDatabaseProvider = new NTLandmarkProvider(context);
		// A single-thread executor together with its busy flag means at most one fetch of each
		// kind runs at a time, while meta and main fetches can run side by side.
		mMetaExecutor = Executors.newSingleThreadExecutor();
		mIsMetaBusy = false;
		mMainExecutor = Executors.newSingleThreadExecutor();
		mIsMainBusy = false;

		mMetaUrl = metaPath;
		mMainUrl = landmarkPath;
	}

	/**
	 * Meta情報のリクエストを非同期で実行する.
	 */
	private void fetchMetaDataAsync() {
		// Does nothing while a meta fetch is running or after onDestroy has shut the executor
		// down.
		if (!mIsMetaBusy && !mMetaExecutor.isShutdown()) {
			mIsMetaBusy = true;
			mMetaExecutor.execute(new Runnable() {
				@Override
				public void run() {
					fetchMetaData();
					// The flag is cleared once the requests are posted, not when responses arrive;
					// in-flight requests are tracked by the helper's requesting list instead.
					resetMetaBusy();
				}
			});
		}
	}

	/**
	 * Meta情報のリクエストを実行する.
	 */
	private void fetchMetaData() {
		List<NTLandmarkMetaRequestParam> list = mMetaRequestHelper.createRequireRequestList();

		if (!list.isEmpty()) {
			// Drops the params that were served from the database, leaving only those that need
			// the network.
			list = loadMetaRequest(list);
			if (!list.isEmpty()) {
				postMetaRequest(list);
			}
		}
	}

    /**
     * Metaのリクエストを実行する.
     * @param list メタリクエストパラメータ
     */
    private void postMetaRequest(List<NTLandmarkMetaRequestParam> list) {
        // When requests are not allowed, the params are returned before being marked as
        // requesting.
        if (!checkRequestable()) {
            return;
        }

        List<NTStringRequest> requestList = createMetaRequestList(list);
        // The params are marked as requesting before the requests are queued, so the removal done
        // by a callback in onMetaRequestFinished finds the mark in place.
        mMetaRequestHelper.addAllRequestingList(list);
        addRequestList(requestList);
    }

	/**
	 * Main情報のリクエストを非同期で実行する.
	 */
	private void fetchMainDataAsync() {
		if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
			mIsMainBusy = true;
			mMainExecutor.execute(new Runnable() {
				@Override
				public void run() {
					fetchMainData();
					resetMainBusy();
				}
			});
		}

	}

	/**
	 * Main情報のリクエストを実行する.
	 */
	private void fetchMainData() {
		List<NTLandmarkMainRequestParam> list = mMainRequestHelper.createRequireRequestList();

		if (!list.isEmpty()) {
			// Same two stages as the meta fetch: database first, network for whatever is left.
			list = loadMainRequest(list);
			if (!list.isEmpty()) {
				postMainRequest(list);
			}
		}
	}

    /**
     * Mainのリクエストを実行する.
     * @param list リクエストパラメータ
     */
    private void postMainRequest(List<NTLandmarkMainRequestParam> list) {
        // When requests are not allowed, nothing is marked as requesting and no request is queued.
        if (!checkRequestable()) {
            return;
        }

        List<NTByteRequest> requestList = createMainRequestList(list);
        mMainRequestHelper.addAllRequestingList(list);
        addRequestList(requestList);
    }

    /**
     * ローダーの状態変更を通知する.
     */
    private void onUpdate() {
        // Reads the field once, so a listener reset to null on another thread between the check
        // and the call cannot cause a NullPointerException.
        NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

	@Override
	public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
		mLoaderListener = listener;
	}

	@Override
	public void onPreUpdate() {
		// Empties both queues at the start of an update cycle, so the queues hold only what is
		// added before onPostUpdate.
		mMetaRequestHelper.clearRequestQueue();
		mMainRequestHelper.clearRequestQueue();
	}

	@Override
	public void onPostUpdate(String[] idArray) {
		// Passes the current ids to both helpers before any fetch starts.
		mMetaRequestHelper.reductionCache(idArray);
		mMainRequestHelper.reductionCache(idArray);

		// The meta and main fetches are started independently; a main fetch does not wait for meta
		// to finish.
		if (mMetaRequestHelper.getRequestQueueCount() != 0) {
			fetchMetaDataAsync();
		}

        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }

		fetchMainDataAsync();
	}

	@Override
	public boolean addMetaRequestQueue(NTLandmarkMetaRequestParam param) {
		return mMetaRequestHelper.addRequestQueue(param);
	}

	@Override
	public boolean addMainRequestQueue(NTLandmarkMainRequestParam param) {
		return mMainRequestHelper.addRequestQueue(param);
	}

	@Override
	public NTLandmarkMetaRequestResult getMetaCacheData(NTLandmarkMetaRequestParam key) {
		NTLandmarkMetaInfo landmark = mMetaRequestHelper.getCacheData(key);

		// Returns null when nothing is cached for the key, so the caller still has to queue a
		// request.
		return landmark == null ? null : new NTLandmarkMetaRequestResult(key, landmark);
	}

	@Override
	public NTLandmarkMainRequestResult getMainCacheData(NTLandmarkMainRequestParam key) {
		NTLandmarkMainInfo landmark = mMainRequestHelper.getCacheData(key);

		return landmark == null ? null : new NTLandmarkMainRequestResult(key, landmark);
	}

	@Override
	public void onPause() {
		// Cancelling runs each request's cancel listener, which passes through
		// onMetaRequestFinished or onMainRequestFinished and clears the requesting mark.
		cancelRequest();
	}

	@Override
	public void onDestroy() {
		destroyRequest();
		// Once shut down, the isShutdown checks make fetchMetaDataAsync and fetchMainDataAsync do
		// nothing.
		mMetaExecutor.shutdown();
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMetaBusy = false;
		mIsMainBusy = false;
	}

	@Override
	public void clearCache() {
		// Only the database is cleared; the helpers' in-memory caches are left as they are.
		mDatabaseProvider.deleteAllMetaData();
		mDatabaseProvider.deleteAllMainData();
	}
	
	@Override
	public boolean isLatestMeta(String serial) {
		String latestMetaSerial = mLatestMetaSerial;
		// mLatestMetaSerial is set only in onSuccessMetaRequest, so this returns false until a
		// network meta response has succeeded, even if meta data was loaded from the database.
		return latestMetaSerial != null && latestMetaSerial.equals(serial);
	}

	/**
	 * Mainのキャッシュされていないデータのみ返す.
	 *
	 * @param paramList Mainリクエストパラメータ
	 * @return キャッシュされていないデータリスト
	 */
	private List<NTLandmarkMainRequestParam> loadMainRequest(List<NTLandmarkMainRequestParam> paramList) {
		List<NTLandmarkMainRequestParam> backupList = new ArrayList<NTLandmarkMainRequestParam>();

		for (NTLandmarkMainRequestParam param : paramList) {
			byte[] data;
			NTLandmarkMainInfo info = null;
			// A param already checked skips the database, keeps info null and goes straight to the
			// network list.
			if (!mMainCheckDBHelper.isCheckedData(param)) {
				// Looks up by key, landmark name and serial, the same three values
				// onSuccessMainRequest stores under.
				data = mDatabaseProvider.findMainData(param.getKey(), param.getLandmarkName(), param.getSerial());
				if (data != null) {
					info = NTLandmarkMainInfo.create(data);
				} else {
					// On a miss, the provider is asked to delete the main data stored under that
					// landmark name.
					mDatabaseProvider.deleteMainDataDatabase(param.getLandmarkName());
				}
			}
			
			// For example, with params A stored and B not, A is cached and the listener notified,
			// while B is marked checked and returned; the next fetch for B goes to the network
			// directly.
			if (info != null) {
				mMainRequestHelper.addCache(param, info);
				onUpdate();
			} else {
				mMainCheckDBHelper.addCheckedDatabase(param);
				backupList.add(param);
			}
		}

		return backupList;
	}

	/**
	 * Metaのキャッシュされていないデータのみ返す.
	 * @param paramList Metaのキャッシュリスト
	 * @return キャッシュされていないデータリスト
	 */
	private List<NTLandmarkMetaRequestParam> loadMetaRequest(List<NTLandmarkMetaRequestParam> paramList) {
		List<NTLandmarkMetaRequestParam> backupList = new ArrayList<NTLandmarkMetaRequestParam>();

		for (NTLandmarkMetaRequestParam param : paramList) {
			NTLandmarkMetaInfo metaInfo = null;
			// Only a param whose serial is empty is looked up in the database; every other meta
			// param goes to the network.
			if (param.getSerial().equals("")) {
				if (!mMetaCheckDBHelper.isCheckedData(param)) {
					// findMetaData takes no argument, so every such param reads the same stored
					// meta record.
					metaInfo = NTLandmarkMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
				}
			}

			if (metaInfo != null) {
				mMetaRequestHelper.addCache(param, metaInfo);
				mCurrentMetaInfo = metaInfo;
				onUpdate();
			} else {
				// Marking the param checked makes the next fetch for it skip the database read.
				mMetaCheckDBHelper.addCheckedDatabase(param);
				backupList.add(param);
			}
		}

		return backupList;
	}
	
	/**
	 * Meta用のリクエストを完了したときの処理.
	 * @param param メタリクエストパラメータ
	 * @param result リクエスト結果
	 */
	private void onMetaRequestFinished(NTLandmarkMetaRequestParam param, NTRequestResult result) {
		mMetaRequestHelper.removeRequestingList(param);

		// Runs for success, failure and cancel alike, after the requesting mark is removed.
		onEndMapRequest(result);
		onUpdate();
	}

	/**
	 * Meta用のリクエストが成功した時の処理.
	 * @param param メタリクエストパラメータ
	 * @param body レスポンス文字列
	 * @return リクエスト結果
	 */
	private NTRequestResult onSuccessMetaRequest(NTLandmarkMetaRequestParam param, String body) {
		NTLandmarkMetaInfo metaInfo = NTLandmarkMetaInfo.createFromJson(body);
		// An unparsable or invalid body yields FAILURE without touching the cache, the database or
		// the check mark.
		if (metaInfo == null || !metaInfo.isValid()) {
			return NTRequestResult.FAILURE;
		}

		// Metaのバージョンチェック
		NTLandmarkMetaInfo oldMetaInfo = NTLandmarkMetaInfo.createFromJson(mDatabaseProvider.findMetaData());
		// Main data depends on the meta serial, so a new serial is stored and all cached main data
		// is dropped, forcing it to be loaded again.
		if (oldMetaInfo == null || !metaInfo.getSerial().equals(oldMetaInfo.getSerial())) {
			// メタに差があったらデータベースに登録
			mDatabaseProvider.insertMetaData(metaInfo.getSerial(), metaInfo.getMetaJson());
			// IDのキャッシュを全てクリアする
			mMainRequestHelper.clearCache();
		}

		mMetaRequestHelper.addCache(param, metaInfo);
		// Only here does the latest serial change, which is what isLatestMeta compares against.
		mLatestMetaSerial = metaInfo.getSerial();
		mCurrentMetaInfo = metaInfo;
		// Removing the check mark lets a later fetch for this param read the database again.
		mMetaCheckDBHelper.removeCheckedDatabase(param);

		return NTRequestResult.SUCCESS;
	}

	/**
	 * Main用のリクエストが完了したときの処理.
	 * @param param メインリクエストパラメータ
	 * @param result リクエスト結果
	 */
	private void onMainRequestFinished(final NTLandmarkMainRequestParam param, NTRequestResult result) {
		mMainRequestHelper.removeRequestingList(param);

		onEndMapRequest(result);
		onUpdate();
	}

	/**
	 * Parses the bytes into the cache, stores the raw bytes in the database under key, name and
	 * serial, clears the check mark and always reports SUCCESS.
	 */
	private NTRequestResult onSuccessMainRequest(NTLandmarkMainRequestParam param, byte[] byteData) {
		// キャッシュとDBにデータを登録
		NTLandmarkMainInfo landmarkInfo = NTLandmarkMainInfo.create(byteData);
		mMainRequestHelper.addCache(param, landmarkInfo);
        mDatabaseProvider.insertMainData(param.getKey(), param.getLandmarkName(), param.getSerial(), byteData);

		mMainCheckDBHelper.removeCheckedDatabase(param);

		return NTRequestResult.SUCCESS;
	}

	/**
	 * メタのリクエストリストを作成して取得する.
	 * @param requestParams メタリクエストパラメータリスト
	 * @return リクエストリスト
	 */
	private List<NTStringRequest> createMetaRequestList(List<NTLandmarkMetaRequestParam> requestParams) {
		List<NTStringRequest> list = new ArrayList<NTStringRequest>();

		for (final NTLandmarkMetaRequestParam param : requestParams) {
			/** リクエスト成功時のリスナー. */
			SuccessListener<String> successListener = new SuccessListener<String>() {
				@Override
				public void onSuccess(String body) {
					NTRequestResult result;

					// The success handling runs before the finish handling, so the cache is filled
					// before onUpdate notifies the listener.
					result = onSuccessMetaRequest(param, body);
					onMetaRequestFinished(param, result);
				}
			};

			/** リクエストエラー時のリスナー. */
			ErrorListener errorListener = new ErrorListener() {
				@Override
				public void onError(VolleyError e) {
					// onRequestError turns the error into a result; the param is still finished,
					// so it leaves the requesting list.
					NTRequestResult result = onRequestError(e);
					onMetaRequestFinished(param, result);
				}
			};

			/** リクエストキャンセル時のリスナー. */
			CancelListener cancelListener = new CancelListener() {
				@Override
				public void onCancel() {
					NTRequestResult result = onRequestCancel();
					onMetaRequestFinished(param, result);
				}
			};

			String url;

			NTSingleLandmarkUriBuilder builder = new NTSingleLandmarkUriBuilder(mMetaUrl);
			// The meta URL depends only on the param's datum.
			url = builder.makeMetaUrl(param.getDatum());

			NTStringRequest request = new NTStringRequest(
					url,
					mWebHeaderListener,
					successListener,
					errorListener,
					cancelListener);
			// Meta requests get FORCE priority and main requests LOW, so meta, which decides
			// whether main caches are dropped, is favoured.
			request.setMapRequestPriority(META_PRIORITY);

			list.add(request);
		}

		return list;
	}

	/**
	 * Mainのリクエストリストを作成して取得する.
	 * @param requestParams Mainリクエストパラメータリスト
	 * @return リクエストリスト
	 */
	private List<NTByteRequest> createMainRequestList(List<NTLandmarkMainRequestParam> requestParams) {
		List<NTByteRequest> list = new ArrayList<NTByteRequest>();

		for (final NTLandmarkMainRequestParam param : requestParams) {
			/** リクエスト成功時のリスナー. */
			SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
				@Override
				public void onSuccess(byte[] byteData) {
					NTRequestResult result = onSuccessMainRequest(param, byteData);
					onMainRequestFinished(param, result);
				}
			};

			/** リクエストエラー時のリスナー. */
			ErrorListener errorListener = new ErrorListener() {
				@Override
				public void onError(VolleyError e) {
					NTRequestResult result = onRequestError(e);
					onMainRequestFinished(param, result);
				}
			};

			/** リクエストキャンセル時のリスナー. */
			CancelListener cancelListener = new CancelListener() {
				@Override
				public void onCancel() {
					NTRequestResult result = onRequestCancel();
					onMainRequestFinished(param, result);
				}
			};
			
			// The URL is built from the key's version and extension and the landmark name.
			String url = makeMainRequestUrl(param);
			NTByteRequest request = new NTByteRequest(
					url,
					mWebHeaderListener,
					successListener,
					errorListener,
					cancelListener);
			request.setMapRequestPriority(MAIN_PRIORITY);
			
			list.add(request);
		}

		return list;
	}
	
	/**
	 * URLパラメータを設定したリクエストURLを作成.
	 * @param param リクエストパラメータ
	 * @return リクエストURL
	 */
	private String makeMainRequestUrl(NTLandmarkMainRequestParam param) {
		NTSingleLandmarkUriBuilder builder = new NTSingleLandmarkUriBuilder(mMainUrl);
		NTLandmarkKey key = param.getKey();
		return builder.makeMainUrl(key.getVersion(), key.getExtension(), param.getLandmarkName());
	}
	
	/**
	 * MetaBusy変数をfalseにリセットする.
	 */
	private void resetMetaBusy() {
		// Called at the end of the executor task, after fetchMetaData returns.
		mIsMetaBusy = false;
	}
	
	/**
	 * MainBusy変数をfalseにリセットする.
	 */
	private void resetMainBusy() {
		// Called at the end of the executor task, after fetchMainData returns.
		mIsMainBusy = false;
	}
	
}
