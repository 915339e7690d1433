/*
 * Queued by NavigationStopAction.prepareCallback; when the driver is ready it calls the listener's
 * onRetry.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * ナビ終了を知らせます。
 */
public final class NavigationStopCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {
        signaler.onRetry();
    }
}
