/*
 * Holds a service event type, the BluetoothGatt it concerns and a status code, and formats them
 * into one line for logging.
 */
package bluetooth.event;

import android.bluetooth.BluetoothGatt;

import app.ble.BleSession;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public final class BluetoothLeGattServiceDiscoveringEvent
{
    public final BleSession.GattServiceEvent eventType;
    public final BluetoothGatt gatt;
    public final int status;

    public BluetoothLeGattServiceDiscoveringEvent(
            @NotNull BleSession.GattServiceEvent eventType,
            BluetoothGatt bluetoothGatt,
            int status
    )
    {

        this.eventType = eventType;
        this.gatt = bluetoothGatt;
        this.status = status;
    }

    @NotNull
    @Override
    public final String toString()
    {
        // The objects are passed to %s without calling toString() on them, so a null gatt prints
        // as null instead of throwing.
        return String.format(
            Locale.JAPAN,
            "BluetoothLeGattServiceDiscoveringEvent -> CharacteristicEventType:%1$s, BluetoothGatt:%2$s, Status:%3$d",
            eventType,
            gatt,
            status
        );
    }
}
