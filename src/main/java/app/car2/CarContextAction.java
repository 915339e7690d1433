/*
 * Wraps a CarContext in a no-argument Kotlin function that, when invoked, calls finishSafely on
 * that context and returns Unit.
 */
package app.car2;

import androidx.car.app.CarContext;

import app.car.util.CarExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CarContextAction implements Function0 {
    public final CarContext carContext;

    public CarContextAction(CarContext carContext) {
        this.carContext = carContext;
    }

    @Override
    public final Object invoke() {
        CarExtensionsKt.finishSafely(carContext);
        return Unit.INSTANCE;
    }
}
