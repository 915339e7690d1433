/*
 * Keeps the first value of the latest event from the default sensor of type 6 in heading. start
 * looks up that sensor and registers the listener at UI rate under a fair lock, so concurrent
 * calls register it at most once. If the device has no such sensor, sensor stays null and the next
 * start looks again.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.locks.ReentrantLock;

public final class CompassSensor {
    public final SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Written by the sensor callback without the lock; it is 0 until the first event arrives.
     */
    public float heading;
    public final ReentrantLock lock = new ReentrantLock(true);

    public final SensorEventListener listener = new SensorEventListener() {
        @Override // android.hardware.SensorEventListener
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
            sensor.getType();
        }

        @Override // android.hardware.SensorEventListener
        public final void onSensorChanged(SensorEvent sensorEvent) {
            // Events from any other sensor type leave heading unchanged.
            if (sensorEvent.sensor.getType() == 6) {
                heading = sensorEvent.values[0];
            }
        }
    };

    public CompassSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
    }

    public final void start() {
        SensorManager sensorManager = this.sensorManager;
        lock.lock();
        try {
            // A non-null sensor means registration already happened, so repeated start calls do
            // nothing.
            if (this.sensor == null) {
                this.sensor = sensorManager.getDefaultSensor(6);
                if ((this.sensor != null)) {
                    SensorEventListener listener = this.listener;
                    Sensor sensor = this.sensor;
                    int delay = SensorManager.SENSOR_DELAY_UI;

                    sensorManager.registerListener(listener, sensor, delay);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
