// Stand-in for the mySPIN server SDK's entry point (the SDK is served by no registry).
// Only the members the app calls. A display (the stand-in device FenvaDexDisplay) connects and
// disconnects through it; it tells the registered listeners of each change and hands them the
// display's focus-control events and vehicle data. The app registers one listener of each kind (its display
// controller); a later registration (the next application under the tests) replaces the earlier.
// The audio channel stays unavailable.
package app.pelreza;

import com.bosch.myspin.serversdk.FenvaDexException;
import com.bosch.myspin.serversdk.focuscontrol.MySpinFocusControlEvent;
import com.bosch.myspin.serversdk.x0_2;

public final class FenvaDexServerManager {

    /** Listener for the head unit's connection state. */
    public interface FenvaDexEventListener {
        void onConnectionStateChanged(boolean connected);
    }

    /** Listener for the head unit's focus-control events (knob, arrows, keys). */
    public interface FocusControlListener {
        void onFocusControlEvent(MySpinFocusControlEvent event);
    }

    private static final FenvaDexServerManager INSTANCE = new FenvaDexServerManager();

    public final x0_2 connection = new x0_2();

    private FenvaDexEventListener connectionListener;
    private FocusControlListener focusListener;
    private VehicleDeviceListener vehicleDataListener;
    private boolean connected;

    private FenvaDexServerManager() {
    }

    public static FenvaDexServerManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Connects the audio channel; the stand-in's displays have no audio channel. */
    public void connect() throws FenvaDexException {
        throw new FenvaDexException("not connected");
    }

    public void registerConnectionStateListener(final FenvaDexEventListener listener) {
        connectionListener = listener;
    }

    public void registerFocusControlListener(final FocusControlListener listener) {
        focusListener = listener;
    }

    public void registerVehicleDataListener(final VehicleDeviceListener listener) {
        vehicleDataListener = listener;
    }

    /** The display's side: a display connects (true) or leaves (false). */
    void setConnected(final boolean connected) {
        if (this.connected == connected) {
            return;
        }
        this.connected = connected;
        if (connectionListener != null) {
            connectionListener.onConnectionStateChanged(connected);
        }
    }

    /** The display's side: a focus-control event while connected. */
    void sendFocusControlEvent(final MySpinFocusControlEvent event) {
        if (connected && focusListener != null) {
            focusListener.onFocusControlEvent(event);
        }
    }

    /** The display's side: the vehicle's data of a key, while connected. */
    void sendVehicleData(final long key, final app.vehicledata.FenvaDexMessage message) {
        if (connected && vehicleDataListener != null) {
            vehicleDataListener.onVehicleDataUpdate(key, message);
        }
    }
}
