/*
 * Builds the library's request headers on each invoke. It reads the controller's RequestHeader and
 * CarContext at call time and returns libraRequestHeader's result, so later changes to either are
 * picked up.
 */
package app.bike.ui2;

import androidx.car.app.CarContext;

import com.sysazo.local.bike.infra.net.RequestHeader;

import kotlin.jvm.functions.Function0;

public final class RequestHeaderProvider implements Function0 {
    public final AutoNavigationController owner;

    public RequestHeaderProvider(AutoNavigationController autoNavController) {
        this.owner = autoNavController;
    }

    @Override
    public final Object invoke() {
        AutoNavigationController autoNavController = this.owner;
        RequestHeader value = autoNavController.getRequestHeader();
        CarContext carContext = autoNavController.getContext();
        return value.libraRequestHeader(carContext);
    }
}
