package uie.multiaccess.app;

import uie.multiaccess.input.UMAInputDevice;

/**
 * A public interface that allows listening for HID input devices being
 * discovered, connected or disconnected, and for the start and stop of
 * device discovery.
 */
public interface UMAHIDDeviceListener {
	
    /**
     * Callback function when an input device has been connected
     * 
     * @param inputDevice
     *            The HID device that has been connected
     */
	void onInputDeviceConnected(UMAInputDevice inputDevice);

    /**
     * Callback function when a HID device fails to connect to the HID host
     * 
     * @param reason
     *            A reason code why the device failed to connect to the host
     */
	void onInputDeviceFailToConnect(int reason);

    /**
     * Callback function when a HID device is disconnected from the
     * HID host
     * 
     * @param inputDevice
     *            The HID device that has been disconnected
     */
	void onInputDeviceDisconnected(UMAInputDevice inputDevice);

    /**
     * Callback function when a HID device is discovered.
     * 
     * @param inputDevice
     *            The HID device that has been discovered
     */
	void onInputDeviceDiscovered(UMAInputDevice inputDevice);

    /**
     * Callback function when HID device discovery has started
     */
	void onInputDeviceDiscoveryStarted();

    /**
     * Callback function when HID device discovery has stopped.
     * 
     * @param reason
     *            A reason code why discovery for HID devices stopped
     */
	void onInputDeviceDiscoveryStopped(int reason);

}
