package uie.multiaccess.input;

/**
 * Receives the input events of a connected HID device (buttons, dial, pad and accelerometer). A method that returns
 * true consumes the event.
 */
public interface UMAHIDInputEventListener {
    void onAccelerometerUpdate(UMASensorEvent event);

    void onLongPressButton(int button);

    void onLongPressButton(int button, int index);

    void onDoubleClickButton(int button);

    boolean onPressDownButton(int button);

    boolean onPressUpButton(int button);

    boolean onRotate(int rotation, int curveRatio);

    boolean onTranslate(int distanceX, int distanceY);
}
