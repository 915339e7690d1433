/*
 * Combines readings from its sensor helpers into one NTSensorData and hands a fix with that data
 * to a LocationCallback2 listener. collectSensorData computes an orientation angle under the
 * rotation hub's lock, then thins the buffered accelerometer events and groups the buffered
 * magnetic events. Stored pressure and azimuth values are added only when lastSensor is set and
 * the readings are recent. Each instance adds itself to the ProviderRegistry when a registry
 * instance exists.
 */
package com.sysazo.components.positioning2.location;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.Location;

import java.util.ArrayList;

import app.location.PositionSource;
import registry.ProviderRegistry;
import app.sensor.CarSpeedProvider;
import app.sensor.CompassSensor;
import app.sensor.SensorBuffer;
import app.sensor.SensorHub;

public class SensorDataProvider {
    /**
     * A LocationCallback2 whose four callbacks ignore their input.
     */
    public static final LocationCallback2 EMPTY_LISTENER = new LocationCallback2() {
        @Override
        public final void onStatusChanged(int status, boolean numSatelliteUsed) {
        }

        @Override
        public final void onSensorData(long systemTime, Location location, ArrayList magneticCategories, NTSensorData sensorData) {
        }

        @Override
        public final void onMagneticCategories(NTMagneticCategory[] magneticCategories) {
        }

        @Override
        public final void onFinished() {
        }
    };
    public float azimuth;
    public long azimuthTime;
    public final CompassSensor accelerometer;
    public final SensorBuffer accelerometerBuffer;
    /**
     * Passed to the listener as the magneticCategories argument of onSensorData.
     */
    public ArrayList buffer;
    public long createdTime;
    /**
     * May be null, in which case updateSensorData drops the data.
     */
    public LocationCallback2 listener;
    public CarSpeedProvider lastSensor;
    public final SensorBuffer magneticBuffer;
    /**
     * NaN means no reading has been stored. After collectSensorData uses a reading, the field
     * becomes Float.MAX_VALUE, which is not NaN, so later calls still write a value until a new
     * reading replaces it.
     */
    public float pressure;
    public final PositionSource pressureSensor;
    public long pressureTime;
    public final SensorHub rotationSensor;
    public boolean initialized = false;
    /** When the last location was forwarded; PositionSource forwards at most one every 500 ms. */
    public long lastNotifiedTime;

    public SensorDataProvider(Context context) {
        this.pressureSensor = new PositionSource(context);
        this.accelerometer = new CompassSensor(context);
        this.rotationSensor = new SensorHub(context);
        this.accelerometerBuffer = new SensorBuffer(context, 1);
        this.magneticBuffer = new SensorBuffer(context, 4);
        this.lastSensor = null;
        this.createdTime = System.currentTimeMillis();
        this.pressureTime = 0;
        this.pressure = Float.NaN;
        this.azimuthTime = 0;
        this.azimuth = Float.NaN;
        // Registration happens only if the registry instance already exists, and it holds the
        // monitor of the providers list while adding.
        ProviderRegistry registry = ProviderRegistry.instance;
        if (registry != null) {
            synchronized (registry.providers) {
                registry.providers.add(this);
            }
        }
    }

    public final NTSensorData collectSensorData() {
        NTSensorData.SensorDataInit sensorDataInit = new NTSensorData.SensorDataInit();
        // The pressure field starts as the CompassSensor's heading. It is replaced below only when
        // lastSensor is set and a pressure value is stored.
        sensorDataInit.pressure = this.accelerometer.heading;
        SensorHub hub = this.rotationSensor;
        // Azimuth from gravity and magnetic readings; 32767 marks missing readings
        computeOrientation:
        {
            synchronized (hub) {
                boolean noGravity = true;
                for (float value : hub.accelerometerValues) {
                    if (value != 0.0f) {
                        noGravity = false;
                        break;
                    }
                }
                if (noGravity) {
                    hub.orientation = 32767.0f;
                    break computeOrientation;
                }
                boolean noMagnetic = true;
                for (float value : hub.magneticValues) {
                    if (value != 0.0f) {
                        noMagnetic = false;
                        break;
                    }
                }
                if (noMagnetic) {
                    hub.orientation = 32767.0f;
                    break computeOrientation;
                }
                float[] gravity = hub.gravity;
                float[] accelerometerValues = hub.accelerometerValues;
                gravity[0] = accelerometerValues[0];
                gravity[1] = accelerometerValues[1];
                gravity[2] = accelerometerValues[2];
                // gravity keeps a copy of the accelerometer values taken under the hub lock, and
                // the code after the block reads that copy.
                SensorManager.getRotationMatrix(hub.rotationMatrix, null, accelerometerValues, hub.magneticValues);
            }
            float[] gravity = hub.gravity;
            SensorHub.DeviceOrientation deviceOrientation;
            // The axes are checked in the order z, y, x, and the first one at or beyond plus or
            // minus 4.9 decides. For example, gravity (6, 0, 6) gives DISPLAY_UP because z is
            // checked first, while (1, 2, 3) gives UNKNOWN.
            if (gravity[2] >= 4.9f) {
                deviceOrientation = SensorHub.DeviceOrientation.DISPLAY_UP;
            } else if (gravity[2] <= -4.9f) {
                deviceOrientation = SensorHub.DeviceOrientation.DISPLAY_DOWN;
            } else if (gravity[1] >= 4.9f) {
                deviceOrientation = SensorHub.DeviceOrientation.PORTRAIT;
            } else if (gravity[1] <= -4.9f) {
                deviceOrientation = SensorHub.DeviceOrientation.PORTRAIT_REVERSE;
            } else if (gravity[0] >= 4.9f) {
                deviceOrientation = SensorHub.DeviceOrientation.LANDSCAPE;
            } else if (gravity[0] <= -4.9f) {
                deviceOrientation = SensorHub.DeviceOrientation.LANDSCAPE_REVERSE;
            } else {
                deviceOrientation = SensorHub.DeviceOrientation.UNKNOWN;
            }
            SensorManager.remapCoordinateSystem(hub.rotationMatrix, deviceOrientation.axisX, deviceOrientation.axisY, hub.remappedMatrix);
            SensorManager.getOrientation(hub.remappedMatrix, hub.orientationAngles);
            // getRotation returns a rotation index from 0 to 3, so multiplying by 90 gives 0, 90,
            // 180 or 270 degrees for rotationOffset.
            int rotation = hub.windowManager.getDefaultDisplay().getRotation() * 90;
            // The first orientation angle is in radians, and the constant converts it to degrees.
            float degrees = (float) (hub.orientationAngles[0] * 57.29577951308232) + deviceOrientation.rotationOffset(rotation);
            // Brings the angle into the 0 to 360 range: -30 becomes -30 % 360 + 360 = 330, and 400
            // becomes 40.
            hub.orientation = degrees < 0.0f ? degrees % 360.0f + 360.0f : degrees % 360.0f;
        }
        sensorDataInit.angle = hub.orientation;
        // Picks at most 20 evenly spaced accelerometer events
        SensorBuffer.TimedSensorEvent[] accelerometerEvents = this.accelerometerBuffer.drainEvents();
        // Example: 50 events give step 2.5 and length 20, taking indexes 0, 2, 5, 7, 10 and so on.
        // 10 events give step 1 and keep all 10, and no events give an empty array.
        float step = ((float) accelerometerEvents.length) / 20.0f;
        if (step < 1.0f) {
            step = 1.0f;
        }
        int length = (int) (((float) accelerometerEvents.length) / step);
        SensorBuffer.TimedSensorEvent[] sampledEvents = new SensorBuffer.TimedSensorEvent[length];
        for (int index = 0; index < length; index++) {
            int source = (int) (((float) index) * step);
            if (accelerometerEvents.length <= source) {
                break;
            }
            sampledEvents[index] = accelerometerEvents[source];
        }
        for (SensorBuffer.TimedSensorEvent timedSensorEvent : sampledEvents) {
            sensorDataInit.acceles.add(new NTSensorData.AxisDataSet(timedSensorEvent));
        }
        // Sums the magnetic events of each group into at most 20 events
        SensorBuffer.TimedSensorEvent[] magneticEvents = this.magneticBuffer.drainEvents();
        step = ((float) magneticEvents.length) / 20.0f;
        if (step < 1.0f) {
            step = 1.0f;
        }
        length = (int) (((float) magneticEvents.length) / step);
        SensorBuffer.TimedSensorEvent[] groupedEvents = new SensorBuffer.TimedSensorEvent[length];
        int filled = 0;
        for (int index = 0; index < magneticEvents.length; index++) {
            // A new group starts at each index that reaches filled times step, and every other
            // event is added into the latest group. With 50 events and step 2.5, groups start at
            // 0, 2, 5, 7, 10, so groups of 2 and 3 events are summed, not averaged.
            if (index < ((int) (((float) filled) * step))) {
                SensorBuffer.TimedSensorEvent target = groupedEvents[filled - 1];
                SensorBuffer.TimedSensorEvent event = magneticEvents[index];
                // An event whose value count differs from its group's first event is skipped
                // rather than added.
                if (target.values.length == event.values.length) {
                    for (int axis = 0; axis < target.values.length; axis++) {
                        target.values[axis] += event.values[axis];
                    }
                }
            } else {
                if (length <= filled) {
                    break;
                }
                groupedEvents[filled] = magneticEvents[index].clone();
                filled++;
            }
        }
        for (SensorBuffer.TimedSensorEvent timedSensorEvent : groupedEvents) {
            sensorDataInit.magneticSets.add(new NTSensorData.AxisDataSet(timedSensorEvent));
        }
        sensorDataInit.magneticField = this.rotationSensor.magneticValues;
        if (this.lastSensor != null) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!Float.isNaN(this.pressure)) {
                // Example: a reading stored at 1000 ms is used at 2000 ms (age 1000, within 1100).
                // The same reading is replaced by Float.MAX_VALUE at 2200 ms (age 1200).
                sensorDataInit.pressure = currentTimeMillis - this.pressureTime <= 1100 ? this.pressure : Float.MAX_VALUE;
                this.pressure = Float.MAX_VALUE;
            }
            if (!Float.isNaN(this.azimuth)) {
                sensorDataInit.azimuth = currentTimeMillis - this.azimuthTime <= 1100 ? this.azimuth : Float.MAX_VALUE;
                this.azimuth = Float.MAX_VALUE;
            }
        }
        return new NTSensorData(sensorDataInit, 0);
    }

    /**
     * Hands the fix, the latest satellite buffer and the collected sensor data to the listener.
     * A sensor-based source adds its timeout handling before doing the same.
     */
    public void updateSensorData(final long systemTime, final Location gps, final NTSensorData data) {
        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        final LocationCallback2 listener = this.listener;
        if (listener != null) {
            listener.onSensorData(systemTime, gps, buffer, data);
        }
    }
}
