package app.carlocation;

/**
 * The OBD2 handler of the navigation service: the external OBD2 vehicle-speed source that
 * positioning reads (NTSensorData#getObd2Speed). release() ends it; the speed is then reported as
 * unavailable (-1), as NTSensorData does while no OBD2 device is connected.
 */
public final class RouteSearchRegistration {

    /** The last OBD2 speed; -1 while none is available. */
    public volatile int speed = -1;

    public void release() {
        speed = -1;
    }
}
