package app.carlocation;

import androidx.car.app.CarContext;

/**
 * Asks positioning to use the car's own speed sensor, on behalf of a car session. It carries the
 * session's CarContext, against which CarPositioningProvider.resolve checks the speed permissions
 * and reaches the car hardware.
 */
public final class CarAppRequest {
    public final CarContext carContext;

    public CarAppRequest(CarContext carContext) {
        this.carContext = carContext;
    }
}
