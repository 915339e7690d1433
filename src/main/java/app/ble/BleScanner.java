/*
 * Matches BLE scan results against a device name saved in preferences, and stops the platform
 * scan. The constructor builds a BleScanCallback bound to this object. That callback calls
 * findDevice for each result and, under the shared lock, hands a match to the HudBleConnection
 * listener. The saved name is passed through encodeDeviceName before it is compared with the
 * advertised name.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.text.TextUtils;

import app.bluetooth.hud.BluetoothHudController;
import app.util8.PreferencesKt;
import timber.log.Timber;

// 保存済みのデバイス名に一致する BLE 端末をスキャン結果から探すクラス
public final class BleScanner implements BleScannerApi {
    public final BluetoothHudController adapter;
    public BluetoothLeScanner scanner;
    public final BleScanCallback scanCallback;
    public final HudBleConnection listener;
    /**
     * Monitor the scan callback holds while it stops scanning and starts the GATT connection.
     */
    public final Object lock;
    public final Context context;


    private static final String DIGIT_ARRAY =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Turns each of the first three two-digit decimal pairs into one base-62 character and
     * prefixes S. A pair of 0 or below gives '0', and pairs of 62 and up wrap. Example:
     * "011062XYZ" maps 1 to '1', 10 to 'A' and 62 to '0', giving "S1A0XYZ". Names shorter than six
     * characters, or with non-numeric pairs, throw.
     */
    public static String encodeDeviceName(String name) {
        int firstPair = Integer.parseInt(name.substring(0, 2));
        int secondPair = Integer.parseInt(name.substring(2, 4));
        int thirdPair = Integer.parseInt(name.substring(4, 6));
        String rest = name.substring(6); // 残りはそのまま
        // 2桁を1桁に変換（62進数）

        String first = "0";
        if (firstPair > 0) {
            first = DIGIT_ARRAY.charAt(firstPair % 62 ) + "";
        }
        String second = "0";
        if (secondPair > 0) {
            second = DIGIT_ARRAY.charAt(secondPair % 62 ) + "";
        }
        String third = "0";
        if (thirdPair > 0) {
            third = DIGIT_ARRAY.charAt(thirdPair % 62 ) + "";
        }
        return "S" + first + second + third + rest;
    }


    public BleScanner(
            BluetoothHudController adapter,
            HudBleConnection hudListener,
            Context context
    ) {

        this.lock = new Object();
        this.adapter = adapter;
        this.listener = hudListener;
        this.context = context;
        this.scanCallback = new BleScanCallback(this);

    }

    /**
     * Returns null unless the record's advertised name is non-empty and equals the encoded saved
     * name. The preference is read on every call, so a changed saved name applies to the next
     * result.
     */
    public final BluetoothDevice findDevice(ScanResult result) {
        // ScanResult から目的のデバイスを探索して BluetoothDevice を返す
        BluetoothDevice device = null;
        if (result != null) {
            ScanRecord scanRecord = result.getScanRecord();
            if (scanRecord != null) {
                String deviceName = scanRecord.getDeviceName();
                if (!TextUtils.isEmpty(deviceName)) {
                    String savedName =
                            PreferencesKt.getPrefString(
                                    this.context, "deviceName", "deviceName", "" // 未保存時のデフォルト値
                            );

                    if (!TextUtils.isEmpty(savedName)
                            && deviceName.equals(encodeDeviceName(savedName))) {
                        device = result.getDevice();
                    }
                }
            }
        }
        return device;
    }

    /**
     * Only logs when no scanner has been set or the adapter reports Bluetooth disabled; otherwise
     * it stops the scan registered with scanCallback, the callback built in the constructor.
     */
    public final void stopScan() {
        BluetoothLeScanner scanner = this.scanner;
        Timber.Forest logger;
        if (scanner == null) {
            logger = Timber.Forest;
            logger.tag("ACME");
            logger.d("stopScan:BluetoothLeScannerがすでにnullです。");
        } else {
            if (!this.adapter.isEnabled()) {
                logger = Timber.Forest;
                logger.tag("ACME");
                logger.d("stopScan:Bluetoothが無効になっています。");
            } else {
                scanner.stopScan(this.scanCallback);
            }
        }
    }
}
