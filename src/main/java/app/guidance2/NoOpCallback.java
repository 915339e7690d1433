/*
 * Driver callback that ignores the listener when the driver is ready and notifies nothing.
 */
package app.guidance2;

import com.sysazo.libra.core.LibraContext;

import app.carlocation.RouteEventListener;

public final class NoOpCallback implements LibraContext.DriverCallback {
    @Override
    public final void onDriverReady(RouteEventListener listener) {
        // Nothing to notify.
    }
}
