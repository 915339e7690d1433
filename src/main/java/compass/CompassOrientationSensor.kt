package compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reads the device's heading for the compass part. The caller registers sensorEventListener for
 * the rotation vector sensor, or, where the device has none, for both the accelerometer and the
 * magnetic sensor; each reading then reaches listener as an azimuth in degrees (0 to 360, 0 is
 * north).
 */
class CompassOrientationSensor(val sensorManager: SensorManager) {

    fun interface Listener {
        fun onOrientationChanged(azimuth: Float)
    }

    var listener: Listener? = null

    val rotationVectorSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magneticSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val rotation = FloatArray(9)
            when (event.sensor.type) {
                Sensor.TYPE_ROTATION_VECTOR -> SensorManager.getRotationMatrixFromVector(rotation, event.values)
                Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD -> {
                    if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                        System.arraycopy(event.values, 0, gravity, 0, 3)
                        hasGravity = true
                    } else {
                        System.arraycopy(event.values, 0, geomagnetic, 0, 3)
                        hasGeomagnetic = true
                    }
                    // Both readings are needed before a heading can be worked out.
                    if (!hasGravity || !hasGeomagnetic ||
                        !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)
                    ) {
                        return
                    }
                }
                else -> return
            }
            val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
            val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
            listener?.onOrientationChanged(azimuth)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
    }
}
