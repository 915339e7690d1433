package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;

/**
 * The GATT callback of a connection to one helmet HUD device. The device is null once released.
 */
public abstract class GattCallbackBase extends BluetoothGattCallback {
    /** The connection last requested; there is one HUD link at a time. */
    public static volatile GattConnection gattConnection;

    public final BluetoothManager bluetoothManager;
    public BluetoothDevice device;

    protected GattCallbackBase(BluetoothManager bluetoothManager, BluetoothDevice device) {
        this.bluetoothManager = bluetoothManager;
        this.device = device;
    }
}
