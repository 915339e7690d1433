/*
 * Feeds vehicle speed from the car hardware API into a SensorDataProvider. start registers
 * speedListener once with the car's CarInfo service. Each callback runs on the main executor and
 * writes raw speed into the provider's pressure field and display speed into its azimuth field,
 * each stamped with the callback's wall-clock time. A value the car does not report is skipped, so
 * the earlier reading stays in place.
 */
package app.sensor;

import androidx.car.app.CarContext;
import androidx.car.app.hardware.info.Speed;

import app.util2.NtLog;

import com.sysazo.components.positioning2.location.SensorDataProvider;

import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;

import app.carlocation.CarAppRequest;

import androidx.car.app.hardware.common.OnCarDataAvailableListener;

public final class CarSpeedProvider {
    public final CarAppRequest carContext;
    public final Executor callbackExecutor;
    public SensorDataProvider locationSource = null;
    public final OnCarDataAvailableListener<Speed> speedListener = new OnCarDataAvailableListener<Speed>() {

        @Override
        public final void onCarDataAvailable(Speed speed) {
            long currentTimeMillis = System.currentTimeMillis();
            // getValue gives null when the car has no reading, hence the null checks before each
            // write.
            Float rawSpeed = (Float) speed.getRawSpeedMetersPerSecond().getValue();
            SensorDataProvider sensorDataProvider = locationSource;
            if (sensorDataProvider != null && rawSpeed != null) {
                sensorDataProvider.pressureTime = currentTimeMillis;
                sensorDataProvider.pressure = rawSpeed.floatValue();
            }

            Float displaySpeed = (Float) speed.getDisplaySpeedMetersPerSecond().getValue();
            sensorDataProvider = locationSource;
            if (sensorDataProvider != null && displaySpeed != null) {
                sensorDataProvider.azimuthTime = currentTimeMillis;
                sensorDataProvider.azimuth = displaySpeed.floatValue();
            }
        }
    };

    public final void start(SensorDataProvider sensorDataProvider) {
        // Only the first call registers. Later calls are ignored while a provider is set, and a
        // failed registration also leaves it set, so registration is not retried.
        if (this.locationSource == null) {
            this.locationSource = sensorDataProvider;
            androidx.car.app.hardware.info.CarInfo carInfo = (carContext.carContext).getCarService(androidx.car.app.hardware.CarHardwareManager.class).getCarInfo();
            try {
                // A missing permission and any other failure from registration are logged instead
                // of thrown to the caller.
                carInfo.addSpeedListener(callbackExecutor, speedListener);
            } catch (SecurityException e) {
                NtLog.logException(CarSpeedProvider.class.getSimpleName(), e);
            } catch (Exception e) {
                NtLog.logException(CarSpeedProvider.class.getSimpleName(), e);
            }
        }
    }

    public CarSpeedProvider(CarAppRequest carAppRequest) {
        this.carContext = carAppRequest;
        // Speed callbacks are delivered on the main thread of the car context.
        callbackExecutor = ContextCompat.getMainExecutor(carContext.carContext);
    }
}
