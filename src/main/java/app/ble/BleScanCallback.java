/*
 * Receives platform BLE scan callbacks and turns them into connection steps on the
 * HudBleConnection held by the owning BleScanner. Batch results and single results both go through
 * BleScanner.findDevice. On the first match, under the scanner's lock, scanning stops and a GATT
 * connection to that device begins. Scan failures, except an already running scan, stop scanning
 * and reset the connection.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

import timber.log.Timber;

public final class BleScanCallback extends ScanCallback {

    public final BleScanner manager;

    public BleScanCallback(BleScanner manager) {
        super();
        this.manager = manager;
    }

    //スキャン結果 バルクした Scanresult
    @Override
    public final void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        Timber.Forest logger = Timber.Forest;
        // A Timber tag applies only to the next log call, so it is set again before each log line
        // below.
        logger.tag("ACME");
        logger.d("BLEスキャン結果を受信しました");

        // An empty batch returns here, before any device lookup.
        if (results.isEmpty()) {
            logger.tag("ACME");
            logger.d("\tスキャン結果が空です");
            return;
        } else {
            for (ScanResult r : results) {

            }
        }

        BleScanner gatt = this.manager;
        List<ScanResult> series = results;
        BluetoothDevice dev = null;
        if (!series.isEmpty()) {
            // Takes the first result in batch order that matches the saved name; later matches in
            // the same batch are ignored.
            for (ScanResult it : series) {
                dev = gatt.findDevice(it);
                if (dev != null) {
                    break;
                }
            }
        }
        if (dev == null) {
            return;
        }
        // Holds the scanner's lock, the same one onScanResult uses, while it stops the scan and
        // then connects the found device.
        synchronized (this.manager.lock) {
            logger.tag("ACME");
            String deviceName = dev.getName();
            logger.d("BluetoothLe端末検索に成功しました。 Device名:[%1$s]", deviceName);
            HudBleConnection listener = this.manager.listener;
            logger.tag("ACME");
            logger.d("received");
            listener.stopAdvertiseScan();
            listener.connectGatt(dev);
        }

    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        String detailMessage = null;
        // Codes 1 to 4 each get their own message; any other code, e.g. 5, falls through to the
        // undefined-code message.
        if (errorCode == 1) {
            detailMessage = "同じ設定で既にスキャン中です。";
        }
        if (errorCode == 2) {
            detailMessage = "スキャンを開始出来ませんでした。";
        }
        if (errorCode == 4) {
            detailMessage = "未サポートの設定です。";
        }
        if (errorCode == 3) {
            detailMessage = "内部エラーが発生しました。";
        }
        if (detailMessage == null) {
            detailMessage = "リファレンス未定義のコードです。";
        }
        Timber.Forest logger = Timber.Forest;
        logger.tag("ACME");
        logger.d("BLEスキャンに失敗しました\n\tErrorCode:[%1$d]\n\tErrorDetail:[%2$s]", errorCode, detailMessage);
        logger.tag("ACME");
        logger.d("スキャンに失敗しました。 ErrorCode{%1$d}", errorCode);
        HudBleConnection listener = this.manager.listener;
        logger.tag("ACME");
        logger.d("received");
        // Code 1, whose message says a scan with the same settings is already running, leaves the
        // scan and connection as they are; every other code stops scanning and resets the
        // connection.
        if (errorCode != 1) {
            listener.stopAdvertiseScan();
            listener.resetConnection();
        }

    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        Timber.Forest logger = Timber.Forest;
        logger.tag("ACME");
        logger.d("BLEスキャン結果を受信しました callbackType:[%1$d]", callbackType);
        logger.tag("ACME");
        logger.d("\tCallbackType:[%1$d]", callbackType);
        // A single result takes the same path as a batch match; a null lookup returns without
        // touching the listener.
        BluetoothDevice dev = this.manager.findDevice(result);
        if (dev == null) {
            return;
        }
        synchronized (this.manager.lock) {
            logger.tag("ACME");
            String deviceName = dev.getName();
            logger.d("BluetoothLe端末検索に成功しました。 Device名:[%1$s]", deviceName);
            HudBleConnection listener = this.manager.listener;
            logger.tag("ACME");
            logger.d("received");
            listener.stopAdvertiseScan();
            listener.connectGatt(dev);
        }

    }
}
