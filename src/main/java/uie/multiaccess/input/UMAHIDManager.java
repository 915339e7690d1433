package uie.multiaccess.input;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAdapter.LeScanCallback;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.Channels;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import uie.multiaccess.util.DeviceProperties;
import uie.multiaccess.util.UMALog;

/**
 * UMAHIDManager is the class which supports HID over GATT connection.
 *
 */
public class UMAHIDManager {
	public static final String ACTION_INPUT_DEVICE_CONNECTED = "viperlib.input.device.INPUT_DEVICE_CONNECTED";

	public static final String ACTION_INPUT_DEVICE_DISCONNECTED = "viperlib.input.device.INPUT_DEVICE_DISCONNECTED";
	private static String SPP_SERVICE_UUID = "671fb1de-ebeb-4a15-bd9d-80a42108c727";
	
	private static final String[] HID_MODEL_NAMES = {"SC-02E", "SC-03E", "SC-04E", "SC-01F",
	                                                 "SC-02F", "SC-04F", "SCL21", "SCL22", "SCL23", "SM-G900F", "SM-N9008" };

	private Context context;
	private List callbacks = new ArrayList();
	private List discoveredAddresses = new ArrayList();
	private ArrayList hidServiceUuids = new ArrayList();
	private ArrayList targetDeviceNames = new ArrayList();
	
	private SparseArray buttonContexts;
	private boolean scanning;
	private String hidReportUuid;
	private UUID hidServiceUuid;
	
	private int leConnectionMode;
	private int connectionState;
	private UMAInputDevice inputDevice;
	private boolean bondReceiverRegistered;

	private BluetoothAdapter bluetoothAdapter;
	private UMAHIDReportHostEmulator reportHostEmulator;
	private Handler handler;
	private Handler mainHandler;
	
	private boolean shutdown;
	private boolean paused;
	private boolean pendingDiscoveryAfterPause;
	private boolean preferLastConnected;
	private boolean recoveringConnection;
	private boolean disconnectRequested;
	
	private long autoConnectionTimeout;
	private long discoveryInterval;
	private long discoveryTime;
	private String discoveringDeviceName;

	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	
	static final int[] BUTTON_IDS = { 1, 2, 3, 4 };

	/**
	 * Add additional a service UUID which represents HID over GATT profile.
	 * @param uuid a service UUID
	 */
	public void addHIDServiceUUID(UUID uuid) {
		hidServiceUuids.add(uuid);
	}

	/**
	 * Attempts to connect the specified input device
	 * @param device the input device to connect
	 * @param timeoutMillis Timeout
	 */
	public void connectDevice(final UMAInputDevice device, long timeoutMillis) {
		if (isConnecting() || (isConnected())) {
			UMALog.w("connect failed: in progress or already connected");
			return;
		}

		UMALog.d("Connect to GATT server: %s, bondState=%d", device.getDevice().getAddress(), device.getDevice().getBondState());
		final boolean connectOnUiThread = DeviceProperties.getProperty(1L);
		final boolean autoConnect = DeviceProperties.getProperty(2L);
		final long timeout = timeoutMillis;

		UMALog.d("connectOnUiThread = " + connectOnUiThread + ", autoConnect = " + autoConnect);
		if (connectOnUiThread) {
			// Call connectGatt on the main UI thread
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					connectInternal(device, autoConnect, timeout);
				}
			});
		} else {
			connectInternal(device, autoConnect, timeoutMillis);
		}
	}

	/**
	 * Enable auto connection mode.
	 * The default timeout/discovery time/discovery interval values are used.
	 */
	public void enableAutoConnection() {
		leConnectionMode = 2;
	}

	/**
	 * Enable manual connection mode.
	 * The default timeout/discovery time values are used.
	 */
	public void enableManualConnection() {
		leConnectionMode = 1;
	}

	/**
	 * Start BLE device discovery.<br>
	 * startDiscoverDevice() behaves automatically as follows:<br>
	 * In manual connection mode - start discovering BLE devices until the specified discovery timeout reached.
	 * In auto connection mode - start intermittent BLE device discovery.<br>
	 *
	 * startDiscoverDevice() method fails if BluetoothAdapter is disabled at that point.<br>
	 * If Bluetooth is turned off, the scanning process will be stopped;
	 * if it is turned on again, device discovery is restarted.<br>
	 *
	 * @return true if BLE Device discovery is up/started successfully. Otherwise false is returned.
	 */
	public boolean startDiscoverDevice() {
		if (!isBLESupported()) {
			UMALog.w("BLE support is not available");
			return false;
		}
		if (scanning) {
			UMALog.w("BLE device scanning is already running");
			return false;
		}

		recoverStaleConnection();
		discoveredAddresses.clear();

		if (leConnectionMode == 1) {
			if (discoveryTime > 0) {
				// Stop discovery when discovery time elapsed
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (scanning) {
							scanning = false;
							discoveredAddresses.clear();
							bluetoothAdapter.stopLeScan(leScanCallback);
							for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
								callback.onInputDeviceDiscoveryStopped(1);
							}
						}
					}
				}, discoveryTime);
			}
		} else {
			// Stop discovery after discovery time elapsed and start discovery after discovery interval time elapsed
			handler.postDelayed(new IntermittentDiscoveryTask(), discoveryTime);
		}

		if (!bluetoothAdapter.startLeScan(leScanCallback)) {
			UMALog.e("startLeScan failed");
			return false;
		}

		UMALog.i("start scanning");
		scanning = true;
		for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
			callback.onInputDeviceDiscoveryStarted();
		}

		return true;
	}

	/**
	 * Add additional a service UUID which represents HID over GATT profile.
	 * @param uuids  service UUIDs
	 */
	public void addHIDServiceUUID(UUID[] uuids) {
		for (UUID uuid : uuids) {
			addHIDServiceUUID(uuid);
		}
	}

	/**
	 * Attempts to connect to the device with the specified BLE MAC address.
	 *
	 * If the specified address is invalid, the failure is logged and false is returned.
	 * If the connection cannot be established, it will time out after the specified connectionTimeoutMillisec.
	 * If connection fails, UMAHIDManager notifies the failure to the callback.
	 * In auto connection mode, UMAHIDManager then starts BLE device discovery again.
	 *
	 * @param address MAC address of the target device. 17 alphanumeric characters including ':'
	 * @param connectionTimeoutMillisec connection time-out in msec.
	 * @return true if the address is valid and the connection attempt was started <br>
	 */
	public boolean connectDevice(String address, long connectionTimeoutMillisec)
	{
		if( ! BluetoothAdapter.checkBluetoothAddress(address)) {
			UMALog.e("MAC address:%s does not found", address);
			return false;
		}
		if (isConnecting() || (isConnected())) {
			UMALog.w("connect failed: in progress or already connected");
			return false;
		}

		hidServiceUuid = UUID.fromString( preferences.getString(
				"LAST_GATTCONNECTED_DEVICE_HID_UUID",
				"c1d0f554-a142-4b56-b02d-2bc23da2df50"));

		BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		connectDevice(new UMAInputDevice(device), connectionTimeoutMillisec);

		return true;
	}

	/**
	 * Enable auto connection mode and set the active device discovery parameters.<br>
	 * @param autoConnectionTimeout auto connection timeout(in milliseconds)
	 * @param discoveryTime This method keeps discovering device for this time in every interval time and stops for the other,
	 *                      then repeats the discovery and stopping periods.
	 * @param discoveryInterval discovery interval time after first action
	 *
	 */
	public void enableAutoConnection(long autoConnectionTimeout, long discoveryTime, long discoveryInterval) {
		leConnectionMode = 2;
		this.autoConnectionTimeout = autoConnectionTimeout;
		this.discoveryTime = discoveryTime;
		this.discoveryInterval = discoveryInterval;
	}

	/**
	 * Enable manual connection mode.<br>
	 * @param discoveryTime in manual connection mode,
	 * UMAHIDManager keeps discovering devices until discovery time elapses.
	 *
	 */
	public void enableManualConnection(long discoveryTime) {
		leConnectionMode = 1;
		this.discoveryTime = discoveryTime;
	}

	/**
	 * Start BLE device discovery with given connecting device name.
	 *
	 * @param connectingDeviceName device name to add to the target device list
	 * @return true if BLE Device discovery is up/started successfully. Otherwise false is returned.
	 */
	public boolean startDiscoverDevice(String connectingDeviceName) {
		addDeviceName(connectingDeviceName);
		return startDiscoverDevice();
	}

	/**
	 * Enable auto connection mode and set the active device discovery parameters.<br>
	 * @param autoConnectionTimeout auto connection timeout(in milliseconds)
	 * @param discoveryTime This method keeps discovering device for this time in every interval time and stops for the other,
	 *                      then repeats the discovery and stopping periods.
	 * @param discoveryInterval discovery interval time after first action
	 * @param connectingDeviceName that discovers and connects
	 *
	 */
	public void enableAutoConnection(long autoConnectionTimeout, long discoveryTime, long discoveryInterval,
									 String connectingDeviceName) {
		leConnectionMode = 2;
		this.autoConnectionTimeout = autoConnectionTimeout;
		this.discoveryTime = discoveryTime;
		this.discoveryInterval = discoveryInterval;
		discoveringDeviceName = connectingDeviceName;
		addDeviceName(connectingDeviceName);
	}

	/**
	 * Enable manual connection mode.<br>
	 * @param discoveryTime in manual connection mode,
	 * UMAHIDManager keeps discovering devices until discovery time elapses.
	 * @param connectingDeviceName that discovers and connects
	 *
	 */
	public void enableManualConnection(long discoveryTime, String connectingDeviceName) {
		leConnectionMode = 1;
		this.discoveryTime = discoveryTime;
		discoveringDeviceName = connectingDeviceName;
	}

	/**
	 * Initialize new UMAHIDManager instance.
	 * @param context the context
	 * @param callback the callback
	 */
	public UMAHIDManager(Context context, UMAHIDManagerCallback callback) {
		if (callback == null) {
			throw new IllegalArgumentException("callback should not be null");
		}

		this.context = context;
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.handler = new Handler(Looper.getMainLooper());
		this.buttonContexts = new SparseArray();
		this.bluetoothAdapter  = BluetoothAdapter.getDefaultAdapter();
		this.connectionState = BluetoothProfile.STATE_DISCONNECTED;
		this.callbacks.add(callback);
		this.preferences = context.getSharedPreferences(UMAHIDManager.class.getSimpleName(), Context.MODE_PRIVATE);
		this.preferencesEditor = preferences.edit();

		// default settings
		this.leConnectionMode = 2; // auto connection
		this.autoConnectionTimeout = 30000; // 30sec
		this.discoveryInterval = 60000; // 60sec
		this.discoveryTime = 60000; // 60sec

		this.hidServiceUuids.add(UUID.fromString("c1d0f554-a142-4b56-b02d-2bc23da2df50"));
		this.discoveringDeviceName = "DELTA-01DMX79E";
		this.targetDeviceNames.add(discoveringDeviceName);
		this.hidReportUuid = "c1d02a4d-a142-4b56-b02d-2bc23da2df50";

		context.registerReceiver(adapterStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

		this.pendingDiscoveryAfterPause = false;
		this.preferLastConnected = false;
		this.recoveringConnection = false;
		this.disconnectRequested = false;
	}

	/**
	 * Attempts to connect the last connected HID device.
	 *
	 * If the stored LAST_GATTCONNECTED_DEVICE_ADDRESS is invalid or missing, false is returned.
	 * If the connection cannot be established, it will time out after the specified connectionTimeoutMillisec
	 * (a negative value means no timeout).
	 * If connection fails, UMAHIDManager notifies the failure to the callback.
	 * In auto connection mode, UMAHIDManager then starts BLE device discovery again.
	 *
	 * @param connectionTimeoutMillisec connection time-out in msec.
	 * @return true if the connection attempt was started <br>
	 */
	public boolean connectLastConnectedDevice(long connectionTimeoutMillisec) {
		if (isConnecting() || (isConnected())) {
			UMALog.w("connect failed: in progress or already connected");
			return false;
		}

		String lastputDeviceAddress = preferences.getString("LAST_GATTCONNECTED_DEVICE_ADDRESS", "");
		if(! BluetoothAdapter.checkBluetoothAddress(lastputDeviceAddress)){
			UMALog.w("connect failed: an address stored in the preference is invalid or none.");
			return false;
		}

		hidServiceUuid = UUID.fromString( preferences.getString(
				"LAST_GATTCONNECTED_DEVICE_HID_UUID",
				"c1d0f554-a142-4b56-b02d-2bc23da2df50"));

		final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(lastputDeviceAddress);
		UMALog.d("Connect to GATT server: %s, bondState=%d (connectLastConnectedDevice)", device.getAddress(), device.getBondState());
		final boolean connectOnUiThread = DeviceProperties.getProperty(1L);
		final boolean autoConnect = DeviceProperties.getProperty(2L);
		final long timeout = connectionTimeoutMillisec;

		UMALog.d("connectOnUiThread = " + connectOnUiThread + ", autoConnect = " + autoConnect);
		if (connectOnUiThread) {
			// Call connectGatt on the main UI thread
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					connectInternal(new UMAInputDevice(device), autoConnect, timeout);
				}
			});
		} else {
			connectInternal(new UMAInputDevice(device), autoConnect, connectionTimeoutMillisec);
		}

		return true;
	}

	/**
	 * Accept touch data from a bonded touch digitizer over RFCOMM and dispatch it as touch events.
	 * Blocks until the connection is closed or interrupted.
	 */
	public void connectTouchDigitizer(){
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if(adapter == null || !adapter.isEnabled()){
			UMALog.w("BluetoothAdapter is not available");
			return;
		}

		BluetoothDevice ducyDevice = null;
		BluetoothSocket socket = null;
		if(adapter.getBondedDevices() != null){
			for (BluetoothDevice btDevice :adapter.getBondedDevices()) {
				ParcelUuid[] uuids = btDevice.getUuids();
				if(uuids == null){
					continue;
				}
				for(int i = 0; i < uuids.length;i++ ){
					if (uuids[i].getUuid().toString().equals(SPP_SERVICE_UUID) ){
						ducyDevice = btDevice;
						break;
					}
					if(ducyDevice != null){
						break;
					}
				}
			}
		}

		if(ducyDevice == null){
			return;
		}

		ReadableByteChannel channel = null;
		try {
			UMALog.d("Connect to " + ducyDevice);
			socket = ducyDevice.createRfcommSocketToServiceRecord(UUID.fromString(SPP_SERVICE_UUID));
			socket.connect();

			ByteBuffer buffer = ByteBuffer.allocate(1024);
			channel = Channels.newChannel(socket.getInputStream());
			while (true) {
				int bytes = channel.read(buffer);
				if (bytes > 0) {
					handleTouchData(buffer, bytes);
				}
			}
		} catch (ClosedByInterruptException e) {
			UMALog.d("closed by interrupt");
		} catch (IOException e) {
			UMALog.e(e);
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException closeException) {
					// Ignore
				}
			}
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException closeException) {
					// Ignore
				}
			}
		}
	}

	/**
	 * Disconnects an existing BLE connection.<br>
	 * The return of this method does not guarantee that the disconnection is
	 * already completed (see "callback.onInputDeviceDisconnected()").
	 */
	public void disconnectDevice() {
		if (!(isConnected() || isConnecting()) || (inputDevice == null)) {
			UMALog.w("disconnect failed: in progress or already disconnected");
			return;
		}

		UMALog.d("HID device disconnect");
		disconnectRequested = true;
		inputDevice.getGatt().disconnect();
	}

	/**
	 * Get the bonded devices whose name matches the discovering device name
	 * @return device information Set
     */
	public Set<BluetoothDevice> getBondedDialMouseDevices()
	{
        Set<BluetoothDevice> mouseDeviceSet = new HashSet<BluetoothDevice>();

		if (bluetoothAdapter != null) {
			Set<BluetoothDevice> set = bluetoothAdapter.getBondedDevices();
			if (set != null) {
				for (BluetoothDevice device : set) {
					if (discoveringDeviceName.equals(device.getName())) {
						mouseDeviceSet.add(device);
					}
				}
			}
		}

		return mouseDeviceSet;
	}

	/**
	 * Return HID over GATT connected input device.
	 * @return UMAInputDevice if device is connected, otherwise null.
	 */
	public UMAInputDevice getConnectedInputDevice() {
		if (isConnected()) {
			return inputDevice;
		}
		return null;
	}

	/**
	 * Return current connection parameter
	 * @return connection parameter
	 */
	public UMAHIDManagerParameter getConnectionParameter() {
		UMAHIDManagerParameter parameter = new UMAHIDManagerParameter();
		parameter.setAutoConnectionTimeout(autoConnectionTimeout);
		parameter.setDiscoveryInterval(discoveryInterval);
		parameter.setDiscoveryTime(discoveryTime);

		String macaddr = null;

		if (inputDevice != null) {
			macaddr = inputDevice.getDevice().getAddress();
		}

		parameter.setHIDDeviceMACAddress(macaddr);
		parameter.setLeConnectionMode(leConnectionMode);
		parameter.setDiscoveringDeviceName(discoveringDeviceName);
		parameter.setPreferLastConnectedDevice(preferLastConnected? 1 : 0);
		return parameter;
	}

	/**
	 * Get the currently-registered last connected device address. If one was not registered
	 * before, it will return the input string as is.
	 * @param defaultMACAddress  returned if no address is registered.
	 * @return a registered address, or default if none.
	 */
	public String getLastConnectedDeviceAddress(final String defaultMACAddress)
	{
		return preferences.getString("LAST_GATTCONNECTED_DEVICE_ADDRESS", defaultMACAddress);
	}

	/**
	 * Check whether Bluetooth LE interface is available/enabled.<br>
	 * Same as BluetoothAdapter.isEnabled().
	 * @return true if available, false otherwise
	 */
	public boolean isBLESupported() {
		boolean ble_enabled = false;
		try {
		if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
			ble_enabled = true;
		}
		} catch(SecurityException exception) {
			// leave it false
		};
		return ble_enabled;
	}

	/**
	 * Return whether the HIDManager has an active connection to an HID device.
	 * @return Returns true if device is connected
	 */
	public boolean isConnected() {
		return ((inputDevice != null) && (connectionState == BluetoothProfile.STATE_CONNECTED));
	}

	/**
	 * Return current connection state.
	 * @return true if device is connecting
	 */
	public boolean isConnecting() {
		return (connectionState == BluetoothProfile.STATE_CONNECTING);
	}

	/**
	 * Return whether the HIDManager is running LE discovery.
	 * @return true if discovery is running
	 */
	public boolean isDiscovering() {
		return scanning;
	}

	/**
	 * Return HIDReportHostEmulator status
	 * @return true if HIDReportHostEmulator is up and running
	 */
	public boolean isHIDReportHostEmulatorRunning() {
		return (reportHostEmulator != null);
	}

	/**
	 * Set the HIDManager paused and unpaused.
	 * While paused state, the HIDManager keeps the connection and ignores incoming HID reports.
	 * @param pause if true set the pause state otherwise set unpaused state
	 */
	public void pause(boolean pause) {
		// support auto connection
		if (paused && !pause	) {
			if (!isConnecting() && !isConnected() && pendingDiscoveryAfterPause) {

				if (recoveringConnection) {
					UMALog.d("Connection has been disconnected during pause -> connectLastConnectedDevice(-1)");
					connectLastConnectedDevice(-1);
				} else {
					UMALog.d("Connection has been disconnected during pause -> connectLastConnectedDevice");
					connectLastConnectedDevice(autoConnectionTimeout);
				}
			}
		}

		paused = pause;
		pendingDiscoveryAfterPause = false;
	}

	/**
	 * Enable last connected device preference.
	 * When enabled, a disconnection in auto connection mode reconnects
	 * the last connected device without timeout.
	 * @param isEnable boolean
	 */
	public void preferLastConnectedDevice(Boolean isEnable) {
		preferLastConnected = isEnable;
	}

	/**
	 * Unregister a callback.
	 * @param callback the callback
	 */
	public void removeHIDManagerCallback(UMAHIDManagerCallback callback) {
		callbacks.remove(callback);
	}

	/**
	 * Clean up HIDManager internal
	 */
	public void shutdown() {
		shutdown = true;
		stopHIDReportHostEmulator();
		stopDiscoverDevice();
		stopAccelerometerUpdates();
		disconnectDevice();
		context.unregisterReceiver(adapterStateReceiver);
	}

	/**
	 * Send request to start receiving sensor data from the input device.
	 * @return true if sensors are up and running
	 */
	public boolean startAccelerometerUpdates() {
		if (isConnected()) {
			BluetoothGattService service = inputDevice.getGatt().getService(UUID.fromString("00001812-0000-1000-8000-00805f9b34fb"));
			if (service != null) {
				final BluetoothGattCharacteristic reportChar =
						service.getCharacteristic(UUID.fromString(hidReportUuid));
				if (reportChar != null) {
					if ((reportChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
						final byte[] command = { 0x21, 0x09, 0x02, 0x00, 0x01, 0x00, 0x01, 0x00, 0x11 };
						final BluetoothGatt gatt = inputDevice.getGatt();
						reportChar.setValue(command);
						mainHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								reportChar.setValue(command);
								gatt.writeCharacteristic(reportChar);
							}
						}, 10);
						return true;
					} else {
						UMALog.w("Report characteristic is read only");
					}
				}
			} else {
				UMALog.w("input device is connected, but service and characteristic has not been discovered");
			}
		} else {
			UMALog.w("input device is not connected");
		}
		return false;
	}

	/**
	 * Start the HID report host emulator on the specified port number.
	 * @param port port number
	 * @return true if HIDReportHostEmulator is up and running
	 */
	public boolean startHIDReportHostEmulator(int port) {
		if(reportHostEmulator == null){
		reportHostEmulator = new UMAHIDReportHostEmulator(context, port, (UMAHIDManagerCallback)callbacks.get(0));
		}
		return reportHostEmulator.start();
	}

	/**
	 * Stops sending notifications from all available sensors.
	 * @return true successfully stopped
	 */
	public boolean stopAccelerometerUpdates() {
		if (isConnected()) {
			BluetoothGattService service = inputDevice.getGatt().getService(UUID.fromString("00001812-0000-1000-8000-00805f9b34fb"));
			if (service != null) {
				final BluetoothGattCharacteristic reportChar =
						service.getCharacteristic(UUID.fromString(hidReportUuid));
				if (reportChar != null) {
					if ((reportChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
						final byte[] command = { 0x21, 0x09, 0x02, 0x00, 0x01, 0x00, 0x01, 0x00, 0x10 };
						final BluetoothGatt gatt = inputDevice.getGatt();
						reportChar.setValue(command);
						mainHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								reportChar.setValue(command);
								gatt.writeCharacteristic(reportChar);
							}
						}, 10);
						return true;
					} else {
						UMALog.w("Report characteristic is read only");
					}
				}
			} else {
				UMALog.w("input device is connected, but service and characteristic has not been discovered");
			}
		} else {
			UMALog.w("input device is not connected");
		}
		return false;
	}

	/**
	 * Stops scanning for BLE devices.
	 * @return boolean if successful true is returned
	 */
	public boolean stopDiscoverDevice() {
		UMALog.i("stop BLE scanning: scanning %s", scanning);
		if( bluetoothAdapter == null || bluetoothAdapter.isEnabled() == false){
			UMALog.w("BLE is not available");
			scanning = false;
			handler.removeCallbacksAndMessages(null);
			return false;
		}

		if (bondReceiverRegistered) {
			context.unregisterReceiver(bondStateReceiver);
		}

		if (scanning == true) {

			// make ready for next startLeScan()
			scanning = false;
			discoveredAddresses.clear();

			bluetoothAdapter.stopLeScan(leScanCallback);

			for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
				callback.onInputDeviceDiscoveryStopped(0);
			}

			// cancel pending discovery tasks
			handler.removeCallbacksAndMessages(null);

			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Stop the HID report host emulator.
	 * @return true if HIDReportHostEmulator stopped successfully
	 */
	public boolean stopHIDReportHostEmulator() {
		if (reportHostEmulator != null) {
			reportHostEmulator.stop();
			reportHostEmulator = null;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Add a device name to the list of target devices for auto connection.<br>
	 * @param deviceName device name that will be stored to UMAHIDManager.
	 */
	public void addDeviceName(String deviceName) {
		if( deviceName == null || deviceName.length() == 0){
			return;
		}
		if(! targetDeviceNames.contains(deviceName)){
			UMALog.d("Add device name:%s", deviceName);
			this.targetDeviceNames.add(deviceName);
		}else{
			UMALog.d("Already added:%s", deviceName);
		}
		for (int index = 0; index < targetDeviceNames.size(); index++) {
			UMALog.d("target device list(%d):%s", index, targetDeviceNames.get(index).toString());
		}
	}

	/**
	 * Register a callback.
	 * @param callback  callback
	 */
	public void addHIDManagerCallback(UMAHIDManagerCallback callback){
		callbacks.add(callback);
	}

	/**
	 * Clear the last connected device address from the preferences.<br>
	 */
	public void clearLastConnectedDeviceAddress()
	{
		preferencesEditor.remove("LAST_GATTCONNECTED_DEVICE_ADDRESS").commit();
		preferencesEditor.remove("LAST_GATTCONNECTED_DEVICE_HID_UUID").commit();
	}

	// Looks for a 128-bit service UUID (AD type 0x07) matching a known HID service in the advertising data
	private boolean containsHidService(byte[] records) {
		ByteBuffer buffer = ByteBuffer.wrap(records);
		while (buffer.remaining() > 16) {
			int length = buffer.get() & 0xFF;
			if (length == 0) {
				return false;
			} else if (length > buffer.remaining()) {
				return false;
			} else {
				int type = buffer.get();
				if (type == 0x07 && length - 1 >= 16) {
					byte[] data = new byte[length - 1];
					buffer.get(data);
					ByteBuffer longBuf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
					long leastSigBits = longBuf.getLong();
					long mostSigBits = longBuf.getLong();
					UUID uuid = new UUID(mostSigBits, leastSigBits);
					for (UUID hidServiceUuid : (ArrayList<UUID>) hidServiceUuids) {
						if (uuid.equals(hidServiceUuid)) {
							this.hidServiceUuid = hidServiceUuid;
							return true;
						}
					}
				} else {
					buffer.position(buffer.position() + length - 1);
				}
			}
		}
		return false;
	}

	private final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent i) {
			if(i.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				int state = i.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
				switch (state) {
					case BluetoothAdapter.STATE_OFF:
						disconnectDevice();
						stopDiscoverDevice();
						break;
					case BluetoothAdapter.STATE_ON:
						startDiscoverDevice();
						break;
				}
			}
		}
	};

	private BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent i) {
			if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(i.getAction())) {
				int prevState=i.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
				int newState =i.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
				UMALog.d("Bond state changed: %d -> %d", prevState, newState);

				if (bondReceiverRegistered) {
					if (prevState == BluetoothDevice.BOND_BONDING && newState == BluetoothDevice.BOND_BONDED) {
						// Bonding completed: treat the connection as established

						if (connectionState != BluetoothProfile.STATE_CONNECTED) {
							context.unregisterReceiver(bondStateReceiver);

							connectionState = BluetoothProfile.STATE_CONNECTED;

							preferencesEditor.putString(
									"LAST_GATTCONNECTED_DEVICE_ADDRESS",
									inputDevice.getDevice().getAddress())
									.commit();
							preferencesEditor.putString(
									"LAST_GATTCONNECTED_DEVICE_HID_UUID",
									hidServiceUuid.toString())
									.commit();


							// Post bond state -> Trigger onInputDeviceConnected()
							for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
								callback.onInputDeviceConnected(inputDevice);
							}
							recoveringConnection = false;

							UMALog.d("gatt.discoverServices()");
							if (inputDevice.getGatt().discoverServices()) {
								// this will trigger onServicesDiscovered()
								Intent intent = new Intent(ACTION_INPUT_DEVICE_CONNECTED);
								context.sendBroadcast(intent);
							} else {
								UMALog.e("GATT service discovery failed");
							}

							bondReceiverRegistered = false;
						}
					}
				}
			}
		}
	};

	private void connectInternal(final UMAInputDevice device, final boolean autoConnect, final long timeout) {
		inputDevice = device;
		connectionState = BluetoothProfile.STATE_CONNECTING;
		BluetoothGatt gatt = device.getDevice().connectGatt(context, autoConnect, gattCallback);
		if (gatt == null) {
			UMALog.e("BluetoothGatt.connectGatt() returned null");
			connectionState = BluetoothProfile.STATE_DISCONNECTED;
			inputDevice = null;
			for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
				callback.onInputDeviceFailToConnect(2);
			}
		} else {
			device.setGatt(gatt);
			if (timeout >= 0) {
				mainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (connectionState == BluetoothProfile.STATE_CONNECTING) {
							UMALog.e("GATT connection failure due to timeout");
							connectionState = BluetoothProfile.STATE_DISCONNECTED;
							if (inputDevice != null) {
								inputDevice.close();
								inputDevice = null;
							}

							for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
								callback.onInputDeviceFailToConnect(1);
							}
							if (leConnectionMode == 2) {
								// forget the last device and discover again
								clearLastConnectedDeviceAddress();
								startDiscoverDevice();
							}
						}
					}
				}, timeout);
			}
		}
	}

	private LeScanCallback leScanCallback = new LeScanCallback() {

		@Override
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] record) {

			if (containsHidService(record)) {

				if (!discoveredAddresses.contains(device.getAddress())) {
					discoveredAddresses.add(device.getAddress());
					UMALog.d("Discovered: %s %s", device.getName(), device.getAddress());

					UMAInputDevice inputDevice = null;
					if (leConnectionMode == 1) {
						inputDevice = new UMAInputDevice(device);
						for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
							callback.onInputDeviceDiscovered(inputDevice);
						}
					}
					else {
						if ((device.getName() != null) &&
								(targetDeviceNames.contains(device.getName())) &&
								(connectionState == BluetoothProfile.STATE_DISCONNECTED)) {

							inputDevice = new UMAInputDevice(device);
							for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
								callback.onInputDeviceDiscovered(inputDevice);
							}

							// stop discovery before connecting
							stopDiscoverDevice();
							connectDevice(inputDevice, autoConnectionTimeout);
						}
					}
				}
			}
		}
	};

	private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (inputDevice != null) {
				UMALog.i("Connection status changed: %s (status %d -> %d, Bond state %d)",
						gatt.getDevice().getName(), status, newState, gatt.getDevice().getBondState());

				if (newState == BluetoothProfile.STATE_CONNECTED) {

					BluetoothDevice device = gatt.getDevice();
					if (connectionState != BluetoothProfile.STATE_CONNECTED) {

						connectionState = BluetoothProfile.STATE_CONNECTED;

						preferencesEditor.putString(
								"LAST_GATTCONNECTED_DEVICE_ADDRESS", device.getAddress()).commit();
						preferencesEditor.putString(
								"LAST_GATTCONNECTED_DEVICE_HID_UUID",hidServiceUuid.toString()).commit();

						// Trigger onInputDeviceConnected()
						for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
							callback.onInputDeviceConnected(inputDevice);
						}
						recoveringConnection = false;

						UMALog.d("gatt.discoverServices()");
						if (gatt.discoverServices()) {
							// this will trigger onServicesDiscovered()
							Intent intent = new Intent(ACTION_INPUT_DEVICE_CONNECTED);
							context.sendBroadcast(intent);
						} else {
							UMALog.e("GATT service discovery failed");
						}
					}
				}

				else if ((newState == BluetoothProfile.STATE_DISCONNECTED) && ((connectionState == BluetoothProfile.STATE_CONNECTED) || (connectionState == BluetoothProfile.STATE_CONNECTING))){
					connectionState = BluetoothProfile.STATE_DISCONNECTED;

					Intent intent = new Intent(ACTION_INPUT_DEVICE_DISCONNECTED);
					context.sendBroadcast(intent);

					UMAAttOperation.getInstance().cancel();

					for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
						callback.onInputDeviceDisconnected(inputDevice);
					}

					inputDevice.close();
					inputDevice = null;

					if (leConnectionMode == 2 &&
						shutdown == false) {
						if(paused){
							// Reconnect later in pause() when resumed.
							pendingDiscoveryAfterPause = true;
							UMALog.d("Connection has been disconnected during pause -> Not start discovery because HIDManager is paused");
						}
						else {
							if ((preferLastConnected && (! disconnectRequested )) || recoveringConnection) {
								// Reconnect the last connected device without timeout,
								// unless the disconnection was requested.
								UMALog.d("Connection has been disconnected during PreferLastConnectedDevice operation -> connectLastConnectedDevice without timeout");
								connectLastConnectedDevice(-1);
								recoveringConnection = true;
							} else {
								handler.post(new Runnable() {
									@Override
									public void run() {
										startDiscoverDevice();
									}
								});
							}
							disconnectRequested = false;
						}
					}
				}
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				UMAAttOperation queue = UMAAttOperation.getInstance();

				for (BluetoothGattService service : gatt.getServices()) {
					String _uuid = service.getUuid().toString();
					UMALog.v("service %s", _uuid);

					if (_uuid.equals("00001812-0000-1000-8000-00805f9b34fb") || _uuid.equals(hidServiceUuid.toString())) {
						BluetoothGattCharacteristic characteristic =
								service.getCharacteristic(UUID.fromString("00002a4e-0000-1000-8000-00805f9b34fb"));
						if (characteristic != null) {
							queue.readCharacteristic(gatt, characteristic);
						}

						characteristic =
								service.getCharacteristic(UUID.fromString(hidReportUuid));
						if (characteristic != null) {
							gatt.setCharacteristicNotification(characteristic, true);
							BluetoothGattDescriptor descriptor =
									characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
							if (descriptor != null) {
								descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
								queue.writeDescriptor(gatt, descriptor);
							}
						}

						characteristic =
								service.getCharacteristic(UUID.fromString("00002a4b-0000-1000-8000-00805f9b34fb"));
						if (characteristic != null) {
							queue.readCharacteristic(gatt, characteristic);
						}

						characteristic =
								service.getCharacteristic(UUID.fromString("00002a4a-0000-1000-8000-00805f9b34fb"));
						if (characteristic != null) {
							queue.readCharacteristic(gatt, characteristic);
						}
					}
					else if (_uuid.equals("0000180a-0000-1000-8000-00805f9b34fb")) {
						for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
							queue.readCharacteristic(gatt, characteristic);
						}
					}
					else if (_uuid.equals("0000180f-0000-1000-8000-00805f9b34fb")) {
						// Battery service
						BluetoothGattCharacteristic characteristic =
								service.getCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"));
						if (characteristic != null) {
							// Monitor battery level
							int properties = characteristic.getProperties();
							if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
								gatt.setCharacteristicNotification(characteristic, true);
								// Enable notifications by writing to the
								// Client Characteristic Configuration Descriptor (CCCD).
								BluetoothGattDescriptor descriptor =
										characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
								if (descriptor != null) {
									descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
									queue.writeDescriptor(gatt, descriptor);
								}
							}

							if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
								queue.readCharacteristic(gatt, characteristic);
							}
						}
					}
					else if (_uuid.equals("00001803-0000-1000-8000-00805f9b34fb")) {
						// Link Loss service is not handled
					}
				}
			} else {
				UMALog.w("Service discovery failed with error %d", status);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			UMAAttOperation.getInstance().notifyOperationFinished();

			if (status == BluetoothGatt.GATT_SUCCESS) {
				String serviceUuid = characteristic.getService().getUuid().toString();
				String characteristicUuid = characteristic.getUuid().toString();

				if (serviceUuid.equals("00001812-0000-1000-8000-00805f9b34fb") || serviceUuid.equals(hidServiceUuid.toString())) {
					if (characteristicUuid.equals("00002a4b-0000-1000-8000-00805f9b34fb")) {
						// Report map
					} else if (characteristicUuid.equals("00002a4e-0000-1000-8000-00805f9b34fb")) {
						// Protocol mode
					}
				} else if (serviceUuid.equals("0000180a-0000-1000-8000-00805f9b34fb")) {
					// Device Information
					if (characteristicUuid.equals("00002a29-0000-1000-8000-00805f9b34fb")) {
						// Manufacturer
						String manufacturer = characteristic.getStringValue(0);
						inputDevice.setStringProperty(11, manufacturer);
					} else if (characteristicUuid.equals("00002a24-0000-1000-8000-00805f9b34fb")) {
						// Model number
						String modelNumber = characteristic.getStringValue(0);
						inputDevice.setStringProperty(2, modelNumber);
					} else if (characteristicUuid.equals("00002a28-0000-1000-8000-00805f9b34fb")) {
						// Software revision
						String softwareRevision = characteristic.getStringValue(0);
						inputDevice.setStringProperty(5, softwareRevision);
					} else if (characteristicUuid.equals("00002a27-0000-1000-8000-00805f9b34fb")) {
						// Hardware revision
						String hardwareRevision = characteristic.getStringValue(0);
						inputDevice.setStringProperty(4, hardwareRevision);
					}
				} else if (serviceUuid.equals("0000180f-0000-1000-8000-00805f9b34fb")) {
					// Battery service
					if (characteristicUuid.equals("00002a19-0000-1000-8000-00805f9b34fb")) {
						// Battery level
						if (characteristic.getValue() != null) {
							int battery = characteristic.getValue()[0];
							inputDevice.setIntProperty(21, battery);
						}
					}
				} else if (serviceUuid.equals("00001800-0000-1000-8000-00805f9b34fb")) {
					if (characteristicUuid.equals("00002a00-0000-1000-8000-00805f9b34fb")) {
						// Device name
						String deviceName = characteristic.getStringValue(0);
						inputDevice.setStringProperty(11, deviceName);
					} else if (characteristicUuid.equals("00002a01-0000-1000-8000-00805f9b34fb")) {
						// Appearance
						int appearance = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0);
						inputDevice.setIntProperty(12, appearance);
					}
				}
			} else {
				UMALog.e("failed with error %d", status);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			String uuid = characteristic.getUuid().toString();
			if (uuid.equals(hidReportUuid)) {
				if (!paused) {
					handleHidReport(characteristic.getValue());
				}
			} else if (uuid.equals("00002a19-0000-1000-8000-00805f9b34fb")) {
				if (characteristic.getValue() != null) {
					// Battery level updated
					int battery = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
					inputDevice.setIntProperty(21, battery);
				}
			}
		}

		@Override
		public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			UMAAttOperation.getInstance().notifyOperationFinished(); // CCCD written
		}

	};

	private class IntermittentDiscoveryTask implements Runnable {
		@Override
		public void run() {
			// Discovery may have been stopped in the meantime
			if (scanning) {
				discoveredAddresses.clear();
				bluetoothAdapter.stopLeScan(leScanCallback);
				UMALog.e("Intermittent Discovery stopped");

				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (scanning) {
							discoveredAddresses.clear();
							bluetoothAdapter.startLeScan(leScanCallback);

							UMALog.e("Intermittent Discovery started");

							handler.postDelayed(IntermittentDiscoveryTask.this,
									discoveryTime);
						} else {
							UMALog.e("Intermittent Discovery finished");
						}
					}

				}, discoveryInterval);
			} else {
				UMALog.e("Intermittent Discovery finished");
			}
		}
	}

	private void recoverStaleConnection() {
		if (recoveringConnection) {
			UMALog.e("GATT connection failure (recovered at the timing of next action)");
			connectionState = BluetoothProfile.STATE_DISCONNECTED;
			if (inputDevice != null) {
				inputDevice.close();
				inputDevice = null;
			}
		}
	}

	private void handleHidReport(byte[] value) {
		if (value.length >= 6) {
			int report = value[0];
			switch (report) {
				case 0x01:
					UMASensorEvent event = new UMASensorEvent();
					event.timestamp = System.nanoTime();
					event.sensor = 1; // accelerometer
					// values are scaled by 100
					event.x = value[1] / 100.0;
					event.y = value[2] / 100.0;
					event.z = value[3] / 100.0;
					for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
						callback.onAccelerometerUpdateEvent(event);
					}
					break;
			}

			if (((value[4] & 0x70)>>4) > 0) {
				int direct = ((value[4] & 0x80) > 0)? -1 : +1;
				handleTranslation(direct < 0? 5 : 6, direct);
			}

			if ((value[4] & 0x07) > 0) {
				int direct = ((value[4] & 0x08) > 0)? -1 : +1;
				handleTranslation(direct < 0? 7 : 8, direct);
			}

			if ((value[5] & 0x3F) > 0) {
				final int rotateValue = value[5] & 0x1F;
				final int rotateMode = ((value[5] & 0x20) > 0)? 2 : 1;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
							callback.onRotateEvent(rotateValue, rotateMode);
						}
					}
				});
			}

			if (((value[5] & 0x80) > 0) || ((value[5] & 0x40) > 0) || ((value.length > 6) && ((value[6] & 0x01) > 0)) || ((value.length > 6) && ((value[6] & 0x02) > 0))) {
				int id = 0;
				if ((value[5] & 0x80) > 0) {
					id = 2;
				} else if ((value[5] & 0x40) > 0) {
					id = 1;
				} else if (value.length > 6) {
					if ((value[6] & 0x01) > 0) {
						id = 3;
					} else if ((value[6] & 0x02) > 0) {
						id = 4;
					}
				}
				ButtonEventContext context = (ButtonEventContext) buttonContexts.get(id);
				if (context == null) {
					context = new ButtonEventContext(mainHandler);
					context.state = 1; // down
					buttonContexts.put(id, context);
				} else {
					context.cancelDeferred();
				}

				long elapse = System.currentTimeMillis() - context.pressDownTime;
				if (elapse >= 600) {
					if (context.state == 1) {
						// Called when the button is held for 600ms
						final int eventid = id;
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
									callback.onLongPressButtonEvent(eventid, 0);
								}
							}
						});
						context.state = 2; // hold
					}
				} else if (elapse <= 200 && context.state == 0) {
					// Called when double click event
					// Double click time window 200ms
					context.state = 3; // double click
				} else if (context.state == 1) {
					// Single click event
					// Single click time window 250ms
					final int eventid = id;
					context.addDeferred(new Runnable() {
						@Override
						public void run() {
							for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
								callback.onPressDownButtonEvent(eventid);
							}
						}
					}, 250);
				}
			} else {
				for (int id : BUTTON_IDS) {
					ButtonEventContext context = (ButtonEventContext) buttonContexts.get(id);
					if (context != null) {
						if (context.state == 1) {
							final int eventid = id;
							// Release after a short press
							context.addDeferred(new Runnable() {
								@Override
								public void run() {
									for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
										callback.onPressUpButtonEvent(eventid);
									}

									buttonContexts.delete(eventid);
								}
							}, 250);
							context.state = 0;
						} else if (context.state == 3) {
							final int eventid = id;
							context.cancelDeferred();
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
										callback.onDoubleClickEvent(eventid);
									}

									buttonContexts.delete(eventid);
								}
							});
						} else if (context.state == 2) {
							final int eventid = id;
							context.cancelDeferred();
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
										callback.onLongPressButtonEvent(eventid, 1);
									}

									buttonContexts.delete(eventid);
								}
							});
						} else {
							buttonContexts.delete(id);
						}
					}
				}
			}
		}
	}

	private void handleTouchData(ByteBuffer buffer, int bytes) {
		byte[] data = buffer.array();
		for (int i = 0; i + 6 <= bytes; i += 6) {
			int status = data[i] >> 7;
			int x = (((data[i + 3]) << 8) & 0xFF00) | ((data[i + 2]) & 0xFF);
			int y = (((data[i + 5]) << 8) & 0xFF00) | ((data[i + 4]) & 0xFF);
			MotionEvent motionEvent = MotionEvent.obtain(
					SystemClock.uptimeMillis(),
					SystemClock.uptimeMillis(),
					(status == 0)? MotionEvent.ACTION_UP : MotionEvent.ACTION_DOWN,
					x, y, 1);
			if (motionEvent != null) {
				for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
					callback.onTouchEvent(motionEvent);
				}
			}
		}
		buffer.clear();
	}

	private void handleTranslation(final int button, final int direct) {
		ButtonEventContext context = (ButtonEventContext) buttonContexts.get(button);
		if (context == null) {
			context = new ButtonEventContext(mainHandler);
			context.state = 1; // down
			buttonContexts.put(button, context);
		} else {
			context.cancelDeferred();
		}

		long elapse = System.currentTimeMillis() - context.pressDownTime;
		if (elapse >= 600) {
			if (context.state == 1) {
				// Called when the button is held for 600ms
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
							callback.onLongPressButtonEvent(button, 0);
						}
					}
				});

				context.state = 2; // hold
			} else if (context.state == 2) {
				context.addDeferred(new Runnable() {
					@Override
					public void run() {
						for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
							callback.onLongPressButtonEvent(button, 1);
						}
						buttonContexts.delete(button);
					}
				}, 200);
			}
		} else {
			final int buttonId = button;
			context.addDeferred(new Runnable() {
				@Override
				public void run() {
					switch (buttonId) {
						case 5:
						case 6:
							for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
								callback.onTranslateEvent(0, direct);
							}
							break;
						case 7:
						case 8:
							for (UMAHIDManagerCallback callback : (List<UMAHIDManagerCallback>) callbacks) {
								callback.onTranslateEvent(direct, 0);
							}
							break;
					}
					buttonContexts.remove(buttonId);
				}
			}, 250);
		}
	}
}
