/*
 * Contract for a BLE controller: status code, connection and readiness checks, disconnect and
 * release.
 */
package app.ble;

public interface BleController {

    int getStatus();

    boolean isConnected();

    void disconnect();
    void release();
    boolean isReady();
}
