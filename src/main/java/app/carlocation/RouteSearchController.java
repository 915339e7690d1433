package app.carlocation;

import app.di.ValueHolder;
import app.navi.action.RouteSearchCancelAction;
import app.routesearch.RouteSearchRequest;
import app.routesearch.RouteSearchSession;
import app.routesearch.ResultStatus;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.NativeResultHolder;
import com.sysazo.components.routesearch.search.RouteParamSource;
import com.sysazo.components.routesearch.search.SearchError;
import com.sysazo.components.routesearch.search.AbortRunnable;
import com.sysazo.components.routesearch.search.BaseRouteSearch;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import logging.ErrorLog;
import settings.FallbackDynamicSetting;
import settings.SettingStore;
import settings.TrafficInfoStarterSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Routes the searcher's callbacks to per-section sessions and holds the starter setting. A setting
 * passed to setStarterSetting stays pending until applySettingsToSearcher runs.
 */
public final class RouteSearchController implements BaseRouteSearch.Callback, SettingStore {
	static {
		ErrorLog.tagOf(RouteSearchController.class);
	}

	// 設定値
	public TrafficInfoStarterSetting currentSetting = new TrafficInfoStarterSetting();
	/**
	 * A setting staged by setStarterSetting, or null when none is waiting. getStarterSetting
	 * prefers it, so callers see the latest value before it reaches the searcher.
	 */
	public TrafficInfoStarterSetting pendingSetting;
	// 車両キャッシュモード
	public boolean cacheEnabled;
	// 経路探索ハンドラ
	public final ConcurrentHashMap<NTRouteSection, SearchSession> sessions = new ConcurrentHashMap<>();
	public BaseRouteSearch searcher;

	public ValueHolder listener;

	public RouteSearchController(BaseRouteSearch searcher) {
		this.searcher = searcher;
		searcher.setListener(this);
	}

	@Override
	public AbsLibraStarterSetting getStarterSetting() {
		// Builds a new object from the pending setting when one is staged, otherwise from the
		// current one.
		return new TrafficInfoStarterSetting(pendingSetting != null ? pendingSetting : currentSetting);
	}

	@Override
	public void setStarterSetting(AbsLibraStarterSetting setting) {
		// Any other setting type throws ClassCastException here. Nothing reaches the searcher
		// until applySettingsToSearcher runs.
		pendingSetting = new TrafficInfoStarterSetting((TrafficInfoStarterSetting) setting);
	}

	@Override
	public AbsLibraDynamicSetting getDynamicSetting() {
		// Dynamic settings are not kept here. Every call returns a new FallbackDynamicSetting(0).
		return new FallbackDynamicSetting(0);
	}

	@Override
	public void setDynamicSetting(AbsLibraDynamicSetting setting) {
		FallbackDynamicSetting newSettings = (FallbackDynamicSetting) setting;
		/* 動的設定の変更では何もしない */
	}

	/**
	 * Promotes the pending setting, then pushes all of currentSetting into the searcher. Settings
	 * staged after this call wait for the next call.
	 */
	public void applySettingsToSearcher() {
		if (pendingSetting != null) {
			currentSetting = pendingSetting;
			pendingSetting = null;
		}
		cacheEnabled = currentSetting.useRealtime;
		// タイムアウト時間
		searcher.timeoutMs = (int) TimeUnit.SECONDS.toMillis(currentSetting.timeoutSec);
		searcher.setGuidanceEnabled(currentSetting.enabled);
		// オプション
		searcher.clearCache();
		searcher.setShadeType(RouteParamSource.NONE);
		searcher.updateLicense();
		// 交通情報取得設定
		int offsetBin = 0;
		for (TrafficInfoStarterSetting.TrafficInfoType type : currentSetting.trafficSources) {
			// The bits of the selected sources are summed into one mask. For example, bits 1 and 4
			// give 5, and an empty list gives 0. The sum acts as an OR only while each type
			// appears once with its own bit.
			offsetBin += type.bit;
		}
		searcher.setSearchOption(offsetBin);
		// 通信設定
		searcher.methodType = (currentSetting.offset == 1
				? BaseRouteSearch.HttpMethodType.POST : BaseRouteSearch.HttpMethodType.GET);
		// 探索優先度
		ArrayList<NTCarRouteSearchParam.NTCarRouteSearchPriority> nodes = new ArrayList<>();
		for (Integer node : currentSetting.schedule.getPriorities()) {
			// Priority names keep the order of the schedule's list.
			nodes.add(NTCarRouteSearchParam.NTCarRouteSearchPriority.getName(node));
		}
		searcher.setPriorities(nodes);
	}

	/**
	 * Posts a cancel action through the listener's service. If the service throws
	 * LibraServiceInvalidException, the abort runs here instead. With no listener, nothing
	 * happens.
	 */
	public void requestAbort(AbortRunnable holder) {
		if (listener != null) {
			try {
				((LibraServiceBase) listener.value).post(new RouteSearchCancelAction(holder));
			} catch (LibraServiceInvalidException e) {
				holder.run();
			}
		}
	}

	@Override
	public void onRouteResult(final NTRouteSection section, final RouteResultStore store) {
		NTRouteSummary summary = store.getRouteSummary();
		if (summary != null) {
			summary.getIdentifier().getPriority();
		}

		// セッションを取得
		final SearchSession item = sessions.get(section);
		// Routes for a section with no session are released here, because no one else would take
		// them.
		if (item == null) {
			// セッションがなければ経路を解放
			store.release();
			return;
		}
		// 経路を追加
		item.handle.addRoute(store);
		// The status becomes COMPLETED on the first route, and later routes are still added.
		item.status = ResultStatus.COMPLETED;
	}

	/**
	 * Removing the session first means any later callback for this section finds nothing. The
	 * status stays NONE if neither a route nor an error arrived.
	 */
	@Override
	public void onSectionCleared(final NTRouteSection section) {
		// セッションを取り除く
		final SearchSession item = sessions.remove(section);
		if (item == null) {
			return;
		}
		// コールバック
		final SearchSessionListener listener = item.listener;
		final RouteSearchSession handle = item.handle;
		final ResultStatus status = item.status;
		// The handle is destroyed before notification, so onStopped receives a destroyed handle
		// unless the status is COMPLETED.
		if (status != ResultStatus.COMPLETED) {
			handle.destroy();
		}
		// Reversed handles get onSucceeded or onFailed. All others get onStopped with whatever
		// status was recorded.
		if (handle.reversed) {
			if (status == ResultStatus.COMPLETED) {
				listener.onSucceeded(handle);
			} else {
				listener.onFailed(status);
			}
		} else {
			listener.onStopped(handle, status);
		}
	}

	public void onSearchAborted(final NTRouteSection section) {
		// セッションを取得
		final SearchSession item = sessions.get(section);
		// Only notifies. The session stays in the map until onSectionCleared removes it.
		if (item != null) {
			// 通知
			item.listener.onCancelled();
		}
	}

	@Override
	public void onSummaryList(final NTRouteSection section, final List<NTRouteSummary> summaries) {
		for (NTRouteSummary summary : summaries) {
			summary.getPriority();
		}
		// セッションを取得
		final SearchSession item = sessions.get(section);
		if (item != null) {
			// Summaries accumulate over repeated calls for the same section.
			item.handle.summaries.addAll(summaries);
		}
	}

	@Override
	public void onError(final NTRouteSection section, final SearchError error) {
		Objects.toString(error);
		// 状態を決定
		final ResultStatus state;
		// An online timeout maps to TIMEOUT, a failed connection to CONNECTION_ERROR, either abort to
		// CANCEL and either terminate to TERMINATE. Every other error falls to SEARCH_ERROR.
		switch (error) {
			default:
				state = ResultStatus.SEARCH_ERROR;
				break;
			case ONLINE_TIMEOUT:
				state = ResultStatus.TIMEOUT;
				break;
			case ONLINE_CANNOTCONNECT:
				state = ResultStatus.CONNECTION_ERROR;
				break;
			case ONLINE_ABORT:
			case OFFLINE_ABORT:
				state = ResultStatus.CANCEL;
				break;
			case ONLINE_TERMINATE:
			case OFFLINE_TERMINATE:
				state = ResultStatus.TERMINATE;
				break;
		}
		// セッションを取得
		final SearchSession item = sessions.get(section);
		// Only records the status, and the listener hears of it when onSectionCleared runs. An
		// error after a route overwrites COMPLETED, so onSectionCleared then destroys the handle.
		if (item != null) {
			// 失敗を保存
			item.status = state;
		}
	}

	/**
	 * Sessions are registered by the search tasks, so a section's start needs nothing here.
	 */
	@Override
	public void onSectionStart(final NTRouteSection section) {
	}

	/**
	 * The required-time route goes to no session: sessions collect the routes of their section.
	 */
	@Override
	public void onResult(final NativeResultHolder result) {
	}

	public interface SearchSessionListener {

		void onStopped(RouteSearchSession info, ResultStatus state);

		void onSucceeded(RouteSearchSession info);

		void onFailed(ResultStatus state);

		void onCancelled();
	}

	/**
	 * State for one section. status starts as NONE and is set by onRouteResult or onError.
	 */
	public static final class SearchSession {

		public final RouteSearchSession handle;
		public final RouteSearchRequest.ResultCallback listener;
		public ResultStatus status = ResultStatus.NONE;

		public SearchSession(RouteSearchSession handle, RouteSearchRequest.ResultCallback listener) {
			this.handle = handle;
			this.listener = listener;
		}

	}

}
