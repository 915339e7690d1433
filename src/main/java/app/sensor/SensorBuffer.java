/*
 * Buffers recent events of one sensor type for reading in batches. The listener copies each event
 * into a TimedSensorEvent and appends it to a deque, dropping events more than windowMillis older
 * than the newest. drainEvents hands out the buffered events and empties the deque; both hold the
 * SensorBuffer monitor, so a drain never falls in the middle of an append. startListening and
 * stopListening register and unregister under a separate fair lock and do nothing if the device
 * lacks the sensor.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayDeque;
import java.util.concurrent.locks.ReentrantLock;

public final class SensorBuffer {
    public final SensorManager sensorManager;
    public final ReentrantLock lock;
    public final Sensor sensor;
    public final ArrayDeque<TimedSensorEvent> events;

    public static final class TimedSensorEvent implements Cloneable {
        public float[] values;
        /**
         * Wall-clock time when this copy is made, not the sensor's own event timestamp; window
         * trimming uses this time.
         */
        public long timestamp = System.currentTimeMillis();

        public TimedSensorEvent(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == 1) {
                // Accelerometer values are stored with inverted sign
                float[] source = sensorEvent.values;
                int length = source.length;
                float[] negated = new float[length];
                for (int i = 0; i < length; i++) {
                    negated[i] = source[i] * -1.0f;
                }
                this.values = negated;
                return;
            }
            // The values are copied because the framework may reuse the event's array for later
            // events.
            this.values = sensorEvent.values.clone();
        }

        @Override
        public final TimedSensorEvent clone() {
            // The clone gets its own values array, so changing one copy leaves the other
            // unchanged.
            try {
                TimedSensorEvent clone = (TimedSensorEvent) super.clone();
                clone.timestamp = this.timestamp;
                float[] source = this.values;
                float[] copy = new float[source.length];
                clone.values = copy;
                System.arraycopy(source, 0, copy, 0, source.length);
                return clone;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public final int windowMillis = 2000;
    public final SensorEventListener listener = new SensorEventListener() {
        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            synchronized (SensorBuffer.this) {
                if (sensorEvent.sensor.getType() == sensor.getType()) {
                    events.addLast(new TimedSensorEvent(sensorEvent));
                    // Keep only the events of the last windowMillis milliseconds
                    while (windowMillis < ((TimedSensorEvent) events.getLast()).timestamp - ((TimedSensorEvent) events.getFirst()).timestamp) {
                        // With a first event at 1000 ms and a new one at 3500 ms, the span is
                        // 2500, above 2000, so the first is dropped. The loop stops once the span
                        // is at most 2000, and a lone event always stays.
                        events.removeFirst();
                    }
                    events.getLast();
                }
            }
        }
    };

    {
        // Built in an initializer block, so the deque and the lock exist before the constructor
        // body runs.
        events = new ArrayDeque<>();
        lock = new ReentrantLock(true);
    }

    /**
     * Events come out oldest first; the array is empty when nothing has arrived since the last
     * drain.
     */
    public final synchronized TimedSensorEvent[] drainEvents() {
        TimedSensorEvent[] timedSensorEventArr;
        timedSensorEventArr = new TimedSensorEvent[events.size()];
        events.toArray(timedSensorEventArr);
        events.clear();

        return timedSensorEventArr;
    }

    public final void startListening() {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if ((this.sensor != null)) {
                sensorManager.registerListener(listener, sensor, 2);
            }
        } finally {
            lock.unlock();
        }
    }

    public final void stopListening() {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if ((this.sensor != null)) {
                sensorManager.unregisterListener(listener, sensor);
            }
        } finally {
            lock.unlock();
        }
    }

    public SensorBuffer(Context context, int sensorType) {
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        // Null when the device has no sensor of this type; startListening and stopListening then
        // do nothing.
        this.sensor = this.sensorManager.getDefaultSensor(sensorType);
    }
}
