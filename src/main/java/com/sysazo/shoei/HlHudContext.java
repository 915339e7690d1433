/*
 * A ContextWrapper that holds the HUD's connection state and battery state and pushes changes to
 * the registered HudStateListeners. The constructor registers the object on the EventBus and then
 * requests a settings load; the LoadResult and SaveResult handlers fill settingsModel and
 * checkedNotification later on a background thread. updateConnectionState stores the new state and
 * notifies listeners, and when the new state is not connected it calls updateBatteryLevel(0),
 * which rebuilds hudStatus and notifies listeners again.
 */
package com.sysazo.shoei;

import android.content.Context;
import android.content.ContextWrapper;

import app.map.control.MapController;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingsDataStore;

import app.util6.EventBusHelper;

import hudmodel.HlHudSettingsModel;
import hudmodel.HlHudStateModel;

import app.hud.HlHudComponent;

import timber.log.Timber;

import hudstatus.BatteryStatus;
import hudstatus.SendAvailability;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * HlHUDとの接続状態やバッテリー状態を管理し、
 * 登録されたリスナーへ通知するクラス。
 */
public class HlHudContext extends ContextWrapper {

    /** Gives the map controller that is attached at the time of each call (or null). */
    public final Function0<MapController> mapMenuCallbacks;
    /**
     * updateBatteryLevel replaces this object with a new one rather than changing it in place.
     */
    public HlHudStateModel hudStatus;
    public final LinkedHashMap<String, HlHudComponent> pendingSessions = new LinkedHashMap<>();
    public HudResponseListener responseListener;
    public HlHudSettingViewModel.ConnectionState connectionState;
    public volatile boolean running = false;
    /**
     * Stays true until the first LoadResult arrives; every later LoadResult is ignored.
     */
    public boolean awaitingSettings = true;

    public final ArrayList<HudStateListener> listeners;
    public HlHudSettingsModel settingsModel;
    public boolean checkedNotification;

    public interface HudResponseListener {
        void onGetHudVersionCommandResponseReceived(byte[] receiveBuffer);

        void onUpdateCommandResponseReceived(byte[] bytes);

        void onUpdateDataReceived();
    }

    public interface HudStateListener {
        void onHudConnectionChanged(
                HlHudSettingViewModel.ConnectionState connectionState);

        void onBatteryStateChanged(int batteryLevel);

        void onDisplayStateChanged(boolean isDisplayed);
    }

    public HlHudContext(Context base, Function0<MapController> callbacks) {
        super(base);

        this.mapMenuCallbacks = callbacks;
        this.hudStatus = new HlHudStateModel(HlHudStateModel.builder());
        this.connectionState = HlHudSettingViewModel.ConnectionState.DISCONNECTED;
        this.awaitingSettings = true;
        listeners = new ArrayList<>();
        // Registration comes before the load request, so the resulting LoadResult can reach
        // onEvent.
        EventBusHelper.register(this);
        HlHudSettingsDataStore.requestLoad(this);
    }

    /**
     * ASYNC mode runs this handler on an EventBus background thread, not the caller's thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(HlHudSettingsDataStore.SaveResult result) {
        // A failed save leaves the previously held settings unchanged.
        if (!result.isSucceeded()) return;
        settingsModel = result.getModel();
        checkedNotification = result.getCheckedNotification();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(HlHudSettingsDataStore.LoadResult result) {
        // Only the first LoadResult is handled. A failed first load still clears the flag, so
        // settingsModel stays as it was.
        if (!awaitingSettings) return;
        awaitingSettings = false;
        if (result.isSucceeded()) {
            // Extract settings.
            settingsModel = result.getModel();
            checkedNotification = result.getCheckedNotification();
        }
    }

    public final void updateConnectionState(
            HlHudSettingViewModel.ConnectionState newState) {
        Timber.Forest logger = Timber.Forest;
        logger.tag("SHOEI");
        logger.d("updateConnectionState(%1$s -> %2$s)", connectionState, newState);
        // A repeated state is logged and dropped without notifying anyone.
        if (connectionState.equals(newState)) {
            logger.tag("SHOEI");
            logger.i("接続状態に変更がないため、更新処理を破棄します。");
            return;
        }
        // The new state is stored before the listener check, so it is kept even when no listener
        // is registered.
        connectionState = newState;

        if ((listeners == null) || listeners.isEmpty()) {
            // This return also skips the battery reset below, so with no listeners a disconnect
            // leaves the stored battery level as it was.
            return;
        }

        // Null entries in the list are skipped rather than removed.
        for (HudStateListener index :  listeners) {
            if (index == null) {
                continue;
            }
            index.onHudConnectionChanged(connectionState);
        }

        // After a disconnect, listeners get the connection change first and then
        // onBatteryStateChanged(0).
        if (!connectionState.isConnected()) {
            updateBatteryLevel(0);
        }
    }

    public final void updateBatteryLevel(int level) {
        // The net effect of the next four lines is to keep sendAvailability and replace the
        // battery level. For example, level 80 with value 1, updated with 0, gives level 0 with
        // value 1. The battery copy on the next line is overwritten two lines later.
        HlHudStateModel.Builder builder = HlHudStateModel.builder();
        HlHudStateModel.Builder current = this.hudStatus.state;
        builder.batteryStatus = new BatteryStatus(current.batteryStatus.level);
        builder.sendAvailability = new SendAvailability(current.sendAvailability.value);
        builder.batteryStatus = new BatteryStatus(level);
        this.hudStatus = new HlHudStateModel(builder);

        Timber.Forest logger = Timber.Forest;
        logger.tag("SHOEI");
        logger.i(
                "HlHUdState : BatteryStatus=%1$d, AvailableSend=%2$b",
                hudStatus.getBatteryLevel(),
                hudStatus.state.sendAvailability.value == 1);

        if ((listeners == null) || listeners.isEmpty()) {
            return;
        }

        for (HudStateListener index : listeners) {
            if (index == null) {
                continue;
            }
            // Each listener gets the level read back from the newly built model.
            index.onBatteryStateChanged(hudStatus.getBatteryLevel());
        }
    }
}
