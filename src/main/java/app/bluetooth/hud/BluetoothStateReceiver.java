/*
 * Broadcast receiver that turns Bluetooth adapter state-change intents into
 * BluetoothAdapterStateEvent posts on the event bus. Null intents, empty actions and any other
 * action are ignored. Every state change is logged, but the event is posted only while callback is
 * non-null.
 */
package app.bluetooth.hud;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util6.EventBusHelper;

import bluetooth.event.BluetoothAdapterStateEvent;

import com.sysazo.shoei.domain.service.state.BluetoothAdapterStateMonitor;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    public static BluetoothStateReceiver instance;
    public BluetoothAdapterStateMonitor callback;

    public boolean registered;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
            logWriter.tag("SHOEI");
            logWriter.i("Adapterの状態が変わりました。");
            // A missing extra reads as BluetoothAdapter.ERROR, so the posted event can carry ERROR
            // for either state.
            int extraPrevious = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR);
            int extraState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // callback only gates the post; the event goes through EventBusHelper, not to callback
            // itself.
            if (callback != null) {
                logWriter.tag("SHOEI");
                logWriter.i("Bluetoothアダプター状態が変わりました。(%1$d -> %2$d)", extraPrevious, extraState);
                EventBusHelper.post(new BluetoothAdapterStateEvent(extraPrevious, extraState));
            }
        }
    }
}
