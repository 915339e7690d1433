/*
 * Handles ACTION_BATTERY_CHANGED broadcasts by turning the intent's level fraction and plug type
 * into a BatteryInfo, which it posts on the EventBus. The latest intent is kept on the shared
 * BatteryStateReceiver, where both private helpers read it.
 */
package com.sysazo.shoei.domain.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;

import timber.log.Timber;

import app.util6.EventBusHelper;

/**
 * バッテリー接続状態、残量の変更を検知するHlHUD用のBroadcastReceiver。
 */
public final class BatteryChangedReceiver extends BroadcastReceiver {
    /**
     * Shared holder of the last received intent, read by onBatteryStateChanged and getPluggedType.
     */
    public final BatteryStateReceiver stateReceiver;

    public BatteryChangedReceiver(final BatteryStateReceiver readReceiver) {
        stateReceiver = readReceiver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        // A null intent or an empty action is dropped before anything is stored.
        if (TextUtils.isEmpty(action)) return;

        // Any intent with a non-empty action is stored, even if its action is not
        // ACTION_BATTERY_CHANGED.
        stateReceiver.intent = intent;
        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            onBatteryStateChanged();
        }
    }

    /**
     * バッテリー情報を作成し、EventBusに発行する。
     */
    private void onBatteryStateChanged() {
        float batteryLevelFraction = BatteryStateReceiver.getBatteryLevelFraction(stateReceiver.intent);
        BatteryStateReceiver.BatteryLevel batteryLevel = new BatteryStateReceiver.BatteryLevel(batteryLevelFraction);

        // Plugged values 2, 1 and 4 map to USB, AC and WIRELESS. Any other value, such as 0 or the
        // -1 returned when the extra is missing, maps to NOT_CHARGING. getPluggedType may run up
        // to three times here, reading the same intent each time.
        BatteryStateReceiver.PowerSource powerSource =
            getPluggedType() == BatteryManager.BATTERY_PLUGGED_USB ? BatteryStateReceiver.PowerSource.USB :
            getPluggedType() == BatteryManager.BATTERY_PLUGGED_AC ? BatteryStateReceiver.PowerSource.AC :
            getPluggedType() == BatteryManager.BATTERY_PLUGGED_WIRELESS ? BatteryStateReceiver.PowerSource.WIRELESS :
                    BatteryStateReceiver.PowerSource.NOT_CHARGING;

        BatteryStateReceiver.BatteryInfo batteryInfoLevel =
                new BatteryStateReceiver.BatteryInfo(powerSource, batteryLevel);
        EventBusHelper.post(batteryInfoLevel);

        Timber.Forest logger = Timber.Forest;
        logger.tag("SHOEI");
        logger.i("バッテリー情報が更新されました。\n%s", batteryInfoLevel.toString());
    }

    /**
     * 給電種別を返す。Intentがない場合は-1。
     */
    private int getPluggedType() {
        Intent intent = stateReceiver.intent;
        // -1 is also the fallback when the intent has no EXTRA_PLUGGED extra.
        return intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }
}
