/*
 * Contract for a Bluetooth HUD link: start and stop it, connect, and query adapter state.
 */
package app.bluetooth.hud;

import android.bluetooth.BluetoothAdapter;

public interface BluetoothHudController {
    void start();

    void stop();

    void connect();

    boolean isConnected();

    BluetoothAdapter getAdapter();

    boolean isEnabled();
}
