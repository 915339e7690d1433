/*
 * Abstract base joining the HUD component and controller contracts; it holds adapter, manager and
 * HUD context fields, and each onResume calls the subclass's connect.
 */
package app.bluetooth.hud;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.sysazo.shoei.HlHudContext;

import app.hud.HlHudComponent;

public abstract class BluetoothHudBase implements HlHudComponent, BluetoothHudController {
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothManager bluetoothManager;
    public HlHudContext hudContext;

    @Override
    public void onResume() {
        connect();
    }
}
