package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * A GATT connection that was requested to the helmet HUD: the device and the GATT the request
 * returned.
 */
public final class GattConnection {
    public final BluetoothDevice device;
    public final BluetoothGatt gatt;

    public GattConnection(BluetoothDevice device, BluetoothGatt gatt) {
        this.device = device;
        this.gatt = gatt;
    }
}
