/*
 * Keeps a simulation controller's settings and listener handle, leaving the simulation itself to
 * subclasses. A starter setting is staged in pendingSetting until a subclass promotes it, and
 * getStarterSetting shows the staged one if present. A dynamic setting is stored at once but
 * passed to updateSettings only when its range changes. Both getters hand out new copies.
 */
package app.carlocation;

import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import logging.ErrorLog;
import settings.DistanceStarterSetting;
import settings.RefreshRateSetting;
import settings.SettingStore;

public abstract class SimulationControllerBase implements SettingStore {

	static {
		ErrorLog.tagOf(SimulationControllerBase.class);
	}

	public DistanceStarterSetting pendingSetting;
	// 設定値を格納するメンバフィールド
	public DistanceStarterSetting starterSetting = new DistanceStarterSetting();
	public RefreshRateSetting dynamicSetting;
	/** 測位受信用リスナ */
	public SessionDispatcherHandle listener;

	public SimulationControllerBase() {

	}

	@Override
	public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
		RefreshRateSetting dynamicSettingBeforeUpdate = this.dynamicSetting;
		this.dynamicSetting = new RefreshRateSetting((RefreshRateSetting) setting);
		// The first setting always triggers an update. After that, replacing ranges 40 to 80 with
		// 40 to 80 gives no update, while 50 to 80 does. The stored copy is replaced either way.
		if (dynamicSettingBeforeUpdate != null
				&& dynamicSettingBeforeUpdate.minRange == this.dynamicSetting.minRange
				&& dynamicSettingBeforeUpdate.maxRange == this.dynamicSetting.maxRange) {
			// 変更なし
		} else {
			updateSettings(this.dynamicSetting);
		}
	}

	@Override
	public final AbsLibraDynamicSetting getDynamicSetting() {
		return new RefreshRateSetting(dynamicSetting);
	}

	/**
	 * Staged only; the current starterSetting stays in force until a subclass moves this copy
	 * over.
	 */
	@Override
	public final void setStarterSetting(AbsLibraStarterSetting setting) {
		pendingSetting = new DistanceStarterSetting((DistanceStarterSetting) setting);
	}

	@Override
	public final AbsLibraStarterSetting getStarterSetting() {
		return new DistanceStarterSetting(pendingSetting != null ? pendingSetting : starterSetting);
	}

	public abstract void reset();

	public abstract void updateSettings(RefreshRateSetting stateWrapper);

	public abstract boolean isActive();

	public abstract boolean isPaused();

	public abstract boolean pause();

	public abstract boolean resume();

	/** Moves the running simulation skipMillis ahead along the route and lets it run on. */
	public abstract boolean resume(int skipMillis);

	public abstract boolean setTargetSpeed(int speedKMPerHour);

	public abstract boolean start(RouteResultStore snapshot, int segmentIdx, NTRoutePosition seekPoint);

	public abstract boolean stop();

}
