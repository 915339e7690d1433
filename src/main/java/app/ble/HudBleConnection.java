/*
 * Drives the BLE link to a helmet display. startAdvertiseScan scans for a device whose advertised
 * name is derived from a stored 10-digit serial, and the deprecated searchBondedDevices picks a
 * bonded device by its stored name; the bonded path goes through connectGatt, whose GATT callbacks
 * come back into onConnectionStateChange and onServicesDiscovered. Each connection phase is marked
 * by a pending message of a fixed what code on timeoutHandler, and hasMessages on those codes
 * decides whether a scan may start, a retry may run or a search is already under way. A lost link
 * schedules a rescan after 8 seconds, and an adapter that turns off arms a wait that a later
 * adapter-on event turns into a new scan. Every state change goes to the shared context through
 * setConnectionState, and resetConnection cancels all four timers before releasing GATT and device
 * state.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import bluetooth.event.BluetoothAdapterStateEvent;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;
import com.sysazo.shoei.HlHudContext;

import app.bluetooth.BluetoothLeDeviceProviderImpl;
import app.bluetooth.GattCallbackBase;
import app.bluetooth.GattConnection;

import app.bluetooth.hud.BluetoothHudController;

import java.util.ArrayList;
import java.util.Set;

import timber.log.Timber;

import app.util8.PreferencesKt;

import scan.BleScanStateEvent;

import app.util6.ToastUtils;

public final class HudBleConnection extends BleSession {
    /**
     * Acts as the phase register: a pending message with what 1 to 4 means that phase is active,
     * so the methods below test hasMessages rather than keeping separate flags; scheduling and
     * cancelling hold this object's monitor so the check and the send or remove happen together.
     */
    public final TimeoutHandler timeoutHandler = new HudBleConnection.TimeoutHandler();
    /**
     * Main-thread handler for toasts, the delayed rescan after a disconnect and the repeating scan
     * toast; release clears everything queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by onScanStateChanged to whether the latest scan state is idle; it stays null until the
     * first scan event, and the poller there reads it only after it has been assigned.
     */
    public Boolean scanIdle;

    /** The GATT callback of the last connection request; null before the first. */
    public BluetoothLeDeviceProviderImpl deviceProvider;

    public HudBleConnection(HlHudContext hudContext) {
        super(hudContext);
    }

    /**
     * 結果コード: 1=SUCCESS, 2=HW_IS_UNSUPPORTED, 3=BLUETOOTH_IS_DISABLED, 4=DURING_SCANNING,
     * 5=NO_ADAPTER, 6=BLE_IS_DISABLED, 7=DEVICE_NAME_IS_INVALID
     */
    @Override
    public int startAdvertiseScan() {
        // アドバタイズスキャンのタイマー実行中はスキャン実行中として開始させない
        if (timeoutHandler.hasMessages(1)) {
            // Returns before the logging, toast and state change below, so a scan already running
            // keeps its CONNECTING state and its timer.
            return 4;
        }
        // Created on first use and then reused; stopAdvertiseScan and the timeout handler create
        // it the same way if it is still missing.
        if (null == scanner) {
            scanner = createScanner();
        }

        BleScanner bleScanner = (BleScanner) scanner;
        BluetoothHudController hudController = bleScanner.adapter;
        Timber.Forest logWriter = Timber.Forest;
        int result;
        // The checks run in a fixed order and the first one that fails decides the code; for
        // example, a controller that reports enabled but whose adapter is null gives 5 without the
        // LE scanner being tried.
        if (!hudController.isConnected()) {
            logWriter.tag("SHOEI");
            logWriter.i("H/Wサポートしていません。");
            result = 2;
        } else if (!hudController.isEnabled()) {
            logWriter.tag("SHOEI");
            logWriter.i("Bluetoothが有効になっていません。");
            result = 3;
        } else {
            hudController.connect();
            BluetoothAdapter adapter = hudController.getAdapter();
            if (adapter == null) {
                logWriter.tag("SHOEI");
                logWriter.i("BluetoothAdapterが取得できませんでした。");
                result = 5;
            } else if ((bleScanner.scanner = adapter.getBluetoothLeScanner()) == null) {
                logWriter.tag("SHOEI");
                logWriter.i("BluetoothLE機能が無効の可能性があります。(System)");
                result = 6;
            } else {
                String serialNumber = PreferencesKt.getPrefString(bleScanner.context, "deviceName", "deviceName", "");
                // シリアル番号は10桁の数字のみ有効
                boolean validSerialNumber = serialNumber.length() == 10;
                // Because validSerialNumber is part of the loop condition, the loop stops at the
                // first non-digit; "0123456789" passes, "12345" fails on length, and "01234A6789"
                // fails at index 5, each of the failures giving code 7.
                for (int index = 0; validSerialNumber && index < serialNumber.length(); index++) {
                    if (!Character.isDigit(serialNumber.charAt(index))) {
                        validSerialNumber = false;
                    }
                }
                if (validSerialNumber) {
                    ArrayList<ScanFilter> filters = new ArrayList<>();
                    logWriter.tag("SHOEI");
                    logWriter.i("Scanフィルタを作成します。[%s]",
                            "オリジナルデバイス名称:" + serialNumber
                                    + "／検索デバイス名称:" + BleScanner.encodeDeviceName(serialNumber));
                    // The filter matches the encoded name, not the stored serial, so only a device
                    // advertising that encoded form is reported; the log line above shows both
                    // forms.
                    filters.add(new ScanFilter.Builder()
                            .setDeviceName(BleScanner.encodeDeviceName(serialNumber)).build());
                    // Matches go to bleScanner.scanCallback with balanced power, no batching
                    // delay, every match reported, and sticky matching that needs only a few
                    // advertisements.
                    bleScanner.scanner.startScan(filters,
                            new ScanSettings.Builder()
                                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                                    .setReportDelay(0L)
                                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                                    .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
                                    .setNumOfMatches(ScanSettings.MATCH_NUM_FEW_ADVERTISEMENT)
                                    .build(),
                            bleScanner.scanCallback);
                    logWriter.tag("SHOEI");
                    logWriter.i("BLEスキャンを開始しました。");
                    result = 1;
                } else {
                    logWriter.tag("SHOEI");
                    logWriter.i("検索機器名称（シリアル番号）の設定が不適切です。シリアル番号：".concat(serialNumber));
                    result = 7;
                }
            }
        }

        // Maps the code to a log label and message; the default branch only guards against a code
        // outside 1 to 7.
        String resultName;
        String resultBody;
        switch (result) {
            case 1:
                resultName = "SUCCESS";
                resultBody = "ヘルメットとのBluetooth接続を試みています。";
                break;
            case 2:
                resultName = "HW_IS_UNSUPPORTED";
                resultBody = "H/Wが非対応です。";
                break;
            case 3:
                resultName = "BLUETOOTH_IS_DISABLED";
                resultBody = "Bluetoothが有効になっていません。";
                break;
            case 4:
                resultName = "DURING_SCANNING";
                resultBody = "既にスキャン実行中です。";
                break;
            case 5:
                resultName = "NO_ADAPTER";
                resultBody = "スキャナーの準備が出来ませんでした。";
                break;
            case 6:
                resultName = "BLE_IS_DISABLED";
                resultBody = "BLEが有効になっていません。";
                break;
            case 7:
                resultName = "DEVICE_NAME_IS_INVALID";
                resultBody = "シリアル番号が誤っている、もしくは設定されていません。";
                break;
            default:
                throw new IllegalStateException("Unexpected result: " + result);
        }
        logWriter.tag("SHOEI");
        logWriter.i("アドバタイズスキャン開始要求結果：%s", resultName + " : " + resultBody);

        // Only success and codes 2, 3, 5 and 6 raise a toast; 7 gets none, and 4 never reaches
        // here. The toast is posted to mainHandler so it is shown on the main thread whatever
        // thread calls this method.
        String toastMessage = null;
        if (result == 1) {
            // 成功したら通知する
            toastMessage = hudContext.getString(R.string.scan_success_toast_message);
        } else if (result == 2
                || result == 3
                || result == 5
                || result == 6) {
            // 特定のエラーコードの場合は失敗を通知する
            toastMessage = hudContext.getString(R.string.scan_failed_toast_message);
        }
        if (toastMessage != null) {
            final String message = toastMessage;
            mainHandler.post(() -> ToastUtils.showToast(hudContext, message));
        }
        // On success the state becomes CONNECTING and a what-1 timeout is armed; 180000000 ms is
        // 180000 s, or 50 hours, and while it is pending another call returns 4.
        if (result == 1) {
            setConnectionState(HlHudSettingViewModel.ConnectionState.CONNECTING);

            synchronized (timeoutHandler) {
                // Checking inside the lock leaves at most one pending what-1 message even if two
                // successful calls overlap.
                if (!timeoutHandler.hasMessages(1)) {
                    timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(1), 180000000L);
                    logWriter.tag("SHOEI");
                    logWriter.i("Timer search device by advertise scan is started");
                }
            }
        } else {
            // Every failure reaching here (2, 3, 5, 6 or 7) cancels all timers and releases GATT
            // and device state before reporting DISCONNECTED.
            setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
            resetConnection();
            logWriter.tag("SHOEI");
            logWriter.i("接続に失敗したので、情報を破棄します。");
        }
        return result;
    }

    /**
     * Connects to an already bonded device whose name equals the stored deviceName preference. It
     * returns true without doing anything while a bonded search (2), an out-of-range wait (4) or
     * an adapter wait (3) is pending, so true means a connection attempt is running, not that one
     * was started now.
     */
    @Override
    @Deprecated
    public boolean searchBondedDevices() {
        Timber.Forest logWriter = Timber.Forest;
        if (timeoutHandler.hasMessages(2)) {
            logWriter.tag("SHOEI");
            logWriter.i("ペアリング履歴検索は既に実行されています。");
            return true;
        }
        if (timeoutHandler.hasMessages(4)) {
            logWriter.tag("SHOEI");
            logWriter.i("圏外からの復帰タイマーが実行されています。");
            return true;
        }
        if (timeoutHandler.hasMessages(3)) {
            logWriter.tag("SHOEI");
            logWriter.i("Bluetoothアダプター監視タイマーが実行されています。");
            return true;
        }
        // Same controller entry in pendingSessions that createScanner uses.
        BluetoothHudController hudController =
                (BluetoothHudController) hudContext.pendingSessions.get("BluetoothAdapterState");
        BluetoothDevice device = null;
        if (!hudController.isEnabled()) {
            logWriter.tag("SHOEI");
            logWriter.i("searchDevice Bluetoothが有効になっていません。");
        } else {
            BluetoothManager manager = (BluetoothManager) hudContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager == null) {
                logWriter.tag("SHOEI");
                logWriter.i("searchDevice BluetoothManagerの取得に失敗しました。");
            } else {
                Set<BluetoothDevice> bondedDevices = manager.getAdapter().getBondedDevices();
                if (!bondedDevices.isEmpty()) {
                    String deviceName = PreferencesKt.getPrefString(hudContext, "deviceName", "deviceName", "");
                    // 設定された名称のLEまたはデュアルモードのデバイスを探す
                    for (BluetoothDevice bondedDevice : bondedDevices) {
                        // The first bonded match wins; the preference string is the receiver of
                        // equals, so a device with a null name does not match, and only LE or
                        // dual-mode devices are accepted.
                        if (deviceName.equals(bondedDevice.getName())
                                && (bondedDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE
                                || bondedDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL)) {
                            device = bondedDevice;
                            break;
                        }
                    }
                    if (device == null) {
                        logWriter.tag("SHOEI");
                        logWriter.i("searchDevice 指定された条件のペアリング済みデバイスは見つかりませんでした。");
                    }
                } else {
                    logWriter.tag("SHOEI");
                    logWriter.i("searchDevice ペアリング済みの端末がありませんでした。");
                }
            }
        }
        // connectGatt runs only when a device was found; each earlier failure leaves device null
        // and ends in false.
        boolean result = device != null && connectGatt(device);
        logWriter.tag("SHOEI");
        logWriter.i("ペアリング履歴からデバイス接続要求結果：%b", result);
        // Success arms a what-2 timeout of the same 50 hours; on failure the state becomes
        // DISCONNECTED, but unlike startAdvertiseScan this path does not call resetConnection.
        if (result) {
            setConnectionState(HlHudSettingViewModel.ConnectionState.CONNECTING);
            synchronized (timeoutHandler) {
                if (!timeoutHandler.hasMessages(2)) {
                    timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(2), 180000000L);
                    logWriter.tag("SHOEI");
                    logWriter.i("Timer search device from bonded history is started");
                }
            }
            return true;
        }
        setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
        return false;
    }

    /**
     * Does nothing before the first connection request; otherwise it asks the provider to
     * disconnect, then clears timers and GATT and device state and reports DISCONNECTED without
     * waiting for the disconnect callback.
     */
    @Override
    public void disconnectGatt() {
        if (null != deviceProvider) {
            deviceProvider.disconnect();
            resetConnection();
            setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
        }
    }

    /**
     * After the base class releases its own state, removes every pending main-thread runnable,
     * including the delayed rescan and the toast poller, and cancels all four timeouts.
     */
    @Override
    public void release() {
        super.release();
        mainHandler.removeCallbacksAndMessages(null);
        cancelBondedHistoryTimer();
        cancelAdvertiseTimer();
        cancelOutOfRangeTimer();
        cancelAdapterTimer();
    }

    @Override
    public void stopAdvertiseScan() {
        // Cancelling what 1 first matters because startAdvertiseScan refuses with 4 while it is
        // pending; the retry and adapter-on paths call this just before starting a new scan.
        cancelAdvertiseTimer();
        if (null == scanner) {
            scanner = createScanner();
        }
        ((BleScanner) scanner).stopScan();
        Timber.Forest logWriter = Timber.Forest;
        logWriter.tag("SHOEI");
        logWriter.i("アドバタイズスキャンを終了しました。");
    }

    /**
     * True only when the system reports the provider's device as GATT-connected and the shared
     * state is CONNECTED, which onServicesDiscovered sets, so a link whose services are not yet
     * discovered does not count.
     */
    @Override
    public boolean isConnected() {
        GattCallbackBase provider = deviceProvider;
        return null != provider
                && provider.bluetoothManager.getConnectionState(provider.device, BluetoothProfile.GATT)
                == BluetoothProfile.STATE_CONNECTED
                && this.hudContext.connectionState == HlHudSettingViewModel.ConnectionState.CONNECTED;
    }

    /**
     * Locks this, while each cancel method then locks timeoutHandler inside, so the locks are
     * always taken in the order this, then timeoutHandler; all four timers go before GATT and
     * device state are released.
     */
    public void resetConnection() {
        synchronized (this) {
            cancelBondedHistoryTimer();
            cancelAdvertiseTimer();
            cancelAdapterTimer();
            cancelOutOfRangeTimer();
            releaseGatt();
            releaseDevice();
        }
    }

    /**
     * Refuses once the context is no longer running. Each call replaces deviceProvider with a new
     * provider for the given device, so later callbacks and isConnected or isConnecting refer to
     * this device.
     */
    public boolean connectGatt(BluetoothDevice device) {
        Timber.Forest logWriter = Timber.Forest;
        if (!this.hudContext.running) {
            logWriter.tag("SHOEI");
            logWriter.i("アプリ終了済みのためGatt接続せずreturn");
            return false;
        }
        BluetoothManager manager = (BluetoothManager) hudContext.getSystemService(Context.BLUETOOTH_SERVICE);
        deviceProvider = new BluetoothLeDeviceProviderImpl(manager, device, this);
        logWriter.tag("SHOEI");
        logWriter.i("BluetoothDeviceへGatt接続します。\t%s", device.toString());

        BluetoothLeDeviceProviderImpl provider = deviceProvider;
        boolean requested;
        if (null == provider) {
            // デバイス接続が出来ない場合
            resetConnection();
            setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
            logWriter.tag("SHOEI");
            logWriter.i("デバイスの準備が出来ていません。情報を破棄します。");
            requested = false;
        } else if (!provider.isConnected()) {
            // デバイスがGatt未接続の場合
            GattCallbackBase callback = deviceProvider;
            if (callback.device == null) {
                logWriter.tag("SHOEI");
                logWriter.i("BluetoothDeviceが解放されています。");
                requested = false;
            } else {
                logWriter.tag("SHOEI");
                logWriter.d("connectGattを実行します。%1$s", callback.device.toString());
                // autoConnect is false, so Android tries a direct connection instead of waiting in
                // the background, and the LE transport is forced for dual-mode devices; the
                // returned handle is kept with its device in the static
                // GattCallbackBase.gattConnection.
                BluetoothGatt gatt = callback.device.connectGatt(hudContext, false, callback,
                        BluetoothDevice.TRANSPORT_LE);
                if (gatt != null) {
                    GattCallbackBase.gattConnection = new GattConnection(callback.device, gatt);
                    requested = true;
                } else {
                    logWriter.tag("SHOEI");
                    logWriter.i("connectGattに失敗しました。");
                    requested = false;
                }
            }
            // A failed request tears everything down and reports DISCONNECTED before the method
            // returns false.
            if (!requested) {
                resetConnection();
                setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
                logWriter.tag("SHOEI");
                logWriter.i("接続に失敗したので、情報を破棄します。");
            }
            logWriter.tag("SHOEI");
            logWriter.i("Gatt接続成功");
        } else {
            // When the provider already reports a connection, the method returns false without
            // resetting anything.
            logWriter.tag("SHOEI");
            logWriter.i("すでにGatt接続済みです。情報を破棄します。");
            requested = false;
        }
        // 接続要求結果の返却
        if (requested) {
            logWriter.tag("SHOEI");
            logWriter.i("Gatt接続要求に成功しました。");
            return true;
        }
        logWriter.tag("SHOEI");
        logWriter.i("Gatt接続要求に失敗しました。");
        return false;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // The base class handles the event first; this override acts only on a disconnect.
        super.onConnectionStateChange(gatt, status, newState);
        // What follows handles a lost link; a link coming up goes on to service discovery in
        // super.
        if (newState != BluetoothProfile.STATE_DISCONNECTED) {
            return;
        }
        // A lost link releases GATT and device state and reports DISCONNECTED at once; the timers
        // are left for the retry below to manage.
        releaseGatt();
        releaseDevice();
        setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
        Timber.Forest logWriter = Timber.Forest;
        logWriter.tag("SHOEI");
        logWriter.i("スキャンリトライ要求タイマー開始。");
        if (!hudContext.running) {
            logWriter.tag("SHOEI");
            logWriter.d("アプリ終了済みのためスキャンリトライせずreturn");
            return;
        }
        // Runs 8000 ms later on the main thread and checks running, connecting and connected
        // again, since any of them may have changed meanwhile. Trace: stopAdvertiseScan clears
        // what 1 so the start cannot return 4; the state goes to RECONNECTING, a successful start
        // then sets CONNECTING itself, and this block arms what 4; a failed start has already
        // reset and set DISCONNECTED, which is repeated here.
        mainHandler.postDelayed(() -> {
            if (hudContext.running) {
                if (!isConnecting() && !isConnected()) {
                    stopAdvertiseScan();
                    setConnectionState(HlHudSettingViewModel.ConnectionState.RECONNECTING);
                    if (startAdvertiseScan() == 1) {
                        logWriter.tag("SHOEI");
                        logWriter.i("スキャンリトライ要求に成功しました。");
                        synchronized (timeoutHandler) {
                            if (!timeoutHandler.hasMessages(4)) {
                                timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(4), 180000000L);
                                logWriter.tag("SHOEI");
                                logWriter.i("Timer reconnect by returning from out of range is started");
                            }
                        }
                    } else {
                        logWriter.tag("SHOEI");
                        logWriter.i("スキャンリトライ要求に失敗しました。");
                        resetConnection();
                        setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
                    }
                } else {
                    logWriter.tag("SHOEI");
                    logWriter.i("すでに接続済みまたは接続処理中のためスキャンリトライ要求(タイマー後)を中止します。");
                }
            } else {
                logWriter.tag("SHOEI");
                logWriter.d("アプリ終了済みのためスキャンリトライ要求(タイマー後)を中止します。");
            }

        }, 8 * 1000);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Discovered services end the connecting phase: the bonded-search, adapter and
        // out-of-range timeouts are cancelled, and the state becomes CONNECTED, which isConnected
        // requires.
        super.onServicesDiscovered(gatt, status);
        cancelBondedHistoryTimer();
        cancelAdapterTimer();
        cancelOutOfRangeTimer();
        setConnectionState(HlHudSettingViewModel.ConnectionState.CONNECTED);
    }

    @Override
    public void onAdapterStateChanged(BluetoothAdapterStateEvent.AdapterState before, BluetoothAdapterStateEvent.AdapterState after) {
        Timber.Forest logWriter = Timber.Forest;
        // Acts only while what 3 is pending, meaning the adapter went off earlier while a provider
        // existed; the scan is stopped before it is restarted so a pending what 1 cannot block it,
        // and the state set afterwards matches what startAdvertiseScan already reported.
        if (after.equals(BluetoothAdapterStateEvent.AdapterState.ON)) {
            if (timeoutHandler.hasMessages(3)) {
                logWriter.tag("SHOEI");
                logWriter.i("Bluetoothアダプターが有効になりました。");
                if (isConnecting() || isConnected()) {
                    logWriter.tag("SHOEI");
                    logWriter.i("すでに接続済みまたは接続処理中のためスキャンリトライ要求(BT ON後)を中止します。");
                    return;
                }
                stopAdvertiseScan();
                int result = startAdvertiseScan();
                String message;
                if (result == 1) {
                    message = "BTをonにしたあとのスキャン開始要求に成功しました。";
                } else {
                    message = "BTをonにしたあとのスキャン再開要求に失敗しました。";
                }
                setConnectionState(result == 1 ? HlHudSettingViewModel.ConnectionState.CONNECTING : HlHudSettingViewModel.ConnectionState.DISCONNECTED);
                logWriter.tag("SHOEI");
                logWriter.i(message);
            }
        }

        // Handled only after at least one connection request. resetConnection runs before what 3
        // is scheduled because the reset cancels all timers; in the reverse order it would remove
        // the new message.
        if (after.equals(BluetoothAdapterStateEvent.AdapterState.OFF)) {
            if (null != deviceProvider) {
                logWriter.tag("SHOEI");
                logWriter.i("Bluetoothアダプターが無効になったため、切断されました。");
                resetConnection();

                synchronized (timeoutHandler) {
                    if (!timeoutHandler.hasMessages(3)) {
                        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(3), 180000000L);
                        logWriter.tag("SHOEI");
                        logWriter.i("Timer reconnect by turning on bluetooth adapter is started");
                    }
                }
                setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
            }
        }
    }

    @Override
    public void onScanStateChanged(BleScanStateEvent.ScanState state) {
        // A non-idle state posts a poller that, once a second on the main thread, shows a toast
        // while the link is not connected, what 1 is pending and the scan is not idle; it stops
        // reposting itself as soon as any condition fails, and each non-idle event posts its own
        // poller.
        super.onScanStateChanged(state);
        scanIdle = state.equals(BleScanStateEvent.ScanState.STATE_IDLE);
        if (scanIdle) {
            return;
        }

        Runnable poller = new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    // 未接続時のみ
                    if (timeoutHandler.hasMessages(1)
                            && !scanIdle) {
                        // アドバタイズスキャンのタイマー実行中の場合のみ
                        Context context = hudContext;
                        ToastUtils.showToast(context, context.getString(R.string.please_finish_use_phone_toast_message));
                        mainHandler.postDelayed(this, 1000);
                    }
                }
            }
        };
        mainHandler.post(poller);
    }

    /**
     * Each cancel method checks and removes under the timeoutHandler lock and logs only when a
     * message was actually pending, so a call with nothing pending does nothing; this one clears
     * what 4.
     */
    public void cancelOutOfRangeTimer() {
        synchronized (timeoutHandler) {
            if (timeoutHandler.hasMessages(4)) {
                timeoutHandler.removeMessages(4);
                Timber.Forest logWriter = Timber.Forest;
                logWriter.tag("SHOEI");
                logWriter.i("Timer reconnect by returning from out of range is cancelled");
            }
        }
    }

    /**
     * Clears what 3, the wait armed when the adapter turned off.
     */
    public void cancelAdapterTimer() {
        synchronized (timeoutHandler) {
            if (timeoutHandler.hasMessages(3)) {
                timeoutHandler.removeMessages(3);
                Timber.Forest logWriter = Timber.Forest;
                logWriter.tag("SHOEI");
                logWriter.i("Timer reconnect by turning on bluetooth adapter is cancelled");
            }
        }
    }

    /**
     * Clears what 1, the advertise-scan timeout that also blocks new scans.
     */
    public void cancelAdvertiseTimer() {
        synchronized (timeoutHandler) {
            if (timeoutHandler.hasMessages(1)) {
                timeoutHandler.removeMessages(1);
                Timber.Forest logWriter = Timber.Forest;
                logWriter.tag("SHOEI");
                logWriter.i("Timer search device by advertise scan is cancelled");
            }
        }
    }

    /**
     * Clears what 2, the bonded-history connection timeout.
     */
    public void cancelBondedHistoryTimer() {
        synchronized (timeoutHandler) {
            if (timeoutHandler.hasMessages(2)) {
                timeoutHandler.removeMessages(2);
                Timber.Forest logWriter = Timber.Forest;
                logWriter.tag("SHOEI");
                logWriter.i("Timer search device from bonded history is cancelled");
            }
        }
    }

    /**
     * BLEスキャンから接続してもらうためのオブジェクト
     */
    public BleScanner createScanner() {
        // Built from the controller stored under "BluetoothAdapterState" in pendingSessions,
        // together with this session and the context; callers keep the result in scanner.
        BluetoothHudController hudController =
                (BluetoothHudController) hudContext.pendingSessions.get("BluetoothAdapterState");
        return new BleScanner(hudController, this, hudContext);
    }

    /**
     * True when the system reports GATT connected but the shared state is still CONNECTING or
     * RECONNECTING, so a link is up before onServicesDiscovered sets CONNECTED; with no provider
     * or no link it is false even while a scan runs.
     */
    public boolean isConnecting() {
        GattCallbackBase provider = deviceProvider;
        if (null != provider
                && provider.bluetoothManager.getConnectionState(provider.device, BluetoothProfile.GATT)
                == BluetoothProfile.STATE_CONNECTED) {
            HlHudSettingViewModel.ConnectionState connectionState = this.hudContext.connectionState;
            return connectionState == HlHudSettingViewModel.ConnectionState.CONNECTING
                    || connectionState == HlHudSettingViewModel.ConnectionState.RECONNECTING;
        }
        return false;
    }

    public void setConnectionState(HlHudSettingViewModel.ConnectionState state) {
        // Writes through the context, so isConnected and isConnecting see the new value when they
        // read hudContext.connectionState.
        hudContext.updateConnectionState(state);
    }

    /**
     * what: 1=アドバタイズスキャン、2=ペアリング履歴からの接続要求、3=Bluetoothオフからの再接続待機、4=圏外からの再接続待機
     */
    public final class TimeoutHandler extends Handler {
        /**
         * Bound to the main looper, so timeouts run on the main thread, the same thread as
         * mainHandler.
         */
        public TimeoutHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // For what 1 the scan is stopped first; every message, whatever its what, then ends in
            // resetConnection and DISCONNECTED, so for what 1 the reset runs twice. For example, a
            // what-4 message arriving 50 hours after a successful rescan logs the out-of-range
            // timeout and drops the connection.
            super.handleMessage(msg);
            if (null == msg) {
                return;
            }
            Timber.Forest logWriter = Timber.Forest;
            if (msg.what == 1) {
                if (null == scanner) {
                    scanner = createScanner();
                }
                ((BleScanner) scanner).stopScan();
                resetConnection();
                setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
                logWriter.tag("SHOEI");
                logWriter.i("アドバタイズスキャンタイムアウト");
            }

            if (msg.what == 2) {
                logWriter.tag("SHOEI");
                logWriter.i("接続要求タイムアウト");
            }

            if (msg.what == 3) {
                logWriter.tag("SHOEI");
                logWriter.i("Bluetoothオフからの再接続待機タイムアウト");
            }

            if (msg.what == 4) {
                logWriter.tag("SHOEI");
                logWriter.i("圏外からの再接続待機タイムアウト");
            }
            resetConnection();
            setConnectionState(HlHudSettingViewModel.ConnectionState.DISCONNECTED);
        }
    }
}
