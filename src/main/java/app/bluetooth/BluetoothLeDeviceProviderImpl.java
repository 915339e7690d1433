/*
 * Link-state and service-discovery callbacks go unchanged to the HudBleConnection session. Reads,
 * writes and notifications become CharacteristicEvent or DescriptorEvent posts. The device,
 * bluetoothManager and gattConnection it uses are fields of GattCallbackBase.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;

import app.ble.HudBleConnection;
import app.util6.EventBusHelper;
import bluetooth.event.CharacteristicEvent;
import bluetooth.event.DescriptorEvent;

/**
 * The GATT callback of a HUD connection: connection and service discovery go to the BLE session,
 * characteristic and descriptor callbacks are posted on the event bus for the command sender.
 */
public final class BluetoothLeDeviceProviderImpl extends GattCallbackBase {
    private final HudBleConnection session;

    public BluetoothLeDeviceProviderImpl(BluetoothManager bluetoothManager, BluetoothDevice device,
                                         HudBleConnection session) {
        super(bluetoothManager, device);
        this.session = session;
    }

    /** True while the system reports the device's GATT link as connected. */
    public boolean isConnected() {
        // The field is read once, so the null check and the query see the same device.
        BluetoothDevice current = device;
        // This asks the system rather than the callbacks. Connecting or disconnecting states count
        // as not connected.
        return current != null && bluetoothManager != null
                && bluetoothManager.getConnectionState(current, BluetoothProfile.GATT)
                == BluetoothProfile.STATE_CONNECTED;
    }

    /** Disconnects the GATT requested for this device, if any. */
    public void disconnect() {
        // A local copy, so the checks and the call use the same connection.
        GattConnection connection = gattConnection;
        // A connection held for a different device is left alone. BluetoothGatt.disconnect only
        // requests the drop; the outcome arrives later through onConnectionStateChange.
        if (connection != null && connection.gatt != null && connection.device.equals(device)) {
            connection.gatt.disconnect();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        session.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        session.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The status is passed through, so subscribers can tell a failed read or write from a
        // successful one.
        EventBusHelper.post(new CharacteristicEvent(CharacteristicEvent.CharacteristicEventType.READ, characteristic, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        EventBusHelper.post(new CharacteristicEvent(CharacteristicEvent.CharacteristicEventType.WRITE, characteristic, status));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // A change notification carries no status, so GATT_SUCCESS is posted to give every
        // CharacteristicEvent one.
        EventBusHelper.post(new CharacteristicEvent(CharacteristicEvent.CharacteristicEventType.CHANGED, characteristic, BluetoothGatt.GATT_SUCCESS));
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        EventBusHelper.post(new DescriptorEvent(DescriptorEvent.DescriptorEventType.READ, descriptor, status));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        EventBusHelper.post(new DescriptorEvent(DescriptorEvent.DescriptorEventType.WRITE, descriptor, status));
    }
}
