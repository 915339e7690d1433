/*
 * Watches Bluetooth adapter state through a single shared BluetoothStateReceiver that is
 * registered on hudContext. connect fetches the adapter from bluetoothManager once and caches it.
 * start and stop register and unregister the shared receiver, guarded by its registered flag so
 * that repeated calls do nothing. release simply calls stop.
 */
package com.sysazo.shoei.domain.service.state;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import app.bluetooth.hud.BluetoothHudBase;
import app.bluetooth.hud.BluetoothStateReceiver;

import com.sysazo.shoei.HlHudContext;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

/**
 * Bluetoothのアダプターを監視するクラス
 */
public final class BluetoothAdapterStateMonitor extends BluetoothHudBase {
    @Override
    public final void connect() {
        // Without a manager, connect logs and leaves the adapter null.
        if (bluetoothManager == null) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("SHOEI");
            logger.d("updateAdapter Bluetooth manager is null.");
            return;
        }
        // Once cached, the adapter is never fetched again.
        if (bluetoothAdapter != null)
            return;
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    @Override
    public final void start() {
        // The shared instance is created lazily here and in stop, so a stop before any start
        // creates an unregistered receiver and returns.
        if (BluetoothStateReceiver.instance == null) {
            BluetoothStateReceiver.instance = new BluetoothStateReceiver();
        }
        BluetoothStateReceiver receiver = BluetoothStateReceiver.instance;
        HlHudContext context = hudContext;
        // The flag lives on the shared instance, so a second start, from this monitor or another
        // one, registers nothing.
        if (receiver.registered) {
            return;
        }
        receiver.callback = this;
        receiver.registered = true;
        // The filter starts empty and listens only to ACTION_STATE_CHANGED.
        IntentFilter filter = new BluetoothAdapterStateReceiver$1();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 4: RECEIVER_NOT_EXPORTED
        ContextCompat.registerReceiver(context, receiver, filter, 4);
        Timber.Forest logger = Timber.Forest;
        logger.tag("SHOEI");
        logger.i("Bluetoothアダプター状態変更通知登録が完了しました。");
    }

    @Override
    public final void stop() {
        if (BluetoothStateReceiver.instance == null) {
            BluetoothStateReceiver.instance = new BluetoothStateReceiver();
        }
        BluetoothStateReceiver receiver = BluetoothStateReceiver.instance;
        Context context = hudContext;
        if (!receiver.registered) {
            return;
        }
        // The callback is cleared before unregistering.
        receiver.callback = null;
        context.unregisterReceiver(receiver);
        Timber.Forest logger = Timber.Forest;
        logger.tag("SHOEI");
        logger.i("Bluetoothアダプター状態変更通知の解除が完了しました。");
        // The flag is reset only after unregisterReceiver returns; if that call throws, the flag
        // stays true.
        receiver.registered = false;
    }

    @Override
    public final boolean isConnected() {
        // This reports whether the device has the Bluetooth LE feature, not whether an adapter or
        // link is active.
        return hudContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public final BluetoothAdapter getAdapter() {
        // Null until connect has obtained an adapter.
        return bluetoothAdapter;
    }

    @Override
    public final boolean isEnabled() {
        // A null adapter counts as disabled. isEnabled never fetches one; only connect does.
        return (bluetoothAdapter != null) && bluetoothAdapter.isEnabled();
    }

    /**
     * Releasing the monitor stops it.
     */
    @Override
    public final void release() {
        // Repeated calls do nothing once the receiver is unregistered, because stop returns early.
        stop();
    }
}
