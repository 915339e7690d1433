/*
 * Queued by GpsStopAction.prepareCallback; when the driver is ready it calls the listener's
 * onResume.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * GPS を停止処理です。
 */
public final class GpsStopPrepareCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {
        signaler.onResume();
    }
}
