package uie.multiaccess.input;

import android.view.MotionEvent;

/**
 * The class to receive the HID related events from UMAHIDManager
 * Application should override this class to receive the HID events.
 * All the methods are blank and application need to override the method corresponding to each HID event.
 */
public class UMAHIDManagerCallback {
    /**
     * All bodies are empty, so any event not overridden is silently ignored.
     */
    public void onInputDeviceDiscoveryStarted() {
    }

    public void onInputDeviceDiscoveryStopped(int overAllBLEScanTime) {
    }

    public void onInputDeviceDiscovered(UMAInputDevice inputDevice) {
    }

    public void onInputDeviceConnected(UMAInputDevice inputDevice) {
    }

    public void onInputDeviceFailToConnect(int errorCode) {
    }

    public void onInputDeviceDisconnected(UMAInputDevice inputDevice) {
    }

    public void onDoubleClickEvent(int keyEvent) {
    }

    public void onLongPressButtonEvent(int keyEvent, int durationms) {
    }

    public void onPressDownButtonEvent(int keyEvent) {
    }

    public void onPressUpButtonEvent(int keyEvent) {
    }

    public void onRotateEvent(int clockwise, int speed) {
    }

    public void onTranslateEvent(int left, int right) {
    }

    public void onAccelerometerUpdateEvent(UMASensorEvent sensorEvent) {
    }

    public void onTouchEvent(MotionEvent motionEvent) {
    }
}
