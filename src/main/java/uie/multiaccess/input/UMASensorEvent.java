package uie.multiaccess.input;

/**
 * A sensor reading of a HID device: the sensor (1: accelerometer), its time in nanoseconds and its values.
 */
public class UMASensorEvent {
    public long timestamp;
    public int sensor;
    public double x;
    public double y;
    public double z;
}
