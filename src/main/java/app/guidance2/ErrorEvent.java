/*
 * Driver callback carrying an error code and a message, which it forwards unchanged to the
 * listener's onMessage once the driver is ready.
 */
package app.guidance2;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

public final class ErrorEvent implements LibraContext.DriverCallback {
    public final int code;
    public final String message;

    public ErrorEvent(int errorCode, String message) {
        this.code = errorCode;
        this.message = message;
    }

    @Override
    public final void onDriverReady(RouteEventListener routeEventListener) {
        routeEventListener.onMessage(this.code, this.message);
    }
}
