/*
 * Backs a HUD settings screen: it holds the current HlHudSettingsModel plus connection state,
 * battery level and serial number, and exposes them to Android data binding through getters and
 * notifyPropertyChanged. UI listeners change the model and announce the changed key through
 * HlHudSettingsModel.notifyChanged. onEvent receives SettingsChangedEvent on the main thread,
 * refreshes bound properties and posts an OnSetSettingsClicked carrying the model; brightness
 * sends are throttled. Connection buttons and dialog-opening views post event objects to the bus,
 * while section titles and a few buttons call the navigator directly. The constructor registers on
 * the bus, so destroy must be called to unregister it.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model;

import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;


import app.util6.EventBusHelper;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.shoei.HlHudSettingNavigator;
import com.sysazo.shoei.HlHudContext;

import hudmodel.HlHudSettingsModel;

import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

import androidx.databinding.BaseObservable;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import xu.DisplayAngle;
import xu.DisplayFrequency;
import xu.HlHudSettingsBrightness;
import xu.HudShield;
import xu.IntersectionNotification;
import hudsetting.RouteThresholds;

public class HlHudSettingViewModel extends BaseObservable implements BaseViewModel, HlHudContext.HudStateListener {

    /**
     * HUDとの接続状態
     */
    public enum ConnectionState {
        /**
         * Detail and button texts are swapped between CONNECTED and DISCONNECTED, so the button
         * always offers the opposite action; both in-progress states reuse the disconnected detail
         * text.
         */
        CONNECTED("接続", "切断"),
        DISCONNECTED("切断", "接続"),
        CONNECTING("切断", "切断"),
        RECONNECTING("切断", "切断");

        private final String detailMsg;
        private final String buttonMsg;

        ConnectionState(String detailMsg, String buttonMsg) {
            this.detailMsg = detailMsg;
            this.buttonMsg = buttonMsg;
        }

        public String getDetail() {
            return this.detailMsg;
        }

        public String getButtonMsg() {
            return this.buttonMsg;
        }

        /**
         * Prefixes the enum name, so CONNECTED prints as "ConnectionState:CONNECTED".
         */
        @Override
        public String toString() {
            return "ConnectionState:" + super.toString();
        }

        public boolean isConnected() {
            return this.equals(CONNECTED);
        }

        public boolean isDisconnected() {
            return this.equals(DISCONNECTED);
        }

        public boolean isConnecting() {
            return this.equals(CONNECTING);
        }

        public boolean isReconnecting() {
            return this.equals(RECONNECTING);
        }
    }

    /**
     * 端末設定接続ボタン押下イベント
     */
    public static class ConnectionButtonEvent {

        /**
         * Snapshot of the view model's state at click time, taken by the create*ClickedEvent
         * helpers, so subscribers see the state the user acted on rather than a later one.
         */
        private final ConnectionState connectionState;

        /**
         * Private, and the subclass constructors are private too, so only code inside
         * HlHudSettingViewModel can build these events.
         */
        private ConnectionButtonEvent(ConnectionState connectionState) {
            this.connectionState = connectionState;
        }

        public boolean isConnected() {
            return this.connectionState.isConnected();
        }

        public boolean isDisconnected() {
            return this.connectionState.isDisconnected();
        }

        public boolean isConnecting() {
            return this.connectionState.isConnecting();
        }

        public boolean isReconnecting() {
            return this.connectionState.isReconnecting();
        }
    }

    /**
     * 端末設定接続ボタン押下イベント
     */
    public static class OnConnectionButtonClicked extends ConnectionButtonEvent {

        private OnConnectionButtonClicked(ConnectionState connectionState) {
            super(connectionState);
        }
    }

    /**
     * 端末設定切断ボタン押下イベント
     */
    public static class OnDisconnectionButtonClicked extends ConnectionButtonEvent {

        private OnDisconnectionButtonClicked(ConnectionState connectionState) {
            super(connectionState);
        }
    }

    /**
     * 設定送信ボタン押下イベント
     */
    public class OnSetSettingsClicked {
        /**
         * The same object as the view model's currentModel, not a copy, so later edits made before
         * a subscriber reads it are visible through this field.
         */
        public final HlHudSettingsModel model;
        /**
         * Filled from enabledNotification, which is set only by the constructor.
         */
        public final boolean checkedNotification;

        /**
         * OnSetSettingsClicked is a non-static inner class, so each instance also keeps a
         * reference to the view model that created it.
         */
        private OnSetSettingsClicked(HlHudSettingsModel model, boolean checkedNotification) {
            this.model = model;
            this.checkedNotification = checkedNotification;
        }
    }

    /**
     * 設定送信ボタン押下イベントの処理用
     */
    public interface OnClickListener {
        void onEvent(OnSetSettingsClicked event);
    }

    /**
     * シールド設定ダイアログ表示要求イベント
     */
    public class ShieldSettingDialogRequest {
        /**
         * Selection at click time, passed so the dialog can preselect it.
         */
        private final HudShield selectedShield;

        private ShieldSettingDialogRequest(HudShield selectedShield) {
            this.selectedShield = selectedShield;
        }

        public HudShield getSelectedShield() {
            return selectedShield;
        }
    }

    /**
     * 映し込み角設定ダイアログ表示要求イベント
     */
    public class DisplayAngleSettingDialogRequest {
        private final DisplayAngle selectedAngle;

        private DisplayAngleSettingDialogRequest(DisplayAngle selectedAngle) {
            this.selectedAngle = selectedAngle;
        }

        public DisplayAngle getSelectedDisplayAngle() {
            return selectedAngle;
        }
    }

    /**
     * 表示の秒間フレーム数設定ダイアログ表示要求イベント
     */
    public class DisplayFrequencySettingDialogRequest {
        private final DisplayFrequency selectedFrequency;

        private DisplayFrequencySettingDialogRequest(DisplayFrequency selectedFrequency) {
            this.selectedFrequency = selectedFrequency;
        }

        public DisplayFrequency getSelectedDisplayFrequency() {
            return selectedFrequency;
        }
    }

    /**
     * 設定ダイアログ表示要求イベントの処理用
     */
    public interface DialogRequestListener {
        void onEvent(ShieldSettingDialogRequest event);

        void onEvent(DisplayAngleSettingDialogRequest event);

        void onEvent(DisplayFrequencySettingDialogRequest event);

    }

    /**
     * Minimum gap between two brightness sends; sendBrightnessSetting uses it both as the
     * threshold and as the delay of a deferred send.
     */
    public static final long BRIGHTNESS_UPDATE_INTERVAL = 300L; // milli sec
    public static final long WAIT_MSEC = 6000L;
    /**
     * Bounds of the seek bar progress, 0 to 4 inclusive; brightnessProgressChanged pushes
     * out-of-range progress back to the nearest bound.
     */
    public static final int BRIGHTNESS_MIN = 0;
    public static final int BRIGHTNESS_MAX = 4;

    private final HlHudSettingNavigator navigator;
    /**
     * Never null after construction; every getter and listener reads and writes this one instance
     * in place.
     */
    private HlHudSettingsModel currentModel;
    private ConnectionState connectionState = ConnectionState.DISCONNECTED;
    private int remainedBattery = 0;
    private boolean enabledNotification = true;
    /**
     * Raw value shown to binding and handed to the navigator when the name-change button is
     * pressed.
     */
    private String hudSerialNumber = "";
    /**
     * Public field read directly by binding; enableSetDeviceNameButton changes it and raises a
     * binding property id.
     */
    public boolean isEnabledSetDeviceNameButton = true;
    private Handler enableSettingHudDeviceNameHandler = new Handler();
    /**
     * Non-null only while a deferred brightness send is pending; sendBrightnessSetting uses that
     * as the pending flag.
     */
    private Handler sendBrightnessHandler = null;
    /**
     * Starts at construction time, so a brightness change within the first 300 ms after
     * construction is deferred rather than sent at once.
     */
    private long beforeSendTime = System.currentTimeMillis();

    public HlHudSettingViewModel(ConnectionState connectionState,
                                 int remainedBattery,
                                 HlHudSettingsModel model,
                                 boolean enabledNotification,
                                 String hudSerialNumberStr,
                                 HlHudSettingNavigator navigator) {
        this.connectionState = connectionState;
        this.remainedBattery = remainedBattery;
        // A null model falls back to HlHudSettingsModel.createDefault(), so the getters never
        // dereference null.
        this.currentModel = model != null ? model : HlHudSettingsModel.createDefault();
        this.enabledNotification = enabledNotification;
        this.hudSerialNumber = hudSerialNumberStr;
        this.navigator = navigator;

        // Registration makes onEvent live from here on; it stays registered until destroy runs.
        EventBusHelper.register(this);
    }

    @Override
    public void destroy() {
        EventBusHelper.unregister(this);
    }

    /**
     * Converts the model's brightness value into the seek bar scale with
     * RouteThresholds.toProgress; brightnessProgressChanged performs the reverse lookup.
     */
    public int getBrightnessSeekBarPosition() {
        return RouteThresholds.toProgress(this.currentModel.brightness.getValue());
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public int getDisplayAngleLabelId() {
        return currentModel.displayAngle.labelId;
    }

    public int getDisplayFrequencyLabelId() {
        return currentModel.displayFrequency.labelId;
    }

    public String getHudSerialNumber() {
        return hudSerialNumber;
    }

    public IntersectionNotification.IntersectionNotificationType getIntersectionNotification() {
        return currentModel.intersectionNotification.getType();
    }

    public int getIntersectionNotificationLabelId() {
        return currentModel.intersectionNotification.getType().labelId;
    }

    /**
     * Negative levels mean no reading and render as "−−%"; otherwise the value is right-aligned in
     * three characters, e.g. 85 gives " 85%", 5 gives "  5%" and 100 gives "100%".
     */
    public String getRemainedBatteryString() {

        // The tag applies only to the next Timber log call, so it is set again before each log in
        // this class.
        Timber.Forest.tag("SHOEI");
        Timber.Forest.d("HL-HUD BatteryStatus Level:%d", this.remainedBattery);

        if (this.remainedBattery < 0) {
            return "−−%";
        }

        // A fixed locale keeps the digit formatting independent of the device locale.
        return String.format(Locale.JAPAN, "%3d%%", remainedBattery);
    }

    public int getShieldLabelId() {
        return currentModel.shield.labelId;
    }

    /**
     * Each of these isEnabled* getters reads the enabled flag of one SettingKey from currentModel,
     * so bound switches show the model's stored state.
     */
    public boolean isEnabledAfterNextGuidePointNotify() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.AFTER_NEXT_GUIDE_POINT_NOTIFY).isEnabled();
    }

    public boolean isEnabledBatteryAlertNotivication() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.BATTERY_ALERT_NOTIFICATION).isEnabled();
    }

    public boolean isEnabledBatteryStatus() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.BATTERY_STATUS).isEnabled();
    }

    public boolean isEnabledClock() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.CLOCK).isEnabled();
    }

    public boolean isEnabledGoalArrivalTime() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.GOAL_ARRIVAL_TIME).isEnabled();
    }

    public boolean isEnabledGoalDistance() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.GOAL_DISTANCE).isEnabled();
    }

    public boolean isEnabledNextGuidePointName() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.NEXT_GUIDE_POINT_NAME).isEnabled();
    }

    public boolean isEnabledPhoneNotification() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.PHONE_NOTIFICATION).isEnabled();
    }

    public boolean isEnabledSmartphoneBatteryStatus() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.SMART_PHONE_BATTERY_STATUS).isEnabled();
    }

    public boolean isEnabledViaArrivalTime() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.VIA_ARRIVAL_TIME).isEnabled();
    }

    public boolean isEnabledViaDistance() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.VIA_DISTANCE).isEnabled();
    }

    public boolean isEnabledVicsInfoNotification() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.VICS_NOTIFICATION).isEnabled();
    }

    public boolean isEnabledVolumeLevelNotivication() {
        return currentModel.getSetting(HlHudSettingsModel.SettingKey.VOLUME_LEVEL_NOTIFICATION).isEnabled();
    }

    /**
     * Whichever of the three display keys changed, the same three fixed binding property ids are
     * raised together.
     */
    private void notifyDisplayShowSettingsChangedIfNeed(HlHudSettingsModel.SettingKey changedKey) {
        if (changedKey.equals(HlHudSettingsModel.SettingKey.SHIELD) ||
                changedKey.equals(HlHudSettingsModel.SettingKey.DISPLAY_ANGLE) ||
                changedKey.equals(HlHudSettingsModel.SettingKey.DISPLAY_FREQUENCY)) {
            notifyPropertyChanged(245);
            notifyPropertyChanged(46);
            notifyPropertyChanged(49);
        }
    }

    /**
     * Only INTERSECTION_NOTIFICATION raises its binding id; other keys do nothing here.
     */
    private void notifyIntersectionNotificationChangedIfNeed(HlHudSettingsModel.SettingKey changedKey) {
        if (changedKey.equals(HlHudSettingsModel.SettingKey.INTERSECTION_NOTIFICATION)) {
            notifyPropertyChanged(120);
        }
    }

    /**
     * ThreadMode.MAIN makes the bus deliver this on the UI thread, which the Handler created in
     * sendBrightnessSetting relies on to post to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HlHudSettingsModel.SettingsChangedEvent event) {
        // The source is compared by class name, so an event from any instance of this class
        // passes, not only from this instance.
        if (event.keys.isEmpty() || !this.getClass().getName().equals(event.source.getName())) {
            // 変更が無い、イベントを発行した自分以外からのイベントは処理しない
            return;
        }

        // Set once a BRIGHTNESS key is found; despite the name, true routes to the throttled
        // brightness send, not to skipping it.
        boolean isSkipSendSettingBrightness = false;
        // The loop stops at the first BRIGHTNESS key, so keys after it in the same event raise no
        // binding notifications; keys before it still do.
        for (HlHudSettingsModel.SettingKey changedKey : event.keys) {
            notifyDisplayShowSettingsChangedIfNeed(changedKey);
            notifyIntersectionNotificationChangedIfNeed(changedKey);

            if (changedKey == HlHudSettingsModel.SettingKey.BRIGHTNESS) {
                isSkipSendSettingBrightness = true;
                break;
            }
        }

        // Brightness updates arrive in bursts while the slider is dragged, so they go through the
        // throttle; any other change posts the full settings at once.
        if (isSkipSendSettingBrightness) {
            sendBrightnessSetting();
        } else {
            // HUDに設定を送信する
            EventBusHelper.post(createSetSettingsClickedEvent());
        }
    }

    /**
     * Both click events copy the current connectionState, so subscribers can decide what the press
     * means in that state.
     */
    private OnConnectionButtonClicked createConnectionClickedEvent() {
        return new OnConnectionButtonClicked(this.connectionState);
    }

    private OnDisconnectionButtonClicked createDisconnectionClickedEvent() {
        return new OnDisconnectionButtonClicked(this.connectionState);
    }

    /**
     * Builds the send event used by the set button, by onEvent and by both brightness send paths.
     */
    private OnSetSettingsClicked createSetSettingsClickedEvent() {
        return new OnSetSettingsClicked(this.currentModel, this.enabledNotification);
    }

    /**
     * Raises a binding property id so the view bound to isEnabledSetDeviceNameButton rereads the
     * field.
     */
    private void enableSetDeviceNameButton(boolean enabled) {
        this.isEnabledSetDeviceNameButton = enabled;
        notifyPropertyChanged(129);
    }

    private boolean isLessBrightnessMin(int percent) {
        return percent < BRIGHTNESS_MIN;
    }

    private boolean isOverBrightnessMax(int percent) {
        return percent > BRIGHTNESS_MAX;
    }

    /**
     * Used by onHudConnectionChanged as well as by callers; each call notifies binding even if the
     * state did not change.
     */
    public void setConnectionState(ConnectionState state) {
        this.connectionState = state;
        notifyPropertyChanged(35);
    }

    /**
     * The reference check skips unchanged values, so reselecting the current angle posts no change
     * event and sends nothing to the HUD.
     */
    public void setDisplayAngle(DisplayAngle angle) {
        if (currentModel.displayAngle == angle) {
            return;
        }
        currentModel.displayAngle = angle;
        // The static notifier announces the key; onEvent handles SettingsChangedEvent, refreshing
        // the bound labels and sending the settings.
        HlHudSettingsModel.notifyChanged(HlHudSettingsModel.SettingKey.DISPLAY_ANGLE);
    }

    /**
     * Same pattern as setDisplayAngle: unchanged values return early; a new value is stored and
     * announced under DISPLAY_FREQUENCY.
     */
    public void setDisplayFrequency(DisplayFrequency frequency) {
        if (currentModel.displayFrequency == frequency) {
            return;
        }
        currentModel.displayFrequency = frequency;
        HlHudSettingsModel.notifyChanged(HlHudSettingsModel.SettingKey.DISPLAY_FREQUENCY);
    }

    /**
     * Always raises the binding id, even when the same number is set again.
     */
    public void setHudSerialNumber(String hudSerialNumber) {
        this.hudSerialNumber = hudSerialNumber;
        notifyPropertyChanged(99);
    }

    /**
     * Two effects with different rules: the enabled flag is written on every call, but a change
     * event is announced only when the type itself changes.
     */
    public void setIntersectionNotification(IntersectionNotification.IntersectionNotificationType notificationType) {
        Timber.Forest.tag("SHOEI");
        Timber.Forest.d("onIntersectionCheckedChanged : %s", notificationType);
        // OFF disables the setting; any other type enables it, e.g. switching from OFF to another
        // type stores true and then announces the new type.
        boolean settingEnabled = notificationType != IntersectionNotification.IntersectionNotificationType.OFF;
        this.currentModel.setEnabled(HlHudSettingsModel.SettingKey.INTERSECTION_NOTIFICATION, settingEnabled);
        IntersectionNotification intersectionNotification = this.currentModel.intersectionNotification;
        // Because the enabled flag was already written above, an unchanged type still updates the
        // flag but triggers no change event.
        if (intersectionNotification.getType() == notificationType) {
            return;
        }
        intersectionNotification.setType(notificationType);
        HlHudSettingsModel.notifyChanged(HlHudSettingsModel.SettingKey.INTERSECTION_NOTIFICATION);
    }

    /**
     * Accepts any int, including negative values, which getRemainedBatteryString shows as no
     * reading.
     */
    public void setRemainedBattery(int percent) {
        this.remainedBattery = percent;
        notifyPropertyChanged(229);
    }

    /**
     * Same pattern as the other display setters: unchanged values return early, new ones are
     * stored and announced under SHIELD.
     */
    public void setShield(HudShield shield) {
        if (currentModel.shield == shield) {
            return;
        }
        currentModel.shield = shield;
        HlHudSettingsModel.notifyChanged(HlHudSettingsModel.SettingKey.SHIELD);
    }

    /**
     * Dispatches on the clicked view's id to the matching navigator call; any other id is ignored.
     */
    public View.OnClickListener settingsTitleClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.hud_display_show_settings_title) {
                // 表示設定を提示要求
                navigator.onClickHudDisplayShowSetting();
            } else if (v.getId() == R.id.hud_display_item_settings_title) {
                // 表示項目設定を提示要求
                navigator.onClickHudDisplayItemSetting();
            } else if (v.getId() == R.id.hud_display_notification_settings_title) {
                // 通知設定を提示要求
                navigator.onClickHudDisplayNotificationSetting();
            } else if (v.getId() == R.id.hud_update_settings_title) {
                // アップデートを提示要求
                navigator.onClickHudUpdate();
            }
        }
    };

    /**
     * Both connection listeners only post an event to the bus; acting on it is left to its
     * subscribers.
     */
    public View.OnClickListener connectionButtonClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBusHelper.post(createConnectionClickedEvent());
        }
    };

    public View.OnClickListener disconnectionButtonClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBusHelper.post(createDisconnectionClickedEvent());
        }
    };

    /**
     * Passes the current serial number so the navigator can prefill the change screen.
     */
    public View.OnClickListener onClickHudSerialNumberChangeButton = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // HUDデバイス名変更を提示指示
            navigator.onClickHudSerialNumberChangeButton(getHudSerialNumber());
        }
    };

    /**
     * HUD callbacks forward to the public setters, so binding is refreshed the same way as when
     * state is set directly.
     */
    @Override
    public void onBatteryStateChanged(int percentage) {
        setRemainedBattery(percentage);
    }

    /**
     * Display on/off reports leave the view model unchanged.
     */
    @Override
    public void onDisplayStateChanged(boolean isOn) {

    }

    @Override
    public void onHudConnectionChanged(HlHudSettingViewModel.ConnectionState state) {
        setConnectionState(state);
    }

    /**
     * Turns slider progress into a stored brightness value; each step below relies on
     * RouteThresholds to convert between scales.
     */
    public SeekBarBindingAdapter.OnProgressChanged brightnessProgressChanged = new SeekBarBindingAdapter.OnProgressChanged() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("Brightness progress : %d, fromUser : %b", progress, fromUser);
            // Out-of-range progress is pushed back to the nearest bound and nothing is stored for
            // that call.
            if (isOverBrightnessMax(progress)) {
                seekBar.setProgress(BRIGHTNESS_MAX);
                return;
            }
            if (isLessBrightnessMin(progress)) {
                seekBar.setProgress(BRIGHTNESS_MIN);
                return;
            }

            // 値を比較する際は比較しやすい値に変換したものを用いる
            int userBrightness = 3;
            // Finds the first value 1 to 5 whose progress matches; if none matches, 3 is kept.
            for (int resultBrightness : new int[]{1, 2, 3, 4, 5}) {
                if (RouteThresholds.toProgress(resultBrightness) == progress) {
                    userBrightness = resultBrightness;
                    break;
                }
            }

            // Reduces the value to its group; from here on the variable holds a group, not a
            // brightness value.
            userBrightness = RouteThresholds.toGroup(userBrightness);

            int adjustedBrightness = 3;
            // Picks the smallest value 1 to 5 in that group, so values that share a group collapse
            // to one; e.g. if 4 and 5 shared a group, a progress matching 5 would store 4. If none
            // matches, 3 is kept.
            for (int resultBrightness : new int[]{1, 2, 3, 4, 5}) {

                if (RouteThresholds.toGroup(resultBrightness) == userBrightness) {
                    adjustedBrightness = resultBrightness;
                    break;
                }
            }

            // No event when the value is unchanged, so small slider moves within one group send
            // nothing.
            if (currentModel.brightness.getValue() == adjustedBrightness) {
                return;
            }
            // Replaces the brightness object rather than mutating it, then announces BRIGHTNESS,
            // which onEvent routes to sendBrightnessSetting.
            currentModel.brightness = HlHudSettingsBrightness.fromValue(adjustedBrightness);
            HlHudSettingsModel.notifyChanged(HlHudSettingsModel.SettingKey.BRIGHTNESS);
        }
    };

    /**
     * Throttles brightness sends to one per interval; a deferred send posts currentModel as it
     * stands when it fires, so only the latest brightness is sent.
     */
    private synchronized void sendBrightnessSetting() {
        // Example: after a send at t=0, a change at t=100 schedules a send for t=400; a change at
        // t=250 only moves the stamp; the deferred send fires at t=400 and stamps 400; a change at
        // t=500 is then deferred again.
        if (System.currentTimeMillis() - beforeSendTime >= BRIGHTNESS_UPDATE_INTERVAL) {
            beforeSendTime = System.currentTimeMillis();
            EventBusHelper.post(createSetSettingsClickedEvent());
        } else {
            // A send is already pending and will pick up this change; moving the stamp means a
            // later change must wait a full interval after this one to be sent directly.
            if (sendBrightnessHandler != null) {
                beforeSendTime = System.currentTimeMillis();
                return;
            }
            // new Handler() binds to the calling thread's looper; onEvent delivers on the main
            // thread, so the send runs on the main looper.
            sendBrightnessHandler = new Handler();
            sendBrightnessHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    beforeSendTime = System.currentTimeMillis();
                    // Clearing the field lets the next change within the interval schedule a new
                    // deferred send.
                    sendBrightnessHandler = null;
                    // HUDに設定を送信する
                    EventBusHelper.post(createSetSettingsClickedEvent());
                }
            }, BRIGHTNESS_UPDATE_INTERVAL);
        }
    }

    /**
     * The three dialog listeners post a request carrying the current selection; opening the dialog
     * is left to whichever subscriber receives it.
     */
    public View.OnClickListener shieldViewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // シールド設定のダイアログ表示を要求
            EventBusHelper.post(new ShieldSettingDialogRequest(currentModel.shield));
        }
    };

    public View.OnClickListener displayAngleViewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 投影角設定のダイアログ表示を要求
            EventBusHelper.post(new DisplayAngleSettingDialogRequest(currentModel.displayAngle));
        }
    };

    public View.OnClickListener displayFrequencyViewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 秒間フレーム数設定のダイアログ表示を要求
            EventBusHelper.post(new DisplayFrequencySettingDialogRequest(currentModel.displayFrequency));
        }
    };

    /**
     * These switch listeners only call setEnabled on the model and do not call notifyChanged, so
     * the change reaches the HUD with the next send, e.g. from the set button.
     */
    public CompoundButton.OnCheckedChangeListener onGoalArrivalTimeChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onGoalArrivalTimeChanged : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.GOAL_ARRIVAL_TIME, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onGoalDistanceChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onGoalDistanceChanged : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.GOAL_DISTANCE, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onViaArrivalTimeChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onViaArrivalTimeChanged : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.VIA_ARRIVAL_TIME, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onViaDistanceChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onViaDistanceChanged : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.VIA_DISTANCE, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onNextGuidePointNameChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onNextGuidePointNameChanged isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.NEXT_GUIDE_POINT_NAME, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onAfterNextGuidePointNotifyChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onAfterNextGuidePointNotifyChanged isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.AFTER_NEXT_GUIDE_POINT_NOTIFY, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onClockChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onClockChanged : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.CLOCK, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onBatteryStatusChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onBatteryStatusChanged isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.BATTERY_STATUS, isChecked);
        }
    };
    public CompoundButton.OnCheckedChangeListener onSmartphoneBatteryStatusChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onSmartphoneBatteryStatusChanged isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.SMART_PHONE_BATTERY_STATUS, isChecked);
        }
    };

    public CompoundButton.OnCheckedChangeListener onPhoneCheckedChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("onPhoneCheckedChanged isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.PHONE_NOTIFICATION, isChecked);
        }
    };

    /**
     * Passes the current intersection type to the navigator so the selection screen can preselect
     * it.
     */
    public View.OnClickListener intersectionNotificationViewClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 交差点の設定選択を提示指示
            navigator.onClickHudIntersectionNotification(getIntersectionNotification());
        }
    };

    /**
     * Same as the other switch listeners: writes the enabled flag of one key without announcing a
     * change.
     */
    public CompoundButton.OnCheckedChangeListener onVicsCheckedChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("Vics isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.VICS_NOTIFICATION, isChecked);
        }
    };

    public CompoundButton.OnCheckedChangeListener onBatteryAlertCheckedChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("BatteryStatus Alert isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.BATTERY_ALERT_NOTIFICATION, isChecked);
        }
    };

    public CompoundButton.OnCheckedChangeListener onVolumeLevelCheckedChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            Timber.Forest.tag("SHOEI");
            Timber.Forest.d("Volume Level isChecked : %b", isChecked);
            currentModel.setEnabled(HlHudSettingsModel.SettingKey.VOLUME_LEVEL_NOTIFICATION, isChecked);
        }
    };

    /**
     * Sends the whole current model together with enabledNotification, including switch changes
     * that were not sent yet.
     */
    public View.OnClickListener onSetButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBusHelper.post(createSetSettingsClickedEvent());
        }
    };
}
