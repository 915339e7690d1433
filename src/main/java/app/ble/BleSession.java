package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import app.hud.HlHudComponent;
import app.util6.EventBusHelper;
import bluetooth.event.BluetoothAdapterStateEvent;
import bluetooth.event.BluetoothLeGattConnectionEvent;
import bluetooth.event.BluetoothLeGattServiceDiscoveringEvent;
import com.sysazo.shoei.HlHudContext;

import org.greenrobot.eventbus.ThreadMode;

import scan.BleScanStateEvent;

/**
 * The Bluetooth LE link to the helmet HUD, kept in HlHudContext.pendingSessions under
 * "BluetoothLeGattConnection". It receives the GATT callbacks of its connection and posts them on
 * the event bus as BluetoothLeGattConnectionEvent and BluetoothLeGattServiceDiscoveringEvent, which
 * the command sender and its queue follow. How the device is found (advertise scan, bonded
 * history) is the subclass's part.
 */
public abstract class BleSession implements BleController, HlHudComponent {

    /** What happened to the GATT link. */
    public enum GattConnectionEvent {
        /** Every connection state callback, before the more specific event below. */
        GATT_CONNECTION_STATE_CHANGE,
        GATT_CONNECTED,
        GATT_DISCONNECTED,
        /** The link went down without having been up, or the callback reported a failure. */
        FAILED_TO_CONNECT_GATT
    }

    /** The result of a service discovery on the link. */
    public enum GattServiceEvent {
        /** The services are known, so commands can be written. */
        GATT_SERVICES_FIXED,
        FAILED_TO_DISCOVER_SERVICES
    }

    public final HlHudContext hudContext;
    public final Context context;

    /** The scanner the subclass creates on first use. */
    public Object scanner;

    /** The GATT of the current link; null while there is none. */
    public BluetoothGatt gatt;

    /** The device of the current link; null while there is none. */
    public BluetoothDevice device;

    /**
     * The GATT of the HUD link that is up, shared with the command queue that writes to it; null
     * while no link is up. There is one HUD link at a time.
     */
    public static volatile BluetoothGatt gattConnection;

    /** True between a connected callback and the next disconnect. */
    private boolean linkUp;

    public BleSession(HlHudContext hudContext) {
        this.hudContext = hudContext;
        this.context = hudContext;
        EventBusHelper.register(this);
    }

    /** Starts looking for the HUD by its advertisement; returns the subclass's result code. */
    public abstract int startAdvertiseScan();

    public abstract void stopAdvertiseScan();

    /** Connects to a bonded HUD; true when a connection was requested. */
    public abstract boolean searchBondedDevices();

    public abstract void disconnectGatt();

    @Override
    public abstract boolean isConnected();

    /** Starting the session is starting the scan; the result code is the status. */
    @Override
    public int getStatus() {
        return startAdvertiseScan();
    }

    @Override
    public boolean isReady() {
        return searchBondedDevices();
    }

    @Override
    public void disconnect() {
        disconnectGatt();
    }

    /**
     * Stops following the event bus and closes the link. Subclasses add their timers.
     */
    @Override
    public void release() {
        EventBusHelper.unregister(this);
        releaseGatt();
        releaseDevice();
    }

    /** Closes the GATT of the current link, if any. */
    public void releaseGatt() {
        BluetoothGatt current;
        synchronized (this) {
            current = gatt;
            gatt = null;
            linkUp = false;
        }
        if (current != null && gattConnection == current) {
            gattConnection = null;
        }
        if (current != null) {
            current.disconnect();
            current.close();
        }
    }

    public synchronized void releaseDevice() {
        device = null;
    }

    /**
     * The GATT connection callback. Every change is posted once as GATT_CONNECTION_STATE_CHANGE and
     * once as what it means; a connected link goes on to service discovery.
     */
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        EventBusHelper.post(new BluetoothLeGattConnectionEvent(GattConnectionEvent.GATT_CONNECTION_STATE_CHANGE, gatt, status, newState));
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            synchronized (this) {
                this.gatt = gatt;
                this.device = gatt.getDevice();
                linkUp = true;
            }
            gattConnection = gatt;
            EventBusHelper.post(new BluetoothLeGattConnectionEvent(GattConnectionEvent.GATT_CONNECTED, gatt, status, newState));
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            boolean wasUp;
            synchronized (this) {
                wasUp = linkUp;
                linkUp = false;
            }
            if (gattConnection == gatt) {
                gattConnection = null;
            }
            // A link that was up and went down cleanly is a disconnect; anything else is a failed
            // connection.
            GattConnectionEvent event = wasUp && status == BluetoothGatt.GATT_SUCCESS
                    ? GattConnectionEvent.GATT_DISCONNECTED
                    : GattConnectionEvent.FAILED_TO_CONNECT_GATT;
            EventBusHelper.post(new BluetoothLeGattConnectionEvent(event, gatt, status, newState));
        } else if (status != BluetoothGatt.GATT_SUCCESS) {
            EventBusHelper.post(new BluetoothLeGattConnectionEvent(GattConnectionEvent.FAILED_TO_CONNECT_GATT, gatt, status, newState));
        }
    }

    /** The service discovery callback, posted as its result. */
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        GattServiceEvent event = status == BluetoothGatt.GATT_SUCCESS
                ? GattServiceEvent.GATT_SERVICES_FIXED
                : GattServiceEvent.FAILED_TO_DISCOVER_SERVICES;
        EventBusHelper.post(new BluetoothLeGattServiceDiscoveringEvent(event, gatt, status));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(BluetoothAdapterStateEvent event) {
        onAdapterStateChanged(event.previousState, event.currentState);
    }

    /** Called when the Bluetooth adapter is switched; the subclass reconnects or drops the link. */
    public void onAdapterStateChanged(BluetoothAdapterStateEvent.AdapterState before, BluetoothAdapterStateEvent.AdapterState after) {
    }

    /** Called when the advertise scan starts or stops; the subclass follows it. */
    public void onScanStateChanged(BleScanStateEvent.ScanState state) {
    }
}
