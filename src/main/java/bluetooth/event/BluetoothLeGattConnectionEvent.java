/*
 * Holds a connection event type together with the BluetoothGatt it concerns, a request result code
 * and a connection state code, and formats them into one line for logging.
 */
package bluetooth.event;

import android.bluetooth.BluetoothGatt;

import app.ble.BleSession;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public final class BluetoothLeGattConnectionEvent
{
    public final BleSession.GattConnectionEvent eventType;
    public final BluetoothGatt gatt;
    public final int requestResult;
    public final int connectState;

    public BluetoothLeGattConnectionEvent(
        @NotNull BleSession.GattConnectionEvent eventType,
        BluetoothGatt gatt,
        int requestResult,
        int connectState
    )
    {
        this.eventType = eventType;
        this.gatt = gatt;
        this.requestResult = requestResult;
        this.connectState = connectState;
    }

    @NotNull
    @Override
    public final String toString()
    {
        // gatt is dereferenced through toString(), so an event built with a null gatt throws
        // NullPointerException here; eventType is marked @NotNull.
        return String.format(
            Locale.JAPAN,
            "BluetoothLeGattConnectionEvent -> DescriptorEventType:%1$s, Gatt:%2$s, RequestResult:%3$d, ConnectState:%4$d",
            eventType.toString(),
            gatt.toString(),
            requestResult,
            connectState
        );
    }
}
