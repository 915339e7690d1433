package app.sensor;

import androidx.car.app.CarContext;
import androidx.car.app.hardware.info.Speed;

import app.util2.NtLog;

import com.sysazo.components.positioning2.location.z_2;

import java.util.concurrent.Executor;

import compat.BroadcastSenders;

import carapp.CarAppRequest;

import carinfo.CarInfoListenerAdapter;

public final class CarSpeedProvider {
    public final CarAppRequest carContext;
    public final Executor callbackExecutor;
    public z_2 locationSource = null;
    /**
     * Called on callbackExecutor. The provider is read again for each value, so both checks see
     * the current one.
     */
    public final CarInfoListenerAdapter speedListener = new CarInfoListenerAdapter() {

        @Override
        public final void onDataAvailable(Object obj) {
            Speed speed = (Speed) obj;
            long currentTimeMillis = System.currentTimeMillis();
            Float rawSpeed = (Float) speed.getRawSpeedMetersPerSecond().getValue();
            z_2 sensorDataProvider = locationSource;
            // A missing raw speed leaves the earlier stored value untouched. The raw and display
            // readings get the same timestamp.
            if (sensorDataProvider != null && rawSpeed != null) {
                sensorDataProvider.k = currentTimeMillis;
                sensorDataProvider.l = rawSpeed.floatValue();
            }

            Float displaySpeed = (Float) speed.getDisplaySpeedMetersPerSecond().getValue();
            sensorDataProvider = locationSource;
            if (sensorDataProvider != null && displaySpeed != null) {
                sensorDataProvider.m = currentTimeMillis;
                sensorDataProvider.n = displaySpeed.floatValue();
            }
        }
    };

    /**
     * Only the first call has effect. The provider is kept even when registration fails, so later
     * calls do not retry.
     */
    public final void start(z_2 sensorDataProvider) {
        if (this.locationSource == null) {
            this.locationSource = sensorDataProvider;
            androidx.car.app.hardware.info.CarInfo carInfo = ((CarContext) carContext.context).getCarService(androidx.car.app.hardware.CarHardwareManager.class).getCarInfo();
            try {
                carInfo.addSpeedListener(callbackExecutor, speedListener);
            } catch (SecurityException e) {
                NtLog.logException(CarSpeedProvider.class.getSimpleName(), e);
            } catch (Exception e2) {
                NtLog.logException(CarSpeedProvider.class.getSimpleName(), e2);
            }
        }
    }

    public CarSpeedProvider(CarAppRequest carAppRequest) {
        this.carContext = carAppRequest;
        // The executor is fixed at construction and used for every speed callback.
        callbackExecutor = BroadcastSenders.ExecutorFactory.getExecutor((CarContext) carContext.context);
    }
}
