/*
 * Contract for managing a Bluetooth LE GATT connection and reporting whether it is connected and
 * ready.
 */
package com.sysazo.shoei.domain.service.connection;

import app.bluetooth.GattConnection;

public interface IBluetoothLeGattConnectionService {

    void connect();

    void disconnect();

    void close();

    boolean isConnected();

    boolean isReady();

    GattConnection getConnection();
}
