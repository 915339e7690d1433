package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The accelerometer and magnetic-field readings the positioning's orientation is computed from
 * (SensorDataProvider.collectSensorData). The positioning source registers listener for both
 * sensors under lock and calls stop() to unregister them; readings are kept under this object's
 * monitor, where collectSensorData reads them.
 */
public final class SensorHub {

    /**
     * How the device lies, by the axis gravity points along, with the axes that remap the rotation
     * matrix to that posture.
     */
    public enum DeviceOrientation {
        DISPLAY_UP(SensorManager.AXIS_X, SensorManager.AXIS_Y, true),
        DISPLAY_DOWN(SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Y, true),
        PORTRAIT(SensorManager.AXIS_X, SensorManager.AXIS_Z, false),
        PORTRAIT_REVERSE(SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Z, false),
        LANDSCAPE(SensorManager.AXIS_Z, SensorManager.AXIS_MINUS_X, false),
        LANDSCAPE_REVERSE(SensorManager.AXIS_MINUS_Z, SensorManager.AXIS_X, false),
        UNKNOWN(SensorManager.AXIS_X, SensorManager.AXIS_Y, true);

        public final int axisX;
        public final int axisY;
        /** Lying flat, the screen's rotation turns the heading; upright, the remap already did. */
        public final boolean flat;

        DeviceOrientation(int axisX, int axisY, boolean flat) {
            this.axisX = axisX;
            this.axisY = axisY;
            this.flat = flat;
        }

        /** Degrees added to the azimuth for a display rotated by rotationDegrees. */
        public final float rotationOffset(int rotationDegrees) {
            return flat ? rotationDegrees : 0.0f;
        }
    }

    public final SensorManager sensorManager;
    public final WindowManager windowManager;
    public final ReentrantLock lock = new ReentrantLock(true);
    public Sensor accelerometer;
    public Sensor magneticField;

    public final float[] accelerometerValues = new float[3];
    public final float[] magneticValues = new float[3];
    public final float[] gravity = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] remappedMatrix = new float[9];
    public final float[] orientationAngles = new float[3];
    /** Degrees from north; 32767 while a reading is missing. */
    public float orientation = 32767.0f;

    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            int type = event.sensor.getType();
            synchronized (SensorHub.this) {
                if (type == Sensor.TYPE_ACCELEROMETER) {
                    System.arraycopy(event.values, 0, accelerometerValues, 0, 3);
                } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                    System.arraycopy(event.values, 0, magneticValues, 0, 3);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public SensorHub(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Unregisters both sensors and clears their readings. */
    public final void stop() {
        lock.lock();
        try {
            if (accelerometer != null || magneticField != null) {
                sensorManager.unregisterListener(listener);
            }
            accelerometer = null;
            magneticField = null;
            synchronized (this) {
                java.util.Arrays.fill(accelerometerValues, 0.0f);
                java.util.Arrays.fill(magneticValues, 0.0f);
            }
        } finally {
            lock.unlock();
        }
    }
}
