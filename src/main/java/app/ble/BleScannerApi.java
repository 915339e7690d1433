package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * The scanner the HUD's BLE session looks for its device with: it picks the saved device out of
 * scan results and stops its scan.
 */
public interface BleScannerApi {

    BluetoothDevice findDevice(ScanResult result);

    void stopScan();
}
